/*
 * Binds the search "about" row. inflate creates the view from the row_search_about layout, and
 * bind resolves its image, content text, read-more container and read-more text and keeps them
 * beside the root LinearLayout. A binding is returned only when all four children exist, so every
 * public field is non-null for the binding's lifetime.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchAboutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lnrLytReadMore;

  @NonNull
  public final CustomFontTextView txtVwContent;

  @NonNull
  public final CustomFontTextView txtVwReadMore;

  private RowSearchAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout lnrLytReadMore, @NonNull CustomFontTextView txtVwContent,
      @NonNull CustomFontTextView txtVwReadMore) {
    this.rootView = rootView;
    this.image = image;
    this.lnrLytReadMore = lnrLytReadMore;
    this.txtVwContent = txtVwContent;
    this.txtVwReadMore = txtVwReadMore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchAboutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // Lookups run in field order and id holds the latest one tried, so when several children are
    // missing the error names the first in this order; a layout lacking both image and
    // txtVw_content reports image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lnrLyt_read_more;
      LinearLayout lnrLytReadMore = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytReadMore == null) {
        break missingId;
      }

      id = R.id.txtVw_content;
      CustomFontTextView txtVwContent = ViewBindings.findChildViewById(rootView, id);
      if (txtVwContent == null) {
        break missingId;
      }

      id = R.id.txtVw_read_more;
      CustomFontTextView txtVwReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwReadMore == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-view error, if the layout's
      // outer element is not a LinearLayout.
      return new RowSearchAboutBinding((LinearLayout) rootView, image, lnrLytReadMore, txtVwContent,
          txtVwReadMore);
    }
    // getResourceName returns a name in package:type/entry form, so the message ends in something
    // like id/lnrLyt_read_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
