/*
 * Binds the general_view_empty layout, which exposes no child views, only its LinearLayout root.
 * inflate reads the layout and passes it to bind, which checks for null and casts the root.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class GeneralViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GeneralViewEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.general_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralViewEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast and yield a binding holding
    // null; this check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new GeneralViewEmptyBinding((LinearLayout) rootView);
  }
}
