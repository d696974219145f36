/*
 * Holds typed references to the views of a screen for entering and confirming a password, plus a
 * logo, a title, a button and a progress bar, all set once in the constructor. The factories
 * mirror the other bindings here. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(), and a missing parent becomes null with attachToRoot
 * false.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravador.bluegold.R;

/**
 * Binding for R.layout.fragment_confirm_password. Each password has both a TextInputLayout and
 * its TextInputEditText. Hint and error state live on the layout field, and the typed text lives
 * on the edit text field.
 */
public abstract class FragmentConfirmPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clConfirmPassword;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Filled from the view with id progress_bar in FragmentConfirmPasswordBindingImpl.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textFieldConfirmPassword;

  @NonNull
  public final TextInputLayout textFieldPassword;

  @NonNull
  public final TextView tvLogin;

  /**
   * Three field pairs share a type: clConfirmPassword with clPassword, editTextConfirmPassword
   * with editTextPassword, and textFieldConfirmPassword with textFieldPassword. Swapping the two
   * members of a pair still compiles. FragmentConfirmPasswordBindingImpl relies on this exact
   * parameter order, passing slots 9, 6, 3, 8, 5, 1, 10, 7, 4, 2.
   */
  protected FragmentConfirmPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLogin, ConstraintLayout clConfirmPassword,
      ConstraintLayout clPassword, TextInputEditText editTextConfirmPassword,
      TextInputEditText editTextPassword, AppCompatImageView ivLogo, ProgressBar progressBar,
      TextInputLayout textFieldConfirmPassword, TextInputLayout textFieldPassword,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clConfirmPassword = clConfirmPassword;
    this.clPassword = clPassword;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextPassword = editTextPassword;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.textFieldConfirmPassword = textFieldConfirmPassword;
    this.textFieldPassword = textFieldPassword;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<FragmentConfirmPasswordBinding>inflateInternal(inflater, R.layout.fragment_confirm_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false, so the caller adds the view and supplies layout
    // parameters.
    return ViewDataBinding.<FragmentConfirmPasswordBinding>inflateInternal(inflater, R.layout.fragment_confirm_password, null, false, component);
  }

  public static FragmentConfirmPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view tree; the cast assumes that tree came from this
    // layout.
    return (FragmentConfirmPasswordBinding)bind(component, view, R.layout.fragment_confirm_password);
  }
}
