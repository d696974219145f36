/*
 * Declares the abstract data-binding type for view_image_card. It exposes a CardView container, an
 * image and two text views as final fields. The inflate methods go through
 * ViewDataBinding.inflateInternal with the layout ID, and the bind methods go through
 * ViewDataBinding's bind with that ID. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;

public abstract class ViewImageCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final TextView tvDescrption;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base class receives the component, the root and the local field count; the four views are
   * stored exactly as the subclass passes them in.
   */
  protected ViewImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, AppCompatImageView ivAd, TextView tvDescrption, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAd = ivAd;
    this.tvDescrption = tvDescrption;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_image_card and binds it with the given component;
    // attachToRoot decides whether the inflated card is added to root.
    return ViewDataBinding.<ViewImageCardBinding>inflateInternal(inflater, R.layout.view_image_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the card comes back detached.
    return ViewDataBinding.<ViewImageCardBinding>inflateInternal(inflater, R.layout.view_image_card, null, false, component);
  }

  public static ViewImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which assumes the view was inflated from view_image_card.
    return (ViewImageCardBinding)bind(component, view, R.layout.view_image_card);
  }
}
