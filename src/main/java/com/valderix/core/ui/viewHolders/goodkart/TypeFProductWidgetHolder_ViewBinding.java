/*
 * Binds forty-one child views of an inflated layout into a TypeFProductWidgetHolder. These are the
 * heading and timer views, plus three product slots. Each slot has an image, name, discounted
 * price, actual price, discount, container, rating, timer, message, price-info and out-of-stock
 * view. The constructor resolves every view by id in one pass and writes it straight into the
 * holder's fields, so those fields must be reachable from this package. unbind releases the same
 * forty-one fields and can succeed only once.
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

public class TypeFProductWidgetHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind and is null afterwards, which is what marks
   * the binding as released.
   */
  private TypeFProductWidgetHolder target;

  /**
   * source must contain every id below in its own view tree. target must not be null, since its
   * fields are written at once.
   */
  public TypeFProductWidgetHolder_ViewBinding(TypeFProductWidgetHolder target, View source) {
    this.target = target;

    // Lookups run in the order written. If any id is missing or its view has another class,
    // IllegalStateException is thrown with the quoted field name. Fields assigned before that
    // point stay set, while later ones stay null.
    target.imgVwHeading = Utils.findRequiredViewAsType(source, R.id.imgVw_heading, "field 'imgVwHeading'", ImageView.class);
    target.txtVwSuperHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_heading, "field 'txtVwSuperHeading'", CustomFontTextView.class);
    target.txtVwSuperSubHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_sub_heading, "field 'txtVwSuperSubHeading'", CustomFontTextView.class);
    target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", CustomFontTextView.class);
    target.lnrLytTimerBlock = Utils.findRequiredViewAsType(source, R.id.lnrLyt_timer_block, "field 'lnrLytTimerBlock'", LinearLayout.class);
    // The first product's image uses the unsuffixed id imgVw_product, while the second and third
    // use imgVw_product2 and imgVw_product3. So the slot index comes from each id as written, not
    // from a shared pattern.
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwProduct1Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_name, "field 'txtVwProduct1Name'", CustomFontTextView.class);
    target.txtVwProduct1DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_discounted_price, "field 'txtVwProduct1DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct1ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_actual_price, "field 'txtVwProduct1ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct1Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product1_discount, "field 'txtVwProduct1Discount'", CustomFontTextView.class);
    target.lnrLytProduct1 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product1, "field 'lnrLytProduct1'", LinearLayout.class);
    target.imgVwProduct2 = Utils.findRequiredViewAsType(source, R.id.imgVw_product2, "field 'imgVwProduct2'", ImageView.class);
    target.txtVwProduct2Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_name, "field 'txtVwProduct2Name'", CustomFontTextView.class);
    target.txtVwProduct2DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_discounted_price, "field 'txtVwProduct2DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct2ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_actual_price, "field 'txtVwProduct2ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct2Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product2_discount, "field 'txtVwProduct2Discount'", CustomFontTextView.class);
    target.lnrLytProduct2 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product2, "field 'lnrLytProduct2'", LinearLayout.class);
    target.imgVwProduct3 = Utils.findRequiredViewAsType(source, R.id.imgVw_product3, "field 'imgVwProduct3'", ImageView.class);
    target.txtVwProduct3Name = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_name, "field 'txtVwProduct3Name'", CustomFontTextView.class);
    target.txtVwProduct3DiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_discounted_price, "field 'txtVwProduct3DiscountedPrice'", CustomFontTextView.class);
    target.txtVwProduct3ActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_actual_price, "field 'txtVwProduct3ActualPrice'", CustomFontTextView.class);
    target.txtVwProduct3Discount = Utils.findRequiredViewAsType(source, R.id.txtVw_product3_discount, "field 'txtVwProduct3Discount'", CustomFontTextView.class);
    target.lnrLytProduct3 = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product3, "field 'lnrLytProduct3'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    // Ratings are bound in the order 3, 2, 1, which has no effect because each lookup is
    // independent of the others.
    target.txt_rating3 = Utils.findRequiredViewAsType(source, R.id.txt_rating3, "field 'txt_rating3'", CustomFontTextView.class);
    target.txt_rating2 = Utils.findRequiredViewAsType(source, R.id.txt_rating2, "field 'txt_rating2'", CustomFontTextView.class);
    target.txt_rating1 = Utils.findRequiredViewAsType(source, R.id.txt_rating1, "field 'txt_rating1'", CustomFontTextView.class);
    target.lytViewAll = Utils.findRequiredViewAsType(source, R.id.lyt_view_all, "field 'lytViewAll'", LinearLayout.class);
    // These per-product timer texts are separate views from the widget-level txtTimeLeft bound
    // above.
    target.txt_product_timer1 = Utils.findRequiredViewAsType(source, R.id.txt_product_timer1, "field 'txt_product_timer1'", CustomFontTextView.class);
    target.txt_product_timer2 = Utils.findRequiredViewAsType(source, R.id.txt_product_timer2, "field 'txt_product_timer2'", CustomFontTextView.class);
    target.txt_product_timer3 = Utils.findRequiredViewAsType(source, R.id.txt_product_timer3, "field 'txt_product_timer3'", CustomFontTextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.txt_message1 = Utils.findRequiredViewAsType(source, R.id.txt_message1, "field 'txt_message1'", CustomFontTextView.class);
    target.txt_message2 = Utils.findRequiredViewAsType(source, R.id.txt_message2, "field 'txt_message2'", CustomFontTextView.class);
    target.txt_message3 = Utils.findRequiredViewAsType(source, R.id.txt_message3, "field 'txt_message3'", CustomFontTextView.class);
    target.layout_price_info1 = Utils.findRequiredViewAsType(source, R.id.layout_price_info1, "field 'layout_price_info1'", LinearLayout.class);
    target.layout_price_info2 = Utils.findRequiredViewAsType(source, R.id.layout_price_info2, "field 'layout_price_info2'", LinearLayout.class);
    target.layout_price_info3 = Utils.findRequiredViewAsType(source, R.id.layout_price_info3, "field 'layout_price_info3'", LinearLayout.class);
    // The out-of-stock fields take their views from ids carrying an extra F segment
    // (txt_F_prod1_outOfStock and so on). Renaming these layout ids therefore means editing these
    // lines, not the field names.
    target.txt_prod1_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_F_prod1_outOfStock, "field 'txt_prod1_outOfStock'", CustomFontTextView.class);
    target.txt_prod2_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_F_prod2_outOfStock, "field 'txt_prod2_outOfStock'", CustomFontTextView.class);
    target.txt_prod3_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_F_prod3_outOfStock, "field 'txt_prod3_outOfStock'", CustomFontTextView.class);
  }

  /**
   * unbind nulls exactly the fields the constructor set, so the holder drops its references to the
   * views while the holder itself lives on.
   */
  @Override
  public void unbind() {
    TypeFProductWidgetHolder target = this.target;
    // Guards against a double unbind: the first call sets this.target to null on the next line, so
    // any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same order they were bound, and each of the forty-one constructor
    // assignments has a matching null here. A field added to the constructor needs a line added
    // here too.
    target.imgVwHeading = null;
    target.txtVwSuperHeading = null;
    target.txtVwSuperSubHeading = null;
    target.txtTimeLeft = null;
    target.lnrLytTimerBlock = null;
    target.imgVwProduct = null;
    target.txtVwProduct1Name = null;
    target.txtVwProduct1DiscountedPrice = null;
    target.txtVwProduct1ActualPrice = null;
    target.txtVwProduct1Discount = null;
    target.lnrLytProduct1 = null;
    target.imgVwProduct2 = null;
    target.txtVwProduct2Name = null;
    target.txtVwProduct2DiscountedPrice = null;
    target.txtVwProduct2ActualPrice = null;
    target.txtVwProduct2Discount = null;
    target.lnrLytProduct2 = null;
    target.imgVwProduct3 = null;
    target.txtVwProduct3Name = null;
    target.txtVwProduct3DiscountedPrice = null;
    target.txtVwProduct3ActualPrice = null;
    target.txtVwProduct3Discount = null;
    target.lnrLytProduct3 = null;
    target.layoutRoot = null;
    target.txt_rating3 = null;
    target.txt_rating2 = null;
    target.txt_rating1 = null;
    target.lytViewAll = null;
    target.txt_product_timer1 = null;
    target.txt_product_timer2 = null;
    target.txt_product_timer3 = null;
    target.backgroundImage = null;
    target.txt_message1 = null;
    target.txt_message2 = null;
    target.txt_message3 = null;
    target.layout_price_info1 = null;
    target.layout_price_info2 = null;
    target.layout_price_info3 = null;
    target.txt_prod1_outOfStock = null;
    target.txt_prod2_outOfStock = null;
    target.txt_prod3_outOfStock = null;
  }
}
