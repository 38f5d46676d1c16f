/*
 * Binds the row_type_m_product_widget layout, which is a card root holding one required
 * RecyclerView. inflate creates the root and delegates to bind, and bind returns an instance only
 * when that RecyclerView is present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowTypeMProductWidgetBinding {
  private final CardView rootView;

  public final CardView layoutRoot;

  public final RecyclerView recyclerVw;

  private RowTypeMProductWidgetBinding(CardView rootView, CardView layoutRoot,
      RecyclerView recyclerVw) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerVw = recyclerVw;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RowTypeMProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_m_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTypeMProductWidgetBinding bind(View rootView) {
    // The cast runs before the lookup. A non-CardView root therefore fails with ClassCastException
    // even when recyclerVw is present.
    CardView layoutRoot = (CardView) rootView;

    // With a single required child, the check throws directly instead of breaking out of a
    // labelled block.
    int id = R.id.recyclerVw;
    RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
    if (recyclerVw == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowTypeMProductWidgetBinding((CardView) rootView, layoutRoot, recyclerVw);
  }
}
