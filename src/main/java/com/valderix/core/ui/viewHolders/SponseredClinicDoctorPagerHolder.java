/*
 * Shows a list of sponsored clinic doctors inside one RecyclerView row as a horizontal pager of
 * doctor cards that scrolls by itself and wraps around. loadDataIntoUI stores the list, bundle and
 * context in fields, then builds a new inner adapter that reads those fields when it creates each
 * page. Each page inflates a doctor search row, copies the clinic photos and code onto the
 * doctor's profile object, and binds it. stopAutoScroll halts the timer that loadDataIntoUI
 * starts.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.control.WrappingViewAutoScrollPager;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class SponseredClinicDoctorPagerHolder extends RecyclerView.ViewHolder {

    private ArrayList<DoctorSearchSRO> mSponseredDocs = new ArrayList<DoctorSearchSRO>();
    private Context mContext;
    private Bundle mBundle;
    private boolean mIsSpeciality;

    private WrappingViewAutoScrollPager vwPager_feed;

    public SponseredClinicDoctorPagerHolder(View itemView) {
        super(itemView);
        this.vwPager_feed = (WrappingViewAutoScrollPager)itemView.findViewById(R.id.vwPager_sponsored);
        // Pages sit 20 px apart, scrolling wraps from the last page back to the first, and the
        // pager moves on every 4000 ms.
        vwPager_feed.setPageMargin(20);
        vwPager_feed.setCycle(true);
        vwPager_feed.setInterval(4000);
    }

    public void stopAutoScroll(){
        vwPager_feed.stopAutoScroll();
    }

    public void loadDataIntoUI(ArrayList<DoctorSearchSRO> sponseredDocs, Bundle bundle, Context context){
        this.mSponseredDocs = sponseredDocs;
        this.mBundle = bundle;
        this.mContext = context;
        // When the key is absent, the flag keeps whatever value an earlier bind of this reused
        // holder left.
        if (mBundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY))
            mIsSpeciality = mBundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
        // The adapter must be built after mContext is assigned, because its inflater field reads
        // mContext as the adapter is constructed.
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter();
        vwPager_feed.setAdapter(customPagerAdapter);
        vwPager_feed.startAutoScroll();
    }


    //--------------------------------------------------
    // Inner class for custom pager adapter
    //--------------------------------------------------
    public class CustomPagerAdapter extends PagerAdapter {

        /**
         * This runs when the adapter is constructed, so a null mContext here would throw.
         */
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public Object instantiateItem(ViewGroup pager, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.row_doctor_search, pager, false);
            DoctorRightCtaLayout dsv = (DoctorRightCtaLayout) itemView.findViewById(R.id.lnrLyt_searchedDoc);
            DoctorSearchSRO currentDoc = mSponseredDocs.get(position);
            MinDoctorProfileSRO doc = currentDoc.getPhxMinUserProfileSRO();
            // These setters change the profile object inside currentDoc, so the clinic photos and
            // code stay attached to it after this page is gone.
            doc.setClPhotoSROs(currentDoc.getClinicPhotoSROs());
            doc.setUclmCode(currentDoc.getUclmCode());
            // This writes into the bundle the caller passed in, so the caller's bundle carries the
            // value 1 from now on.
            mBundle.putInt("searchResult_fragmentTye", 1);
            Utils.setUpCTA(dsv, mBundle, doc);
            dsv.loadDataIntoUI(doc, mIsSpeciality, mBundle);
            // Line limits are applied only when cards share the width, which matches the narrower
            // pages from getPageWidth.
            if (mSponseredDocs.size()>1){
                dsv.setMinMaxLines();
            }
            pager.addView(itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return mSponseredDocs.size();
        }

        @Override
        public float getPageWidth(int position) {
            // With two or more doctors each page takes 85% of the width, so the next card peeks
            // in. A single doctor fills the whole pager.
            if (mSponseredDocs.size()>1){
                return 0.85f;
            }
            return 1.0f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of row_doctor_search to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
