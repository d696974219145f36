/*
 * Gives typed, non-null access to the views of the service details layout in place of repeated
 * findViewById calls. inflate builds the layout and passes its root to bind, which looks up all
 * twelve required IDs and throws on the first absent one. The private constructor runs only after
 * every lookup succeeds, so each field of a built instance is set. The object holds nothing
 * besides these references, and getRoot returns the LinearLayout to show on screen.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_service_details, one service: picture slider, name, prices, details,
 * terms, time slots, people count and reserve button, under a LinearLayout root.
 */
public final class FragmentServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReserve;

  /**
   * CardSliderViewPager comes from the com.github.islamkhsh library, and bind requires its exact
   * type under this ID.
   */
  @NonNull
  public final CardSliderViewPager cardSliderViewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Nothing here sets an adapter or layout manager on rvTimes; the caller must supply both before
   * any rows appear.
   */
  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBeforeDiscount;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be skipped.
   */
  private FragmentServiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReserve, @NonNull CardSliderViewPager cardSliderViewPager,
      @NonNull ImageView ivBack, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull RecyclerView rvTimes, @NonNull TextView tvDetails, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceBeforeDiscount, @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.cardSliderViewPager = cardSliderViewPager;
    this.ivBack = ivBack;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.rvTimes = rvTimes;
    this.tvDetails = tvDetails;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers get the root's own type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes go unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field order and throws NullPointerException naming
   * the first one missing. rootView must itself be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentServiceDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnReserve;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so a repeated ID yields the earliest one in tree order.
      MaterialButton btnReserve = rootView.findViewById(id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.cardSliderViewPager;
      // The target type is inferred from the variable, so a view of another class under this ID
      // makes the assignment throw ClassCastException instead of reaching the null check.
      CardSliderViewPager cardSliderViewPager = rootView.findViewById(id);
      if (cardSliderViewPager == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rvTimes;
      RecyclerView rvTimes = rootView.findViewById(id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceBeforeDiscount;
      TextView tvPriceBeforeDiscount = rootView.findViewById(id);
      if (tvPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null here, since each failed lookup breaks out before this line.
      return new FragmentServiceDetailsBinding((LinearLayout) rootView, btnReserve,
          cardSliderViewPager, ivBack, ivMinus, ivPlus, rvTimes, tvDetails, tvNumber, tvPrice,
          tvPriceBeforeDiscount, tvTerms, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tvTitle is reported as
    // id/tvTitle after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
