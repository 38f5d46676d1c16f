/*
 * Binds row_tips_and_quizes_in_search: a FrameLayout root with twelve required children. These are
 * three layout containers, four ImageView fields, an AvatarView and four CustomFontTextView
 * labels. inflate builds the tree and passes the root to bind. bind checks the children in
 * declaration order and stops at the first one missing, so a layout lacking several children
 * reports only the earliest in that order. The binding keeps no state beyond these final
 * references.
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
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowTipsAndQuizesInSearchBinding {
  /**
   * This is the object bind received, while frmLytImage is found by an id lookup inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frmLytImage;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgVwBookmark;

  @NonNull
  public final ImageView imgVwContent;

  @NonNull
  public final ImageView imgVwLike;

  @NonNull
  public final ImageView imgVwViewMore;

  @NonNull
  public final LinearLayout lnrLytMainView;

  @NonNull
  public final LinearLayout lnrLytViewMore;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwTipTittle;

  @NonNull
  public final CustomFontTextView txtVwViewMore;

  /**
   * Private; instances exist only after bind has found all twelve children.
   */
  private RowTipsAndQuizesInSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frmLytImage, @NonNull AvatarView imageVwProfile,
      @NonNull ImageView imgVwBookmark, @NonNull ImageView imgVwContent,
      @NonNull ImageView imgVwLike, @NonNull ImageView imgVwViewMore,
      @NonNull LinearLayout lnrLytMainView, @NonNull LinearLayout lnrLytViewMore,
      @NonNull CustomFontTextView txtVwDocEducation, @NonNull CustomFontTextView txtVwDocName,
      @NonNull CustomFontTextView txtVwTipTittle, @NonNull CustomFontTextView txtVwViewMore) {
    this.rootView = rootView;
    this.frmLytImage = frmLytImage;
    this.imageVwProfile = imageVwProfile;
    this.imgVwBookmark = imgVwBookmark;
    this.imgVwContent = imgVwContent;
    this.imgVwLike = imgVwLike;
    this.imgVwViewMore = imgVwViewMore;
    this.lnrLytMainView = lnrLytMainView;
    this.lnrLytViewMore = lnrLytViewMore;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwTipTittle = txtVwTipTittle;
    this.txtVwViewMore = txtVwViewMore;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipsAndQuizesInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. A null
    // parent with that flag set fails at addView.
    View root = inflater.inflate(R.layout.row_tips_and_quizes_in_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipsAndQuizesInSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id naming the missing view. For example, if lnrLyt_view_more
    // is absent, the first seven lookups succeed, and the eighth sets id to R.id.lnrLyt_view_more
    // before breaking.
    missingId: {
      id = R.id.frmLyt_image;
      FrameLayout frmLytImage = ViewBindings.findChildViewById(rootView, id);
      if (frmLytImage == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.imgVw_bookmark;
      ImageView imgVwBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBookmark == null) {
        break missingId;
      }

      id = R.id.imgVw_content;
      ImageView imgVwContent = ViewBindings.findChildViewById(rootView, id);
      if (imgVwContent == null) {
        break missingId;
      }

      id = R.id.imgVw_like;
      ImageView imgVwLike = ViewBindings.findChildViewById(rootView, id);
      if (imgVwLike == null) {
        break missingId;
      }

      // The id imgVw_ViewMore differs in case from txtVw_viewMore below. These are separate
      // resource entries, and each lookup must use its exact name.
      id = R.id.imgVw_ViewMore;
      ImageView imgVwViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imgVwViewMore == null) {
        break missingId;
      }

      id = R.id.lnrLyt_main_view;
      // The lookup result is cast to LinearLayout at this assignment, so a view of another type
      // with this id throws ClassCastException instead of breaking.
      LinearLayout lnrLytMainView = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytMainView == null) {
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

      id = R.id.txtVw_tip_tittle;
      CustomFontTextView txtVwTipTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTipTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_viewMore;
      CustomFontTextView txtVwViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwViewMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are resolved.
      return new RowTipsAndQuizesInSearchBinding((FrameLayout) rootView, frmLytImage, imageVwProfile,
          imgVwBookmark, imgVwContent, imgVwLike, imgVwViewMore, lnrLytMainView, lnrLytViewMore,
          txtVwDocEducation, txtVwDocName, txtVwTipTittle, txtVwViewMore);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
