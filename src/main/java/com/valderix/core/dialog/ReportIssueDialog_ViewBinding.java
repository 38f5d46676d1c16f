/*
 * Wires a ReportIssueDialog to the views inside a source view, and undoes that wiring in unbind.
 * The constructor looks up each view by id, stores the title, text field and send button in the
 * target, and attaches click listeners that call submitFeedBack and closeDialog. It also keeps
 * both clicked views, so unbind can later remove their listeners and clear every field it set.
 */
package com.valderix.core.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class ReportIssueDialog_ViewBinding<T extends ReportIssueDialog> implements Unbinder {
    protected T target;

    /**
     * The send button, held so unbind can remove its click listener.
     */
    private View view2131755916;

    /**
     * The close icon, held for the same reason; the target has no field for it.
     */
    private View view2131755230;

    public ReportIssueDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
        target.edtTxt_issue = Utils.findRequiredViewAsType(source, R.id.edtTxt_issue, "field 'edtTxt_issue'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sendFeedBack, "field 'btn_sendFeedBack' and method 'submitFeedBack'");
        target.btn_sendFeedBack = Utils.castView(view, R.id.btn_sendFeedBack, "field 'btn_sendFeedBack'", Button.class);
        view2131755916 = view;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // quick double tap calls submitFeedBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitFeedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgVw_close, "method 'closeDialog'");
        view2131755230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target marks a finished unbind, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtVw_title = null;
        target.edtTxt_issue = null;
        target.btn_sendFeedBack = null;

        view2131755916.setOnClickListener(null);
        view2131755916 = null;
        view2131755230.setOnClickListener(null);
        view2131755230 = null;

        this.target = null;
    }
}
