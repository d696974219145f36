/*
 * Declares the typed view fields for the item_service_layout layout on top of ViewDataBinding. All
 * inflate and bind overloads reduce to two calls. inflateInternal inflates the layout by its id,
 * and the inherited static bind binds an existing view. The one-argument forms pass
 * DataBindingUtil's default component. The class is abstract, so instances come from these static
 * factories.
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

public abstract class ItemServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final TextView tvAdBeforePrice;

  @NonNull
  public final TextView tvAdDetails;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvAdPrice;

  /**
   * The three leading arguments pass straight to ViewDataBinding; the seven views are stored as
   * final fields.
   */
  protected ItemServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, AppCompatImageView ivAd, AppCompatImageView ivDiscount,
      TextView tvAdBeforePrice, TextView tvAdDetails, TextView tvAdName, TextView tvAdPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAd = ivAd;
    this.ivDiscount = ivDiscount;
    this.tvAdBeforePrice = tvAdBeforePrice;
    this.tvAdDetails = tvAdDetails;
    this.tvAdName = tvAdName;
    this.tvAdPrice = tvAdPrice;
  }

  @NonNull
  public static ItemServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(), which can be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to return for
    // it.
    return ViewDataBinding.<ItemServiceLayoutBinding>inflateInternal(inflater, R.layout.item_service_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot leave the inflated view unattached.
    return ViewDataBinding.<ItemServiceLayoutBinding>inflateInternal(inflater, R.layout.item_service_layout, null, false, component);
  }

  @NonNull
  public static ItemServiceLayoutBinding bind(@NonNull View view) {
    // Supplies the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general binding type chosen by the
    // layout id.
    return (ItemServiceLayoutBinding)bind(component, view, R.layout.item_service_layout);
  }
}
