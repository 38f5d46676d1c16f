/*
 * Binds row_sub_cta, a LinearLayout root with two text views looked up by R.id.border and
 * R.id.recentOrders. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming the first ID not found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSubCtaBinding {
  private final LinearLayout rootView;

  public final CustomFontTextView border;

  public final CustomFontTextView recentOrders;

  private RowSubCtaBinding(LinearLayout rootView, CustomFontTextView border,
      CustomFontTextView recentOrders) {
    this.rootView = rootView;
    this.border = border;
    this.recentOrders = recentOrders;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSubCtaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_sub_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSubCtaBinding bind(View rootView) {
    int id;
    missingId: {
      // Both children are required: if border is absent the method stops here and recentOrders is
      // never looked up.
      id = R.id.border;
      CustomFontTextView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.recentOrders;
      CustomFontTextView recentOrders = ViewBindings.findChildViewById(rootView, id);
      if (recentOrders == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new RowSubCtaBinding((LinearLayout) rootView, border, recentOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
