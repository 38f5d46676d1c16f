/*
 * Assigns the reward title, logo, Valderix cash text, validity text, forward icon and root layout
 * of an OrderRewardHolder from the source view. No click handling is bound here, so unbind only
 * nulls the six fields and throws on a second call.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderRewardHolder_ViewBinding implements Unbinder {
  private OrderRewardHolder target;

  public OrderRewardHolder_ViewBinding(OrderRewardHolder target, View source) {
    this.target = target;

    target.txtYourReward = Utils.findRequiredViewAsType(source, R.id.txt_your_reward, "field 'txtYourReward'", CustomFontTextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txt_valderixCash, "field 'txtValderixCash'", CustomFontTextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", CustomFontTextView.class);
    target.icForward = Utils.findRequiredViewAsType(source, R.id.ic_forward, "field 'icForward'", ImageView.class);
    // The root is typed as ConstraintLayout, so changing the layout's root element to another type
    // makes this lookup throw.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderRewardHolder target = this.target;
    // A null target shows the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtYourReward = null;
    target.logo = null;
    target.txtValderixCash = null;
    target.txtValidity = null;
    target.icForward = null;
    target.layoutRoot = null;
  }
}
