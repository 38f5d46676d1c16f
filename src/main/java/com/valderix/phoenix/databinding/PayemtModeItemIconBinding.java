/*
 * Binds the payment mode icon item: a LinearLayout root holding one ImageView. inflate creates the
 * layout and calls bind. With only one child to check, bind tests it directly instead of using a
 * labeled block, and it exposes the root a second time under the name root.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class PayemtModeItemIconBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout root;

  private PayemtModeItemIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.image = image;
    this.root = root;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayemtModeItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payemt_mode_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayemtModeItemIconBinding bind(@NonNull View rootView) {
    // There is one lookup, so its id is used inline, both for the search and for the error text.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The public field root and the private rootView hold the same LinearLayout, which getRoot
    // also returns.
    LinearLayout root = (LinearLayout) rootView;

    return new PayemtModeItemIconBinding((LinearLayout) rootView, image, root);
  }
}
