/*
 * Inflates or wraps the view_available_times_layout item and exposes its relativeTime container
 * and tvTime label. Each inflate overload ends in bind. bind checks relativeTime before tvTime and
 * throws NullPointerException naming the first one missing, so a returned binding never holds null
 * views. The root itself must be a FrameLayout.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravador.bluegold.R;

/**
 * Holds one appointment slot: the clickable relativeTime and its tvTime text.
 */
public final class ViewAvailableTimesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeTime;

  @NonNull
  public final TextView tvTime;

  private ViewAvailableTimesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout relativeTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.relativeTime = relativeTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailableTimesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailableTimesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, addView attaches
    // the item, which fails when parent is null.
    View root = inflater.inflate(R.layout.view_available_times_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailableTimesLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.relativeTime;
      RelativeLayout relativeTime = rootView.findViewById(id);
      if (relativeTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so relativeTime and tvTime need
      // not be direct children. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ViewAvailableTimesLayoutBinding((FrameLayout) rootView, relativeTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
