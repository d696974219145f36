/*
 * Binds the view_offer layout to typed fields. The layout's root CardView also serves as the
 * container field. Both inflate overloads inflate the layout and call bind. bind checks an image
 * and four text views by ID in a fixed order and builds the binding only when all five exist.
 * Otherwise the first missing ID ends the lookup and is reported by its resource name.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

public final class ViewOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final TextView tvAdBeforePrice;

  @NonNull
  public final TextView tvAdDetails;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvAdPrice;

  private ViewOfferBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull AppCompatImageView ivAd, @NonNull TextView tvAdBeforePrice,
      @NonNull TextView tvAdDetails, @NonNull TextView tvAdName, @NonNull TextView tvAdPrice) {
    this.rootView = rootView;
    this.container = container;
    this.ivAd = ivAd;
    this.tvAdBeforePrice = tvAdBeforePrice;
    this.tvAdDetails = tvAdDetails;
    this.tvAdName = tvAdName;
    this.tvAdPrice = tvAdPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true it is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The container is the root CardView, so it is taken by cast rather than lookup; a root of
      // another type fails here with ClassCastException.
      CardView container = (CardView) rootView;

      // id is updated before each lookup so a break leaves it naming the missing view; if
      // tvAdDetails is absent, for example, the message names that ID and tvAdName and tvAdPrice
      // are not checked.
      id = R.id.ivAd;
      AppCompatImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvAdBeforePrice;
      TextView tvAdBeforePrice = rootView.findViewById(id);
      if (tvAdBeforePrice == null) {
        break missingId;
      }

      id = R.id.tvAdDetails;
      TextView tvAdDetails = rootView.findViewById(id);
      if (tvAdDetails == null) {
        break missingId;
      }

      id = R.id.tvAdName;
      TextView tvAdName = rootView.findViewById(id);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.tvAdPrice;
      TextView tvAdPrice = rootView.findViewById(id);
      if (tvAdPrice == null) {
        break missingId;
      }

      // The same CardView is passed as both root and container, so getRoot() and container always
      // return one object.
      return new ViewOfferBinding((CardView) rootView, container, ivAd, tvAdBeforePrice, tvAdDetails,
          tvAdName, tvAdPrice);
    }
    // The numeric ID is turned into its resource name so the exception says which child was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
