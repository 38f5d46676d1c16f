/*
 * Binds row_type_e_product_widget, a CardView root holding a background ImageView, an included
 * header and a RecyclerView. bind looks the children up in field order, wraps the header in its
 * own binding and hands everything to the private constructor. inflate builds the view tree first
 * and then defers to bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowTypeEProductWidgetBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A nested binding rather than a raw View, built by passing the included header view to
   * LayoutProductWidgetHeaderBinding.bind.
   */
  @NonNull
  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  /**
   * The same object as the private rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final RecyclerView recyclerVw;

  private RowTypeEProductWidgetBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage,
      @NonNull LayoutProductWidgetHeaderBinding layoutProductWidgetHeader,
      @NonNull CardView layoutRoot, @NonNull RecyclerView recyclerVw) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.layoutProductWidgetHeader = layoutProductWidgetHeader;
    this.layoutRoot = layoutRoot;
    this.recyclerVw = recyclerVw;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only for layout params and the add happens here, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static RowTypeEProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_e_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeEProductWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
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
      // The header view's presence is checked first, so a missing header is reported with this
      // method's own message before the nested bind runs.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      // findChildViewById searches only below rootView, so the root's own id cannot be found that
      // way and the root itself serves as layoutRoot.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      return new RowTypeEProductWidgetBinding((CardView) rootView, backgroundImage,
          binding_layoutProductWidgetHeader, layoutRoot, recyclerVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
