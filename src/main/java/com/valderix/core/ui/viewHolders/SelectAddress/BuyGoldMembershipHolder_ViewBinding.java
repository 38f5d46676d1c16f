/*
 * Binds the gold-membership views of a BuyGoldMembershipHolder. The become-member text acts as a
 * button that calls onBecomeGoldMemberClick, while the offer price and sub heading are only looked
 * up. The constructor must run before the holder touches these fields, and unbind clears them all
 * and detaches the listener.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class BuyGoldMembershipHolder_ViewBinding implements Unbinder {
  private BuyGoldMembershipHolder target;

  private View becomeGoldMemberView;

  public BuyGoldMembershipHolder_ViewBinding(final BuyGoldMembershipHolder target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, so a missing view fails here rather than
    // showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.txtVw_become_gold_member, "field 'txtVwBecomeGoldMember' and method 'onBecomeGoldMemberClick'");
    target.txtVwBecomeGoldMember = Utils.castView(view, R.id.txtVw_become_gold_member, "field 'txtVwBecomeGoldMember'", CustomFontTextView.class);
    becomeGoldMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBecomeGoldMemberClick();
      }
    });
    target.txtOfferPrice = Utils.findRequiredViewAsType(source, R.id.txt_offer_price, "field 'txtOfferPrice'", CustomFontTextView.class);
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    BuyGoldMembershipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwBecomeGoldMember = null;
    target.txtOfferPrice = null;
    target.txtSubHeading = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    becomeGoldMemberView.setOnClickListener(null);
    becomeGoldMemberView = null;
  }
}
