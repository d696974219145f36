package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

/**
 * Holds the views of fragment_health_details, one health article: back button, picture, title and
 * text, under a LinearLayout root.
 */
public final class FragmentHealthDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHealth;

  @NonNull
  public final TextView tvArticalDetails;

  @NonNull
  public final TextView tvArticalTitle;

  private FragmentHealthDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHealth, @NonNull TextView tvArticalDetails,
      @NonNull TextView tvArticalTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHealth = ivHealth;
    this.tvArticalDetails = tvArticalDetails;
    this.tvArticalTitle = tvArticalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentHealthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_details, parent, false);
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
  public static FragmentHealthDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHealth;
      ImageView ivHealth = rootView.findViewById(id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.tvArticalDetails;
      TextView tvArticalDetails = rootView.findViewById(id);
      if (tvArticalDetails == null) {
        break missingId;
      }

      id = R.id.tvArticalTitle;
      TextView tvArticalTitle = rootView.findViewById(id);
      if (tvArticalTitle == null) {
        break missingId;
      }

      return new FragmentHealthDetailsBinding((LinearLayout) rootView, ivBack, ivHealth,
          tvArticalDetails, tvArticalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
