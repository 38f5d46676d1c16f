/*
 * Binds the home-videos search row: a nested header binding, a content LinearLayout, a
 * RecyclerView and a HorizontalScrollView, under a ConstraintLayout root. inflate builds
 * row_search_home_videos and calls bind. bind finds the header view, binds its children through
 * RowSearchHeaderBinding.bind, then resolves the rest. The header's own views are reached through
 * the header field's public fields.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowSearchHomeVideosBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RowSearchHeaderBinding header;

  @NonNull
  public final LinearLayout lnrLytContent;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final HorizontalScrollView scrlVwContent;

  private RowSearchHomeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowSearchHeaderBinding header, @NonNull LinearLayout lnrLytContent,
      @NonNull RecyclerView recyclerVw, @NonNull HorizontalScrollView scrlVwContent) {
    this.rootView = rootView;
    this.header = header;
    this.lnrLytContent = lnrLytContent;
    this.recyclerVw = recyclerVw;
    this.scrlVwContent = scrlVwContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchHomeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_home_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchHomeVideosBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      // Only the header's root view is found here; it is typed as View because
      // RowSearchHeaderBinding.bind does the cast and the child lookups itself.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a header missing its title throws
      // from there with that title's id even if lnrLyt_content is also absent; that error does not
      // pass through the break below.
      RowSearchHeaderBinding binding_header = RowSearchHeaderBinding.bind(header);

      id = R.id.lnrLyt_content;
      LinearLayout lnrLytContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytContent == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.scrlVw_content;
      HorizontalScrollView scrlVwContent = ViewBindings.findChildViewById(rootView, id);
      if (scrlVwContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after all four lookups succeed.
      return new RowSearchHomeVideosBinding((ConstraintLayout) rootView, binding_header,
          lnrLytContent, recyclerVw, scrlVwContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
