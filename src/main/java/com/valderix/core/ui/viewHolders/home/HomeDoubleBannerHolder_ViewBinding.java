/*
 * Binds the two-banner home holder. It fills the image, name and frame fields for a left and a
 * right banner, and makes a tap on either frame call the holder's onLeftClicked or onRightClicked
 * with the tapped view. The two frame views are also kept here, because unbind must detach their
 * click listeners after it has nulled the holder's fields.
 */
package com.valderix.core.ui.viewHolders.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class HomeDoubleBannerHolder_ViewBinding implements Unbinder {
  private HomeDoubleBannerHolder target;

  private View frmLytBannerLeftView;
  private View frmLytBannerRightView;

  public HomeDoubleBannerHolder_ViewBinding(final HomeDoubleBannerHolder target, View source) {
    this.target = target;

    target.imgVwBannerLeft = Utils.findRequiredViewAsType(source, R.id.imgVw_banner_left, "field 'imgVwBannerLeft'", ImageView.class);
    target.txtVwNameLeft = Utils.findRequiredViewAsType(source, R.id.txtVw_name_left, "field 'txtVwNameLeft'", CustomFontTextView.class);
    // One local is reused for both clickable frames. Each frame is first found as a plain view so
    // the listener can be set on it, then cast for the holder's field.
    View view;
    view = Utils.findRequiredView(source, R.id.frmLyt_banner_left, "field 'frmLytBannerLeft' and method 'onLeftClicked'");
    target.frmLytBannerLeft = Utils.castView(view, R.id.frmLyt_banner_left, "field 'frmLytBannerLeft'", FrameLayout.class);
    frmLytBannerLeftView = view;
    // The debouncing listener suppresses a further click delivered in quick succession, so rapid
    // taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked(p0);
      }
    });
    target.imgVwBannerRight = Utils.findRequiredViewAsType(source, R.id.imgVw_banner_right, "field 'imgVwBannerRight'", ImageView.class);
    target.txtVwNameRight = Utils.findRequiredViewAsType(source, R.id.txtVw_name_right, "field 'txtVwNameRight'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.frmLyt_banner_right, "field 'frmLytBannerRight' and method 'onRightClicked'");
    target.frmLytBannerRight = Utils.castView(view, R.id.frmLyt_banner_right, "field 'frmLytBannerRight'", FrameLayout.class);
    frmLytBannerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDoubleBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBannerLeft = null;
    target.txtVwNameLeft = null;
    target.frmLytBannerLeft = null;
    target.imgVwBannerRight = null;
    target.txtVwNameRight = null;
    target.frmLytBannerRight = null;

    // Clearing the listeners breaks the link from each frame back to the holder, which would
    // otherwise outlive unbind.
    frmLytBannerLeftView.setOnClickListener(null);
    frmLytBannerLeftView = null;
    frmLytBannerRightView.setOnClickListener(null);
    frmLytBannerRightView = null;
  }
}
