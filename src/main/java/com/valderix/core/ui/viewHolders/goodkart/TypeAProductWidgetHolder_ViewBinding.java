/*
 * Binds the views of a TypeAProductWidgetHolder. These are the heading and sub-heading texts, a
 * timer block with its time-left text, a RecyclerView that lists the products, and the card root
 * with its background image. The constructor fills the holder's fields from the source view, and
 * unbind nulls the same fields once.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class TypeAProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeAProductWidgetHolder target;

  public TypeAProductWidgetHolder_ViewBinding(TypeAProductWidgetHolder target, View source) {
    this.target = target;

    target.txtVwSuperHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_heading, "field 'txtVwSuperHeading'", CustomFontTextView.class);
    target.txtVwSuperSubHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_sub_heading, "field 'txtVwSuperSubHeading'", CustomFontTextView.class);
    target.lnrLytTimerBlock = Utils.findRequiredViewAsType(source, R.id.lnrLyt_timer_block, "field 'lnrLytTimerBlock'", LinearLayout.class);
    // In this widget the products go through a RecyclerView, not through the fixed product slots
    // that the B and C widgets bind.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", CustomFontTextView.class);
    // The card root is bound as a CardView, so the layout must use that type for this id or the
    // lookup fails.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypeAProductWidgetHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw at the null check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added there also belongs in
    // this list.
    target.txtVwSuperHeading = null;
    target.txtVwSuperSubHeading = null;
    target.lnrLytTimerBlock = null;
    target.recyclerVw = null;
    target.txtTimeLeft = null;
    target.layoutRoot = null;
    target.backgroundImage = null;
  }
}
