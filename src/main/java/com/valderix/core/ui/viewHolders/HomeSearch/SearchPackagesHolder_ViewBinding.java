/*
 * Wires the title text, the TopPackagesLayout and the root LinearLayout of one row into a
 * SearchPackagesHolder, looking each one up by id inside the given source view. The unbind method
 * reverses this once, nulling the same three fields.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.control.TopPackagesLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchPackagesHolder_ViewBinding implements Unbinder {
  private SearchPackagesHolder target;

  public SearchPackagesHolder_ViewBinding(SearchPackagesHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the IllegalStateException raised when the id is
    // missing from source or the view found is not a LinearLayout.
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.lnrLytTopPackages = Utils.findRequiredViewAsType(source, R.id.lnrLyt_topPackages, "field 'lnrLytTopPackages'", TopPackagesLayout.class);
  }

  @Override
  public void unbind() {
    SearchPackagesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.txtVwTittle = null;
    target.lnrLytTopPackages = null;
  }
}
