/*
 * Assigns FilterOrdersDialog's title text and lnrLyt_feedBack layout from a root view and clears
 * both in unbind, with no listeners involved.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class FilterOrdersDialog_ViewBinding implements Unbinder {

    private FilterOrdersDialog target;

    /**
     * Either lookup throws IllegalStateException naming its field if the id is absent or the view
     * is of another type.
     */
    public FilterOrdersDialog_ViewBinding(FilterOrdersDialog target, View source) {
        this.target = target;

        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.lnrLytFeedBack = Utils.findRequiredViewAsType(source, R.id.lnrLyt_feedBack, "field 'lnrLytFeedBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FilterOrdersDialog target = this.target;
        // A repeated unbind throws here because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwTitle = null;
        target.lnrLytFeedBack = null;
    }
}
