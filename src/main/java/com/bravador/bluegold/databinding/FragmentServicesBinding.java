package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

/**
 * Holds the views of fragment_services, the all-services screen: a toolbar, a search box and the
 * shared list layout, under a LinearLayout root. vRecycler wraps the included
 * general_layout_recycler, vToolbar wraps the included general_layout_toolbar.
 */
public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GeneralLayoutRecyclerBinding vRecycler;

  @NonNull
  public final GeneralLayoutToolbarBinding vToolbar;

  private FragmentServicesBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull GeneralLayoutRecyclerBinding vRecycler,
      @NonNull GeneralLayoutToolbarBinding vToolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.vRecycler = vRecycler;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field order and throws NullPointerException naming
   * the first one missing. rootView must itself be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      View vRecycler = rootView.findViewById(id);
      if (vRecycler == null) {
        break missingId;
      }
      GeneralLayoutRecyclerBinding binding_vRecycler = GeneralLayoutRecyclerBinding.bind(vRecycler);

      id = R.id.vToolbar;
      View vToolbar = rootView.findViewById(id);
      if (vToolbar == null) {
        break missingId;
      }
      GeneralLayoutToolbarBinding binding_vToolbar = GeneralLayoutToolbarBinding.bind(vToolbar);

      return new FragmentServicesBinding((LinearLayout) rootView, etSearch, binding_vRecycler,
          binding_vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
