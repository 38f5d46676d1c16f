/*
 * Binds a code-entry screen's views to AddDoctorCodeActivity: one code field, six fields et1 to
 * et6, and a submit button whose debounced click calls onViewClicked. unbind clears them all and
 * may run only once; a second call throws.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class AddDoctorCodeActivity_ViewBinding implements Unbinder {
  private AddDoctorCodeActivity target;

  private View btnSubmitClickView;

  public AddDoctorCodeActivity_ViewBinding(final AddDoctorCodeActivity target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Here onViewClicked takes no view, since the submit button is its only source.
        target.onViewClicked();
      }
    });
    // The six fields et1 to et6 get no listeners from this binding.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'et6'", EditText.class);
  }

  @Override
  public void unbind() {
    AddDoctorCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.btnSubmit = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;

    // The button's listener is removed through the saved view, because btnSubmit in the activity
    // was nulled above.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
