/*
 * Gives code typed access to the contact-us layout's sixteen child views through final fields, so
 * no caller repeats findViewById. An instance comes from bind on an already inflated view, or from
 * inflate, which inflates the layout and then calls bind. bind checks every view once and passes
 * them to the private constructor, which only stores them. The fields never change after
 * construction, and the binding keeps no other state.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of fragment_contact_us, the contact screen: contact details, social links,
 * message form and chat button, under a RelativeLayout root. toolbar wraps the included
 * toolbar_back.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstgram;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding that ToolbarBackBinding.bind built on the view with ID toolbar, so the
   * toolbar's children are reached as toolbar.<field>.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  private FragmentContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etEmail, @NonNull EditText etMessage,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstgram, @NonNull ImageView ivSnap,
      @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp, @NonNull ProgressBar progressBar,
      @NonNull ToolbarBackBinding toolbar, @NonNull TextView tvLocation, @NonNull TextView tvMail,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhone = etPhone;
    this.fabChat = fabChat;
    this.ivFacebook = ivFacebook;
    this.ivInstgram = ivInstgram;
    this.ivSnap = ivSnap;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Use this as the screen's view; the fields above all point into this tree.
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so its XML
    // layout_width and layout_height are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true a missing view throws while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field order and throws NullPointerException naming
   * the first one missing. rootView must itself be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.btnSend;
      // findViewById is generic and the cast happens at this assignment, so a view that has the
      // right ID but another type throws ClassCastException, not the missing-view error.
      MaterialButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = rootView.findViewById(id);
      if (fabChat == null) {
        break missingId;
      }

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

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because ToolbarBackBinding.bind does the toolbar's own lookups, and
      // any failure there surfaces before tvLocation and the later IDs are checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FragmentContactUsBinding((RelativeLayout) rootView, btnSend, etEmail, etMessage,
          etName, etPhone, fabChat, ivFacebook, ivInstgram, ivSnap, ivTwitter, ivWhatsapp,
          progressBar, binding_toolbar, tvLocation, tvMail, tvPhone);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example
    // <package>:id/etPhone when etPhone was the first lookup to fail; an ID unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // With the example above, the message reads "Missing required view with ID:
    // <package>:id/etPhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
