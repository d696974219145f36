/*
 * Inflates or wraps the view_health card and exposes the card, its image and its title. Both
 * inflate overloads end in bind. bind treats the root itself as the container, so no lookup is
 * needed for it. It then finds ivHealth before tvTitle and throws NullPointerException naming the
 * first one missing.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

/**
 * Holds one health article card. The root card is also the clickable container.
 */
public final class ViewHealthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivHealth;

  @NonNull
  public final TextView tvTitle;

  private ViewHealthBinding(@NonNull CardView rootView,
      @NonNull CardView container,
      @NonNull ImageView ivHealth,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivHealth = ivHealth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. With attachToParent true, addView attaches the
    // card, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any lookup.
      CardView container = (CardView) rootView;

      id = R.id.ivHealth;
      ImageView ivHealth = rootView.findViewById(id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same view is passed twice, so a change made through container, such as a listener,
      // acts on the root card.
      return new ViewHealthBinding((CardView) rootView, container, ivHealth, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a card missing only tvTitle passes the ivHealth check and reports tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
