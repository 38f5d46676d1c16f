/*
 * Binds the expiring-cash holder. It fills the expiry text, validity text and forward icon fields,
 * and makes the whole root layout clickable so that a tap calls the holder's onViewClicked with no
 * arguments. The root view is held here as well, so unbind can remove that click listener after
 * clearing the holder's fields.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ExpiringValderixCashHolder_ViewBinding implements Unbinder {
  private ExpiringValderixCashHolder target;

  /**
   * Same view as the holder's layoutRoot, kept because unbind nulls the holder field before it
   * detaches the listener.
   */
  private View layoutRootView;

  public ExpiringValderixCashHolder_ViewBinding(final ExpiringValderixCashHolder target,
      View source) {
    this.target = target;

    target.txtExpire = Utils.findRequiredViewAsType(source, R.id.txt_expire, "field 'txtExpire'", CustomFontTextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", CustomFontTextView.class);
    target.imgForward = Utils.findRequiredViewAsType(source, R.id.img_forward, "field 'imgForward'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    layoutRootView = view;
    // The clicked view is ignored, because the holder's handler takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpiringValderixCashHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExpire = null;
    target.txtValidity = null;
    target.imgForward = null;
    target.layoutRoot = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
