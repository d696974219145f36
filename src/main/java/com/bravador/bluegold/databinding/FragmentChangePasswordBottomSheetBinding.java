/*
 * Exposes the views of a change-password bottom sheet as final typed fields fixed at construction:
 * two password fields, a save button, a progress bar and a label. Callers get an instance from the
 * inflate or bind factories, which differ only in whether a parent, attach flag or binding
 * component is given. When one is left out, it becomes null, false or
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravador.bluegold.R;

/**
 * Binding for R.layout.fragment_change_password_bottom_sheet.
 * FragmentChangePasswordBottomSheetBindingImpl fills these fields from the inflated views.
 */
public abstract class FragmentChangePasswordBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Filled from the view with id progress_bar, so the field name and the layout id are spelled
   * differently.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvChangePasswordConstant;

  /**
   * etConfirmPassword and etPassword are both EditText, so swapped arguments still compile;
   * FragmentChangePasswordBottomSheetBindingImpl passes bindings[3] then bindings[2], the slots
   * its id table gives to etConfirmPassword and etPassword.
   */
  protected FragmentChangePasswordBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, EditText etConfirmPassword, EditText etPassword,
      ProgressBar progressBar, TextView tvChangePasswordConstant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.tvChangePasswordConstant = tvChangePasswordConstant;
  }

  @NonNull
  public static FragmentChangePasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_change_password_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached and its XML layout_ attributes are dropped,
    // so the caller must give it layout parameters when adding it.
    return ViewDataBinding.<FragmentChangePasswordBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_change_password_bottom_sheet, null, false, component);
  }

  public static FragmentChangePasswordBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the existing views under view instead of inflating; view is expected to be the root
    // of this layout.
    return (FragmentChangePasswordBottomSheetBinding)bind(component, view, R.layout.fragment_change_password_bottom_sheet);
  }
}
