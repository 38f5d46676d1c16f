/*
 * Connects a PersonalInfoFragment to its inflated layout. The constructor looks up nine views by
 * resource id and writes each into a fragment field. It also attaches listeners to three of them:
 * the male and female radio buttons forward check changes to onMaleChecked and onFemaleChecked,
 * and the date-of-birth text view forwards clicks to onClick. Those three views are also kept in
 * viewSource fields, because unbind nulls the fragment's fields before it detaches the listeners.
 */
package com.valderix.core.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  /**
   * viewSource, viewSource1 and viewSource2 hold the male button, the female button and the
   * date-of-birth view, so unbind can still reach them after it has cleared the fragment's fields.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  /**
   * Each required lookup throws IllegalStateException, naming the field, when source lacks the id
   * or the view is not of the requested type, so a layout missing any of these views fails during
   * construction rather than leaving a null field.
   */
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.radio_male, "field 'radioMale' and method 'onMaleChecked'");
    target.radioMale = Utils.castView(view, R.id.radio_male, "field 'radioMale'", RadioButton.class);
    viewSource = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on both checking and unchecking; isChecked tells the fragment which one happened.
        target.onMaleChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_female, "field 'radioFemale' and method 'onFemaleChecked'");
    target.radioFemale = Utils.castView(view, R.id.radio_female, "field 'radioFemale'", RadioButton.class);
    viewSource1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFemaleChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_dob, "field 'txtVwDob' and method 'onClick'");
    target.txtVwDob = Utils.castView(view, R.id.txtVw_dob, "field 'txtVwDob'", CustomFontTextView.class);
    viewSource2 = view;
    // After one click the debouncing listener drops further clicks until the re-enable task it
    // posts to the main thread has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.txtVwGender = Utils.findRequiredViewAsType(source, R.id.txtVw_gender, "field 'txtVwGender'", CustomFontTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.vwDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vwDivider'");
    target.txtVwDobTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_dobTitle, "field 'txtVwDobTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A second unbind throws here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwName = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.txtVwDob = null;
    target.txtVwSubTitle = null;
    target.txtVwGender = null;
    target.radioGroup = null;
    target.vwDivider = null;
    target.txtVwDobTitle = null;

    ((CompoundButton) viewSource).setOnCheckedChangeListener(null);
    viewSource = null;
    ((CompoundButton) viewSource1).setOnCheckedChangeListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
