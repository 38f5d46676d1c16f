/*
 * Binds row_type_g_product_widget, a LinearLayout root holding a logo ImageView, a RecyclerView
 * and four CustomFontTextView children. bind casts the root, looks up the six children in field
 * order and throws naming the first absent id; otherwise it hands them to the private constructor.
 * inflate builds the view tree and then defers to bind, and getRoot returns the same LinearLayout
 * that is also exposed as layoutRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowTypeGProductWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, with no lookup of its own; findChildViewById searches only below the root, so
   * its id could not be found that way.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView logo;

  /**
   * Found under rclVw_products, second in bind's order after logo.
   */
  @NonNull
  public final RecyclerView rclVwProducts;

  @NonNull
  public final CustomFontTextView txtHeading;

  /**
   * Found under txt_valderix_cash, fourth in bind's order.
   */
  @NonNull
  public final CustomFontTextView txtValderixCash;

  @NonNull
  public final CustomFontTextView txtSubHeading;

  @NonNull
  public final CustomFontTextView txtViewAll;

  private RowTypeGProductWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView logo,
      @NonNull RecyclerView rclVwProducts, @NonNull CustomFontTextView txtHeading,
      @NonNull CustomFontTextView txtValderixCash, @NonNull CustomFontTextView txtSubHeading,
      @NonNull CustomFontTextView txtViewAll) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.logo = logo;
    this.rclVwProducts = rclVwProducts;
    this.txtHeading = txtHeading;
    this.txtValderixCash = txtValderixCash;
    this.txtSubHeading = txtSubHeading;
    this.txtViewAll = txtViewAll;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params only, and the add happens here, so attachToParent true with a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static RowTypeGProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_g_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeGProductWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child id is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rclVw_products;
      RecyclerView rclVwProducts = ViewBindings.findChildViewById(rootView, id);
      if (rclVwProducts == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_valderix_cash;
      CustomFontTextView txtValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtValderixCash == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading;
      CustomFontTextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      CustomFontTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      return new RowTypeGProductWidgetBinding((LinearLayout) rootView, layoutRoot, logo,
          rclVwProducts, txtHeading, txtValderixCash, txtSubHeading, txtViewAll);
    }
    // id holds the failed lookup, so a missing heading text gives a message ending in
    // id/txt_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
