/*
 * Binds the payment-success row layout to typed fields, so callers reach its seven child views
 * without doing their own lookups. inflate builds the view tree from the layout resource and
 * passes it to bind; callers that already hold the tree can call bind directly. bind looks up the
 * children by id in a fixed order and stops at the first one that is missing, so any binding it
 * returns holds every view. The root is private and is read through getRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_payment_success_thank_you}.
 */
public final class RowPaymentSuccessThankYouBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout; the child fields below are all views
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyHealthProduct;

  @NonNull
  public final CustomFontTextView continueShopping;

  @NonNull
  public final RecyclerView ctas;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView subHeading;

  @NonNull
  public final CustomFontTextView topHeading;

  private RowPaymentSuccessThankYouBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyHealthProduct, @NonNull CustomFontTextView continueShopping,
      @NonNull RecyclerView ctas, @NonNull CustomFontTextView heading, @NonNull ImageView icon,
      @NonNull CustomFontTextView subHeading, @NonNull CustomFontTextView topHeading) {
    this.rootView = rootView;
    this.buyHealthProduct = buyHealthProduct;
    this.continueShopping = continueShopping;
    this.ctas = ctas;
    this.heading = heading;
    this.icon = icon;
    this.subHeading = subHeading;
    this.topHeading = topHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentSuccessThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater take layout parameters from
    // the parent without adding the view yet; adding is done by the addView call below.
    View root = inflater.inflate(R.layout.row_payment_success_thank_you, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentSuccessThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that was
    // just tried, so the error below names only the first missing view in this order.
    missingId: {
      id = R.id.buyHealthProduct;
      LinearLayout buyHealthProduct = ViewBindings.findChildViewById(rootView, id);
      if (buyHealthProduct == null) {
        break missingId;
      }

      id = R.id.continueShopping;
      CustomFontTextView continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.ctas;
      RecyclerView ctas = ViewBindings.findChildViewById(rootView, id);
      if (ctas == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.topHeading;
      CustomFontTextView topHeading = ViewBindings.findChildViewById(rootView, id);
      if (topHeading == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new RowPaymentSuccessThankYouBinding((LinearLayout) rootView, buyHealthProduct,
          continueShopping, ctas, heading, icon, subHeading, topHeading);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception text
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
