/*
 * Wraps the view_home_vertical_indicator layout, whose root is a single ImageView, in a
 * ViewBinding. Both inflate overloads inflate that layout and call bind. bind uses the root itself
 * as ivIndicator, so getRoot and ivIndicator return the same object.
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

public final class ViewHomeVerticalIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIndicator;

  private ViewHomeVerticalIndicatorBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeVerticalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeVerticalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true it is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_vertical_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVerticalIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The indicator is the root, so no child is searched for; a root that is not an ImageView
    // throws ClassCastException on this cast.
    ImageView ivIndicator = (ImageView) rootView;

    return new ViewHomeVerticalIndicatorBinding((ImageView) rootView, ivIndicator);
  }
}
