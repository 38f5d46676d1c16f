/*
 * Looks up CancelOrderDialog's title text, RecyclerView, progress bar and cancel icon under a root
 * view and assigns them to the dialog's fields; unbind nulls them again. No listeners are
 * attached, so unbind has no views of its own to clean up.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {

    private CancelOrderDialog target;

    /**
     * Throws IllegalStateException if any of the four ids is missing under source or has a
     * different view type.
     */
    public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
        this.target = target;

        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
        target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
        target.imgVwCancel = Utils.findRequiredViewAsType(source, R.id.imgVw_cancel, "field 'imgVwCancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        CancelOrderDialog target = this.target;
        // A second call fails here, since the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwTitle = null;
        target.recyclerVw = null;
        target.progBar = null;
        target.imgVwCancel = null;
    }
}
