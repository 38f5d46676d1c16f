/*
 * Binds the row_gold_membership_options layout, whose root is a CardView holding a header
 * LinearLayout, a RecyclerView and a text view. inflate creates the tree and calls bind, which
 * resolves the three children by ID, casts the root and builds the binding; a missing child ends
 * in an exception naming its ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoldMembershipOptionsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerVwOptions;

  @NonNull
  public final CustomFontTextView txtLcBalance;

  private RowGoldMembershipOptionsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView recyclerVwOptions,
      @NonNull CustomFontTextView txtLcBalance) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.recyclerVwOptions = recyclerVwOptions;
    this.txtLcBalance = txtLcBalance;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoldMembershipOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, then adds the root only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_gold_membership_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoldMembershipOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The first null lookup breaks out of this block with id still holding that view's ID; for
    // example, a layout lacking recyclerVw_options reports that ID even if txt_lc_balance is also
    // absent, because the later lookup never runs.
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerVw_options;
      RecyclerView recyclerVwOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwOptions == null) {
        break missingId;
      }

      id = R.id.txt_lc_balance;
      CustomFontTextView txtLcBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLcBalance == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new RowGoldMembershipOptionsBinding((CardView) rootView, layoutHeader,
          recyclerVwOptions, txtLcBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
