/*
 * Inflates a pager layout and prepares a CustomPagerAdapter that turns one HealthFeed into pager
 * pages. The adapter must get a feed through setParentFeed before the pager asks for pages. It
 * then builds one page per story for a carousel feed, or a single page for the feed itself. Each
 * page is a view chosen by the feed type ("RP", "RD" or anything else), filled from the story or
 * feed, and made tappable. A tap posts a banner-tapped event carrying the page position, then
 * opens the feed detail.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

public class HealthStoriesViewPagerLayout extends LinearLayout {
    Context mContext;
    WrappingViewPager vwPager_feed;
    View vw_divider;
    CustomFontTextView txtVw_ViewMore;
    CustomPagerAdapter customPagerAdapter;

    public HealthStoriesViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_healthfeed_pager, this, true);

        vwPager_feed = (WrappingViewPager) findViewById(R.id.vwPager_feed);
        vw_divider = findViewById(R.id.vw_divider);
        txtVw_ViewMore = (CustomFontTextView) findViewById(R.id.txtVw_ViewMore);
        vwPager_feed.setExtraHeightNeeded(false);
        customPagerAdapter = new CustomPagerAdapter(context);
    }

    /**
     * Being static, the adapter keeps no reference to the outer layout, only to the context it was
     * built with.
     */
    public static class CustomPagerAdapter extends PagerAdapter {
        /**
         * This is the parent feed for all pages. getCount returns 0 while it is null, so the pager
         * creates no pages before setParentFeed.
         */
        private HealthFeed mFeed;
        private final Context mContext;
        LayoutInflater mLayoutInflater;
        /**
         * This value is handed to each generic page's toggleTitleCtaLayout. It stays 0, which is
         * View.VISIBLE, until setTitleCtaLayoutVisibility is called.
         */
        private int titleCtaLayoutVisibility;
        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * notifyDataSetChanged is not called here, so a pager already showing pages is not told
         * the count changed.
         */
        public void setParentFeed(HealthFeed feed) {
            mFeed = feed;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout modelLayout;

            // A switch on a String compares with equals, so a null type throws
            // NullPointerException here.
            switch (mFeed.getType()) {
                case "RP":
                    PackagesFeedView packagesFeedView = new PackagesFeedView(mContext, null);
                    // For a carousel, position indexes getStories(). Otherwise the single page
                    // shows the parent feed itself.
                    if (mFeed.isCarousel())
                        packagesFeedView.loadDataIntoUI(mFeed.getStories().get(position));
                    else
                        packagesFeedView.loadDataIntoUI(mFeed);
                    // The lambda captures position, so a tap on carousel page 2 opens story 2 and
                    // reports "2". Non-carousel taps always report 0.
                    packagesFeedView.setOnClickListener(v -> {
                        if (mFeed.isCarousel()) {
                            convertViewTapped(mFeed.getStories().get(position), position);
                        } else {
                            convertViewTapped(mFeed, 0);
                        }
                    });
                    modelLayout = packagesFeedView;
                    break;
                case "RD":
                    DoctorsFeedView doctorsFeedView = new DoctorsFeedView(mContext, null);
                    if (mFeed.isCarousel())
                        doctorsFeedView.loadDataIntoUI(mFeed.getStories().get(position));
                    else
                        doctorsFeedView.loadDataIntoUI(mFeed);
                    doctorsFeedView.setOnClickListener(v -> {
                        if (mFeed.isCarousel()) {
                            convertViewTapped(mFeed.getStories().get(position), position);
                        } else {
                            convertViewTapped(mFeed, 0);
                        }
                    });
                    modelLayout = doctorsFeedView;
                    break;
                default:
                    GenericSingleFeedView genericSingleFeedView = new GenericSingleFeedView(mContext, null);
                    // This is applied before the data is loaded, and every generic page built
                    // later gets the adapter's current value.
                    genericSingleFeedView.toggleTitleCtaLayout(titleCtaLayoutVisibility);
                    // The boolean tells the generic view whether it is showing a carousel story
                    // (true) or the whole feed (false).
                    if (mFeed.isCarousel())
                        genericSingleFeedView.loadDataIntoUI(mFeed.getStories().get(position), true);
                    else
                        genericSingleFeedView.loadDataIntoUI(mFeed, false);
                    genericSingleFeedView.setOnClickListener(v -> {
                        if (mFeed.isCarousel()) {
                            convertViewTapped(mFeed.getStories().get(position), position);
                        } else {
                            convertViewTapped(mFeed, 0);
                        }
                    });
                    modelLayout = genericSingleFeedView;
                    break;
            }

            // PagerAdapter requires the page to be added to the container here. The same view is
            // returned as the key that isViewFromObject compares by identity.
            container.addView(modelLayout);

            return modelLayout;
        }

        @Override
        public int getCount() {
            // Example: a carousel with 5 stories gives 5 pages, and a non-carousel feed gives 1.
            if (mFeed != null) {
                if (mFeed.isCarousel())
                    return mFeed.getStories().size();
                else
                    return 1;
            }

            return 0;
        }

        @Override
        public float getPageWidth(int position) {
            // At 0.85, each carousel page takes 85% of the pager width, leaving part of the
            // neighbouring page on screen. A single page takes the full width.
            return mFeed != null && mFeed.isCarousel() ? 0.85f : 1.0f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because every page built in instantiateItem is assigned to a
            // LinearLayout variable.
            container.removeView((LinearLayout) object);
        }

        private void convertViewTapped(HealthFeed feed, int position) {
            // The event is posted before the detail opens. An exception from either is printed and
            // swallowed, so a failed tap does not crash the pager.
            try {
                EventBus.getDefault().post(new NewTipDetailActivity.EventPromoBannerTapped(String.valueOf(position)));
                Utils.openHealthFeedDetail(feed, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * This only affects pages instantiated after the call, because existing pages already
         * received the old value.
         */
        public void setTitleCtaLayoutVisibility(int visibility) {
            titleCtaLayoutVisibility = visibility;
        }
    }
}
