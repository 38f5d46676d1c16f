/*
 * Binds one search-result section of health tips or quizzes: a header with icon, title and
 * optional subtitle, over a horizontal list of cards. The holder fills the header and builds a
 * fresh inner RecyclerViewAdapter on each bind, then hands it the item list and the tip/quiz flag.
 * The holder's type, eventName and hideViewMore fields are shared with the adapter and read when
 * cards are bound or tapped. The adapter can append one extra "view more" tile after the cards,
 * which reports the section type through ViewMoreClick. Card taps go to SearchItemClickListener;
 * bookmark, thank and doctor taps go to BookMarkAndThankClickListener.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchTipsAndQuizzes;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowSearchVideosBinding;
import com.valderix.phoenix.databinding.RowTipsAndQuizesInSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTipsAndQuizzesHolder extends BaseHomeSearchHolder {
    private Context context;
    private RecyclerViewAdapter adapter;
    public RowSearchVideosBinding binding;
    private ViewMoreClick viewMoreClick;
    /**
     * Section type from the data model, passed unchanged to onViewMoreClick when the trailing tile
     * is tapped.
     */
    private String type;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    private SearchItemClickListener searchItemClickListener;
    /**
     * When true, getItemCount drops the extra position, so no "view more" tile is shown.
     */
    private boolean hideViewMore = false;
    /**
     * Analytics event name sent on card taps; set on each bind from the tip/quiz flag and read
     * only when a card is tapped.
     */
    private String eventName = "";

    /**
     * Callback for the trailing tile; receives the section type stored from the last bind.
     */
    public interface ViewMoreClick {
        void onViewMoreClick(String type);
    }


    public SearchTipsAndQuizzesHolder(RowSearchVideosBinding itemView, Context context
            , ViewMoreClick viewMoreClick, SearchItemClickListener searchItemClickListener
            , BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        super(itemView.getRoot());
        this.context = context;
        this.viewMoreClick = viewMoreClick;
        this.searchItemClickListener = searchItemClickListener;
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
        binding = itemView;
    }


    /**
     * Binds straight from a response bean and does nothing when it is null. Unlike the override
     * below, the subtitle is always hidden and hideViewMore is set from the caller.
     */
    public void loadDataIntoUi(UniversalSearchResponse.HealthStoryDetailedSROsBean dataModel, boolean hideViewMore) {
        if (dataModel != null) {
            type = dataModel.type;
            // A new horizontal layout manager and adapter are built on every bind, so no card
            // state carries over from an earlier section.
            LinearLayoutManager pLayoutManager = new LinearLayoutManager(context);
            pLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            binding.recyclerVw.setLayoutManager(pLayoutManager);
            adapter = new RecyclerViewAdapter();
            binding.recyclerVw.setAdapter(adapter);
            // The adapter is given the bean's own list and tip flag, which decide both the media
            // loader and the tile's text and icon.
            this.adapter.addData(dataModel.minSROs, dataModel.isTip);

            // Tips and quizzes differ only in the event name and the fallback header icon.
            if(dataModel.isTip) {
                eventName = "Search Tips Tapped";
                RavenUtils.loadImageThroughPicasso(context, dataModel.icn, binding.header.imgVwHeaderImage, R.drawable.ic_health_tips);
            }else {
                RavenUtils.loadImageThroughPicasso(context, dataModel.icn, binding.header.imgVwHeaderImage, R.drawable.ic_quiz_black);
                eventName = "Search Quizzes Tapped";
            }
            binding.header.txtVwTittle.setText(Html.fromHtml(dataModel.dn));
            binding.header.txtVwSubTitle.setVisibility(View.GONE);
            this.hideViewMore = hideViewMore;
        }
    }
    @Override
    public void loadDataIntoUi(BaseHomeSearchModel model) {
        // Casts the generic model to the tips-and-quizzes type, so any other subtype passed here
        // raises ClassCastException. This path never assigns hideViewMore, so it keeps its current
        // value, which is false on a new holder.
        HomeSearchTipsAndQuizzes tipsAndQuizzesModel = ((HomeSearchTipsAndQuizzes)model);
        if (tipsAndQuizzesModel != null) {
            type = tipsAndQuizzesModel.healthStoryDetailedSROsBean.type;
            LinearLayoutManager pLayoutManager = new LinearLayoutManager(context);
            pLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            binding.recyclerVw.setLayoutManager(pLayoutManager);
            adapter = new RecyclerViewAdapter();
            binding.recyclerVw.setAdapter(adapter);
            // The tip flag comes from the wrapper model here, not from the inner bean as in the
            // other overload.
            this.adapter.addData(tipsAndQuizzesModel.healthStoryDetailedSROsBean.minSROs, tipsAndQuizzesModel.isTip);

            if(tipsAndQuizzesModel.isTip) {
                eventName = "Search Tips Tapped";
                RavenUtils.loadImageThroughPicasso(context, tipsAndQuizzesModel.healthStoryDetailedSROsBean.icn, binding.header.imgVwHeaderImage, R.drawable.ic_health_tips);
            }else {
                RavenUtils.loadImageThroughPicasso(context, tipsAndQuizzesModel.healthStoryDetailedSROsBean.icn, binding.header.imgVwHeaderImage, R.drawable.ic_quiz_black);
                eventName = "Search Quizzes Tapped";
            }
            binding.header.txtVwTittle.setText(Html.fromHtml(tipsAndQuizzesModel.healthStoryDetailedSROsBean.dn));
            // A subtitle appears only outside the search-result page, and only when desc is
            // non-empty and not the literal text "null". Every other case sets the subtitle to
            // GONE.
            if(!tipsAndQuizzesModel.isSearchResultPage) {
                if(!TextUtils.isEmpty(tipsAndQuizzesModel.healthStoryDetailedSROsBean.desc) && !tipsAndQuizzesModel.healthStoryDetailedSROsBean.desc.equalsIgnoreCase("null")) {
                    binding.header.txtVwSubTitle.setText(Html.fromHtml(tipsAndQuizzesModel.healthStoryDetailedSROsBean.desc));
                    binding.header.txtVwSubTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.header.txtVwSubTitle.setVisibility(View.GONE);
                }
            }
            else
                binding.header.txtVwSubTitle.setVisibility(View.GONE);
        }
    }


    /**
     * Horizontal list adapter whose positions are the cards, followed by one optional "view more"
     * tile. It reads the outer holder's hideViewMore, type, eventName and listeners.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.TipsAndQuizzesHolder> {
        List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans = new ArrayList<>();
        private boolean isTip;

        /**
         * Stores a reference to the caller's list rather than a copy, then redraws every row.
         */
        public void addData(List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans, boolean isTip) {
            this.minSROsBeans.clear();
            this.minSROsBeans = minSROsBeans;
            this.isTip = isTip;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerViewAdapter.TipsAndQuizzesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RowTipsAndQuizesInSearchBinding binding = RowTipsAndQuizesInSearchBinding.inflate(inflater, parent, false);
            return new RecyclerViewAdapter.TipsAndQuizzesHolder(binding);
        }

        /**
         * Chooses tile or card by position. With three items and the tile shown, positions 0 to 2
         * are cards and position 3 is the tile.
         */
        @Override
        public void onBindViewHolder(RecyclerViewAdapter.TipsAndQuizzesHolder holder, final int position) {
            // The extra trailing position shows the "view more" tile
            if (position == minSROsBeans.size() && !hideViewMore) {
                // INVISIBLE rather than GONE keeps the card layout's space, while the tile section
                // is shown over the same row.
                holder.inSearchBinding.lnrLytMainView.setVisibility(View.INVISIBLE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.VISIBLE);
                if (isTip){
                    holder.inSearchBinding.txtVwViewMore.setText(context.getString(R.string.view_more_tips));
                    holder.inSearchBinding.imgVwViewMore.setImageResource(R.drawable.ic_health_tips_white);
                }else {
                    holder.inSearchBinding.txtVwViewMore.setText(context.getString(R.string.view_more_quizzes));
                    holder.inSearchBinding.imgVwViewMore.setImageResource(R.drawable.ic_quiz_white);
                }

                // The tile's row click replaces any card click listener left from reuse of this
                // holder.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewMoreClick.onViewMoreClick(type);
                    }
                });
            } else {
                final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean bean = minSROsBeans.get(position);
                holder.inSearchBinding.lnrLytMainView.setVisibility(View.VISIBLE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.GONE);
                RavenUtils.loadImageThroughPicasso(context, bean.docPicUrl, holder.inSearchBinding.imageVwProfile, R.drawable.ic_person);
                // The prefix is added only when it is present and not the text "null". Otherwise
                // name alone is shown.
                if (bean.namePrefix != null && !bean.namePrefix.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocName.setText(bean.namePrefix + " " + bean.name);
                else
                    holder.inSearchBinding.txtVwDocName.setText(bean.name);

                // City is appended after a comma only when present and not the text "null",
                // otherwise speciality stands alone.
                if (bean.city != null && !bean.city.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocEducation.setText(bean.speciality + ", " + bean.city);
                else
                    holder.inSearchBinding.txtVwDocEducation.setText(bean.speciality);

                holder.inSearchBinding.txtVwTipTittle.setText(bean.title);

                // Only the first media entry is loaded. Tips use the sized loader, and quizzes use
                // the loader without height and width.
                if (isTip) {
                    if (bean.mediaList != null && bean.mediaList.size() > 0) {
                        RavenUtils.loadImageThroughPicasso(context, bean.mediaList.get(0).path, holder.inSearchBinding.imgVwContent, R.drawable.ic_background_chat);
                    }
                } else {
                    if (bean.mediaList != null && bean.mediaList.size() > 0) {
                        RavenUtils.loadImageThroughPicassoWithotHeightAndWidth(context, bean.mediaList.get(0).path, holder.inSearchBinding.imgVwContent, R.drawable.ic_background_chat);
                    }
                }

                // Bookmark and thank icons reflect the bean's flags at bind time, so state changed
                // by taps survives rebinding as long as the same bean objects are kept.
                if (bean.bookMarked) {
                    holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                } else {
                    holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                }

                if (bean.thanked) {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                } else {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_heart_white);
                }

                // Toggles the bookmark. The icon changes first and the listener is called before
                // the flag flips, so the listener sees the bean's old bookmarked value.
                holder.inSearchBinding.imgVwBookmark.setOnClickListener(view -> {
                    if(!bean.bookMarked) {
                        holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                        bookMarkAndThankClickListener.onBookMarkClickListner(bean);
                        bean.bookMarked = true;

                    } else {
                        holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                        bookMarkAndThankClickListener.onBookMarkClickListner(bean);
                        bean.bookMarked =false;
                    }
                });


                // Thanking only goes one way: every tap sets the thanked icon and flag and calls
                // the listener again, even if the bean is already thanked.
                holder.inSearchBinding.imgVwLike.setOnClickListener(view -> {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                    bookMarkAndThankClickListener.onThankClickListener(bean);
                    bean.thanked = true;
                });

                // The name, education line and profile picture all open the same doctor detail
                // callback for this bean.
                holder.inSearchBinding.txtVwDocName.setOnClickListener(view -> {
                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);
                });

                holder.inSearchBinding.txtVwDocEducation.setOnClickListener(view -> {
                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);
                });

                holder.inSearchBinding.imageVwProfile.setOnClickListener(view -> {
                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);
                });

                // Row tap reports the item, then logs analytics with a 1-based position taken from
                // the position at bind time. For example, the first card sends "1". The event name
                // is read at tap time.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchItemClickListener.OnSearchItemClickListener(bean);
                        Map<String, String> properties = new HashMap<>();
                        properties.put("Position",String.valueOf(position+1));
                        properties.put("Source","Search Screen");
                        AnalyticsManager.sendLocalyticsEvent(context, properties, eventName);
                    }
                });
            }
        }

        /**
         * Counts one extra position for the "view more" tile unless hideViewMore is set, so 3
         * items give 4 positions.
         */
        @Override
        public int getItemCount() {
            if (hideViewMore)
                return minSROsBeans.size();
            else
                return minSROsBeans.size() + 1;
        }

        /**
         * Keeps the inflated card binding and its root view. The root view carries the whole-row
         * click for both cards and the tile.
         */
        class TipsAndQuizzesHolder extends RecyclerView.ViewHolder {
            public RowTipsAndQuizesInSearchBinding inSearchBinding;
            View view;

            TipsAndQuizzesHolder(RowTipsAndQuizesInSearchBinding mBinding) {
                super(mBinding.getRoot());
                view = mBinding.getRoot();
                inSearchBinding = mBinding;
            }
        }
    }
}
