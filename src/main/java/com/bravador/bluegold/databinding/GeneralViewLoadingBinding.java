/*
 * Binds the general_view_loading layout, whose only exposed view is its ConstraintLayout root.
 * inflate reads the layout and passes it to bind, which rejects null and casts the root.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class GeneralViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GeneralViewLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.general_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralViewLoadingBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast, so without this check a null root would
    // produce a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, unlike most sibling bindings whose roots are
    // LinearLayouts.
    return new GeneralViewLoadingBinding((ConstraintLayout) rootView);
  }
}
