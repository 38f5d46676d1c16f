/*
 * Lists a clinic's doctor mappings followed by one load-more row, and asks for the next page as
 * the user nears the end. Positions 0 to n-1 are doctor rows and position n is the footer, so the
 * count is n+1 even with no doctors. Binding the row two from the end calls
 * LoadMoreCallbacks.onLoadMore. setLoadingFeeds decides whether the footer shows its loading
 * layout the next time it is bound. addItems does not notify the adapter, so the caller has to
 * trigger a refresh after appending.
 */
package com.valderix.core.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.ui.viewHolders.AppointmentDoctorHolder;
import com.valderix.core.ui.viewHolders.LoadMoreViewHolder;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.phoenix.databinding.LoadMoreUiBinding;
import com.valderix.phoenix.databinding.RowDoctorSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class ClinicDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> mSuggestedDocs;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * This is read only when the footer is bound, so a change shows up only after that row is
     * rebound.
     */
    private boolean isLoadingFeeds;
    private Bundle mExtras;
    private DoctorRightCtaLayout.CtaListener ctaListener;

    public ClinicDoctorListAdapter(LoadMoreCallbacks loadMoreCallbacks)
    {
        mSuggestedDocs = new ArrayList<>();
        mLoadMoreCallbacks = loadMoreCallbacks;
    }

    /**
     * Appends without notifying the adapter, and a null list throws from addAll.
     */
    public void addItems(List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> docs)
    {
        mSuggestedDocs.addAll(docs);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            // doctor row
            case 1002:
                // The CTA listener is captured at creation, so it must be set before doctor rows
                // are built.
                return new AppointmentDoctorHolder(RowDoctorSearchBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false), ctaListener);

            // load more row
            case 3000:
                return new LoadMoreViewHolder(LoadMoreUiBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            // With 10 doctors the count is 11 and binding position 8 calls onLoadMore. Lists of
            // two or fewer never trigger it. Rebinding that row, for example after scrolling back,
            // calls it again.
            if (mSuggestedDocs.size() > 2 && position == mSuggestedDocs.size() - 2 && mLoadMoreCallbacks != null)
            {
                mLoadMoreCallbacks.onLoadMore();
            }

            // The holder's own type is used, so the footer at position n never indexes into the
            // doctor list.
            switch (holder.getItemViewType())
            {
                case 1002:
                    AppointmentDoctorHolder doctorHolder = (AppointmentDoctorHolder) holder;
                    Bundle bundle = new Bundle(1);
                    bundle.putInt("searchResult_fragmentTye", 1);
                    // mExtras stays null unless setExtras was called first.
                    doctorHolder.loadDataIntoUI(mSuggestedDocs.get(position),mExtras);
                    break;

                case 3000:
                    LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                    // Shows the loading layout while a page is being fetched and hides it
                    // otherwise.
                    if (isLoadingFeeds)
                        loadMoreHolder.binding.lnrLytLoading.setVisibility(View.VISIBLE);
                    else
                        loadMoreHolder.binding.lnrLytLoading.setVisibility(View.GONE);
                    break;
            }
        }
        catch (Exception e)
        {
            // Any binding failure is logged and the row keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        // The extra slot is the load-more footer, which exists even when there are no doctors.
        return mSuggestedDocs.size() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only the last position, equal to the doctor count, is the footer.
        if (position == mSuggestedDocs.size())
            return 3000;
        return 1002;
    }

    public void setLoadingFeeds(boolean loadingFeeds)
    {
        this.isLoadingFeeds = loadingFeeds;
    }

    public void setExtras(Bundle extras)
    {
        mExtras = extras;
    }

    /**
     * This affects only doctor holders created after the call.
     */
    public void setCtaListener(DoctorRightCtaLayout.CtaListener ctaListener)
    {
        this.ctaListener = ctaListener;
    }
}
