/*
 * Shows the home banners as an auto-scrolling horizontal pager with a dot indicator inside one
 * RecyclerView row. The holder and its nested adapter share one list object: loadDataIntoUi clears
 * and refills it, then calls notifyDataSetChanged, and because getItemPosition answers
 * POSITION_NONE, every page is rebuilt from the new contents. Page selection moves the indicator's
 * active dot. A banner tap sends an analytics event, forwards the position to the click listener
 * and fires the sponsored click pixel.
 */
package com.valderix.core.ui.viewHolders.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.data.response.home.HomeScreenBanners;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowHomeCarousalBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCarousalHolder extends BaseHomeHolder {
    private final OnItemClickListener myClickListener;
    RowHomeCarousalBinding binding;
    private final Context context;
    /**
     * This is the same list instance handed to CustomPagerAdapter as mBanners, so it must be
     * changed in place and never reassigned, or the adapter would keep showing the old list.
     */
    private List<HBanner> bannerList = new ArrayList<>();
    private DisplayMetrics displayMetrics;
    CustomPagerAdapter customPagerAdapter;

    public HomeCarousalHolder(Context context, RowHomeCarousalBinding binding, OnItemClickListener myClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.myClickListener = myClickListener;
        this.binding.vwPagerBanners.setCycle(true);
        this.binding.vwPagerBanners.setInterval(4000);
        this.binding.pagerIndicatorBanners.setActiveDotColor(Color.RED);
        this.customPagerAdapter = new CustomPagerAdapter(context, bannerList, myClickListener);
        this.binding.vwPagerBanners.setAdapter(customPagerAdapter);
        displayMetrics = context.getResources().getDisplayMetrics();
        setUpPageListener();
    }

    private void setUpPageListener() {
        this.binding.vwPagerBanners.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot on the page the pager has just selected.
                binding.pagerIndicatorBanners.setActiveIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadDataIntoUi(BaseHomeModel homeScreenEndData) {
        // The caller must pass a HomeScreenBanners, since any other model type throws
        // ClassCastException here.
        HomeScreenBanners homeScreenBanners = (HomeScreenBanners) homeScreenEndData;
        // Refilling the shared list lets the existing adapter see the new banners without being
        // recreated.
        bannerList.clear();
        bannerList.addAll(homeScreenBanners.bannerList);
        this.binding.pagerIndicatorBanners.setNumPages(bannerList.size());
        this.binding.pagerIndicatorBanners.setActiveIndex(0);
        // Because getItemPosition returns POSITION_NONE, this makes the pager destroy every
        // current page and instantiate pages for the refilled list.
        customPagerAdapter.notifyDataSetChanged();
        // Auto-scroll is started again on every bind, and stopAutoScroll below is the only way the
        // owner halts it.
        this.binding.vwPagerBanners.startAutoScroll();
        // The height is derived from the screen width: widthPixels goes through convertPixelsToDp,
        // 10 is subtracted, the result is divided by 3, and the value goes back through
        // convertDpToPixels before being truncated to int; a first conversion of 360 gives 350 / 3
        // ≈ 116.67.
        final float populationWidth = RavenUtils.convertPixelsToDp(displayMetrics.widthPixels, context) - 10;
        this.binding.vwPagerBanners.setLayoutParams(new
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(populationWidth / 3f, context)));
    }

    public void stopAutoScroll() {
        binding.vwPagerBanners.stopAutoScroll();
    }

    private static class CustomPagerAdapter extends PagerAdapter {
        /**
         * This is the fraction of the pager width that each page takes, as returned by
         * getPageWidth, so part of the next banner shows beside the current one; instantiateItem
         * also uses it to scale the card height.
         */
        float pageWidth = 0.85f;
        List<HBanner> mBanners;
        Context mContext;
        LayoutInflater mLayoutInflater;
        private OnItemClickListener myClickListener;

        CustomPagerAdapter(Context context, List<HBanner> mBanners, OnItemClickListener onItemClickListener) {
            mContext = context;
            myClickListener = onItemClickListener;
            try {
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mBanners = mBanners;

        }

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            float populationWidth = RavenUtils.convertPixelsToDp(displayMetrics.widthPixels, mContext) - 10;
            // The card height follows the narrower page: with a converted width of 360, the page
            // width is 350 × 0.85 = 297.5, and 297.5 / 3 ≈ 99.17 goes to convertDpToPixels.
            final float layoutWidth = populationWidth * pageWidth;
            ImageView imageView = (ImageView) itemView
                    .findViewById(R.id.imgVw_singleBanner);
            CardView cardForPager = (CardView) itemView.findViewById(R.id.frmLyt);
            cardForPager
                    .setLayoutParams
                            (new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(layoutWidth / 3f, mContext)));

            final HBanner HBanner = mBanners.get(position);
            final SponsoredContent sponsoredContent = HBanner.getSponsoredContent();
            // The banner's dLink travels as the tag of the tapped view, and that same view is what
            // the click listener receives.
            imageView.setTag(HBanner.getdLink());

            // On a tap, the analytics event is sent first with an empty attribute map, then the
            // listener gets this page's position, and the CLKD pixel fires only when that value is
            // present and non-empty.
            imageView.setOnClickListener(view -> {
                try {
                    Map<String, String> localyticsAttrib = new HashMap<>();
                    AnalyticsManager.sendLocalyticsEvent(mContext, localyticsAttrib, "Home Screen Pop-up>Banner Tapped");
                    myClickListener.onItemClick(position, view);
                    if (sponsoredContent != null && sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getCLKD() != null && !sponsoredContent.getExtPixels().getCLKD().isEmpty()) {
                        Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", mContext);
                    }
                } catch (Exception e) {
                }
            });
            // With an empty URL nothing is loaded, and the freshly inflated layout keeps its own
            // image.
            if (!TextUtils.isEmpty(HBanner.getUrl()))
                RavenUtils.loadImageThroughPicasso(mContext, HBanner.getUrl(), imageView, R.drawable.ic_loading_healthfeed);
            // The page view is added to the container and also returned as its key, which
            // isViewFromObject compares against.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The root of pager_item must be a FrameLayout, because the key being cast here is
            // that inflated view.
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }
    }
}
