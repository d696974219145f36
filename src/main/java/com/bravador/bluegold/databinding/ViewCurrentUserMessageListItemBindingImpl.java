/*
 * Maps the message row's views into slots and hands them to the parent binding, then runs a
 * dirty-flag cycle with nothing to bind. The static table gives each id a slot, and mapBindings
 * fills a five-slot array from the inflated views. The private constructor reorders those slots
 * into the parent's parameter order. invalidateAll then marks the binding dirty and asks for a
 * rebind, and executeBindings clears the flag.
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
public class ViewCurrentUserMessageListItemBindingImpl extends ViewCurrentUserMessageListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the ids below take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDate, 1);
    sViewsWithIds.put(R.id.cardView3, 2);
    sViewsWithIds.put(R.id.tvMessage, 3);
    sViewsWithIds.put(R.id.ivMessage, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewCurrentUserMessageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewCurrentUserMessageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers follow the id table, not the parameter list. cardView3 is slot 2, ivMessage
    // slot 4, tvDate slot 1 and tvMessage slot 3, so the arguments read 2, 4, 1, 3. If the table
    // changes, these indexes must change with it.
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later binding lookup on that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until executeBindings resets it to 0.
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
    // The layout declares no variables, so there is nothing to bind.
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
