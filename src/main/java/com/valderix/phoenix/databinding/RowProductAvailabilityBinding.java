/*
 * Binds the product-availability row, a CardView root, to its inner check-availability card,
 * pincode field and status text view. Both inflate and direct use end in bind, which finds the
 * three children in turn and refuses to build a binding if any is absent. The returned object only
 * holds references; reading the pincode or setting the status is left to its callers.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_availability}.
 */
public final class RowProductAvailabilityBinding {
  /**
   * The outer card. It is distinct from cardVwCheckAvailability, which is a CardView found beneath
   * this one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardVwCheckAvailability;

  @NonNull
  public final EditText editPincode;

  @NonNull
  public final CustomFontTextView txtVwProductAvailabilityStatus;

  private RowProductAvailabilityBinding(@NonNull CardView rootView,
      @NonNull CardView cardVwCheckAvailability, @NonNull EditText editPincode,
      @NonNull CustomFontTextView txtVwProductAvailabilityStatus) {
    this.rootView = rootView;
    this.cardVwCheckAvailability = cardVwCheckAvailability;
    this.editPincode = editPincode;
    this.txtVwProductAvailabilityStatus = txtVwProductAvailabilityStatus;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching. The next branch adds
    // the view only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_product_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: check card, pincode field, then status text. A break leaves id naming
    // whichever lookup failed first.
    missingId: {
      id = R.id.cardVw_check_availability;
      CardView cardVwCheckAvailability = ViewBindings.findChildViewById(rootView, id);
      if (cardVwCheckAvailability == null) {
        break missingId;
      }

      id = R.id.edit_pincode;
      EditText editPincode = ViewBindings.findChildViewById(rootView, id);
      if (editPincode == null) {
        break missingId;
      }

      id = R.id.txtVw_product_availability_status;
      CustomFontTextView txtVwProductAvailabilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductAvailabilityStatus == null) {
        break missingId;
      }

      // Every child was found, so the binding can be built. The root must be a CardView for the
      // cast.
      return new RowProductAvailabilityBinding((CardView) rootView, cardVwCheckAvailability,
          editPincode, txtVwProductAvailabilityStatus);
    }
    // Reports the first missing child by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
