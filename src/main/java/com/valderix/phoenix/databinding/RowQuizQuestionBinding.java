/*
 * Binds the row_quiz_question layout, which has a LinearLayout root and two required text views,
 * one for the question text and one for its number. inflate builds and optionally attaches the
 * tree, then calls bind. bind resolves both children in order and builds the holder only if both
 * are present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowQuizQuestionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwQuestion;

  @NonNull
  public final CustomFontTextView txtVwQuestionNumber;

  private RowQuizQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwQuestion,
      @NonNull CustomFontTextView txtVwQuestionNumber) {
    this.rootView = rootView;
    this.txtVwQuestion = txtVwQuestion;
    this.txtVwQuestionNumber = txtVwQuestionNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_quiz_question, parent, false);
    // When attachToParent is true, a null parent causes a NullPointerException at addView. It does
    // not produce the missing-view message.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The question text is checked before the number, so a layout missing both reports
      // txtVw_question.
      id = R.id.txtVw_question;
      CustomFontTextView txtVwQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuestion == null) {
        break missingId;
      }

      id = R.id.txtVw_question_number;
      CustomFontTextView txtVwQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuestionNumber == null) {
        break missingId;
      }

      // This line is reached only with both views found. The root must be a LinearLayout or the
      // cast throws.
      return new RowQuizQuestionBinding((LinearLayout) rootView, txtVwQuestion, txtVwQuestionNumber);
    }
    // id holds whichever lookup failed last, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
