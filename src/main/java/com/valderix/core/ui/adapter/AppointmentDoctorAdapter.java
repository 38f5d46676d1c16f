/*
 * Feeds a RecyclerView of doctor search results that can open with a sponsored carousel row and
 * can mix in banner rows. getItemCount decides whether the carousel header is present and records
 * it in isHeaderAdded. The view-type and bind code then shift positions by one to map rows back
 * into the suggested list. onCreateViewHolder picks one of three holders by view type, passing the
 * CTA listener and media player as they are at that moment. setBundle must be called before
 * binding, since every bind writes into that bundle and hands it to the holders.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.ui.viewHolders.AppointmentDoctorHolder;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.SponseredClinicDoctorPagerHolder;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowDoctorSearchBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;

import java.util.ArrayList;

public class AppointmentDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and switched on when creating and binding; being final
     * fields with constant initializers lets them serve as case labels even though they are not
     * static.
     */
    public final int VIEW_TYPE_DOCTOR = 1;
    public final int VIEW_TYPE_DOCTOR_PAGER = 2;
    public final int VIEW_TYPE_BANNER_SWAN = 3;

    Context mContext;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    private ArrayList<DoctorSearchSRO> mSuggestedDocs = new ArrayList<>();
    private ArrayList<DoctorSearchSRO> mSponseredDocs = new ArrayList<>();
    private boolean mIsSpeciality;
    private DoctorRightCtaLayout.CtaListener ctaListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Written only by getItemCount: true when the sponsored list is non-empty, so position 0 is
     * the carousel and suggested doctor i sits at position i+1.
     */
    private boolean isHeaderAdded = false;
    private Bundle mBundle;

    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;


    /**
     * The suggested list is kept by reference, not copied, so the adapter reads whatever the
     * caller's list holds at bind time.
     */
    public AppointmentDoctorAdapter(Context context, boolean isSpeciality, ArrayList<DoctorSearchSRO> suggestedDoctorsList,
                                    LoadMoreCallbacks loadMoreCallbacks, OnItemClickListener onItemClickListener)
    {
        this.mContext               =   context;
        this.mIsSpeciality          =   isSpeciality;
        this.mLoadMoreCallbacks     =   loadMoreCallbacks;
        this.mSuggestedDocs         =   suggestedDoctorsList;
        this.onItemClickListener = onItemClickListener;
    }

    public void setBundle(Bundle bundle)
    {
        this.mBundle = bundle;
    }

    /**
     * A non-empty list adds a carousel row at position 0 and shifts every suggested row down by
     * one; a null or empty list removes that row.
     */
    public void setSponseredHeader(ArrayList<DoctorSearchSRO> sponseredDocs)
    {
        this.mSponseredDocs = sponseredDocs;
    }

    public interface GenericTreatmentEnquiryListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType)
        {
            case VIEW_TYPE_DOCTOR:
                final RowDoctorSearchBinding doctorSearchBinding = RowDoctorSearchBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                return new AppointmentDoctorHolder(doctorSearchBinding, ctaListener);

            case VIEW_TYPE_DOCTOR_PAGER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sponsored_carousal,parent,false);
                return new SponseredClinicDoctorPagerHolder(view);

            case VIEW_TYPE_BANNER_SWAN:
                RowFeedSwanAddBinding binding = RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The player and track selector are captured at creation, so only holders created
                // after setMediaPlayer receive them.
                return new FeedSwanAddHolder(binding, parent.getContext(), onItemClickListener, null, false, playerView, trackSelector);

        }
        // Reached only for a view type outside the three constants.
        return null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Only the carousel holder is cast, since other rows use different holder classes; its
        // auto scrolling is stopped once the row leaves the window.
        if(holder.getItemViewType() == VIEW_TYPE_DOCTOR_PAGER)
        {
            ((SponseredClinicDoctorPagerHolder) holder).stopAutoScroll();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try
        {
            // Asks for the next page when the raw adapter position equals the suggested size minus
            // 2, for example position 8 with 10 doctors; lists of 2 or fewer never trigger it.
            // With a carousel header, position 8 shows doctor index 7, and the request repeats
            // each time that row is rebound.
            if (mSuggestedDocs.size() > 2) {
                if (position == mSuggestedDocs.size() - 2) {
                    if (mLoadMoreCallbacks != null) {
                        mLoadMoreCallbacks.onLoadMore();
                    }
                }
            }
            // The same bundle object is handed to every holder, so this flag and isFromSrp below
            // are shared by all rows once set.
            mBundle.putInt("searchResult_fragmentTye", 1);
            switch (holder.getItemViewType())
            {
                case VIEW_TYPE_DOCTOR:
                    // With the carousel at position 0, adapter position 3 shows doctor index 2.
                    if (isHeaderAdded) {
                        ((AppointmentDoctorHolder) holder).loadDataIntoUI(mSuggestedDocs.get(position-1), mIsSpeciality, mBundle);
                    } else {
                        ((AppointmentDoctorHolder) holder).loadDataIntoUI(mSuggestedDocs.get(position), mIsSpeciality, mBundle);
                    }
                    break;

                case VIEW_TYPE_DOCTOR_PAGER:
                    try {
                        mBundle.putBoolean("isFromSrp",true);
                        ((SponseredClinicDoctorPagerHolder)holder).loadDataIntoUI(mSponseredDocs, mBundle, mContext);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                case VIEW_TYPE_BANNER_SWAN:
                    if (isHeaderAdded) {
                        // Banner rows are filled only when the item carries sponsoredContent;
                        // otherwise the recycled holder keeps what it showed before.
                        if (mSuggestedDocs.get(position - 1).sponsoredContent != null) {
                            ((FeedSwanAddHolder) holder).loadDataIntoUi(mSuggestedDocs.get(position - 1).sponsoredContent);
                        }
                    } else {
                        if (mSuggestedDocs.get(position).sponsoredContent != null) {
                            ((FeedSwanAddHolder) holder).loadDataIntoUi(mSuggestedDocs.get(position).sponsoredContent);
                        }
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            // Any failure here, such as an out-of-range index, a failed cast or a null bundle, is
            // printed and leaves the row as it was.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Besides counting, this refreshes isHeaderAdded, which the bind code relies on. For
        // example, 10 doctors and 3 sponsored entries give 11 rows with the flag set.
        if(mSponseredDocs != null && mSponseredDocs.size() > 0)
        {
            isHeaderAdded = true;
            return mSuggestedDocs.size() + 1;
        }
        else
        {
            isHeaderAdded = false;
            return mSuggestedDocs.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the sponsored list directly rather than isHeaderAdded. Position 0 is the carousel
        // when that list is non-empty; other rows look up item position-1 in that case and item
        // position otherwise. A type of BN, in any letter case, makes a banner row.
        if(position == 0 && mSponseredDocs != null && mSponseredDocs.size() > 0)
        {
            return VIEW_TYPE_DOCTOR_PAGER;
        }
        else if(mSponseredDocs != null && mSponseredDocs.size() > 0)
        {
            if((position > 0) && mSuggestedDocs.get(position-1).type != null && mSuggestedDocs.get(position-1).type.equalsIgnoreCase("BN")){
                return VIEW_TYPE_BANNER_SWAN;
            }
            return VIEW_TYPE_DOCTOR;
        }
        else if(mSuggestedDocs.get(position).type != null && mSuggestedDocs.get(position).type.equalsIgnoreCase("BN")){
            return VIEW_TYPE_BANNER_SWAN;
        }
        return VIEW_TYPE_DOCTOR;
    }

    /**
     * Passed to each doctor holder only when it is created, so it needs to be set before rows are
     * first laid out.
     */
    public void setCtaListener(DoctorRightCtaLayout.CtaListener ctaListener) {
        this.ctaListener = ctaListener;
    }

    public void setMediaPlayer(SimpleExoPlayer simpleExoPlayer, DefaultTrackSelector defaultTrackSelector) {
        this.playerView = simpleExoPlayer;
        this.trackSelector = defaultTrackSelector;
    }
}
