/*
 * Wraps the service-details screen's action to reservation confirmation in an
 * ActionOnlyNavDirections with an empty argument bundle; a NavController resolves the id against
 * the current destination.
 */
package com.bravador.bluegold.features.main.serviceDetails;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class ServiceDetailsFragmentDirections {
  private ServiceDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionServiceDetailsFragmentToConfirmReservationFragment() {
    return new ActionOnlyNavDirections(R.id.action_serviceDetailsFragment_to_confirmReservationFragment);
  }
}
