/*
 * Turns the action id leading from health to health details into NavDirections with an empty
 * argument bundle, so nothing identifying an item travels with this action.
 */
package com.bravador.bluegold.features.main.health;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class HealthFragmentDirections {
  private HealthFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHealthFragmentToHealthDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_healthFragment_to_healthDetailsFragment);
  }
}
