/*
 * Supplies the orders screen's action to order details as argument-free NavDirections, so a chosen
 * order is not passed along by this action.
 */
package com.bravador.bluegold.features.main.orders;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bravador.bluegold.R;

public class OrdersFragmentDirections {
  private OrdersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOrdersFragmentToOrderDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_ordersFragment_to_orderDetailsFragment);
  }
}
