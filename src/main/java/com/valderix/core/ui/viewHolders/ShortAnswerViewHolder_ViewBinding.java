/*
 * Binds five views of a short-answer item (avatar, two text lines, an arrow image and body text)
 * to a ShortAnswerViewHolder by id and releases them on unbind. No click handling is attached.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class ShortAnswerViewHolder_ViewBinding implements Unbinder {
  private ShortAnswerViewHolder target;

  public ShortAnswerViewHolder_ViewBinding(ShortAnswerViewHolder target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first id that is absent from source or whose view is of
    // another class, throwing IllegalStateException with the quoted field name.
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.imgVwArrow = Utils.findRequiredViewAsType(source, R.id.imgVw_arrow, "field 'imgVwArrow'", ImageView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ShortAnswerViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views of the old layout.
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.imgVwArrow = null;
    target.txtVwBody = null;
  }
}
