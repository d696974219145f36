/*
 * Wraps the order details layout, rooted at a LinearLayout, in a holder of ten typed references,
 * one of them a nested ToolbarBackBinding for the included toolbar. inflate always inflates
 * without attaching and then calls bind. bind looks up the ids in alphabetical order and either
 * fills the private constructor or throws on the first missing id. The nested binding is built
 * inside bind right after its view is found, before the later TextViews are checked.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_order_details, one reservation: its number, date, people, services,
 * amounts and the cancel button, under a LinearLayout root. toolbar wraps the included
 * toolbar_back.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * Holds the included toolbar's binding rather than its root view; the toolbar's views are
   * reached through this field.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvCopoun;

  @NonNull
  public final TextView tvNetTotal;

  @NonNull
  public final TextView tvReservationDate;

  @NonNull
  public final TextView tvReservationNumber;

  @NonNull
  public final TextView tvReservationNumberOfPeopel;

  @NonNull
  public final TextView tvTaxs;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull RecyclerView rvServices,
      @NonNull ToolbarBackBinding toolbar, @NonNull TextView tvCopoun, @NonNull TextView tvNetTotal,
      @NonNull TextView tvReservationDate, @NonNull TextView tvReservationNumber,
      @NonNull TextView tvReservationNumberOfPeopel, @NonNull TextView tvTaxs,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvServices = rvServices;
    this.toolbar = toolbar;
    this.tvCopoun = tvCopoun;
    this.tvNetTotal = tvNetTotal;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationNumber = tvReservationNumber;
    this.tvReservationNumberOfPeopel = tvReservationNumberOfPeopel;
    this.tvTaxs = tvTaxs;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root keep layout params that the parent
    // type understands.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field order and throws NullPointerException naming
   * the first one missing. rootView must itself be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      // The include's id is searched for, not an id inside toolbar_back, so the view found is the
      // included layout's root.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.tvCopoun;
      TextView tvCopoun = rootView.findViewById(id);
      if (tvCopoun == null) {
        break missingId;
      }

      id = R.id.tvNetTotal;
      TextView tvNetTotal = rootView.findViewById(id);
      if (tvNetTotal == null) {
        break missingId;
      }

      id = R.id.tvReservationDate;
      TextView tvReservationDate = rootView.findViewById(id);
      if (tvReservationDate == null) {
        break missingId;
      }

      id = R.id.tvReservationNumber;
      TextView tvReservationNumber = rootView.findViewById(id);
      if (tvReservationNumber == null) {
        break missingId;
      }

      id = R.id.tvReservationNumberOfPeopel;
      TextView tvReservationNumberOfPeopel = rootView.findViewById(id);
      if (tvReservationNumberOfPeopel == null) {
        break missingId;
      }

      id = R.id.tvTaxs;
      TextView tvTaxs = rootView.findViewById(id);
      if (tvTaxs == null) {
        break missingId;
      }

      // Example: a layout missing only tvTotal passes the nine earlier lookups and the toolbar
      // bind, then breaks with id at R.id.tvTotal.
      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type is only reported once all ten lookups
      // have succeeded.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, btnCancel, rvServices,
          binding_toolbar, tvCopoun, tvNetTotal, tvReservationDate, tvReservationNumber,
          tvReservationNumberOfPeopel, tvTaxs, tvTotal);
    }
    // Runs only after a break; the message ends in id/ and the missing name, for example
    // id/tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
