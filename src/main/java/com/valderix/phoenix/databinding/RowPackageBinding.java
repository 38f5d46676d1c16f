/*
 * Binds the row_package layout and gives typed access to its image, its inner text row and four
 * text views for the package name, validity, full price and discounted price. The root is a
 * RelativeLayout and is also exposed as relLytPackage. inflate creates a standalone row, while
 * RowPackageByDoctorBinding passes a view found inside its own layout to bind. bind either returns
 * a holder whose fields are all non-null or throws naming the first missing child.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowPackageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVwPackage;

  /**
   * Same object as rootView; it is exposed under this name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout relLytPackage;

  @NonNull
  public final RelativeLayout relLytPackageTextRow;

  @NonNull
  public final CustomFontTextView txtVwPackageDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwPackageFullPrice;

  @NonNull
  public final CustomFontTextView txtVwPackageName;

  @NonNull
  public final CustomFontTextView txtVwPackageValidity;

  private RowPackageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVwPackage,
      @NonNull RelativeLayout relLytPackage, @NonNull RelativeLayout relLytPackageTextRow,
      @NonNull CustomFontTextView txtVwPackageDiscountedPrice,
      @NonNull CustomFontTextView txtVwPackageFullPrice,
      @NonNull CustomFontTextView txtVwPackageName,
      @NonNull CustomFontTextView txtVwPackageValidity) {
    this.rootView = rootView;
    this.imgVwPackage = imgVwPackage;
    this.relLytPackage = relLytPackage;
    this.relLytPackageTextRow = relLytPackageTextRow;
    this.txtVwPackageDiscountedPrice = txtVwPackageDiscountedPrice;
    this.txtVwPackageFullPrice = txtVwPackageFullPrice;
    this.txtVwPackageName = txtVwPackageName;
    this.txtVwPackageValidity = txtVwPackageValidity;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and the returned view is the new row itself.
    View root = inflater.inflate(R.layout.row_package, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in a fixed order and id tracks the current one, so a break names exactly the
    // first missing child. For example, if imgVw_package is found but relLyt_packageTextRow is
    // null, the exception names relLyt_packageTextRow.
    missingId: {
      id = R.id.imgVw_package;
      ImageView imgVwPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwPackage == null) {
        break missingId;
      }

      // relLytPackage is the root itself, obtained by cast rather than lookup, so it cannot be
      // reported missing. When rootView is not a RelativeLayout, this cast throws
      // ClassCastException before any further child is checked.
      RelativeLayout relLytPackage = (RelativeLayout) rootView;

      id = R.id.relLyt_packageTextRow;
      // The text row is a RelativeLayout nested inside the root and is looked up like any other
      // child.
      RelativeLayout relLytPackageTextRow = ViewBindings.findChildViewById(rootView, id);
      if (relLytPackageTextRow == null) {
        break missingId;
      }

      id = R.id.txtVw_packageDiscountedPrice;
      CustomFontTextView txtVwPackageDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPackageDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_packageFullPrice;
      CustomFontTextView txtVwPackageFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPackageFullPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_packageName;
      CustomFontTextView txtVwPackageName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPackageName == null) {
        break missingId;
      }

      id = R.id.txtVw_packageValidity;
      CustomFontTextView txtVwPackageValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPackageValidity == null) {
        break missingId;
      }

      // Two parameters are RelativeLayouts and four are CustomFontTextViews, so the argument order
      // must follow the constructor exactly to keep each field on its own view.
      return new RowPackageBinding((RelativeLayout) rootView, imgVwPackage, relLytPackage,
          relLytPackageTextRow, txtVwPackageDiscountedPrice, txtVwPackageFullPrice, txtVwPackageName,
          txtVwPackageValidity);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
