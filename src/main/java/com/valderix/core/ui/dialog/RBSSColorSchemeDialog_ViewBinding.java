/*
 * Binds a colour scheme dialog's root layout, close icon and description text, and routes
 * debounced taps on the close icon to onCloseClick. unbind clears those three fields and the close
 * listener, and throws if it is called again.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class RBSSColorSchemeDialog_ViewBinding implements Unbinder {
  private RBSSColorSchemeDialog target;

  /**
   * Holds the close icon so its listener, which captures the dialog, can be removed in unbind.
   */
  private View view2131296851;

  public RBSSColorSchemeDialog_ViewBinding(final RBSSColorSchemeDialog target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so the first missing or mistyped view throws and every field
    // after it stays unbound.
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVwClose' and method 'onCloseClick'");
    target.imageVwClose = Utils.castView(view, R.id.imageVw_close, "field 'imageVwClose'", ImageView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    RBSSColorSchemeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.imageVwClose = null;
    target.txtVwDescription = null;

    view2131296851.setOnClickListener(null);
    view2131296851 = null;
  }
}
