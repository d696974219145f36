/*
 * Abstract binding for the view_other_user_message_list_item layout, built on the data binding
 * library's ViewDataBinding. Its inflate and bind methods resolve the layout through
 * ViewDataBinding.inflateInternal or the inherited bind, which pick the concrete subclass. That
 * subclass's constructor fills the four view fields. The overloads without a component parameter
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class ViewOtherUserMessageListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardView3;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks, and the view
   * arguments are stored as given.
   */
  protected ViewOtherUserMessageListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardView3, AppCompatImageView ivMessage,
      TextView tvDate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView3 = cardView3;
    this.ivMessage = ivMessage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ViewOtherUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the inflation path is the same and only the
    // source of the component differs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_other_user_message_list_item and returns its binding. A non-null
   * component is used in place of the default.
   */
  @Deprecated
  @NonNull
  public static ViewOtherUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOtherUserMessageListItemBinding>inflateInternal(inflater, R.layout.view_other_user_message_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOtherUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and no attachment, by way of the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOtherUserMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOtherUserMessageListItemBinding>inflateInternal(inflater, R.layout.view_other_user_message_list_item, null, false, component);
  }

  public static ViewOtherUserMessageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOtherUserMessageListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class bind uses the layout ID to construct the matching binding, and the result is
    // cast to this type.
    return (ViewOtherUserMessageListItemBinding)bind(component, view, R.layout.view_other_user_message_list_item);
  }
}
