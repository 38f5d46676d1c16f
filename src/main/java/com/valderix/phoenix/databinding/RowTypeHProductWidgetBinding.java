/*
 * Holds typed references to the views of the row_type_h_product_widget layout: a card root, a
 * background image, a nested product-widget header and a RecyclerView. Callers either inflate a
 * fresh layout through inflate, which hands the new root to bind, or pass an existing root to bind
 * directly. Both paths end in the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowTypeHProductWidgetBinding {
  private final CardView rootView;

  public final ImageView backgroundImage;

  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  public final CardView layoutRoot;

  public final RecyclerView recyclerVw;

  private RowTypeHProductWidgetBinding(CardView rootView, ImageView backgroundImage,
      LayoutProductWidgetHeaderBinding layoutProductWidgetHeader, CardView layoutRoot,
      RecyclerView recyclerVw) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.layoutProductWidgetHeader = layoutProductWidgetHeader;
    this.layoutRoot = layoutRoot;
    this.recyclerVw = recyclerVw;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RowTypeHProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root its layout params, and bind
    // then receives the layout root rather than the parent. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_type_h_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTypeHProductWidgetBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // required view not found. If background_image and recyclerVw are both absent, only
    // background_image is reported.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.layout_product_widget_header;
      View layoutProductWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductWidgetHeader == null) {
        break missingId;
      }
      // The header subtree is checked by its own binding, and any exception it throws escapes this
      // bind unchanged.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      CardView layoutRoot = (CardView) rootView;

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      return new RowTypeHProductWidgetBinding((CardView) rootView, backgroundImage,
          binding_layoutProductWidgetHeader, layoutRoot, recyclerVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
