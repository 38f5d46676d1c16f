/*
 * Binds the header holder's single title text view from the source layout by id and stores it on
 * the holder; unbind later clears that field and may run only once.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoodkartSearchHeaderHolder_ViewBinding implements Unbinder {
  private GoodkartSearchHeaderHolder target;

  public GoodkartSearchHeaderHolder_ViewBinding(GoodkartSearchHeaderHolder target, View source) {
    this.target = target;

    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    GoodkartSearchHeaderHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTittle = null;
  }
}
