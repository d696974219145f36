/*
 * Binds the general_view_no_internet layout, a LinearLayout root with one retry button. inflate
 * reads the layout, adds it to the parent if asked, and passes the root to bind. bind looks up the
 * button and throws with its resource name if it is absent.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.bravador.bluegold.R;

public final class GeneralViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once a binding exists, because bind throws rather than build a binding without
   * it.
   */
  @NonNull
  public final MaterialButton btnRetry;

  private GeneralViewNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's own XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.general_view_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralViewNoInternetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The id is recorded before the lookup so that the message after the block names this button
      // when it is missing.
      id = R.id.btnRetry;
      MaterialButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new GeneralViewNoInternetBinding((LinearLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
