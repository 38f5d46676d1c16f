/*
 * Binds the patient-detail form: header and date-time labels, name, mobile and email inputs with
 * their TextInputLayout wrappers, a gender label, a radio group with three buttons, and a
 * date-of-birth hint and field. Two views get debounced click listeners: the change link calls
 * onChangeClick and the date-of-birth field calls onDateOfBirthClick. Construction on an inflated
 * layout fills every field. A single unbind nulls them all and removes both listeners, so the
 * binding keeps no reference to the fragment.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class EnterPatientDetailFragment_ViewBinding implements Unbinder {
  private EnterPatientDetailFragment target;

  /**
   * Saved reference to the change link so unbind can remove its listener; view7f0a0212 plays the
   * same role for the date-of-birth field.
   */
  private View view7f0a0849;

  private View view7f0a0212;

  /**
   * Every lookup below is required, so a layout missing any listed id makes the constructor throw
   * with a message naming that field. Fields assigned before the failing lookup stay set.
   */
  public EnterPatientDetailFragment_ViewBinding(final EnterPatientDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
    target.txtVwAppointmentDateTime = Utils.findRequiredViewAsType(source, R.id.txtVw_appointmentDateTime, "field 'txtVwAppointmentDateTime'", CustomFontTextView.class);
    // The description names both the field and the handler, so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.txtVw_change, "field 'txtVwChange' and method 'onChangeClick'");
    target.txtVwChange = Utils.castView(view, R.id.txtVw_change, "field 'txtVwChange'", CustomFontTextView.class);
    view7f0a0849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeClick();
      }
    });
    target.edtTxtName = Utils.findRequiredViewAsType(source, R.id.edtTxt_name, "field 'edtTxtName'", EditText.class);
    // Each EditText is bound next to its TextInputLayout wrapper, and each of the two is looked up
    // by its own id.
    target.txtLytName = Utils.findRequiredViewAsType(source, R.id.txtLyt_name, "field 'txtLytName'", TextInputLayout.class);
    target.edtTxtMobile = Utils.findRequiredViewAsType(source, R.id.edtTxt_mobile, "field 'edtTxtMobile'", EditText.class);
    target.txtLytMobile = Utils.findRequiredViewAsType(source, R.id.txtLyt_mobile, "field 'txtLytMobile'", TextInputLayout.class);
    target.edtTxtEmail = Utils.findRequiredViewAsType(source, R.id.edtTxt_email, "field 'edtTxtEmail'", EditText.class);
    target.txtLytEmail = Utils.findRequiredViewAsType(source, R.id.txtLyt_email, "field 'txtLytEmail'", TextInputLayout.class);
    target.txtVwGender = Utils.findRequiredViewAsType(source, R.id.txtVw_gender, "field 'txtVwGender'", CustomFontTextView.class);
    target.rdBtnMale = Utils.findRequiredViewAsType(source, R.id.rdBtn_male, "field 'rdBtnMale'", RadioButton.class);
    target.rdBtnFemale = Utils.findRequiredViewAsType(source, R.id.rdBtn_female, "field 'rdBtnFemale'", RadioButton.class);
    // The third radio button is bound like the male and female ones and belongs to the same set of
    // required ids.
    target.rdBtnDummy = Utils.findRequiredViewAsType(source, R.id.rdBtn_dummy, "field 'rdBtnDummy'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txtVwHintDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtVw_hintDateOfBirth, "field 'txtVwHintDateOfBirth'", CustomFontTextView.class);
    // Bound as a CustomFontTextView, not an EditText. Taps reach onDateOfBirthClick through the
    // same kind of debounced listener as the change link.
    view = Utils.findRequiredView(source, R.id.editText_dateOfBirth, "field 'editTextDateOfBirth' and method 'onDateOfBirthClick'");
    target.editTextDateOfBirth = Utils.castView(view, R.id.editText_dateOfBirth, "field 'editTextDateOfBirth'", CustomFontTextView.class);
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthClick();
      }
    });
  }

  @Override
  public void unbind() {
    EnterPatientDetailFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHeader = null;
    target.txtVwAppointmentDateTime = null;
    target.txtVwChange = null;
    target.edtTxtName = null;
    target.txtLytName = null;
    target.edtTxtMobile = null;
    target.txtLytMobile = null;
    target.edtTxtEmail = null;
    target.txtLytEmail = null;
    target.txtVwGender = null;
    target.rdBtnMale = null;
    target.rdBtnFemale = null;
    target.rdBtnDummy = null;
    target.radioGroup = null;
    target.txtVwHintDateOfBirth = null;
    target.editTextDateOfBirth = null;

    // The saved view references, not the fragment fields just nulled above, are used here, so
    // detaching the listeners still works after the fields are cleared.
    view7f0a0849.setOnClickListener(null);
    view7f0a0849 = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
