/*
 * Holds typed references to the views of the dialog_frequently_bought_together layout, whose root
 * is a LinearLayout. inflate builds the layout and passes its root to bind, which finds seven
 * required children by id: a buy button, a product image, an inner product-detail LinearLayout, a
 * RecyclerView and three text views. bind returns a binding only when every lookup succeeds.
 * Otherwise it throws, naming the first missing id, so a returned binding never holds a null
 * reference.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogFrequentlyBoughtTogetherBinding {
  /**
   * The top-level LinearLayout, which is a different view from layoutMainProductDetail even though
   * both have the same type; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LinearLayout layoutMainProductDetail;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Private; bind is the only caller and passes views already checked as non-null in parameter
   * order.
   */
  private DialogFrequentlyBoughtTogetherBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyNow, @NonNull ImageView imgVwProduct,
      @NonNull LinearLayout layoutMainProductDetail, @NonNull RecyclerView recyclerVw,
      @NonNull CustomFontTextView txtVwProductName, @NonNull CustomFontTextView txtVwSubTittle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.imgVwProduct = imgVwProduct;
    this.layoutMainProductDetail = layoutMainProductDetail;
    this.recyclerVw = recyclerVw;
    this.txtVwProductName = txtVwProductName;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  /**
   * Returns the outer root, not the inner layoutMainProductDetail.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it and
   * throws.
   */
  @NonNull
  public static DialogFrequentlyBoughtTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root for bind to search, while a
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_frequently_bought_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order runs from btn_buy_now to txtVw_tittle, and a layout missing several of these
   * views reports only the first one in that order. The ids are matched as spelled, including
   * txtVw_sub_tittle and txtVw_tittle, so the layout must use the same spellings.
   */
  @NonNull
  public static DialogFrequentlyBoughtTogetherBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break from this block skips construction and leaves id holding the id that was not found.
    missingId: {
      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.layout_main_product_detail;
      LinearLayout layoutMainProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainProductDetail == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle;
      CustomFontTextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogFrequentlyBoughtTogetherBinding((LinearLayout) rootView, btnBuyNow,
          imgVwProduct, layoutMainProductDetail, recyclerVw, txtVwProductName, txtVwSubTittle,
          txtVwTittle);
    }
    // getResourceName gives a readable name, for example one ending in ":id/imgVw_product", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
