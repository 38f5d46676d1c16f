/*
 * Feeds a RecyclerView with a list of treatments framed by two extra rows: a doctor-info row at
 * the top and a loading footer at the bottom. The top row is filled from the profile, Bundle and
 * map given through the setters, and the footer's spinner follows the isLoadingFeeds flag. Row
 * positions map to list indices by subtracting one, both when binding and when reporting clicks.
 * While rows are bound, the adapter asks LoadMoreCallbacks for more data as binding nears the end
 * of the list.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.viewHolders.DoctorMinRowHolder;
import com.valderix.core.viewHolders.DoctorTreatmentHolder;
import com.valderix.core.viewHolders.LoadMoreViewHolder;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;

public class DoctorTreatmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * These three are passed unchanged to the doctor-info row on every bind; the Bundle and map
	 * start empty until their setters replace them, while minDoctorProfileSRO stays null until
	 * set.
	 */
	MinDoctorProfileSRO minDoctorProfileSRO;
	Bundle mBundle = new Bundle();
	HashMap<String, String> localyticsMap = new HashMap<>();

	ArrayList<DoctorTreatment> mTreatments = new ArrayList<>();
	boolean isLoadingFeeds = false;
	Context mContext;
	private onItemClickListener mItemClickListner;
	LoadMoreCallbacks mLoadMoreCallbacks;

	public DoctorTreatmentAdapter(ArrayList<DoctorTreatment> treatments, Context context, LoadMoreCallbacks loadFeedCallbacks, onItemClickListener itemClickListner) {
		mContext = context;
		// Keeps the caller's list itself, not a copy, so later changes to it show up in row counts
		// and binds.
		mTreatments = treatments;
		mLoadMoreCallbacks = loadFeedCallbacks;
		mItemClickListner = itemClickListner;
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			// Type 40001 is only returned for position 0, so this holder always sits at the top.
			case 40001:
				View doctorInfoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_doc_clinic_images_exp, parent, false);
				holder = new DoctorMinRowHolder(doctorInfoView, mContext);
				break;
			case 1:
				final View treatmentView = LayoutInflater.from(parent.getContext()).inflate(2130903386, parent, false);
				final DoctorTreatmentHolder vhItem = new DoctorTreatmentHolder(treatmentView, mContext);
				holder = vhItem;
				// The handler reads the holder's adapter position at click time instead of
				// capturing it at creation, so it still matches the row after rows move.
				treatmentView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// position 0 is the doctor info row, so treatments start at 1
						mItemClickListner.onItemClick(vhItem.getAdapterPosition() - 1 , treatmentView);
					}
				});
				break;
			// Type 3000 is the footer, returned only for position mTreatments.size() + 1.
			case 3000:
				View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
				holder = new LoadMoreViewHolder(loadMoreView);
				break;
		}
		return holder;

	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		try {
			// Requests more data when the bound position equals list size minus two and the list
			// holds more than two items; with 10 treatments this fires when position 8 (treatment
			// index 7) is bound, and again each time that row is rebound.
			if(mTreatments.size() > 2 && position == mTreatments.size() - 2 && mLoadMoreCallbacks != null) {
				mLoadMoreCallbacks.onLoadMore();
			}
			switch (viewHolder.getItemViewType()) {
				case 40001:
					DoctorMinRowHolder doctorMinRowHolder = ((DoctorMinRowHolder) viewHolder);
					doctorMinRowHolder.loadDataIntoUI(minDoctorProfileSRO, mBundle, localyticsMap);
					break;
				case 1:
					DoctorTreatment treatment = mTreatments.get(position - 1);
					DoctorTreatmentHolder treatmentHolder = ((DoctorTreatmentHolder) viewHolder);
					treatmentHolder.txtVw_treatmentName.setText(treatment.getName());
					break;
				case 3000:
					LoadMoreViewHolder loadingMoreHolder = ((LoadMoreViewHolder) viewHolder);
					if (isLoadingFeeds) {
						loadingMoreHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
					} else {
						loadingMoreHolder.lnrLyt_loading.setVisibility(View.GONE);
					}
					break;
			}
		} catch (Exception e) {
			// Any exception while binding is only printed, so a failed bind leaves the row showing
			// whatever it held before.
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
	 */
	@Override
	public int getItemCount() {
		// An empty list yields zero rows, hiding the header and footer too; otherwise the header
		// and footer add two, so 10 treatments give 12 rows.
		return mTreatments.size() > 0 ? mTreatments.size() + 2 : 0 ;
	}

	@Override
	public int getItemViewType(int position) {
		// With 10 treatments, position 0 is the header, 11 the footer and 1 to 10 are treatment
		// rows.
		return position == 0 ? 40001 : (position == mTreatments.size() + 1) ? 3000 : 1;
	}

	/**
	 * Read only while binding the footer, so the spinner changes when that row is next bound.
	 */
	public void setLoadingFeeds(boolean loadingFeeds){
		this.isLoadingFeeds = loadingFeeds;
	}


	public void setMinDoctorProfileSRO(MinDoctorProfileSRO minDoctorProfileSRO) {
		this.minDoctorProfileSRO = minDoctorProfileSRO;
	}

	public void setBundle(Bundle mBundle) {
		this.mBundle = mBundle;
	}

	public void setLocalyticsMap(HashMap<String, String> localyticsMap) {
		this.localyticsMap = localyticsMap;
	}
}
