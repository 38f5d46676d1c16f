/*
 * Binds a row whose LinearLayout root holds a single required message text view. inflate creates
 * the layout and hands it to bind, which looks up that view and throws a NullPointerException
 * naming its id if it is absent.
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

public final class RowGoodkartSearchResultOfferExpiredBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwMessage;

  private RowGoodkartSearchResultOfferExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwMessage) {
    this.rootView = rootView;
    this.txtVwMessage = txtVwMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodkartSearchResultOfferExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params still suit the parent, and
    // attaches below only when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_goodkart_search_result_offer_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodkartSearchResultOfferExpiredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The only lookup, so the error path can only ever report txtVw_message.
      id = R.id.txtVw_message;
      CustomFontTextView txtVwMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here.
      return new RowGoodkartSearchResultOfferExpiredBinding((LinearLayout) rootView, txtVwMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
