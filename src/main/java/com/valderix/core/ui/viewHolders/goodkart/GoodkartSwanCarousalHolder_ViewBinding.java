/*
 * Connects a GoodkartSwanCarousalHolder to its inflated layout. The constructor finds the pager
 * and indicator in the source view and stores them in the holder. It also registers a page-change
 * listener that calls the holder's onPageSelected. unbind undoes this by nulling the holder's
 * fields and removing that same listener, and it can run only once per binding.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.phoenix.R;

public class GoodkartSwanCarousalHolder_ViewBinding implements Unbinder {
  private GoodkartSwanCarousalHolder target;

  /**
   * Kept so that unbind removes the listener from the exact pager it was added to.
   */
  private View viewpagerView;

  /**
   * Held as a field because removeOnPageChangeListener needs the same instance that was added.
   */
  private ViewPager.OnPageChangeListener viewpagerOnPageChangeListener;

  public GoodkartSwanCarousalHolder_ViewBinding(final GoodkartSwanCarousalHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no view with this id; the message names both the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onPageSelected'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", AutoScrollViewPager.class);
    viewpagerView = view;
    // Of the three callbacks, only onPageSelected does any work; scroll progress and scroll-state
    // changes are ignored.
    viewpagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    ((ViewPager) view).addOnPageChangeListener(viewpagerOnPageChangeListener);
    // The indicator is looked up after the listener is attached; a page selected before this line
    // would hit a null indicator, but nothing in this constructor selects a page.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
  }

  @Override
  public void unbind() {
    GoodkartSwanCarousalHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields means any later use of them fails fast rather than touching
    // a detached layout.
    target.viewpager = null;
    target.pageIndicator = null;

    ((ViewPager) viewpagerView).removeOnPageChangeListener(viewpagerOnPageChangeListener);
    // Both references are dropped after removal, so this binding no longer holds the pager or the
    // listener.
    viewpagerOnPageChangeListener = null;
    viewpagerView = null;
  }
}
