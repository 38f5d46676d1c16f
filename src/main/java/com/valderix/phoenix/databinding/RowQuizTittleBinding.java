/*
 * Binds the row_quiz_tittle layout, which has a LinearLayout root and two required text views, a
 * question number and a title. inflate builds the tree and passes it to bind. bind checks the
 * number first, then the title, and throws on the first one missing, so the holder is never built
 * with a null view.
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

public final class RowQuizTittleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwQuestionNumber;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private RowQuizTittleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwQuestionNumber, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.txtVwQuestionNumber = txtVwQuestionNumber;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_quiz_tittle, parent, false);
    // A true attachToParent with a null parent fails at addView, because parent is not checked
    // first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizTittleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the number is looked up before the title, so a layout missing both reports
      // txtVw_question_number.
      id = R.id.txtVw_question_number;
      CustomFontTextView txtVwQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuestionNumber == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and both children are guaranteed non-null
      // by the checks above.
      return new RowQuizTittleBinding((LinearLayout) rootView, txtVwQuestionNumber, txtVwTitle);
    }
    // getResourceName turns the failing numeric ID into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
