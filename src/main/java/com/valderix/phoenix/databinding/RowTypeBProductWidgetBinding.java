/*
 * Holds direct, final references to every view of a card row laid out as four numbered product
 * slots. Each slot has an image, container, price row, out-of-stock label, description, actual
 * price, discount, discounted price and name, and the row also has a background image and a header
 * with its own binding. inflate builds the tree from row_type_b_product_widget and passes its root
 * to bind, and bind can also be called alone on an existing tree of that layout. bind looks up
 * every required child by id in a fixed order and constructs an instance only when all are
 * present. The first id not found stops the search and is reported by resource name in a
 * NullPointerException.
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
 * The constructor is private and its only caller is bind, so an instance exists only after every
 * lookup there has succeeded, and all its references belong to one view tree.
 */
public final class RowTypeBProductWidgetBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to layoutRoot, so the two fields
   * always point at one CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final ImageView imgVwProduct2;

  @NonNull
  public final ImageView imgVwProduct3;

  @NonNull
  public final ImageView imgVwProduct4;

  /**
   * Stores the header's binding rather than its view, so the header's children are reached through
   * this object; bind builds it from the view found under layout_product_widget_header.
   */
  @NonNull
  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  @NonNull
  public final CardView layoutRoot;

  /**
   * The containers, price rows, out-of-stock labels and text fields that follow each come in four,
   * numbered 1 to 4. Adding or removing one means changing the field, the constructor parameter
   * and assignment, the lookup in bind and the argument in the constructor call together.
   */
  @NonNull
  public final LinearLayout lnrLytProduct1;

  @NonNull
  public final LinearLayout lnrLytProduct2;

  @NonNull
  public final LinearLayout lnrLytProduct3;

  @NonNull
  public final LinearLayout lnrLytProduct4;

  @NonNull
  public final LinearLayout priceDescription1;

  @NonNull
  public final LinearLayout priceDescription2;

  @NonNull
  public final LinearLayout priceDescription3;

  @NonNull
  public final LinearLayout priceDescription4;

  @NonNull
  public final CustomFontTextView txtB1OutofStock;

  @NonNull
  public final CustomFontTextView txtB2OutofStock;

  @NonNull
  public final CustomFontTextView txtB3OutofStock;

  @NonNull
  public final CustomFontTextView txtB4OutofStock;

  @NonNull
  public final CustomFontTextView txtProduct1Description;

  @NonNull
  public final CustomFontTextView txtProduct2Description;

  @NonNull
  public final CustomFontTextView txtProduct3Description;

  @NonNull
  public final CustomFontTextView txtProduct4Description;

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

  @NonNull
  public final CustomFontTextView txtVwProduct4ActualPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct4Discount;

  @NonNull
  public final CustomFontTextView txtVwProduct4DiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProduct4Name;

  /**
   * Stores each argument and checks nothing, relying on bind to supply only found views. Most
   * parameters share a type, so a swapped pair in bind's call would still compile yet wire, say, a
   * name field to a discount view; keep both lists in the same order.
   */
  private RowTypeBProductWidgetBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView imgVwProduct,
      @NonNull ImageView imgVwProduct2, @NonNull ImageView imgVwProduct3,
      @NonNull ImageView imgVwProduct4,
      @NonNull LayoutProductWidgetHeaderBinding layoutProductWidgetHeader,
      @NonNull CardView layoutRoot, @NonNull LinearLayout lnrLytProduct1,
      @NonNull LinearLayout lnrLytProduct2, @NonNull LinearLayout lnrLytProduct3,
      @NonNull LinearLayout lnrLytProduct4, @NonNull LinearLayout priceDescription1,
      @NonNull LinearLayout priceDescription2, @NonNull LinearLayout priceDescription3,
      @NonNull LinearLayout priceDescription4, @NonNull CustomFontTextView txtB1OutofStock,
      @NonNull CustomFontTextView txtB2OutofStock, @NonNull CustomFontTextView txtB3OutofStock,
      @NonNull CustomFontTextView txtB4OutofStock,
      @NonNull CustomFontTextView txtProduct1Description,
      @NonNull CustomFontTextView txtProduct2Description,
      @NonNull CustomFontTextView txtProduct3Description,
      @NonNull CustomFontTextView txtProduct4Description,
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
      @NonNull CustomFontTextView txtVwProduct3Name,
      @NonNull CustomFontTextView txtVwProduct4ActualPrice,
      @NonNull CustomFontTextView txtVwProduct4Discount,
      @NonNull CustomFontTextView txtVwProduct4DiscountedPrice,
      @NonNull CustomFontTextView txtVwProduct4Name) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.imgVwProduct = imgVwProduct;
    this.imgVwProduct2 = imgVwProduct2;
    this.imgVwProduct3 = imgVwProduct3;
    this.imgVwProduct4 = imgVwProduct4;
    this.layoutProductWidgetHeader = layoutProductWidgetHeader;
    this.layoutRoot = layoutRoot;
    this.lnrLytProduct1 = lnrLytProduct1;
    this.lnrLytProduct2 = lnrLytProduct2;
    this.lnrLytProduct3 = lnrLytProduct3;
    this.lnrLytProduct4 = lnrLytProduct4;
    this.priceDescription1 = priceDescription1;
    this.priceDescription2 = priceDescription2;
    this.priceDescription3 = priceDescription3;
    this.priceDescription4 = priceDescription4;
    this.txtB1OutofStock = txtB1OutofStock;
    this.txtB2OutofStock = txtB2OutofStock;
    this.txtB3OutofStock = txtB3OutofStock;
    this.txtB4OutofStock = txtB4OutofStock;
    this.txtProduct1Description = txtProduct1Description;
    this.txtProduct2Description = txtProduct2Description;
    this.txtProduct3Description = txtProduct3Description;
    this.txtProduct4Description = txtProduct4Description;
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
    this.txtVwProduct4ActualPrice = txtVwProduct4ActualPrice;
    this.txtVwProduct4Discount = txtVwProduct4Discount;
    this.txtVwProduct4DiscountedPrice = txtVwProduct4DiscountedPrice;
    this.txtVwProduct4Name = txtVwProduct4Name;
  }

  /**
   * Gives back the view object bind received as its root, typed as CardView, for callers that need
   * to attach or display the whole row.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. The inflater gets the parent with attach set to
   * false, so the parent can shape the root's layout parameters, and attaching happens afterwards
   * through addView only when asked. With attachToParent true the parent must be non-null, since
   * addView is called on it; with false a null parent is accepted and the root is returned
   * unattached.
   */
  @NonNull
  public static RowTypeBProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_b_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so if a required child is missing, bind throws even though
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view carrying this layout's tree, not only one from inflate. Lookups stop at the
   * first id not found, so when several views are missing only the earliest in the order below is
   * reported.
   */
  @NonNull
  public static RowTypeBProductWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A labelled block used as a forward jump: every break leaves it with id holding the id just
    // tried and falls through to the error code below, while the return inside is the only normal
    // exit.
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id, which the null checks rely on. Its result is cast to the target variable's type, so a
      // view with the right id but a different class fails here with ClassCastException instead of
      // the missing-view error.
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

      id = R.id.imgVw_product4;
      ImageView imgVwProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct4 == null) {
        break missingId;
      }

      id = R.id.layout_product_widget_header;
      // Kept as a plain View because only the header's own binding needs its exact type.
      View layoutProductWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductWidgetHeader == null) {
        break missingId;
      }
      // Built right after the null check, so the nested bind never receives null; any exception it
      // raises comes before the remaining lookups of this row are tried.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      // The root itself fills layoutRoot, so no lookup is needed; this cast runs before the lnrLyt
      // lookups and throws ClassCastException if the root is not a CardView.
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

      id = R.id.lnrLyt_product4;
      LinearLayout lnrLytProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytProduct4 == null) {
        break missingId;
      }

      id = R.id.price_description1;
      LinearLayout priceDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription1 == null) {
        break missingId;
      }

      id = R.id.price_description2;
      LinearLayout priceDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription2 == null) {
        break missingId;
      }

      id = R.id.price_description3;
      LinearLayout priceDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription3 == null) {
        break missingId;
      }

      id = R.id.price_description4;
      LinearLayout priceDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription4 == null) {
        break missingId;
      }

      // A missing view here is reported by its resource name, for example one ending in
      // id/txt_B1_outofStock, not by the field name txtB1OutofStock.
      id = R.id.txt_B1_outofStock;
      CustomFontTextView txtB1OutofStock = ViewBindings.findChildViewById(rootView, id);
      if (txtB1OutofStock == null) {
        break missingId;
      }

      id = R.id.txt_B2_outofStock;
      CustomFontTextView txtB2OutofStock = ViewBindings.findChildViewById(rootView, id);
      if (txtB2OutofStock == null) {
        break missingId;
      }

      id = R.id.txt_B3_outofStock;
      CustomFontTextView txtB3OutofStock = ViewBindings.findChildViewById(rootView, id);
      if (txtB3OutofStock == null) {
        break missingId;
      }

      id = R.id.txt_B4_outofStock;
      CustomFontTextView txtB4OutofStock = ViewBindings.findChildViewById(rootView, id);
      if (txtB4OutofStock == null) {
        break missingId;
      }

      id = R.id.txt_product1_description;
      CustomFontTextView txtProduct1Description = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct1Description == null) {
        break missingId;
      }

      id = R.id.txt_product2_description;
      CustomFontTextView txtProduct2Description = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct2Description == null) {
        break missingId;
      }

      id = R.id.txt_product3_description;
      CustomFontTextView txtProduct3Description = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct3Description == null) {
        break missingId;
      }

      id = R.id.txt_product4_description;
      CustomFontTextView txtProduct4Description = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct4Description == null) {
        break missingId;
      }

      // Order matters for reporting: if both txtVw_product1_name and txtVw_product4_name are
      // absent, the search stops at the first one, so only txtVw_product1_name appears in the
      // exception.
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

      id = R.id.txtVw_product4_actual_price;
      CustomFontTextView txtVwProduct4ActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct4ActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product4_discount;
      CustomFontTextView txtVwProduct4Discount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct4Discount == null) {
        break missingId;
      }

      id = R.id.txtVw_product4_discounted_price;
      CustomFontTextView txtVwProduct4DiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct4DiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product4_name;
      CustomFontTextView txtVwProduct4Name = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProduct4Name == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded. The arguments follow the constructor's
      // parameter order exactly; rootView is cast again here, the same object already held in
      // layoutRoot.
      return new RowTypeBProductWidgetBinding((CardView) rootView, backgroundImage, imgVwProduct,
          imgVwProduct2, imgVwProduct3, imgVwProduct4, binding_layoutProductWidgetHeader,
          layoutRoot, lnrLytProduct1, lnrLytProduct2, lnrLytProduct3, lnrLytProduct4,
          priceDescription1, priceDescription2, priceDescription3, priceDescription4,
          txtB1OutofStock, txtB2OutofStock, txtB3OutofStock, txtB4OutofStock, txtProduct1Description,
          txtProduct2Description, txtProduct3Description, txtProduct4Description,
          txtVwProduct1ActualPrice, txtVwProduct1Discount, txtVwProduct1DiscountedPrice,
          txtVwProduct1Name, txtVwProduct2ActualPrice, txtVwProduct2Discount,
          txtVwProduct2DiscountedPrice, txtVwProduct2Name, txtVwProduct3ActualPrice,
          txtVwProduct3Discount, txtVwProduct3DiscountedPrice, txtVwProduct3Name,
          txtVwProduct4ActualPrice, txtVwProduct4Discount, txtVwProduct4DiscountedPrice,
          txtVwProduct4Name);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full name in package:type/entry form, e.g. one ending in id/price_description3 when that
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a missing required view always ends in this exception, whose
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
