/*
 * Wraps one inflated row_feed_tips_qna layout and exposes its ConstraintLayout root and each
 * required child as a typed, non-null public field. A caller either calls inflate, which builds
 * the view tree and then passes it to bind, or calls bind directly on a tree it already has. bind
 * looks up every child by id in a fixed order and builds the object only when all of them are
 * present, so no field of an existing instance is null. The instance holds nothing beyond these
 * references and never reassigns them after construction.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * Instances can only be obtained through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class RowFeedTipsQnaBinding {
  /**
   * Reached through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so callers read them directly but
   * cannot replace a view.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgVwBookmark;

  @NonNull
  public final ImageView imgVwMediaPlay;

  @NonNull
  public final ImageView imgVwReportIssue;

  @NonNull
  public final ImageView imgVwThank;

  @NonNull
  public final ImageView imgVwTopic;

  @NonNull
  public final LinearLayout lnrLytConsult;

  @NonNull
  public final LinearLayout lnrLytShare;

  @NonNull
  public final LinearLayout lnrLytThank;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final CustomFontTextView txtVwBody;

  @NonNull
  public final CustomFontTextView txtVwConsult;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwFeedType;

  @NonNull
  public final CustomFontTextView txtVwThank;

  @NonNull
  public final CustomFontTextView txtVwThankCount;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View view;

  @NonNull
  public final View vwDivider;

  /**
   * Only stores its arguments, which bind has already checked for null. Many parameters share a
   * type, so the parameter order must match the argument order at the call in bind; a swap would
   * still compile.
   */
  private RowFeedTipsQnaBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView exoplayer,
      @NonNull AvatarView imageVwProfile, @NonNull ImageView imgMute, @NonNull ImageView imgVwBookmark,
      @NonNull ImageView imgVwMediaPlay, @NonNull ImageView imgVwReportIssue,
      @NonNull ImageView imgVwThank, @NonNull ImageView imgVwTopic, @NonNull LinearLayout lnrLytConsult,
      @NonNull LinearLayout lnrLytShare, @NonNull LinearLayout lnrLytThank,
      @NonNull ProgressBar progBar, @NonNull CustomFontTextView txtVwBody,
      @NonNull CustomFontTextView txtVwConsult, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwFeedType,
      @NonNull CustomFontTextView txtVwThank, @NonNull CustomFontTextView txtVwThankCount,
      @NonNull CustomFontTextView txtVwTitle, @NonNull FrameLayout videoContainer,
      @NonNull View view, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.imageVwProfile = imageVwProfile;
    this.imgMute = imgMute;
    this.imgVwBookmark = imgVwBookmark;
    this.imgVwMediaPlay = imgVwMediaPlay;
    this.imgVwReportIssue = imgVwReportIssue;
    this.imgVwThank = imgVwThank;
    this.imgVwTopic = imgVwTopic;
    this.lnrLytConsult = lnrLytConsult;
    this.lnrLytShare = lnrLytShare;
    this.lnrLytThank = lnrLytThank;
    this.progBar = progBar;
    this.txtVwBody = txtVwBody;
    this.txtVwConsult = txtVwConsult;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwFeedType = txtVwFeedType;
    this.txtVwThank = txtVwThank;
    this.txtVwThankCount = txtVwThankCount;
    this.txtVwTitle = txtVwTitle;
    this.videoContainer = videoContainer;
    this.view = view;
    this.vwDivider = vwDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null.
   */
  @NonNull
  public static RowFeedTipsQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return the parent
    // instead of the new row; passing parent still lets the root's layout parameters be built for
    // the parent's type.
    View root = inflater.inflate(R.layout.row_feed_tips_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any other bind call, so a layout lacking a
    // required id fails here too.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException after every
   * lookup has passed. Lookups search the root's children, not the root itself.
   */
  @NonNull
  public static RowFeedTipsQnaBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    // Checks run in field order, so when several ids are missing only the earliest is reported: if
    // both txtVw_title and vw_divider are absent, the message names txtVw_title.
    missingId: {
      // id is assigned before each lookup, not after, so at any break it holds exactly the id that
      // was not found.
      id = R.id.exoplayer;
      // A missing id gives null rather than an exception, which the null checks rely on; a view
      // with the right id but a different class fails with ClassCastException at this assignment
      // instead.
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgVw_bookmark;
      ImageView imgVwBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBookmark == null) {
        break missingId;
      }

      id = R.id.imgVw_mediaPlay;
      ImageView imgVwMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVwMediaPlay == null) {
        break missingId;
      }

      id = R.id.imgVw_reportIssue;
      ImageView imgVwReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgVwReportIssue == null) {
        break missingId;
      }

      id = R.id.imgVw_thank;
      ImageView imgVwThank = ViewBindings.findChildViewById(rootView, id);
      if (imgVwThank == null) {
        break missingId;
      }

      id = R.id.imgVw_topic;
      ImageView imgVwTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTopic == null) {
        break missingId;
      }

      id = R.id.lnrLyt_consult;
      LinearLayout lnrLytConsult = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytConsult == null) {
        break missingId;
      }

      id = R.id.lnrLyt_share;
      LinearLayout lnrLytShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytShare == null) {
        break missingId;
      }

      id = R.id.lnrLyt_thank;
      LinearLayout lnrLytThank = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytThank == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.txtVw_body;
      CustomFontTextView txtVwBody = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBody == null) {
        break missingId;
      }

      id = R.id.txtVw_consult;
      CustomFontTextView txtVwConsult = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConsult == null) {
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

      id = R.id.txtVw_feedType;
      CustomFontTextView txtVwFeedType = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFeedType == null) {
        break missingId;
      }

      id = R.id.txtVw_thank;
      CustomFontTextView txtVwThank = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThank == null) {
        break missingId;
      }

      id = R.id.txtVw_thankCount;
      CustomFontTextView txtVwThankCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThankCount == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; this root cast is what requires a
      // ConstraintLayout.
      return new RowFeedTipsQnaBinding((ConstraintLayout) rootView, exoplayer, imageVwProfile,
          imgMute, imgVwBookmark, imgVwMediaPlay, imgVwReportIssue, imgVwThank, imgVwTopic,
          lnrLytConsult, lnrLytShare, lnrLytThank, progBar, txtVwBody, txtVwConsult,
          txtVwDocEducation, txtVwDocName, txtVwFeedType, txtVwThank, txtVwThankCount, txtVwTitle,
          videoContainer, view, vwDivider);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.valderix.phoenix:id/exoplayer when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it leaves inflate or bind without any declared throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
