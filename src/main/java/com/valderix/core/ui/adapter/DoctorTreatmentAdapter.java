/*
 * Lists a doctor's treatments under a fixed doctor profile header, with a load-more footer after
 * the last treatment. getItemViewType maps positions to row codes, onCreateViewHolder builds the
 * header, footer or treatment holder, and onBindViewHolder fills treatment rows with the treatment
 * name, shifted by one for the header. Binding the row two before the treatment count asks
 * LoadMoreCallbacks for more data.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.ui.viewHolders.DoctorMinRowHolder;
import com.valderix.core.ui.viewHolders.DoctorTreatmentHolder;
import com.valderix.core.ui.viewHolders.LoadMoreViewHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LoadMoreUiBinding;

import java.util.ArrayList;

public class DoctorTreatmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context mContext;
	private ArrayList<DoctorTreatment> mTreatments = new ArrayList<DoctorTreatment>();

	private OnItemClickListener mItemClickListner;
	LoadMoreCallbacks mLoadMoreCallbacks;
	private boolean isLoadingFeeds = false;
	private Bundle mBundle = new Bundle();
	private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
	private MinDoctorProfileSRO minDoctorProfileSRO;

	/**
	 * The first list parameter holds the treatments and becomes the backing list itself.
	 */
	public DoctorTreatmentAdapter(ArrayList<DoctorTreatment> mClinics,
											   Context mContext,
											   LoadMoreCallbacks loadMoreCallbacks,
											   OnItemClickListener itemClickListener) {
		this.mContext = mContext;
		this.mTreatments = mClinics;
		this.mLoadMoreCallbacks = loadMoreCallbacks;
		this.mItemClickListner = itemClickListener;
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
			// treatment row
			case 1:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_doctor_treatment, viewGroup, false);
				DoctorTreatmentHolder holder = new DoctorTreatmentHolder(view, mContext);
				// Subtracts one so the listener receives the index into mTreatments; for example,
				// the first treatment at adapter position 1 reports 0.
				view.setOnClickListener(v -> mItemClickListner.onItemClick(holder.getAdapterPosition() - 1, view));
				return holder;
			default:
				return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		try {
			// Paging fires when position size minus 2 binds. Because the header shifts treatments
			// by one, with 10 treatments that is the row for index 7.
			if (mTreatments.size() > 2) {
				if (position == (mTreatments.size() - 2)) {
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
					DoctorTreatmentHolder treatmentHolder = (DoctorTreatmentHolder) holder;
					// Position 1 maps to index 0, since position 0 is always the header.
					DoctorTreatment treatment = mTreatments.get(position - 1);
					treatmentHolder.txtVw_treatmentName.setText(treatment.getName());
					break;
			}
		} catch (Exception e) {
			// An exception while binding is printed, and binding of that row stops there.
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		// No treatments means zero rows; otherwise the count is the treatments plus header and
		// footer, so 3 treatments give 5 rows.
		if (mTreatments.size() > 0)
			return mTreatments.size() + 1 + 1;
		else
			return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 treatments, position 0 is the header, positions 1 to 3 are treatment rows and
		// position 4 is the footer.
		if (position == 0)
			return 40001;
		else if (position == mTreatments.size() + 1) {
			return 3000;
		}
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

	public void setLocalyticsMap(ArrayMap<String, String> localyticsMap) {
		this.localyticsMap = localyticsMap;
	}
}
