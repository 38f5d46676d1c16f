/*
 * Holds typed references to the four text views of the row_order_summary_offers layout, whose root
 * is a LinearLayout. A caller either calls inflate, which creates the row and hands it to bind, or
 * calls bind on a view that is already inflated. bind looks up every child and then builds the
 * holder. The holder's fields are final, so each is set once and is non-null afterwards. If any
 * required child is missing, bind throws instead of returning a partial holder.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderSummaryOffersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final CustomFontTextView remove;

  @NonNull
  public final CustomFontTextView subHeading;

  @NonNull
  public final CustomFontTextView viewOffers;

  private RowOrderSummaryOffersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView heading, @NonNull CustomFontTextView remove,
      @NonNull CustomFontTextView subHeading, @NonNull CustomFontTextView viewOffers) {
    this.rootView = rootView;
    this.heading = heading;
    this.remove = remove;
    this.subHeading = subHeading;
    this.viewOffers = viewOffers;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummaryOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. The inflater then returns the new row itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.row_order_summary_offers, parent, false);
    // Attaching is done by hand here, so when attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummaryOffersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block keeps id equal to the ID of the most recent lookup, so any break leaves id
    // naming the missing view. For example, if heading is found but remove is null, control
    // reaches the throw with id equal to R.id.remove.
    missingId: {
      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.remove;
      CustomFontTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.viewOffers;
      CustomFontTextView viewOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewOffers == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new RowOrderSummaryOffersBinding((LinearLayout) rootView, heading, remove, subHeading,
          viewOffers);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the view, such as one ending in id/remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
