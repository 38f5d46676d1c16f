/*
 * Binds AppOpenDialog's header, close icon, banner, title, description, two buttons, progress bar,
 * scroll view and button row from a root view, and clears them in unbind. The close icon and both
 * buttons share one handler, onViewClicked, which receives the clicked view so the dialog can tell
 * the three apart. Those three views are also kept here so unbind can detach their listeners after
 * nulling the dialog's fields. unbind must be called once, after the constructor.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class AppOpenDialog_ViewBinding implements Unbinder {

    private AppOpenDialog target;

    /**
     * Held only for unbind, because the dialog's own imageVwClose is nulled before the listeners
     * are removed.
     */
    private View imageVwCloseView;
    private View btnFirstView;
    private View btnSecondView;

    /**
     * All ten ids must be present under source with the listed types. Otherwise the matching
     * lookup throws IllegalStateException naming the field.
     */
    public AppOpenDialog_ViewBinding(AppOpenDialog target, View source) {
        this.target = target;

        View view;
        target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVwClose' and method 'onViewClicked'");
        target.imageVwClose = Utils.castView(view, R.id.imageVw_close, "field 'imageVwClose'", ImageView.class);
        imageVwCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 rather than a fixed id is what lets one handler serve three views. A
                // click on close arrives with p0 set to the imageVw_close view.
                target.onViewClicked(p0);
            }
        });
        target.imageVwBanner = Utils.findRequiredViewAsType(source, R.id.imageVw_banner, "field 'imageVwBanner'", ImageView.class);
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_first, "field 'btn_first' and method 'onViewClicked'");
        target.btn_first = Utils.castView(view, R.id.btn_first, "field 'btn_first'", Button.class);
        btnFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the same handler as close. The debounce state is shared by all of
                // ButterKnife's debounced listeners, so tapping btn_first and then btn_second in
                // quick succession delivers only the first tap.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_second, "field 'btn_second' and method 'onViewClicked'");
        target.btn_second = Utils.castView(view, R.id.btn_second, "field 'btn_second'", Button.class);
        btnSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three fields have no listeners; unbind only nulls them.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.scrlVw_content = Utils.findRequiredViewAsType(source, R.id.scrlVw_content, "field 'scrlVw_content'", ScrollView.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppOpenDialog target = this.target;
        // A repeat call throws here because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwHeader = null;
        target.imageVwClose = null;
        target.imageVwBanner = null;
        target.txtVwTitle = null;
        target.txtVwDescription = null;
        target.btn_first = null;
        target.btn_second = null;
        target.progressBar = null;
        target.scrlVw_content = null;
        target.buttonLayout = null;

        // Removing the listeners drops the references to the dialog that the anonymous classes
        // captured.
        imageVwCloseView.setOnClickListener(null);
        imageVwCloseView = null;
        btnFirstView.setOnClickListener(null);
        btnFirstView = null;
        btnSecondView.setOnClickListener(null);
        btnSecondView = null;
    }
}
