/*
 * Binds the gold membership layout: inflate creates the tree from
 * R.layout.activity_gold_membership, and bind checks that the buy button, progress bar, list and
 * no-internet text all exist before the private constructor stores them. The final cast requires a
 * ConstraintLayout root, and getRoot returns that same object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityGoldMembershipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final CustomProgressBar prgrsLoading;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final TextView viewNoInternet;

  private ActivityGoldMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyNow, @NonNull CustomProgressBar prgrsLoading,
      @NonNull RecyclerView recyclerVw, @NonNull TextView viewNoInternet) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.prgrsLoading = prgrsLoading;
    this.recyclerVw = recyclerVw;
    this.viewNoInternet = viewNoInternet;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflation only borrows the parent's layout params. The
    // explicit addView then attaches the root, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gold_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldMembershipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block and skips the return, falling through to the
    // message built from whichever id was assigned last. For example, a missing recyclerVw leaves
    // id equal to R.id.recyclerVw.
    missingId: {
      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.prgrs_loading;
      CustomProgressBar prgrsLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgrsLoading == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.viewNoInternet;
      TextView viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing view.
      return new ActivityGoldMembershipBinding((ConstraintLayout) rootView, btnBuyNow,
          prgrsLoading, recyclerVw, viewNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
