/*
 * Shows a paged health feed in a RecyclerView, giving each feed entry a row type and layout from
 * its type code and placing one extra row around the entries. There are two layout modes, chosen
 * by isSameDocFeeds. In the default mode the extra row is a loading footer after the last entry.
 * In the other mode a fixed "nothing posted" header comes first and every entry moves down one
 * position. getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it with the entry index, first asking the LoadMoreCallbacks for the next
 * page when the row two before the end is bound.
 */
package com.valderix.core.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.viewHolders.BookMarkItemClickListner;
import com.valderix.core.viewHolders.GenericFeedHolder;
import com.valderix.core.viewHolders.TipAndQnAHolder;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

public class HealthFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private onItemClickListener myClickListener;
    private BookMarkItemClickListner bookMarkItemClickListner;
    private Context mContext;
    /**
     * Public and held by reference, so the caller can append pages to it. Every count, type and
     * bind call reads it at call time, so changes show only once the RecyclerView is notified.
     */
    public ArrayList<HealthFeed> mFeedList;

    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * Analytics values kept as strings. The constructor seeds them and onBindViewHolder rewrites
     * "PageCount" on each load-more trigger.
     */
    public HashMap<String, String> localyticsMap = new HashMap<String, String>();
    /**
     * Row type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder. They must
     * stay distinct from each other.
     */
    public final int VIEW_TYPE_HEALTH_TIP_ROW = 1;
    public final int VIEW_TYPE_QNA_ROW = 2;
    public final int VIEW_TYPE_LOADING_FOOTER = 3;
    public final int VIEW_TYPE_QUIZ_ROW = 4;
    public final int VIEW_TYPE_DYNAMIC = 5;
    public final int VIEW_TYPE_RECOMMENDED_DOCTORS = 6;
    public final int VIEW_TYPE_RECOMMENDED_PACKAGES = 7;
    public final int VIEW_TYPE_SPONSORED = 8;
    public final int VIEW_TYPE_POPULAR_VIDEOS = 9;
    public final int VIEW_TYPE_ASK_THE_SPECIALIST = 10;
    public final int VIEW_TYPE_OTHER_DOC_FEED = 11;
    public DBAdapter dbApater;
    public AnimationSet zoomAnimation;
    public int loadMoreCount = 0, thankCount = 0, bookmarkCount = 0;
    public String sharedFeed = "No", consulTapped = "No", doctorProfileTapped = "No", quizTapped = "No", askFreeQuestion = "No";
    /**
     * Starts at 1 to match the seeded "PageCount" value and goes up by one each time a load-more
     * is triggered.
     */
    int pageCount = 1;
    /**
     * Read only when the footer row is bound, to show or hide its loading area.
     */
    boolean isLoadingFeeds = false;
    public String mSourceForLocalytics;
    /**
     * isSameDocFeeds true selects the footer layout and false selects the
     * header-plus-shifted-entries layout. The second flag is passed unchanged to every
     * GenericFeedHolder bind.
     */
    private boolean isSameDocFeeds = true, SHOW_FOOTER_CTA_IN_MAIN_VIEW = true;

    public HealthFeedAdapter(ArrayList<HealthFeed> mFeedList, Context context, LoadMoreCallbacks loadFeedCallbacks, DBAdapter db) {
        super();
        this.dbApater = db;
        this.mFeedList = mFeedList;
        this.mContext = context;
        this.mLoadMoreCallbacks = loadFeedCallbacks;
        // loadAnimation returns a plain Animation, so this cast holds only if the resource's root
        // element is a set.
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.reveal_in_zoomin_view);

        // Initial analytics values. Counts start at "0" and "PageCount" starts at "1" to match
        // pageCount.
        localyticsMap.put("ConsultCount", "0");
        localyticsMap.put("ShareCount", "0");
        localyticsMap.put("ThankCount", "0");
        localyticsMap.put("PageCount", "1");
        localyticsMap.put("Start Quiz Clicked", "No");
    }

    public void setSourceForLocalytics(String sourceForLocalytics) {
        mSourceForLocalytics = sourceForLocalytics;
    }

    //IClickListner methods using interface
    public void setOnItemClickListener(onItemClickListener iml) {
        this.myClickListener = iml;
    }

    //Bookmark Listner
    public void setOnBookMarkTapListner(BookMarkItemClickListner bm) {
        this.bookMarkItemClickListner = bm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType only returns ids 1 to 7 and 11, and each of them has a case here.
        switch (type) {
            case VIEW_TYPE_OTHER_DOC_FEED:
                View otherDocFeedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_other_doc_feed, viewGroup, false);
                viewHolder=new OtherDocFeedHolder(otherDocFeedView);
                break;
            // Health tips and Q&A use the same layout and holder class. They keep separate type
            // ids, so the RecyclerView keeps a separate recycled-view pool for each.
            case VIEW_TYPE_HEALTH_TIP_ROW:
                View vHealthTip = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_new, viewGroup, false);
                viewHolder = new TipAndQnAHolder(vHealthTip, myClickListener, bookMarkItemClickListner);
                break;
            case VIEW_TYPE_QNA_ROW:
                View qnaView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_new, viewGroup, false);
                viewHolder = new TipAndQnAHolder(qnaView, myClickListener, bookMarkItemClickListner);
                break;
            case VIEW_TYPE_LOADING_FOOTER:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_ui, viewGroup, false);
                viewHolder = new LoadMoreViewHolder(view);
                break;
            // Quiz, dynamic, recommended doctors and recommended packages all inflate the same
            // generic layout and holder. They differ only in type id.
            case VIEW_TYPE_QUIZ_ROW:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_generic, viewGroup, false);
                viewHolder = new GenericFeedHolder(view, myClickListener, bookMarkItemClickListner);
                break;
            case VIEW_TYPE_DYNAMIC:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_generic, viewGroup, false);
                viewHolder = new GenericFeedHolder(view, myClickListener, bookMarkItemClickListner);
                break;
            case VIEW_TYPE_RECOMMENDED_DOCTORS:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_generic, viewGroup, false);
                viewHolder = new GenericFeedHolder(view, myClickListener, bookMarkItemClickListner);
                break;
            case VIEW_TYPE_RECOMMENDED_PACKAGES:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeditem_generic, viewGroup, false);
                viewHolder = new GenericFeedHolder(view, myClickListener, bookMarkItemClickListner);
                break;
            // Any other type leaves viewHolder null.
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks "no known type code yet". The second switch below turns it into
        // VIEW_TYPE_DYNAMIC.
        int pos = -1;
        if (isSameDocFeeds) {
            // getItemCount reports size + 1, so the position one past the last entry is the
            // footer. Example: with 5 entries, positions 0 to 4 are entries and 5 is the footer.
            if (position == mFeedList.size()) {
                pos = VIEW_TYPE_LOADING_FOOTER;
            } else {
                HealthFeed feed = mFeedList.get(position);
                // A switch on a String throws NullPointerException if getType() returns null. The
                // outcome depends on the type code: "HT", "QnA", "QZ", "RD" and "RP" get their own
                // ids, and any other code leaves pos at -1.
                switch (feed.getType()) {
                    case "HT":
                        pos = VIEW_TYPE_HEALTH_TIP_ROW;
                        break;

                    case "QnA":
                        pos = VIEW_TYPE_QNA_ROW;
                        break;
                    case "QZ":
                        pos = VIEW_TYPE_QUIZ_ROW;
                        break;
                    case "RD":
                        pos = VIEW_TYPE_RECOMMENDED_DOCTORS;
                        break;
                    case "RP":
                        pos = VIEW_TYPE_RECOMMENDED_PACKAGES;
                        break;
                }
                // Known ids map to themselves, and anything else, meaning the -1 from an
                // unrecognised code, becomes VIEW_TYPE_DYNAMIC. As a result, every non-footer
                // entry gets a holder.
                switch (pos) {
                    case VIEW_TYPE_HEALTH_TIP_ROW:
                        pos = VIEW_TYPE_HEALTH_TIP_ROW;
                        break;
                    case VIEW_TYPE_QNA_ROW:
                        pos = VIEW_TYPE_QNA_ROW;
                        break;
                    case VIEW_TYPE_QUIZ_ROW:
                        pos = VIEW_TYPE_QUIZ_ROW;
                        break;
                    case VIEW_TYPE_RECOMMENDED_DOCTORS:
                        pos = VIEW_TYPE_RECOMMENDED_DOCTORS;
                        break;

                    case VIEW_TYPE_RECOMMENDED_PACKAGES:
                        pos = VIEW_TYPE_RECOMMENDED_PACKAGES;
                        break;
                    default:
                        pos = VIEW_TYPE_DYNAMIC;
                        break;
                }
            }
        } else {
            // In this mode position 0 is the header and entry i sits at position i + 1, with no
            // footer. Example: with 5 entries the count is 6, position 0 is the header, and
            // positions 1 to 5 read entries 0 to 4.
            if (position == 0) {
                pos = VIEW_TYPE_OTHER_DOC_FEED;
            } else {
                HealthFeed feed = mFeedList.get(position - 1);
                switch (feed.getType()) {
                    case "HT":
                        pos = VIEW_TYPE_HEALTH_TIP_ROW;
                        break;

                    case "QnA":
                        pos = VIEW_TYPE_QNA_ROW;
                        break;

                    case "QZ":
                        pos = VIEW_TYPE_QUIZ_ROW;
                        break;
                    case "RD":
                        pos = VIEW_TYPE_RECOMMENDED_DOCTORS;
                        break;
                    case "RP":
                        pos = VIEW_TYPE_RECOMMENDED_PACKAGES;
                        break;

                }

                switch (pos) {
                    case VIEW_TYPE_HEALTH_TIP_ROW:
                        pos = VIEW_TYPE_HEALTH_TIP_ROW;
                        break;
                    case VIEW_TYPE_QNA_ROW:
                        pos = VIEW_TYPE_QNA_ROW;
                        break;
                    case VIEW_TYPE_QUIZ_ROW:
                        pos = VIEW_TYPE_QUIZ_ROW;
                        break;
                    case VIEW_TYPE_RECOMMENDED_DOCTORS:
                        pos = VIEW_TYPE_RECOMMENDED_DOCTORS;
                        break;

                    case VIEW_TYPE_RECOMMENDED_PACKAGES:
                        pos = VIEW_TYPE_RECOMMENDED_PACKAGES;
                        break;
                    default:
                        pos = VIEW_TYPE_DYNAMIC;
                        break;
                }

            }
        }
        return pos;

    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // The load-more check uses the raw adapter position, and it needs more than two
            // entries. Example: with 10 entries, binding position 8 raises pageCount from 1 to 2,
            // stores "2" under "PageCount" and calls onLoadMore. It fires again each time position
            // 8 is bound while the list still holds 10 entries.
            if (mFeedList.size() > 2 && position == mFeedList.size() - 2 && mLoadMoreCallbacks != null) {
                pageCount++;
                localyticsMap.put("PageCount", String.valueOf(pageCount));
                mLoadMoreCallbacks.onLoadMore();
            }
            // The holder's own type decides the cast, so each case casts to the class that
            // onCreateViewHolder built for that id.
            switch (viewHolder.getItemViewType()) {
                case VIEW_TYPE_HEALTH_TIP_ROW:
                    try {
                        // The holder gets the entry index and the adapter itself. In header mode
                        // the index is position - 1 to undo the header shift.
                        if (isSameDocFeeds) {
                            TipAndQnAHolder tipAndQnAHolder = (TipAndQnAHolder) viewHolder;
                            tipAndQnAHolder.loadDataIntoUI(position, mContext, this);
                        } else {
                            TipAndQnAHolder tipAndQnAHolder = (TipAndQnAHolder) viewHolder;
                            tipAndQnAHolder.loadDataIntoUI(position - 1, mContext, this);
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case VIEW_TYPE_QNA_ROW:
                    try {
                        if (isSameDocFeeds) {
                            TipAndQnAHolder tipAndQnAHolder = (TipAndQnAHolder) viewHolder;
                            tipAndQnAHolder.loadDataIntoUI(position, mContext, this);
                        } else {
                            TipAndQnAHolder tipAndQnAHolder = (TipAndQnAHolder) viewHolder;
                            tipAndQnAHolder.loadDataIntoUI(position - 1, mContext, this);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // The footer only toggles its loading area, using the flag last set through
                // setIsLoadMoreFeeds.
                case VIEW_TYPE_LOADING_FOOTER:
                    LoadMoreViewHolder loadingMoreHolder = (LoadMoreViewHolder) viewHolder;
                    if (isLoadingFeeds) {
                        loadingMoreHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                    } else {
                        loadingMoreHolder.lnrLyt_loading.setVisibility(View.GONE);
                    }
                    break;
                case VIEW_TYPE_QUIZ_ROW:
                    // Generic rows also receive SHOW_FOOTER_CTA_IN_MAIN_VIEW, with the same index
                    // shift in header mode.
                    if (isSameDocFeeds) {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    } else {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position - 1, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    }
                    break;
                case VIEW_TYPE_DYNAMIC:
                    if (isSameDocFeeds) {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    } else {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position - 1, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    }
                    break;
                case VIEW_TYPE_RECOMMENDED_DOCTORS:
                    if (isSameDocFeeds) {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    } else {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position - 1, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    }
                    break;
                case VIEW_TYPE_RECOMMENDED_PACKAGES:
                    if (isSameDocFeeds) {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    } else {
                        GenericFeedHolder genFeedHolder = (GenericFeedHolder) viewHolder;
                        genFeedHolder.loadDataIntoUI(position - 1, mContext, this, SHOW_FOOTER_CTA_IN_MAIN_VIEW);
                    }
                    break;
                // The header row has fixed texts and a fixed drawable. It reads no entry data.
                case VIEW_TYPE_OTHER_DOC_FEED:
                    try {
                        OtherDocFeedHolder otherDocFeedHolder = (OtherDocFeedHolder) viewHolder;
                        otherDocFeedHolder.txtVw_noFeedHeader.setText("Nothing posted by this doctor yet.");
                        otherDocFeedHolder.txtVw_noFeedDesc.setText("Here are some posts from similar doctors.");
                        otherDocFeedHolder.imgVw_banner.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.no_feed));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so neither the footer nor the header appears. Otherwise
        // there is one extra row: the footer in the default mode, the header in the other.
        int size = mFeedList.size();
        return size == 0 ? 0 : size + 1;
    }

    /**
     * Only stores the flag. The footer reflects it the next time that row is bound, so the caller
     * must notify the adapter to refresh it.
     */
    public void setIsLoadMoreFeeds(boolean isLoading) {
        isLoadingFeeds = isLoading;
    }

    /**
     * Changes how every position maps to an entry and a type. Rows already on screen keep their
     * old binding until the adapter is notified.
     */
    public void isSameDocFeeds(boolean isSameDocFeeds) {
        this.isSameDocFeeds = isSameDocFeeds;
    }


    /**
     * Holder for the footer row. Only lnrLyt_loading is used by this adapter, and the other views
     * are looked up but not touched here.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar1;
        TextView textView1;
        LinearLayout lnrLyt_loading;
        RelativeLayout lnrLyt_main;

        public LoadMoreViewHolder(View v) {
            super(v);
            textView1 = (TextView) v.findViewById(R.id.textView1);
            progressBar1 = (ProgressBar) v.findViewById(R.id.progressBar1);
            lnrLyt_loading = (LinearLayout) v.findViewById(R.id.lnrLyt_loading);
            lnrLyt_main = (RelativeLayout) v.findViewById(R.id.lnrLyt_main);
        }

    }

    /**
     * Holder for the header row shown first in the isSameDocFeeds false mode.
     */
    public class OtherDocFeedHolder extends RecyclerView.ViewHolder {

        ImageView imgVw_banner;
        CustomFontTextView txtVw_noFeedHeader, txtVw_noFeedDesc;

        public OtherDocFeedHolder(View v) {
            super(v);
            imgVw_banner = (ImageView) v.findViewById(R.id.imgVw_banner);
            txtVw_noFeedHeader = (CustomFontTextView) v.findViewById(R.id.txtVw_noFeedHeader);
            txtVw_noFeedDesc = (CustomFontTextView) v.findViewById(R.id.txtVw_noFeedDesc);


        }

    }

}
