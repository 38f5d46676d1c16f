/*
 * Binds a ProductAvailabilityHolder to its layout. The pincode edit text and the availability
 * status text are found and assigned. The check-availability card is stored on the holder and
 * wired so that taps call onCheckAvailabilityClick through a debouncing listener. The card is also
 * kept in view7f0a0143 so unbind can remove that listener after clearing the holder's three
 * fields, and a second unbind throws.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductAvailabilityHolder_ViewBinding implements Unbinder {
  private ProductAvailabilityHolder target;

  private View view7f0a0143;

  public ProductAvailabilityHolder_ViewBinding(final ProductAvailabilityHolder target,
                                               View source) {
    this.target = target;

    View view;
    target.editPincode = Utils.findRequiredViewAsType(source, R.id.edit_pincode, "field 'editPincode'", EditText.class);
    // The card is fetched as a View and cast afterwards, so one reference serves the field, the
    // listener and unbind.
    view = Utils.findRequiredView(source, R.id.cardVw_check_availability, "field 'cardVwCheckAvailability' and method 'onCheckAvailabilityClick'");
    target.cardVwCheckAvailability = Utils.castView(view, R.id.cardVw_check_availability, "field 'cardVwCheckAvailability'", CardView.class);
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckAvailabilityClick();
      }
    });
    target.txtVwProductAvailabilityStatus = Utils.findRequiredViewAsType(source, R.id.txtVw_product_availability_status, "field 'txtVwProductAvailabilityStatus'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductAvailabilityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPincode = null;
    target.cardVwCheckAvailability = null;
    target.txtVwProductAvailabilityStatus = null;

    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
