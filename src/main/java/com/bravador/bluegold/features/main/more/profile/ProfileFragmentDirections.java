/*
 * Provides the profile screen's two argument-free actions: one to the edit-profile screen and one
 * to the change-password bottom sheet.
 */
package com.bravador.bluegold.features.main.more.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToEditProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment);
  }

  /**
   * The bottom sheet is reached through its own action id here, separate from the one edit profile
   * uses.
   */
  @NonNull
  public static NavDirections actionProfileFragmentToChangePasswordBottomSheetFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_changePasswordBottomSheetFragment);
  }
}
