/*
 * Gives callers typed access to a bottom sheet layout with a camera row, a gallery row and a
 * title, through the same inflate and bind factories as the other bindings here. The
 * non-deprecated factories supply the default binding component and forward, so the layout id is
 * written only in the two inflateInternal calls and the one bind call.
 */
package com.bravador.bluegold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.R;

/**
 * Binding for R.layout.fragment_camera_gallery_bottomsheet. It exposes the camera row, the
 * gallery row and the title. The fields are final, so a new inflation needs a new binding.
 */
public abstract class FragmentCameraGalleryBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liCamera;

  @NonNull
  public final LinearLayout liGallery;

  @NonNull
  public final TextView tvBottomSheetTitle;

  /**
   * liCamera and liGallery share a type, so a subclass that passes them in the wrong order still
   * compiles but swaps the two rows; keep the argument order matching the parameter names.
   */
  protected FragmentCameraGalleryBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liCamera, LinearLayout liGallery,
      TextView tvBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liCamera = liCamera;
    this.liGallery = liGallery;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
  }

  @NonNull
  public static FragmentCameraGalleryBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraGalleryBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraGalleryBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_camera_gallery_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraGalleryBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraGalleryBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself, and layout_ attributes on the layout's root element are dropped because no parent
    // generates layout parameters.
    return ViewDataBinding.<FragmentCameraGalleryBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_camera_gallery_bottomsheet, null, false, component);
  }

  public static FragmentCameraGalleryBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraGalleryBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike the inflate factories, bind reuses views that were already inflated.
    return (FragmentCameraGalleryBottomsheetBinding)bind(component, view, R.layout.fragment_camera_gallery_bottomsheet);
  }
}
