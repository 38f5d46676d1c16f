/*
 * Binds the home strip holder by filling its icon, title, description, exclusive-banner image,
 * arrow and divider fields from the given root, and clears all six in unbind; no listeners are
 * attached.
 */
package com.valderix.core.ui.viewHolders.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class HomeStripHolder_ViewBinding implements Unbinder {
  private HomeStripHolder target;

  public HomeStripHolder_ViewBinding(HomeStripHolder target, View source) {
    this.target = target;

    target.imgVwIcon = Utils.findRequiredViewAsType(source, R.id.imgVw_icon, "field 'imgVwIcon'", ImageView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwConnectDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_ConnectDescription, "field 'txtVwConnectDescription'", CustomFontTextView.class);
    target.imgVwExclusiveBanner = Utils.findRequiredViewAsType(source, R.id.imgVw_exclusiveBanner, "field 'imgVwExclusiveBanner'", ImageView.class);
    target.imgVwArrow = Utils.findRequiredViewAsType(source, R.id.imgVw_arrow, "field 'imgVwArrow'", ImageView.class);
    // The divider is looked up without a type check and stored as a plain View, so any kind of
    // view under that id is accepted.
    target.vwDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vwDivider'");
  }

  @Override
  public void unbind() {
    HomeStripHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes a repeated unbind throw instead of clearing
    // the holder twice.
    this.target = null;

    target.imgVwIcon = null;
    target.txtVwTitle = null;
    target.txtVwConnectDescription = null;
    target.imgVwExclusiveBanner = null;
    target.imgVwArrow = null;
    target.vwDivider = null;
  }
}
