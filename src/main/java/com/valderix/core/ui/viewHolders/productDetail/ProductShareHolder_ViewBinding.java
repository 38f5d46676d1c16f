/*
 * Binds a ProductShareHolder's root layout and makes taps on it call the holder's onViewClicked.
 * The constructor stores the layout in the holder and keeps it for cleanup. Unbind nulls the
 * field, removes the listener and throws if the bindings are already cleared.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ProductShareHolder_ViewBinding implements Unbinder {
  private ProductShareHolder target;

  /**
   * Root view with the click listener, kept only so unbind can detach it.
   */
  private View view7f0a0440;

  public ProductShareHolder_ViewBinding(final ProductShareHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view7f0a0440 = view;
    // The debouncing listener drops repeat taps in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;

    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;
  }
}
