/*
 * Binds the fragment_personal_info layout, rooted in a LinearLayout, to typed fields. These are
 * the name, subtitle, date-of-birth and gender text views, a gender radio group with two buttons,
 * and a divider view. inflate builds the layout and passes the root to bind. bind resolves nine
 * ids in a fixed order, returning an instance only if all are present and otherwise throwing with
 * the name of the first missing one. The private constructor assigns each final field once.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentPersonalInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final CustomFontTextView txtVwDob;

  @NonNull
  public final CustomFontTextView txtVwDobTitle;

  @NonNull
  public final CustomFontTextView txtVwGender;

  @NonNull
  public final CustomFontTextView txtVwName;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  /**
   * Held as a plain View, so only generic View operations are available on the divider through
   * this field.
   */
  @NonNull
  public final View vwDivider;

  private FragmentPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMale, @NonNull CustomFontTextView txtVwDob,
      @NonNull CustomFontTextView txtVwDobTitle, @NonNull CustomFontTextView txtVwGender,
      @NonNull CustomFontTextView txtVwName, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.txtVwDob = txtVwDob;
    this.txtVwDobTitle = txtVwDobTitle;
    this.txtVwGender = txtVwGender;
    this.txtVwName = txtVwName;
    this.txtVwSubTitle = txtVwSubTitle;
    this.vwDivider = vwDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent, so bind receives the inflated
    // LinearLayout. Attachment follows only when asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fixed: radio_female is checked before radioGroup, so if both were absent
    // the error would name radio_female.
    missingId: {
      id = R.id.radio_female;
      // A view found under this id that is not a RadioButton causes ClassCastException at this
      // assignment, not the missing-view error.
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.txtVw_dob;
      CustomFontTextView txtVwDob = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDob == null) {
        break missingId;
      }

      id = R.id.txtVw_dobTitle;
      CustomFontTextView txtVwDobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDobTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_gender;
      CustomFontTextView txtVwGender = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGender == null) {
        break missingId;
      }

      id = R.id.txtVw_name;
      CustomFontTextView txtVwName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwName == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; an instance is returned only after all nine
      // lookups succeed.
      return new FragmentPersonalInfoBinding((LinearLayout) rootView, radioFemale, radioGroup,
          radioMale, txtVwDob, txtVwDobTitle, txtVwGender, txtVwName, txtVwSubTitle, vwDivider);
    }
    // The message uses the resource name of the id left by the break. For example, it names
    // txtVw_dob when the three radio views are found but the date text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
