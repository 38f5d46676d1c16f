/*
 * Binds the top-packages search row: a TopPackagesLayout and a title text below a LinearLayout
 * root, with the root also exposed publicly as layoutRoot. inflate builds row_search_packages and
 * calls bind, which returns a binding only when both children are found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.TopPackagesLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchPackagesBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutRoot is the same object as the private root, so this field and getRoot always return one
   * view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TopPackagesLayout lnrLytTopPackages;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowSearchPackagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull TopPackagesLayout lnrLytTopPackages, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.lnrLytTopPackages = lnrLytTopPackages;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPackagesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root of the wrong type throws ClassCastException
      // even when children are missing too; the root itself is never searched for by id.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.lnrLyt_topPackages;
      TopPackagesLayout lnrLytTopPackages = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytTopPackages == null) {
        break missingId;
      }

      // txtVw_tittle is the same id name used by the keyword category and consult rows; the search
      // stays below this row's root.
      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      return new RowSearchPackagesBinding((LinearLayout) rootView, layoutRoot, lnrLytTopPackages,
          txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
