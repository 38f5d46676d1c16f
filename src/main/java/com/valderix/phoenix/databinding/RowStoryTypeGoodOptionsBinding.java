/*
 * Binds row_story_type_good_options the same way as the dynamic-options row. inflate creates the
 * view tree and delegates to bind, which fetches a heading text view and a RecyclerView and wraps
 * them together with the LinearLayout root.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowStoryTypeGoodOptionsBinding {
  private final LinearLayout rootView;

  public final CustomFontTextView heading;

  public final RecyclerView recyclerVwKeywords;

  private RowStoryTypeGoodOptionsBinding(LinearLayout rootView,
      CustomFontTextView heading, RecyclerView recyclerVwKeywords) {
    this.rootView = rootView;
    this.heading = heading;
    this.recyclerVwKeywords = recyclerVwKeywords;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false the caller adds the returned root itself; parent may then be
   * null, in which case the root gets no layout params from a parent.
   */
  public static RowStoryTypeGoodOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_story_type_good_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStoryTypeGoodOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.recyclerVw_keywords;
      RecyclerView recyclerVwKeywords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwKeywords == null) {
        break missingId;
      }

      return new RowStoryTypeGoodOptionsBinding((LinearLayout) rootView, heading,
          recyclerVwKeywords);
    }
    // Reached only through a break: id still holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
