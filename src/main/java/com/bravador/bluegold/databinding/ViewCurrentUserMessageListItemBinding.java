/*
 * Gives typed access to a chat row's four views: the cardView3 container, the ivMessage image, and
 * the tvDate and tvMessage texts. The inflate and bind overloads all reach the data-binding base
 * class with the layout id R.layout.view_current_user_message_list_item. The library returns the
 * concrete subclass, which finds the views and supplies them to the constructor. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to the ones that take it.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;

/**
 * Binding for R.layout.view_current_user_message_list_item, the mirror of the other-user row.
 */
public abstract class ViewCurrentUserMessageListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardView3;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount goes straight to the base class. The subclass in this package passes 0
   * because the row observes no fields.
   */
  protected ViewCurrentUserMessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardView3, AppCompatImageView ivMessage, TextView tvDate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView3 = cardView3;
    this.ivMessage = ivMessage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ViewCurrentUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also becomes the row's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCurrentUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCurrentUserMessageListItemBinding>inflateInternal(inflater, R.layout.view_current_user_message_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCurrentUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCurrentUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the row gets no layout params from a parent until it is added to one.
    return ViewDataBinding.<ViewCurrentUserMessageListItemBinding>inflateInternal(inflater, R.layout.view_current_user_message_list_item, null, false, component);
  }

  public static ViewCurrentUserMessageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCurrentUserMessageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this row's layout.
    return (ViewCurrentUserMessageListItemBinding)bind(component, view, R.layout.view_current_user_message_list_item);
  }
}
