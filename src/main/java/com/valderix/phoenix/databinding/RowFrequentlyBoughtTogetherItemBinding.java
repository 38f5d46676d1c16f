/*
 * Binds the views of the row_frequently_bought_together_item layout to typed fields so a product
 * row can be filled without repeated lookups. Callers either use inflate, which builds the layout
 * and hands its root to bind, or call bind on a root they already hold. bind finds seven child
 * views by ID, casts the root to LinearLayout and passes everything to the private constructor, so
 * every returned instance holds non-null references. A missing child stops binding with an
 * exception naming the first absent ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowFrequentlyBoughtTogetherItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final RadioButton radiobtn;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null before it arrives here.
   */
  private RowFrequentlyBoughtTogetherItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView imgVwProduct, @NonNull RadioButton radiobtn,
      @NonNull CustomFontTextView txtVwActualPrice, @NonNull CustomFontTextView txtVwDiscount,
      @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgVwProduct = imgVwProduct;
    this.radiobtn = radiobtn;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwProductName = txtVwProductName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFrequentlyBoughtTogetherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent's layout parameters for
    // the root without adding it yet; the add below happens only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_frequently_bought_together_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFrequentlyBoughtTogetherItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to that lookup's ID; for example, if checkbox and imgVw_product are found but
    // radiobtn is not, id is R.id.radiobtn and the later four lookups never run.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.radiobtn;
      RadioButton radiobtn = ViewBindings.findChildViewById(rootView, id);
      if (radiobtn == null) {
        break missingId;
      }

      id = R.id.txtVw_actual_price;
      CustomFontTextView txtVwActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_discount;
      CustomFontTextView txtVwDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscount == null) {
        break missingId;
      }

      id = R.id.txtVw_discounted_price;
      CustomFontTextView txtVwDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, since the child
      // lookups above never check the root's own type.
      return new RowFrequentlyBoughtTogetherItemBinding((LinearLayout) rootView, checkbox,
          imgVwProduct, radiobtn, txtVwActualPrice, txtVwDiscount, txtVwDiscountedPrice,
          txtVwProductName);
    }
    // getResourceName returns the full name in package:type/entry form, so the message points at
    // the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
