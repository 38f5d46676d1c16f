/*
 * Binds the intro/end answer holder's radio button field to its view when constructed, and clears
 * that field on unbind so the holder stops referencing the view.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class FeedSurveyHolder$IntoOrEndViewHolder_ViewBinding implements Unbinder {
    private FeedSurveyHolder.IntoOrEndViewHolder target;

    public FeedSurveyHolder$IntoOrEndViewHolder_ViewBinding(FeedSurveyHolder.IntoOrEndViewHolder target, View source) {
        this.target = target;

        // Finds the view by id within the inflated item; the description string names the field if
        // the view is missing or of the wrong type.
        target.rbSurveyAnswer = Utils.findRequiredViewAsType(source, R.id.rbSurveyAnswer, "field 'rbSurveyAnswer'", AppCompatRadioButton.class);
    }

    public void unbind() {
        FeedSurveyHolder.IntoOrEndViewHolder target = this.target;
        // A second unbind call fails here because the first one nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rbSurveyAnswer = null;
        }
    }
}
