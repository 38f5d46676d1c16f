/*
 * Shows a doctor's health-feed videos in a RecyclerView in one of two layouts chosen by
 * isSameDocFeeds. When true, feed i sits at position i and a loading footer follows the last
 * video. When false, a fixed header row saying the doctor posted no videos takes position 0, the
 * videos follow shifted by one, and there is no footer. Both layouts report size + 1 rows, and
 * binding asks LoadMoreCallbacks for more data as it nears the end of mFeedList.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.viewHolders.DoctorVideoHolder;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;

public class DoctorVideoAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
	 * onBindViewHolder.
	 */
	public final int VIEW_TYPE_LOADING_FOOTER = 0;
	public final int VIEW_TYPE_VIDEO= 1;
	public final int VIEW_TYPE_OTHER_DOC_FEED= 2;
	boolean isLoadingFeeds=false;
	/**
	 * Held by reference from the constructor and public, so outside code can change the list
	 * directly and the row count follows it.
	 */
	public ArrayList<HealthFeed> mFeedList ;
	private Context mContext;
	private LoadMoreCallbacks mLoadMoreCallbacks;
	public int loadMoreCount = 0;

	/**
	 * Starts true, giving the footer layout; IsSameDocFeeds switches it.
	 */
	private boolean isSameDocFeeds = true;

	public DoctorVideoAdapter(ArrayList<HealthFeed> feedList, Context context, LoadMoreCallbacks loadFeedCallbacks){
		mFeedList = feedList;
		mContext = context;
		mLoadMoreCallbacks = loadFeedCallbacks;
		this.isSameDocFeeds = isSameDocFeeds;
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// A type outside the three constants leaves this null.
		RecyclerView.ViewHolder viewHolder = null;
		switch(viewType)
		{
			case VIEW_TYPE_LOADING_FOOTER:
				View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
				viewHolder = new LoadMoreViewHolder(footerView);
				break;
			case VIEW_TYPE_VIDEO:
				View healthFeedView = LayoutInflater.from(parent.getContext()).inflate(2130903387, parent, false);
				viewHolder = new DoctorVideoHolder(healthFeedView);
				break;
			case VIEW_TYPE_OTHER_DOC_FEED:
				View otherDocFeedView = LayoutInflater.from(parent.getContext()).
						inflate(2130903404, parent, false);
				viewHolder = new OtherDocFeedHolder(otherDocFeedView);
				break;

		}

		return viewHolder;

	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		try {
			// Same trigger rule as the list-size check: with 10 feeds it fires whenever position 8
			// is bound, whatever the row type, and any exception here is dropped silently so
			// binding still proceeds.
			if (mFeedList.size() > 2 && position == mFeedList.size() - 2 && mLoadMoreCallbacks != null) {
				mLoadMoreCallbacks.onLoadMore();
			}
		} catch (Exception ex){}
		switch(viewHolder.getItemViewType())
		{
			case VIEW_TYPE_LOADING_FOOTER:
				LoadMoreViewHolder loadingMore = ((LoadMoreViewHolder) viewHolder);
				if (isLoadingFeeds) {
					loadingMore.lnrLyt_loading.setVisibility(View.VISIBLE);
				} else {
					loadingMore.lnrLyt_loading.setVisibility(View.GONE);
				}
				break;
			case VIEW_TYPE_VIDEO:
				try {
					HealthFeed mFeed;
					// with other doctors' feeds, position 0 is the header row
					if(isSameDocFeeds)
						mFeed = mFeedList.get(position);
					else
						mFeed = mFeedList.get(position - 1);

					DoctorVideoHolder videoHolder = ((DoctorVideoHolder) viewHolder);
					// The raw adapter position, not the list index, is handed to the holder along
					// with the feed.
					videoHolder.loadDataIntoUI(position, mContext, mFeed);
				}catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case VIEW_TYPE_OTHER_DOC_FEED:
				try {
					OtherDocFeedHolder otherDocFeedHolder = ((OtherDocFeedHolder) viewHolder);

					// The header's texts and banner are fixed and reset on every bind; no feed
					// data is used.
					otherDocFeedHolder.txtVw_noFeedHeader.setText("No videos posted by the Doctor");
					otherDocFeedHolder.txtVw_noFeedDesc.setText("Here are some other videos from similar doctors ");

					otherDocFeedHolder.imgVw_banner.setImageDrawable(ContextCompat.getDrawable(mContext, 2130838022));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
	 */
	@Override
	public int getItemCount() {
		// An empty list gives no rows at all, so neither header nor footer shows; otherwise one
		// extra row is added, e.g. 5 feeds give 6 rows.
		return mFeedList.size() == 0 ? 0 : mFeedList.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With 5 feeds, same-doc mode puts videos at 0 to 4 and the footer at 5; other-doc mode
		// puts the header at 0 and videos at 1 to 5.
		if(isSameDocFeeds)
			return (position == mFeedList.size()) ? VIEW_TYPE_LOADING_FOOTER : VIEW_TYPE_VIDEO;
		else
			return (position == 0) ? VIEW_TYPE_OTHER_DOC_FEED: VIEW_TYPE_VIDEO;
	}

	/**
	 * Read only when the footer is bound, so the spinner updates on that row's next bind.
	 */
	public void setIsLoadMoreFeeds(boolean isLoading){
		isLoadingFeeds = isLoading;
	}

	/**
	 * Changes the type of every position, so all rows need rebinding for the switch to show.
	 */
	public void IsSameDocFeeds(boolean sameDocFeeds){
		this.isSameDocFeeds = sameDocFeeds;
	}

	public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
		LinearLayout lnrLyt_loading;
		RelativeLayout lnrLyt_main;
		ProgressBar progressBar1;
		TextView textView1;

		/**
		 * Looks up the loading container that onBindViewHolder toggles, plus the other child views
		 * of the footer layout.
		 */
		public LoadMoreViewHolder(View itemView) {
			super(itemView);
			textView1 = (TextView) itemView.findViewById(R.id.textView1);
			progressBar1 = (ProgressBar) itemView.findViewById(R.id.progressBar1);
			lnrLyt_loading = (LinearLayout) itemView.findViewById(R.id.lnrLyt_loading);
			lnrLyt_main = (RelativeLayout) itemView.findViewById(R.id.lnrLyt_main);
		}
	}


	public class OtherDocFeedHolder extends RecyclerView.ViewHolder{

		CustomFontTextView txtVw_noFeedHeader, txtVw_noFeedDesc;
		ImageView imgVw_banner;

		/**
		 * As an inner class it reads the adapter's mContext to size the banner to 70 by 60 with an
		 * 8 top margin and to give the description 8 of bottom padding, all converted through
		 * RavenUtils.dipToPix.
		 */
		public OtherDocFeedHolder(View itemView) {
			super(itemView);

			imgVw_banner = (ImageView) itemView.findViewById(R.id.imgVw_banner);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RavenUtils.dipToPix(mContext.getResources(), 70.0f), RavenUtils.dipToPix(mContext.getResources(), 60.0f));
			layoutParams.setMargins(0, RavenUtils.dipToPix(mContext.getResources(), 8.0f), 0, 0);
			imgVw_banner.setLayoutParams(layoutParams);

			txtVw_noFeedHeader = (CustomFontTextView) itemView.findViewById(R.id.txtVw_noFeedHeader);
			txtVw_noFeedDesc = (CustomFontTextView) itemView.findViewById(R.id.txtVw_noFeedDesc);
			txtVw_noFeedDesc.setPadding(0, 0, 0, RavenUtils.dipToPix(mContext.getResources(), 8.0f));
		}
	}

}
