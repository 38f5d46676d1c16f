/*
 * Binds a BuyMembershipHolder to its benefits RecyclerView and its button, and routes taps on that
 * button to the holder's onViewClicked. The button view is kept in a field of its own so unbind
 * can detach the click listener as well as null the holder's fields.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class BuyMembershipHolder_ViewBinding implements Unbinder {
  private BuyMembershipHolder target;

  private View btnButNowClickView;

  public BuyMembershipHolder_ViewBinding(final BuyMembershipHolder target, View source) {
    this.target = target;

    target.recyclerVwMembershipBenefits = Utils.findRequiredViewAsType(source, R.id.recyclerVw_membership_benifits, "field 'recyclerVwMembershipBenefits'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_but_now, "field 'btnButNow' and method 'onViewClicked'");
    target.btnButNow = Utils.castView(view, R.id.btn_but_now, "field 'btnButNow'", Button.class);
    btnButNowClickView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyMembershipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwMembershipBenefits = null;
    target.btnButNow = null;

    btnButNowClickView.setOnClickListener(null);
    btnButNowClickView = null;
  }
}
