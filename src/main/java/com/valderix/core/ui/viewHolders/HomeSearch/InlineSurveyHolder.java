/*
 * Declares the survey card holder's views as @BindView fields, which
 * InlineSurveyHolder_ViewBinding fills by id. A nested ViewHolder has one answer radio button,
 * which is filled by its own binding class.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.nex3z.flowlayout.FlowLayout;

public class InlineSurveyHolder extends BaseHomeSearchHolder {
    @BindView(R.id.ivSurvey)
    ImageView ivSurvey;
    @BindView(R.id.tvSurveyQuestion)
    CustomFontTextView tvSurveyQuestion;
    @BindView(R.id.tvSurveyTitle)
    CustomFontTextView tvSurveyTitle;
    @BindView(R.id.flSurveyAnswers)
    FlowLayout flSurveyAnswers;
    @BindView(R.id.llParentSurvey)
    LinearLayout llParentSurvey;
    @BindView(R.id.llFlowLayout)
    LinearLayout llFlowLayout;

    protected InlineSurveyHolder() {
        super(null);
    }

    /**
     * Extends nothing and holds only one answer button, which
     * InlineSurveyHolder$ViewHolder_ViewBinding binds separately from the outer holder.
     */
    static class ViewHolder {
        @BindView(R.id.rbSurveyAnswer)
        AppCompatRadioButton rbSurveyAnswer;
    }
}
