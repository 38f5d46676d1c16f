/*
 * Binds a row whose LinearLayout root contains one required RecyclerView for keywords. bind finds
 * it among the root's descendants and stores both references, while inflate builds the layout
 * first and then calls bind.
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

import com.valderix.phoenix.R;

public final class RowHealthfeedOptionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVwKeywords;

  private RowHealthfeedOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVwKeywords) {
    this.rootView = rootView;
    this.recyclerVwKeywords = recyclerVwKeywords;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHealthfeedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but does not attach, so layout params suit the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_healthfeed_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHealthfeedOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.recyclerVw_keywords;
      // If no descendant has this id, the break keeps id set to recyclerVw_keywords, and the code
      // below throws a NullPointerException naming it.
      RecyclerView recyclerVwKeywords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwKeywords == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new RowHealthfeedOptionsBinding((LinearLayout) rootView, recyclerVwKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
