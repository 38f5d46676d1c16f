/*
 * Binds the fragment_patient_detail layout, rooted in a NestedScrollView, to typed fields. These
 * cover the name, mobile and email inputs with their TextInputLayout fields, the gender radio
 * group and its three buttons, and several text views. inflate builds the layout and hands it to
 * bind, which looks up all sixteen child ids in a fixed order. bind either returns an instance
 * holding every one of them or throws naming the first absent id. All fields are final and
 * assigned once in the private constructor.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentPatientDetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as CustomFontTextView, not EditText, so only text view behaviour is available through
   * this field despite its name.
   */
  @NonNull
  public final CustomFontTextView editTextDateOfBirth;

  @NonNull
  public final EditText edtTxtEmail;

  @NonNull
  public final EditText edtTxtMobile;

  @NonNull
  public final EditText edtTxtName;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Required exactly like the male and female buttons; if rdBtn_dummy is removed from the layout,
   * bind throws for it.
   */
  @NonNull
  public final RadioButton rdBtnDummy;

  @NonNull
  public final RadioButton rdBtnFemale;

  @NonNull
  public final RadioButton rdBtnMale;

  @NonNull
  public final TextInputLayout txtLytEmail;

  @NonNull
  public final TextInputLayout txtLytMobile;

  @NonNull
  public final TextInputLayout txtLytName;

  @NonNull
  public final CustomFontTextView txtVwAppointmentDateTime;

  @NonNull
  public final CustomFontTextView txtVwChange;

  @NonNull
  public final CustomFontTextView txtVwGender;

  @NonNull
  public final CustomFontTextView txtVwHeader;

  @NonNull
  public final CustomFontTextView txtVwHintDateOfBirth;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentPatientDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomFontTextView editTextDateOfBirth, @NonNull EditText edtTxtEmail,
      @NonNull EditText edtTxtMobile, @NonNull EditText edtTxtName,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rdBtnDummy,
      @NonNull RadioButton rdBtnFemale, @NonNull RadioButton rdBtnMale,
      @NonNull TextInputLayout txtLytEmail, @NonNull TextInputLayout txtLytMobile,
      @NonNull TextInputLayout txtLytName, @NonNull CustomFontTextView txtVwAppointmentDateTime,
      @NonNull CustomFontTextView txtVwChange, @NonNull CustomFontTextView txtVwGender,
      @NonNull CustomFontTextView txtVwHeader, @NonNull CustomFontTextView txtVwHintDateOfBirth) {
    this.rootView = rootView;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.edtTxtEmail = edtTxtEmail;
    this.edtTxtMobile = edtTxtMobile;
    this.edtTxtName = edtTxtName;
    this.radioGroup = radioGroup;
    this.rdBtnDummy = rdBtnDummy;
    this.rdBtnFemale = rdBtnFemale;
    this.rdBtnMale = rdBtnMale;
    this.txtLytEmail = txtLytEmail;
    this.txtLytMobile = txtLytMobile;
    this.txtLytName = txtLytName;
    this.txtVwAppointmentDateTime = txtVwAppointmentDateTime;
    this.txtVwChange = txtVwChange;
    this.txtVwGender = txtVwGender;
    this.txtVwHeader = txtVwHeader;
    this.txtVwHintDateOfBirth = txtVwHintDateOfBirth;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated NestedScrollView rather than parent, so
    // bind gets the right root; parent is used only for layout params here. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_patient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientDetailBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup's id, so breaking out of this block leaves it set to the
    // missing view. For example, if every view up to edtTxt_name is found and radioGroup is not,
    // the exception names radioGroup.
    missingId: {
      id = R.id.editText_dateOfBirth;
      CustomFontTextView editTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.edtTxt_email;
      // findChildViewById returns whatever view type the assignment asks for. A view of another
      // class under this id therefore fails here with ClassCastException rather than producing
      // null.
      EditText edtTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEmail == null) {
        break missingId;
      }

      id = R.id.edtTxt_mobile;
      EditText edtTxtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtMobile == null) {
        break missingId;
      }

      id = R.id.edtTxt_name;
      EditText edtTxtName = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtName == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdBtn_dummy;
      RadioButton rdBtnDummy = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnDummy == null) {
        break missingId;
      }

      id = R.id.rdBtn_female;
      RadioButton rdBtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnFemale == null) {
        break missingId;
      }

      id = R.id.rdBtn_male;
      RadioButton rdBtnMale = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnMale == null) {
        break missingId;
      }

      id = R.id.txtLyt_email;
      TextInputLayout txtLytEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLytEmail == null) {
        break missingId;
      }

      id = R.id.txtLyt_mobile;
      TextInputLayout txtLytMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtLytMobile == null) {
        break missingId;
      }

      id = R.id.txtLyt_name;
      TextInputLayout txtLytName = ViewBindings.findChildViewById(rootView, id);
      if (txtLytName == null) {
        break missingId;
      }

      id = R.id.txtVw_appointmentDateTime;
      CustomFontTextView txtVwAppointmentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAppointmentDateTime == null) {
        break missingId;
      }

      id = R.id.txtVw_change;
      CustomFontTextView txtVwChange = ViewBindings.findChildViewById(rootView, id);
      if (txtVwChange == null) {
        break missingId;
      }

      id = R.id.txtVw_gender;
      CustomFontTextView txtVwGender = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGender == null) {
        break missingId;
      }

      id = R.id.txtVw_header;
      CustomFontTextView txtVwHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeader == null) {
        break missingId;
      }

      id = R.id.txtVw_hintDateOfBirth;
      CustomFontTextView txtVwHintDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintDateOfBirth == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; a different root type throws
      // ClassCastException.
      return new FragmentPatientDetailBinding((NestedScrollView) rootView, editTextDateOfBirth,
          edtTxtEmail, edtTxtMobile, edtTxtName, radioGroup, rdBtnDummy, rdBtnFemale, rdBtnMale,
          txtLytEmail, txtLytMobile, txtLytName, txtVwAppointmentDateTime, txtVwChange, txtVwGender,
          txtVwHeader, txtVwHintDateOfBirth);
    }
    // Converts the numeric id left by the last break into its resource name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
