/*
 * Binds a survey answer row: inflate builds it from R.layout.item_feed_survey_answer, and bind
 * requires both a CheckBox and a RadioButton below a LinearLayout root. Both controls are bound
 * for every row; this class sets no visibility, checked state or listener on either.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class ItemFeedSurveyAnswerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSurveyOptions;

  @NonNull
  public final RadioButton radioSurveyOption;

  private ItemFeedSurveyAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSurveyOptions, @NonNull RadioButton radioSurveyOption) {
    this.rootView = rootView;
    this.checkboxSurveyOptions = checkboxSurveyOptions;
    this.radioSurveyOption = radioSurveyOption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_feed_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedSurveyAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_survey_options;
      CheckBox checkboxSurveyOptions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSurveyOptions == null) {
        break missingId;
      }

      id = R.id.radio_survey_option;
      RadioButton radioSurveyOption = ViewBindings.findChildViewById(rootView, id);
      if (radioSurveyOption == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only once
      // both controls are found.
      return new ItemFeedSurveyAnswerBinding((LinearLayout) rootView, checkboxSurveyOptions,
          radioSurveyOption);
    }
    // If the checkbox is absent, the radio button is never looked up, so the message names
    // checkbox_survey_options alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
