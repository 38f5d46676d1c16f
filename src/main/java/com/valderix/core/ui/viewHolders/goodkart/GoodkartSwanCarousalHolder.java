/*
 * Keeps a carousel pager and a page indicator side by side and keeps the indicator in step by
 * passing on each newly selected page index to it.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import butterknife.BindView;
import butterknife.OnPageChange;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.phoenix.R;

public class GoodkartSwanCarousalHolder extends BaseGoodkartHolder {

    @BindView(R.id.viewpager)
    AutoScrollViewPager viewpager;

    @BindView(R.id.pageIndicator)
    PageIndicator pageIndicator;

    /**
     * Hands null to the base constructor; the pager and indicator fields are filled in later by
     * the binding.
     */
    protected GoodkartSwanCarousalHolder() {
        super(null);
    }

    /**
     * Runs through the listener that the binding attaches to the pager; only the selected index is
     * passed on, and scroll offsets never reach here.
     */
    @OnPageChange(R.id.viewpager)
    void onPageSelected(int position) {
        pageIndicator.onPageSelected(position);
    }
}
