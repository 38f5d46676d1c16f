/*
 * Binds a videos row whose ConstraintLayout root holds a RecyclerView and a feed-type text view.
 * bind finds both as descendants and builds the binding, and inflate creates the row before
 * calling bind. The first missing child ends construction with a NullPointerException naming its
 * id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowHomeVideosBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView txtVwFeedType;

  private RowHomeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerVw, @NonNull CustomFontTextView txtVwFeedType) {
    this.rootView = rootView;
    this.recyclerVw = recyclerVw;
    this.txtVwFeedType = txtVwFeedType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_home_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeVideosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      // Checked only after recyclerVw is found, so a layout lacking both views reports recyclerVw
      // rather than this one.
      id = R.id.txtVw_feedType;
      CustomFontTextView txtVwFeedType = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFeedType == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new RowHomeVideosBinding((ConstraintLayout) rootView, recyclerVw, txtVwFeedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
