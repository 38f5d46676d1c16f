/*
 * Shows sponsored online doctors as horizontally paged cards in one list row, taking ready-made
 * profiles, unlike the clinic variant. loadDataIntoUI must run before the adapter exists, because
 * the adapter reads mContext when it is built. Each card is set up, bound and then has its bottom
 * consult block hidden. Two or more doctors give 85%-wide pages.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.control.WrappingViewPager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;

public class SponseredOnlineDoctorPagerHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private WrappingViewPager vwPager_feed;
    private CustomPagerAdapter customPagerAdapter;
    private ArrayList<MinDoctorProfileSRO> mSponseredDocs = new ArrayList<>();
    private Bundle mBundle;
    private boolean mIsSpeciality;

    public SponseredOnlineDoctorPagerHolder(View itemView) {
        super(itemView);
        vwPager_feed = (WrappingViewPager) itemView.findViewById(R.id.vp_feed);
        vwPager_feed.setExtraHeightNeeded(true);
    }

    public void loadDataIntoUI(ArrayList<MinDoctorProfileSRO> sponseredDocs, Bundle bundle, Context context) {
        this.mSponseredDocs = sponseredDocs;
        this.mBundle = bundle;
        this.mContext = context;
        // A missing key keeps the previous bind's flag, which starts false; a null bundle throws.
        if (mBundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY)) {
            mIsSpeciality = mBundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
        }
        // The adapter is rebuilt after mContext is assigned, because its inflater field is
        // initialised from it.
        customPagerAdapter = new CustomPagerAdapter();
        vwPager_feed.setAdapter(customPagerAdapter);
        vwPager_feed.setPageMargin(20);
    }

    public class CustomPagerAdapter extends PagerAdapter {

        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.layout_search_doctor, container, false);
            DoctorRightCtaLayout doctorView = (DoctorRightCtaLayout) itemView.findViewById(R.id.ctrl_sponsered_doctor_layout);
            // Profiles are used directly; no clinic photos or code are copied onto them.
            MinDoctorProfileSRO docSRO = mSponseredDocs.get(position);
            Utils.setUpCTA(doctorView, mBundle, docSRO);
            doctorView.loadDataIntoUI(docSRO, mIsSpeciality, mBundle);
            // This runs after loadDataIntoUI, so it hides the consult block whatever that binding
            // showed.
            doctorView.hideBottomConsultBlock();
            // Line limits are set only when two or more cards share the width.
            if (mSponseredDocs.size() > 1){
                doctorView.setMinMaxLines();
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return mSponseredDocs.size();
        }

        @Override
        public float getPageWidth(int position) {
            // A width fraction: 0.85 lets the next card show at the edge, and 1 fills the pager.
            float padding = 1;
            if (mSponseredDocs.size() > 1){
                padding = 0.85f;
            }
            return padding;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires a LinearLayout root in layout_search_doctor.
            container.removeView((LinearLayout) object);
        }
    }
}
