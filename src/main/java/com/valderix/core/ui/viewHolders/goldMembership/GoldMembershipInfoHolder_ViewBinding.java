/*
 * Binds a GoldMembershipInfoHolder to eleven views of its layout: two icon and title pairs with
 * subtitles, an options layout, the root layout, a RecyclerView, a heading and a back image. Taps
 * on the back image go through a debounced listener to onBackPress. unbind nulls all eleven holder
 * fields and then detaches the back listener, so the binding must be unbound at most once.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoldMembershipInfoHolder_ViewBinding implements Unbinder {
  private GoldMembershipInfoHolder target;

  /**
   * Untyped reference to the back image, held only so unbind can remove its click listener.
   */
  private View imgBackClickView;

  public GoldMembershipInfoHolder_ViewBinding(final GoldMembershipInfoHolder target, View source) {
    this.target = target;

    // Lookups run top to bottom; a missing or wrongly typed view throws at that line, leaving the
    // earlier fields already set on the holder.
    target.imgVw1 = Utils.findRequiredViewAsType(source, R.id.imgVw1, "field 'imgVw1'", ImageView.class);
    target.txtVwTittle1 = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle1, "field 'txtVwTittle1'", CustomFontTextView.class);
    target.txtVwSubTittle1 = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle1, "field 'txtVwSubTittle1'", CustomFontTextView.class);
    target.imgVw2 = Utils.findRequiredViewAsType(source, R.id.imgVw2, "field 'imgVw2'", ImageView.class);
    target.txtVwTittle2 = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle2, "field 'txtVwTittle2'", CustomFontTextView.class);
    target.txtVwSubTittle2 = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle2, "field 'txtVwSubTittle2'", CustomFontTextView.class);
    target.membershipOptions = Utils.findRequiredViewAsType(source, R.id.membership_options, "field 'membershipOptions'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.txtVwHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_heading, "field 'txtVwHeading'", CustomFontTextView.class);
    View view;
    // The message names both the field and onBackPress, so a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBackPress'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    GoldMembershipInfoHolder target = this.target;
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
    target.txtVwHeading = null;
    target.imgBack = null;

    // Detaching the listener removes the view's reference to the holder held through the captured
    // target.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
