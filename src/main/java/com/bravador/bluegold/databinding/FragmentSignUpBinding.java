/*
 * Serves as the abstract data-binding base for the sign-up form, holding nine final view fields
 * that the protected constructor sets once. Every static inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.fragment_sign_up. The library resolves that ID to
 * FragmentSignUpBindingImpl, which builds the fields, and the caller receives it as this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bravador.bluegold.R;

/**
 * Binding for R.layout.fragment_sign_up. btnLogin is the submit button and relativeSignUp leads back to login.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final TextInputEditText editTextMail;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextPhone;

  /**
   * Looked up under the ID progress_bar, per the slot table in FragmentSignUpBindingImpl.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeSignUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, and each view is already cast by the subclass.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, TextInputEditText editTextConfirmPassword,
      TextInputEditText editTextMail, TextInputEditText editTextName,
      TextInputEditText editTextPassword, TextInputEditText editTextPhone, ProgressBar progressBar,
      RelativeLayout relativeSignUp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextMail = editTextMail;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.progressBar = progressBar;
    this.relativeSignUp = relativeSignUp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, then binds the new view. A
    // null root leaves the view detached with no parent layout params.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with no parent and no attaching.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_sign_up, the layout ID passed here.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
