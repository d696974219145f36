/*
 * Wraps the view_home_horizontal_indicator layout, whose root is a single ImageView, in a
 * ViewBinding. The inflate overloads inflate that layout and pass the root to bind. bind reuses
 * the root as ivIndicator, so getRoot and ivIndicator are one view.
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

public final class ViewHomeHorizontalIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIndicator;

  private ViewHomeHorizontalIndicatorBinding(@NonNull ImageView rootView,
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
  public static ViewHomeHorizontalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHorizontalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand, so the returned view is the
    // indicator itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_horizontal_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHorizontalIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup, because the root is the indicator; a root of any other type fails
    // this cast with ClassCastException.
    ImageView ivIndicator = (ImageView) rootView;

    return new ViewHomeHorizontalIndicatorBinding((ImageView) rootView, ivIndicator);
  }
}
