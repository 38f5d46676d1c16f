/*
 * Binds the thirteen views of a GenericFeedHolder from one feed item. These include bookmark and
 * report icons, a WrappingViewPager, a GenericSingleFeedView, and the thank, share, consult and
 * view-more controls. No click listeners are attached here, so taps on these views do nothing
 * through this class. unbind only nulls the fields and throws if called a second time.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.control.GenericSingleFeedView;
import com.valderix.core.control.WrappingViewPager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GenericFeedHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call sees null and throws.
   */
  private GenericFeedHolder target;

  public GenericFeedHolder_ViewBinding(GenericFeedHolder target, View source) {
    this.target = target;

    target.imgVw_bookmark = Utils.findRequiredViewAsType(source, R.id.imgVw_bookmark, "field 'imgVw_bookmark'", ImageView.class);
    target.imgVw_reportIssue = Utils.findRequiredViewAsType(source, R.id.imgVw_reportIssue, "field 'imgVw_reportIssue'", ImageView.class);
    target.txtVw_feedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVw_feedType'", CustomFontTextView.class);
    target.vwPager_feed = Utils.findRequiredViewAsType(source, R.id.vwPager_feed, "field 'vwPager_feed'", WrappingViewPager.class);
    // Uses the untyped lookup, so the divider may be any View.
    target.vw_divider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vw_divider'");
    target.lnrLyt_share = Utils.findRequiredViewAsType(source, R.id.lnrLyt_share, "field 'lnrLyt_share'", LinearLayout.class);
    target.imgVw_thank = Utils.findRequiredViewAsType(source, R.id.imgVw_thank, "field 'imgVw_thank'", ImageView.class);
    target.txtVw_thank = Utils.findRequiredViewAsType(source, R.id.txtVw_thank, "field 'txtVw_thank'", CustomFontTextView.class);
    target.lnrLyt_thank = Utils.findRequiredViewAsType(source, R.id.lnrLyt_thank, "field 'lnrLyt_thank'", LinearLayout.class);
    target.txtVw_ViewMore = Utils.findRequiredViewAsType(source, R.id.txtVw_ViewMore, "field 'txtVw_ViewMore'", CustomFontTextView.class);
    target.txtVw_consult = Utils.findRequiredViewAsType(source, R.id.txtVw_consult, "field 'txtVw_consult'", CustomFontTextView.class);
    target.lnrLyt_consult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consult, "field 'lnrLyt_consult'", LinearLayout.class);
    // The field name and the id differ in style: lvGeneric comes from lv_generic, and the view
    // there must be a GenericSingleFeedView or the cast throws.
    target.lvGeneric = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lvGeneric'", GenericSingleFeedView.class);
  }

  @Override
  public void unbind() {
    GenericFeedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the holder's references to the item's views once the bindings are
    // released.
    target.imgVw_bookmark = null;
    target.imgVw_reportIssue = null;
    target.txtVw_feedType = null;
    target.vwPager_feed = null;
    target.vw_divider = null;
    target.lnrLyt_share = null;
    target.imgVw_thank = null;
    target.txtVw_thank = null;
    target.lnrLyt_thank = null;
    target.txtVw_ViewMore = null;
    target.txtVw_consult = null;
    target.lnrLyt_consult = null;
    target.lvGeneric = null;
  }
}
