/*
 * Holds typed references to the views of the view_order layout, whose root is a CardView. Both
 * inflate overloads inflate that layout without attaching it, add it to the parent themselves when
 * asked, and hand the root to bind. bind looks up each of the twelve required children by ID and
 * builds the instance. Every field is set once in the private constructor, so a binding exists
 * only if all twelve children were found.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class ViewOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPersonCount;

  private ViewOrderBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvCost, @NonNull TextView tvDate, @NonNull TextView tvDetails,
      @NonNull TextView tvId, @NonNull TextView tvPayment, @NonNull TextView tvPersonCount,
      @NonNull TextView txtCost, @NonNull TextView txtDate, @NonNull TextView txtId,
      @NonNull TextView txtPayment, @NonNull TextView txtPersonCount) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvId = tvId;
    this.tvPayment = tvPayment;
    this.tvPersonCount = tvPersonCount;
    this.txtCost = txtCost;
    this.txtDate = txtDate;
    this.txtId = txtId;
    this.txtPayment = txtPayment;
    this.txtPersonCount = txtPersonCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by addView below, so bind always receives the layout's own root and not the parent that
    // LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderBinding bind(@NonNull View rootView) {
    // Records the last ID looked up, so the code after the labelled block knows which view was
    // missing.
    int id;
    // Each lookup breaks out of this block on the first null, and the return inside the block runs
    // only when all twelve are found. For example, if tvDate is absent, id still holds R.id.tvDate
    // when control leaves the block, and the later lookups are skipped.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPersonCount;
      TextView tvPersonCount = rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = rootView.findViewById(id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = rootView.findViewById(id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtPersonCount;
      TextView txtPersonCount = rootView.findViewById(id);
      if (txtPersonCount == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type throws ClassCastException here
      // instead of the missing-view error below.
      return new ViewOrderBinding((CardView) rootView, clContainer, tvCost, tvDate, tvDetails, tvId,
          tvPayment, tvPersonCount, txtCost, txtDate, txtId, txtPayment, txtPersonCount);
    }
    // Turns the numeric ID into its resource name for the message. The NullPointerException
    // reports only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
