/*
 * Binds the seven views of a purchased-package row onto a MyPackageHolder, and unbind() sets each
 * of them back to null. No listeners are set, so binding is pure lookup and cast.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class MyPackageHolder_ViewBinding implements Unbinder {
  private MyPackageHolder target;

  public MyPackageHolder_ViewBinding(MyPackageHolder target, View source) {
    this.target = target;

    target.imgVw_package = Utils.findRequiredViewAsType(source, R.id.imgVw_package, "field 'imgVw_package'", ImageView.class);
    target.txtVw_packageFullPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageFullPrice, "field 'txtVw_packageFullPrice'", CustomFontTextView.class);
    // Unlike HealthPackageHolder's field, this one is spelled txtVw_packageValidity to match the
    // id, though the lookup goes by id either way.
    target.txtVw_packageValidity = Utils.findRequiredViewAsType(source, R.id.txtVw_packageValidity, "field 'txtVw_packageValidity'", CustomFontTextView.class);
    target.txtVw_packageDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageDiscountedPrice, "field 'txtVw_packageDiscountedPrice'", CustomFontTextView.class);
    target.txtVw_packageName = Utils.findRequiredViewAsType(source, R.id.txtVw_packageName, "field 'txtVw_packageName'", CustomFontTextView.class);
    target.relLyt_packageTextRow = Utils.findRequiredViewAsType(source, R.id.relLyt_packageTextRow, "field 'relLyt_packageTextRow'", RelativeLayout.class);
    target.relLyt_package = Utils.findRequiredViewAsType(source, R.id.relLyt_package, "field 'relLyt_package'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Later calls hit the check above and throw, so each binding can be unbound exactly once.
    this.target = null;

    // Fields are cleared in the same order they were bound; a field added to the constructor needs
    // a matching null here.
    target.imgVw_package = null;
    target.txtVw_packageFullPrice = null;
    target.txtVw_packageValidity = null;
    target.txtVw_packageDiscountedPrice = null;
    target.txtVw_packageName = null;
    target.relLyt_packageTextRow = null;
    target.relLyt_package = null;
  }
}
