/*
 * Collects the six navigation actions leading out of the more destination, to news, contact us,
 * wallet, static pages, profile and multimedia. Each factory returns a fresh
 * ActionOnlyNavDirections holding one action id and an empty argument bundle, ready for
 * NavController.navigate.
 */
package com.bravador.bluegold.features.main.more;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class MoreFragmentDirections {
  /**
   * Private constructor; the class is used only through its static methods.
   */
  private MoreFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMoreFragmentToNewsFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_newsFragment);
  }

  @NonNull
  public static NavDirections actionMoreFragmentToContactUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_contactUsFragment);
  }

  @NonNull
  public static NavDirections actionMoreFragmentToWalletFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_walletFragment);
  }

  @NonNull
  public static NavDirections actionMoreFragmentToStaticPagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_staticPagesFragment);
  }

  @NonNull
  public static NavDirections actionMoreFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_profileFragment);
  }

  /**
   * Like the others, this is rejected at navigation time if the current destination has no such
   * action.
   */
  @NonNull
  public static NavDirections actionMoreFragmentToMultiMediaFragment() {
    return new ActionOnlyNavDirections(R.id.action_moreFragment_to_multiMediaFragment);
  }
}
