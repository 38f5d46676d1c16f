/*
 * Shows a swipeable banner carousel made from the media of each product in the widget.
 * loadDataIntoUi rebuilds the banner list and attaches a new CarouselAdapter when there is at
 * least one banner. startAutoScroll turns on cycling and the dot indicator only for two or more
 * banners, and stopAutoScroll stops it. The banners list is the state that binding and auto-scroll
 * share, so starting auto-scroll before a bind reads the previous list or an empty one.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypePProductWidgetModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTypePProductWidgetBinding;

import java.util.ArrayList;
import java.util.List;

public class TypePProductWidgetHolder extends BaseGoodkartHolder {

    private Context context;
    public RowTypePProductWidgetBinding binding;
    private GoodkartItemSelectionListener goodkartItemSelectionListener = null;
    /**
     * Passed to the adapter on each bind, and true sets every page to the full pager width.
     */
    private boolean setPageWithToOne = true;
    /**
     * Sets the image aspect ratio: true gives 2:1 and false gives 3:2.
     */
    private boolean setTwoToOneRatio = true;
    private TypePProductWidgetModel widgetModel = null;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Filled by loadDataIntoUi and read by startAutoScroll for the page count.
     */
    private ArrayList<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean> banners = new ArrayList<>();

    public TypePProductWidgetHolder(RowTypePProductWidgetBinding binding,
                                    Context context,
                                    GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
        this.binding = binding;

    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel goodkartModel) {

        widgetModel = (TypePProductWidgetModel) goodkartModel;
        // Each bind makes a new list, so banners from an earlier widget never mix in, even when
        // this model is null.
        banners = new ArrayList<>();
        if (widgetModel != null) {

            if (widgetModel.productWidgetsBean != null &&
                    widgetModel.productWidgetsBean.productInfo != null &&
                    !widgetModel.productWidgetsBean.productInfo.isEmpty()) {

                for (GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean e : widgetModel.productWidgetsBean.productInfo) {
                    // Products without media are skipped, so there can be fewer pages than
                    // products: five products where two lack media give three pages.
                    if (e.media != null) {
                        banners.add(e.media);
                    }
                }
            }
            // With no banners the pager keeps whatever adapter it already had.
            if (!banners.isEmpty()) {
                CarouselAdapter carouselAdapter = new CarouselAdapter(context, banners);
                binding.viewPager.setAdapter(carouselAdapter);
                // Both setters run after the adapter is attached. The ratio is read each time a
                // page is instantiated, and the width each time the pager asks for it.
                carouselAdapter.setPageWithToOne(setPageWithToOne);
                carouselAdapter.setTwoToOneRatio(setTwoToOneRatio);

            }
        }

    }

    /**
     * Wraps a raw bean in a model, and unlike the grid holders this overload takes hUrl before
     * color.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String hUrl, String color) {
        TypePProductWidgetModel typePProductWidgetModel = new TypePProductWidgetModel();
        typePProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typePProductWidgetModel.hUrl = hUrl;
        typePProductWidgetModel.color = color;
        loadDataIntoUi(typePProductWidgetModel);
    }

    /**
     * With only one banner, the indicator stays hidden and the pager does not cycle. Each call
     * replaces the page-change listener added by the previous call.
     */
    public void startAutoScroll() {

        // Reads the list from the latest bind, so call this after loadDataIntoUi.
        if (banners.size() > 1) {
            binding.pageIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setCycle(true);
            binding.viewPager.setInterval(4000);
            binding.pageIndicator.setActiveDotColor(R.color.white);
            binding.pageIndicator.setInactiveDotColor(R.color.gray_dark);
            binding.pageIndicator.setNumPages(banners.size());

            // The indicator starts again at the first dot, and onPageSelected below moves it to
            // each page the pager selects.
            binding.pageIndicator.setActiveIndex(0);
            binding.viewPager.startAutoScroll();
            if (pageChangeListener != null)
                binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    binding.pageIndicator.setActiveIndex(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {


                }
            };
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Stops only the pager, and the indicator and page listener stay as they are.
     */
    public void stopAutoScroll() {
        binding.viewPager.stopAutoScroll();
    }


    /**
     * Builds one page per banner, and each page's root view is also the key object the pager
     * tracks.
     */
    private class CarouselAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean> mBanners;
        private boolean setPageWithToOne = true;
        private boolean setTwoToOneRatio = true;
        float pageWidth;
        boolean isSingleMedia;

        /**
         * The boolean fields are set before this body runs, so setPageWithToOne is true here. A
         * carousel with several banners therefore starts with full-width pages, the same as one
         * with a single banner.
         */
        CarouselAdapter(Context context, List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean> mBanners) {
            this.mContext = context;
            try {
                this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.mBanners = mBanners;
            if (this.mBanners.size() > 1) {
                if (setPageWithToOne) {
                    pageWidth = 1f;
                } else {
                    pageWidth = .85f;
                }
                isSingleMedia = false;
            } else {
                pageWidth = 1f;
                isSingleMedia = true;
            }
        }

        /**
         * Only true has an effect, setting the width to 1, while false leaves the width set by the
         * constructor.
         */
        public void setPageWithToOne(boolean setPageWithToOne) {
            if (setPageWithToOne) {
                pageWidth = 1f;
            }
        }

        public void setTwoToOneRatio(boolean setTwoToOneRatio) {
            this.setTwoToOneRatio = setTwoToOneRatio;
        }

        /**
         * The count is exactly one page per banner, with no extra copies added to the count.
         */
        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page is inflated new, and its image's dimension ratio is rewritten through a cloned
         * ConstraintSet that is then applied back. At 2:1, an image laid out 1080 pixels wide is
         * 540 pixels tall, and at 3:2 it is 720.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.row_product_widget_type_p_item, container, false);
            GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean model = mBanners.get(position);
            ImageView image = (ImageView) itemView.findViewById(R.id.image);

            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            RavenUtils.convertDpToPixels(32f, mContext);
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.constrainly);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            if (setTwoToOneRatio) {
                constraintSet.setDimensionRatio(image.getId(), "2:1");
            } else {
                constraintSet.setDimensionRatio(image.getId(), "3:2");
            }
            constraintSet.applyTo(constraintLayout);
            // With a blank media path the new page's image stays empty.
            if (!TextUtils.isEmpty(model.mediaPath)) {
                RavenUtils.loadImageThroughGlide(context, model.mediaPath, image);
            }
            // The view is added to the container and returned as its own key, which the identity
            // check in isViewFromObject relies on.
            container.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast assumes the page layout's root is a ConstraintLayout.
            container.removeView((ConstraintLayout) object);
        }

        /**
         * Gives the fraction of the pager's width each page takes: 1 fills the pager, and a value
         * below 1 lets the next page show at the edge.
         */
        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }

    }
}
