/*
 * Wraps the view_home_background layout, whose root is itself an ImageView, in a ViewBinding. Both
 * inflate methods end in bind, and bind can also take a root that was inflated elsewhere. getRoot
 * and ivBackground then return the same ImageView.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class ViewHomeBackgroundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBackground;

  private ViewHomeBackgroundBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so the returned
    // root is the inflated view and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the background image, so any root that is not an ImageView fails here
    // with ClassCastException.
    ImageView ivBackground = (ImageView) rootView;

    return new ViewHomeBackgroundBinding((ImageView) rootView, ivBackground);
  }
}
