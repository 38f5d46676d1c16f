/*
 * Binds a StoryDoctorInfoHolder to six views in one inflated layout: an avatar view, four text
 * views and a root linear layout. The constructor assigns each field by resource id, and unbind
 * nulls them all. Unbind throws if the bindings were already cleared.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class StoryDoctorInfoHolder_ViewBinding implements Unbinder {
  private StoryDoctorInfoHolder target;

  public StoryDoctorInfoHolder_ViewBinding(StoryDoctorInfoHolder target, View source) {
    this.target = target;

    // The avatar is looked up as AvatarView, so the layout entry for this id must be that type or
    // the call throws.
    target.imgVwDoctor = Utils.findRequiredViewAsType(source, R.id.imgVw_doctor, "field 'imgVwDoctor'", AvatarView.class);
    target.txtVwDoctorName = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor_name, "field 'txtVwDoctorName'", CustomFontTextView.class);
    target.txtVwDoctorTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor_title, "field 'txtVwDoctorTitle'", CustomFontTextView.class);
    target.txtVwRatingsCount = Utils.findRequiredViewAsType(source, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount'", CustomFontTextView.class);
    target.txtVwRatingNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_rating_number, "field 'txtVwRatingNumber'", CustomFontTextView.class);
    // The root is bound as a field only, with no click listener, so unbind has no listener to
    // remove.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoryDoctorInfoHolder target = this.target;
    // A missing target means unbind already ran. Clearing this.target next keeps the check working
    // on later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwDoctor = null;
    target.txtVwDoctorName = null;
    target.txtVwDoctorTitle = null;
    target.txtVwRatingsCount = null;
    target.txtVwRatingNumber = null;
    target.layoutRoot = null;
  }
}
