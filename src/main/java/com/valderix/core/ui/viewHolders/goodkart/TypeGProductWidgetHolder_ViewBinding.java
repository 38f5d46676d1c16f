/*
 * Binds seven views of a product-list widget into a TypeGProductWidgetHolder and nulls them again
 * in unbind. The views are a heading, a sub-heading, a recycler view, a logo, a cash text, a
 * view-all text and the root.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class TypeGProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeGProductWidgetHolder target;

  public TypeGProductWidgetHolder_ViewBinding(TypeGProductWidgetHolder target, View source) {
    this.target = target;

    // Any missing id throws IllegalStateException before the holder is usable, and the fields
    // assigned earlier stay set.
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
    target.rclVwProducts = Utils.findRequiredViewAsType(source, R.id.rclVw_products, "field 'rclVwProducts'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    target.txtViewAll = Utils.findRequiredViewAsType(source, R.id.txt_view_all, "field 'txtViewAll'", CustomFontTextView.class);
    // Here the root is matched as a LinearLayout. If the element with id layout_root is of another
    // type, the lookup throws instead of returning it.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeGProductWidgetHolder target = this.target;
    // Throws on a repeated unbind, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
    target.txtSubHeading = null;
    target.rclVwProducts = null;
    target.logo = null;
    target.txtValderixCash = null;
    target.txtViewAll = null;
    target.layoutRoot = null;
  }
}
