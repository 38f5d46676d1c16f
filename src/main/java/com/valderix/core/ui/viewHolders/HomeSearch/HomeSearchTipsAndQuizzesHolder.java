/*
 * Renders one home-search section of tips or quizzes: a header with an icon, a title and an
 * optional subtitle above a horizontal list of cards, each showing an author, a title and a media
 * image, plus a trailing view-more tile. loadDataIntoUi reads the section bean, records its type
 * and analytics event name, and hands the item list and tip flag to a fresh inner adapter. The
 * adapter's bind step reads those outer fields: type goes to the view-more callback and eventName
 * to the card-tap analytics. Bookmark, thank and author taps go to the bookmark listener, and card
 * taps go to the search item listener.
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
import com.valderix.phoenix.databinding.RowSearchHomeVideosBinding;
import com.valderix.phoenix.databinding.RowTipsAndQuizesInSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchTipsAndQuizzesHolder extends BaseHomeSearchHolder {
    /**
     * Section layout with the header views and the horizontal recyclerVw that the cards go into.
     */
    public RowSearchHomeVideosBinding binding;
    private Context context;
    /**
     * Called with the stored section type when the trailing view-more tile is tapped.
     */
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    private SearchItemClickListener searchItemClickListener;
    /**
     * Receives the bookmark, thank and author-detail taps from every card.
     */
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    private RecyclerViewAdapter adapter;
    /**
     * Read by getItemCount and onBindViewHolder; while it is false the list gets one extra slot
     * for the view-more tile.
     */
    private boolean hideViewMore = false;
    /**
     * Section type from the last bound bean, passed back through viewMoreClick.
     */
    private String type;
    /**
     * Analytics event sent on card taps; each bind sets it to the tips or quizzes name, and it is
     * empty before the first bind.
     */
    private String eventName = "";


    public HomeSearchTipsAndQuizzesHolder(RowSearchHomeVideosBinding binding, Context context, SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick, SearchItemClickListener searchItemClickListener, BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.viewMoreClick = viewMoreClick;
        this.searchItemClickListener = searchItemClickListener;
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
        this.binding = binding;

    }

    /**
     * The model must be a HomeSearchTipsAndQuizzes or the cast throws, and a null model leaves the
     * views as they were. Each call builds a new layout manager and adapter instead of reusing the
     * old ones, so a recycled row shows only the new section's items.
     */
    public void loadDataIntoUi(BaseHomeSearchModel model) {
        HomeSearchTipsAndQuizzes homeSearchTipsAndQuizzes = (HomeSearchTipsAndQuizzes) model;
        if (homeSearchTipsAndQuizzes != null) {

            // Stored for the view-more click, which reads it later from inside the adapter.
            type = homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.type;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerVw.setLayoutManager(mLayoutManager);
            adapter = new RecyclerViewAdapter();
            binding.recyclerVw.setAdapter(adapter);
            // isTip is passed on so the adapter can pick the tips or quizzes view-more label, icon
            // and image loader.
            adapter.addData(homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.minSROs, homeSearchTipsAndQuizzes.isTip);

            // The flag selects both the fallback header icon and the analytics event that is sent
            // when a card is tapped.
            if (homeSearchTipsAndQuizzes.isTip) {
                eventName = "Search Tips Tapped";
                RavenUtils.loadImageThroughPicasso(context, homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.icn, binding.header.imgVwHeaderImage, R.drawable.ic_health_tips);
            } else {
                RavenUtils.loadImageThroughPicasso(context, homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.icn, binding.header.imgVwHeaderImage, R.drawable.ic_quiz_black);
                eventName = "Search Quizzes Tapped";
            }
            // Html.fromHtml renders any markup in the display name instead of showing the tags.
            binding.header.txtVwTittle.setText(Html.fromHtml(homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.dn));
            // The subtitle shows only outside the search results page, and even there only when
            // the description is non-empty and is not the literal text "null", which counts as
            // missing.
            if (!homeSearchTipsAndQuizzes.isSearchResultPage) {
                if (!TextUtils.isEmpty(homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.desc) && !homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.desc.equalsIgnoreCase("null")) {
                    binding.header.txtVwSubTitle.setText(Html.fromHtml(homeSearchTipsAndQuizzes.healthStoryDetailedSROsBean.desc));
                    binding.header.txtVwSubTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.header.txtVwSubTitle.setVisibility(View.GONE);
                }
            } else binding.header.txtVwSubTitle.setVisibility(View.GONE);
        }
    }


    /**
     * Adapter over the section's items; while hideViewMore is false, its last position is the
     * view-more tile.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.TipsAndQuizzesHolder> {
        List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans = new ArrayList<>();
        private boolean isTip;

        /**
         * Empties the list it held, then adopts the caller's list itself without copying it, and
         * redraws every position. Each adapter here gets a single call, so the list that is
         * cleared is only its own initial empty one.
         */
        public void addData(List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans, boolean isTip) {
            this.minSROsBeans.clear();
            this.minSROsBeans = minSROsBeans;
            this.isTip = isTip;
            notifyDataSetChanged();
        }

        @Override
        public TipsAndQuizzesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses the same card layout; the bind step switches between the card
            // content and the view-more tile.
            return new TipsAndQuizzesHolder(RowTipsAndQuizesInSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        @Override
        public void onBindViewHolder(final TipsAndQuizzesHolder holder, final int position) {
            // A position equal to the item count is the extra slot: with 3 items, positions 0-2
            // are cards and position 3 is the tile. Each branch sets both visibilities because
            // holders are recycled between cards and the tile.
            if (position == minSROsBeans.size() && !hideViewMore) {
                // INVISIBLE, unlike GONE, keeps the card content's layout space.
                holder.inSearchBinding.lnrLytMainView.setVisibility(View.INVISIBLE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.VISIBLE);
                if (isTip) {
                    holder.inSearchBinding.txtVwViewMore.setText(context.getString(R.string.view_more_tips));
                    holder.inSearchBinding.imgVwViewMore.setImageResource(R.drawable.ic_health_tips_white);
                } else {
                    holder.inSearchBinding.txtVwViewMore.setText(context.getString(R.string.view_more_quizzes));
                    holder.inSearchBinding.imgVwViewMore.setImageResource(R.drawable.ic_quiz_white);
                }
                // Replaces any card click listener left on a recycled holder.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewMoreClick.onViewMoreClick(type);
                    }
                });
            } else {
                // The click handlers below capture this bean and change its bookmark and thank
                // flags in place.
                final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean bean = minSROsBeans.get(position);
                holder.inSearchBinding.lnrLytMainView.setVisibility(View.VISIBLE);
                holder.inSearchBinding.lnrLytViewMore.setVisibility(View.GONE);
                RavenUtils.loadImageThroughPicasso(context, bean.docPicUrl, holder.inSearchBinding.imageVwProfile, R.drawable.ic_person);
                // A prefix or city that is null or the literal text "null" is left out; for
                // example, prefix "Dr" and name "A" give "Dr A".
                if (bean.namePrefix != null && !bean.namePrefix.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocName.setText(bean.namePrefix + " " + bean.name);
                else holder.inSearchBinding.txtVwDocName.setText(bean.name);

                if (bean.city != null && !bean.city.equalsIgnoreCase("null"))
                    holder.inSearchBinding.txtVwDocEducation.setText(bean.speciality + ", " + bean.city);
                else holder.inSearchBinding.txtVwDocEducation.setText(bean.speciality);
                holder.inSearchBinding.txtVwTipTittle.setText(bean.title);
                // Tips and quizzes load the first media path through different image helpers, and
                // no load starts when there is no media.
                if (isTip) {
                    if (bean.mediaList != null && bean.mediaList.size() > 0)
                        RavenUtils.loadImageThroughPicasso(context, bean.mediaList.get(0).path, holder.inSearchBinding.imgVwContent, R.drawable.ic_background_chat);
                } else {
                    if (bean.mediaList != null && bean.mediaList.size() > 0)
                        RavenUtils.loadImageThroughPicassoWithotHeightAndWidth(context, bean.mediaList.get(0).path, holder.inSearchBinding.imgVwContent, R.drawable.ic_background_chat);
                }
                // Both icons are set from the bean on every bind, so a recycled holder does not
                // show another card's state.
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

                // The icon flips before the listener runs and the flag flips after it, so the
                // listener sees the bean's bookMarked value from before the tap.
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

                // A thank only sets and never clears: every tap marks the icon and the flag and
                // calls the listener again.
                holder.inSearchBinding.imgVwLike.setOnClickListener(view -> {

                    holder.inSearchBinding.imgVwLike.setImageResource(R.drawable.ic_already_thanked);
                    bookMarkAndThankClickListener.onThankClickListener(bean);
                    bean.thanked = true;
                });

                // The name, the specialty line and the photo all open the same author-detail
                // callback.
                holder.inSearchBinding.txtVwDocName.setOnClickListener(view -> {

                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);

                });
                holder.inSearchBinding.txtVwDocEducation.setOnClickListener(view -> {

                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);

                });
                holder.inSearchBinding.imageVwProfile.setOnClickListener(view -> {

                    bookMarkAndThankClickListener.onDoctorDetailClick(bean);

                });

                // A card tap reports the bean, then logs eventName with a 1-based position, so the
                // first card sends Position "1".
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        searchItemClickListener.OnSearchItemClickListener(bean);
                        Map<String, String> attributes = new HashMap<>();
                        attributes.put("Position", String.valueOf(position + 1));
                        attributes.put("Source", "Search Screen");
                        AnalyticsManager.sendLocalyticsEvent(context, attributes, eventName);

                    }
                });
            }

        }


        @Override
        public int getItemCount() {

            // For example, 5 items give 6 positions while the view-more tile is shown.
            if (hideViewMore) return minSROsBeans.size();
            else return minSROsBeans.size() + 1;
        }

        /**
         * Keeps the inflated binding and its root; the root takes the whole-card click listener.
         */
        class TipsAndQuizzesHolder extends RecyclerView.ViewHolder {
            public RowTipsAndQuizesInSearchBinding inSearchBinding;
            View view;

            TipsAndQuizzesHolder(RowTipsAndQuizesInSearchBinding binding) {
                super(binding.getRoot());
                view = binding.getRoot();
                inSearchBinding = binding;


            }
        }
    }
}
