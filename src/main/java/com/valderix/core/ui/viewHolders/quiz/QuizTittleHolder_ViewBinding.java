/*
 * Binds a QuizTittleHolder's title and question-number text views by resource id, and unbind
 * releases both fields. The layout must contain both ids.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class QuizTittleHolder_ViewBinding implements Unbinder {
  private QuizTittleHolder target;

  public QuizTittleHolder_ViewBinding(QuizTittleHolder target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwQuestionNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_question_number, "field 'txtVwQuestionNumber'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuizTittleHolder target = this.target;
    // The holder reference is nulled first, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwQuestionNumber = null;
  }
}
