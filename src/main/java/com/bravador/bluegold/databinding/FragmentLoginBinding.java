/*
 * Abstract typed holder for the login layout in the data binding library. It exposes the login
 * button, phone and password fields, progress bar, sign-up area and two text views as final
 * fields, which a concrete subclass fills through the protected constructor. The static inflate
 * and bind factories route through ViewDataBinding, which picks the concrete subclass from the
 * layout ID. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones take the component from the caller.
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
 * Binding for R.layout.fragment_login.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeSignUp;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the fields in alphabetical order, so editTextPassword comes before
   * editTextPhone; a subclass passing them in another order would put views in the wrong fields.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, TextInputEditText editTextPassword, TextInputEditText editTextPhone,
      ProgressBar progressBar, RelativeLayout relativeSignUp, TextView tvForgetPassword,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.progressBar = progressBar;
    this.relativeSignUp = relativeSignUp;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so with attachToRoot true the view is
    // added to root during inflation.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated layout gets no container layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class, which is why the cast to this type holds for a view
    // inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
