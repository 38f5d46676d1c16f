/*
 * Wraps one inflated search-result row and hands out typed references to its twelve child views,
 * so callers reach them through fields instead of repeated id lookups. inflate builds the row from
 * its layout resource and then passes the new tree to bind, and bind can also be called on its own
 * with a view that already exists. bind resolves every child before the constructor runs, so a
 * returned object has all fields set. A layout lacking any listed id throws instead of giving back
 * a partial binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowVideosInSearchBinding {
  /**
   * The row's top view, a LinearLayout, is exposed only through getRoot, and bind casts the view
   * it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final ImageView imgVwBookmark;

  @NonNull
  public final ImageView imgVwLike;

  @NonNull
  public final ImageView imgVwVideo;

  @NonNull
  public final ImageView imgVwViewMore;

  @NonNull
  public final ConstraintLayout layoutMainView;

  @NonNull
  public final LinearLayout lnrLytViewMore;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  @NonNull
  public final CustomFontTextView txtVwViewMore;

  /**
   * The constructor is private, so bind is the only way to build an instance, which keeps every
   * non-null annotation true.
   */
  private RowVideosInSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView imageVwProfile, @NonNull ImageView imgPlayVideo,
      @NonNull ImageView imgVwBookmark, @NonNull ImageView imgVwLike, @NonNull ImageView imgVwVideo,
      @NonNull ImageView imgVwViewMore, @NonNull ConstraintLayout layoutMainView,
      @NonNull LinearLayout lnrLytViewMore, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwTittle,
      @NonNull CustomFontTextView txtVwViewMore) {
    this.rootView = rootView;
    this.imageVwProfile = imageVwProfile;
    this.imgPlayVideo = imgPlayVideo;
    this.imgVwBookmark = imgVwBookmark;
    this.imgVwLike = imgVwLike;
    this.imgVwVideo = imgVwVideo;
    this.imgVwViewMore = imgVwViewMore;
    this.layoutMainView = layoutMainView;
    this.lnrLytViewMore = lnrLytViewMore;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwTittle = txtVwTittle;
    this.txtVwViewMore = txtVwViewMore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideosInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters for the root while leaving attachment
    // to the next step. A null parent only works with attachToParent false, since otherwise
    // addView is called on null.
    View root = inflater.inflate(R.layout.row_videos_in_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideosInSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still holding the id just looked up. Lookups run in a fixed order, so
    // if both imgVw_bookmark and txtVw_viewMore are absent, only imgVw_bookmark is named.
    missingId: {
      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.img_play_video;
      ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = R.id.imgVw_bookmark;
      ImageView imgVwBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBookmark == null) {
        break missingId;
      }

      id = R.id.imgVw_like;
      ImageView imgVwLike = ViewBindings.findChildViewById(rootView, id);
      if (imgVwLike == null) {
        break missingId;
      }

      id = R.id.imgVw_video;
      ImageView imgVwVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwVideo == null) {
        break missingId;
      }

      id = R.id.imgVw_ViewMore;
      ImageView imgVwViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imgVwViewMore == null) {
        break missingId;
      }

      id = R.id.layout_main_view;
      ConstraintLayout layoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainView == null) {
        break missingId;
      }

      id = R.id.lnrLyt_view_more;
      LinearLayout lnrLytViewMore = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytViewMore == null) {
        break missingId;
      }

      id = R.id.txtVw_docEducation;
      CustomFontTextView txtVwDocEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocEducation == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_viewMore;
      CustomFontTextView txtVwViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwViewMore == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout, and any other root type fails here with
      // ClassCastException even when every child was found.
      return new RowVideosInSearchBinding((LinearLayout) rootView, imageVwProfile, imgPlayVideo,
          imgVwBookmark, imgVwLike, imgVwVideo, imgVwViewMore, layoutMainView, lnrLytViewMore,
          txtVwDocEducation, txtVwDocName, txtVwTittle, txtVwViewMore);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing imgVw_like
    // gives a message ending in id/imgVw_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
