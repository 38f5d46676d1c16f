/*
 * Binds the question-and-answer search row: a nested header binding, a content LinearLayout, the
 * RecyclerView recyclerVwQna and a plain View named view, under a ConstraintLayout root. inflate
 * creates row_search_question_and_answer and hands the root to bind. bind binds the header through
 * RowSearchHeaderBinding.bind before resolving the other three children, the same path the
 * home-videos row takes with its own last two children.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowSearchQuestionAndAnswerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RowSearchHeaderBinding header;

  @NonNull
  public final LinearLayout lnrLytContent;

  @NonNull
  public final RecyclerView recyclerVwQna;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View view;

  private RowSearchQuestionAndAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowSearchHeaderBinding header, @NonNull LinearLayout lnrLytContent,
      @NonNull RecyclerView recyclerVwQna, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.lnrLytContent = lnrLytContent;
    this.recyclerVwQna = recyclerVwQna;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A header lacking any of its three children throws from this call, naming that child's id;
      // the remaining lookups below are not reached.
      RowSearchHeaderBinding binding_header = RowSearchHeaderBinding.bind(header);

      id = R.id.lnrLyt_content;
      LinearLayout lnrLytContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytContent == null) {
        break missingId;
      }

      id = R.id.recyclerVw_qna;
      RecyclerView recyclerVwQna = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwQna == null) {
        break missingId;
      }

      // The id named view is searched last, so it is reported only when the header, lnrLyt_content
      // and recyclerVw_qna all exist.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowSearchQuestionAndAnswerBinding((ConstraintLayout) rootView, binding_header,
          lnrLytContent, recyclerVwQna, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
