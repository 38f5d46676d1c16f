/*
 * Gives typed, final references to the views of the layout inflated from
 * R.layout.activity_ask_question, so callers reach each control without repeated lookups. A caller
 * either inflates through one of the inflate overloads, both of which end in bind, or passes an
 * already inflated root straight to bind. bind resolves twenty-five child ids in a fixed order and
 * wraps one of those children in a nested RowDocClinicImagesExpBinding. Only after every lookup
 * has succeeded does it call the private constructor, so an instance exists only for a complete
 * layout. The references are never reassigned, and the binding keeps no other state.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.control.BasicInfoLayout;
import com.valderix.core.control.HorizontalListView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.databinding.RowDocClinicImagesExpBinding;
import com.valderix.phoenix.R;

public final class ActivityAskQuestionBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout only after every child lookup has passed, so a missing child is reported before a
   * root of the wrong type would raise ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAttachFile;

  @NonNull
  public final Button btnQuestion;

  @NonNull
  public final View dividerAttachment;

  @NonNull
  public final EditText edtTxtQuestion;

  @NonNull
  public final AdditionalInfoLayout lnrLytAditionalInfo;

  @NonNull
  public final LinearLayout lnrLytAttachedFiles;

  @NonNull
  public final BasicInfoLayout lnrLytBasicInfo;

  @NonNull
  public final LinearLayout lnrLytDocDetail;

  @NonNull
  public final LinearLayout lnrLytMain;

  @NonNull
  public final HorizontalListView lstVWPersonPicker;

  @NonNull
  public final ProgressBar progBarAskQuestion;

  @NonNull
  public final AppCompatRadioButton radioBtnAllopathy;

  @NonNull
  public final AppCompatRadioButton radioBtnAyurveda;

  @NonNull
  public final AppCompatRadioButton radioBtnHomeopathy;

  @NonNull
  public final AppCompatRadioButton radioBtnNoPref;

  @NonNull
  public final RadioGroup radioGroupMedicine;

  /**
   * Unlike the other fields, this holds a nested binding, not a view.
   * RowDocClinicImagesExpBinding.bind builds it from the child with id row_doc_clinic_layout, and
   * the children of that child are reached through this object's own members.
   */
  @NonNull
  public final RowDocClinicImagesExpBinding rowDocClinicLayout;

  @NonNull
  public final NestedScrollView scrollVwAskQuestion;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtVwAttachHelpText;

  @NonNull
  public final CustomFontTextView txtVwDescribeQuestion;

  @NonNull
  public final CustomFontTextView txtVwDisclaimer;

  @NonNull
  public final CustomFontTextView txtVwMedHeader;

  @NonNull
  public final CustomFontTextView txtVwPrivacy;

  @NonNull
  public final CustomFontTextView txtVwQuestionCharCount;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private ActivityAskQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttachFile,
      @NonNull Button btnQuestion, @NonNull View dividerAttachment,
      @NonNull EditText edtTxtQuestion, @NonNull AdditionalInfoLayout lnrLytAditionalInfo,
      @NonNull LinearLayout lnrLytAttachedFiles, @NonNull BasicInfoLayout lnrLytBasicInfo,
      @NonNull LinearLayout lnrLytDocDetail, @NonNull LinearLayout lnrLytMain,
      @NonNull HorizontalListView lstVWPersonPicker, @NonNull ProgressBar progBarAskQuestion,
      @NonNull AppCompatRadioButton radioBtnAllopathy, @NonNull AppCompatRadioButton radioBtnAyurveda,
      @NonNull AppCompatRadioButton radioBtnHomeopathy, @NonNull AppCompatRadioButton radioBtnNoPref,
      @NonNull RadioGroup radioGroupMedicine, @NonNull RowDocClinicImagesExpBinding rowDocClinicLayout,
      @NonNull NestedScrollView scrollVwAskQuestion, @NonNull TextView textViewNoInternet,
      @NonNull CustomFontTextView txtVwAttachHelpText,
      @NonNull CustomFontTextView txtVwDescribeQuestion,
      @NonNull CustomFontTextView txtVwDisclaimer, @NonNull CustomFontTextView txtVwMedHeader,
      @NonNull CustomFontTextView txtVwPrivacy,
      @NonNull CustomFontTextView txtVwQuestionCharCount) {
    this.rootView = rootView;
    this.btnAttachFile = btnAttachFile;
    this.btnQuestion = btnQuestion;
    this.dividerAttachment = dividerAttachment;
    this.edtTxtQuestion = edtTxtQuestion;
    this.lnrLytAditionalInfo = lnrLytAditionalInfo;
    this.lnrLytAttachedFiles = lnrLytAttachedFiles;
    this.lnrLytBasicInfo = lnrLytBasicInfo;
    this.lnrLytDocDetail = lnrLytDocDetail;
    this.lnrLytMain = lnrLytMain;
    this.lstVWPersonPicker = lstVWPersonPicker;
    this.progBarAskQuestion = progBarAskQuestion;
    this.radioBtnAllopathy = radioBtnAllopathy;
    this.radioBtnAyurveda = radioBtnAyurveda;
    this.radioBtnHomeopathy = radioBtnHomeopathy;
    this.radioBtnNoPref = radioBtnNoPref;
    this.radioGroupMedicine = radioGroupMedicine;
    this.rowDocClinicLayout = rowDocClinicLayout;
    this.scrollVwAskQuestion = scrollVwAskQuestion;
    this.textViewNoInternet = textViewNoInternet;
    this.txtVwAttachHelpText = txtVwAttachHelpText;
    this.txtVwDescribeQuestion = txtVwDescribeQuestion;
    this.txtVwDisclaimer = txtVwDisclaimer;
    this.txtVwMedHeader = txtVwMedHeader;
    this.txtVwPrivacy = txtVwPrivacy;
    this.txtVwQuestionCharCount = txtVwQuestionCharCount;
  }

  /**
   * Returns the same view that was passed to bind; every child field lies beneath it, so this is
   * the view a caller attaches to a window or parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build the root's layout params from that parent, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is absent and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, provided that root is a LinearLayout
   * containing all twenty-five ids; the lookups search below rootView, so the root's own id is
   * never checked.
   */
  @NonNull
  public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below, which reports its resource name.
    int id;
    // id is declared outside the labeled block so that its last assigned value, the id that
    // failed, survives the break and reaches getResourceName.
    missingId: {
      id = R.id.btn_attachFile;
      Button btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.btn_question;
      Button btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.divider_attachment;
      View dividerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (dividerAttachment == null) {
        break missingId;
      }

      id = R.id.edtTxt_question;
      EditText edtTxtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtQuestion == null) {
        break missingId;
      }

      id = R.id.lnrLyt_aditionalInfo;
      AdditionalInfoLayout lnrLytAditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAditionalInfo == null) {
        break missingId;
      }

      id = R.id.lnrLyt_attachedFiles;
      LinearLayout lnrLytAttachedFiles = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAttachedFiles == null) {
        break missingId;
      }

      id = R.id.lnrLyt_basicInfo;
      BasicInfoLayout lnrLytBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytBasicInfo == null) {
        break missingId;
      }

      id = R.id.lnrLyt_docDetail;
      LinearLayout lnrLytDocDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytDocDetail == null) {
        break missingId;
      }

      id = R.id.lnrLyt_main;
      LinearLayout lnrLytMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytMain == null) {
        break missingId;
      }

      id = R.id.lstVW_personPicker;
      HorizontalListView lstVWPersonPicker = ViewBindings.findChildViewById(rootView, id);
      if (lstVWPersonPicker == null) {
        break missingId;
      }

      id = R.id.progBar_askQuestion;
      ProgressBar progBarAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (progBarAskQuestion == null) {
        break missingId;
      }

      id = R.id.radioBtn_allopathy;
      AppCompatRadioButton radioBtnAllopathy = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAllopathy == null) {
        break missingId;
      }

      id = R.id.radioBtn_ayurveda;
      AppCompatRadioButton radioBtnAyurveda = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAyurveda == null) {
        break missingId;
      }

      // For example, if radioBtn_homeopathy is absent, the first thirteen lookups succeed, id is
      // left as R.id.radioBtn_homeopathy, and that one name is reported even if later ids are also
      // absent.
      id = R.id.radioBtn_homeopathy;
      AppCompatRadioButton radioBtnHomeopathy = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnHomeopathy == null) {
        break missingId;
      }

      id = R.id.radioBtn_noPref;
      AppCompatRadioButton radioBtnNoPref = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNoPref == null) {
        break missingId;
      }

      id = R.id.radioGroup_medicine;
      RadioGroup radioGroupMedicine = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMedicine == null) {
        break missingId;
      }

      id = R.id.row_doc_clinic_layout;
      // Fetched as a plain View because it is handed to the nested binding's bind instead of being
      // stored directly.
      View rowDocClinicLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowDocClinicLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so it executes before
      // scrollVw_askQuestion and the ids after it are checked.
      RowDocClinicImagesExpBinding binding_rowDocClinicLayout = RowDocClinicImagesExpBinding.bind(rowDocClinicLayout);

      id = R.id.scrollVw_askQuestion;
      NestedScrollView scrollVwAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (scrollVwAskQuestion == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txtVw_attachHelpText;
      CustomFontTextView txtVwAttachHelpText = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAttachHelpText == null) {
        break missingId;
      }

      id = R.id.txtVw_describeQuestion;
      CustomFontTextView txtVwDescribeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescribeQuestion == null) {
        break missingId;
      }

      id = R.id.txtVw_disclaimer;
      CustomFontTextView txtVwDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtVw_medHeader;
      CustomFontTextView txtVwMedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMedHeader == null) {
        break missingId;
      }

      id = R.id.txtVw_privacy;
      CustomFontTextView txtVwPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPrivacy == null) {
        break missingId;
      }

      id = R.id.txtVw_questionCharCount;
      CustomFontTextView txtVwQuestionCharCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuestionCharCount == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root-type cast is the last check
      // made.
      return new ActivityAskQuestionBinding((LinearLayout) rootView, btnAttachFile, btnQuestion,
          dividerAttachment, edtTxtQuestion, lnrLytAditionalInfo, lnrLytAttachedFiles,
          lnrLytBasicInfo, lnrLytDocDetail, lnrLytMain, lstVWPersonPicker, progBarAskQuestion,
          radioBtnAllopathy, radioBtnAyurveda, radioBtnHomeopathy, radioBtnNoPref,
          radioGroupMedicine, binding_rowDocClinicLayout, scrollVwAskQuestion, textViewNoInternet,
          txtVwAttachHelpText, txtVwDescribeQuestion, txtVwDisclaimer, txtVwMedHeader,
          txtVwPrivacy, txtVwQuestionCharCount);
    }
    // getResourceName returns the full package:type/entry form, so the message names the resource,
    // not just its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view; a caller that catches it gets the resource
    // name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
