/*
 * Holds typed references to the views of a reservation confirmation layout, covering the service,
 * person count, coupon, payment method and totals sections, all fixed once the constructor runs.
 * Callers get an instance from the inflate and bind factories. Their short forms fill in
 * DataBindingUtil.getDefaultComponent() and, when no parent is given, a null root with
 * attachToRoot false.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.bravador.bluegold.R;

/**
 * Binding for R.layout.fragment_confirm_reservation, with 31 fields. All of them except toolbar
 * are views taken directly from the layout.
 */
public abstract class FragmentConfirmReservationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBottom;

  /**
   * The only EditText here; tvCopoun, tvCopounConstant and tvCopounnConstant are separate TextView
   * fields with near-identical names.
   */
  @NonNull
  public final EditText etCopoun;

  @NonNull
  public final FrameLayout framePersons;

  /**
   * ivMinus and ivPlus share a type, so swapping them in a subclass constructor call compiles but
   * reverses the two icons.
   */
  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final RelativeLayout relativeCopoun;

  @NonNull
  public final RelativeLayout relativePaymentMethod;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final ConstraintLayout serviceDetails;

  @NonNull
  public final RoundRectView shapeService;

  /**
   * A nested binding rather than a view, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompleteReservation;

  @NonNull
  public final TextView tvCopoun;

  @NonNull
  public final TextView tvCopounConstant;

  @NonNull
  public final TextView tvCopounnConstant;

  @NonNull
  public final TextView tvNetTotal;

  @NonNull
  public final TextView tvNetTotalConstant;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPaymentMethodConstant;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * tvPaymentType and tvPaymentType2 are both TextViews, so the constructor's argument order alone
   * decides which is which.
   */
  @NonNull
  public final TextView tvPaymentType2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBeforeDiscount;

  @NonNull
  public final TextView tvServiceDetailsConstant;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalConstant;

  /**
   * Takes its 31 view and binding arguments in alphabetical field order, and every one from
   * tvApply onward is a TextView. A shift within that run still compiles but gives later fields
   * the wrong views, so keep calls matched to this parameter list.
   */
  protected FragmentConfirmReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardBottom, EditText etCopoun, FrameLayout framePersons,
      AppCompatImageView ivMinus, AppCompatImageView ivPlus, AppCompatImageView ivService,
      RelativeLayout relativeCopoun, RelativeLayout relativePaymentMethod,
      RecyclerView rvPaymentMethods, ConstraintLayout serviceDetails, RoundRectView shapeService,
      ToolbarBackBinding toolbar, TextView tvApply, TextView tvCancel,
      TextView tvCompleteReservation, TextView tvCopoun, TextView tvCopounConstant,
      TextView tvCopounnConstant, TextView tvNetTotal, TextView tvNetTotalConstant, TextView tvNumber,
      TextView tvPaymentMethodConstant, TextView tvPaymentType, TextView tvPaymentType2,
      TextView tvPrice, TextView tvPriceBeforeDiscount, TextView tvServiceDetailsConstant,
      TextView tvServiceTime, TextView tvServiceTitle, TextView tvTotal, TextView tvTotalConstant) {
    // Passes _localFieldCount through unchanged; the abstract class itself observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBottom = cardBottom;
    this.etCopoun = etCopoun;
    this.framePersons = framePersons;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivService = ivService;
    this.relativeCopoun = relativeCopoun;
    this.relativePaymentMethod = relativePaymentMethod;
    this.rvPaymentMethods = rvPaymentMethods;
    this.serviceDetails = serviceDetails;
    this.shapeService = shapeService;
    // Stored as given; the nested binding is created by the caller of this constructor, not here.
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvCompleteReservation = tvCompleteReservation;
    this.tvCopoun = tvCopoun;
    this.tvCopounConstant = tvCopounConstant;
    this.tvCopounnConstant = tvCopounnConstant;
    this.tvNetTotal = tvNetTotal;
    this.tvNetTotalConstant = tvNetTotalConstant;
    this.tvNumber = tvNumber;
    this.tvPaymentMethodConstant = tvPaymentMethodConstant;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentType2 = tvPaymentType2;
    this.tvPrice = tvPrice;
    this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
    this.tvServiceDetailsConstant = tvServiceDetailsConstant;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTotal = tvTotal;
    this.tvTotalConstant = tvTotalConstant;
  }

  @NonNull
  public static FragmentConfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the tree comes back unattached.
    return ViewDataBinding.<FragmentConfirmReservationBinding>inflateInternal(inflater, R.layout.fragment_confirm_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false. The layout's root-level layout_
    // attributes are dropped for want of a parent, so the caller supplies layout parameters when
    // adding the view.
    return ViewDataBinding.<FragmentConfirmReservationBinding>inflateInternal(inflater, R.layout.fragment_confirm_reservation, null, false, component);
  }

  public static FragmentConfirmReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view tree instead of creating one; the cast assumes view is the
    // root of this layout.
    return (FragmentConfirmReservationBinding)bind(component, view, R.layout.fragment_confirm_reservation);
  }
}
