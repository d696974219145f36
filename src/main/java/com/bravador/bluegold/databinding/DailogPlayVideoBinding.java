/*
 * Gives callers a typed handle on the dailog_play_video layout, whose only field is the YouTube
 * player view. An instance is built one of three ways: inflated under an optional parent, inflated
 * detached, or bound to a view tree that already exists. Each non-deprecated factory only adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so every instance
 * comes from ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for R.layout.dailog_play_video. Its one field, the YouTube player view, is final and
 * non-null, so it always refers to the player from the inflation that built this object.
 */
public abstract class DailogPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Protected on an abstract class, so only a subclass builds it; _localFieldCount tells
   * ViewDataBinding how many observable fields that subclass watches.
   */
  protected DailogPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static DailogPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<DailogPlayVideoBinding>inflateInternal(inflater, R.layout.dailog_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static DailogPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailogPlayVideoBinding>inflateInternal(inflater, R.layout.dailog_play_video, null, false, component);
  }

  public static DailogPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailogPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this same layout; no new views are inflated.
    return (DailogPlayVideoBinding)bind(component, view, R.layout.dailog_play_video);
  }
}
