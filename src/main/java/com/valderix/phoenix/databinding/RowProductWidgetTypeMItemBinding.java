/*
 * Binds the row_product_widget_type_m_item layout, rooted at a CardView, to three typed children.
 * inflate builds the tree unattached and hands it to bind. bind looks up cl_one, txt_bottom and
 * txt_top in order and throws on the first one it cannot find. The IDs match ones used by the H
 * row binding, but here cl_one is typed as a LinearLayout, so the two bindings are not
 * interchangeable.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductWidgetTypeMItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout clOne;

  @NonNull
  public final CustomFontTextView txtBottom;

  @NonNull
  public final CustomFontTextView txtTop;

  private RowProductWidgetTypeMItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout clOne, @NonNull CustomFontTextView txtBottom,
      @NonNull CustomFontTextView txtTop) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.txtBottom = txtBottom;
    this.txtTop = txtTop;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductWidgetTypeMItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the row root is returned; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_product_widget_type_m_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductWidgetTypeMItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_one;
      LinearLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      CustomFontTextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_top;
      CustomFontTextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      return new RowProductWidgetTypeMItemBinding((CardView) rootView, clOne, txtBottom, txtTop);
    }
    // Only reached after a break; the message names the missing resource, for example id/txt_top
    // if just that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
