/*
 * Exposes the action from the offers destination (graph id offersFragment2) to service details as
 * NavDirections without arguments, built fresh on each call.
 */
package com.bravador.bluegold.features.main.offers;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class OffersFragmentDirections {
  private OffersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOffersFragment2ToServiceDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_offersFragment2_to_serviceDetailsFragment);
  }
}
