/*
 * Wraps the edit-profile screen's action to the change-password bottom sheet, distinct from the
 * profile screen's action to the same sheet, as argument-free NavDirections.
 */
package com.bravador.bluegold.features.main.more.profile.editProfile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class EditProfileFragmentDirections {
  private EditProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditProfileFragmentToChangePasswordBottomSheetFragment() {
    return new ActionOnlyNavDirections(R.id.action_editProfileFragment_to_changePasswordBottomSheetFragment);
  }
}
