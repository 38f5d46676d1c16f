/*
 * Shows a doctor's feed items in a RecyclerView in one of two layouts, chosen by the
 * isSameDocFeeds flag. In same-doctor mode every list item becomes a video row, and one extra row
 * at the end is a loading footer. In the other mode an extra header row at position 0 says the
 * doctor has no videos, and the feed items follow it shifted by one. Binding near the end of the
 * list asks the LoadMoreCallbacks for more items, and setIsLoadMoreFeeds controls whether the
 * footer shows its loading view.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.viewHolders.DoctorVideoHolder;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class DoctorVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    public final int VIEW_TYPE_LOADING_FOOTER = 0;
    public final int VIEW_TYPE_VIDEO = 1;
    public final int VIEW_TYPE_OTHER_DOC_FEED = 2;
    public ArrayList<HealthFeed> mFeedList;
    private Context mContext;
    /**
     * Read only when the footer row is bound, so a change shows once that row is bound again.
     */
    boolean isLoadingFeeds = false;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    public int loadMoreCount = 0;
    /**
     * Selects the row layout: true puts a footer after the items, false puts a header before them.
     * The constructor sets it to true, and only IsSameDocFeeds changes it.
     */
    private boolean isSameDocFeeds;

    public DoctorVideoAdapter(ArrayList<HealthFeed> mFeedList, Context context, LoadMoreCallbacks loadMoreCallbacks) {
        this.mFeedList = mFeedList;
        mContext = context;
        this.mLoadMoreCallbacks = loadMoreCallbacks;

        isSameDocFeeds = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Returns a holder for each of the three type ids, inflating with the parent's context.
        switch (viewType) {
            case VIEW_TYPE_LOADING_FOOTER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
                return new LoadMoreViewHolder(view);
            case VIEW_TYPE_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_doctor_video_feed, parent, false);
                return new DoctorVideoHolder(view);
            case VIEW_TYPE_OTHER_DOC_FEED:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_other_doc_feed, parent, false);
                return new OtherDocFeedHolder(view);
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Fires the load-more callback when the second-to-last feed item is bound. With 5
            // feeds, binding position 3 triggers it; lists of 1 or 2 feeds never trigger it. Any
            // exception from the callback is caught and ignored so binding continues.
            if (mFeedList.size() > 2 && position == mFeedList.size() - 2) {
                if (mLoadMoreCallbacks != null)
                    mLoadMoreCallbacks.onLoadMore();
            }
        } catch (Exception ex) {
        }

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LOADING_FOOTER:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                if (isLoadingFeeds)
                    loadMoreViewHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                else
                    loadMoreViewHolder.lnrLyt_loading.setVisibility(View.GONE);
                break;
            case VIEW_TYPE_VIDEO:
                //handle condition with is SameFeeds or Not
                try {
                    HealthFeed mVideoFeed;

                    // In same-doctor mode positions map straight to list indices; otherwise
                    // position 0 is the header, so position 3 shows the item at index 2.
                    if (isSameDocFeeds)
                        mVideoFeed = mFeedList.get(position);
                    else
                        mVideoFeed = mFeedList.get(position - 1);

                    DoctorVideoHolder mVideoHolder = (DoctorVideoHolder) holder;
                    mVideoHolder.loadDataIntoUI(position, mContext, mVideoFeed);

                } catch (Exception e) {
                    // A failure is only printed, and the row keeps whatever it showed before.
                    e.printStackTrace();
                }
                break;

            case VIEW_TYPE_OTHER_DOC_FEED:
                try {
                    OtherDocFeedHolder otherDocFeedHolder = (OtherDocFeedHolder) holder;
                    // The header row's texts and image come from resources; the feed list is not
                    // read.
                    otherDocFeedHolder.txtVw_noFeedHeader.setText(mContext.getString(R.string.no_videos_posted_by_doctor));
                    otherDocFeedHolder.txtVw_noFeedDesc.setText(mContext.getString(R.string.here_are_some_other_videos));
                    otherDocFeedHolder.imgVw_banner.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_doc_video_feed));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;

        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so neither footer nor header is shown; otherwise one
        // extra row is added, so 5 feeds give a count of 6.
        if (mFeedList.size() == 0)
            return 0;
        else
            return (mFeedList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Same-doctor mode: positions 0 to size-1 are videos and position size is the footer.
        // Other mode: position 0 is the header and positions 1 to size are videos.
        if (isSameDocFeeds) {
            if (position == mFeedList.size())
                return VIEW_TYPE_LOADING_FOOTER;
            else
                return VIEW_TYPE_VIDEO;
        } else {
            if (position == 0)
                return VIEW_TYPE_OTHER_DOC_FEED;
            else
                return VIEW_TYPE_VIDEO;
        }
    }

    public void setIsLoadMoreFeeds(boolean isloadMoreFeeds) {
        this.isLoadingFeeds = isloadMoreFeeds;
    }

    /**
     * Changes only the mode; the list must be refreshed for existing rows to take their new types.
     */
    public void IsSameDocFeeds(boolean isSameDocFeed) {
        this.isSameDocFeeds = isSameDocFeed;
    }

    /**
     * Holds the footer views; the adapter changes only the visibility of lnrLyt_loading.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;
        ProgressBar progressBar1;
        LinearLayout lnrLyt_loading;
        RelativeLayout lnrLyt_main;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            textView1 = itemView.findViewById(R.id.textView1);
            progressBar1 = itemView.findViewById(R.id.progressBar1);
            lnrLyt_loading = itemView.findViewById(R.id.lnrLyt_loading);
            lnrLyt_main = itemView.findViewById(R.id.lnrLyt_main);
        }
    }

    /**
     * An inner class rather than a static one, because its constructor reads the adapter's
     * mContext for dp conversions.
     */
    public class OtherDocFeedHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtVw_noFeedHeader, txtVw_noFeedDesc;
        ImageView imgVw_banner;

        public OtherDocFeedHolder(View itemView) {
            super(itemView);
            imgVw_banner = itemView.findViewById(R.id.imgVw_banner);
            // Sizes the banner to 70 by 60 dp with an 8 dp top margin, converted to pixels with
            // the adapter context's resources.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RavenUtils.dipToPix(mContext.getResources(), 70),
                    RavenUtils.dipToPix(mContext.getResources(), 60)
            );
            params.setMargins(0, RavenUtils.dipToPix(mContext.getResources(), 8), 0, 0);
            imgVw_banner.setLayoutParams(params);
            txtVw_noFeedHeader = itemView.findViewById(R.id.txtVw_noFeedHeader);
            txtVw_noFeedDesc = itemView.findViewById(R.id.txtVw_noFeedDesc);
            // Adds 8 dp of space below the description text.
            txtVw_noFeedDesc.setPadding(0, 0, 0, RavenUtils.dipToPix(mContext.getResources(), 8));
        }
    }
}
