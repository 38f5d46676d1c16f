package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class HeadingHolder_ViewBinding implements Unbinder {
  private HeadingHolder target;

  public HeadingHolder_ViewBinding(HeadingHolder target, View source) {
    this.target = target;

    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    // Both views must be present in the bound layout. A missing one throws with the quoted field
    // name.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeadingHolder target = this.target;
    // Unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
    target.layoutRoot = null;
  }
}
