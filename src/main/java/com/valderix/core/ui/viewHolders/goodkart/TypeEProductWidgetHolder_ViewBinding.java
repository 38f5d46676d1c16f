/*
 * Finds nine child views by resource id inside an inflated view and stores them in fields of a
 * TypeEProductWidgetHolder, then clears those fields again in unbind. The constructor does every
 * lookup in one pass, so the holder's fields are usable as soon as it returns. unbind is the only
 * other entry point, and it succeeds just once per binding.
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

public class TypeEProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeEProductWidgetHolder target;

  public TypeEProductWidgetHolder_ViewBinding(TypeEProductWidgetHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if
    // the id is absent from source or the view found is not of the given class. A failure partway
    // leaves the earlier fields set and the later ones unset.
    target.imgVwHeading = Utils.findRequiredViewAsType(source, R.id.imgVw_heading, "field 'imgVwHeading'", ImageView.class);
    target.txtVwSuperHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_heading, "field 'txtVwSuperHeading'", CustomFontTextView.class);
    target.txtVwSuperSubHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_sub_heading, "field 'txtVwSuperSubHeading'", CustomFontTextView.class);
    target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", CustomFontTextView.class);
    target.lnrLytTimerBlock = Utils.findRequiredViewAsType(source, R.id.lnrLyt_timer_block, "field 'lnrLytTimerBlock'", LinearLayout.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    target.lytViewAll = Utils.findRequiredViewAsType(source, R.id.lyt_view_all, "field 'lytViewAll'", LinearLayout.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypeEProductWidgetHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwHeading = null;
    target.txtVwSuperHeading = null;
    target.txtVwSuperSubHeading = null;
    target.txtTimeLeft = null;
    target.lnrLytTimerBlock = null;
    target.recyclerVw = null;
    target.layoutRoot = null;
    target.lytViewAll = null;
    target.backgroundImage = null;
  }
}
