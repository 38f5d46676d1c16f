/*
 * Binds the row_quiz_tip layout, which has a LinearLayout root and one required text view,
 * txt_tip. inflate builds the tree and calls bind. bind throws a NullPointerException naming
 * txt_tip if that child is absent, and otherwise wraps the root and the view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowQuizTipBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtTip;

  private RowQuizTipBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView txtTip) {
    this.rootView = rootView;
    this.txtTip = txtTip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The root is added to it separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_quiz_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_tip;
      // A null result leaves id at R.id.txt_tip and exits the block to the throw below.
      CustomFontTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a differently typed root fails here.
      return new RowQuizTipBinding((LinearLayout) rootView, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
