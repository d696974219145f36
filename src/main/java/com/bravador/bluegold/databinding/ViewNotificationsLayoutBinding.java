/*
 * Binds the view_notifications_layout layout, a ConstraintLayout with an image and a text view, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both children by ID and builds the binding only if each is present; otherwise it throws with the
 * name of the first one missing.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class ViewNotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final TextView tvNotification;

  private ViewNotificationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNotification, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the returned view is the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // ivNotification is checked first; if it is absent, id still equals R.id.ivNotification at
      // the throw, and tvNotification is never looked up.
      id = R.id.ivNotification;
      AppCompatImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ViewNotificationsLayoutBinding((ConstraintLayout) rootView, ivNotification,
          tvNotification);
    }
    // The ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
