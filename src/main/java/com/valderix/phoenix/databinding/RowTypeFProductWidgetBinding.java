/*
 * Binds row_type_f_product_widget, a CardView root laid out as three numbered product slots plus a
 * background image and a shared header. Each slot has an image, a price-info and a product
 * container, out-of-stock, message, timer and rating texts, and name, actual price, discount and
 * discounted price texts. bind looks up every child in a fixed order, stops at the first absent
 * one and throws naming its id, otherwise passes all of them to the private constructor. inflate
 * creates the view tree and then calls bind, so both paths give the same fully populated binding.
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Slots are numbered 1 to 3 in field and id names, except the first product image, whose field and
 * id carry no digit (imgVwProduct, imgVw_product).
 */
public final class RowTypeFProductWidgetBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first in bind, so a layout lacking background_image fails before any product view is
   * checked.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Slot 1's image is found under imgVw_product, while slots 2 and 3 use imgVw_product2 and
   * imgVw_product3.
   */
  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final ImageView imgVwProduct2;

  @NonNull
  public final ImageView imgVwProduct3;

  /**
   * Field names come from ids by dropping each underscore and upper-casing the letter after it, so
   * layout_price_info1 becomes layoutPriceInfo1.
   */
  @NonNull
  public final LinearLayout layoutPriceInfo1;

  @NonNull
  public final LinearLayout layoutPriceInfo2;

  @NonNull
  public final LinearLayout layoutPriceInfo3;

  /**
   * A nested binding, not a raw View; its own lookups run inside bind only after this class has
   * found the header view.
   */
  @NonNull
  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  /**
   * A public alias of the private rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final CardView layoutRoot;

  /**
   * One product container per slot, found under lnrLyt_product1 to lnrLyt_product3.
   */
  @NonNull
  public final LinearLayout lnrLytProduct1;

  @NonNull
  public final LinearLayout lnrLytProduct2;

  @NonNull
  public final LinearLayout lnrLytProduct3;

  /**
   * The id txt_F_prod1_outOfStock maps to txtFProd1OutOfStock: letters after an underscore are
   * upper-cased and the rest keep their case.
   */
  @NonNull
  public final CustomFontTextView txtFProd1OutOfStock;

  @NonNull
  public final CustomFontTextView txtFProd2OutOfStock;

  @NonNull
  public final CustomFontTextView txtFProd3OutOfStock;

  @NonNull
  public final CustomFontTextView txtMessage1;

  @NonNull
  public final CustomFontTextView txtMessage2;

  @NonNull
  public final CustomFontTextView txtMessage3;

  @NonNull
  public final CustomFontTextView txtProductTimer1;

  @NonNull
  public final CustomFontTextView txtProductTimer2;

  @NonNull
  public final CustomFontTextView txtProductTimer3;

  @NonNull
  public final CustomFontTextView txtRating1;

  @NonNull
  public final CustomFontTextView txtRating2;

  @NonNull
  public final CustomFontTextView txtRating3;

  /**
   * Four texts per slot across three slots, twelve fields in all, each named from an id such as
   * txtVw_product1_actual_price.
   */
  @NonNull
  public final CustomFontTextView txtVwProduct1ActualPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct1Discount;

  @NonNull
  public final CustomFontTextView txtVwProduct1DiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct1Name;

  @NonNull
  public final CustomFontTextView txtVwProduct2ActualPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct2Discount;

  @NonNull
  public final CustomFontTextView txtVwProduct2DiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct2Name;

  @NonNull
  public final CustomFontTextView txtVwProduct3ActualPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct3Discount;

  @NonNull
  public final CustomFontTextView txtVwProduct3DiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct3Name;

  /**
   * Parameters of one type sit in long runs, so swapping two of them still compiles; callers must
   * keep the declared order, which bind follows.
   */
  private RowTypeFProductWidgetBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView imgVwProduct,
      @NonNull ImageView imgVwProduct2, @NonNull ImageView imgVwProduct3,
      @NonNull LinearLayout layoutPriceInfo1, @NonNull LinearLayout layoutPriceInfo2,
      @NonNull LinearLayout layoutPriceInfo3,
      @NonNull LayoutProductWidgetHeaderBinding layoutProductWidgetHeader,
      @NonNull CardView layoutRoot, @NonNull LinearLayout lnrLytProduct1,
      @NonNull LinearLayout lnrLytProduct2, @NonNull LinearLayout lnrLytProduct3,
      @NonNull CustomFontTextView txtFProd1OutOfStock,
      @NonNull CustomFontTextView txtFProd2OutOfStock,
      @NonNull CustomFontTextView txtFProd3OutOfStock, @NonNull CustomFontTextView txtMessage1,
      @NonNull CustomFontTextView txtMessage2, @NonNull CustomFontTextView txtMessage3,
      @NonNull CustomFontTextView txtProductTimer1, @NonNull CustomFontTextView txtProductTimer2,
      @NonNull CustomFontTextView txtProductTimer3, @NonNull CustomFontTextView txtRating1,
      @NonNull CustomFontTextView txtRating2, @NonNull CustomFontTextView txtRating3,
      @NonNull CustomFontTextView txtVwProduct1ActualPrice,
      @NonNull CustomFontTextView txtVwProduct1Discount,
      @NonNull CustomFontTextView txtVwProduct1DiscountedPrice,
      @NonNull CustomFontTextView txtVwProduct1Name,
      @NonNull CustomFontTextView txtVwProduct2ActualPrice,
      @NonNull CustomFontTextView txtVwProduct2Discount,
      @NonNull CustomFontTextView txtVwProduct2DiscountedPrice,
      @NonNull CustomFontTextView txtVwProduct2Name,
      @NonNull CustomFontTextView txtVwProduct3ActualPrice,
      @NonNull CustomFontTextView txtVwProduct3Discount,
      @NonNull CustomFontTextView txtVwProduct3DiscountedPrice,
      @NonNull CustomFontTextView txtVwProduct3Name) {
    // Only assignments run here, with no checks; the views are non-null only because bind rejects
    // a missing one before calling.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.imgVwProduct = imgVwProduct;
    this.imgVwProduct2 = imgVwProduct2;
    this.imgVwProduct3 = imgVwProduct3;
    this.layoutPriceInfo1 = layoutPriceInfo1;
    this.layoutPriceInfo2 = layoutPriceInfo2;
    this.layoutPriceInfo3 = layoutPriceInfo3;
    this.layoutProductWidgetHeader = layoutProductWidgetHeader;
    this.layoutRoot = layoutRoot;
    this.lnrLytProduct1 = lnrLytProduct1;
    this.lnrLytProduct2 = lnrLytProduct2;
    this.lnrLytProduct3 = lnrLytProduct3;
    this.txtFProd1OutOfStock = txtFProd1OutOfStock;
    this.txtFProd2OutOfStock = txtFProd2OutOfStock;
    this.txtFProd3OutOfStock = txtFProd3OutOfStock;
    this.txtMessage1 = txtMessage1;
    this.txtMessage2 = txtMessage2;
    this.txtMessage3 = txtMessage3;
    this.txtProductTimer1 = txtProductTimer1;
    this.txtProductTimer2 = txtProductTimer2;
    this.txtProductTimer3 = txtProductTimer3;
    this.txtRating1 = txtRating1;
    this.txtRating2 = txtRating2;
    this.txtRating3 = txtRating3;
    this.txtVwProduct1ActualPrice = txtVwProduct1ActualPrice;
    this.txtVwProduct1Discount = txtVwProduct1Discount;
    this.txtVwProduct1DiscountedPrice = txtVwProduct1DiscountedPrice;
    this.txtVwProduct1Name = txtVwProduct1Name;
    this.txtVwProduct2ActualPrice = txtVwProduct2ActualPrice;
    this.txtVwProduct2Discount = txtVwProduct2Discount;
    this.txtVwProduct2DiscountedPrice = txtVwProduct2DiscountedPrice;
    this.txtVwProduct2Name = txtVwProduct2Name;
    this.txtVwProduct3ActualPrice = txtVwProduct3ActualPrice;
    this.txtVwProduct3Discount = txtVwProduct3Discount;
    this.txtVwProduct3DiscountedPrice = txtVwProduct3DiscountedPrice;
    this.txtVwProduct3Name = txtVwProduct3Name;
  }

  /**
   * Returns the same CardView held by the public layoutRoot field.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Creates the row's views and binds them in one call; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static RowTypeFProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater only builds layout params from
    // parent; with a null parent none are set.
    View root = inflater.inflate(R.layout.row_type_f_product_widget, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeFProductWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run in a fixed order and the first failure breaks out, so with both txt_rating2
    // and txtVw_product3_name absent only txt_rating2 is reported.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.imgVw_product2;
      ImageView imgVwProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct2 == null) {
        break missingId;
      }

      id = R.id.imgVw_product3;
      ImageView imgVwProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct3 == null) {
        break missingId;
      }

      id = R.id.layout_price_info1;
      LinearLayout layoutPriceInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo1 == null) {
        break missingId;
      }

      id = R.id.layout_price_info2;
      LinearLayout layoutPriceInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo2 == null) {
        break missingId;
      }

      id = R.id.layout_price_info3;
      LinearLayout layoutPriceInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo3 == null) {
        break missingId;
      }

      id = R.id.layout_product_widget_header;
      View layoutProductWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductWidgetHeader == null) {
        break missingId;
      }
      // Built before the remaining lookups; anything the nested bind throws passes straight out of
      // this method instead of this method's own message.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      // findChildViewById searches only descendants of rootView, never the root itself, so the
      // root is cast and reused; the cast throws ClassCastException when the root is not a
      // CardView.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.lnrLyt_product1;
      LinearLayout lnrLytProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProduct1 == null) {
        break missingId;
      }

      id = R.id.lnrLyt_product2;
      LinearLayout lnrLytProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProduct2 == null) {
        break missingId;
      }

      id = R.id.lnrLyt_product3;
      LinearLayout lnrLytProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProduct3 == null) {
        break missingId;
      }

      // Out-of-stock, message, timer and rating texts are checked one kind at a time, all three
      // slots of a kind before the next kind.
      id = R.id.txt_F_prod1_outOfStock;
      CustomFontTextView txtFProd1OutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtFProd1OutOfStock == null) {
        break missingId;
      }

      id = R.id.txt_F_prod2_outOfStock;
      CustomFontTextView txtFProd2OutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtFProd2OutOfStock == null) {
        break missingId;
      }

      id = R.id.txt_F_prod3_outOfStock;
      CustomFontTextView txtFProd3OutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtFProd3OutOfStock == null) {
        break missingId;
      }

      id = R.id.txt_message1;
      CustomFontTextView txtMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txt_message2;
      CustomFontTextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txt_message3;
      CustomFontTextView txtMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage3 == null) {
        break missingId;
      }

      id = R.id.txt_product_timer1;
      CustomFontTextView txtProductTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimer1 == null) {
        break missingId;
      }

      id = R.id.txt_product_timer2;
      CustomFontTextView txtProductTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimer2 == null) {
        break missingId;
      }

      id = R.id.txt_product_timer3;
      CustomFontTextView txtProductTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimer3 == null) {
        break missingId;
      }

      id = R.id.txt_rating1;
      CustomFontTextView txtRating1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating1 == null) {
        break missingId;
      }

      id = R.id.txt_rating2;
      CustomFontTextView txtRating2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating2 == null) {
        break missingId;
      }

      id = R.id.txt_rating3;
      CustomFontTextView txtRating3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating3 == null) {
        break missingId;
      }

      // From here each slot's four texts run in order (actual price, discount, discounted price,
      // name) for slot 1, then slot 2, then slot 3.
      id = R.id.txtVw_product1_actual_price;
      CustomFontTextView txtVwProduct1ActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct1ActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product1_discount;
      CustomFontTextView txtVwProduct1Discount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct1Discount == null) {
        break missingId;
      }

      id = R.id.txtVw_product1_discounted_price;
      CustomFontTextView txtVwProduct1DiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct1DiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product1_name;
      CustomFontTextView txtVwProduct1Name = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct1Name == null) {
        break missingId;
      }

      id = R.id.txtVw_product2_actual_price;
      CustomFontTextView txtVwProduct2ActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct2ActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product2_discount;
      CustomFontTextView txtVwProduct2Discount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct2Discount == null) {
        break missingId;
      }

      id = R.id.txtVw_product2_discounted_price;
      CustomFontTextView txtVwProduct2DiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct2DiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product2_name;
      CustomFontTextView txtVwProduct2Name = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct2Name == null) {
        break missingId;
      }

      id = R.id.txtVw_product3_actual_price;
      CustomFontTextView txtVwProduct3ActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct3ActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product3_discount;
      CustomFontTextView txtVwProduct3Discount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct3Discount == null) {
        break missingId;
      }

      id = R.id.txtVw_product3_discounted_price;
      CustomFontTextView txtVwProduct3DiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct3DiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product3_name;
      CustomFontTextView txtVwProduct3Name = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct3Name == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed; the one root object is passed both as rootView
      // and as layoutRoot.
      return new RowTypeFProductWidgetBinding((CardView) rootView, backgroundImage, imgVwProduct,
          imgVwProduct2, imgVwProduct3, layoutPriceInfo1, layoutPriceInfo2, layoutPriceInfo3,
          binding_layoutProductWidgetHeader, layoutRoot, lnrLytProduct1, lnrLytProduct2,
          lnrLytProduct3, txtFProd1OutOfStock, txtFProd2OutOfStock, txtFProd3OutOfStock,
          txtMessage1, txtMessage2, txtMessage3, txtProductTimer1, txtProductTimer2,
          txtProductTimer3, txtRating1, txtRating2, txtRating3, txtVwProduct1ActualPrice,
          txtVwProduct1Discount, txtVwProduct1DiscountedPrice, txtVwProduct1Name,
          txtVwProduct2ActualPrice, txtVwProduct2Discount, txtVwProduct2DiscountedPrice,
          txtVwProduct2Name, txtVwProduct3ActualPrice, txtVwProduct3Discount,
          txtVwProduct3DiscountedPrice, txtVwProduct3Name);
    }
    // Each step sets id before it searches, so id holds the lookup that failed, and
    // getResourceName turns it into package:id/entry form, e.g. ending in id/txt_rating2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
