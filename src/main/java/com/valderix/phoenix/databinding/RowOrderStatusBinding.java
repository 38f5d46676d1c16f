/*
 * Holds the row_order_status layout's LinearLayout root together with a RecyclerView and two text
 * views. inflate builds the tree and optionally attaches it, and bind resolves recyclerVw,
 * txtVw_cancel and txtVw_need_help in that order, throwing on the first one missing. The binding
 * only exposes the RecyclerView; setting its adapter or layout manager is left to the caller.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderStatusBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to a RecyclerView variable, so if a view of another class
   * carries this id, bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwCancel;

  @NonNull
  public final CustomFontTextView txtVwNeedHelp;

  private RowOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVw, @NonNull CustomFontTextView txtVwCancel,
      @NonNull CustomFontTextView txtVwNeedHelp) {
    this.rootView = rootView;
    this.recyclerVw = recyclerVw;
    this.txtVwCancel = txtVwCancel;
    this.txtVwNeedHelp = txtVwNeedHelp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root pick up layout params from
    // parent; the explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.row_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If recyclerVw is missing, the two text-view lookups never run and the exception names
      // recyclerVw; a missing txtVw_need_help is reported only after the first two were found.
      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_cancel;
      CustomFontTextView txtVwCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCancel == null) {
        break missingId;
      }

      id = R.id.txtVw_need_help;
      CustomFontTextView txtVwNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNeedHelp == null) {
        break missingId;
      }

      return new RowOrderStatusBinding((LinearLayout) rootView, recyclerVw, txtVwCancel,
          txtVwNeedHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
