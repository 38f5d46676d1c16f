/*
 * Renders a health feed from a list shared with the caller. It maps each item's string type to an
 * integer view type, builds a holder for that code and binds the item into it. A non-empty list
 * always gets one extra row. With isSameDocFeeds true, that row is a loading row after the last
 * item; with it false, it is a header at position 0 that shifts every item down by one. Binding
 * adapter position size - 2 of a list longer than two asks LoadMoreCallbacks for more data.
 * Listeners and the media player are passed to holders when they are created, so their setters
 * need to run before the first layout.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.viewHolders.BookMarkItemClickListener;
import com.valderix.core.ui.viewHolders.FeedSurveyHolder;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.GenericFeedHolder;
import com.valderix.core.ui.viewHolders.HealthFeedOptionsHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchCategoryClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchKeywordCategoryHolder;
import com.valderix.core.ui.viewHolders.HomeVideosHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.OnVideoClickListener;
import com.valderix.core.ui.viewHolders.QuizViewHolder;
import com.valderix.core.ui.viewHolders.SwanStripHolder;
import com.valderix.core.ui.viewHolders.TipAndQnAHolder;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFeedPagerBinding;
import com.valderix.phoenix.databinding.RowFeedQuizViewBinding;
import com.valderix.phoenix.databinding.RowFeedSurveyBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowFeedTipsQnaBinding;
import com.valderix.phoenix.databinding.RowHealthfeedOptionsBinding;
import com.valderix.phoenix.databinding.RowHomeVideosBinding;
import com.valderix.phoenix.databinding.RowSearchKeywordCategoryBinding;
import com.valderix.phoenix.databinding.RowSwanStripBinding;

import java.util.ArrayList;
import java.util.List;

public class HealthFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy. It is public, so any change made outside the adapter
     * needs a matching notify call for the rows to stay in step.
     */
    public List<HealthFeed> mFeedList;
    private OnItemClickListener myClickListener;
    private OnVideoClickListener onVideoClickListener;
    private BookMarkItemClickListener bookMarkItemClickListener;
    private FeedSurveyHolder.OnFeedSurveyClickListener feedSurveyClickListener;
    private HealthFeedOptionsHolder.HealthFeedOptionsListener healthFeedOptionsListener;
    private SearchCategoryClickListener searchCategoryClickListener;
    private Context mContext;
    /**
     * May be null; onBindViewHolder checks it before calling onLoadMore.
     */
    private LoadMoreCallbacks mLoadMoreCallbacks;
    public String mSourceForLocalytics;
    public int loadMoreCount=0;
    public int thankCount=0;
    public String quizTapped="No";

    /**
     * Passed into the TipAndQnAHolder and FeedSwanAddHolder constructors. Both stay null until
     * setMediaPlayer runs.
     */
    SimpleExoPlayer playerView;
    DefaultTrackSelector trackSelector;

    /**
     * Read only when the loading row binds, to show or hide its loading area.
     */
    private boolean isLoadingFeeds = false;

    /**
     * Chooses the row mapping. True maps adapter position p to list index p and puts the loading
     * row at index size. False puts a header at 0 and maps p to p - 1. getItemViewType and
     * onBindViewHolder both read it.
     */
    private boolean isSameDocFeeds = true;


    /**
     * Keeps the passed list itself, so items added or removed through this adapter also change the
     * caller's list.
     */
    public HealthFeedAdapter(ArrayList<HealthFeed> items, Context context, LoadMoreCallbacks loadMoreCallback) {
        mFeedList = items;
        mContext = context;
        this.mLoadMoreCallbacks = loadMoreCallback;
    }

    public void setSourceForLocalytics(String screenSource){
        this.mSourceForLocalytics = screenSource;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.myClickListener = onItemClickListener;
    }

    public void setOnBookMarkTapListner(BookMarkItemClickListener onBookMarkTapListener) {
        this.bookMarkItemClickListener = onBookMarkTapListener;

    }
    public void setVideoClickCallBacks(OnVideoClickListener videoClickCallBacks) {
        this.onVideoClickListener = videoClickCallBacks;
    }

    public void setOnFeedSurveyClickListener(FeedSurveyHolder.OnFeedSurveyClickListener onFeedSurveyClickListener){
        this.feedSurveyClickListener = onFeedSurveyClickListener;
    }

    public void setHealthFeedOptionsListener(HealthFeedOptionsHolder.HealthFeedOptionsListener healthFeedOptionsListener){
        this.healthFeedOptionsListener = healthFeedOptionsListener;
    }

    public void addItemAtPosition(HealthFeed healthFeed, int position) {

        // Positions past the end append. A position equal to size goes through add(position, ...),
        // which also appends. The notification uses the index the item was actually added at.
        if (position> mFeedList.size()) {
            position = mFeedList.size();
            this.mFeedList.add(healthFeed);
        }
        else
            this.mFeedList.add(position,healthFeed);
        notifyItemInserted(position);
    }


    /**
     * Removes by list index and notifies the same index. An index outside 0 to size - 1 throws
     * from List.remove before any notification.
     */
    public void removeItem(final int position) {
        this.mFeedList.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Builds one holder per integer code from getItemViewType. Codes 5, 6 and 7 all build
     * GenericFeedHolder on the same layout, and codes 1 and 2 both build TipAndQnAHolder. The
     * loading and header rows inflate plain layouts into the holders defined below. A code with no
     * case returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 5: //fallback for unknown feed types
                return new GenericFeedHolder(parent.getContext(), RowFeedPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener, bookMarkItemClickListener,null);

            case 6: //return reading
                return new GenericFeedHolder(parent.getContext(), RowFeedPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener, bookMarkItemClickListener,null);

            case 7: //return recepie
                return new GenericFeedHolder(parent.getContext(), RowFeedPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener, bookMarkItemClickListener,null);

            case 2:
                return new TipAndQnAHolder(parent.getContext(), RowFeedTipsQnaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener, bookMarkItemClickListener, playerView, trackSelector);

            case 1:
                return new TipAndQnAHolder(parent.getContext(), RowFeedTipsQnaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener, bookMarkItemClickListener, playerView, trackSelector);

            case 4:
                return new QuizViewHolder(parent.getContext(), RowFeedQuizViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),myClickListener,bookMarkItemClickListener);

            case TYPE_PORT_STRIP:
                return new SwanStripHolder(RowSwanStripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener);

            case 9:
                return new HomeVideosHolder(RowHomeVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), onVideoClickListener);
            case 13:
                return new FeedSwanAddHolder(RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(), myClickListener, null, false, playerView, trackSelector);

            case VIEW_TYPE_LOADING:
                // view is declared in this case and reassigned in the header case below, since
                // both share the switch block's scope. Reordering these cases needs the
                // declaration moved.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
                return new LoadMoreViewHolder(view);

            case FEED_HOLDER_OTHER_DOCTOR_FEED:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_other_doc_feed, parent, false);

                return new OtherDocFeedHolder(view);

            case 14:

                return new SearchKeywordCategoryHolder(RowSearchKeywordCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), searchCategoryClickListener);

            case 15:

                return new FeedSurveyHolder(RowFeedSurveyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), feedSurveyClickListener);

            case 16:

                return new HealthFeedOptionsHolder(RowHealthfeedOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), healthFeedOptionsListener);
        }
        return null;
    }

    /**
     * Codes for rows that don't come from an item type. They must stay distinct from the literal
     * codes 1, 2, 4 to 7, 9 and 13 to 16 used in both switches.
     */
    private static final int FEED_HOLDER_OTHER_DOCTOR_FEED = 11;
    private static final int VIEW_TYPE_LOADING = 3;
            private static final int TYPE_PORT_STRIP = 12;

    /**
     * Any unlisted string falls to 5, the generic holder. A null type throws NullPointerException
     * from the string switch. Example with items [HT, QZ]: same-doctor mode gives 1, 4, 3 and
     * other-doctor mode gives 11, 1, 4.
     */
    @Override
    public int getItemViewType(int position) {

        //return same doct view type
        if (isSameDocFeeds) {
            // Index size exists only as the extra row counted by getItemCount, so it never reaches
            // mFeedList.get.
            if (position == mFeedList.size())
                return VIEW_TYPE_LOADING;
            switch (mFeedList.get(position).getType()) {

                case "HT":
                    return 1;
                case "QnA":
                    return 2;
                case "RD":
                    return 6;
                case "RP":
                    return 7;
                case "SR":
                    return TYPE_PORT_STRIP;
                case "HFO":
                    return 16;
                case "QZ":
                    return 4;
                case "PV":
                    return 9;
                case "CAROUSEL":
                    return 13;
                case "SCK":

                    return 14;

                case "SRV":

                    return 15;

                default:

                    return 5;
            }

        } else {
            //return other doc feed view type
            if (position == 0) {
                return FEED_HOLDER_OTHER_DOCTOR_FEED;
            } else {
                // Row 0 is the header, so each item sits one position later. Position size
                // therefore reads the last item, and the cases must stay identical to the ones
                // above.
                switch (mFeedList.get(position - 1).getType()) {

                    case "HT":
                        return 1;
                    case "QnA":
                        return 2;
                    case "RD":
                        return 6;
                    case "RP":
                        return 7;
                    case "SR":
                        return TYPE_PORT_STRIP;
                    case "HFO":
                        return 16;
                    case "QZ":
                        return 4;
                    case "PV":
                        return 9;
                    case "CAROUSEL":
                        return 13;
                    case "SCK":

                        return 14;

                    case "SRV":

                        return 15;

                    default:

                        return 5;
                }

            }
        }

    }

    /**
     * Each data case reads index position in same-doctor mode and position - 1 otherwise. The
     * outer try prints and swallows any exception from the load-more callback or a bind, so a
     * failed cast or bind leaves that row unbound instead of ending the app.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            //endless scrolling
            if ((mFeedList.size() > 2) && (position == mFeedList.size() - 2)) {
                // With 10 items, binding position 8 calls onLoadMore. It fires again each time
                // that position is rebound, and never for lists of one or two items.
                if (mLoadMoreCallbacks != null)
                    mLoadMoreCallbacks.onLoadMore();
            }
        // Switches on the holder's own view type, which RecyclerView set from getItemViewType for
        // this position.
        switch (holder.getItemViewType()) {

            case 5:
                if (isSameDocFeeds)
                    ((GenericFeedHolder) holder).loadDataIntoUI(mFeedList.get(position));
                else
                    ((GenericFeedHolder) holder).loadDataIntoUI(mFeedList.get(position - 1));
                break;
            case 6:
                if (isSameDocFeeds)
                    ((GenericFeedHolder) holder).loadDataIntoUI(mFeedList.get(position));
                else
                    ((GenericFeedHolder) holder).loadDataIntoUI(mFeedList.get(position - 1));
                break;
            case 7:
                if (isSameDocFeeds)
                    ((GenericFeedHolder) holder).loadDataIntoUI(mFeedList.get(position));
                else
                    ((GenericFeedHolder) holder).loadDataIntoUI(mFeedList.get(position - 1));
                break;
            case 2:
                // Tip and Q&A binds also have their own try, so their failures are printed here
                // and the switch still reaches break.
                try {
                    if (isSameDocFeeds)
                        ((TipAndQnAHolder) holder).loadDataIntoUI(mFeedList.get(position));
                    else
                        ((TipAndQnAHolder) holder).loadDataIntoUI(mFeedList.get(position - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (isSameDocFeeds)
                        ((TipAndQnAHolder) holder).loadDataIntoUI(mFeedList.get(position));
                    else
                        ((TipAndQnAHolder) holder).loadDataIntoUI(mFeedList.get(position - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (isSameDocFeeds)
                    ((QuizViewHolder) holder).loadDataIntoUI(mFeedList.get(position));
                else
                    ((QuizViewHolder) holder).loadDataIntoUI(mFeedList.get(position - 1));

                break;
            case 9:

                if (isSameDocFeeds)
                    ((HomeVideosHolder) holder).loadDataIntoUi(mFeedList.get(position));
                else
                    ((HomeVideosHolder) holder).loadDataIntoUi(mFeedList.get(position - 1));
                break;
            case TYPE_PORT_STRIP:
                // Items typed SR must be SponsoredContent instances. Otherwise the cast throws and
                // the outer catch leaves the row unbound.
                if (isSameDocFeeds)
                    ((SwanStripHolder) holder).loadDataIntoUi((SponsoredContent) mFeedList.get(position));
                else
                    ((SwanStripHolder) holder).loadDataIntoUi((SponsoredContent) mFeedList.get(position - 1));
                break;
            case 13:
                if (isSameDocFeeds)
                    ((FeedSwanAddHolder) holder).loadDataIntoUi(mFeedList.get(position));
                else
                    ((FeedSwanAddHolder) holder).loadDataIntoUi(mFeedList.get(position - 1));
                break;

            case VIEW_TYPE_LOADING:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // Follows isLoadingFeeds as it is at bind time. setIsLoadMoreFeeds doesn't notify,
                // so the row changes only when it is rebound.
                if (isLoadingFeeds) {
                    loadMoreViewHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                } else {
                    loadMoreViewHolder.lnrLyt_loading.setVisibility(View.GONE);
                }

                break;
            case FEED_HOLDER_OTHER_DOCTOR_FEED:
                try{
                // The header shows fixed strings and a drawable from mContext, not item data.
                OtherDocFeedHolder otherDoctorFeedHolder = (OtherDocFeedHolder) holder;

                otherDoctorFeedHolder.txtVw_noFeedHeader.setText(mContext.getString(R.string.nothing_posted_by_doctors_yet));
                otherDoctorFeedHolder.txtVw_noFeedDesc.setText(mContext.getString(R.string.here_are_some_more_posts_from));
                otherDoctorFeedHolder.imgVw_banner.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_doc_feed));
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case 14:

                if (isSameDocFeeds)
                    ((SearchKeywordCategoryHolder) holder).loadDataIntoUi(mFeedList.get(position));
                else
                    ((SearchKeywordCategoryHolder) holder).loadDataIntoUi(mFeedList.get(position - 1));

                break;

            case 15:

                // Items typed SRV must be HealthFeedSurveyModel instances for this cast to
                // succeed.
                if (isSameDocFeeds)
                    ((FeedSurveyHolder) holder).loadDataIntoUi((HealthFeedSurveyModel) mFeedList.get(position));
                else
                    ((FeedSurveyHolder) holder).loadDataIntoUi((HealthFeedSurveyModel) mFeedList.get(position - 1));

                break;

            case 16:

                if (isSameDocFeeds)
                    ((HealthFeedOptionsHolder) holder).loadDataIntoUi(mFeedList.get(position));
                else
                    ((HealthFeedOptionsHolder) holder).loadDataIntoUi(mFeedList.get(position - 1));

                break;
        }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, neither the loading row nor the header. Any
        // non-empty list gets one extra row; for example, 4 items give 5 rows.
        if (mFeedList.size()==0)
            return 0;
        else
            return (mFeedList.size() + 1);
    }


    //header row shown above posts from other doctors
    private static class OtherDocFeedHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor. onBindViewHolder fills them with fixed text and an
         * image.
         */
        ImageView imgVw_banner;
        CustomFontTextView txtVw_noFeedHeader;
        CustomFontTextView txtVw_noFeedDesc;

        OtherDocFeedHolder(View view) {
            super(view);
            imgVw_banner = (ImageView) view.findViewById(R.id.imgVw_banner);
            txtVw_noFeedHeader = (CustomFontTextView) view.findViewById(R.id.txtVw_noFeedHeader);
            txtVw_noFeedDesc = (CustomFontTextView) view.findViewById(R.id.txtVw_noFeedDesc);
        }

    }


    /**
     * Wraps the load_more_ui layout. This adapter only toggles the visibility of lnrLyt_loading.
     */
    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;
        ProgressBar progressBar1;
        LinearLayout lnrLyt_loading;
        RelativeLayout lnrLyt_main;


        LoadMoreViewHolder(View itemView) {
            super(itemView);
            textView1 = (TextView) itemView.findViewById(R.id.textView1);
            progressBar1 = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            lnrLyt_loading = (LinearLayout) itemView.findViewById(R.id.lnrLyt_loading);
            lnrLyt_main = (RelativeLayout) itemView.findViewById(R.id.lnrLyt_main);


        }


    }

    /**
     * Stores the flag without notifying; the loading row picks it up on its next bind.
     */
    public void setIsLoadMoreFeeds(boolean isLoadingFeeds) {
        this.isLoadingFeeds = isLoadingFeeds;
    }

    /**
     * Switches between the two row mappings without notifying, so rows already shown keep the old
     * mapping until the data set is refreshed.
     */
    public void setSameDocFeeds(boolean isSameDocFeeds) {
        this.isSameDocFeeds = isSameDocFeeds;
    }

    public void setSearchCategoryClickListener(SearchCategoryClickListener searchCategoryClickListener) {
        this.searchCategoryClickListener = searchCategoryClickListener;
    }

    /**
     * Only holders created after this call receive these objects, because onCreateViewHolder reads
     * the fields at creation time.
     */
    public void setMediaPlayer(SimpleExoPlayer playerView, DefaultTrackSelector trackSelector){
        this.playerView = playerView;
        this.trackSelector = trackSelector;
    }
}
