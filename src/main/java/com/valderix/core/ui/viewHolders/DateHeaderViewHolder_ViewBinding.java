/*
 * Binds the four views of a DateHeaderViewHolder from its item view: a header image, header text,
 * a chevron image and a WrappingGridView for slots. It clears them again on unbind. No listeners
 * are attached, so unbind only nulls fields.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.control.WrappingGridView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class DateHeaderViewHolder_ViewBinding implements Unbinder {
  private DateHeaderViewHolder target;

  public DateHeaderViewHolder_ViewBinding(DateHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view has another type.
    // Views assigned before the failing lookup stay set on the holder.
    target.imgVwSlotHeader = Utils.findRequiredViewAsType(source, R.id.imgVw_slotHeader, "field 'imgVwSlotHeader'", ImageView.class);
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
    target.imgVwChevron = Utils.findRequiredViewAsType(source, R.id.imgVw_chevron, "field 'imgVwChevron'", ImageView.class);
    target.grdVwSlot = Utils.findRequiredViewAsType(source, R.id.grdVw_slot, "field 'grdVwSlot'", WrappingGridView.class);
  }

  @Override
  public void unbind() {
    DateHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwSlotHeader = null;
    target.txtVwHeader = null;
    target.imgVwChevron = null;
    target.grdVwSlot = null;
  }
}
