/*
 * Implements the sign-up binding. Its constructor collects the ScrollView root and nine ID'd views
 * in one mapBindings pass into a ten-slot array. It passes slots 1 to 9 up to
 * FragmentSignUpBinding as typed views, then calls invalidateAll so a rebind is queued. With no
 * variables, a rebind only resets mDirtyFlags under a lock on this object, and setVariable and
 * onFieldChange touch no state.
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
 * The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

  /**
   * Null since fragment_sign_up includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the ids below take slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.editTextName, 2);
    sViewsWithIds.put(R.id.editTextPhone, 3);
    sViewsWithIds.put(R.id.editTextMail, 4);
    sViewsWithIds.put(R.id.editTextPassword, 5);
    sViewsWithIds.put(R.id.editTextConfirmPassword, 6);
    sViewsWithIds.put(R.id.btnLogin, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.relativeSignUp, 9);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root slot plus nine ID slots, one more than the largest slot number, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0, and slots are rearranged into parameter order, so slot 7 becomes
    // btnLogin and slot 1 becomes tvTitle.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[7]
      , (com.google.android.material.textfield.TextInputEditText) bindings[6]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (android.widget.ProgressBar) bindings[8]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can later be fetched from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, as there is no variable whose change needs its own flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any variableId and stores nothing.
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
    // The layout declares no variables, so there is nothing to bind.
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
