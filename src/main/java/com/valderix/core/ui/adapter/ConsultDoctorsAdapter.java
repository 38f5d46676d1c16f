/*
 * Renders a mixed consult-online feed of doctor rows, a sponsored doctor carousel, a first-time
 * NUX header and sponsored content ads. All of them are held as BaseConsultDoctorModel in one list
 * whose getType picks the row. addData and addDataAtPosition fill that list, and binding the item
 * two from the end asks LoadMoreCallbacks for the next page. The header's CTA saves its dismissal
 * to AppPreferences and removes its own row. The player and track selector are handed to ad
 * holders only in onCreateViewHolder, so setMediaPlayer must come before ad rows are created.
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
import com.valderix.core.data.response.consultDoctor.BaseConsultDoctorModel;
import com.valderix.core.data.response.consultDoctor.ConsultOnlineDoctorModel;
import com.valderix.core.data.response.consultDoctor.SponsoredDoctorModel;
import com.valderix.core.data.response.consultDoctor.SwanAddModel;
import com.valderix.core.ui.viewHolders.AppointmentDoctorHolder;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.SponseredOnlineDoctorPagerHolder;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowDoctorSearchBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;

import java.util.ArrayList;

public class ConsultDoctorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<MinDoctorProfileSRO> mSuggestedDocs = new ArrayList<>();
    private ArrayList<MinDoctorProfileSRO> mSponseredDocs = new ArrayList<>();
    private ArrayList<MinDoctorProfileSRO> mSponseredDocsFooter = new ArrayList<>();
    /**
     * This is the only list that drives count, view types and binding; positions index it
     * directly.
     */
    private ArrayList<BaseConsultDoctorModel> consultDoctorModels = new ArrayList<>();

    private LoadMoreCallbacks mLoadMoreCallbacks;
    Context mContext;
    private boolean mIsSpeciality;
    private Bundle mBundle;

    private boolean isSponseredDocsRowAdded=false;
    private boolean isSponseredDocsFooterRowAdded=false;
    private boolean showNUX;

    /**
     * Stays null until setMediaPlayer is called, and is copied into each ad holder when that
     * holder is created.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;

    public final int VIEW_TYPE_DOCTOR = 1;
    public final int VIEW_TYPE_DOCTOR_PAGER = 2;
    public final int VIEW_TYPE_DOCTOR_PAGER_FOOTER = 5;
    public final int VIEW_TYPE_NUX = 4;
    private OnItemClickListener onItemClickListener;

    public ConsultDoctorsAdapter(Context context, boolean isSpec, Bundle bundle, ArrayList<MinDoctorProfileSRO> suggestedDocs, LoadMoreCallbacks loadMoreCallbacks) {
        mContext = context;
        mIsSpeciality = isSpec;
        mBundle = bundle;
        mLoadMoreCallbacks = loadMoreCallbacks;
        mSuggestedDocs = suggestedDocs;

        // The first-time flag is read once, when the adapter is built.
        showNUX = AppPreferences.isConsultOnlineFirstTime(context);
    }

    public void addData(ArrayList<BaseConsultDoctorModel> baseConsultDoctorModels, boolean shouldClear) {
        // Null or empty input is ignored, and shouldClear takes effect only when there is new data
        // to add.
        if (baseConsultDoctorModels != null && baseConsultDoctorModels.size() > 0) {
            if (shouldClear)
                consultDoctorModels.clear();
            consultDoctorModels.addAll(baseConsultDoctorModels);
            notifyDataSetChanged();
        }
    }

    public void addDataAtPosition(BaseConsultDoctorModel baseConsultDoctorModel, int index) {
        if (baseConsultDoctorModel != null) {

            // An index at or past the end appends. With 5 models and index 9, the model lands at
            // position 5 and notifyItemInserted(5) is sent. A negative index throws from
            // ArrayList.add.
            if (index < consultDoctorModels.size()) {
                consultDoctorModels.add(index, baseConsultDoctorModel);
                notifyItemInserted(index);
            } else {
                consultDoctorModels.add(baseConsultDoctorModel);
                notifyItemInserted(consultDoctorModels.size() - 1);
            }
        }
    }

    public BaseConsultDoctorModel getDataAtPosition(int index) {
        if (index < consultDoctorModels.size() - 1) {
            return consultDoctorModels.get(index);
        } else
            return null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops auto-scrolling when the carousel leaves the window; other row types are ignored
        // here.
        switch (holder.getItemViewType()) {
            // sponsored doctor carousel
            case 914:
                ((SponseredOnlineDoctorPagerHolder) holder).stopAutoScroll();
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            // doctor row
            case 457: {
                // No CTA listener is passed, so these doctor rows get null for it.
                return new AppointmentDoctorHolder(RowDoctorSearchBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false), null);
            }

            // sponsored doctor carousel
            case 914: {
                // The carousel and the NUX header use plain layout inflation rather than data
                // binding.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sponsored_carousal, parent, false);
                return new SponseredOnlineDoctorPagerHolder(v);
            }

            // first-time NUX header
            case 886:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_nux_view, parent, false);
                return new NuxViewHolder(v);

            // sponsored content ad
            case 356:
                // The player and track selector are captured here, so an ad row created before
                // setMediaPlayer keeps the null values.
                return new FeedSwanAddHolder(RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false),
                        parent.getContext(),
                        onItemClickListener,
                        null,
                        Boolean.FALSE,
                        playerView,
                        trackSelector);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // With 20 models, binding position 18 requests the next page. Rebinding that row
            // requests it again.
            if (consultDoctorModels.size() > 2 && position == consultDoctorModels.size() - 2 && mLoadMoreCallbacks != null)
                mLoadMoreCallbacks.onLoadMore();

            // The shared bundle is changed on every bind. If it is null, the exception is caught
            // below and the row stays unbound.
            mBundle.putInt("searchResult_fragmentTye", 0);
            switch (holder.getItemViewType()) {

                case 457:
                    AppointmentDoctorHolder doctorHolder = (AppointmentDoctorHolder) holder;
                    // The cast assumes every model reporting the doctor type is a
                    // ConsultOnlineDoctorModel. A mismatch is caught by the outer handler.
                    doctorHolder.loadDataIntoUI(((ConsultOnlineDoctorModel) consultDoctorModels.get(position)).minDoctorProfileSRO, mIsSpeciality, mBundle);
                    break;

                case 886:
                    final NuxViewHolder nuxViewHolder = (NuxViewHolder) holder;
                    // Dismissal is saved, so the header is not offered to a new adapter. The
                    // header row is removed at its current adapter position.
                    nuxViewHolder.txtVw_ctaText.setOnClickListener((v) -> {
                        AppPreferences.setConsultOnlineFirstTime(mContext);
                        showNUX = false;
                        int nuxPosition = nuxViewHolder.getAdapterPosition();
                        // NO_POSITION means the holder is no longer tied to a position, and then
                        // nothing is removed. The preference and flag are still set.
                        if (nuxPosition != RecyclerView.NO_POSITION) {
                            consultDoctorModels.remove(nuxPosition);
                            notifyItemRemoved(nuxPosition);
                        }
                    });

                    break;

                case 914: {
                    // A carousel failure is logged here, and the bind finishes without reaching
                    // the outer handler.
                    try {
                        SponseredOnlineDoctorPagerHolder pagerHolder = (SponseredOnlineDoctorPagerHolder) holder;
                        pagerHolder.loadDataIntoUI(((SponsoredDoctorModel) consultDoctorModels.get(position)), mBundle, mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case 356:
                    FeedSwanAddHolder feedSwanAddHolder = (FeedSwanAddHolder) holder;
                    feedSwanAddHolder.loadDataIntoUi(((SwanAddModel) consultDoctorModels.get(position)).sponseredContent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // There is no footer or extra row, so the count is exactly the model count.
        return consultDoctorModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return consultDoctorModels.get(position).getType();
    }

    /**
     * Call this before ad rows are created. Ad holders that already exist keep the values they
     * were built with.
     */
    public void setMediaPlayer(SimpleExoPlayer playerView,
                               DefaultTrackSelector trackSelector) {
        this.playerView = playerView;
        this.trackSelector = trackSelector;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its adapter.
     */
    public class NuxViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtVw_ctaText;

        public NuxViewHolder(View v) {
            super(v);
            txtVw_ctaText = (CustomFontTextView) v.findViewById(R.id.txtVw_ctaText);
        }
    }

}
