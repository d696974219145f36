/*
 * Declares the typed view fields of the verification-code screen and the static entry points that
 * create them. Each inflate and bind overload ends in a ViewDataBinding call carrying
 * R.layout.fragment_send_verification_code. The data binding library maps that layout ID to
 * FragmentSendVerificationCodeBindingImpl, whose constructor fills the final fields once through
 * the protected constructor here. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravador.bluegold.R;

/**
 * Binding for R.layout.fragment_send_verification_code: six one-digit boxes, submit and resend.
 */
public abstract class FragmentSendVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnActive;

  @NonNull
  public final EditText fifthDigitET;

  @NonNull
  public final EditText firstDigitET;

  @NonNull
  public final EditText forthDigitET;

  /**
   * Found under the ID progress_bar, not progressBar, as the slot table in
   * FragmentSendVerificationCodeBindingImpl shows.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeCodeNotArrived;

  @NonNull
  public final EditText secondDigitET;

  @NonNull
  public final EditText sixthDigitET;

  @NonNull
  public final EditText thirdDigitET;

  @NonNull
  public final TextView tvPhone;

  /**
   * Views arrive already cast and in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observable fields the subclass tracks, 0 for this layout.
   */
  protected FragmentSendVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnActive, EditText fifthDigitET, EditText firstDigitET, EditText forthDigitET,
      ProgressBar progressBar, RelativeLayout relativeCodeNotArrived, EditText secondDigitET,
      EditText sixthDigitET, EditText thirdDigitET, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.fifthDigitET = fifthDigitET;
    this.firstDigitET = firstDigitET;
    this.forthDigitET = forthDigitET;
    this.progressBar = progressBar;
    this.relativeCodeNotArrived = relativeCodeNotArrived;
    this.secondDigitET = secondDigitET;
    this.sixthDigitET = sixthDigitET;
    this.thirdDigitET = thirdDigitET;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentSendVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the inflated view and, when attachToRoot is true,
    // also receives it as a child.
    return ViewDataBinding.<FragmentSendVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_send_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent-generated layout params.
    return ViewDataBinding.<FragmentSendVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_send_verification_code, null, false, component);
  }

  public static FragmentSendVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the library picks the binding class from the
    // layout ID and the result is cast to this type.
    return (FragmentSendVerificationCodeBinding)bind(component, view, R.layout.fragment_send_verification_code);
  }
}
