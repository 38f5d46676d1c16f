/*
 * Shows the product's media as a swipeable ViewPager with a page indicator. Each bind with a
 * non-empty media list builds a new CustomPagerAdapter. The adapter inflates one page per media
 * item, loads its image with Glide and reports taps to the ImageClickListener with the full list
 * and the page position. The page-change listener set in the constructor keeps the indicator on
 * the current page.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.apiResponse.GetProductDetailResponse.ProductDetailsBean;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ImageCarousalModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductDetailImageCarousalBinding;

import java.util.List;

public class ImageCarousalHolder extends BaseProductDetailHolder {
    public RowProductDetailImageCarousalBinding binding;
    private CustomPagerAdapter adapter;
    private Context context;
    private ImageClickListener imageClickListener;

    public ImageCarousalHolder(RowProductDetailImageCarousalBinding binding, Context context, ImageClickListener imageClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.imageClickListener = imageClickListener;
        this.binding = binding;
        // Registered once per holder, so rebinds reuse it rather than stacking listeners on the
        // pager.
        setViewPagerListener();
    }

    private void setViewPagerListener() {

        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the page at the left edge, so the indicator moves
                // while dragging, not only once a page settles.
                binding.pageIndicator.setActiveIndex(position);
            }

            @Override
            public void onPageSelected(int position) {
                binding.pageIndicator.setActiveIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };

        binding.viewpager.addOnPageChangeListener(listener);
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel data) {
        ImageCarousalModel imageCarousalModel = (ImageCarousalModel) data;
        // A null or empty media list leaves the previous adapter and indicator in place.
        if (imageCarousalModel != null && imageCarousalModel.media != null && !imageCarousalModel.media.isEmpty()) {
            adapter = new CustomPagerAdapter(context, imageCarousalModel.media);
            binding.viewpager.setAdapter(adapter);
            // Indicator size and start index are reset with each new adapter so they match its
            // page count; four images give four pages with the first active.
            binding.pageIndicator.setNumPages(imageCarousalModel.media.size());
            binding.pageIndicator.setActiveIndex(0);
        }
    }

    private class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        List<ProductDetailsBean.MediaBean> mediaSROS;

        CustomPagerAdapter(Context context, List<ProductDetailsBean.MediaBean> mediaSROS) {
            mContext = context;
            try {
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mediaSROS = mediaSROS;
        }

        @Override
        public int getCount() {
            return mediaSROS.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Each page fills the pager's full width.
            return 1f;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.goodkart_swan_caraousal_item, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imgVw);


            ProductDetailsBean.MediaBean mediaSRO = mediaSROS.get(position);

            RavenUtils.loadImageThroughGlide(mContext, mediaSRO.mediaPath, imageView);
            // The lambda captures this page's position, so the listener learns which image was
            // tapped along with the whole list; errors from the listener are caught and printed.
            imageView.setOnClickListener((View view) -> {
                try {

                    if (imageClickListener != null) {
                        imageClickListener.onImageClicked(mediaSROS, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The page must be added to the container before it is returned as the key.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }

    /**
     * Receives the full media list and the tapped index.
     */
    public interface ImageClickListener {
        void onImageClicked(List<ProductDetailsBean.MediaBean> mediaList, int position);
    }
}
