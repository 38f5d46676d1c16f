/*
 * Binds the twenty-two views of a FeedSurveyHolder from one item view: a question card, a survey
 * header, answer containers, and input controls (a number picker, a text field and a date row).
 * Only the next text view gets a click listener, which forwards debounced taps to the holder's
 * onNextButtonClick. unbind nulls every bound field and then detaches that one listener. It may
 * run only once, and the holder's view fields are null afterwards.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;
import com.nex3z.flowlayout.FlowLayout;
import com.shawnlin.numberpicker.NumberPicker;

public class FeedSurveyHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already gone.
   */
  private FeedSurveyHolder target;

  /**
   * Tracked separately because unbind nulls target.txtVwNext before it removes the listener.
   */
  private View txtVwNextClickView;

  public FeedSurveyHolder_ViewBinding(final FeedSurveyHolder target, View source) {
    this.target = target;

    // Used only for the next view, which must be both cast into a field and given a listener.
    View view;
    target.imgVw = Utils.findRequiredViewAsType(source, R.id.imgVw, "field 'imgVw'", AvatarView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", CustomFontTextView.class);
    target.txtVwAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_additionalInfo, "field 'txtVwAdditionalInfo'", CustomFontTextView.class);
    target.lnrLytOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_options, "field 'lnrLytOptions'", LinearLayout.class);
    target.lnrLytProgress = Utils.findRequiredViewAsType(source, R.id.lnrLyt_progress, "field 'lnrLytProgress'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onNextButtonClick'");
    target.txtVwNext = Utils.castView(view, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
    txtVwNextClickView = view;
    // Debounced, so rapid repeat taps on next are dropped instead of each one calling
    // onNextButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    // Every lookup in this group is required, so every layout inflated for this holder must
    // contain each of these ids, or construction throws.
    target.ivSurvey = Utils.findRequiredViewAsType(source, R.id.ivSurvey, "field 'ivSurvey'", RoundedImage.class);
    target.tvSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tvSurveyTitle, "field 'tvSurveyTitle'", CustomFontTextView.class);
    target.tvSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.tvSurveyQuestion, "field 'tvSurveyQuestion'", CustomFontTextView.class);
    target.flSurveyAnswers = Utils.findRequiredViewAsType(source, R.id.flSurveyAnswers, "field 'flSurveyAnswers'", FlowLayout.class);
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", LinearLayout.class);
    target.lnrLytIntroOrEnd = Utils.findRequiredViewAsType(source, R.id.lnrLyt_intro_or_end, "field 'lnrLytIntroOrEnd'", LinearLayout.class);
    target.lnrLytMain = Utils.findRequiredViewAsType(source, R.id.lnrLyt_main, "field 'lnrLytMain'", LinearLayout.class);
    target.lnrLytAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_additionalInfo, "field 'lnrLytAdditionalInfo'", LinearLayout.class);
    target.txtDisclaimer = Utils.findRequiredViewAsType(source, R.id.txt_disclaimer, "field 'txtDisclaimer'", CustomFontTextView.class);
    target.txtVwOptionType = Utils.findRequiredViewAsType(source, R.id.txtVw_option_type, "field 'txtVwOptionType'", CustomFontTextView.class);
    // NumberPicker here is the imported third-party picker class, not the platform widget, so the
    // view at this id must be of that type.
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    target.editResponse = Utils.findRequiredViewAsType(source, R.id.edit_response, "field 'editResponse'", EditText.class);
    target.lnrLytDatePicker = Utils.findRequiredViewAsType(source, R.id.lnrLyt_date_picker, "field 'lnrLytDatePicker'", LinearLayout.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", CustomFontTextView.class);
    target.lnrLytSurveyHeader = Utils.findRequiredViewAsType(source, R.id.lnrLyt_survey_header, "field 'lnrLytSurveyHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedSurveyHolder target = this.target;
    // A repeated unbind reaches this check with null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVw = null;
    target.txtVwTitle = null;
    target.txtQuestion = null;
    target.txtVwAdditionalInfo = null;
    target.lnrLytOptions = null;
    target.lnrLytProgress = null;
    target.txtVwNext = null;
    target.ivSurvey = null;
    target.tvSurveyTitle = null;
    target.tvSurveyQuestion = null;
    target.flSurveyAnswers = null;
    target.llFlowLayout = null;
    target.lnrLytIntroOrEnd = null;
    target.lnrLytMain = null;
    target.lnrLytAdditionalInfo = null;
    target.txtDisclaimer = null;
    target.txtVwOptionType = null;
    target.numberPicker = null;
    target.editResponse = null;
    target.lnrLytDatePicker = null;
    target.txt_date = null;
    target.lnrLytSurveyHeader = null;

    // The anonymous listener captured target, so clearing it stops the view from holding on to the
    // holder after unbinding.
    txtVwNextClickView.setOnClickListener(null);
    txtVwNextClickView = null;
  }
}
