/*
 * Binds eighteen views of a BasicInfoLayout, covering gender radio buttons, hint labels and the
 * date-of-birth, height, weight, address, locality, city and occupation fields, from a source
 * hierarchy into the target's fields. Four of them (date of birth, height, weight, occupation) are
 * wired to the target's onViewClicked through debouncing click listeners. Those four views are
 * also kept in this binding's own fields, so unbind can detach their listeners after it has nulled
 * the target's fields. unbind works only once; a second call throws IllegalStateException.
 */
package com.valderix.core.control;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class BasicInfoLayout_ViewBinding implements Unbinder {
  private BasicInfoLayout target;

  /**
   * Held apart from the target because unbind nulls the target's fields first and still needs
   * these views to remove listeners.
   */
  private View editTextDateOfBirthView;
  private View editTextHeightView;
  private View editTextWeightView;
  private View occupationView;

  @UiThread
  public BasicInfoLayout_ViewBinding(BasicInfoLayout target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the typed field, kept raw for the
    // listener.
    View view;
    target.rdBtn_male = Utils.findRequiredViewAsType(source, R.id.rdBtn_male, "field 'rdBtn_male'", RadioButton.class);
    target.rdBtn_female = Utils.findRequiredViewAsType(source, R.id.rdBtn_female, "field 'rdBtn_female'", RadioButton.class);
    target.rdBtn_dummy = Utils.findRequiredViewAsType(source, R.id.rdBtn_dummy, "field 'rdBtn_dummy'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txtVw_hintDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtVw_hintDateOfBirth, "field 'txtVw_hintDateOfBirth'", CustomFontTextView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.editText_dateOfBirth, "field 'editText_dateOfBirth' and method 'onViewClicked'");
    target.editText_dateOfBirth = Utils.castView(view, R.id.editText_dateOfBirth, "field 'editText_dateOfBirth'", CustomFontTextView.class);
    editTextDateOfBirthView = view;
    // Butterknife's debouncing listener drops clicks that arrive before the previous click has
    // been reset, so a quick double tap calls onViewClicked once; the clicked view is passed as
    // the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVw_hintheight = Utils.findRequiredViewAsType(source, R.id.txtVw_hintheight, "field 'txtVw_hintheight'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.editText_height, "field 'editText_height' and method 'onViewClicked'");
    target.editText_height = Utils.castView(view, R.id.editText_height, "field 'editText_height'", CustomFontTextView.class);
    editTextHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVw_hintWeight = Utils.findRequiredViewAsType(source, R.id.txtVw_hintWeight, "field 'txtVw_hintWeight'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.editText_weight, "field 'editText_weight' and method 'onViewClicked'");
    target.editText_weight = Utils.castView(view, R.id.editText_weight, "field 'editText_weight'", CustomFontTextView.class);
    editTextWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address, locality and city are bound without listeners; locality and city must be
    // AutoCompleteTextViews in the layout.
    target.editText_address = Utils.findRequiredViewAsType(source, R.id.editText_address, "field 'editText_address'", EditText.class);
    target.inputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_address, "field 'inputLayoutAddress'", TextInputLayout.class);
    target.txtVw_hintLocality = Utils.findRequiredViewAsType(source, R.id.txtVw_hintLocality, "field 'txtVw_hintLocality'", CustomFontTextView.class);
    target.edtTxt_locality = Utils.findRequiredViewAsType(source, R.id.edtTxt_locality, "field 'edtTxt_locality'", AutoCompleteTextView.class);
    target.txtVw_hintCity = Utils.findRequiredViewAsType(source, R.id.txtVw_hintCity, "field 'txtVw_hintCity'", CustomFontTextView.class);
    target.edtTxt_city = Utils.findRequiredViewAsType(source, R.id.edtTxt_city, "field 'edtTxt_city'", AutoCompleteTextView.class);
    target.txtVw_hintOccuptation = Utils.findRequiredViewAsType(source, R.id.txtVw_hintOccuptation, "field 'txtVw_hintOccuptation'", CustomFontTextView.class);
    // The occupation field is a text view, not an input, and is bound as clickable the same way as
    // the three fields above.
    view = Utils.findRequiredView(source, R.id.txtVw_occupation, "field 'txtVw_occupation' and method 'onViewClicked'");
    target.txtVw_occupation = Utils.castView(view, R.id.txtVw_occupation, "field 'txtVw_occupation'", CustomFontTextView.class);
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoLayout target = this.target;
    // A null target means bindings were already cleared; failing here stops a second pass from
    // touching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdBtn_male = null;
    target.rdBtn_female = null;
    target.rdBtn_dummy = null;
    target.radioGroup = null;
    target.txtVw_hintDateOfBirth = null;
    target.editText_dateOfBirth = null;
    target.txtVw_hintheight = null;
    target.editText_height = null;
    target.txtVw_hintWeight = null;
    target.editText_weight = null;
    target.editText_address = null;
    target.inputLayoutAddress = null;
    target.txtVw_hintLocality = null;
    target.edtTxt_locality = null;
    target.txtVw_hintCity = null;
    target.edtTxt_city = null;
    target.txtVw_hintOccuptation = null;
    target.txtVw_occupation = null;

    // Detaching each listener stops the views from calling onViewClicked on a target whose fields
    // are now null.
    editTextDateOfBirthView.setOnClickListener(null);
    editTextDateOfBirthView = null;
    editTextHeightView.setOnClickListener(null);
    editTextHeightView = null;
    editTextWeightView.setOnClickListener(null);
    editTextWeightView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
  }
}
