/*
 * Wraps one inflated row_frequently_bought_together layout whose root is a CardView, exposing a
 * button, a RecyclerView and three text views as non-null public fields. inflate creates the tree
 * and hands it to bind, which finds each child by id in order and builds the object only when all
 * five are present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowFrequentlyBoughtTogetherBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddToCart;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwAmount;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowFrequentlyBoughtTogetherBinding(@NonNull CardView rootView,
      @NonNull Button btnAddToCart, @NonNull RecyclerView recyclerVw,
      @NonNull CustomFontTextView txtVwAmount, @NonNull CustomFontTextView txtVwSubTittle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.recyclerVw = recyclerVw;
    this.txtVwAmount = txtVwAmount;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFrequentlyBoughtTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card, not the parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_frequently_bought_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, or the cast at the end throws ClassCastException once all five
   * lookups have passed.
   */
  @NonNull
  public static RowFrequentlyBoughtTogetherBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_to_cart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_amount;
      CustomFontTextView txtVwAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAmount == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle;
      CustomFontTextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // Reached only with every child found, so no field of the result is null.
      return new RowFrequentlyBoughtTogetherBinding((CardView) rootView, btnAddToCart, recyclerVw,
          txtVwAmount, txtVwSubTittle, txtVwTittle);
    }
    // Turns the stored id into its resource name, for example com.valderix.phoenix:id/recyclerVw
    // when the button was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
