/*
 * Connects the annotated fields of a MyPackageHolder to views inside an item view, and releases
 * them on unbind. The constructor performs one required lookup per field. unbind nulls those
 * fields and the stored target, and a second unbind throws.
 */
package com.valderix.core.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class MyPackageHolder_ViewBinding<T extends MyPackageHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T target;

  public MyPackageHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgVw_package = Utils.findRequiredViewAsType(source, R.id.imgVw_package, "field 'imgVw_package'", ImageView.class);
    target.txtVw_packageFullPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageFullPrice, "field 'txtVw_packageFullPrice'", CustomFontTextView.class);
    // The field name uses a capital V while the view id is txtVw_packagevalidity. The quoted
    // description follows the field name.
    target.txtVw_packageValidity = Utils.findRequiredViewAsType(source, R.id.txtVw_packagevalidity, "field 'txtVw_packageValidity'", CustomFontTextView.class);
    target.txtVw_packageDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_packageDiscountedPrice, "field 'txtVw_packageDiscountedPrice'", CustomFontTextView.class);
    target.txtVw_packageName = Utils.findRequiredViewAsType(source, R.id.txtVw_packageName, "field 'txtVw_packageName'", CustomFontTextView.class);
    target.relLyt_packageTextRow = Utils.findRequiredViewAsType(source, R.id.relLyt_packageTextRow, "field 'relLyt_packageTextRow'", RelativeLayout.class);
    target.relLyt_package = Utils.findRequiredViewAsType(source, R.id.relLyt_package, "field 'relLyt_package'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind explicitly instead of letting it pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgVw_package = null;
    target.txtVw_packageFullPrice = null;
    target.txtVw_packageValidity = null;
    target.txtVw_packageDiscountedPrice = null;
    target.txtVw_packageName = null;
    target.relLyt_packageTextRow = null;
    target.relLyt_package = null;

    // Cleared after the fields so that the check above catches every later call.
    this.target = null;
  }
}
