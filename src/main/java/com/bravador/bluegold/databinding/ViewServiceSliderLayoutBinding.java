/*
 * Abstract data binding class for view_service_slider_layout that exposes two views, an
 * AppCompatImageView and a RoundRectView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout ID, and the bind overloads use the inherited
 * bind, so the concrete instance comes from the data binding library's lookup. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.bravador.bluegold.R;

public abstract class ViewServiceSliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShape;

  @NonNull
  public final RoundRectView shapeExercise;

  /**
   * Passes the component, root and observable field count to ViewDataBinding, then stores the two
   * views.
   */
  protected ViewServiceSliderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivShape, RoundRectView shapeExercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShape = ivShape;
    this.shapeExercise = shapeExercise;
  }

  @NonNull
  public static ViewServiceSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same path as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_service_slider_layout and returns its binding. A non-null component
   * is used in place of the default.
   */
  @Deprecated
  @NonNull
  public static ViewServiceSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewServiceSliderLayoutBinding>inflateInternal(inflater, R.layout.view_service_slider_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewServiceSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewServiceSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ViewServiceSliderLayoutBinding>inflateInternal(inflater, R.layout.view_service_slider_layout, null, false, component);
  }

  public static ViewServiceSliderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewServiceSliderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the layout ID to a binding class, and the cast assumes that class
    // extends this one.
    return (ViewServiceSliderLayoutBinding)bind(component, view, R.layout.view_service_slider_layout);
  }
}
