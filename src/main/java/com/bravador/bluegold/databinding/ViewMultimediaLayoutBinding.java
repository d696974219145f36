/*
 * Binds the view_multimedia_layout layout to typed fields. Its root ConstraintLayout also serves
 * as the container field. The inflate overloads inflate the layout and call bind. bind checks five
 * children by ID in order: two images, a rounded frame and two text views. It builds the binding
 * only when all five are found, and otherwise throws with the missing view's resource name.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.bravador.bluegold.R;

public final class ViewMultimediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RoundRectView shapeImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTtile;

  private ViewMultimediaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivMedia,
      @NonNull AppCompatImageView ivPlay, @NonNull RoundRectView shapeImage,
      @NonNull TextView tvContent, @NonNull TextView tvTtile) {
    this.rootView = rootView;
    this.container = container;
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
    this.shapeImage = shapeImage;
    this.tvContent = tvContent;
    this.tvTtile = tvTtile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultimediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultimediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it can be returned as is; attachToParent true adds
    // it to parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_multimedia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultimediaLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be missing; a root
      // that is not a ConstraintLayout fails this cast before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view not found; if
      // shapeImage is absent, id equals R.id.shapeImage at the throw.
      id = R.id.ivMedia;
      AppCompatImageView ivMedia = rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      RoundRectView shapeImage = rootView.findViewById(id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The field keeps the name tvTtile, taken from the layout's ID.
      id = R.id.tvTtile;
      TextView tvTtile = rootView.findViewById(id);
      if (tvTtile == null) {
        break missingId;
      }

      // The root and the container are passed as the same object, so getRoot() and container refer
      // to one view.
      return new ViewMultimediaLayoutBinding((ConstraintLayout) rootView, container, ivMedia, ivPlay,
          shapeImage, tvContent, tvTtile);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
