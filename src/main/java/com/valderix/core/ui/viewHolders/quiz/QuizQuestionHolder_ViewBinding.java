/*
 * Binds a QuizQuestionHolder's question-number and question text views by resource id, and unbind
 * nulls both fields. Unbind must follow construction exactly once.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class QuizQuestionHolder_ViewBinding implements Unbinder {
  private QuizQuestionHolder target;

  public QuizQuestionHolder_ViewBinding(QuizQuestionHolder target, View source) {
    this.target = target;

    target.txtVwQuestionNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_question_number, "field 'txtVwQuestionNumber'", CustomFontTextView.class);
    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuizQuestionHolder target = this.target;
    // Throwing here turns a double unbind into an error, where it would otherwise be silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwQuestionNumber = null;
    target.txtVwQuestion = null;
  }
}
