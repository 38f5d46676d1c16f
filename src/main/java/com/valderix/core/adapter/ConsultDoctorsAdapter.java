/*
 * Feeds a RecyclerView of online-consult doctors built from up to three row kinds: an intro row at
 * position 0 while the first-time preference holds, one sponsored-doctor pager row when sponsored
 * doctors exist, then one row per suggested doctor. getItemCount decides which leading rows exist
 * and records the sponsored-row flag that onBindViewHolder later uses to map a position back to a
 * list index, so counting must run before binding, as RecyclerView does. Tapping the intro row's
 * call-to-action saves the preference and drops that row, shifting every later position up by one.
 * Binding near the end of the list asks the callbacks for more doctors.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valderix.core.utils.AppPreferences;
import com.valderix.core.viewHolders.AppointmentDoctorHolder;
import com.valderix.core.viewHolders.SponseredOnlineDoctorPagerHolder;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;

public class ConsultDoctorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; being final with constant values, they can serve as switch labels.
     */
    public final int VIEW_TYPE_DOCTOR = 1;
    public final int VIEW_TYPE_DOCTOR_PAGER = 2;
    public final int VIEW_TYPE_GENERIC_ENQUIRY = 3;
    public final int VIEW_TYPE_NUX = 4;

    Context mContext;
    private ArrayList<MinDoctorProfileSRO> mSuggestedDocs = new ArrayList<>();
    private ArrayList<MinDoctorProfileSRO> mSponseredDocs = new ArrayList<>();
    /**
     * isSponseredDocsRowAdded is written only by getItemCount and read in onBindViewHolder to know
     * whether a pager row sits before the doctor rows.
     */
    private boolean mIsSpeciality, isSponseredDocsRowAdded = false;
    private Bundle mBundle;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * True while the intro row is shown; read once from AppPreferences in the constructor and
     * cleared when its call-to-action is tapped.
     */
    private boolean showNUX;

    public ConsultDoctorsAdapter(Context context, boolean isSpeciality, Bundle bundle, ArrayList<MinDoctorProfileSRO> suggestedDocs, LoadMoreCallbacks loadFeedCallbacks) {
        mContext = context;
        mIsSpeciality = isSpeciality;
        mBundle = bundle;
        mLoadMoreCallbacks = loadFeedCallbacks;
        this.mSuggestedDocs = suggestedDocs;
        showNUX = AppPreferences.isConsultOnlineFirstTime(mContext);
    }

    /**
     * Only swaps the list reference; the adapter does not notify itself, so the caller must
     * refresh the RecyclerView for the row count to change.
     */
    public void setSponseredHeader(ArrayList<MinDoctorProfileSRO> sponseredDocs) {
        mSponseredDocs = sponseredDocs;
    }

    public void setSuggestedDocs(ArrayList<MinDoctorProfileSRO> suggestedDocs) {
        mSuggestedDocs = suggestedDocs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;
        // A view type with no matching case leaves holder null, which is returned as is.
        switch (viewType) {
            case VIEW_TYPE_DOCTOR:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_find_doctor, parent, false);
                holder = new AppointmentDoctorHolder(itemView);
                break;
            case VIEW_TYPE_DOCTOR_PAGER:
                View otherDocFeedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_other_doctors_feeds, parent, false);
                holder = new SponseredOnlineDoctorPagerHolder(otherDocFeedView);
                break;
            case VIEW_TYPE_GENERIC_ENQUIRY:
                View genericEnquiryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_general_enquiry, parent, false);
                holder = new GenericEnquiryViewHolder(genericEnquiryView);
                break;
            case VIEW_TYPE_NUX:
                View nuxView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nux_consult_online, parent, false);
                holder = new NuxViewHolder(nuxView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Asks for the next page when the raw adapter position equals the suggested list size
            // minus two; with 10 doctors this fires when position 8 is bound, and never with two
            // or fewer doctors.
            if (mSuggestedDocs.size() > 2 && position == mSuggestedDocs.size() - 2 && mLoadMoreCallbacks != null)
                mLoadMoreCallbacks.onLoadMore();

            // The same bundle goes to every holder, so this key is reset to 0 on each bind.
            mBundle.putInt("searchResult_fragmentTye", 0);

            switch (viewHolder.getItemViewType()) {
                case VIEW_TYPE_DOCTOR:
                    AppointmentDoctorHolder appointmentHolder = (AppointmentDoctorHolder) viewHolder;

                    // Doctor rows are shifted by the number of leading rows: two with intro and
                    // pager, one with either, none otherwise. Example: intro shown, 3 sponsored
                    // and 5 suggested doctors give 7 rows, and position 2 loads suggested doctor
                    // 0.
                    if (isSponseredDocsRowAdded) {
                        if (showNUX)
                            appointmentHolder.loadDataIntoUI(mSuggestedDocs.get(position - 2), mIsSpeciality, mBundle);
                        else
                            appointmentHolder.loadDataIntoUI(mSuggestedDocs.get(position - 1), mIsSpeciality, mBundle);
                    } else {
                        if (showNUX)
                            appointmentHolder.loadDataIntoUI(mSuggestedDocs.get(position - 1), mIsSpeciality, mBundle);
                        else
                            appointmentHolder.loadDataIntoUI(mSuggestedDocs.get(position), mIsSpeciality, mBundle);
                    }
                    break;

                case VIEW_TYPE_DOCTOR_PAGER:
                    try {
                        SponseredOnlineDoctorPagerHolder sppnseredDocsFeedHolder = (SponseredOnlineDoctorPagerHolder) viewHolder;
                        sppnseredDocsFeedHolder.loadDataIntoUI(mSponseredDocs, mBundle, mContext);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case VIEW_TYPE_NUX:
                    NuxViewHolder nuxViewHolder = (NuxViewHolder) viewHolder;

                    // Saves the preference and clears showNUX before notifying, so the next
                    // getItemCount and getItemViewType calls already lay out the list without the
                    // intro row.
                    nuxViewHolder.txtVw_ctaText.setOnClickListener(v -> {
                        AppPreferences.setConsultOnlineFirstTime(mContext);
                        showNUX = false;
                        notifyItemRemoved(0);
                    });
                    break;

                default:
                    break;
            }
        }catch (Exception e) {}
    }

    @Override
    public int getItemCount() {
        // With the intro row on and both lists empty, neither branch returns, so the count falls
        // through to 0 and the intro row is not shown either.
        if (showNUX) {
            if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
                isSponseredDocsRowAdded = true;
                return mSuggestedDocs.size() + 2;
            }
            else
            if (mSuggestedDocs.size() > 0) {
                isSponseredDocsRowAdded = false;
                return mSuggestedDocs.size() + 1;
            }
        }
        else {
            if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
                isSponseredDocsRowAdded = true;
                return mSuggestedDocs.size() + 1;
            }
            else {
                isSponseredDocsRowAdded = false;
                return mSuggestedDocs.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the layout counted in getItemCount: intro at 0, the pager directly after it when
        // sponsored doctors exist, doctor rows everywhere else.
        if (showNUX) {
            if (position == 0)
                return VIEW_TYPE_NUX;

            if (position == 1 && mSponseredDocs != null && mSponseredDocs.size() > 0)
                return VIEW_TYPE_DOCTOR_PAGER;
            else
                return VIEW_TYPE_DOCTOR;
        }
        else {
            if (position == 0 && mSponseredDocs != null && mSponseredDocs.size() > 0)
                return VIEW_TYPE_DOCTOR_PAGER;

            return VIEW_TYPE_DOCTOR;
        }
    }

    /**
     * Holds the intro row's call-to-action text, whose click listener is attached in
     * onBindViewHolder.
     */
    public class NuxViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtVw_ctaText;

        public NuxViewHolder(View itemView) {
            super(itemView);
            txtVw_ctaText = (CustomFontTextView) itemView.findViewById(R.id.txtVw_ctaText);
        }
    }

    public class GenericEnquiryViewHolder extends RecyclerView.ViewHolder {
        Button btn_generalEnquiry;
        CustomFontTextView txtVw_generalEnquiry;

        public GenericEnquiryViewHolder(View itemView) {
            super(itemView);
            btn_generalEnquiry = (Button) itemView.findViewById(R.id.btn_generalEnquiry);
            txtVw_generalEnquiry = (CustomFontTextView) itemView.findViewById(R.id.txtVw_generalEnquiry);

        }
    }
}
