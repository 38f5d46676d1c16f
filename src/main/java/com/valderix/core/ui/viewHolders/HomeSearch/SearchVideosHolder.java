/*
 * Renders one video section of the home search list: a header with icon, title and an optional
 * subtitle, above a horizontal RecyclerView of video cards. Either loadDataIntoUi overload resets
 * the header and hands the section's video list to a fresh VideosAdapter, which binds cards using
 * the holder's context, type and hideViewMore fields. Unless hideViewMore is set, the adapter adds
 * one trailing tile that reports the section type to the view-more callback. Card taps go to three
 * callbacks: bookmark and thank toggles, doctor details, and opening the item, the last also
 * logging an analytics event.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchVideos;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowSearchVideosBinding;
import com.valderix.phoenix.databinding.RowVideosInSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVideosHolder extends BaseHomeSearchHolder {
    public RowSearchVideosBinding binding;
    private Context context;
    private VideosAdapter adapter;
    /**
     * Section type taken from the bound data; the view-more tile passes this value to its
     * callback.
     */
    private String type;
    /**
     * The adapter reads this on every count and bind. Only the bean overload changes it, so the
     * model overload keeps whatever an earlier call left, which is false at first.
     */
    private boolean hideViewMore = false;

    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    private SearchItemClickListener searchItemClickListener;

    /**
     * Only stores the binding and callbacks; nothing is drawn until a loadDataIntoUi overload
     * runs.
     */
    public SearchVideosHolder(RowSearchVideosBinding binding, Context context, SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreCLick, SearchItemClickListener searchItemClickListener, BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.viewMoreClick = viewMoreCLick;
        this.searchItemClickListener = searchItemClickListener;
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
    }

    /**
     * Binds a raw bean directly. The subtitle is always hidden here, and hideViewMore is taken
     * from the caller.
     */
    public void loadDataIntoUi(UniversalSearchResponse.HealthStoryDetailedSROsBean data, boolean hideViewMore) {

        if (data != null) {
            type = data.type;
            // A new layout manager and adapter are made on every bind, so a recycled holder never
            // shows the previous section's list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVw.setLayoutManager(linearLayoutManager);
            adapter = new VideosAdapter();
            binding.recyclerVw.setAdapter(adapter);
            adapter.addData(data.minSROs);
            RavenUtils.loadImageThroughPicasso(context, data.icn, binding.header.imgVwHeaderImage, R.drawable.ic_videos_black);
            // Html.fromHtml renders any markup in the display name instead of showing the tags as
            // text.
            binding.header.txtVwTittle.setText(Html.fromHtml(data.dn));
            binding.header.txtVwSubTitle.setVisibility(View.GONE);
            this.hideViewMore = hideViewMore;
        }
    }

    /**
     * Casts to HomeSearchVideos, so any other model subtype throws ClassCastException; a null
     * model skips all binding.
     */
    public void loadDataIntoUi(BaseHomeSearchModel model) {
        HomeSearchVideos data = (HomeSearchVideos) model;
        if (data != null) {
            type = data.healthStoryDetailedSROsBean.type;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVw.setLayoutManager(linearLayoutManager);
            adapter = new VideosAdapter();
            binding.recyclerVw.setAdapter(adapter);
            adapter.addData(data.healthStoryDetailedSROsBean.minSROs);
            RavenUtils.loadImageThroughPicasso(context, data.healthStoryDetailedSROsBean.icn, binding.header.imgVwHeaderImage, R.drawable.ic_videos_black);
            binding.header.txtVwTittle.setText(Html.fromHtml(data.healthStoryDetailedSROsBean.dn));
            // The subtitle appears only off the search result page, and only when desc is
            // non-empty and is not the literal text "null".
            if (!data.isSearchResultPage) {
                if (!TextUtils.isEmpty(data.healthStoryDetailedSROsBean.desc) && !data.healthStoryDetailedSROsBean.desc.equalsIgnoreCase("null")) {
                    binding.header.txtVwSubTitle.setText(Html.fromHtml(data.healthStoryDetailedSROsBean.desc));
                    binding.header.txtVwSubTitle.setVisibility(View.VISIBLE);
                } else binding.header.txtVwSubTitle.setVisibility(View.GONE);
            } else binding.header.txtVwSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one card per video and, when hideViewMore is false, one extra view-more tile after the
     * last card.
     */
    public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosHolder> {

        List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans = new ArrayList<>();

        /**
         * The given list becomes the adapter's backing list as-is, not a copy, so later changes
         * the caller makes show up on the next bind; clear() runs on the list held before the
         * swap.
         */
        public void addData(List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBean) {
            minSROsBeans.clear();
            minSROsBeans = minSROsBean;
            notifyDataSetChanged();
        }

        @Override
        public VideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideosHolder(RowVideosInSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(VideosHolder holder, final int position) {
            // The tile sits at the index just past the data: with 3 videos and hideViewMore false,
            // getItemCount is 4 and position 3 binds the tile. When hideViewMore is true, position
            // never reaches the list size.
            if (position == minSROsBeans.size() && !hideViewMore) {
                holder.inSearchBinding.layoutMainView.setVisibility(View.GONE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.VISIBLE);
                holder.inSearchBinding.imgVwViewMore.setImageResource(R.drawable.ic_videos_white);
                holder.inSearchBinding.txtVwViewMore.setText(context.getString(R.string.view_more_vides));
                // Clicking anywhere on the tile passes the stored section type to the view-more
                // callback.
                holder.view.setOnClickListener(view -> viewMoreClick.onViewMoreClick(type));

            } else {
                final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean data = minSROsBeans.get(position);
                holder.inSearchBinding.layoutMainView.setVisibility(View.VISIBLE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.GONE);
                RavenUtils.loadImageThroughPicasso(context, data.docPicUrl, holder.inSearchBinding.imageVwProfile, R.drawable.ic_person);
                // A prefix equal to the text "null" is treated like a missing one; for prefix "Dr"
                // and name "A" the label reads "Dr A".
                if (data.namePrefix != null && !data.namePrefix.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocName.setText(data.namePrefix + " " + data.name);
                else
                    holder.inSearchBinding.txtVwDocName.setText(data.name);

                // The same "null" text check applies to city, so the line reads "speciality, city"
                // or just the speciality.
                if (data.city != null && !data.city.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocEducation.setText(data.speciality + ", " + data.city);
                else
                    holder.inSearchBinding.txtVwDocEducation.setText(data.speciality);

                holder.inSearchBinding.txtVwTittle.setText(data.title);

                // Only the first media entry's rmp is used as the thumbnail. The placeholder is
                // shown when mediaList is null or empty.
                List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean> mediaList = data.mediaList;
                if (mediaList != null && mediaList.size() > 0)
                    RavenUtils.loadImageThroughPicasso(context, data.mediaList.get(0).rmp, holder.inSearchBinding.imgVwVideo, R.drawable.ic_background_chat);
                else
                    holder.inSearchBinding.imgVwVideo.setImageResource(R.drawable.ic_background_chat);

                // Icons mirror the bean flags, and the click handlers below update those flags, so
                // a rebind after scrolling shows the changed state.
                if (data.bookMarked) {
                    holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                } else {
                    holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                }
                if (data.thanked) {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                } else {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_heart_white);
                }

                // The same callback fires for adding and for removing a bookmark. The icon changes
                // first, then the listener is called, then the flag flips, so the listener sees
                // the flag's old value.
                holder.inSearchBinding.imgVwBookmark.setOnClickListener(view -> {
                    if (!data.bookMarked) {
                        holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                        bookMarkAndThankClickListener.onBookMarkClickListner(data);
                        data.bookMarked = true;
                    } else {
                        holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                        bookMarkAndThankClickListener.onBookMarkClickListner(data);
                        data.bookMarked = false;
                    }
                });
                // Thanking only goes one way: the flag is set to true, and the listener is called
                // on every tap, even when the item is already thanked.
                holder.inSearchBinding.imgVwLike.setOnClickListener(view -> {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                    bookMarkAndThankClickListener.onThankClickListener(data);
                    data.thanked = true;
                });
                // The name, the education line and the profile image all open the same doctor
                // detail callback.
                holder.inSearchBinding.txtVwDocName.setOnClickListener(view -> {
                    bookMarkAndThankClickListener.onDoctorDetailClick(data);
                });

                holder.inSearchBinding.txtVwDocEducation.setOnClickListener(view -> {
                    bookMarkAndThankClickListener.onDoctorDetailClick(data);
                });
                holder.inSearchBinding.imageVwProfile.setOnClickListener(view -> {
                    bookMarkAndThankClickListener.onDoctorDetailClick(data);
                });
                // Tapping elsewhere on the card opens the item and logs "Search Videos Tapped".
                // The logged position is 1-based, taken from the position captured at bind time
                // plus one.
                holder.view.setOnClickListener(view -> {
                    Log.e("HoomeFrag", "view.onClick");
                    searchItemClickListener.OnSearchItemClickListener(data);
                    Map<String, String> eventData = new HashMap<>();
                    eventData.put("Position", String.valueOf(position + 1));
                    eventData.put("Source", "Search Screen");
                    AnalyticsManager.sendLocalyticsEvent(context, eventData, "Search Videos Tapped");
                });
            }
        }

        @Override
        public int getItemCount() {
            // Adds one to the list size for the view-more tile unless the tile is hidden.
            if (hideViewMore)  return minSROsBeans.size();
            return minSROsBeans.size() + 1;
        }

        /**
         * Keeps the row binding and its root view; the root view is the target for the card and
         * tile click listeners.
         */
        class VideosHolder extends RecyclerView.ViewHolder {
            public RowVideosInSearchBinding inSearchBinding;
            View view;

            VideosHolder(RowVideosInSearchBinding itemView) {
                super(itemView.getRoot());
                view = itemView.getRoot();
                inSearchBinding = itemView;
            }
        }
    }
}
