/*
 * Wraps the single action from contact us to the messages screen as argument-free NavDirections;
 * the private constructor keeps the class static-only.
 */
package com.bravador.bluegold.features.main.more.contactUs;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class ContactUsFragmentDirections {
  private ContactUsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactUsFragmentToMessagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactUsFragment_to_messagesFragment);
  }
}
