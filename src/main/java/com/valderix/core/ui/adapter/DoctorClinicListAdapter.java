/*
 * Lists a doctor's clinics, with an optional doctor profile header row and a load-more footer row.
 * getItemViewType maps each adapter position to one of three row codes, using the
 * showDocProfileOnHeader flag and the clinic count. onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills it from the clinic list, the profile data given through the setters,
 * or the isLoadingFeeds flag. Binding the row two before the clinic count also asks
 * LoadMoreCallbacks for the next page.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.ui.viewHolders.DoctorClinicHolder;
import com.valderix.core.ui.viewHolders.DoctorMinRowHolder;
import com.valderix.core.ui.viewHolders.LoadMoreViewHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LoadMoreUiBinding;

import java.util.ArrayList;

public class DoctorClinicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context mContext;
	private ArrayList<ClinicLocationMapping> mClinics = new ArrayList<ClinicLocationMapping>();

	private ClinicRowCtaListener mClinicActionListener;
	private OnItemClickListener mItemClickListner;
	LoadMoreCallbacks mLoadMoreCallbacks;
	private boolean isLoadingFeeds = false;
	/**
	 * Passed into every clinic row binding, together with killSwitch and the clinic's baAllowed
	 * value.
	 */
	private boolean isCallAllowed;
	private Bundle mBundle = new Bundle();
	private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
	private MinDoctorProfileSRO minDoctorProfileSRO;
	private boolean showDocProfileOnHeader = true;
	private boolean killSwitch = false;


	public DoctorClinicListAdapter(ArrayList<ClinicLocationMapping> mClinics,
	                               Context mContext,
	                               LoadMoreCallbacks loadMoreCallbacks,
	                               ClinicRowCtaListener clinicRowCtaListener,
	                               OnItemClickListener itemClickListener,
	                               String docName,
	                               boolean isCallAllowed) {
		this.mContext = mContext;
		this.mClinics = mClinics;
		this.mLoadMoreCallbacks = loadMoreCallbacks;
		this.mClinicActionListener = clinicRowCtaListener;
		this.mItemClickListner = itemClickListener;
		this.isCallAllowed = isCallAllowed;
	}

	public void setKillSwitch(boolean killSwitch) {
		this.killSwitch = killSwitch;
	}

	/**
	 * Swaps the backing list reference only; no change notification is sent here.
	 */
	public void setClinics(ArrayList<ClinicLocationMapping> mClinics) {
		this.mClinics = mClinics;
	}

	public void showDocProfileOnHeader(boolean showDocProfileOnHeader) {
		this.showDocProfileOnHeader = showDocProfileOnHeader;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		switch (viewType) {
			// doctor profile header
			case 40001:
				View view = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.row_doc_clinic_images_exp, viewGroup, false);
				return new DoctorMinRowHolder(view, mContext);
			// load more footer
			case 3000:
				return new LoadMoreViewHolder(LoadMoreUiBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
			// clinic row
			case 1:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_clinic_appointment, viewGroup, false);
				DoctorClinicHolder holder = new DoctorClinicHolder(view, mContext);
				// The click passes the raw adapter position, which counts the header row when it
				// is shown, so with the header on, the first clinic reports 1.
				view.setOnClickListener(v -> mItemClickListner.onItemClick(holder.getAdapterPosition(), view));
				return holder;
			default:
				return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
		try {
			// Paging fires when position size minus 2 binds, for example position 8 with 10
			// clinics. Lists of 2 or fewer clinics never trigger it here. The check runs for every
			// row type and repeats whenever that position is rebound.
			if (mClinics.size() > 2) {
				if (position == (mClinics.size() - 2)) {
					if (mLoadMoreCallbacks != null) {
						mLoadMoreCallbacks.onLoadMore();
					}
				}
			}
			switch (holder.getItemViewType()) {
				case 40001:
					((DoctorMinRowHolder) holder).loadDataIntoUI(minDoctorProfileSRO, mBundle, localyticsMap);
					break;
				case 3000:
					LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
					if (isLoadingFeeds) {
						loadMoreHolder.binding.lnrLytLoading.setVisibility(View.VISIBLE);
					} else {
						loadMoreHolder.binding.lnrLytLoading.setVisibility(View.GONE);
					}
					break;
				case 1:
					DoctorClinicHolder clinicHolder = (DoctorClinicHolder) holder;
					// With the header shown, adapter position 1 is clinic index 0; without it,
					// positions and indices match.
					ClinicLocationMapping clinicLocationMapping = showDocProfileOnHeader ? mClinics.get(position - 1) :mClinics.get(position);
					clinicHolder.loadDataIntoUI(mClinicActionListener, clinicLocationMapping, isCallAllowed, killSwitch, clinicLocationMapping.getUclmSRO().baAllowed);
					break;
			}
		} catch (Exception e) {
			// An exception while binding is printed, and binding of that row stops there.
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		// An empty list yields no rows at all, not even the header or footer. Otherwise the count
		// is the clinics plus the footer, plus one for the header, so 4 clinics give 6 rows with
		// the header and 5 without.
		if (mClinics.size() > 0)
			return showDocProfileOnHeader ? mClinics.size() + 1 + 1 : mClinics.size() + 1;
		else
			return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// With the header, position 0 is the header and size+1 is the footer; without it, the
		// footer sits at size. Every other position is a clinic row.
		if (showDocProfileOnHeader) {
			if (position == 0)
				return 40001;
			else if (position == mClinics.size() + 1) {
				return 3000;
			}
			return 1;
		} else {
			if (position == mClinics.size()) {
				return 3000;
			}
			return 1;
		}
	}

	/**
	 * Read only when the footer binds, so a change shows once the footer row is rebound.
	 */
	public void setLoadingFeeds(boolean loadingFeeds) {
		isLoadingFeeds = loadingFeeds;
	}

	public void setMinDoctorProfileSRO(MinDoctorProfileSRO minDoctorProfileSRO) {
		this.minDoctorProfileSRO = minDoctorProfileSRO;
	}

	public void setBundle(Bundle bundle) {
		this.mBundle = bundle;
	}

	public void setLocalyticsMap(ArrayMap<String, String> localyticsMap) {
		this.localyticsMap = localyticsMap;
	}
}
