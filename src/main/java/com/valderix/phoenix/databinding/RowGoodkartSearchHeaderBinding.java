/*
 * Binds the row_goodkart_search_header layout, which has a LinearLayout root, to its one text
 * view, txtVwTittle. inflate builds the row, may attach it, and then calls bind. bind looks the
 * text view up by R.id.txtVw_tittle and throws a NullPointerException with that id's resource name
 * when it is absent.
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

public final class RowGoodkartSearchHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowGoodkartSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot stays false, so the returned view
    // is the row itself and not the parent.
    View root = inflater.inflate(R.layout.row_goodkart_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the row already attached to parent.
    return bind(root);
  }

  @NonNull
  public static RowGoodkartSearchHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      return new RowGoodkartSearchHeaderBinding((LinearLayout) rootView, txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
