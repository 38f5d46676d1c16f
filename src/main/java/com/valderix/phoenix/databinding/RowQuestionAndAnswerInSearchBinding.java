/*
 * Wraps the views of the row_question_and_answer_in_search layout in one object, so callers reach
 * each child through a typed field instead of repeated lookups. Callers can use inflate, which
 * builds the view tree and passes it to bind, or they can call bind directly on a tree they
 * already hold. bind looks up the nine required children in a fixed order and builds the holder
 * only once all nine are found, so a returned instance never holds a null field.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * The constructor is private, so an instance can only come from bind, and every view it holds has
 * already been found there.
 */
public final class RowQuestionAndAnswerInSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView imageVwProfile;

  @NonNull
  public final ImageView imgVwBookmark;

  @NonNull
  public final ImageView imgVwLike;

  @NonNull
  public final LinearLayout lnrLytReadMore;

  @NonNull
  public final CustomFontTextView txtVwAnswer;

  @NonNull
  public final CustomFontTextView txtVwAnswerCount;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwQuestion;

  private RowQuestionAndAnswerInSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView imageVwProfile, @NonNull ImageView imgVwBookmark,
      @NonNull ImageView imgVwLike, @NonNull LinearLayout lnrLytReadMore,
      @NonNull CustomFontTextView txtVwAnswer, @NonNull CustomFontTextView txtVwAnswerCount,
      @NonNull CustomFontTextView txtVwDocEducation, @NonNull CustomFontTextView txtVwDocName,
      @NonNull CustomFontTextView txtVwQuestion) {
    this.rootView = rootView;
    this.imageVwProfile = imageVwProfile;
    this.imgVwBookmark = imgVwBookmark;
    this.imgVwLike = imgVwLike;
    this.lnrLytReadMore = lnrLytReadMore;
    this.txtVwAnswer = txtVwAnswer;
    this.txtVwAnswerCount = txtVwAnswerCount;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocName = txtVwDocName;
    this.txtVwQuestion = txtVwQuestion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionAndAnswerInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attachToRoot set to false, so the parent can
    // supply layout parameters for the root's layout attributes without adding the root yet.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.row_question_and_answer_in_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionAndAnswerInSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. A null result breaks out and
    // leaves id holding the ID that was just tried. For example, if imgVw_like is absent, id still
    // holds R.id.imgVw_like, the lookups from lnrLyt_read_more onward never run, and the exception
    // names imgVw_like.
    missingId: {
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

      id = R.id.imgVw_like;
      ImageView imgVwLike = ViewBindings.findChildViewById(rootView, id);
      if (imgVwLike == null) {
        break missingId;
      }

      id = R.id.lnrLyt_read_more;
      LinearLayout lnrLytReadMore = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytReadMore == null) {
        break missingId;
      }

      id = R.id.txtVw_answer;
      CustomFontTextView txtVwAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAnswer == null) {
        break missingId;
      }

      id = R.id.txtVw_answer_count;
      CustomFontTextView txtVwAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAnswerCount == null) {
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

      id = R.id.txtVw_question;
      CustomFontTextView txtVwQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuestion == null) {
        break missingId;
      }

      // This line runs only after all nine lookups succeed. The cast to LinearLayout means a tree
      // whose root has another type fails here with a ClassCastException.
      return new RowQuestionAndAnswerInSearchBinding((LinearLayout) rootView, imageVwProfile,
          imgVwBookmark, imgVwLike, lnrLytReadMore, txtVwAnswer, txtVwAnswerCount,
          txtVwDocEducation, txtVwDocName, txtVwQuestion);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
