/*
 * Fills the six view fields of InlineSurveyHolder by id from the source view: the survey image,
 * question, title, answer flow layout and two linear layouts. No click listeners are attached, so
 * unbind only nulls these fields. Like the other bindings, unbind depends on target still being
 * set and throws IllegalStateException on a second call.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.nex3z.flowlayout.FlowLayout;

public class InlineSurveyHolder_ViewBinding implements Unbinder {
  private InlineSurveyHolder target;

  public InlineSurveyHolder_ViewBinding(InlineSurveyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view cannot be cast to the listed type, so
    // the constructor either binds all six fields or fails.
    target.ivSurvey = Utils.findRequiredViewAsType(source, R.id.ivSurvey, "field 'ivSurvey'", ImageView.class);
    target.tvSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.tvSurveyQuestion, "field 'tvSurveyQuestion'", CustomFontTextView.class);
    target.tvSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tvSurveyTitle, "field 'tvSurveyTitle'", CustomFontTextView.class);
    // The cast expects the nex3z FlowLayout class, so any other container at flSurveyAnswers makes
    // binding throw.
    target.flSurveyAnswers = Utils.findRequiredViewAsType(source, R.id.flSurveyAnswers, "field 'flSurveyAnswers'", FlowLayout.class);
    target.llParentSurvey = Utils.findRequiredViewAsType(source, R.id.llParentSurvey, "field 'llParentSurvey'", LinearLayout.class);
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InlineSurveyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSurvey = null;
    target.tvSurveyQuestion = null;
    target.tvSurveyTitle = null;
    target.flSurveyAnswers = null;
    target.llParentSurvey = null;
    target.llFlowLayout = null;
  }
}
