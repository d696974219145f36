/*
 * Fills the abstract change-password binding's fields by mapping each view that has an id in the
 * inflated tree to a fixed slot, with slot 0 the root. It declares no variables and observes
 * nothing, so its rebind cycle only sets and clears one dirty bit. invalidateAll sets the bit,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.bravador.bluegold.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;

public class FragmentChangePasswordBottomSheetBindingImpl extends FragmentChangePasswordBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1, so
   * hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
      sIncludes = null;
      // Slots 1 to 5 must match the casts in the private constructor; mapBindings is asked for 6
      // slots so that slot 0 is left for the root.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.tvChangePasswordConstant, 1);
      sViewsWithIds.put(R.id.etPassword, 2);
      sViewsWithIds.put(R.id.etConfirmPassword, 3);
      sViewsWithIds.put(R.id.btnSave, 4);
      sViewsWithIds.put(R.id.progress_bar, 5);
  }

  public FragmentChangePasswordBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentChangePasswordBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 0 local fields, matching onFieldChange, which never reports a change.
      super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
            mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
