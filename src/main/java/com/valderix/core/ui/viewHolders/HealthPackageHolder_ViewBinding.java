/*
 * Binds eleven package-row views, found by id under the source view, onto the fields of a
 * HealthPackageHolder. The constructor fills every field at once, and unbind() drops the target
 * and then nulls the same fields. There are no click listeners, so unbind() has nothing to detach.
 * The holder may read its fields only between construction and unbind().
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.phoenix.R;

public class HealthPackageHolder_ViewBinding implements Unbinder {
  private HealthPackageHolder target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes ButterKnife throw,
   * and the quoted text names the field in that error.
   */
  public HealthPackageHolder_ViewBinding(HealthPackageHolder target, View source) {
    this.target = target;

    target.imgVw_package = Utils.findRequiredViewAsType(source, R.id.imgVw_package, "field 'imgVw_package'", ImageView.class);
    target.txtVw_packageFullPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageFullPrice, "field 'txtVw_packageFullPrice'", CustomFontTextView.class);
    // The field is spelled with a lower-case "v" while the id uses "Validity"; the match is by id
    // only, so the spelling has no effect on the lookup.
    target.txtVw_packagevalidity = Utils.findRequiredViewAsType(source, R.id.txtVw_packageValidity, "field 'txtVw_packagevalidity'", CustomFontTextView.class);
    target.txtVw_packageDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageDiscountedPrice, "field 'txtVw_packageDiscountedPrice'", CustomFontTextView.class);
    target.txtVw_packageName = Utils.findRequiredViewAsType(source, R.id.txtVw_packageName, "field 'txtVw_packageName'", CustomFontTextView.class);
    target.relLyt_packageTextRow = Utils.findRequiredViewAsType(source, R.id.relLyt_packageTextRow, "field 'relLyt_packageTextRow'", RelativeLayout.class);
    target.relLyt_package = Utils.findRequiredViewAsType(source, R.id.relLyt_package, "field 'relLyt_package'", RelativeLayout.class);
    // The found view must really be a DoctorMinimalRowLayout for the cast to pass, so the layout
    // has to use that custom class at this id.
    target.relLyt_minimalDoc = Utils.findRequiredViewAsType(source, R.id.relLyt_minimalDoc, "field 'relLyt_minimalDoc'", DoctorMinimalRowLayout.class);
    target.lnrLyt_clinicImages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinicImages, "field 'lnrLyt_clinicImages'", LinearLayout.class);
    target.txtVw_otherDetail = Utils.findRequiredViewAsType(source, R.id.txtVw_otherDetail, "field 'txtVw_otherDetail'", CustomFontTextView.class);
    target.lnrLyt_doc = Utils.findRequiredViewAsType(source, R.id.lnrLyt_doc, "field 'lnrLyt_doc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthPackageHolder target = this.target;
    // this.target is nulled before the fields are, so an exception part way through still leaves
    // the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding on to views after unbind; the holder must
    // not use them after this point.
    target.imgVw_package = null;
    target.txtVw_packageFullPrice = null;
    target.txtVw_packagevalidity = null;
    target.txtVw_packageDiscountedPrice = null;
    target.txtVw_packageName = null;
    target.relLyt_packageTextRow = null;
    target.relLyt_package = null;
    target.relLyt_minimalDoc = null;
    target.lnrLyt_clinicImages = null;
    target.txtVw_otherDetail = null;
    target.lnrLyt_doc = null;
  }
}
