/*
 * Binds row_type_a_product_widget: a CardView holding a background ImageView, a nested header
 * layout and a RecyclerView. bind finds the header as a plain View and passes it to
 * LayoutProductWidgetHeaderBinding.bind, which wraps it in its own binding. The root is exposed
 * twice, through getRoot and through layoutRoot.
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

public final class RowTypeAProductWidgetBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A nested binding object rather than a View, so the header's own views are reached through it.
   */
  @NonNull
  public final LayoutProductWidgetHeaderBinding layoutProductWidgetHeader;

  /**
   * The same object as rootView; bind casts the root once more to fill it.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final RecyclerView recyclerVw;

  private RowTypeAProductWidgetBinding(@NonNull CardView rootView,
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

  @NonNull
  public static RowTypeAProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_a_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeAProductWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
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
      // The nested bind runs before recyclerVw is looked up. Anything it throws escapes here
      // directly, and the RecyclerView is never checked.
      LayoutProductWidgetHeaderBinding binding_layoutProductWidgetHeader = LayoutProductWidgetHeaderBinding.bind(layoutProductWidgetHeader);

      // Unlike the children, the root is cast before recyclerVw is looked up. A root that is not a
      // CardView throws ClassCastException even when recyclerVw is also missing.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      return new RowTypeAProductWidgetBinding((CardView) rootView, backgroundImage,
          binding_layoutProductWidgetHeader, layoutRoot, recyclerVw);
    }
    // Reached only when background_image, the header view or recyclerVw is missing; id holds
    // whichever was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
