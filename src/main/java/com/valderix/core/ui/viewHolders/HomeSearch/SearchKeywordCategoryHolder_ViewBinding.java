/*
 * Binds the keyword category holder's title text and keyword RecyclerView by id from the source
 * view. unbind nulls both fields and throws IllegalStateException if called a second time.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchKeywordCategoryHolder_ViewBinding implements Unbinder {
  private SearchKeywordCategoryHolder target;

  public SearchKeywordCategoryHolder_ViewBinding(SearchKeywordCategoryHolder target, View source) {
    this.target = target;

    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    // Only the RecyclerView itself is bound here; this class sets no adapter, layout manager or
    // items on it.
    target.recyclerVwKeywords = Utils.findRequiredViewAsType(source, R.id.recyclerVw_keywords, "field 'recyclerVwKeywords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchKeywordCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTittle = null;
    target.recyclerVwKeywords = null;
  }
}
