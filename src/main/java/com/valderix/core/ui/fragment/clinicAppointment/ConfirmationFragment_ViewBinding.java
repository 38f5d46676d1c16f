/*
 * Looks up the confirmation screen's header, date-time, appointment-id and mail text views and the
 * ask-question card in the given root view, and stores them in the fragment's fields. Taps on the
 * ask-question text go to the fragment's no-argument onClick through a debounced listener. The
 * constructor runs once on an inflated layout. unbind then reverses every assignment and detaches
 * the listener, and it may be called only once.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ConfirmationFragment_ViewBinding implements Unbinder {
  private ConfirmationFragment target;

  /**
   * Kept so unbind can still reach the ask-question view and detach its listener after the
   * fragment's own field has been nulled.
   */
  private View view7f0a082c;

  public ConfirmationFragment_ViewBinding(final ConfirmationFragment target, View source) {
    this.target = target;

    View view;
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
    target.txtVwAppointmentDateTime = Utils.findRequiredViewAsType(source, R.id.txtVw_appointmentDateTime, "field 'txtVwAppointmentDateTime'", CustomFontTextView.class);
    target.txtVwAppointmentId = Utils.findRequiredViewAsType(source, R.id.txtVw_appointmentId, "field 'txtVwAppointmentId'", CustomFontTextView.class);
    target.txtVwMailConfirmation = Utils.findRequiredViewAsType(source, R.id.txtVw_mailConfirmation, "field 'txtVwMailConfirmation'", CustomFontTextView.class);
    // Found as a plain View first so one reference serves both the typed cast into the field and
    // the listener registration. A missing id throws here, with this string naming the field and
    // handler.
    view = Utils.findRequiredView(source, R.id.txtVw_askFreeQuestion, "field 'txtVwAskFreeQuestion' and method 'onClick'");
    target.txtVwAskFreeQuestion = Utils.castView(view, R.id.txtVw_askFreeQuestion, "field 'txtVwAskFreeQuestion'", CustomFontTextView.class);
    view7f0a082c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.cardVwVwAskFreeQuestion = Utils.findRequiredViewAsType(source, R.id.cardVwVw_askFreeQuestion, "field 'cardVwVwAskFreeQuestion'", CardView.class);
  }

  @Override
  public void unbind() {
    ConfirmationFragment target = this.target;
    // The binding is one-shot: the first call nulls target, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHeader = null;
    target.txtVwAppointmentDateTime = null;
    target.txtVwAppointmentId = null;
    target.txtVwMailConfirmation = null;
    target.txtVwAskFreeQuestion = null;
    target.cardVwVwAskFreeQuestion = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured
    // through the final target parameter.
    view7f0a082c.setOnClickListener(null);
    view7f0a082c = null;
  }
}
