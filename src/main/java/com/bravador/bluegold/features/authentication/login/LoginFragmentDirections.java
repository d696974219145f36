/*
 * Gives the login screen three navigation actions without arguments. Each is a fresh
 * ActionOnlyNavDirections wrapping one action id from the navigation resources.
 */
package com.bravador.bluegold.features.authentication.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class LoginFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgetPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPasswordFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToSendVerificationCodeFragment() {
    // The action id must be reachable from the current destination, or NavController rejects the
    // navigation.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_sendVerificationCodeFragment);
  }
}
