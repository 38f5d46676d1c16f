/*
 * Shows sponsored online doctors inside one RecyclerView row as a horizontal pager of doctor cards
 * that scrolls by itself and wraps around. loadDataIntoUI takes the list from the model, stores
 * the bundle and context, and builds a new adapter that reads those fields for each page. Each
 * page binds one doctor profile, sets up its call-to-action, and hides the bottom consult block.
 * stopAutoScroll halts the timer started in loadDataIntoUI.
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
import com.valderix.core.data.response.consultDoctor.SponsoredDoctorModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class SponseredOnlineDoctorPagerHolder extends RecyclerView.ViewHolder {

    private ArrayList<MinDoctorProfileSRO> mSponseredDocs = new ArrayList<MinDoctorProfileSRO>();
    private Context mContext;
    private Bundle mBundle;
    private boolean mIsSpeciality;
    private CustomPagerAdapter customPagerAdapter;

    private WrappingViewAutoScrollPager vwPager_feed;

    public SponseredOnlineDoctorPagerHolder(View itemView) {
        super(itemView);
        this.vwPager_feed = (WrappingViewAutoScrollPager)itemView.findViewById(R.id.vwPager_sponsored);
        // Pages sit 20 px apart, scrolling wraps from the last page back to the first, and the
        // pager moves on every 4000 ms.
        vwPager_feed.setPageMargin(20);
        vwPager_feed.setCycle(true);
        vwPager_feed.setInterval(4000);
    }


    public void loadDataIntoUI(SponsoredDoctorModel sponsoredDoctorModel, Bundle bundle, Context context){
        // A null model keeps the previous list, or the empty initial list, so getCount never sees
        // null from this path.
        if (sponsoredDoctorModel!=null){
            this.mSponseredDocs = sponsoredDoctorModel.mSponsoredDocs;
        }
        this.mBundle = bundle;
        this.mContext = context;
        // When the key is absent, the flag keeps its value from an earlier bind of this reused
        // holder.
        if (mBundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY))
            mIsSpeciality = mBundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
        // The adapter must be built after mContext is set, because its inflater field reads
        // mContext during construction.
        customPagerAdapter = new CustomPagerAdapter();
        vwPager_feed.setAdapter(customPagerAdapter);
        vwPager_feed.startAutoScroll();
    }

    public void stopAutoScroll(){
        vwPager_feed.stopAutoScroll();
    }


    //--------------------------------------------------
    // Inner class for custom pager adapter
    //--------------------------------------------------
    public class CustomPagerAdapter extends PagerAdapter {

        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public Object instantiateItem(ViewGroup pager, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.row_doctor_search, pager, false);
            // This changes the caller's bundle before it goes to setUpCTA and the card, so both
            // read the value 0.
            mBundle.putInt("searchResult_fragmentTye", 0);
            final DoctorRightCtaLayout dsv = (DoctorRightCtaLayout) itemView.findViewById(R.id.lnrLyt_searchedDoc);
            MinDoctorProfileSRO doctor = mSponseredDocs.get(position);
            Utils.setUpCTA(dsv, mBundle, doctor);
            dsv.loadDataIntoUI(doctor, mIsSpeciality, mBundle);
            // Runs after loadDataIntoUI so it hides the consult block that the card has just
            // bound.
            dsv.hideBottomConsultBlock();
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
            // With two or more doctors each page is 85% wide so the next card peeks in. One doctor
            // fills the pager.
            if (mSponseredDocs.size()>1){
                return 0.85f;
            }
            return 1.0f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of row_doctor_search to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
