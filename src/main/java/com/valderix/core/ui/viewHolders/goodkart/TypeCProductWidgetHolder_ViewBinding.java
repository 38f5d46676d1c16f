/*
 * Binds a TypeCProductWidgetHolder to its layout. The views are a heading image, the heading and
 * sub-heading texts, a timer block with its time-left text, and the card root with its background
 * image. There is one product slot, made of a name, image, discounted and actual price, discount,
 * description, container, out-of-stock label and price-description row. The constructor fills all
 * sixteen fields from the source view, and unbind nulls them and may run only once.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class TypeCProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeCProductWidgetHolder target;

  public TypeCProductWidgetHolder_ViewBinding(TypeCProductWidgetHolder target, View source) {
    this.target = target;

    // Unlike the A and B widgets, this one also binds a heading image above the heading text.
    target.imgVwHeading = Utils.findRequiredViewAsType(source, R.id.imgVw_heading, "field 'imgVwHeading'", ImageView.class);
    target.txtVwSuperHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_heading, "field 'txtVwSuperHeading'", CustomFontTextView.class);
    target.txtVwSuperSubHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_sub_heading, "field 'txtVwSuperSubHeading'", CustomFontTextView.class);
    target.lnrLytTimerBlock = Utils.findRequiredViewAsType(source, R.id.lnrLyt_timer_block, "field 'lnrLytTimerBlock'", LinearLayout.class);
    // A single product slot: its field and id names carry no number, unlike the four numbered
    // slots of the B widget.
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_discounted_price, "field 'txtVwDiscountedPrice'", CustomFontTextView.class);
    target.txtVwActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_actual_price, "field 'txtVwActualPrice'", CustomFontTextView.class);
    target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txtVw_discount, "field 'txtVwDiscount'", CustomFontTextView.class);
    target.txtProductDescription = Utils.findRequiredViewAsType(source, R.id.txt_product_description, "field 'txtProductDescription'", CustomFontTextView.class);
    target.lnrLytProduct = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product, "field 'lnrLytProduct'", LinearLayout.class);
    // The card-level views share their ids with the A and B widgets, so one id serves all three
    // layouts.
    target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", CustomFontTextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    // The field txt_prod_outOfStock is found by id txt_C_outOfStock; since the two names differ, a
    // rename on either side must be matched on the other.
    target.txt_prod_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_C_outOfStock, "field 'txt_prod_outOfStock'", CustomFontTextView.class);
    // The field and the id both use the spelling priceDiscription; the holder field and the layout
    // id must match it exactly.
    target.priceDiscription = Utils.findRequiredViewAsType(source, R.id.price_discription, "field 'priceDiscription'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeCProductWidgetHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind throw at the check above.
    this.target = null;

    // All sixteen fields from the constructor are cleared, so the holder keeps no view after
    // unbind.
    target.imgVwHeading = null;
    target.txtVwSuperHeading = null;
    target.txtVwSuperSubHeading = null;
    target.lnrLytTimerBlock = null;
    target.txtVwProductName = null;
    target.imgVwProduct = null;
    target.txtVwDiscountedPrice = null;
    target.txtVwActualPrice = null;
    target.txtVwDiscount = null;
    target.txtProductDescription = null;
    target.lnrLytProduct = null;
    target.txtTimeLeft = null;
    target.layoutRoot = null;
    target.backgroundImage = null;
    target.txt_prod_outOfStock = null;
    target.priceDiscription = null;
  }
}
