/*
 * Renders the home-search videos section: a header with an icon, a title and an optional subtitle
 * above a horizontal list of video cards and a trailing view-more tile. loadDataIntoUi stores the
 * section type and gives the item list to a new inner adapter, whose bind step reads the stored
 * type for the view-more callback. Each card shows the author, the title, a thumbnail and bookmark
 * and thank icons; tapping those icons updates the bean in place and calls the bookmark listener.
 * Card taps go to the search item listener and are logged for analytics.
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
import com.valderix.phoenix.databinding.RowSearchHomeVideosBinding;
import com.valderix.phoenix.databinding.RowVideosInSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchVideosHolder extends BaseHomeSearchHolder {

    /**
     * Section layout with the header views and the horizontal recyclerVw for the video cards.
     */
    public RowSearchHomeVideosBinding binding;
    private Context context;
    /**
     * Receives the stored section type when the view-more tile is tapped.
     */
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    private SearchItemClickListener searchItemClickListener;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;

    private VideosAdapter adapter;
    /**
     * While false, getItemCount adds one slot, and the last position binds as the view-more tile.
     */
    private boolean hideViewMore = false;

    /**
     * Section type from the last bind, read later by the view-more click handler.
     */
    private String type;


    public HomeSearchVideosHolder(RowSearchHomeVideosBinding binding, Context context, SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick, SearchItemClickListener searchItemClickListener, BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.viewMoreClick = viewMoreClick;
        this.searchItemClickListener = searchItemClickListener;
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
    }


    /**
     * The model must be a HomeSearchVideos or the cast throws, and a null model leaves the row
     * unchanged. A new layout manager and adapter are made on every call, so no items from a
     * previous section carry over into the list.
     */
    public void loadDataIntoUi(BaseHomeSearchModel model) {
        HomeSearchVideos homeSearchVideos = (HomeSearchVideos) model;
        if (homeSearchVideos != null) {
            type = homeSearchVideos.healthStoryDetailedSROsBean.type;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVw.setLayoutManager(mLayoutManager);
            adapter = new VideosAdapter();
            binding.recyclerVw.setAdapter(adapter);
            adapter.addData(homeSearchVideos.healthStoryDetailedSROsBean.minSROs);
            // The header icon comes from the section's icn, with the videos drawable passed as the
            // placeholder.
            RavenUtils.loadImageThroughPicasso(context, homeSearchVideos.healthStoryDetailedSROsBean.icn, binding.header.imgVwHeaderImage, R.drawable.ic_videos_black);

            // fromHtml renders any markup in the display name.
            binding.header.txtVwTittle.setText(Html.fromHtml(homeSearchVideos.healthStoryDetailedSROsBean.dn));
            // The subtitle appears only off the search results page, and only for a description
            // that is non-empty and not the literal text "null".
            if (!homeSearchVideos.isSearchResultPage) {
                if (!TextUtils.isEmpty(homeSearchVideos.healthStoryDetailedSROsBean.desc) && !homeSearchVideos.healthStoryDetailedSROsBean.desc.equalsIgnoreCase("null")) {
                    binding.header.txtVwSubTitle.setText(Html.fromHtml(homeSearchVideos.healthStoryDetailedSROsBean.desc));
                    binding.header.txtVwSubTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.header.txtVwSubTitle.setVisibility(View.GONE);
                }
            } else {
                binding.header.txtVwSubTitle.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Adapter over the video items; while hideViewMore is false, one extra trailing slot holds the
     * view-more tile.
     */
    public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosHolder> {
        List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans = new ArrayList<>();


        /**
         * Empties the held list, then keeps the caller's list itself without copying it, and
         * redraws all positions. Each adapter here gets one call, so only its own initial empty
         * list is cleared.
         */
        public void addData(List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans) {
            this.minSROsBeans.clear();
            this.minSROsBeans = minSROsBeans;
            notifyDataSetChanged();
        }

        @Override
        public VideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One layout serves both cards and the tile; the bind step toggles which part is
            // visible.
            return new VideosHolder(RowVideosInSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        @Override
        public void onBindViewHolder(final VideosHolder holder, final int position) {

            // The slot just past the last item is the tile: with 4 videos, position 4 binds here.
            if (position == minSROsBeans.size() && !hideViewMore) {

                // GONE removes the card content from the layout; both parts are reset on every
                // bind because holders are recycled.
                holder.inSearchBinding.layoutMainView.setVisibility(View.GONE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.VISIBLE);
                holder.inSearchBinding.imgVwViewMore.setImageResource(R.drawable.ic_videos_white);
                holder.inSearchBinding.txtVwViewMore.setText(context.getString(R.string.view_more_vides));
                // Replaces any card click listener from a recycled holder with the view-more
                // action.
                holder.view.setOnClickListener(view -> {
                    viewMoreClick.onViewMoreClick(type);
                });
            } else {
                // The handlers below capture this bean and update its bookMarked and thanked flags
                // directly.
                final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean bean = minSROsBeans.get(position);
                holder.inSearchBinding.layoutMainView.setVisibility(View.VISIBLE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.GONE);
                RavenUtils.loadImageThroughPicasso(context, bean.docPicUrl, holder.inSearchBinding.imageVwProfile, R.drawable.ic_person);
                // A prefix or city that is null or the literal text "null" is left out of the
                // joined text.
                if (bean.namePrefix != null && !bean.namePrefix.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocName.setText(bean.namePrefix + " " + bean.name);
                else holder.inSearchBinding.txtVwDocName.setText(bean.name);

                if (bean.city != null && !bean.city.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocEducation.setText(bean.speciality + ", " + bean.city);
                else holder.inSearchBinding.txtVwDocEducation.setText(bean.speciality);
                holder.inSearchBinding.txtVwTittle.setText(bean.title);
                // The thumbnail comes from the first media entry's rmp. With no media, the
                // placeholder is shown and no load is started.
                if (bean.mediaList != null && bean.mediaList.size() > 0)
                    RavenUtils.loadImageThroughPicasso(context, bean.mediaList.get(0).rmp, holder.inSearchBinding.imgVwVideo, R.drawable.ic_background_chat);
                else holder.inSearchBinding.imgVwVideo.setImageResource(R.drawable.ic_background_chat);
                // The icons are set from the bean on every bind, so a recycled holder does not
                // keep another video's state.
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

                // The icon changes first, then the listener runs, then the flag flips, so the
                // listener gets the bean with its old bookMarked value.
                holder.inSearchBinding.imgVwBookmark.setOnClickListener(view -> {

                    if (!bean.bookMarked) {
                        holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                        bookMarkAndThankClickListener.onBookMarkClickListner(bean);
                        bean.bookMarked = true;
                    } else {
                        holder.inSearchBinding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_white);
                        bookMarkAndThankClickListener.onBookMarkClickListner(bean);
                        bean.bookMarked = false;
                    }
                });

                // A thank is never undone here; after the first tap, later taps call the listener
                // again with thanked already true.
                holder.inSearchBinding.imgVwLike.setOnClickListener(view -> {
                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                    bookMarkAndThankClickListener.onThankClickListener(bean);
                    bean.thanked = true;
                });

                // The name, the specialty line and the photo share the author-detail action.
                holder.inSearchBinding.txtVwDocName.setOnClickListener(view -> {

                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);

                });
                holder.inSearchBinding.txtVwDocEducation.setOnClickListener(view -> {

                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);

                });
                holder.inSearchBinding.imageVwProfile.setOnClickListener(view -> {

                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);

                });
                // Reports the tapped bean, then sends the analytics event with a 1-based position;
                // for example, the first card logs Position "1".
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("HoomeFrag", "view.onClick");
                        searchItemClickListener.OnSearchItemClickListener(bean);
                        Map<String, String> attributes = new HashMap<>();
                        attributes.put("Position", String.valueOf(position + 1));
                        attributes.put("Source", "Search Screen");
                        AnalyticsManager.sendLocalyticsEvent(context, attributes, "Search Videos Tapped");

                    }
                });
            }


        }


        @Override
        public int getItemCount() {

            // For example, 4 videos give 5 positions while the tile is shown.
            if (hideViewMore) return minSROsBeans.size();
            else return minSROsBeans.size() + 1;
        }

        /**
         * Holds the inflated binding and its root, which takes the card and tile click listeners.
         */
        class VideosHolder extends RecyclerView.ViewHolder {
            public RowVideosInSearchBinding inSearchBinding;
            View view;

            VideosHolder(RowVideosInSearchBinding binding) {
                super(binding.getRoot());
                view = binding.getRoot();
                inSearchBinding = binding;


            }
        }
    }
}
