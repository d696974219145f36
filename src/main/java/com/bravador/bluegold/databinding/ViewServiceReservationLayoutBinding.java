/*
 * Holds typed references to the views of view_service_reservation_layout, a ConstraintLayout with
 * ten required children. The inflate overloads inflate the layout unattached, add it to the parent
 * only when requested, and hand the root to bind. bind resolves each child by ID in field order
 * and returns the binding only if every lookup succeeds. Otherwise it throws with the name of the
 * first missing ID.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.bravador.bluegold.R;

public final class ViewServiceReservationLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framePersons;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivService;

  /**
   * The view with this ID must be a shapeofview RoundRectView. The generic result of findViewById
   * is assigned without a check, so a view of a different type fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final RoundRectView shapeService;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBeforeDiscount;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTitle;

  private ViewServiceReservationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framePersons, @NonNull AppCompatImageView ivMinus,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivService,
      @NonNull RoundRectView shapeService, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceBeforeDiscount, @NonNull TextView tvServiceTime,
      @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.framePersons = framePersons;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivService = ivService;
    this.shapeService = shapeService;
    this.tvNumber = tvNumber;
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
  public static ViewServiceReservationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceReservationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's root. addView then
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.view_service_reservation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceReservationLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the block reports the right ID.
    int id;
    // Lookups run in order and stop at the first null. If both ivPlus and tvNumber are missing, id
    // is R.id.ivPlus when the block exits, so only ivPlus is reported.
    missingId: {
      id = R.id.framePersons;
      FrameLayout framePersons = rootView.findViewById(id);
      if (framePersons == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups returned views. The root itself is cast to
      // ConstraintLayout here.
      return new ViewServiceReservationLayoutBinding((ConstraintLayout) rootView, framePersons,
          ivMinus, ivPlus, ivService, shapeService, tvNumber, tvPrice, tvPriceBeforeDiscount,
          tvServiceTime, tvServiceTitle);
    }
    // getResourceName turns the stored numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
