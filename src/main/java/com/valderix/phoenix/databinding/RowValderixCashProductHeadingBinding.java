/*
 * Binds the product heading row: inflate builds row_valderix_cash_product_heading detached,
 * optionally attaches it, and bind resolves txt_heading. When txt_heading is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Binding for row_valderix_cash_product_heading, whose only required child is txt_heading.
 */
public final class RowValderixCashProductHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtHeading;

  private RowValderixCashProductHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtHeading) {
    this.rootView = rootView;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashProductHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the row root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.row_valderix_cash_product_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashProductHeadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break here can only mean txt_heading is missing.
    missingId: {
      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new RowValderixCashProductHeadingBinding((LinearLayout) rootView, txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
