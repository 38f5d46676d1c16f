/*
 * Binds the expiry row: inflate creates row_valderix_cash_expiry detached, optionally attaches it,
 * and calls bind. bind resolves img_forward, txt_expire and txt_validity in that order and throws
 * a NullPointerException naming the first one absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Typed references to the views of row_valderix_cash_expiry; layoutRoot is the root itself, not a
 * child.
 */
public final class RowValderixCashExpiryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgForward;

  /**
   * Same object as rootView; public so callers can reach the root as a typed field as well as
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtExpire;

  @NonNull
  public final CustomFontTextView txtValidity;

  private RowValderixCashExpiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgForward, @NonNull ConstraintLayout layoutRoot,
      @NonNull CustomFontTextView txtExpire, @NonNull CustomFontTextView txtValidity) {
    this.rootView = rootView;
    this.imgForward = imgForward;
    this.layoutRoot = layoutRoot;
    this.txtExpire = txtExpire;
    this.txtValidity = txtValidity;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent-supplied layout params while returning the row root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_valderix_cash_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashExpiryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_forward;
      ImageView imgForward = ViewBindings.findChildViewById(rootView, id);
      if (imgForward == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since ViewBindings.findChildViewById
      // searches only the root's descendants; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.txt_expire;
      CustomFontTextView txtExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtExpire == null) {
        break missingId;
      }

      id = R.id.txt_validity;
      CustomFontTextView txtValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtValidity == null) {
        break missingId;
      }

      return new RowValderixCashExpiryBinding((ConstraintLayout) rootView, imgForward, layoutRoot,
          txtExpire, txtValidity);
    }
    // Reached only through a break, when id still holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
