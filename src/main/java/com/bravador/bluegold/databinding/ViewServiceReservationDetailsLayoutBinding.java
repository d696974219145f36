/*
 * Holds typed references to the views of view_service_reservation_details_layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout unattached, add it to the parent only
 * when asked, and pass the root to bind. bind finds the six required children by ID in a fixed
 * order. It either constructs the binding or throws, naming the first ID that was not found.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.bravador.bluegold.R;

public final class ViewServiceReservationDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivService;

  /**
   * Typed as RoundRectView from the shapeofview library, so the layout entry with this ID must be
   * of that type.
   */
  @NonNull
  public final RoundRectView shapeService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBeforeDiscount;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTitle;

  private ViewServiceReservationDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivService, @NonNull RoundRectView shapeService,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceBeforeDiscount,
      @NonNull TextView tvServiceTime, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.shapeService = shapeService;
    this.tvPrice = tvPrice;
    this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceReservationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceReservationDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, addView below adds the root, so
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_service_reservation_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceReservationDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    // Each null result breaks out of the labelled block. For example, a layout without tvPrice
    // leaves id equal to R.id.tvPrice and skips the constructor call.
    missingId: {
      id = R.id.ivService;
      AppCompatImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.shapeService;
      RoundRectView shapeService = rootView.findViewById(id);
      if (shapeService == null) {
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

      id = R.id.tvServiceTime;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ViewServiceReservationDetailsLayoutBinding((ConstraintLayout) rootView, ivService,
          shapeService, tvPrice, tvPriceBeforeDiscount, tvServiceTime, tvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, not its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
