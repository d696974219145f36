/*
 * Wraps the more-tab layout, whose root is a ScrollView, in a holder of sixteen typed view
 * references. Both inflate overloads end in bind, which finds each view by id under the root. bind
 * then either builds the holder through the private constructor or throws, naming the first id it
 * could not find. Each call to bind creates a fresh holder over the given tree, and the holder
 * keeps no other state.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

/**
 * Holds the views of fragment_more, the more tab: user header, menu rows, language, logout and
 * social links, under a ScrollView root.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept typed as ScrollView so getRoot can return it without a cast; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six ImageViews, the six RelativeLayout rows and the four TextViews below are all required,
   * so bind fails rather than leave any of them null.
   */
  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstgram;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final RelativeLayout relativeAboutUs;

  @NonNull
  public final RelativeLayout relativeContactUs;

  @NonNull
  public final RelativeLayout relativeLastNews;

  @NonNull
  public final RelativeLayout relativePackages;

  @NonNull
  public final RelativeLayout relativeTermsAndCondition;

  @NonNull
  public final RelativeLayout relativeVideos;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way in and every field holds the view it found, never null.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstgram, @NonNull ImageView ivSnap, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivUser, @NonNull ImageView ivWhatsapp,
      @NonNull RelativeLayout relativeAboutUs, @NonNull RelativeLayout relativeContactUs,
      @NonNull RelativeLayout relativeLastNews, @NonNull RelativeLayout relativePackages,
      @NonNull RelativeLayout relativeTermsAndCondition, @NonNull RelativeLayout relativeVideos,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogout, @NonNull TextView tvMail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivInstgram = ivInstgram;
    this.ivSnap = ivSnap;
    this.ivTwitter = ivTwitter;
    this.ivUser = ivUser;
    this.ivWhatsapp = ivWhatsapp;
    this.relativeAboutUs = relativeAboutUs;
    this.relativeContactUs = relativeContactUs;
    this.relativeLastNews = relativeLastNews;
    this.relativePackages = relativePackages;
    this.relativeTermsAndCondition = relativeTermsAndCondition;
    this.relativeVideos = relativeVideos;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvMail = tvMail;
    this.tvName = tvName;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are dropped until the root is added somewhere.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field order and throws NullPointerException naming
   * the first one missing. rootView must itself be a ScrollView, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // findViewById checks the root and then its descendants and returns the first match, so a
      // duplicated id binds whichever view comes first.
      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstgram;
      ImageView ivInstgram = rootView.findViewById(id);
      if (ivInstgram == null) {
        break missingId;
      }

      id = R.id.ivSnap;
      ImageView ivSnap = rootView.findViewById(id);
      if (ivSnap == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.relativeAboutUs;
      RelativeLayout relativeAboutUs = rootView.findViewById(id);
      if (relativeAboutUs == null) {
        break missingId;
      }

      id = R.id.relativeContactUs;
      RelativeLayout relativeContactUs = rootView.findViewById(id);
      if (relativeContactUs == null) {
        break missingId;
      }

      id = R.id.relativeLastNews;
      RelativeLayout relativeLastNews = rootView.findViewById(id);
      if (relativeLastNews == null) {
        break missingId;
      }

      id = R.id.relativePackages;
      RelativeLayout relativePackages = rootView.findViewById(id);
      if (relativePackages == null) {
        break missingId;
      }

      id = R.id.relativeTermsAndCondition;
      RelativeLayout relativeTermsAndCondition = rootView.findViewById(id);
      if (relativeTermsAndCondition == null) {
        break missingId;
      }

      // Example: if only relativeVideos is absent, the eleven lookups before it succeed, id is
      // left at R.id.relativeVideos, and the break skips the remaining four lookups.
      id = R.id.relativeVideos;
      RelativeLayout relativeVideos = rootView.findViewById(id);
      if (relativeVideos == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The argument order matches the constructor, which is alphabetical by id like the lookups.
      // Swapping two arguments of the same type would still compile but would bind the wrong
      // views.
      return new FragmentMoreBinding((ScrollView) rootView, ivFacebook, ivInstgram, ivSnap,
          ivTwitter, ivUser, ivWhatsapp, relativeAboutUs, relativeContactUs, relativeLastNews,
          relativePackages, relativeTermsAndCondition, relativeVideos, tvLanguage, tvLogout, tvMail,
          tvName);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message ends in id/ followed by the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
