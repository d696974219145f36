/*
 * Wraps a navigation action id in an argument-free NavDirections so callers can pass it to a
 * NavController instead of using the raw resource id.
 */
package com.bravador.bluegold.features.authentication.forgetPassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class ForgetPasswordFragmentDirections {
  private ForgetPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgetPasswordFragmentToSendVerificationCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgetPasswordFragment_to_sendVerificationCodeFragment);
  }
}
