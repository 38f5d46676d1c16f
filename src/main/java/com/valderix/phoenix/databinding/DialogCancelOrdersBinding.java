/*
 * Holds typed references to the views of the dialog_cancel_orders layout, whose root is a
 * NestedScrollView. inflate builds that layout and passes its root to bind, which finds four
 * required children by id: a cancel image, a progress bar, a RecyclerView and a title text. A
 * binding is returned only when all four are present; otherwise bind throws with the name of the
 * first one it could not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogCancelOrdersBinding {
  /**
   * Top-level scroll view, returned by getRoot; bind requires the inflated root to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgVwCancel;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private, called only from bind once every child has been found.
   */
  private DialogCancelOrdersBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgVwCancel, @NonNull ProgressBar progBar,
      @NonNull RecyclerView recyclerVw, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.imgVwCancel = imgVwCancel;
    this.progBar = progBar;
    this.recyclerVw = recyclerVw;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is then added to it
   * directly.
   */
  @NonNull
  public static DialogCancelOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the layout's own root,
    // which bind must search, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_cancel_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrdersBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id; the lookups
    // go from imgVw_cancel to txtVw_title, so the earliest missing one in that order is reported.
    missingId: {
      id = R.id.imgVw_cancel;
      ImageView imgVwCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgVwCancel == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails if the root is not a
      // NestedScrollView.
      return new DialogCancelOrdersBinding((NestedScrollView) rootView, imgVwCancel, progBar,
          recyclerVw, txtVwTitle);
    }
    // The message carries the full resource name, for example one ending in ":id/recyclerVw",
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
