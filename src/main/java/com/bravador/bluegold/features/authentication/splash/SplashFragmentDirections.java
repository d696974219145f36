/*
 * Exposes the splash screen's only navigation action, toward login, as an argument-free
 * NavDirections; the private constructor keeps the class a static holder.
 */
package com.bravador.bluegold.features.authentication.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment);
  }
}
