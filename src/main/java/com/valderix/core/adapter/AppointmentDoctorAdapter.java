/*
 * Fills a RecyclerView with doctor search results, optionally topped by one sponsored-doctor pager
 * row at position 0. The header exists only while the sponsored list is non-empty. getItemCount
 * adds one row for it and records that in isHeaderAdded, which onBindViewHolder uses to shift list
 * positions back by one. Binding a row near the end of the results asks LoadMoreCallbacks for the
 * next page, and setBundle must be called before rows bind, since every holder receives that
 * bundle.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.viewHolders.AppointmentDoctorHolder;
import com.valderix.core.viewHolders.SponseredClinicDoctorPagerHolder;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;

import java.util.ArrayList;

public class AppointmentDoctorAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Has no methods; the adapter only stores the listener.
	 */
	public interface GenericTreatmentEnquiryListener {

	}

	Context mContext;
	GenericTreatmentEnquiryListener genericTreatmentEnquiryListener;
	ArrayList<DoctorSearchSRO> mSuggestedDocs = new ArrayList<DoctorSearchSRO>();

	boolean mIsSpeciality;
	private LoadMoreCallbacks mLoadMoreCallbacks;
	Bundle mBundle;
	String specialityName;
	String categoryType;

	/**
	 * Returned by getItemViewType and switched on in onCreateViewHolder; any other type leaves the
	 * holder null.
	 */
	public final int VIEW_TYPE_DOCTOR = 1;
	public final int VIEW_TYPE_DOCTOR_PAGER = 2;
	ArrayList<DoctorSearchSRO> mSponseredDocs = new ArrayList<DoctorSearchSRO>();

	/**
	 * Written by getItemCount, so it reflects the sponsored list as of the last count.
	 */
	boolean isHeaderAdded = false;

	public AppointmentDoctorAdapter(Context context, boolean isSpeciality,
			ArrayList<DoctorSearchSRO> suggestedDocs,
			LoadMoreCallbacks loadFeedCallbacks, String categoryType,
			String specialityName) {
		this.mContext = context;
		this.mIsSpeciality = isSpeciality;
		this.mLoadMoreCallbacks = loadFeedCallbacks;
		// The caller's list is kept by reference, so results appended to it later show up once the
		// adapter is notified.
		this.mSuggestedDocs = suggestedDocs;
		this.specialityName = specialityName;
		this.categoryType = categoryType;
	}

	public void setBundle(Bundle bundle) {
		this.mBundle = bundle;
	}

	public void setSponseredHeader(ArrayList<DoctorSearchSRO> sponseredDocs) {
		this.mSponseredDocs = sponseredDocs;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		RecyclerView.ViewHolder holder = null;

		switch (viewType) {
		case VIEW_TYPE_DOCTOR:
			View doctorView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.new_item_sps_doc_card, parent, false);
			holder = new AppointmentDoctorHolder(doctorView);

			break;
		case VIEW_TYPE_DOCTOR_PAGER:
			View otherDocFeedView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.child_specialty_card_other_docs, parent,
							false);
			holder = new SponseredClinicDoctorPagerHolder(otherDocFeedView);

			break;
		default:
			break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
			int position) {

		try {

			// Load-more fires when the adapter position two before the end of the result list
			// binds: with 10 results, position 8. Lists of two or fewer never trigger it. With the
			// header present, position 8 is result 7, so it fires one result earlier.
			if (mSuggestedDocs.size() > 2
					&& position == (mSuggestedDocs.size() - 2))
			{
				if (mLoadMoreCallbacks != null) {
					mLoadMoreCallbacks.onLoadMore();
				}

			}

			// A null bundle throws here, and the outer catch skips binding the row entirely.
			mBundle.putInt("searchResult_fragmentTye", 1);
			switch (viewHolder.getItemViewType()) {
			case VIEW_TYPE_DOCTOR:

				AppointmentDoctorHolder appointmentHolder = (AppointmentDoctorHolder) viewHolder;

				int givenPosition;
				// With the header, adapter position 3 shows mSuggestedDocs.get(2); without it,
				// position 3 shows get(3).
				if (isHeaderAdded) {
					givenPosition = position - 1;
					appointmentHolder
							.loadDataIntoUI(mSuggestedDocs.get(givenPosition),
									mIsSpeciality, mBundle);
				} else {
					appointmentHolder
							.loadDataIntoUI(mSuggestedDocs.get(position),
									mIsSpeciality, mBundle);
				}
				break;

			case VIEW_TYPE_DOCTOR_PAGER:
				try {

					SponseredClinicDoctorPagerHolder otherDocFeedHolder = (SponseredClinicDoctorPagerHolder) viewHolder;

					// The pager gets the whole sponsored list, not a single entry.
					otherDocFeedHolder.loadDataIntoUI(mSponseredDocs, mBundle,
							mContext);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			default:
				break;
			}

		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		// To prevent crash first check if it is null

		int count;
		// Besides counting, this sets isHeaderAdded, which binding depends on to offset positions.
		if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
			isHeaderAdded = true;
			count = mSuggestedDocs.size() + 1;
		} else {
			isHeaderAdded = false;
			count = mSuggestedDocs.size();
		}
		return count;

	}

	/*** Listeners */
	public void setTreatmentActionListner(
			GenericTreatmentEnquiryListener treatmentActionListner) {

		this.genericTreatmentEnquiryListener = treatmentActionListner;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is the pager only when sponsored doctors exist; every other position is a
		// doctor card.
		if (position == 0 && mSponseredDocs != null && mSponseredDocs.size() > 0) {
			return VIEW_TYPE_DOCTOR_PAGER;
		} else {
			return VIEW_TYPE_DOCTOR;
		}
	}

}
