/*
 * Binds the row_coupon_code layout: a ConstraintLayout root holding a RecyclerView and a TextView
 * title. inflate creates the view and calls bind, which looks up both children in order and throws
 * with the first one missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowCouponCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvPromoTitle;

  private RowCouponCodeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCoupon,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.tvPromoTitle = tvPromoTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root that bind expects; attaching, when
    // asked for, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCouponCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // Reached only once rvCoupon was found; if both children are absent, the message names
      // rvCoupon because the lookup stops there.
      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      return new RowCouponCodeBinding((ConstraintLayout) rootView, rvCoupon, tvPromoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
