/*
 * Finds the filter screen's views under a root view, stores them in the activity's fields, and
 * sends taps on eight of them to the activity's handler methods. unbind undoes all of it. The
 * constructor needs every listed id to be present under source with the expected widget type,
 * because each lookup is required and stops the binding on the first mismatch. The private view
 * fields keep their own references to the clickable views, so unbind can still detach listeners
 * after it has cleared the activity's fields.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class GoodkartFilterResultActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the bound views. unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  private GoodkartFilterResultActivity target;

  /**
   * This is the same object as target.imgVwBack. It is kept here because unbind nulls the activity
   * field before it removes this view's listener. The other view fields below do the same for
   * their own clickable views.
   */
  private View viewImgVwBack;

  private View viewTxtVwClearFilter;

  private View viewTxtApply;

  private View viewCnsLayoutTxtPrice;

  private View viewCnsLayoutTxtOffer;

  private View viewCnsLayoutTxtCategory;

  private View viewCnsLayoutTxtBrand;

  private View viewCnsLayoutTxtDiscount;

  /**
   * source is the root searched for every id. Any view that contains all of these ids will work.
   */
  public GoodkartFilterResultActivity_ViewBinding(final GoodkartFilterResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing under source. The description string
    // naming the field and method is used only in that message.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onImgVwBackClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not. A layout that changes the widget type therefore fails here, not later in the
    // activity.
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    viewImgVwBack = view;
    // DebouncingOnClickListener shares one guard across all its instances. After a tap on any
    // debounced view, further taps are dropped until the reset posted to the main thread runs, so
    // a double tap calls onImgVwBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgVwBackClicked();
      }
    });
    // Views without handlers use the combined find-and-cast call. They are still required, so a
    // missing title, toolbar or list fails the binding just as a clickable view would.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.txtVwPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_price, "field 'txtVwPrice'", CustomFontTextView.class);
    target.txtVwOffer = Utils.findRequiredViewAsType(source, R.id.txtVw_offer, "field 'txtVwOffer'", CustomFontTextView.class);
    target.txtVwCategory = Utils.findRequiredViewAsType(source, R.id.txtVw_category, "field 'txtVwCategory'", CustomFontTextView.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVw'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The clear-filter tap goes to onClearFilterClicked. Like every listener here, it captures
    // target directly, which is why unbind has to remove it.
    view = Utils.findRequiredView(source, R.id.txtVw_clear_filter, "field 'txtVwClearFilter' and method 'onClearFilterClicked'");
    target.txtVwClearFilter = Utils.castView(view, R.id.txtVw_clear_filter, "field 'txtVwClearFilter'", CustomFontTextView.class);
    viewTxtVwClearFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilterClicked();
      }
    });
    // The apply tap goes to onApplyFilterClicked. The same view is cast to CustomFontTextView so
    // the activity can also read or change its text.
    view = Utils.findRequiredView(source, R.id.txt_apply, "field 'txtApply' and method 'onApplyFilterClicked'");
    target.txtApply = Utils.castView(view, R.id.txt_apply, "field 'txtApply'", CustomFontTextView.class);
    viewTxtApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilterClicked();
      }
    });
    target.txtVwBrand = Utils.findRequiredViewAsType(source, R.id.txtVw_brand, "field 'txtVwBrand'", CustomFontTextView.class);
    // These count labels are bound as plain references with no listener. The field name
    // txtPricerCount must match the activity's field exactly.
    target.txtPricerCount = Utils.findRequiredViewAsType(source, R.id.txt_price_count, "field 'txtPricerCount'", CustomFontTextView.class);
    target.txtOfferCount = Utils.findRequiredViewAsType(source, R.id.txt_offer_count, "field 'txtOfferCount'", CustomFontTextView.class);
    target.txtCategoryCount = Utils.findRequiredViewAsType(source, R.id.txt_category_count, "field 'txtCategoryCount'", CustomFontTextView.class);
    target.txtBrandCount = Utils.findRequiredViewAsType(source, R.id.txt_brand_count, "field 'txtBrandCount'", CustomFontTextView.class);
    // The whole ConstraintLayout row takes the tap, not just the text view inside it, so tapping
    // anywhere in the price row calls onTxtVwPriceClicked.
    view = Utils.findRequiredView(source, R.id.cns_layout_txt_price, "field 'cnsLayoutTxtPrice' and method 'onTxtVwPriceClicked'");
    target.cnsLayoutTxtPrice = Utils.castView(view, R.id.cns_layout_txt_price, "field 'cnsLayoutTxtPrice'", ConstraintLayout.class);
    viewCnsLayoutTxtPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cns_layout_txt_offer, "field 'cnsLayoutTxtOffer' and method 'onTxtVwOfferClicked'");
    target.cnsLayoutTxtOffer = Utils.castView(view, R.id.cns_layout_txt_offer, "field 'cnsLayoutTxtOffer'", ConstraintLayout.class);
    viewCnsLayoutTxtOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwOfferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cns_layout_txt_category, "field 'cnsLayoutTxtCategory' and method 'onTxtVwCategoryClicked'");
    target.cnsLayoutTxtCategory = Utils.castView(view, R.id.cns_layout_txt_category, "field 'cnsLayoutTxtCategory'", ConstraintLayout.class);
    viewCnsLayoutTxtCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCategoryClicked();
      }
    });
    // The brand row calls onTxtVwBandClicked. This call must match the activity's method name
    // exactly, so renaming that method means changing this line.
    view = Utils.findRequiredView(source, R.id.cns_layout_txt_brand, "field 'cnsLayoutTxtBrand' and method 'onTxtVwBandClicked'");
    target.cnsLayoutTxtBrand = Utils.castView(view, R.id.cns_layout_txt_brand, "field 'cnsLayoutTxtBrand'", ConstraintLayout.class);
    viewCnsLayoutTxtBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwBandClicked();
      }
    });
    // The discount label and count are bound before their row, but the order has no effect because
    // each lookup is independent of the others.
    target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txtVw_discount, "field 'txtVwDiscount'", CustomFontTextView.class);
    target.txtDiscountCount = Utils.findRequiredViewAsType(source, R.id.txt_discount_count, "field 'txtDiscountCount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.cns_layout_txt_discount, "field 'cnsLayoutTxtDiscount' and method 'onTxtVwDiscountClicked'");
    target.cnsLayoutTxtDiscount = Utils.castView(view, R.id.cns_layout_txt_discount, "field 'cnsLayoutTxtDiscount'", ConstraintLayout.class);
    viewCnsLayoutTxtDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDiscountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. A second call then finds null
    // and throws before it touches any view.
    GoodkartFilterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops the activity's hold on the view tree. Any activity code
    // that reads these fields after unbind will get null.
    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.txtVwPrice = null;
    target.txtVwOffer = null;
    target.txtVwCategory = null;
    target.recyclerVw = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;
    target.txtVwClearFilter = null;
    target.txtApply = null;
    target.txtVwBrand = null;
    target.txtPricerCount = null;
    target.txtOfferCount = null;
    target.txtCategoryCount = null;
    target.txtBrandCount = null;
    target.cnsLayoutTxtPrice = null;
    target.cnsLayoutTxtOffer = null;
    target.cnsLayoutTxtCategory = null;
    target.cnsLayoutTxtBrand = null;
    target.txtVwDiscount = null;
    target.txtDiscountCount = null;
    target.cnsLayoutTxtDiscount = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // hold. These fields are never null here, because the constructor assigned every one of them.
    viewImgVwBack.setOnClickListener(null);
    viewImgVwBack = null;
    viewTxtVwClearFilter.setOnClickListener(null);
    viewTxtVwClearFilter = null;
    viewTxtApply.setOnClickListener(null);
    viewTxtApply = null;
    viewCnsLayoutTxtPrice.setOnClickListener(null);
    viewCnsLayoutTxtPrice = null;
    viewCnsLayoutTxtOffer.setOnClickListener(null);
    viewCnsLayoutTxtOffer = null;
    viewCnsLayoutTxtCategory.setOnClickListener(null);
    viewCnsLayoutTxtCategory = null;
    viewCnsLayoutTxtBrand.setOnClickListener(null);
    viewCnsLayoutTxtBrand = null;
    viewCnsLayoutTxtDiscount.setOnClickListener(null);
    viewCnsLayoutTxtDiscount = null;
  }
}
