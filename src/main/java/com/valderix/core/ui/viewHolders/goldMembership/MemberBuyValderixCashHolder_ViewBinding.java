/*
 * Binds a MemberBuyValderixCashHolder to the same ids as GoldMembershipInfoHolder_ViewBinding plus
 * a buy button, and wires two debounced click handlers: the button calls onViewClicked and the
 * back image calls onBackPress. Each clickable view is kept in its own field so unbind can detach
 * both listeners after nulling the twelve holder fields.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class MemberBuyValderixCashHolder_ViewBinding implements Unbinder {
  private MemberBuyValderixCashHolder target;

  /**
   * Untyped handle on the buy button, kept only so unbind can clear its listener.
   */
  private View btnButNowClickView;

  /**
   * Untyped handle on the back image, used the same way for its listener.
   */
  private View imgBackClickView;

  public MemberBuyValderixCashHolder_ViewBinding(final MemberBuyValderixCashHolder target, View source) {
    this.target = target;

    target.imgVw1 = Utils.findRequiredViewAsType(source, R.id.imgVw1, "field 'imgVw1'", ImageView.class);
    target.txtVwTittle1 = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle1, "field 'txtVwTittle1'", CustomFontTextView.class);
    target.txtVwSubTittle1 = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle1, "field 'txtVwSubTittle1'", CustomFontTextView.class);
    target.imgVw2 = Utils.findRequiredViewAsType(source, R.id.imgVw2, "field 'imgVw2'", ImageView.class);
    target.txtVwTittle2 = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle2, "field 'txtVwTittle2'", CustomFontTextView.class);
    target.txtVwSubTittle2 = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle2, "field 'txtVwSubTittle2'", CustomFontTextView.class);
    target.membershipOptions = Utils.findRequiredViewAsType(source, R.id.membership_options, "field 'membershipOptions'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    // The one local view is reused for both clickable lookups; its value is copied into a field
    // each time before it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_but_now, "field 'btn_but_now' and method 'onViewClicked'");
    target.btn_but_now = Utils.castView(view, R.id.btn_but_now, "field 'btn_but_now'", Button.class);
    btnButNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The heading is looked up between the two click bindings; the order only decides which fields
    // are already set if a later lookup throws.
    target.txtVwHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_heading, "field 'txtVwHeading'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackPress'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // Each listener is a separate debounced instance capturing the final target, so the two
    // handlers call different holder methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    MemberBuyValderixCashHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVw1 = null;
    target.txtVwTittle1 = null;
    target.txtVwSubTittle1 = null;
    target.imgVw2 = null;
    target.txtVwTittle2 = null;
    target.txtVwSubTittle2 = null;
    target.membershipOptions = null;
    target.layoutRoot = null;
    target.recyclerVw = null;
    target.btn_but_now = null;
    target.txtVwHeading = null;
    target.imgBack = null;

    // Both listeners are cleared because each captured the holder; the click-view fields are
    // nulled afterwards so the binding keeps no views.
    btnButNowClickView.setOnClickListener(null);
    btnButNowClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
