/*
 * Connects an issue report dialog to its layout: the title and issue text fields are bound, the
 * send button calls submitFeedBack and the close image calls closeDialog, both through debounced
 * listeners. unbind nulls the three fields and detaches both listeners, once.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ReportIssueDialog_ViewBinding implements Unbinder {
  private ReportIssueDialog target;

  private View view2131296564;

  private View view2131296895;

  public ReportIssueDialog_ViewBinding(final ReportIssueDialog target, View source) {
    this.target = target;

    View view;
    target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
    target.edtTxt_issue = Utils.findRequiredViewAsType(source, R.id.edtTxt_issue, "field 'edtTxt_issue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendFeedBack, "field 'btn_sendFeedBack' and method 'submitFeedBack'");
    target.btn_sendFeedBack = Utils.castView(view, R.id.btn_sendFeedBack, "field 'btn_sendFeedBack'", Button.class);
    view2131296564 = view;
    // Debouncing means a quick double tap on send reaches submitFeedBack once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFeedBack();
      }
    });
    // The close image is bound for its click only, so no dialog field receives it and unbind
    // touches only its listener.
    view = Utils.findRequiredView(source, R.id.imgVw_close, "method 'closeDialog'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ReportIssueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVw_title = null;
    target.edtTxt_issue = null;
    target.btn_sendFeedBack = null;

    // Both listeners hold the dialog; removing them lets the dialog be freed even if the views
    // outlive it.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
  }
}
