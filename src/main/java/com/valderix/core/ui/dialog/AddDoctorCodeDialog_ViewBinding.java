/*
 * Wires AddDoctorCodeDialog's view fields and click handlers to the views found under a given
 * root, and undoes that wiring on request. The constructor looks up each required id under source
 * and assigns it to the dialog's field. For four clickable views it also stores the view here and
 * attaches a debounced listener that calls back into the dialog. unbind may run once, after
 * construction; it clears the dialog's fields and then uses the stored views to detach the four
 * listeners.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class AddDoctorCodeDialog_ViewBinding implements Unbinder {

    /**
     * The dialog being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private AddDoctorCodeDialog target;
    /**
     * Kept only so unbind can remove the listener later, because the dialog's own txtSubmit field
     * is nulled before the listeners are detached.
     */
    private View txtSubmitView;
    private View txtVwDontHaveDoctorCodeView;
    private View txtVwFindNearByDoctorView;
    private View imgVwCancelView;

    /**
     * Each lookup throws IllegalStateException naming the field if its id is absent under source
     * or the view has the wrong type. The layout must therefore contain all eleven views before
     * this runs.
     */
    public AddDoctorCodeDialog_ViewBinding(AddDoctorCodeDialog target, View source) {
        this.target = target;

        View view;
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onTxtSubmitClicked'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", CustomFontTextView.class);
        txtSubmitView = view;
        // ButterKnife's debounced listener ignores further clicks until the first one has been
        // handled and clicks are re-enabled on a later main-thread pass. A quick double tap on
        // submit therefore reaches onTxtSubmitClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_dont_have_doctor_code, "field 'txtVwDontHaveDoctorCode' and method 'onTxtVwDontHaveDoctorCodeClicked'");
        target.txtVwDontHaveDoctorCode = Utils.castView(view, R.id.txtVw_dont_have_doctor_code, "field 'txtVwDontHaveDoctorCode'", CustomFontTextView.class);
        txtVwDontHaveDoctorCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwDontHaveDoctorCodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_find_near_by_doctor, "field 'txtVwFindNearByDoctor' and method 'onTxtVwDoctorNearMeClicked'");
        target.txtVwFindNearByDoctor = Utils.castView(view, R.id.txtVw_find_near_by_doctor, "field 'txtVwFindNearByDoctor'", CustomFontTextView.class);
        txtVwFindNearByDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwDoctorNearMeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgVw_cancel, "field 'imgVwCancel' and method 'onTxtVwDontHaveDoctorCodeClicked'");
        target.imgVwCancel = Utils.castView(view, R.id.imgVw_cancel, "field 'imgVwCancel'", ImageView.class);
        imgVwCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwDontHaveDoctorCodeClicked();
            }
        });
        // The six et fields get no listeners here and are not touched again until unbind clears
        // them.
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
        target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
        target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
        target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
        target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", EditText.class);
        target.et6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'et6'", EditText.class);
    }

    @Override
    public void unbind() {
        AddDoctorCodeDialog target = this.target;
        // this.target is nulled before anything else, so a second call fails here instead of
        // working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCode = null;
        target.txtSubmit = null;
        target.txtVwDontHaveDoctorCode = null;
        target.txtVwFindNearByDoctor = null;
        target.imgVwCancel = null;
        target.et1 = null;
        target.et2 = null;
        target.et3 = null;
        target.et4 = null;
        target.et5 = null;
        target.et6 = null;

        // The anonymous listeners capture the dialog, so detaching them stops these views from
        // keeping it reachable. This step needs the stored views because the dialog's fields were
        // already nulled above.
        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;
        txtVwDontHaveDoctorCodeView.setOnClickListener(null);
        txtVwDontHaveDoctorCodeView = null;
        txtVwFindNearByDoctorView.setOnClickListener(null);
        txtVwFindNearByDoctorView = null;
        imgVwCancelView.setOnClickListener(null);
        imgVwCancelView = null;
    }
}
