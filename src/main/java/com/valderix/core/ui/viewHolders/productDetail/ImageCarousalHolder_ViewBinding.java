/*
 * Binds an ImageCarousalHolder to its layout. The pager is found, cast to AutoScrollViewPager for
 * the holder's field, and given a page-change listener that forwards only page selections to the
 * holder's onPageSelected. The pager view and the listener are both kept in fields because
 * removeOnPageChangeListener needs the exact listener instance. Unbind clears the holder's fields,
 * detaches the listener and throws if called twice.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.phoenix.R;

public class ImageCarousalHolder_ViewBinding implements Unbinder {
  private ImageCarousalHolder target;

  private View view7f0a0a5b;

  private ViewPager.OnPageChangeListener view7f0a0a5bOnPageChangeListener;

  public ImageCarousalHolder_ViewBinding(final ImageCarousalHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onPageSelected'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", AutoScrollViewPager.class);
    view7f0a0a5b = view;
    // Scroll and scroll-state callbacks are left empty, so only the selected index reaches the
    // holder.
    view7f0a0a5bOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f0a0a5bOnPageChangeListener);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
  }

  @Override
  public void unbind() {
    ImageCarousalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.pageIndicator = null;

    ((ViewPager) view7f0a0a5b).removeOnPageChangeListener(view7f0a0a5bOnPageChangeListener);
    // Nulled only after removal from the pager; dropping it first would leave the pager holding a
    // listener that still calls into the holder.
    view7f0a0a5bOnPageChangeListener = null;
    view7f0a0a5b = null;
  }
}
