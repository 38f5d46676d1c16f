/*
 * Binds the row_story_type_dynamic_options layout, a LinearLayout root holding a heading text view
 * and a RecyclerView, to typed references. inflate inflates the layout and calls bind, which looks
 * the two children up in order and throws a NullPointerException naming the first ID it cannot
 * find.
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

public final class RowStoryTypeDynamicOptionsBinding {
  private final LinearLayout rootView;

  public final CustomFontTextView heading;

  public final RecyclerView recyclerVwKeywords;

  private RowStoryTypeDynamicOptionsBinding(LinearLayout rootView,
      CustomFontTextView heading, RecyclerView recyclerVwKeywords) {
    this.rootView = rootView;
    this.heading = heading;
    this.recyclerVwKeywords = recyclerVwKeywords;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowStoryTypeDynamicOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_story_type_dynamic_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStoryTypeDynamicOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      // R.id.heading and R.id.recyclerVw_keywords are also used by another layout; the lookup is
      // confined to this rootView's descendants, so only this row's views are returned.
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

      // The cast requires the layout root to be a LinearLayout, and that same object is what
      // getRoot later returns.
      return new RowStoryTypeDynamicOptionsBinding((LinearLayout) rootView, heading,
          recyclerVwKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
