package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;
import com.github.islamkhsh.CardSliderViewPager;

/**
 * Holds the views of fragment_news_details, one news item: a back toolbar, the picture slider,
 * title and text, under a RelativeLayout root. toolbar wraps the included toolbar_back.
 */
public final class FragmentNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardSliderViewPager cardSliderViewPager;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvArticalDetails;

  @NonNull
  public final TextView tvTitle;

  private FragmentNewsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardSliderViewPager cardSliderViewPager, @NonNull ToolbarBackBinding toolbar,
      @NonNull TextView tvArticalDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardSliderViewPager = cardSliderViewPager;
    this.toolbar = toolbar;
    this.tvArticalDetails = tvArticalDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field order and throws NullPointerException naming
   * the first one missing. rootView must itself be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.cardSliderViewPager;
      CardSliderViewPager cardSliderViewPager = rootView.findViewById(id);
      if (cardSliderViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.tvArticalDetails;
      TextView tvArticalDetails = rootView.findViewById(id);
      if (tvArticalDetails == null) {
        break missingId;
      }

      // The included toolbar also holds a tvTitle. The layout places it after the content, so
      // this depth-first search from the root meets the screen's own tvTitle first.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNewsDetailsBinding((RelativeLayout) rootView, cardSliderViewPager,
          binding_toolbar, tvArticalDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
