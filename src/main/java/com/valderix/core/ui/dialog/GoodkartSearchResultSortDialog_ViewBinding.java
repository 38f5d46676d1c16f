/*
 * Assigns GoodkartSearchResultSortDialog's title text and lnrLyt_feedBack layout from a root view
 * and nulls both in unbind; no listeners are attached here.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoodkartSearchResultSortDialog_ViewBinding implements Unbinder {

    private GoodkartSearchResultSortDialog target;

    /**
     * A missing id or a mismatched view type makes the lookup throw IllegalStateException naming
     * the field.
     */
    public GoodkartSearchResultSortDialog_ViewBinding(GoodkartSearchResultSortDialog target, View source) {
        this.target = target;

        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.lnrLytFeedBack = Utils.findRequiredViewAsType(source, R.id.lnrLyt_feedBack, "field 'lnrLytFeedBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodkartSearchResultSortDialog target = this.target;
        // Calling unbind twice throws here because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwTitle = null;
        target.lnrLytFeedBack = null;
    }
}
