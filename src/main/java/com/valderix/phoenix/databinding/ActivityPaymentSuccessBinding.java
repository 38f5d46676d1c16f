/*
 * Binds the payment success layout and exposes only its loading progress bar and its list over a
 * ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.activity_payment_success and hand it to bind, which checks the two ids in order and
 * throws, naming the first one that is missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class ActivityPaymentSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar prgrsLoading;

  @NonNull
  public final RecyclerView recyclerVw;

  private ActivityPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar prgrsLoading, @NonNull RecyclerView recyclerVw) {
    this.rootView = rootView;
    this.prgrsLoading = prgrsLoading;
    this.recyclerVw = recyclerVw;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is applied by addView instead, and
    // that call fails if parent is null.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the lookup that failed. For example, with prgrs_loading present
    // and recyclerVw absent, the thrown message names id/recyclerVw.
    missingId: {
      id = R.id.prgrs_loading;
      ProgressBar prgrsLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgrsLoading == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPaymentSuccessBinding((ConstraintLayout) rootView, prgrsLoading,
          recyclerVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
