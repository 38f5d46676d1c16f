/*
 * Connects an AskQuestionActivity's view fields and click handlers to the views of an inflated
 * layout, and later detaches them. The constructor finds each view by resource id under source,
 * requires it to exist, casts it to the field's type and stores it on target. Three of these views
 * also get debounced click listeners that call showAttachPhotoOption, hideKeyBoard and
 * askButtonTapped on the target. Those three views are kept in fields so unbind can remove their
 * listeners; unbind then nulls every field it set, and the binding cannot be used again.
 */
package com.valderix.core.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.control.BasicInfoLayout;
import com.valderix.core.control.HorizontalListView;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;

public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  /**
   * Activity whose fields this binding writes; set in the constructor and cleared by unbind, which
   * treats null here as already unbound.
   */
  protected T target;

  /**
   * Holds the attach-file button so unbind can clear its click listener.
   */
  private View view2131755242;

  /**
   * Holds the main layout view so unbind can clear its click listener.
   */
  private View view2131755233;

  /**
   * Holds the ask button so unbind can clear its click listener.
   */
  private View view2131755254;

  /**
   * Lookups run in the order shown. If a required view is missing or has the wrong class, the
   * ButterKnife helpers throw using the quoted description, and the fields after it stay unset.
   */
  public AskQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lnrLyt_aditionalInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_aditionalInfo, "field 'lnrLyt_aditionalInfo'", AdditionalInfoLayout.class);
    target.lnrLyt_basicInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_basicInfo, "field 'lnrLyt_basicInfo'", BasicInfoLayout.class);
    // Looked up as a plain View first and then cast, because the same view also needs a listener
    // attached below.
    View view = Utils.findRequiredView(source, R.id.btn_attachFile, "field 'btn_attachFile' and method 'showAttachPhotoOption'");
    target.btn_attachFile = Utils.castView(view, R.id.btn_attachFile, "field 'btn_attachFile'", Button.class);
    view2131755242 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap runs
    // showAttachPhotoOption only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAttachPhotoOption();
      }
    });
    target.relLyt_minimalDoc = Utils.findRequiredViewAsType(source, R.id.relLyt_minimalDoc, "field 'relLyt_minimalDoc'", DoctorMinimalRowLayout.class);
    target.lnrLyt_clinicImages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinicImages, "field 'lnrLyt_clinicImages'", LinearLayout.class);
    target.lnrLyt_privateAndSecure = Utils.findRequiredViewAsType(source, R.id.lnrLyt_privateAndSecure, "field 'lnrLyt_privateAndSecure'", LinearLayout.class);
    // The reused view variable now points at the main layout, and tapping its background hides the
    // keyboard.
    view = Utils.findRequiredView(source, R.id.lnrLyt_main, "field 'lnrLyt_main' and method 'hideKeyBoard'");
    target.lnrLyt_main = Utils.castView(view, R.id.lnrLyt_main, "field 'lnrLyt_main'", LinearLayout.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyBoard();
      }
    });
    target.txtVw_disclaimer = Utils.findRequiredViewAsType(source, R.id.txtVw_disclaimer, "field 'txtVw_disclaimer'", CustomFontTextView.class);
    target.txtVw_describeQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_describeQuestion, "field 'txtVw_describeQuestion'", CustomFontTextView.class);
    target.txtvw_header = Utils.findRequiredViewAsType(source, R.id.txtvw_header, "field 'txtvw_header'", CustomFontTextView.class);
    target.lnrLyt_docDetail = Utils.findRequiredViewAsType(source, R.id.lnrLyt_docDetail, "field 'lnrLyt_docDetail'", LinearLayout.class);
    target.progBar_askQuestion = Utils.findRequiredViewAsType(source, R.id.progBar_askQuestion, "field 'progBar_askQuestion'", ProgressBar.class);
    // Looked up without a type check, so any view class is accepted for this id.
    target.divider_attachment = Utils.findRequiredView(source, R.id.divider_attachment, "field 'divider_attachment'");
    target.txtVw_attachHelpText = Utils.findRequiredViewAsType(source, R.id.txtVw_attachHelpText, "field 'txtVw_attachHelpText'", CustomFontTextView.class);
    target.txtVw_otherDetail = Utils.findRequiredViewAsType(source, R.id.txtVw_otherDetail, "field 'txtVw_otherDetail'", CustomFontTextView.class);
    target.lnrLyt_attachedFiles = Utils.findRequiredViewAsType(source, R.id.lnrLyt_attachedFiles, "field 'lnrLyt_attachedFiles'", LinearLayout.class);
    target.edtTxt_question = Utils.findRequiredViewAsType(source, R.id.edtTxt_question, "field 'edtTxt_question'", EditText.class);
    target.scrollVw_askQuestion = Utils.findRequiredViewAsType(source, R.id.scrollVw_askQuestion, "field 'scrollVw_askQuestion'", ScrollView.class);
    target.txtVw_medHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_medHeader, "field 'txtVw_medHeader'", CustomFontTextView.class);
    target.txtVw_questionCharCount = Utils.findRequiredViewAsType(source, R.id.txtVw_questionCharCount, "field 'txtVw_questionCharCount'", CustomFontTextView.class);
    target.lstVW_personPicker = Utils.findRequiredViewAsType(source, R.id.lstVW_personPicker, "field 'lstVW_personPicker'", HorizontalListView.class);
    // Ask button: a tap is forwarded to askButtonTapped on the target.
    view = Utils.findRequiredView(source, R.id.btn_question, "field 'btn_question' and method 'askButtonTapped'");
    target.btn_question = Utils.castView(view, R.id.btn_question, "field 'btn_question'", Button.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askButtonTapped();
      }
    });
    target.radioGroup_medicine = Utils.findRequiredViewAsType(source, R.id.radioGroup_medicine, "field 'radioGroup_medicine'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the check and the clearing use one reference; a second
    // unbind call throws because the field is null after the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lnrLyt_aditionalInfo = null;
    target.lnrLyt_basicInfo = null;
    target.btn_attachFile = null;
    target.relLyt_minimalDoc = null;
    target.lnrLyt_clinicImages = null;
    target.lnrLyt_privateAndSecure = null;
    target.lnrLyt_main = null;
    target.txtVw_disclaimer = null;
    target.txtVw_describeQuestion = null;
    target.txtvw_header = null;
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

    // Listeners are removed from the views themselves, because a view that outlives this binding
    // would otherwise keep its anonymous listener, and through it the target, reachable.
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
