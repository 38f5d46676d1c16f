/*
 * Binds the views of one health-package row to the fields of a HealthPackageHolder and later
 * releases them. The constructor looks up every view id inside the source view and assigns the
 * result to the matching target field. unbind nulls those same fields and drops the target
 * reference, so each binding can be unbound once only.
 */
package com.valderix.core.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;

public class HealthPackageHolder_ViewBinding<T extends HealthPackageHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  public HealthPackageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches below source and casts to the given class, failing when the id is
    // absent or the view has another type. The quoted text names the field in that error.
    target.imgVw_package = Utils.findRequiredViewAsType(source, R.id.imgVw_package, "field 'imgVw_package'", ImageView.class);
    target.txtVw_packageFullPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageFullPrice, "field 'txtVw_packageFullPrice'", CustomFontTextView.class);
    target.txtVw_packagevalidity = Utils.findRequiredViewAsType(source, R.id.txtVw_packagevalidity, "field 'txtVw_packagevalidity'", CustomFontTextView.class);
    target.txtVw_packageDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageDiscountedPrice, "field 'txtVw_packageDiscountedPrice'", CustomFontTextView.class);
    target.txtVw_packageName = Utils.findRequiredViewAsType(source, R.id.txtVw_packageName, "field 'txtVw_packageName'", CustomFontTextView.class);
    target.relLyt_packageTextRow = Utils.findRequiredViewAsType(source, R.id.relLyt_packageTextRow, "field 'relLyt_packageTextRow'", RelativeLayout.class);
    target.relLyt_package = Utils.findRequiredViewAsType(source, R.id.relLyt_package, "field 'relLyt_package'", RelativeLayout.class);
    // The minimal doctor row must be a DoctorMinimalRowLayout at this id, or the type check fails
    // while the row is being bound.
    target.relLyt_minimalDoc = Utils.findRequiredViewAsType(source, R.id.relLyt_minimalDoc, "field 'relLyt_minimalDoc'", DoctorMinimalRowLayout.class);
    target.lnrLyt_clinicImages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinicImages, "field 'lnrLyt_clinicImages'", LinearLayout.class);
    target.txtVw_otherDetail = Utils.findRequiredViewAsType(source, R.id.txtVw_otherDetail, "field 'txtVw_otherDetail'", CustomFontTextView.class);
    target.lnrLyt_doc = Utils.findRequiredViewAsType(source, R.id.lnrLyt_doc, "field 'lnrLyt_doc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check and throws, rather than clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the holder from keeping the view hierarchy reachable after
    // unbinding.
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

    // Cleared last so the null check above rejects any later call.
    this.target = null;
  }
}
