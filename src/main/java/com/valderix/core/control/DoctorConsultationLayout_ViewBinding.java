/*
 * Connects the five view fields of DoctorConsultationLayout to views found by id under a source
 * view, and clears them again on unbind. The constructor fills the fields, and unbind nulls them
 * along with the stored target, so a second unbind call throws.
 */
package com.valderix.core.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class DoctorConsultationLayout_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private DoctorConsultationLayout target;

  public DoctorConsultationLayout_ViewBinding(DoctorConsultationLayout target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing under source or the view has a different type. The
    // string names the field in that failure.
    target.txtVwConsultationHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_consultation_header, "field 'txtVwConsultationHeader'", CustomFontTextView.class);
    target.lnrLyt_consultationOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consultationOptions, "field 'lnrLyt_consultationOptions'", LinearLayout.class);
    target.radioBtn_consultLater = Utils.findRequiredViewAsType(source, R.id.radioBtn_consultLater, "field 'radioBtn_consultLater'", RadioButton.class);
    target.radioBtn_consultNow = Utils.findRequiredViewAsType(source, R.id.radioBtn_consultNow, "field 'radioBtn_consultNow'", RadioButton.class);
    target.toggle_options = Utils.findRequiredViewAsType(source, R.id.toggle_options, "field 'toggle_options'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DoctorConsultationLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwConsultationHeader = null;
    target.lnrLyt_consultationOptions = null;
    target.radioBtn_consultLater = null;
    target.radioBtn_consultNow = null;
    target.toggle_options = null;
  }
}
