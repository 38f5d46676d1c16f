/*
 * Binds the views of the AskQuestionActivity layout to its fields and gives three of them their
 * own click handlers. The attach button calls showAttachPhotoOption, a click on the main layout
 * calls hideKeyBoard, and the question button calls askButtonTapped. Each required lookup throws
 * when the id is missing or the view has another type, so construction stops at the first failure.
 * unbind nulls all twenty-one fields, then removes the three listeners through views saved here,
 * and it may run only once.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.control.BasicInfoLayout;
import com.valderix.core.control.HorizontalListView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.phoenix.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  private AskQuestionActivity target;

  /**
   * The three views with listeners, kept for unbind, which clears the activity's own fields for
   * them before removing the listeners.
   */
  private View btnAttachFileClickView;
  private View lnrLytMainClickView;
  private View btnQuestionClickView;

  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.lnrLyt_aditionalInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_aditionalInfo, "field 'lnrLyt_aditionalInfo'", AdditionalInfoLayout.class);
    target.lnrLyt_basicInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_basicInfo, "field 'lnrLyt_basicInfo'", BasicInfoLayout.class);
    // All three handlers here take no argument, so none of them has to work out which view was
    // clicked.
    view = Utils.findRequiredView(source, R.id.btn_attachFile, "field 'btn_attachFile' and method 'showAttachPhotoOption'");
    target.btn_attachFile = Utils.castView(view, R.id.btn_attachFile, "field 'btn_attachFile'", Button.class);
    btnAttachFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAttachPhotoOption();
      }
    });
    target.relLyt_minimalDoc = Utils.findRequiredViewAsType(source, R.id.relLyt_minimalDoc, "field 'relLyt_minimalDoc'", DoctorMinimalRowLayout.class);
    target.lnrLyt_clinicImages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinicImages, "field 'lnrLyt_clinicImages'", LinearLayout.class);
    // A click on the main layout itself calls hideKeyBoard.
    view = Utils.findRequiredView(source, R.id.lnrLyt_main, "field 'lnrLyt_main' and method 'hideKeyBoard'");
    target.lnrLyt_main = Utils.castView(view, R.id.lnrLyt_main, "field 'lnrLyt_main'", LinearLayout.class);
    lnrLytMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideKeyBoard();
      }
    });
    target.txtVw_disclaimer = Utils.findRequiredViewAsType(source, R.id.txtVw_disclaimer, "field 'txtVw_disclaimer'", CustomFontTextView.class);
    target.txtVw_describeQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_describeQuestion, "field 'txtVw_describeQuestion'", CustomFontTextView.class);
    target.lnrLyt_docDetail = Utils.findRequiredViewAsType(source, R.id.lnrLyt_docDetail, "field 'lnrLyt_docDetail'", LinearLayout.class);
    target.progBar_askQuestion = Utils.findRequiredViewAsType(source, R.id.progBar_askQuestion, "field 'progBar_askQuestion'", ProgressBar.class);
    // The attachment divider is bound as a plain View with no cast, so a view of any type with
    // that id is accepted.
    target.divider_attachment = Utils.findRequiredView(source, R.id.divider_attachment, "field 'divider_attachment'");
    target.txtVw_attachHelpText = Utils.findRequiredViewAsType(source, R.id.txtVw_attachHelpText, "field 'txtVw_attachHelpText'", CustomFontTextView.class);
    target.txtVw_otherDetail = Utils.findRequiredViewAsType(source, R.id.txtVw_otherDetail, "field 'txtVw_otherDetail'", CustomFontTextView.class);
    target.lnrLyt_attachedFiles = Utils.findRequiredViewAsType(source, R.id.lnrLyt_attachedFiles, "field 'lnrLyt_attachedFiles'", LinearLayout.class);
    target.edtTxt_question = Utils.findRequiredViewAsType(source, R.id.edtTxt_question, "field 'edtTxt_question'", EditText.class);
    target.scrollVw_askQuestion = Utils.findRequiredViewAsType(source, R.id.scrollVw_askQuestion, "field 'scrollVw_askQuestion'", NestedScrollView.class);
    target.txtVw_medHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_medHeader, "field 'txtVw_medHeader'", CustomFontTextView.class);
    target.txtVw_questionCharCount = Utils.findRequiredViewAsType(source, R.id.txtVw_questionCharCount, "field 'txtVw_questionCharCount'", CustomFontTextView.class);
    target.lstVW_personPicker = Utils.findRequiredViewAsType(source, R.id.lstVW_personPicker, "field 'lstVW_personPicker'", HorizontalListView.class);
    // Debounced like the others, so a second tap before the main thread re-enables clicks does not
    // call askButtonTapped again.
    view = Utils.findRequiredView(source, R.id.btn_question, "field 'btn_question' and method 'askButtonTapped'");
    target.btn_question = Utils.castView(view, R.id.btn_question, "field 'btn_question'", Button.class);
    btnQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.askButtonTapped();
      }
    });
    // The medicine radio group gets no listener from this binding.
    target.radioGroup_medicine = Utils.findRequiredViewAsType(source, R.id.radioGroup_medicine, "field 'radioGroup_medicine'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AskQuestionActivity target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnrLyt_aditionalInfo = null;
    target.lnrLyt_basicInfo = null;
    target.btn_attachFile = null;
    target.relLyt_minimalDoc = null;
    target.lnrLyt_clinicImages = null;
    target.lnrLyt_main = null;
    target.txtVw_disclaimer = null;
    target.txtVw_describeQuestion = null;
    target.lnrLyt_docDetail = null;
    target.progBar_askQuestion = null;
    target.divider_attachment = null;
    target.txtVw_attachHelpText = null;
    target.txtVw_otherDetail = null;
    target.lnrLyt_attachedFiles = null;
    target.edtTxt_question = null;
    target.scrollVw_askQuestion = null;
    target.txtVw_medHeader = null;
    target.txtVw_questionCharCount = null;
    target.lstVW_personPicker = null;
    target.btn_question = null;
    target.radioGroup_medicine = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through the final target parameter.
    btnAttachFileClickView.setOnClickListener(null);
    btnAttachFileClickView = null;
    lnrLytMainClickView.setOnClickListener(null);
    lnrLytMainClickView = null;
    btnQuestionClickView.setOnClickListener(null);
    btnQuestionClickView = null;
  }
}
