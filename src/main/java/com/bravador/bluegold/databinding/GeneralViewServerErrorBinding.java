/*
 * Binds the general_view_server_error layout, a LinearLayout root with one error text view.
 * inflate reads the layout, adds it to the parent if asked, and passes the root to bind. bind
 * finds the text view by id and throws naming it if it is absent.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class GeneralViewServerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and never null after that, since a missing view makes bind throw.
   */
  @NonNull
  public final TextView tvError;

  private GeneralViewServerErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralViewServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, and the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralViewServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.general_view_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralViewServerErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Setting id first lets the code after the labeled block report this id when the lookup
      // fails.
      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new GeneralViewServerErrorBinding((LinearLayout) rootView, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
