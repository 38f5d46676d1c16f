/*
 * Binds AddSubAccountsDialog's title, the name and other-text inputs with their TextInputLayouts,
 * the progress bar, the OK button and the relationship spinner from a root view, and reverses this
 * in unbind. The OK button gets a debounced click listener and the spinner an item-selection
 * listener, and both call into the dialog. Those two views are kept in fields so unbind can remove
 * the listeners after the dialog's own fields are nulled.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class AddSubAccountsDialog_ViewBinding implements Unbinder {

    private AddSubAccountsDialog target;

    private View btnOkView;
    private View spinnerRelationShipView;

    /**
     * A missing id or a wrong view type makes the lookup throw IllegalStateException with the
     * quoted field description, so all eight views must exist under source.
     */
    public AddSubAccountsDialog_ViewBinding(AddSubAccountsDialog target, View source) {
        this.target = target;

        View view;
        target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
        target.editText_name = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editText_name'", EditText.class);
        target.input_layout_name = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'input_layout_name'", TextInputLayout.class);
        target.editText_others = Utils.findRequiredViewAsType(source, R.id.editText_others, "field 'editText_others'", EditText.class);
        target.input_layout_others = Utils.findRequiredViewAsType(source, R.id.input_layout_others, "field 'input_layout_others'", TextInputLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_OK, "field 'btnOK' and method 'onViewClicked'");
        target.btnOK = Utils.castView(view, R.id.btn_OK, "field 'btnOK'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner_relationShip, "field 'spinner_relationShip' and method 'onItemSelected'");
        target.spinner_relationShip = Utils.castView(view, R.id.spinner_relationShip, "field 'spinner_relationShip'", Spinner.class);
        spinnerRelationShipView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position reaches the dialog: picking the third spinner entry calls
                // onItemSelectedInSpinner(2). The row view and the id are dropped.
                target.onItemSelectedInSpinner(p2);
            }

            // Clearing the selection sends no callback to the dialog.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {

            }
        });
    }

    @Override
    public void unbind() {
        AddSubAccountsDialog target = this.target;
        // A second unbind sees null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVw_title = null;
        target.editText_name = null;
        target.input_layout_name = null;
        target.editText_others = null;
        target.input_layout_others = null;
        target.progressBar = null;
        target.btnOK = null;
        target.spinner_relationShip = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ((AdapterView<?>) spinnerRelationShipView).setOnItemSelectedListener(null);
        spinnerRelationShipView = null;
    }
}
