/*
 * Holds typed references to the views of the row_feed_survey layout so callers can reach each one
 * without repeated lookups. Callers get an instance from inflate, which creates the layout and
 * hands it to bind, or by calling bind on a view that is already inflated. bind looks up
 * twenty-two descendant views by ID in a fixed order. It builds the instance only when every one
 * is found; otherwise it throws, naming the first ID that failed. All fields are final and set
 * once in the private constructor, so an instance keeps pointing at the same view tree.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;
import com.nex3z.flowlayout.FlowLayout;
import com.shawnlin.numberpicker.NumberPicker;

public final class RowFeedSurveyBinding {
  /**
   * The layout's outermost view is kept private and exposed only through getRoot. bind casts it to
   * FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is a descendant of rootView found by ID in bind. None can be null, because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final EditText editResponse;

  @NonNull
  public final FlowLayout flSurveyAnswers;

  @NonNull
  public final AvatarView imgVw;

  @NonNull
  public final RoundedImage ivSurvey;

  @NonNull
  public final LinearLayout llFlowLayout;

  @NonNull
  public final LinearLayout lnrLytAdditionalInfo;

  @NonNull
  public final LinearLayout lnrLytDatePicker;

  @NonNull
  public final LinearLayout lnrLytIntroOrEnd;

  @NonNull
  public final LinearLayout lnrLytMain;

  @NonNull
  public final LinearLayout lnrLytOptions;

  @NonNull
  public final LinearLayout lnrLytProgress;

  @NonNull
  public final LinearLayout lnrLytSurveyHeader;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final CustomFontTextView tvSurveyQuestion;

  @NonNull
  public final CustomFontTextView tvSurveyTitle;

  @NonNull
  public final CustomFontTextView txtDate;

  @NonNull
  public final CustomFontTextView txtDisclaimer;

  @NonNull
  public final CustomFontTextView txtQuestion;

  @NonNull
  public final CustomFontTextView txtVwAdditionalInfo;

  @NonNull
  public final CustomFontTextView txtVwNext;

  @NonNull
  public final CustomFontTextView txtVwOptionType;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The references are stored as given, with no further checks.
   */
  private RowFeedSurveyBinding(@NonNull FrameLayout rootView, @NonNull EditText editResponse,
      @NonNull FlowLayout flSurveyAnswers, @NonNull AvatarView imgVw,
      @NonNull RoundedImage ivSurvey, @NonNull LinearLayout llFlowLayout,
      @NonNull LinearLayout lnrLytAdditionalInfo, @NonNull LinearLayout lnrLytDatePicker,
      @NonNull LinearLayout lnrLytIntroOrEnd, @NonNull LinearLayout lnrLytMain,
      @NonNull LinearLayout lnrLytOptions, @NonNull LinearLayout lnrLytProgress,
      @NonNull LinearLayout lnrLytSurveyHeader, @NonNull NumberPicker numberPicker,
      @NonNull CustomFontTextView tvSurveyQuestion, @NonNull CustomFontTextView tvSurveyTitle,
      @NonNull CustomFontTextView txtDate, @NonNull CustomFontTextView txtDisclaimer,
      @NonNull CustomFontTextView txtQuestion, @NonNull CustomFontTextView txtVwAdditionalInfo,
      @NonNull CustomFontTextView txtVwNext, @NonNull CustomFontTextView txtVwOptionType,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.editResponse = editResponse;
    this.flSurveyAnswers = flSurveyAnswers;
    this.imgVw = imgVw;
    this.ivSurvey = ivSurvey;
    this.llFlowLayout = llFlowLayout;
    this.lnrLytAdditionalInfo = lnrLytAdditionalInfo;
    this.lnrLytDatePicker = lnrLytDatePicker;
    this.lnrLytIntroOrEnd = lnrLytIntroOrEnd;
    this.lnrLytMain = lnrLytMain;
    this.lnrLytOptions = lnrLytOptions;
    this.lnrLytProgress = lnrLytProgress;
    this.lnrLytSurveyHeader = lnrLytSurveyHeader;
    this.numberPicker = numberPicker;
    this.tvSurveyQuestion = tvSurveyQuestion;
    this.tvSurveyTitle = tvSurveyTitle;
    this.txtDate = txtDate;
    this.txtDisclaimer = txtDisclaimer;
    this.txtQuestion = txtQuestion;
    this.txtVwAdditionalInfo = txtVwAdditionalInfo;
    this.txtVwNext = txtVwNext;
    this.txtVwOptionType = txtVwOptionType;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Returns the same FrameLayout passed to bind. This is the view a caller attaches to a parent
   * itself when attachToParent was false.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree on each call, so every call yields an independent binding. The
   * returned binding is the one bind builds from the new root.
   */
  @NonNull
  public static RowFeedSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // rather than the new view when it attaches. Passing parent still lets the layout's root take
    // layout params from it.
    View root = inflater.inflate(R.layout.row_feed_survey, parent, false);
    if (attachToParent) {
      // Attaches the new view itself, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind does all the ID checks, so an inflated layout that lacks a view throws here rather than
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Each ID is stored in id before its lookup. When a lookup returns null and the labeled block is
   * left early, id still holds the ID that failed. Only the first missing view is reported; later
   * ones are never looked up.
   */
  @NonNull
  public static RowFeedSurveyBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the error path below. Finishing the block always
    // returns, so reaching the code after it means a lookup failed.
    missingId: {
      id = R.id.edit_response;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no match exists or when rootView is not a ViewGroup.
      EditText editResponse = ViewBindings.findChildViewById(rootView, id);
      if (editResponse == null) {
        break missingId;
      }

      id = R.id.flSurveyAnswers;
      FlowLayout flSurveyAnswers = ViewBindings.findChildViewById(rootView, id);
      if (flSurveyAnswers == null) {
        break missingId;
      }

      id = R.id.imgVw;
      AvatarView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.ivSurvey;
      RoundedImage ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.llFlowLayout;
      LinearLayout llFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFlowLayout == null) {
        break missingId;
      }

      id = R.id.lnrLyt_additionalInfo;
      LinearLayout lnrLytAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.lnrLyt_date_picker;
      LinearLayout lnrLytDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytDatePicker == null) {
        break missingId;
      }

      id = R.id.lnrLyt_intro_or_end;
      LinearLayout lnrLytIntroOrEnd = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytIntroOrEnd == null) {
        break missingId;
      }

      id = R.id.lnrLyt_main;
      LinearLayout lnrLytMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytMain == null) {
        break missingId;
      }

      id = R.id.lnrLyt_options;
      LinearLayout lnrLytOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOptions == null) {
        break missingId;
      }

      id = R.id.lnrLyt_progress;
      LinearLayout lnrLytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProgress == null) {
        break missingId;
      }

      id = R.id.lnrLyt_survey_header;
      LinearLayout lnrLytSurveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSurveyHeader == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tvSurveyQuestion;
      CustomFontTextView tvSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }

      id = R.id.tvSurveyTitle;
      CustomFontTextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      CustomFontTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer;
      CustomFontTextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_question;
      CustomFontTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtVw_additionalInfo;
      CustomFontTextView txtVwAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.txtVw_next;
      CustomFontTextView txtVwNext = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNext == null) {
        break missingId;
      }

      id = R.id.txtVw_option_type;
      CustomFontTextView txtVwOptionType = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOptionType == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. rootView is stored directly rather than
      // looked up, because it is not one of its own descendants.
      return new RowFeedSurveyBinding((FrameLayout) rootView, editResponse, flSurveyAnswers, imgVw,
          ivSurvey, llFlowLayout, lnrLytAdditionalInfo, lnrLytDatePicker, lnrLytIntroOrEnd,
          lnrLytMain, lnrLytOptions, lnrLytProgress, lnrLytSurveyHeader, numberPicker,
          tvSurveyQuestion, tvSurveyTitle, txtDate, txtDisclaimer, txtQuestion,
          txtVwAdditionalInfo, txtVwNext, txtVwOptionType, txtVwTitle);
    }
    // Example: if every view up to imgVw is found but ivSurvey is missing, id is R.id.ivSurvey
    // here. getResourceName then yields a name of the form package:id/ivSurvey, and the message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so no partly filled instance is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
