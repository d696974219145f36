/*
 * Offers three argument-free navigation actions from the home destination, whose graph id is
 * homeFragment2, to service details, notifications and the services list.
 */
package com.bravador.bluegold.features.main.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Builds a new ActionOnlyNavDirections per call; no service identifier is attached, so the
   * target cannot learn a chosen service from this action.
   */
  @NonNull
  public static NavDirections actionHomeFragment2ToServiceDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment2_to_serviceDetailsFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragment2ToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment2_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragment2ToServicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment2_to_servicesFragment);
  }
}
