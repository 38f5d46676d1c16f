/*
 * Binds a header view tree with a LinearLayout root, exposing its notification frame, logo, search
 * and other icons, location row and three text views as fields. There is no inflate method, so
 * callers must pass an already-created view to bind. bind looks up eight children in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The root is kept
 * privately and reachable from outside only as layoutHomeScreenHeader.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class LayoutHomeScreenHeaderBinding {
  /**
   * Holds the same LinearLayout that layoutHomeScreenHeader exposes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmLytNotifications;

  @NonNull
  public final ImageView imgVwLogoHome;

  @NonNull
  public final ImageView imgVwSearch;

  @NonNull
  public final ImageView imgVwSwan;

  /**
   * Filled with the root view itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout layoutHomeScreenHeader;

  @NonNull
  public final LinearLayout relLytLocation;

  @NonNull
  public final CustomFontTextView txtVwLocationName;

  @NonNull
  public final CustomFontTextView txtVwNotificationCount;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private LayoutHomeScreenHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmLytNotifications, @NonNull ImageView imgVwLogoHome,
      @NonNull ImageView imgVwSearch, @NonNull ImageView imgVwSwan,
      @NonNull LinearLayout layoutHomeScreenHeader, @NonNull LinearLayout relLytLocation,
      @NonNull CustomFontTextView txtVwLocationName,
      @NonNull CustomFontTextView txtVwNotificationCount, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.frmLytNotifications = frmLytNotifications;
    this.imgVwLogoHome = imgVwLogoHome;
    this.imgVwSearch = imgVwSearch;
    this.imgVwSwan = imgVwSwan;
    this.layoutHomeScreenHeader = layoutHomeScreenHeader;
    this.relLytLocation = relLytLocation;
    this.txtVwLocationName = txtVwLocationName;
    this.txtVwNotificationCount = txtVwNotificationCount;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * rootView must be a LinearLayout that contains every listed ID somewhere below it. The lookups
   * run in the order shown, and no instance is built unless all of them succeed.
   */
  @NonNull
  public static LayoutHomeScreenHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The break carries id out of the block unchanged. For example, if imgVw_search is missing,
    // the message names imgVw_search, and imgVw_swan and the four lookups after the cast are never
    // tried.
    missingId: {
      id = R.id.frmLyt_notifications;
      FrameLayout frmLytNotifications = ViewBindings.findChildViewById(rootView, id);
      if (frmLytNotifications == null) {
        break missingId;
      }

      id = R.id.imgVw_logo_home;
      ImageView imgVwLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (imgVwLogoHome == null) {
        break missingId;
      }

      id = R.id.imgVw_search;
      ImageView imgVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSearch == null) {
        break missingId;
      }

      id = R.id.imgVw_swan;
      ImageView imgVwSwan = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSwan == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. Because it follows the first
      // four lookups, a missing icon is reported before a wrong root type.
      LinearLayout layoutHomeScreenHeader = (LinearLayout) rootView;

      id = R.id.relLyt_location;
      LinearLayout relLytLocation = ViewBindings.findChildViewById(rootView, id);
      if (relLytLocation == null) {
        break missingId;
      }

      id = R.id.txtVw_locationName;
      CustomFontTextView txtVwLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLocationName == null) {
        break missingId;
      }

      id = R.id.txtVw_notificationCount;
      CustomFontTextView txtVwNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views. The root is cast again for the
      // private rootView field.
      return new LayoutHomeScreenHeaderBinding((LinearLayout) rootView, frmLytNotifications,
          imgVwLogoHome, imgVwSearch, imgVwSwan, layoutHomeScreenHeader, relLytLocation,
          txtVwLocationName, txtVwNotificationCount, txtVwTitle);
    }
    // Resolves the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
