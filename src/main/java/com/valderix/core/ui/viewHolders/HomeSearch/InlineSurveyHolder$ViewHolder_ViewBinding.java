/*
 * Binds the answer radio button of the survey's nested ViewHolder from a source view and stores it
 * on that holder; unbind nulls it and throws on a second call.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class InlineSurveyHolder$ViewHolder_ViewBinding implements Unbinder {
  private InlineSurveyHolder.ViewHolder target;

  public InlineSurveyHolder$ViewHolder_ViewBinding(InlineSurveyHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if rbSurveyAnswer is missing from the source view or is not an AppCompatRadioButton.
    target.rbSurveyAnswer = Utils.findRequiredViewAsType(source, R.id.rbSurveyAnswer, "field 'rbSurveyAnswer'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    InlineSurveyHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSurveyAnswer = null;
  }
}
