/*
 * Binds the search header's search row and mic view, each with a debounced click listener. A tap
 * on the row calls onSearchViewClick, and a tap on the mic calls onViewClicked. unbind clears both
 * holder fields, detaches both listeners through the views kept here, and throws if it has already
 * run.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchHeaderHolder_ViewBinding implements Unbinder {
  private SearchHeaderHolder target;

  /**
   * Kept so the listener can still be removed after the holder's lnrLytSearch has been cleared.
   */
  private View lnrLytSearchView;

  private View ivMicView;

  public SearchHeaderHolder_ViewBinding(final SearchHeaderHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lnrLyt_search, "field 'lnrLytSearch' and method 'onSearchViewClick'");
    target.lnrLytSearch = Utils.castView(view, R.id.lnrLyt_search, "field 'lnrLytSearch'", LinearLayout.class);
    lnrLytSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMic, "field 'ivMic' and method 'onViewClicked'");
    // ivMic is cast to CustomFontTextView, so the layout must have that text view type at this id
    // or binding throws.
    target.ivMic = Utils.castView(view, R.id.ivMic, "field 'ivMic'", CustomFontTextView.class);
    ivMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnrLytSearch = null;
    target.ivMic = null;

    lnrLytSearchView.setOnClickListener(null);
    lnrLytSearchView = null;
    ivMicView.setOnClickListener(null);
    ivMicView = null;
  }
}
