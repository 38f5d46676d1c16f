/*
 * Binds one wallet top-up row: a LinearLayout holding an amount radio button, three custom-font
 * texts for best price, description and discount, and an amount entry field. inflate builds the
 * row and passes its root to bind. bind resolves the five children by id and reuses the root as
 * layoutRoot. A missing child leads to a NullPointerException that names its id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowAddMoneyToWalletItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton amount;

  @NonNull
  public final CustomFontTextView bestPrice;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final CustomFontTextView discount;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final LinearLayout layoutRoot;

  private RowAddMoneyToWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton amount, @NonNull CustomFontTextView bestPrice,
      @NonNull CustomFontTextView description, @NonNull CustomFontTextView discount,
      @NonNull EditText editAmount, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.amount = amount;
    this.bestPrice = bestPrice;
    this.description = description;
    this.discount = discount;
    this.editAmount = editAmount;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddMoneyToWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attach stays false. Attachment happens only when
    // attachToParent is true, before the row is bound.
    View root = inflater.inflate(R.layout.row_add_money_to_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddMoneyToWalletItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookups go amount, bestPrice, description, discount, editAmount, and the first absent one
    // ends the block. For example, if amount and bestPrice exist but description does not, id is
    // R.id.description at the break.
    missingId: {
      id = R.id.amount;
      RadioButton amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bestPrice;
      CustomFontTextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      CustomFontTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.editAmount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so it is not searched and cannot be missing. rootView and
      // layoutRoot end up as the same object.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new RowAddMoneyToWalletItemBinding((LinearLayout) rootView, amount, bestPrice,
          description, discount, editAmount, layoutRoot);
    }
    // getResourceName turns the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
