/*
 * Binds the row_type_n_product_widget layout, a constraint-layout root holding a heading, a
 * view-all text, a card and a RecyclerView. inflate creates the root and delegates to bind. bind
 * requires all four children, looking them up in field-name order, before calling the private
 * constructor.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowTypeNProductWidgetBinding {
  private final ConstraintLayout rootView;

  public final CustomFontTextView heading;

  /**
   * Unlike the H, L and M bindings, this card is a child found by the layout_root ID and not the
   * root itself. A layout must give the card that ID, or bind fails.
   */
  public final CardView layoutRoot;

  public final RecyclerView recyclerVw;

  public final CustomFontTextView viewAll;

  private RowTypeNProductWidgetBinding(ConstraintLayout rootView, CustomFontTextView heading,
      CardView layoutRoot, RecyclerView recyclerVw, CustomFontTextView viewAll) {
    this.rootView = rootView;
    this.heading = heading;
    this.layoutRoot = layoutRoot;
    this.recyclerVw = recyclerVw;
    this.viewAll = viewAll;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowTypeNProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attachment, when requested, happens after inflation,
    // so bind still sees the inflated root.
    View root = inflater.inflate(R.layout.row_type_n_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTypeNProductWidgetBinding bind(View rootView) {
    int id;
    // Each step records its ID before the search. If heading and viewAll are both absent, the
    // message names heading, the first one tried.
    missingId: {
      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layout_root;
      CardView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.viewAll;
      CustomFontTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new RowTypeNProductWidgetBinding((ConstraintLayout) rootView, heading, layoutRoot,
          recyclerVw, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
