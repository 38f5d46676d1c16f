/*
 * Wraps the row_product_more_information layout: a LinearLayout root with a RecyclerView, a
 * CustomFontTextView and a plain View used as a top border. inflate creates the tree and delegates
 * to bind. bind resolves the three children in order and builds the binding only if all are found.
 * Callers keep one instance per row and use the fields instead of repeated ID searches.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductMoreInformationBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the recyler_view ID as it stands.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CustomFontTextView viewMore;

  /**
   * Declared as plain View, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewMoreTopBorder;

  private RowProductMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylerView, @NonNull CustomFontTextView viewMore,
      @NonNull View viewMoreTopBorder) {
    this.rootView = rootView;
    this.recylerView = recylerView;
    this.viewMore = viewMore;
    this.viewMoreTopBorder = viewMoreTopBorder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so its own root comes back for bind to search.
    View root = inflater.inflate(R.layout.row_product_more_information, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductMoreInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order is recyler_view, view_more, view_more_top_border. With the first two absent, the
      // message names recyler_view.
      id = R.id.recyler_view;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.view_more;
      CustomFontTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // No cast to a narrower type is needed here, since the target is View.
      id = R.id.view_more_top_border;
      View viewMoreTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTopBorder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowProductMoreInformationBinding((LinearLayout) rootView, recylerView, viewMore,
          viewMoreTopBorder);
    }
    // The message gives the resource name of the ID whose lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
