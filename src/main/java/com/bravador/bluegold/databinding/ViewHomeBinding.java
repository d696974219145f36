/*
 * Binds the view_home layout to typed fields. The layout is a ConstraintLayout holding a rounded
 * image frame, a card, a floating action button, two images and three text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by ID in a
 * fixed order and builds the binding only when all eight are found. Every field is final and set
 * once in the private constructor, so a binding refers to the same views for its whole life.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravador.bluegold.R;

public final class ViewHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectView cvImage;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ViewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectView cvImage,
      @NonNull CardView cvItem, @NonNull FloatingActionButton fabNext, @NonNull ImageView ivImage,
      @NonNull ImageView ivType, @NonNull TextView tvDetails, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.cvItem = cvItem;
    this.fabNext = fabNext;
    this.ivImage = ivImage;
    this.ivType = ivType;
    this.tvDetails = tvDetails;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout params
    // against, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given while attachToRoot is false, so the inflater can build layout params
    // from it without attaching; attachToParent true then adds the root separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that was not
      // found; if ivType is absent, for example, id equals R.id.ivType when control reaches the
      // throw.
      id = R.id.cvImage;
      RoundRectView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView cvItem = rootView.findViewById(id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = rootView.findViewById(id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the cast assumes the root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ViewHomeBinding((ConstraintLayout) rootView, cvImage, cvItem, fabNext, ivImage,
          ivType, tvDetails, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
