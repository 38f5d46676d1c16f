/*
 * Binds a keyword-category search row holding a RecyclerView of keywords and a title text under a
 * LinearLayout root. inflate creates row_search_keyword_category and passes it to bind, which
 * returns the binding only when both children are present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchKeywordCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVwKeywords;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowSearchKeywordCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVwKeywords, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.recyclerVwKeywords = recyclerVwKeywords;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchKeywordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives only layout parameters; addView attaches it only when
    // attachToParent is true, and the same root goes to bind in both cases.
    View root = inflater.inflate(R.layout.row_search_keyword_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchKeywordCategoryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // recyclerVw_keywords is checked before txtVw_tittle, so a row lacking both reports
    // recyclerVw_keywords. Only views below rootView are searched, so the root's own id cannot
    // satisfy either lookup.
    missingId: {
      id = R.id.recyclerVw_keywords;
      RecyclerView recyclerVwKeywords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwKeywords == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      return new RowSearchKeywordCategoryBinding((LinearLayout) rootView, recyclerVwKeywords,
          txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
