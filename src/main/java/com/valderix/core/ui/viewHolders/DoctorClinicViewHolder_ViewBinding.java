/*
 * Binds a DoctorClinicViewHolder's AvatarView and its title and subtitle text views from the item
 * view, with no click handling, and nulls all three on unbind.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class DoctorClinicViewHolder_ViewBinding implements Unbinder {
  private DoctorClinicViewHolder target;

  public DoctorClinicViewHolder_ViewBinding(DoctorClinicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so an item layout whose view at this id is not
    // an AvatarView fails here with IllegalStateException.
    target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", AvatarView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DoctorClinicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwProfilePic = null;
    target.txtVwTitle = null;
    target.txtVwSubTitle = null;
  }
}
