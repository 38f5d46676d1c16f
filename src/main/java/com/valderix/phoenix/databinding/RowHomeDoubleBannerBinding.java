/*
 * Binds a two-banner row whose LinearLayout root holds a left and a right side, each with a
 * FrameLayout container, an ImageView and a text view. bind checks all six children (both
 * containers first, then both images, then both names) and constructs the binding only when all
 * six are found. inflate creates the row and delegates to bind, so a layout missing any part of
 * either side fails with a NullPointerException naming that id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowHomeDoubleBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in left and right sets of container, image and name, and each one is found
   * independently by its own id.
   */
  @NonNull
  public final FrameLayout frmLytBannerLeft;

  @NonNull
  public final FrameLayout frmLytBannerRight;

  @NonNull
  public final ImageView imgVwBannerLeft;

  @NonNull
  public final ImageView imgVwBannerRight;

  @NonNull
  public final CustomFontTextView txtVwNameLeft;

  @NonNull
  public final CustomFontTextView txtVwNameRight;

  private RowHomeDoubleBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmLytBannerLeft, @NonNull FrameLayout frmLytBannerRight,
      @NonNull ImageView imgVwBannerLeft, @NonNull ImageView imgVwBannerRight,
      @NonNull CustomFontTextView txtVwNameLeft, @NonNull CustomFontTextView txtVwNameRight) {
    this.rootView = rootView;
    this.frmLytBannerLeft = frmLytBannerLeft;
    this.frmLytBannerRight = frmLytBannerRight;
    this.imgVwBannerLeft = imgVwBannerLeft;
    this.imgVwBannerRight = imgVwBannerRight;
    this.txtVwNameLeft = txtVwNameLeft;
    this.txtVwNameRight = txtVwNameRight;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeDoubleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachment follows only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_home_double_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeDoubleBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run containers, then images, then names. For example, a layout lacking both
    // imgVw_banner_right and txtVw_name_left reports imgVw_banner_right, because images are
    // checked before names.
    missingId: {
      id = R.id.frmLyt_banner_left;
      FrameLayout frmLytBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (frmLytBannerLeft == null) {
        break missingId;
      }

      id = R.id.frmLyt_banner_right;
      FrameLayout frmLytBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (frmLytBannerRight == null) {
        break missingId;
      }

      id = R.id.imgVw_banner_left;
      ImageView imgVwBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBannerLeft == null) {
        break missingId;
      }

      id = R.id.imgVw_banner_right;
      ImageView imgVwBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBannerRight == null) {
        break missingId;
      }

      id = R.id.txtVw_name_left;
      CustomFontTextView txtVwNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNameLeft == null) {
        break missingId;
      }

      id = R.id.txtVw_name_right;
      CustomFontTextView txtVwNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNameRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when all six children were found.
      return new RowHomeDoubleBannerBinding((LinearLayout) rootView, frmLytBannerLeft,
          frmLytBannerRight, imgVwBannerLeft, imgVwBannerRight, txtVwNameLeft, txtVwNameRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
