/*
 * Binds fragment_confirm_reservation's root ConstraintLayout and 31 id-bearing views, covering
 * service details, the person counter, the coupon entry, payment methods, the totals and the
 * bottom card, and hands all of them to the parent constructor. Views are located by the
 * id-to-slot map, cast to their widget types, and passed in a fixed argument order. The toolbar
 * slot is the one view wrapped in its own binding instead of being passed as a plain view. The
 * dirty flag is set once at construction and cleared by the rebind that follows.
 */
package com.bravador.bluegold.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;

/**
 * Binding for fragment_confirm_reservation. The toolbar include is found by its id like any other
 * view and wrapped with ToolbarBackBinding.bind. No variables, so a rebind only clears the dirty flag.
 */
public class FragmentConfirmReservationBindingImpl extends FragmentConfirmReservationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no include descriptions, mapBindings treats the toolbar include as an ordinary view
    // with an id.
    sIncludes = null;
    // Slot 0 is the root, so the ids below take slots 1 to 31.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the toolbar include's root view, which the constructor turns into a
    // ToolbarBackBinding.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tvServiceDetailsConstant, 2);
    sViewsWithIds.put(R.id.serviceDetails, 3);
    sViewsWithIds.put(R.id.shapeService, 4);
    sViewsWithIds.put(R.id.ivService, 5);
    sViewsWithIds.put(R.id.tvServiceTitle, 6);
    sViewsWithIds.put(R.id.tvServiceTime, 7);
    sViewsWithIds.put(R.id.tvPrice, 8);
    sViewsWithIds.put(R.id.tvPriceBeforeDiscount, 9);
    sViewsWithIds.put(R.id.framePersons, 10);
    sViewsWithIds.put(R.id.ivMinus, 11);
    sViewsWithIds.put(R.id.tvNumber, 12);
    sViewsWithIds.put(R.id.ivPlus, 13);
    sViewsWithIds.put(R.id.tvCopounConstant, 14);
    sViewsWithIds.put(R.id.relativeCopoun, 15);
    sViewsWithIds.put(R.id.tvCancel, 16);
    sViewsWithIds.put(R.id.tvApply, 17);
    sViewsWithIds.put(R.id.etCopoun, 18);
    sViewsWithIds.put(R.id.tvPaymentMethodConstant, 19);
    sViewsWithIds.put(R.id.relativePaymentMethod, 20);
    sViewsWithIds.put(R.id.tvPaymentType, 21);
    sViewsWithIds.put(R.id.tvPaymentType2, 22);
    sViewsWithIds.put(R.id.rvPaymentMethods, 23);
    sViewsWithIds.put(R.id.tvTotalConstant, 24);
    sViewsWithIds.put(R.id.tvTotal, 25);
    sViewsWithIds.put(R.id.tvCopounnConstant, 26);
    sViewsWithIds.put(R.id.tvCopoun, 27);
    sViewsWithIds.put(R.id.tvNetTotalConstant, 28);
    sViewsWithIds.put(R.id.tvNetTotal, 29);
    sViewsWithIds.put(R.id.cardBottom, 30);
    // The highest slot is 31, and the mapBindings size of 32 below must stay one more than it.
    sViewsWithIds.put(R.id.tvCompleteReservation, 31);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentConfirmReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 slots: the root in slot 0 and the 31 ids in slots 1 to 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private FragmentConfirmReservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments run in alphabetical order of the view ids rather than slot order, from
    // cardBottom (slot 30) to tvTotalConstant (slot 24), so each cast must match the type of the
    // view with that id. When slot 1 is null, a null toolbar binding is passed instead of calling
    // bind on null.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[30]
      , (android.widget.EditText) bindings[18]
      , (android.widget.FrameLayout) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (android.widget.RelativeLayout) bindings[15]
      , (android.widget.RelativeLayout) bindings[20]
      , (androidx.recyclerview.widget.RecyclerView) bindings[23]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[4]
      , (bindings[1] != null) ? ToolbarBackBinding.bind((View) bindings[1]) : null
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[24]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the checked layout tag before setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of the flags with 0x1 and requests the first rebind.
    invalidateAll();
  }

  /**
   * Sets the one dirty bit under the lock, then requestRebind schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction or any invalidateAll until executeBindings resets the flags to
   * 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for every variableId without storing the value, since the layout declares no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false because 0 observable fields were registered in the constructor, so no change is
   * ever handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resets the flags under the same lock that invalidateAll uses, so the reset and a concurrent
   * set cannot interleave.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The layout declares no variables, so there is nothing to bind.
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
