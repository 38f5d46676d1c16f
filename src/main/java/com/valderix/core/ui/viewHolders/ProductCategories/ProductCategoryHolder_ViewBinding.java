/*
 * Binds the category image, category name, arrow image and root LinearLayout of a product category
 * row into a ProductCategoryHolder. Each view is found by id under source and cast to the field's
 * type, and unbind, allowed only once, sets those four fields back to null.
 */
package com.valderix.core.ui.viewHolders.ProductCategories;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductCategoryHolder_ViewBinding implements Unbinder {
  private ProductCategoryHolder target;

  public ProductCategoryHolder_ViewBinding(ProductCategoryHolder target, View source) {
    this.target = target;

    target.imgVwProductCategory = Utils.findRequiredViewAsType(source, R.id.imgVw_product_category, "field 'imgVwProductCategory'", ImageView.class);
    target.txtVwProductCategory = Utils.findRequiredViewAsType(source, R.id.txtVw_product_category, "field 'txtVwProductCategory'", CustomFontTextView.class);
    target.imgVwArrow = Utils.findRequiredViewAsType(source, R.id.imgVw_arrow, "field 'imgVwArrow'", ImageView.class);
    // The root layout goes into the camel-case field layoutRoot, while the id keeps its underscore
    // spelling.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwProductCategory = null;
    target.txtVwProductCategory = null;
    target.imgVwArrow = null;
    target.layoutRoot = null;
  }
}
