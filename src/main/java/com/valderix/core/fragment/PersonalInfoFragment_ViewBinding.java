/*
 * Binds a PersonalInfoFragment's view fields to views found in an inflated layout and connects
 * their events to the fragment. The constructor fills each field, forwards the checked state of
 * the two gender radio buttons to onMaleChecked and onFemaleChecked, and sends taps on the
 * date-of-birth view to onClick. unbind then nulls those fields and detaches the listeners. A
 * binding can be unbound only once: a second unbind call finds target null and throws.
 */
package com.valderix.core.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.core.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the views that have listeners, so unbind can still reach them after
   * the target's own fields are nulled.
   */
  private View view2131756062;

  private View view2131756063;

  private View view2131755818;

  public PersonalInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the view is missing or
    // has the wrong type, instead of leaving the field null.
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVwName, "field 'txtVwName'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.radioMale, "field 'radioMale' and method 'onMaleChecked'");
    target.radioMale = Utils.castView(view, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    view2131756062 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the button's new checked state, so the fragment is told about unchecking as well
        // as checking.
        target.onMaleChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioFemale, "field 'radioFemale' and method 'onFemaleChecked'");
    target.radioFemale = Utils.castView(view, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    view2131756063 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFemaleChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwDob, "field 'txtVwDob' and method 'onClick'");
    target.txtVwDob = Utils.castView(view, R.id.txtVwDob, "field 'txtVwDob'", CustomFontTextView.class);
    view2131755818 = view;
    // The debouncing listener drops rapid repeat taps, so one quick burst does not call onClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVwSubTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.txtVwGender = Utils.findRequiredViewAsType(source, R.id.txtVwGender, "field 'txtVwGender'", CustomFontTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'radioGroup'", RadioGroup.class);
    target.vwDivider = Utils.findRequiredView(source, R.id.vwDivider, "field 'vwDivider'");
    target.txtVwDobTitle = Utils.findRequiredViewAsType(source, R.id.txtVwDobTitle, "field 'txtVwDobTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtVwName = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.txtVwDob = null;
    target.txtVwSubTitle = null;
    target.txtVwGender = null;
    target.radioGroup = null;
    target.vwDivider = null;
    target.txtVwDobTitle = null;

    ((CompoundButton) view2131756062).setOnCheckedChangeListener(null);
    view2131756062 = null;
    ((CompoundButton) view2131756063).setOnCheckedChangeListener(null);
    view2131756063 = null;
    view2131755818.setOnClickListener(null);
    view2131755818 = null;

    this.target = null;
  }
}
