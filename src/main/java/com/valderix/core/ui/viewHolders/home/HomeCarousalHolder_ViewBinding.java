/*
 * Binds the home banner carousel holder to its layout. It fetches the pager, its page indicator
 * and the enclosing frame by id, and forwards page-selection events from the pager to the holder's
 * onPageSelected. The pager view and the listener are kept in fields so that unbind can detach
 * exactly that listener after the holder's fields are cleared.
 */
package com.valderix.core.ui.viewHolders.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.phoenix.R;

public class HomeCarousalHolder_ViewBinding implements Unbinder {
    private HomeCarousalHolder target;

    /**
     * Kept apart from the holder's field because unbind nulls that field before it removes the
     * listener.
     */
    private View vwPagerBannersView;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public HomeCarousalHolder_ViewBinding(HomeCarousalHolder target, View source) {
        this.target = target;

        View vwPagerBanners = Utils.findRequiredView(source, R.id.vwPager_banners, "field 'vwPagerBanners' and method 'onPageSelected'");
        target.vwPagerBanners = Utils.castView(vwPagerBanners, R.id.vwPager_banners, "field 'vwPagerBanners'", AutoScrollViewPager.class);
        vwPagerBannersView = vwPagerBanners;
        // Of the three callbacks, only onPageSelected forwards to the holder; scroll progress and
        // scroll-state changes are dropped.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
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
        ((ViewPager) vwPagerBanners).addOnPageChangeListener(onPageChangeListener);
        target.pagerIndicatorBanners = Utils.findRequiredViewAsType(source, R.id.pagerIndicator_banners, "field 'pagerIndicatorBanners'", PageIndicator.class);
        target.frmLytBanners = Utils.findRequiredViewAsType(source, R.id.frmLyt_banners, "field 'frmLytBanners'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HomeCarousalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vwPagerBanners = null;
        target.pagerIndicatorBanners = null;
        target.frmLytBanners = null;

        ((ViewPager) vwPagerBannersView).removeOnPageChangeListener(onPageChangeListener);
        onPageChangeListener = null;
        vwPagerBannersView = null;
    }
}
