/*
 * Finds the ImageView with id image inside the given root view and stores it in a
 * GoldMembershipBannerHolder's image field through ButterKnife. unbind later clears that
 * reference.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class GoldMembershipBannerHolder_ViewBinding implements Unbinder {
    private GoldMembershipBannerHolder target;

    public GoldMembershipBannerHolder_ViewBinding(GoldMembershipBannerHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoldMembershipBannerHolder target = this.target;
        // The first unbind nulls target, so a second call fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
