/*
 * Binds the single RecyclerView of a ProductCategoriesHolder layout into its recyclerVw field and
 * nulls it again on unbind, which throws if it is called a second time.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ProductCategoriesHolder_ViewBinding implements Unbinder {
  private ProductCategoriesHolder target;

  public ProductCategoriesHolder_ViewBinding(ProductCategoriesHolder target, View source) {
    this.target = target;

    // Fails if the id is missing or the view found is not a RecyclerView.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
  }
}
