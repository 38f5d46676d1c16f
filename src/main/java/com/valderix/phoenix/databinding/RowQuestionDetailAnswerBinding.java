/*
 * Binds the row_question_detail_answer layout, whose root is a ConstraintLayout, to thirteen typed
 * child references. These are a profile avatar, a report container, a divider and a set of text
 * views for the body, the author details, the counts and the three rating choices. inflate builds
 * the tree and then delegates to bind. bind resolves each child by ID in declaration order and
 * throws as soon as one is missing, so an instance exists only when the whole layout matched.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * Each field is final and is set once by the private constructor, so the holder is fixed to the
 * views of one inflated row.
 */
public final class RowQuestionDetailAnswerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView customFontTextView;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final LinearLayout lnrLytReport;

  @NonNull
  public final CustomFontTextView txtVwBody;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwPeopleHelped;

  @NonNull
  public final CustomFontTextView txtVwRateNo;

  @NonNull
  public final CustomFontTextView txtVwRateSomewhat;

  @NonNull
  public final CustomFontTextView txtVwRateYes;

  @NonNull
  public final CustomFontTextView txtVwRatingsCount;

  @NonNull
  public final CustomFontTextView txtVwThankCount;

  @NonNull
  public final View viewDiv;

  private RowQuestionDetailAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView customFontTextView, @NonNull AvatarView imageVwProfile,
      @NonNull LinearLayout lnrLytReport, @NonNull CustomFontTextView txtVwBody,
      @NonNull CustomFontTextView txtVwDocEducation, @NonNull CustomFontTextView txtVwDocName,
      @NonNull CustomFontTextView txtVwPeopleHelped, @NonNull CustomFontTextView txtVwRateNo,
      @NonNull CustomFontTextView txtVwRateSomewhat, @NonNull CustomFontTextView txtVwRateYes,
      @NonNull CustomFontTextView txtVwRatingsCount, @NonNull CustomFontTextView txtVwThankCount,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.customFontTextView = customFontTextView;
    this.imageVwProfile = imageVwProfile;
    this.lnrLytReport = lnrLytReport;
    this.txtVwBody = txtVwBody;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwPeopleHelped = txtVwPeopleHelped;
    this.txtVwRateNo = txtVwRateNo;
    this.txtVwRateSomewhat = txtVwRateSomewhat;
    this.txtVwRateYes = txtVwRateYes;
    this.txtVwRatingsCount = txtVwRatingsCount;
    this.txtVwThankCount = txtVwThankCount;
    this.viewDiv = viewDiv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionDetailAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching it gives the root layout parameters taken
    // from parent. If parent is null, the root is inflated without them.
    View root = inflater.inflate(R.layout.row_question_detail_answer, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionDetailAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the throw below it, and id keeps the last
    // ID assigned. For example, if txtVw_rateSomewhat is missing, txtVw_rateNo has already been
    // found, the rateYes, ratingsCount, thankCount and view_div lookups are skipped, and the
    // message names txtVw_rateSomewhat.
    missingId: {
      id = R.id.customFontTextView;
      // findChildViewById is generic, so the declared variable type acts as a cast. A view with
      // this ID but of an unrelated class raises a ClassCastException instead of the missing-view
      // error.
      CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView == null) {
        break missingId;
      }

      id = R.id.imageVw_profile;
      AvatarView imageVwProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfile == null) {
        break missingId;
      }

      id = R.id.lnrLyt_report;
      LinearLayout lnrLytReport = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytReport == null) {
        break missingId;
      }

      id = R.id.txtVw_body;
      CustomFontTextView txtVwBody = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBody == null) {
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

      id = R.id.txtVw_peopleHelped;
      CustomFontTextView txtVwPeopleHelped = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPeopleHelped == null) {
        break missingId;
      }

      id = R.id.txtVw_rateNo;
      CustomFontTextView txtVwRateNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRateNo == null) {
        break missingId;
      }

      id = R.id.txtVw_rateSomewhat;
      CustomFontTextView txtVwRateSomewhat = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRateSomewhat == null) {
        break missingId;
      }

      id = R.id.txtVw_rateYes;
      CustomFontTextView txtVwRateYes = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRateYes == null) {
        break missingId;
      }

      id = R.id.txtVw_ratingsCount;
      CustomFontTextView txtVwRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRatingsCount == null) {
        break missingId;
      }

      id = R.id.txtVw_thankCount;
      CustomFontTextView txtVwThankCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThankCount == null) {
        break missingId;
      }

      id = R.id.view_div;
      // viewDiv is typed as a plain View, so any widget class carrying view_div is accepted.
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type makes this cast throw after all
      // the child lookups have already passed.
      return new RowQuestionDetailAnswerBinding((ConstraintLayout) rootView, customFontTextView,
          imageVwProfile, lnrLytReport, txtVwBody, txtVwDocEducation, txtVwDocName,
          txtVwPeopleHelped, txtVwRateNo, txtVwRateSomewhat, txtVwRateYes, txtVwRatingsCount,
          txtVwThankCount, viewDiv);
    }
    // Only the first missing ID is reported. Fixing the layout can therefore reveal further
    // missing IDs one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
