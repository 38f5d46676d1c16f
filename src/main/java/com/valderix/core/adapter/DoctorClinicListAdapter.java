/*
 * Lists a doctor's clinics in a RecyclerView framed by a profile header at position 0 and a
 * load-more footer after the last clinic, so n clinics yield n+2 rows and clinic i sits at
 * position i+1. One clinic row at a time is tracked as selected; clicking a row toggles that
 * selection and forwards the click, and binding compares each row with the selection to decide how
 * toggleClinicView is called. Callers push the header profile, bundle, analytics map and loading
 * flag through setters, and binding near the end triggers the load-more callback.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.viewHolders.DoctorClinicHolder;
import com.valderix.core.viewHolders.DoctorMinRowHolder;
import com.valderix.core.viewHolders.LoadMoreViewHolder;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorClinicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ClinicLocationMapping> mClinics = new ArrayList<ClinicLocationMapping>();
    Context mContext;
    boolean isLoadingFeeds;
    /**
     * Adapter position of the selected clinic row, -1 for none; starting at 1 makes the first
     * clinic row the selected one on the first layout.
     */
    int selectedPosition = 1;
    MinDoctorProfileSRO minDoctorProfileSRO;
    ClinicRowCtaListener mClinicActionListener;
    LoadMoreCallbacks mLoadMoreCallbacks;
    Bundle mBundle = new Bundle();
    HashMap<String, String> localyticsMap = new HashMap<String, String>();
    String mDocUserName;
    private onItemClickListener mItemClickListner;
    boolean isCallAllowed;

    public DoctorClinicListAdapter(ArrayList<ClinicLocationMapping> clinics, Context context, LoadMoreCallbacks loadFeedCallbacks, ClinicRowCtaListener clinicActionListener, onItemClickListener itemClickListner, String docUserName, boolean isCallAllowed) {
        super();
        isLoadingFeeds = false;
        mContext = context;
        mClinics = clinics;
        mLoadMoreCallbacks = loadFeedCallbacks;
        mClinicActionListener = clinicActionListener;
        mDocUserName = docUserName;
        mItemClickListner = itemClickListner;
        this.isCallAllowed = isCallAllowed;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 40001:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_doc_clinic_images_exp, parent, false);
                holder = new DoctorMinRowHolder(itemView, mContext);
                break;
            case 3000:
                View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
                holder = new LoadMoreViewHolder(loadMoreView);
                break;
            case 1:
                View clinicView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_doctor_clinic, parent, false);
                final DoctorClinicHolder clinicHolder = new DoctorClinicHolder(clinicView, mContext);
                holder = clinicHolder;
                // Clicking the selected row clears the selection and any other row takes it over;
                // the adapter does not notify itself here, and the listener receives the adapter
                // position and the row view.
                clinicView.setOnClickListener(v -> {
                    if (selectedPosition == clinicHolder.getAdapterPosition()) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = clinicHolder.getAdapterPosition();
                    }
                    mItemClickListner.onItemClick(clinicHolder.getAdapterPosition(), clinicView);
                });
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Fires load-more when the bound position equals the clinic count minus two; with 10
            // clinics that is position 8, clinic index 7, and it never fires for two or fewer
            // clinics.
            if (mClinics.size() > 2 && position == mClinics.size() - 2 && mLoadMoreCallbacks != null)
                mLoadMoreCallbacks.onLoadMore();

            switch (viewHolder.getItemViewType()) {
                case 40001:
                    DoctorMinRowHolder doctorMinRowHolder = (DoctorMinRowHolder) viewHolder;
                    // Binds whatever profile was last passed to setMinDoctorProfileSRO, which is
                    // null before the first call.
                    doctorMinRowHolder.loadDataIntoUI(minDoctorProfileSRO, mBundle, localyticsMap);
                    break;

                case 3000:
                    LoadMoreViewHolder loadingMoreHolder = (LoadMoreViewHolder) viewHolder;
                    // The footer's loading view follows isLoadingFeeds at bind time;
                    // setLoadingFeeds alone does not rebind the footer.
                    if (isLoadingFeeds)
                        loadingMoreHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                    else
                        loadingMoreHolder.lnrLyt_loading.setVisibility(View.GONE);
                    break;

                case 1:
                    // Minus one skips the header row: with 3 clinics, positions 1 to 3 map to
                    // indices 0 to 2 and position 4 is the footer.
                    ClinicLocationMapping clinic = mClinics.get(position - 1);
                    DoctorClinicHolder doctorClinicHolder = (DoctorClinicHolder) viewHolder;
                    doctorClinicHolder.loadDataIntoUI(mClinicActionListener, clinic, mDocUserName, isCallAllowed);
                    // For the selected row the second argument is the opposite of the clinic's
                    // isExapnded flag; every other row gets false, true.
                    if (selectedPosition == position) {
                        if (clinic.isExapnded()) {
                            doctorClinicHolder.toggleClinicView(true, false);
                        } else {
                            doctorClinicHolder.toggleClinicView(true, true);
                        }
                    } else {
                        doctorClinicHolder.toggleClinicView(false, true);
                    }
                    break;
            }
        } catch (Exception ex) {
            // Any exception while binding, such as an index outside the list, is printed and ends
            // that bind early.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // An empty clinic list shows nothing, not even the header or footer.
        if (mClinics.size() > 0)
            return mClinics.size() + 2;
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount: header first, clinics in between, footer at clinic count plus
        // one.
        if (position == 0)
            return 40001;
        else if (position == mClinics.size() + 1)
            return 3000;
        else
            return 1;
    }

    public void setLoadingFeeds(boolean loadingFeeds) {
        isLoadingFeeds = loadingFeeds;
    }

    public void setMinDoctorProfileSRO(MinDoctorProfileSRO minDoctorProfileSRO) {
        this.minDoctorProfileSRO = minDoctorProfileSRO;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    public void setLocalyticsMap(HashMap<String, String> map) {
        this.localyticsMap = map;
    }

}
