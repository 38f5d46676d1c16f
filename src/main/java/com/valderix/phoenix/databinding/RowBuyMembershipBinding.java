/*
 * Binds the row_buy_membership layout, whose LinearLayout root must hold a Button and a
 * RecyclerView. inflate creates the layout and passes the root to bind. bind finds both children
 * in order, builds the binding, or throws naming the first one missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowBuyMembershipBinding {
  /**
   * Private root, identical to the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnButNow;

  @NonNull
  public final RecyclerView recyclerVwMembershipBenifits;

  private RowBuyMembershipBinding(@NonNull LinearLayout rootView, @NonNull Button btnButNow,
      @NonNull RecyclerView recyclerVwMembershipBenifits) {
    this.rootView = rootView;
    this.btnButNow = btnButNow;
    this.recyclerVwMembershipBenifits = recyclerVwMembershipBenifits;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's root instead of parent, which bind needs to cast.
    View root = inflater.inflate(R.layout.row_buy_membership, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyMembershipBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out skips the constructor and leaves id holding the failed lookup.
    missingId: {
      id = R.id.btn_but_now;
      Button btnButNow = ViewBindings.findChildViewById(rootView, id);
      if (btnButNow == null) {
        break missingId;
      }

      id = R.id.recyclerVw_membership_benifits;
      RecyclerView recyclerVwMembershipBenifits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwMembershipBenifits == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a different root type
      // throws ClassCastException.
      return new RowBuyMembershipBinding((LinearLayout) rootView, btnButNow,
          recyclerVwMembershipBenifits);
    }
    // Example: if btn_but_now exists but the list does not, id is
    // R.id.recyclerVw_membership_benifits and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
