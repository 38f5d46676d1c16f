/*
 * Wraps the dialog_report_issue layout, whose root is a FrameLayout, and exposes its button, text
 * entry field, close image and title. inflate creates the view tree and forwards its root to bind.
 * bind resolves the four children by id in a fixed order and either returns a complete instance or
 * throws, naming the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogReportIssueBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSendFeedBack;

  /**
   * Only holds the input field; reading or checking its text is left to the caller.
   */
  @NonNull
  public final EditText edtTxtIssue;

  @NonNull
  public final ImageView imgVwClose;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private DialogReportIssueBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSendFeedBack, @NonNull EditText edtTxtIssue,
      @NonNull ImageView imgVwClose, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.btnSendFeedBack = btnSendFeedBack;
    this.edtTxtIssue = edtTxtIssue;
    this.imgVwClose = imgVwClose;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.dialog_report_issue, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportIssueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On break, execution resumes after this block at the throw, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_sendFeedBack;
      Button btnSendFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedBack == null) {
        break missingId;
      }

      id = R.id.edtTxt_issue;
      EditText edtTxtIssue = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtIssue == null) {
        break missingId;
      }

      id = R.id.imgVw_close;
      ImageView imgVwClose = ViewBindings.findChildViewById(rootView, id);
      if (imgVwClose == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with
      // ClassCastException.
      return new DialogReportIssueBinding((FrameLayout) rootView, btnSendFeedBack, edtTxtIssue,
          imgVwClose, txtVwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
