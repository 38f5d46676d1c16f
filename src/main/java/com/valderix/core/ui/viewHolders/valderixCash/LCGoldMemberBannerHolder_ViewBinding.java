/*
 * Binds the gold-member banner holder's single image field from the given root, failing with an
 * exception if that view is missing or is not an ImageView, and nulls it again in unbind, which
 * throws if called twice.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class LCGoldMemberBannerHolder_ViewBinding implements Unbinder {
  private LCGoldMemberBannerHolder target;

  public LCGoldMemberBannerHolder_ViewBinding(LCGoldMemberBannerHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    LCGoldMemberBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
