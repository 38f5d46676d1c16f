/*
 * Assigns the options RecyclerView, header layout and balance text view of a
 * GoldMemberOptionsHolder from its item view, and nulls them again in unbind. No click handling is
 * set up, so unbind only has fields to clear.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoldMemberOptionsHolder_ViewBinding implements Unbinder {
  private GoldMemberOptionsHolder target;

  public GoldMemberOptionsHolder_ViewBinding(GoldMemberOptionsHolder target, View source) {
    this.target = target;

    target.recyclerVwOptions = Utils.findRequiredViewAsType(source, R.id.recyclerVw_options, "field 'recyclerVwOptions'", RecyclerView.class);
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
    target.txt_lc_balance = Utils.findRequiredViewAsType(source, R.id.txt_lc_balance, "field 'txt_lc_balance'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    GoldMemberOptionsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means any later unbind throws instead of quietly clearing the
    // same fields twice.
    this.target = null;

    target.recyclerVwOptions = null;
    target.layout_header = null;
    target.txt_lc_balance = null;
  }
}
