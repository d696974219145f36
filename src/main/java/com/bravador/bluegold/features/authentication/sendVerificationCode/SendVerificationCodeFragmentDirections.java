/*
 * Supplies the one argument-free navigation action from the verification-code screen to the
 * confirm-password screen, as NavDirections a NavController can follow; no values travel with it.
 */
package com.bravador.bluegold.features.authentication.sendVerificationCode;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class SendVerificationCodeFragmentDirections {
  private SendVerificationCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSendVerificationCodeFragmentToConfirmPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_sendVerificationCodeFragment_to_confirmPasswordFragment);
  }
}
