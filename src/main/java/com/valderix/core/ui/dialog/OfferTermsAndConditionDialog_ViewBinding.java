/*
 * Wires OfferTermsAndConditionDialog's close icon, title and description from a root view. Each
 * one becomes clickable through a debounced listener that forwards the clicked view to
 * onViewClicked. The three views are also kept here so unbind can detach those listeners after
 * nulling the dialog's fields. unbind is valid once, after the constructor.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OfferTermsAndConditionDialog_ViewBinding implements Unbinder {

    private OfferTermsAndConditionDialog target;

    /**
     * Kept for unbind, which nulls target.imgVwCross before it removes the listener.
     */
    private View imgVwCrossView;
    private View tvTitleView;
    private View tvDescriptionView;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing under source
     * or the view is not of the listed type.
     */
    public OfferTermsAndConditionDialog_ViewBinding(OfferTermsAndConditionDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgVw_cross, "field 'imgVwCross' and method 'onViewClicked'");
        target.imgVwCross = Utils.castView(view, R.id.imgVw_cross, "field 'imgVwCross'", ImageView.class);
        imgVwCrossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the handler can tell the icon, title and description
                // apart by their ids.
                target.onViewClicked(p0);
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", CustomFontTextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription' and method 'onViewClicked'");
        target.tvDescription = Utils.castView(view, R.id.tvDescription, "field 'tvDescription'", CustomFontTextView.class);
        tvDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
        OfferTermsAndConditionDialog target = this.target;
        // Throws on a second call, since the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwCross = null;
        target.tvTitle = null;
        target.tvDescription = null;

        // Clearing the listeners drops the references to the dialog that the three anonymous
        // classes hold.
        imgVwCrossView.setOnClickListener(null);
        imgVwCrossView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvDescriptionView.setOnClickListener(null);
        tvDescriptionView = null;
    }
}
