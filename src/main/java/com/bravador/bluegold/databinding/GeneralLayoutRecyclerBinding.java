/*
 * Binds the general_layout_recycler layout to typed fields. The LinearLayout root holds a progress
 * bar, a RecyclerView and four included state views. Either inflate overload reads the layout,
 * adds it to the parent if asked, and passes the root to bind. bind finds each child by id and
 * wraps each included view in its own binding class. All fields are final and set once by the
 * private constructor, so a binding always refers to the view tree it was built from.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class GeneralLayoutRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * The four state views are kept as nested bindings, not raw views, so callers reach their
   * children (for example vNoInternet.btnRetry) through these fields.
   */
  @NonNull
  public final GeneralViewEmptyBinding vEmpty;

  @NonNull
  public final GeneralViewLoadingBinding vLoading;

  @NonNull
  public final GeneralViewNoInternetBinding vNoInternet;

  @NonNull
  public final GeneralViewServerErrorBinding vServerError;

  private GeneralLayoutRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecycler,
      @NonNull GeneralViewEmptyBinding vEmpty, @NonNull GeneralViewLoadingBinding vLoading,
      @NonNull GeneralViewNoInternetBinding vNoInternet,
      @NonNull GeneralViewServerErrorBinding vServerError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvRecycler = rvRecycler;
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
  public static GeneralLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false and then adds the view by hand. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.general_layout_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralLayoutRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. For example,
    // if rvRecycler is absent, the break at the second check leaves id equal to R.id.rvRecycler,
    // and the included views are never looked up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // A child binding is built as soon as its view is found, so a failure inside it is raised
      // before the later ids are checked.
      GeneralViewEmptyBinding binding_vEmpty = GeneralViewEmptyBinding.bind(vEmpty);

      id = R.id.vLoading;
      View vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }
      GeneralViewLoadingBinding binding_vLoading = GeneralViewLoadingBinding.bind(vLoading);

      id = R.id.vNoInternet;
      View vNoInternet = rootView.findViewById(id);
      if (vNoInternet == null) {
        break missingId;
      }
      GeneralViewNoInternetBinding binding_vNoInternet = GeneralViewNoInternetBinding.bind(vNoInternet);

      id = R.id.vServerError;
      View vServerError = rootView.findViewById(id);
      if (vServerError == null) {
        break missingId;
      }
      GeneralViewServerErrorBinding binding_vServerError = GeneralViewServerErrorBinding.bind(vServerError);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GeneralLayoutRecyclerBinding((LinearLayout) rootView, progressBar, rvRecycler,
          binding_vEmpty, binding_vLoading, binding_vNoInternet, binding_vServerError);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
