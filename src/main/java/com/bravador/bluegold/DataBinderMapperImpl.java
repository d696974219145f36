/*
 * Resolves a layout resource id, together with the view inflated from it, to the binding class for
 * that layout, and maps root-view tags back to layout resource ids. A static SparseIntArray turns
 * each R.layout id into a local number from 1 to 17. getDataBinder switches on that number and
 * checks the root's tag before it constructs the binding, while getLayoutId reads a separate
 * tag-to-layout HashMap. The two tables and the switch must be kept in step by hand, so adding a
 * layout needs a new constant, a lookup entry, a switch case and a tag entry. Layouts missing from
 * the tables fall through to null or 0.
 */
package com.bravador.bluegold;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravador.bluegold.databinding.ActivityAuthBindingImpl;
import com.bravador.bluegold.databinding.ActivityMainBindingImpl;
import com.bravador.bluegold.databinding.DailogPlayVideoBindingImpl;
import com.bravador.bluegold.databinding.FragmentCameraGalleryBottomsheetBindingImpl;
import com.bravador.bluegold.databinding.FragmentChangePasswordBottomSheetBindingImpl;
import com.bravador.bluegold.databinding.FragmentConfirmPasswordBindingImpl;
import com.bravador.bluegold.databinding.FragmentConfirmReservationBindingImpl;
import com.bravador.bluegold.databinding.FragmentForgetPasswordBindingImpl;
import com.bravador.bluegold.databinding.FragmentLoginBindingImpl;
import com.bravador.bluegold.databinding.FragmentSendVerificationCodeBindingImpl;
import com.bravador.bluegold.databinding.FragmentSignUpBindingImpl;
import com.bravador.bluegold.databinding.FragmentSplashBindingImpl;
import com.bravador.bluegold.databinding.ItemServiceLayoutBindingImpl;
import com.bravador.bluegold.databinding.ViewCurrentUserMessageListItemBindingImpl;
import com.bravador.bluegold.databinding.ViewImageCardBindingImpl;
import com.bravador.bluegold.databinding.ViewOtherUserMessageListItemBindingImpl;
import com.bravador.bluegold.databinding.ViewServiceSliderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout to its hand-written binding. Written in the shape the
 * data-binding compiler would generate, since this build does not run it. Each layout's root
 * carries the tag "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DAILOGPLAYVIDEO = 3;

  private static final int LAYOUT_FRAGMENTCAMERAGALLERYBOTTOMSHEET = 4;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDBOTTOMSHEET = 5;

  private static final int LAYOUT_FRAGMENTCONFIRMPASSWORD = 6;

  private static final int LAYOUT_FRAGMENTCONFIRMRESERVATION = 7;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  private static final int LAYOUT_FRAGMENTSENDVERIFICATIONCODE = 10;

  private static final int LAYOUT_FRAGMENTSIGNUP = 11;

  private static final int LAYOUT_FRAGMENTSPLASH = 12;

  private static final int LAYOUT_ITEMSERVICELAYOUT = 13;

  private static final int LAYOUT_VIEWCURRENTUSERMESSAGELISTITEM = 14;

  private static final int LAYOUT_VIEWIMAGECARD = 15;

  private static final int LAYOUT_VIEWOTHERUSERMESSAGELISTITEM = 16;

  private static final int LAYOUT_VIEWSERVICESLIDERLAYOUT = 17;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values. Its initial capacity
   * matches the 17 entries the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource id must appear once, since a second put for the same key would overwrite the
    // earlier local number. A layout left out here makes getDataBinder return null for it even if
    // it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.dailog_play_video, LAYOUT_DAILOGPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_camera_gallery_bottomsheet, LAYOUT_FRAGMENTCAMERAGALLERYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_change_password_bottom_sheet, LAYOUT_FRAGMENTCHANGEPASSWORDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_confirm_password, LAYOUT_FRAGMENTCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_confirm_reservation, LAYOUT_FRAGMENTCONFIRMRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_send_verification_code, LAYOUT_FRAGMENTSENDVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.item_service_layout, LAYOUT_ITEMSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.view_current_user_message_list_item, LAYOUT_VIEWCURRENTUSERMESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.view_image_card, LAYOUT_VIEWIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.view_other_user_message_list_item, LAYOUT_VIEWOTHERUSERMESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravador.bluegold.R.layout.view_service_slider_layout, LAYOUT_VIEWSERVICESLIDERLAYOUT);
  }

  /**
   * Builds the binding for a single-root view. For example, layoutId R.layout.fragment_login looks
   * up 9, so the tag must equal "layout/fragment_login_0" and a FragmentLoginBindingImpl wrapping
   * view is returned. The same layoutId with tag "layout/fragment_splash_0" throws an
   * IllegalArgumentException naming fragment_login. A layoutId missing from the table returns null
   * without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Holds the local number, 1 to 17, or 0 when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout still
      // yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a RuntimeException, before any case
        // is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // equals is called on the literal rather than on the tag, so a tag of another type, such
          // as an Integer, fails the check instead of causing a ClassCastException.
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGPLAYVIDEO: {
          if ("layout/dailog_play_video_0".equals(tag)) {
            return new DailogPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAGALLERYBOTTOMSHEET: {
          if ("layout/fragment_camera_gallery_bottomsheet_0".equals(tag)) {
            return new FragmentCameraGalleryBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_gallery_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORDBOTTOMSHEET: {
          if ("layout/fragment_change_password_bottom_sheet_0".equals(tag)) {
            return new FragmentChangePasswordBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPASSWORD: {
          if ("layout/fragment_confirm_password_0".equals(tag)) {
            return new FragmentConfirmPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMRESERVATION: {
          if ("layout/fragment_confirm_reservation_0".equals(tag)) {
            return new FragmentConfirmReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDVERIFICATIONCODE: {
          if ("layout/fragment_send_verification_code_0".equals(tag)) {
            return new FragmentSendVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICELAYOUT: {
          if ("layout/item_service_layout_0".equals(tag)) {
            return new ItemServiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCURRENTUSERMESSAGELISTITEM: {
          if ("layout/view_current_user_message_list_item_0".equals(tag)) {
            return new ViewCurrentUserMessageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_current_user_message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGECARD: {
          if ("layout/view_image_card_0".equals(tag)) {
            return new ViewImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOTHERUSERMESSAGELISTITEM: {
          if ("layout/view_other_user_message_list_item_0".equals(tag)) {
            return new ViewOtherUserMessageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_other_user_message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSERVICESLIDERLAYOUT: {
          if ("layout/view_service_slider_layout_0".equals(tag)) {
            return new ViewServiceSliderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_service_slider_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every number
    // from 1 to 17 has a case that returns or throws.
    return null;
  }

  /**
   * No layout here has a merge root, so no binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Inverts the tag check in getDataBinder, so "layout/fragment_login_0" gives
   * R.layout.fragment_login. A null or unrecognised tag gives 0 and never null, because the
   * Integer from the map is unboxed only after the null test.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Only id 0 ("_all") is registered, so any other id gets
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call. The list holds the mapper from the data-binding
   * library's baseAdapters package, reported as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on the first use of convertBrIdToString rather
   * than when the outer class loads, by Java's class initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key must match the literal tested in getDataBinder exactly, and each value must be the
   * R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps for the same layout. Like InnerBrLookup, this
   * table is initialised on its first use, here in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_auth_0", com.bravador.bluegold.R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", com.bravador.bluegold.R.layout.activity_main);
      sKeys.put("layout/dailog_play_video_0", com.bravador.bluegold.R.layout.dailog_play_video);
      sKeys.put("layout/fragment_camera_gallery_bottomsheet_0", com.bravador.bluegold.R.layout.fragment_camera_gallery_bottomsheet);
      sKeys.put("layout/fragment_change_password_bottom_sheet_0", com.bravador.bluegold.R.layout.fragment_change_password_bottom_sheet);
      sKeys.put("layout/fragment_confirm_password_0", com.bravador.bluegold.R.layout.fragment_confirm_password);
      sKeys.put("layout/fragment_confirm_reservation_0", com.bravador.bluegold.R.layout.fragment_confirm_reservation);
      sKeys.put("layout/fragment_forget_password_0", com.bravador.bluegold.R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_login_0", com.bravador.bluegold.R.layout.fragment_login);
      sKeys.put("layout/fragment_send_verification_code_0", com.bravador.bluegold.R.layout.fragment_send_verification_code);
      sKeys.put("layout/fragment_sign_up_0", com.bravador.bluegold.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_splash_0", com.bravador.bluegold.R.layout.fragment_splash);
      sKeys.put("layout/item_service_layout_0", com.bravador.bluegold.R.layout.item_service_layout);
      sKeys.put("layout/view_current_user_message_list_item_0", com.bravador.bluegold.R.layout.view_current_user_message_list_item);
      sKeys.put("layout/view_image_card_0", com.bravador.bluegold.R.layout.view_image_card);
      sKeys.put("layout/view_other_user_message_list_item_0", com.bravador.bluegold.R.layout.view_other_user_message_list_item);
      sKeys.put("layout/view_service_slider_layout_0", com.bravador.bluegold.R.layout.view_service_slider_layout);
    }
  }
}
