/*
 * Binds a product recommendation section: a CardView root holding a heading, a show-more text and
 * a RecyclerView for the items. inflate creates the section and passes it to bind. bind checks the
 * three children in order and throws on the first one it cannot find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductRecommendationBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwHeading;

  @NonNull
  public final CustomFontTextView txtVwShowMore;

  private RowProductRecommendationBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerVw, @NonNull CustomFontTextView txtVwHeading,
      @NonNull CustomFontTextView txtVwShowMore) {
    this.rootView = rootView;
    this.recyclerVw = recyclerVw;
    this.txtVwHeading = txtVwHeading;
    this.txtVwShowMore = txtVwShowMore;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the CardView row rather than
    // the parent.
    View root = inflater.inflate(R.layout.row_product_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductRecommendationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order recyclerVw, txtVw_heading, txtVw_show_more. The id of the first
    // failing one is left in id for the message below.
    missingId: {
      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_heading;
      CustomFontTextView txtVwHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_show_more;
      CustomFontTextView txtVwShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtVwShowMore == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type fails this cast with ClassCastException
      // after all three children were found.
      return new RowProductRecommendationBinding((CardView) rootView, recyclerVw, txtVwHeading,
          txtVwShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
