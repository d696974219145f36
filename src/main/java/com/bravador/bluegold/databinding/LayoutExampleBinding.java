/*
 * Binds the layout_example layout to typed fields. Its LinearLayout root holds a progress bar and
 * four included state views, each wrapped in a ViewGeneral binding class. inflate reads the
 * layout, adds it to the parent if asked, and passes the root to bind. bind finds each child by id
 * in a fixed order and throws naming the first that is absent. The ids here (progress_bar,
 * v_loading, v_noInternet, v_serverError) differ from those in GeneralLayoutRecyclerBinding apart
 * from v_empty, so the two layouts are not interchangeable.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class LayoutExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a ViewGeneralEmptyBinding, not a raw view, so its contents are reached through that
   * binding.
   */
  @NonNull
  public final ViewGeneralEmptyBinding vEmpty;

  @NonNull
  public final ViewGeneralLoadingBinding vLoading;

  @NonNull
  public final ViewGeneralNoInternetBinding vNoInternet;

  @NonNull
  public final ViewGeneralServerErrorBinding vServerError;

  private LayoutExampleBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ViewGeneralEmptyBinding vEmpty, @NonNull ViewGeneralLoadingBinding vLoading,
      @NonNull ViewGeneralNoInternetBinding vNoInternet,
      @NonNull ViewGeneralServerErrorBinding vServerError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vEmpty = vEmpty;
    this.vLoading = vLoading;
    this.vNoInternet = vNoInternet;
    this.vServerError = vServerError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left unattached; the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExampleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Order is progress_bar, v_empty, v_loading, v_noInternet, v_serverError. If v_loading is
      // the first absent id, the break leaves id equal to R.id.v_loading, and v_noInternet and
      // v_serverError are never looked up.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // The child binding is built as soon as its view is found, so a failure inside it happens
      // before the later ids are checked.
      ViewGeneralEmptyBinding binding_vEmpty = ViewGeneralEmptyBinding.bind(vEmpty);

      id = R.id.v_loading;
      View vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }
      ViewGeneralLoadingBinding binding_vLoading = ViewGeneralLoadingBinding.bind(vLoading);

      id = R.id.v_noInternet;
      View vNoInternet = rootView.findViewById(id);
      if (vNoInternet == null) {
        break missingId;
      }
      ViewGeneralNoInternetBinding binding_vNoInternet = ViewGeneralNoInternetBinding.bind(vNoInternet);

      id = R.id.v_serverError;
      View vServerError = rootView.findViewById(id);
      if (vServerError == null) {
        break missingId;
      }
      ViewGeneralServerErrorBinding binding_vServerError = ViewGeneralServerErrorBinding.bind(vServerError);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutExampleBinding((LinearLayout) rootView, progressBar, binding_vEmpty,
          binding_vLoading, binding_vNoInternet, binding_vServerError);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
