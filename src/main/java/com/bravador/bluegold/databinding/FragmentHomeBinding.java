package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.vinay.ticker.lib.TickerView;

/**
 * Holds the views of fragment_home, the home screen: search box, notification icon, banner slider,
 * news ticker and the services grid, under a LinearLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardSliderViewPager cardSliderViewPager;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final RecyclerView rvSerrvices;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final TextView tvShowAllService;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CardSliderViewPager cardSliderViewPager, @NonNull EditText etSearch,
      @NonNull ImageView ivNotification, @NonNull RecyclerView rvSerrvices,
      @NonNull TickerView tickerView, @NonNull TextView tvShowAllService) {
    this.rootView = rootView;
    this.cardSliderViewPager = cardSliderViewPager;
    this.etSearch = etSearch;
    this.ivNotification = ivNotification;
    this.rvSerrvices = rvSerrvices;
    this.tickerView = tickerView;
    this.tvShowAllService = tvShowAllService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends its layout params to the inflated root. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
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
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.cardSliderViewPager;
      CardSliderViewPager cardSliderViewPager = rootView.findViewById(id);
      if (cardSliderViewPager == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.rvSerrvices;
      RecyclerView rvSerrvices = rootView.findViewById(id);
      if (rvSerrvices == null) {
        break missingId;
      }

      id = R.id.tickerView;
      TickerView tickerView = rootView.findViewById(id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.tvShowAllService;
      TextView tvShowAllService = rootView.findViewById(id);
      if (tvShowAllService == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, cardSliderViewPager, etSearch,
          ivNotification, rvSerrvices, tickerView, tvShowAllService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
