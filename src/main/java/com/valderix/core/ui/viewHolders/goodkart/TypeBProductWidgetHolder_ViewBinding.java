/*
 * Wires a TypeBProductWidgetHolder to its layout. That layout has a shared header and four fixed
 * product slots. The header is the heading, sub-heading, timer block, time-left text, card root
 * and background image. Each slot has nine views: a name, image, discounted price, actual price,
 * discount, description, container, out-of-stock label and price-description row. That makes 42
 * views in all. Each lookup must succeed for construction to finish. unbind nulls the same 42
 * fields and refuses to run twice.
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

public class TypeBProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeBProductWidgetHolder target;

  public TypeBProductWidgetHolder_ViewBinding(TypeBProductWidgetHolder target, View source) {
    // Stored first so that unbind can later find the holder whose fields it must clear.
    this.target = target;

    // Header views shared by all four slots; each lookup fails with the quoted field name if the
    // id is absent or the view has another type.
    target.txtVwSuperHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_heading, "field 'txtVwSuperHeading'", CustomFontTextView.class);
    target.txtVwSuperSubHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_sub_heading, "field 'txtVwSuperSubHeading'", CustomFontTextView.class);
    target.lnrLytTimerBlock = Utils.findRequiredViewAsType(source, R.id.lnrLyt_timer_block, "field 'lnrLytTimerBlock'", LinearLayout.class);
    // Slot 1; its image field is plain imgVwProduct with no number, while slots 2 to 4 use
    // imgVwProduct2, imgVwProduct3 and imgVwProduct4.
    target.txtVwProduct1Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_name, "field 'txtVwProduct1Name'", CustomFontTextView.class);
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwProduct1DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_discounted_price, "field 'txtVwProduct1DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct1ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_actual_price, "field 'txtVwProduct1ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct1Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_discount, "field 'txtVwProduct1Discount'", CustomFontTextView.class);
    target.txtProduct1Description = Utils.findRequiredViewAsType(source, R.id.txt_product1_description, "field 'txtProduct1Description'", CustomFontTextView.class);
    target.lnrLytProduct1 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product1, "field 'lnrLytProduct1'", LinearLayout.class);
    // Slot 2 repeats slot 1's seven views with ids and fields ending in 2; slots 3 and 4 follow
    // the same pattern with 3 and 4.
    target.imgVwProduct2 = Utils.findRequiredViewAsType(source, R.id.imgVw_product2, "field 'imgVwProduct2'", ImageView.class);
    target.txtVwProduct2Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_name, "field 'txtVwProduct2Name'", CustomFontTextView.class);
    target.txtVwProduct2DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_discounted_price, "field 'txtVwProduct2DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct2ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_actual_price, "field 'txtVwProduct2ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct2Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_discount, "field 'txtVwProduct2Discount'", CustomFontTextView.class);
    target.txtProduct2Description = Utils.findRequiredViewAsType(source, R.id.txt_product2_description, "field 'txtProduct2Description'", CustomFontTextView.class);
    target.lnrLytProduct2 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product2, "field 'lnrLytProduct2'", LinearLayout.class);
    // Slot 3; as in slots 2 and 4, the image is bound before the name, while slot 1 binds its name
    // first.
    target.imgVwProduct3 = Utils.findRequiredViewAsType(source, R.id.imgVw_product3, "field 'imgVwProduct3'", ImageView.class);
    target.txtVwProduct3Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_name, "field 'txtVwProduct3Name'", CustomFontTextView.class);
    target.txtVwProduct3DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_discounted_price, "field 'txtVwProduct3DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct3ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_actual_price, "field 'txtVwProduct3ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct3Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_discount, "field 'txtVwProduct3Discount'", CustomFontTextView.class);
    target.txtProduct3Description = Utils.findRequiredViewAsType(source, R.id.txt_product3_description, "field 'txtProduct3Description'", CustomFontTextView.class);
    target.lnrLytProduct3 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product3, "field 'lnrLytProduct3'", LinearLayout.class);
    // Slot 4, the last fixed slot; this class binds no view for a fifth product.
    target.imgVwProduct4 = Utils.findRequiredViewAsType(source, R.id.imgVw_product4, "field 'imgVwProduct4'", ImageView.class);
    target.txtVwProduct4Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product4_name, "field 'txtVwProduct4Name'", CustomFontTextView.class);
    target.txtVwProduct4DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product4_discounted_price, "field 'txtVwProduct4DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct4ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product4_actual_price, "field 'txtVwProduct4ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct4Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product4_discount, "field 'txtVwProduct4Discount'", CustomFontTextView.class);
    target.txtProduct4Description = Utils.findRequiredViewAsType(source, R.id.txt_product4_description, "field 'txtProduct4Description'", CustomFontTextView.class);
    target.lnrLytProduct4 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product4, "field 'lnrLytProduct4'", LinearLayout.class);
    // Card-level views bound after the slots; each lookup stands alone, so their order here does
    // not change the result.
    target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", CustomFontTextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    // Out-of-stock labels: fields named prod1 to prod4 are found by ids named B1 to B4, so
    // renaming either side needs the other kept in step.
    target.txt_prod1_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_B1_outofStock, "field 'txt_prod1_outOfStock'", CustomFontTextView.class);
    target.txt_prod2_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_B2_outofStock, "field 'txt_prod2_outOfStock'", CustomFontTextView.class);
    target.txt_prod3_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_B3_outofStock, "field 'txt_prod3_outOfStock'", CustomFontTextView.class);
    target.txt_prod4_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_B4_outofStock, "field 'txt_prod4_outOfStock'", CustomFontTextView.class);
    // One price-description row per slot, numbered 1 to 4 to match the slot fields above.
    target.priceDescription1 = Utils.findRequiredViewAsType(source, R.id.price_description1, "field 'priceDescription1'", LinearLayout.class);
    target.priceDescription2 = Utils.findRequiredViewAsType(source, R.id.price_description2, "field 'priceDescription2'", LinearLayout.class);
    target.priceDescription3 = Utils.findRequiredViewAsType(source, R.id.price_description3, "field 'priceDescription3'", LinearLayout.class);
    target.priceDescription4 = Utils.findRequiredViewAsType(source, R.id.price_description4, "field 'priceDescription4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the lines below can still reach
    // the holder.
    TypeBProductWidgetHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added there but
    // not here would keep its view after unbind.
    target.txtVwSuperHeading = null;
    target.txtVwSuperSubHeading = null;
    target.lnrLytTimerBlock = null;
    target.txtVwProduct1Name = null;
    target.imgVwProduct = null;
    target.txtVwProduct1DiscountedPrice = null;
    target.txtVwProduct1ActualPrice = null;
    target.txtVwProduct1Discount = null;
    target.txtProduct1Description = null;
    target.lnrLytProduct1 = null;
    target.imgVwProduct2 = null;
    target.txtVwProduct2Name = null;
    target.txtVwProduct2DiscountedPrice = null;
    target.txtVwProduct2ActualPrice = null;
    target.txtVwProduct2Discount = null;
    target.txtProduct2Description = null;
    target.lnrLytProduct2 = null;
    target.imgVwProduct3 = null;
    target.txtVwProduct3Name = null;
    target.txtVwProduct3DiscountedPrice = null;
    target.txtVwProduct3ActualPrice = null;
    target.txtVwProduct3Discount = null;
    target.txtProduct3Description = null;
    target.lnrLytProduct3 = null;
    target.imgVwProduct4 = null;
    target.txtVwProduct4Name = null;
    target.txtVwProduct4DiscountedPrice = null;
    target.txtVwProduct4ActualPrice = null;
    target.txtVwProduct4Discount = null;
    target.txtProduct4Description = null;
    target.lnrLytProduct4 = null;
    target.txtTimeLeft = null;
    target.layoutRoot = null;
    target.backgroundImage = null;
    // The four out-of-stock labels and price rows are cleared last, matching where the constructor
    // bound them.
    target.txt_prod1_outOfStock = null;
    target.txt_prod2_outOfStock = null;
    target.txt_prod3_outOfStock = null;
    target.txt_prod4_outOfStock = null;
    target.priceDescription1 = null;
    target.priceDescription2 = null;
    target.priceDescription3 = null;
    target.priceDescription4 = null;
  }
}
