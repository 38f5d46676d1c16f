/*
 * Sets the sub-category text field of a ProductSubCategoryHolder from the view with that id in
 * source, and clears it in unbind.
 */
package com.valderix.core.ui.viewHolders.ProductCategories;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductSubCategoryHolder_ViewBinding implements Unbinder {
  private ProductSubCategoryHolder target;

  public ProductSubCategoryHolder_ViewBinding(ProductSubCategoryHolder target, View source) {
    this.target = target;

    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txt_sub_category, "field 'txtSubCategory'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductSubCategoryHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubCategory = null;
  }
}
