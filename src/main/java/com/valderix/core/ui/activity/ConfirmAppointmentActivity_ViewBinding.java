/*
 * Binds ConfirmAppointmentActivity's txtVwDocClinic, date and time texts and its book button, and
 * routes clicks on all four to one onClick(View) that receives the clicked view. The bottom
 * options layout and the doc-clinic hint are bound without listeners. Each of the four clickable
 * views is kept in a private field so unbind can detach its listener after clearing the activity's
 * fields. Unbind throws if called twice.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ConfirmAppointmentActivity_ViewBinding implements Unbinder {
  private ConfirmAppointmentActivity target;

  /**
   * These four view fields, in the order they are wired, hold the doc-clinic, date, time and book
   * views for unbind.
   */
  private View view7f0a0888;

  private View view7f0a086e;

  private View view7f0a0991;

  private View view7f0a00d0;

  public ConfirmAppointmentActivity_ViewBinding(final ConfirmAppointmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_doc_clinic, "field 'txtVwDocClinic' and method 'onClick'");
    target.txtVwDocClinic = Utils.castView(view, R.id.txtVw_doc_clinic, "field 'txtVwDocClinic'", CustomFontTextView.class);
    view7f0a0888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on. For example, a tap on txtVw_date reaches onClick with
        // clickedView being the txtVwDate view, which is how the handler tells the four apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_date, "field 'txtVwDate' and method 'onClick'");
    target.txtVwDate = Utils.castView(view, R.id.txtVw_date, "field 'txtVwDate'", CustomFontTextView.class);
    view7f0a086e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_time, "field 'txtVwTime' and method 'onClick'");
    target.txtVwTime = Utils.castView(view, R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    view7f0a0991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bookAppointment, "field 'btnBookAppointment' and method 'onClick'");
    target.btnBookAppointment = Utils.castView(view, R.id.btn_bookAppointment, "field 'btnBookAppointment'", Button.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain lookups with no listener, so no extra field is kept for unbind.
    target.lnrLytBottomOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_bottom_options, "field 'lnrLytBottomOptions'", LinearLayout.class);
    target.txtVwHintDocClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_doc_clinic, "field 'txtVwHintDocClinic'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ConfirmAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwDocClinic = null;
    target.txtVwDate = null;
    target.txtVwTime = null;
    target.btnBookAppointment = null;
    target.lnrLytBottomOptions = null;
    target.txtVwHintDocClinic = null;

    // Detached through the stored references because the activity's copies were nulled above. Each
    // reference is then set to null so this binding keeps no view after unbind.
    view7f0a0888.setOnClickListener(null);
    view7f0a0888 = null;
    view7f0a086e.setOnClickListener(null);
    view7f0a086e = null;
    view7f0a0991.setOnClickListener(null);
    view7f0a0991 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
  }
}
