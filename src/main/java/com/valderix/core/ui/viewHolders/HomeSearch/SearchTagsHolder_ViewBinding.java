/*
 * Attaches the single HorizontalScrollView of a tags row to SearchTagsHolder and lets unbind
 * detach it again, one time only.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class SearchTagsHolder_ViewBinding implements Unbinder {
  private SearchTagsHolder target;

  public SearchTagsHolder_ViewBinding(SearchTagsHolder target, View source) {
    this.target = target;

    target.scrlVw_content = Utils.findRequiredViewAsType(source, R.id.scrlVw_content, "field 'scrlVw_content'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so calling it again throws.
    SearchTagsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrlVw_content = null;
  }
}
