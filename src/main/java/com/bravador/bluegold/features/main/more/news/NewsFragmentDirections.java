/*
 * Provides the news screen's one navigation action, to news details, as NavDirections carrying an
 * empty bundle, so no article identifier passes through it.
 */
package com.bravador.bluegold.features.main.more.news;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class NewsFragmentDirections {
  private NewsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewsFragmentToNewsDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_newsFragment_to_newsDetailsFragment);
  }
}
