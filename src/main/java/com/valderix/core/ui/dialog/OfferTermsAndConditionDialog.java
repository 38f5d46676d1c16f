/*
 * Declares the dialog whose three annotated views are filled in by
 * OfferTermsAndConditionDialog_ViewBinding and routed through one click handler.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OfferTermsAndConditionDialog extends Dialog {

    /**
     * Set by the binding's constructor and reset to null by its unbind.
     */
    @BindView(R.id.imgVw_cross)
    ImageView imgVwCross;
    @BindView(R.id.tvTitle)
    CustomFontTextView tvTitle;
    @BindView(R.id.tvDescription)
    CustomFontTextView tvDescription;

    /**
     * All three ids share this handler, and the binding passes in whichever view was clicked.
     */
    @OnClick({R.id.imgVw_cross, R.id.tvTitle, R.id.tvDescription})
    public void onViewClicked(View view) {
        throw null;
    }

    protected OfferTermsAndConditionDialog() {
        super(null);
    }
}
