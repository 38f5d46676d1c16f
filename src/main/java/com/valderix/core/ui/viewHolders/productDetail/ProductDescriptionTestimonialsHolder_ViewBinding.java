/*
 * Binds a ProductDescriptionTestimonialsHolder to its layout by finding a required heading text
 * view and a required recycler view in the source view and storing them on the holder. Unbind
 * drops its own reference first, then nulls both holder fields, and throws on a second call.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductDescriptionTestimonialsHolder_ViewBinding implements Unbinder {
  private ProductDescriptionTestimonialsHolder target;

  public ProductDescriptionTestimonialsHolder_ViewBinding(
      ProductDescriptionTestimonialsHolder target, View source) {
    this.target = target;

    target.txtVwTestimonial = Utils.findRequiredViewAsType(source, R.id.txtVw_testimonial, "field 'txtVwTestimonial'", CustomFontTextView.class);
    target.recyclerVwTestimonial = Utils.findRequiredViewAsType(source, R.id.recyclerVw_testimonial, "field 'recyclerVwTestimonial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionTestimonialsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.txtVwTestimonial = null;
    target.recyclerVwTestimonial = null;
  }
}
