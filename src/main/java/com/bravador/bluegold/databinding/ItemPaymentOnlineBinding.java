/*
 * Binds the item_payment_online layout, a RelativeLayout root holding an icon and a radio button.
 * inflate reads the layout, adds it to the parent if asked, and passes the root to bind. bind uses
 * the root itself as container, then looks up the icon and the radio button, throwing at the first
 * that is absent.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class ItemPaymentOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, so container and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RadioButton radioPayment;

  private ItemPaymentOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView ivIcon,
      @NonNull RadioButton radioPayment) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.radioPayment = radioPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_payment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOnlineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This cast comes before the lookups, so a wrong root type throws ClassCastException before
      // any missing-view check.
      RelativeLayout container = (RelativeLayout) rootView;

      // ivIcon is checked before radioPayment. When both are missing, the message names ivIcon.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.radioPayment;
      RadioButton radioPayment = rootView.findViewById(id);
      if (radioPayment == null) {
        break missingId;
      }

      // The root fills both the rootView and container parameters.
      return new ItemPaymentOnlineBinding((RelativeLayout) rootView, container, ivIcon,
          radioPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
