/*
 * Binds an icon, a description text and the strip container of a strip item to a SwanStripHolder,
 * and releases all three on unbind.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SwanStripHolder_ViewBinding implements Unbinder {
  private SwanStripHolder target;

  public SwanStripHolder_ViewBinding(SwanStripHolder target, View source) {
    this.target = target;

    target.imgVwIcon = Utils.findRequiredViewAsType(source, R.id.imgVw_icon, "field 'imgVwIcon'", ImageView.class);
    target.txtVwConnectDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_ConnectDescription, "field 'txtVwConnectDescription'", CustomFontTextView.class);
    // The strip container is checked as a LinearLayout, so the view with this id must be one, or
    // binding throws IllegalStateException.
    target.cardVwStrip = Utils.findRequiredViewAsType(source, R.id.cardVw_strip, "field 'cardVwStrip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwanStripHolder target = this.target;
    // Throws on a repeated call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwIcon = null;
    target.txtVwConnectDescription = null;
    target.cardVwStrip = null;
  }
}
