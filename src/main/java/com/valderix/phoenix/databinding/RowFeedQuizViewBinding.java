/*
 * Keeps one reference to each required child of a single inflated row_feed_quiz_view layout, so
 * code filling in a quiz row can reach its title, body, sub-text, avatar, card, CTA, topic,
 * media-play image and the thank, share, consult, bookmark and report controls directly. inflate
 * builds the tree and passes it to bind. bind can also take a tree the caller already holds, and
 * it checks nineteen children before it calls the private constructor. The references are final
 * and point into the one tree given to bind, so reusing an instance for another row means reusing
 * that same tree.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowFeedQuizViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is one child resolved by bind. Code using an instance may treat all of them
   * as non-null, because bind builds nothing unless every lookup succeeded.
   */
  @NonNull
  public final CustomFontTextView btnCta;

  @NonNull
  public final CardView cardVwHealthFeed;

  @NonNull
  public final AvatarView imageVwProfile;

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
  public final CustomFontTextView txtVwSubText;

  @NonNull
  public final CustomFontTextView txtVwThank;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private, so bind is the only way in. It stores the nineteen children and the root exactly as
   * bind passes them, in the same order as the parameter list.
   */
  private RowFeedQuizViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnCta, @NonNull CardView cardVwHealthFeed,
      @NonNull AvatarView imageVwProfile, @NonNull ImageView imgVwBookmark,
      @NonNull ImageView imgVwMediaPlay, @NonNull ImageView imgVwReportIssue,
      @NonNull ImageView imgVwThank, @NonNull ImageView imgVwTopic,
      @NonNull LinearLayout lnrLytConsult, @NonNull LinearLayout lnrLytShare,
      @NonNull LinearLayout lnrLytThank, @NonNull CustomFontTextView txtVwBody,
      @NonNull CustomFontTextView txtVwConsult, @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocName, @NonNull CustomFontTextView txtVwFeedType,
      @NonNull CustomFontTextView txtVwSubText, @NonNull CustomFontTextView txtVwThank,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.cardVwHealthFeed = cardVwHealthFeed;
    this.imageVwProfile = imageVwProfile;
    this.imgVwBookmark = imgVwBookmark;
    this.imgVwMediaPlay = imgVwMediaPlay;
    this.imgVwReportIssue = imgVwReportIssue;
    this.imgVwThank = imgVwThank;
    this.imgVwTopic = imgVwTopic;
    this.lnrLytConsult = lnrLytConsult;
    this.lnrLytShare = lnrLytShare;
    this.lnrLytThank = lnrLytThank;
    this.txtVwBody = txtVwBody;
    this.txtVwConsult = txtVwConsult;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwFeedType = txtVwFeedType;
    this.txtVwSubText = txtVwSubText;
    this.txtVwThank = txtVwThank;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedQuizViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the attach flag is false. This keeps the returned
    // root the layout's own root, and a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_feed_quiz_view, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent set to true with a null
      // parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after any addView, so the required-view check applies to both creation paths.
    return bind(root);
  }

  @NonNull
  public static RowFeedQuizViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Because id is updated
    // just before each lookup, it names the failing view. For example, if txtVw_docName is
    // missing, the lookups from btn_cta to txtVw_docEducation have passed, id is
    // R.id.txtVw_docName, and the last four are not tried.
    missingId: {
      id = R.id.btn_cta;
      // The generic lookup returns the view cast to the local's type, so an id that points to an
      // incompatible class throws ClassCastException here instead of reaching the null check.
      CustomFontTextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.cardVw_healthFeed;
      CardView cardVwHealthFeed = ViewBindings.findChildViewById(rootView, id);
      if (cardVwHealthFeed == null) {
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

      id = R.id.txtVw_subText;
      CustomFontTextView txtVwSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubText == null) {
        break missingId;
      }

      id = R.id.txtVw_thank;
      CustomFontTextView txtVwThank = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThank == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new RowFeedQuizViewBinding((ConstraintLayout) rootView, btnCta, cardVwHealthFeed,
          imageVwProfile, imgVwBookmark, imgVwMediaPlay, imgVwReportIssue, imgVwThank, imgVwTopic,
          lnrLytConsult, lnrLytShare, lnrLytThank, txtVwBody, txtVwConsult, txtVwDocEducation,
          txtVwDocName, txtVwFeedType, txtVwSubText, txtVwThank, txtVwTitle);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the failure
    // message identifies the missing child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException that carries that name, and no instance exists for a
    // layout that lacks any required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
