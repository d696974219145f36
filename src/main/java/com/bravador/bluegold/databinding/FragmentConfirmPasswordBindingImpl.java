/*
 * Fills the abstract confirm-password binding from a ScrollView-rooted layout by mapping ten views
 * that have ids to slots 1 to 10, with the ScrollView in slot 0. No variables or observables are
 * declared, so binding work reduces to one dirty bit. The constructor sets that bit through
 * invalidateAll, and executeBindings clears it.
 */
package com.bravador.bluegold.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;

public class FragmentConfirmPasswordBindingImpl extends FragmentConfirmPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.ScrollView mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;
  static {
      sIncludes = null;
      // Slot numbers are the indexes the private constructor casts. Adding a view with an id means
      // a new slot here, a larger count passed to mapBindings and a new cast in the matching
      // position.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.ivLogo, 1);
      sViewsWithIds.put(R.id.tvLogin, 2);
      sViewsWithIds.put(R.id.clPassword, 3);
      sViewsWithIds.put(R.id.textFieldPassword, 4);
      sViewsWithIds.put(R.id.editTextPassword, 5);
      sViewsWithIds.put(R.id.clConfirmPassword, 6);
      sViewsWithIds.put(R.id.textFieldConfirmPassword, 7);
      sViewsWithIds.put(R.id.editTextConfirmPassword, 8);
      sViewsWithIds.put(R.id.btnLogin, 9);
      sViewsWithIds.put(R.id.progress_bar, 10);
  }

  public FragmentConfirmPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 11 slots: the root at 0 plus the ten ids above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentConfirmPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the abstract constructor's parameter order, not slot order, which is why
      // the indexes jump; for example, btnLogin is slot 9 but comes first.
      super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, so later lookups of the root's binding return
        // this instance.
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
            // Only bit 0 is ever used, since there are no variables to track.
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
