/*
 * Provides the sign-up screen's single navigation action, wrapping its action id in an
 * ActionOnlyNavDirections that carries no arguments to the verification-code destination.
 */
package com.bravador.bluegold.features.authentication.signup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToSendVerificationCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_sendVerificationCodeFragment);
  }
}
