/*
 * Shows a full-screen dialog with a swipeable three-page pager of information cards and a page
 * indicator that follows the current page. Each page is inflated from the same layout and filled
 * with its title, subtitle and image according to its position. The dialog registers itself as the
 * pager's page-change listener to move the indicator dot. A Done label on every page dismisses the
 * dialog.
 */
package com.valderix.core.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.SwipeOutOfBoundActionViewPager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

public class KnowMoreDialog extends Dialog implements ViewPager.OnPageChangeListener {
    private Context mContext;

    private SwipeOutOfBoundActionViewPager viewPager_appTour;
    private PageIndicator pageIndicator_knowMore;
    /**
     * Tracks the page last selected, updated in onPageSelected. It starts at 0 so the pager opens
     * on the first card.
     */
    private int mPageIndex = 0;
    private ImageView imgVw_close;
    /**
     * Used both as the adapter's page count and as the indicator's dot count, so the two stay in
     * step. loadDataIntoUI has content for positions 0 to 2 only.
     */
    private int NUMBER_OF_PAGES = 3;

    public KnowMoreDialog(Context context) {
        // Uses the full-screen style, then requests no title before setContentView, which the
        // platform requires for window features.
        super(context, R.style.full_screen_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_knowmore);
        mContext = context;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
    }

    private void setUIElements() {
        viewPager_appTour = findViewById(R.id.viewPager_knowMore);
        pageIndicator_knowMore = findViewById(R.id.pageIndicator_knowMore);
        // The adapter is given the dialog's stored context for inflating pages and reading
        // resources.
        viewPager_appTour.setAdapter(new AppTourAdapter(mContext));
        imgVw_close = findViewById(R.id.imgVw_close);
        // The indicator is sized to the same page count as the adapter and starts on the first
        // dot.
        pageIndicator_knowMore.setNumPages(NUMBER_OF_PAGES);
        pageIndicator_knowMore.setActiveIndex(0);
        viewPager_appTour.setOnPageChangeListener(this);
        viewPager_appTour.setCurrentItem(mPageIndex, true);
        // The close icon is hidden; dismissal happens through the Done label on each page or by
        // cancelling the dialog.
        imgVw_close.setVisibility(View.GONE);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator dot in step with the page the user settled on.
        pageIndicator_knowMore.setActiveIndex(position);
        mPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Inner class so it can read NUMBER_OF_PAGES and call the dialog's dismiss from the Done
     * label.
     */
    public class AppTourAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;

        public AppTourAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return v == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added to the container explicitly so the pager
            // manages the view.
            View itemView = mLayoutInflater.inflate(R.layout.activity_app_tour_second, container, false);

            loadDataIntoUI(itemView, position);

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast assumes the page layout's root is a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }

        @SuppressLint("NewApi")
        private void loadDataIntoUI(View view, int position) {
            CustomFontTextView txtVw_title = (CustomFontTextView) view.findViewById(R.id.txtVw_title);
            CustomFontTextView txtVw_subTitle = (CustomFontTextView) view.findViewById(R.id.txtVw_subTitle);
            ImageView imgVw_walkthrough = (ImageView) view.findViewById(R.id.imgVw_walkthrough);
            CustomFontTextView txtVw_action = (CustomFontTextView) view.findViewById(R.id.txtVw_action);
            CustomFontTextView txtVw_skip = (CustomFontTextView) view.findViewById(R.id.txtVw_skip);
            CustomFontTextView txtVw_poweredBy = (CustomFontTextView) view.findViewById(R.id.txtVw_poweredBy);
            // The skip label is reused as a Done button, and the action label is hidden below.
            txtVw_skip.setText(getContext().getString(R.string.done));
            View vw_seperator = view.findViewById(R.id.vw_seperator);
            // Shows the powered-by line only when preferences mark this as a partner device.
            if (RavenPreferences.isPartnerDevice(mContext)) {
                txtVw_poweredBy.setVisibility(View.VISIBLE);
            } else
                txtVw_poweredBy.setVisibility(View.GONE);

            int two = (int) mContext.getResources().getDimension(R.dimen.margin_two);
            int fifty = (int) mContext.getResources().getDimension(R.dimen.margin_fifty);
            mContext.getResources().getDimension(R.dimen.margin_twenty);

            // The separator is given a height of margin_two and a bottom margin of margin_fifty,
            // replacing whatever layout params it had.
            ViewGroup.MarginLayoutParams layoutParams_divider = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, two);
            layoutParams_divider.setMargins(0, 0, 0, fifty);
            vw_seperator.setLayoutParams(layoutParams_divider);

            txtVw_action.setVisibility(View.GONE);
            txtVw_skip.setVisibility(View.VISIBLE);
            txtVw_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Position picks the title, subtitle and image. Any position other than 0, 1 or 2
            // would keep the layout's defaults.
            if (position == 0) {
                txtVw_title.setText(getContext().getString(R.string.verified_doctors));
                txtVw_subTitle.setText(getContext().getString(R.string.all_doctors_go_through_a));

                RavenUtils.setImageDrawable(imgVw_walkthrough, R.drawable.bg_verified_doctors, mContext);

            } else if (position == 1) {
                txtVw_title.setText(getContext().getString(R.string.hundred_percent_privacy_protection));
                txtVw_subTitle.setText(getContext().getString(R.string.your_consultation_details));

                RavenUtils.setImageDrawable(imgVw_walkthrough, R.drawable.bg_privacy_protection, mContext);

            } else if (position == 2) {
                txtVw_title.setText(getContext().getString(R.string.satisfaction_guranteed));
                txtVw_subTitle.setText(getContext().getString(R.string.if_you_are_not_satisfied_with_our_experience));

                RavenUtils.setImageDrawable(imgVw_walkthrough, R.drawable.bg_satisfaction_guaranteed, mContext);
            }
        }
    }
}
