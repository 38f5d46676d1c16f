/*
 * Feeds a RecyclerView with a mixed list of search and home rows kept in modelList, where each
 * model's getType() value doubles as the RecyclerView view type. Callers fill and reshape the list
 * through addItems, addItem, addGoodOptions, removeShimmer, updateDoctorList and removeItem, each
 * of which sends its own notify call. onCreateViewHolder then picks a holder class and row binding
 * for each type, and onBindViewHolder casts the model at that position to the class the type
 * implies and hands it to the holder. Click listeners and the isFromSearch flag are stored through
 * setters and read only when a holder is constructed, so they must be set before rows are shown.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchConsultAndBookDoctor;
import com.valderix.core.data.response.HomeSearch.HomeSearchDoctorCardModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchOptionsModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchSurveyModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchSwanModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchSwanStripModel;
import com.valderix.core.data.response.HomeSearch.SearchGoldMembershipBannerModel;
import com.valderix.core.data.response.HomeSearch.SearchGoldMembershipOptionsModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.ui.viewHolders.FeedSurveyHolder;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.HomeSearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.HomeSearchVideosHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.OpenDoctorListClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.OpenHealthPackagesClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchAboutHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchCategoryClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchConsultAndBookDoctorHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchHeaderHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchKeywordCategoryHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchMarginHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchPackagesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchQuestionAndAnswerHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchShimmerHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTagsHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchVideosHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.SwanStripHolder;
import com.valderix.core.ui.viewHolders.goldMembership.GoldMemberOptionsHolder;
import com.valderix.core.ui.viewHolders.myDoctors.AddDoctorHolder;
import com.valderix.core.ui.viewHolders.myDoctors.DoctorCardHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.phoenix.databinding.RowAddDoctorBinding;
import com.valderix.phoenix.databinding.RowDoctorCardBinding;
import com.valderix.phoenix.databinding.RowFeedSurveyBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowGoldMembershipBannerBinding;
import com.valderix.phoenix.databinding.RowGoldMembershipOptionsBinding;
import com.valderix.phoenix.databinding.RowSearchAboutBinding;
import com.valderix.phoenix.databinding.RowSearchConsultAndBookDoctorBinding;
import com.valderix.phoenix.databinding.RowSearchHomeVideosBinding;
import com.valderix.phoenix.databinding.RowSearchKeywordCategoryBinding;
import com.valderix.phoenix.databinding.RowSearchMarginBinding;
import com.valderix.phoenix.databinding.RowSearchPackagesBinding;
import com.valderix.phoenix.databinding.RowSearchQuestionAndAnswerBinding;
import com.valderix.phoenix.databinding.RowSearchShimmerBinding;
import com.valderix.phoenix.databinding.RowSearchTagsBinding;
import com.valderix.phoenix.databinding.RowSearchTextviewBinding;
import com.valderix.phoenix.databinding.RowSearchTrendingBinding;
import com.valderix.phoenix.databinding.RowSearchVideosBinding;
import com.valderix.phoenix.databinding.RowStoryTypeGoodOptionsBinding;
import com.valderix.phoenix.databinding.RowSwanStripBinding;

import java.util.ArrayList;
import java.util.List;

public class UniversalSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row; positions in notify calls and in getItemViewType index straight
     * into it. It starts empty rather than null, so getItemCount is 0 before anything is added.
     */
    private List<BaseHomeSearchModel> modelList = new ArrayList<>();
    /**
     * Chooses between the search and home holder variants for types 910 and 769 in both
     * onCreateViewHolder and onBindViewHolder; both must see the same value, so it is set before
     * such rows are created and left alone while they are on screen.
     */
    private boolean isFromSearch;
    /**
     * Each listener field is passed into a holder constructor in onCreateViewHolder; a setter
     * called after a holder exists does not reach that holder, and a listener never set is handed
     * over as null.
     */
    private SearchHeaderHolder.SearchViewClickListener searchViewClickListener;
    private DoctorRightCtaLayout.CtaListener ctaListener;
    private TopPackagesLayout.TopPackageClickListner mTopPackageClickListner;
    private SearchTrendingTopics.TrendingTopicClick trendingTopicClick;
    /**
     * Shared by the holders for types 910, 769, 680 and 128, so one callback serves every
     * view-more action in the list.
     */
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    /**
     * Given to the holders for types 910, 769 and 680, together with
     * bookMarkAndThankClickListener.
     */
    private SearchItemClickListener searchItemClickListener;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    private SearchCategoryClickListener searchCategoryClickListener;
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    private FeedSurveyHolder.OnFeedSurveyClickListener surveyAnswerClickListener;
    /**
     * Shared by the holders for types 789 and 109.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Used by both the type 599 and the type 947 holders, so one listener receives option clicks
     * from either row.
     */
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    private AddDoctorHolder.AddDoctorListener addDoctorListener;
    private GoldMembershipBannerHolder.GoldMembershipBannerClickListener goldMembershipBannerClickListener;
    private SearchAboutHolder.AboutReadMoreClick aboutReadMoreClick;
    /**
     * Passed to both the type 173 and the type 128 holders.
     */
    private OpenDoctorListClickListener openDoctorListClickListener;
    private OpenHealthPackagesClickListener openHealthPackagesClickListener;
    private DoctorCardHolder.DoctorCardClickListener doctorCardClickListener;

    public UniversalSearchAdapter() {
    }

    /**
     * Appends after the current last row and reports just that range; with 3 rows shown and 2
     * added, the call is notifyItemRangeInserted(3, 2). A null or empty list changes nothing and
     * sends no notification.
     */
    public void addItems(List<BaseHomeSearchModel> models) {
        if (models != null && models.size() > 0) {
            int positionStart = modelList.size();
            modelList.addAll(models);
            notifyItemRangeInserted(positionStart, models.size());
        }
    }

    /**
     * The size is read before clearing because the removed range must cover the old count; on an
     * already empty list the range reported is 0 items long.
     */
    public void clearList() {
        int listSize = modelList.size();
        modelList.clear();
        notifyItemRangeRemoved(0, listSize);
    }

    /**
     * Positions at or past the end append instead of throwing, so with 4 rows a position of 9 adds
     * at index 4 and notifies 4. A negative position or a null model is dropped without any
     * notification.
     */
    public void addItem(BaseHomeSearchModel model, int position) {
        if (model != null && position >= 0) {
            if (position >= modelList.size()) {
                modelList.add(model);
                notifyItemInserted(modelList.size() - 1);
            } else {
                modelList.add(position, model);
                notifyItemInserted(position);
            }
        }
    }

    /**
     * Appends and notifies the new last index; a null model is ignored.
     */
    public void addItem(BaseHomeSearchModel model) {
        if (model != null) {
            modelList.add(model);
            notifyItemInserted(modelList.size() - 1);
        }
    }

    /**
     * Returns the live backing list, not a copy; changes made through it send no notify call, so
     * the caller has to tell the adapter itself.
     */
    public List<BaseHomeSearchModel> getList() {
        return modelList;
    }

    /**
     * Keeps the options row at index 0. With an empty list it builds a HomeSearchOptionsModel
     * holding the given items and inserts it at 0; when row 0 already has type 599 its hctas are
     * replaced and row 0 is redrawn; when the list is non-empty but starts with another type,
     * nothing changes. A null or empty input also returns at once.
     */
    public void addGoodOptions(ArrayList<HCTA> hcta) {
        if (hcta == null || hcta.isEmpty())
            return;
        else {
            if (modelList.size() > 0) {
                int type = modelList.get(0).getType();
                // options row is only updated when it is already at the top
                if (type == 599) {
                    HomeSearchOptionsModel optionsModel = (HomeSearchOptionsModel) modelList.get(0);
                    // Clearing and then adding refills the existing list object, so the same model
                    // instance stays at position 0 and only its contents differ.
                    optionsModel.hctas.clear();
                    optionsModel.hctas.addAll(hcta);
                    notifyItemChanged(0);
                } else {
                    return;
                }
            } else {
                HomeSearchOptionsModel optionsModel = new HomeSearchOptionsModel();
                optionsModel.hctas.addAll(hcta);
                modelList.add(0, optionsModel);
                notifyItemInserted(0);
            }

        }
    }

    /**
     * Removes only the first row of type 201, the type onCreateViewHolder builds as
     * SearchShimmerHolder. The break right after remove matters: moving on in a for-each over an
     * ArrayList just modified would throw ConcurrentModificationException. The full refresh runs
     * even when no such row was found.
     */
    public void removeShimmer() {
        for (BaseHomeSearchModel model : modelList) {
            if (model.getType() == 201) {
                modelList.remove(model);
                break;
            }
        }
        this.notifyDataSetChanged();

    }

    /**
     * Replaces the first type 173 row with the given model, after setting bookingLayout and
     * consultLayout to null on the passed object itself, so the caller's instance is changed. The
     * slot is located with indexOf, which searches by equals from the start. Without a 173 row
     * nothing is replaced and the model is never touched, yet every row is still redrawn.
     */
    public void updateDoctorList(HomeSearchConsultAndBookDoctor model) {
        for (BaseHomeSearchModel baseModel : modelList) {
            if (baseModel.getType() == 173) {
                model.bookingLayout = null;
                model.consultLayout = null;
                modelList.set(modelList.indexOf(baseModel), model);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the index of the first row whose type matches, or -1 when none
     * does; for rows of types 194, 173, 173 a query for 173 gives 1.
     */
    public int getAdapterPosition(int type) {
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range positions, including the -1 that getAdapterPosition returns for a missing type,
     * are ignored instead of throwing.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < modelList.size()) {
            modelList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The model's own type code is the view type, so every value a model returns here needs a case
     * in onCreateViewHolder and a model class that fits the cast in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each case inflates its row binding with attachToParent false, since RecyclerView
        // attaches the view itself, and passes the listener fields as they stand at this moment.
        switch (viewType) {
            case 599:
                return new StoryFeedGoodOptionsHolder(RowStoryTypeGoodOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), feedOptionsListener, true);
            case 1:
                return new AddDoctorHolder(RowAddDoctorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), addDoctorListener);
            case 947:
                return new GoldMemberOptionsHolder(RowGoldMembershipOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), feedOptionsListener);
            case 833:
                return new GoldMembershipBannerHolder(RowGoldMembershipBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goldMembershipBannerClickListener);
            case 194:
                return new SearchHeaderHolder(RowSearchTextviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), searchViewClickListener);
            case 173:
                return new SearchConsultAndBookDoctorHolder(RowSearchConsultAndBookDoctorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), ctaListener, openDoctorListClickListener);
            case 582:
                return new SearchPackagesHolder(RowSearchPackagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mTopPackageClickListner);
            case 108:
                return new SearchAboutHolder(RowSearchAboutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), aboutReadMoreClick);
            case 465:
                return new SearchTrendingTopics(RowSearchTrendingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), trendingTopicClick);
            case 910:
                // The search variant inflates RowSearchVideosBinding and the home variant
                // RowSearchHomeVideosBinding; whichever is chosen here fixes the class
                // onBindViewHolder will cast to.
                if (isFromSearch) {
                    return new SearchTipsAndQuizzesHolder(RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                } else {
                    return new HomeSearchTipsAndQuizzesHolder(RowSearchHomeVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                }


            case 128:
                return new SearchTagsHolder(RowSearchTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, openDoctorListClickListener, openHealthPackagesClickListener);

            case 769:
                // Same split as type 910: one flag picks both the holder class and the layout.
                if (isFromSearch) {
                    return new SearchVideosHolder(RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                } else {
                    return new HomeSearchVideosHolder(RowSearchHomeVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                }

            case 789:
                // Only onItemClickListener comes from the adapter; the other constructor arguments
                // are fixed at null and false for every row of this type.
                return new FeedSwanAddHolder(RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), onItemClickListener, null, false, null, null);

            case 109:
                return new SwanStripHolder(RowSwanStripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onItemClickListener);

            case 23:
                return new FeedSurveyHolder(RowFeedSurveyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), surveyAnswerClickListener);

            case 680:
                return new SearchQuestionAndAnswerHolder(RowSearchQuestionAndAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
            case 409:
                return new SearchKeywordCategoryHolder(RowSearchKeywordCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), searchCategoryClickListener);
            case 335:
                return new SearchMarginHolder(RowSearchMarginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));


            // Rows of this type are the ones removeShimmer takes out; with no bind case they show
            // the layout as inflated.
            case 201:
                return new SearchShimmerHolder(RowSearchShimmerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case 2:
                return new DoctorCardHolder(RowDoctorCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), doctorCardClickListener);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's recorded view type and casts the model at position to the class
        // that type implies, so a model whose getType disagrees with its class fails the cast.
        // Types 194, 335 and 201 have no case and get nothing bound, and type 1 has an explicit
        // empty case.
        switch (holder.getItemViewType()) {
            case 599:
                // The hctas list here is the one addGoodOptions fills or replaces, so its
                // notifyItemChanged(0) leads back to this case.
                HomeSearchOptionsModel optionsModel = (HomeSearchOptionsModel) modelList.get(position);
                ((StoryFeedGoodOptionsHolder) holder).loadDataIntoUi(optionsModel.hctas);
                break;
            case 833:
                // Only the url and dLink fields of the banner model reach the holder.
                SearchGoldMembershipBannerModel bannerModel = (SearchGoldMembershipBannerModel) modelList.get(position);
                ((GoldMembershipBannerHolder) holder).loadDataIntoUi(bannerModel.url, bannerModel.dLink);
                break;
            case 947:
                SearchGoldMembershipOptionsModel goldMembershipOptionsModel = (SearchGoldMembershipOptionsModel) modelList.get(position);
                ((GoldMemberOptionsHolder) holder).loadDataIntoUi(goldMembershipOptionsModel.hctas);
                break;
            // Type 1 rows receive addDoctorListener at creation and need no per-position data.
            case 1:
                break;

            case 23:
                HomeSearchSurveyModel surveyModel = (HomeSearchSurveyModel) modelList.get(position);
                ((FeedSurveyHolder) holder).loadDataIntoUi(surveyModel);
                break;
            case 109:
                HomeSearchSwanStripModel swanStripModel = (HomeSearchSwanStripModel) modelList.get(position);
                ((SwanStripHolder) holder).loadDataIntoUi(swanStripModel.sponseredContent);
                break;
            case 789:
                HomeSearchSwanModel swanModel = (HomeSearchSwanModel) modelList.get(position);
                ((FeedSwanAddHolder) holder).loadDataIntoUi(swanModel.sponseredContent);
                break;
            // Tests the same isFromSearch value used when the holder was created; if the flag
            // changed in between, the cast below throws ClassCastException.
            case 769:
                if (isFromSearch) {
                    ((SearchVideosHolder) holder).loadDataIntoUi(modelList.get(position));
                } else {
                    ((HomeSearchVideosHolder) holder).loadDataIntoUi(modelList.get(position));
                }
                break;

            // This holder and those for types 108, 465, 680, 409, 173 and 128 take the base model,
            // so no cast of the model happens in this method.
            case 582:
                ((SearchPackagesHolder) holder).loadDataIntoUi(modelList.get(position));
                break;

            case 2:
                HomeSearchDoctorCardModel model = (HomeSearchDoctorCardModel) modelList.get(position);
                ((DoctorCardHolder) holder).loadDataIntoUi(model);
                break;
            case 108:
                ((SearchAboutHolder) holder).loadDataIntoUi(modelList.get(position));
                break;

            case 465:
                ((SearchTrendingTopics) holder).loadDataIntoUi(modelList.get(position));
                break;
            case 910:
                if (isFromSearch) {
                    ((SearchTipsAndQuizzesHolder) holder).loadDataIntoUi(modelList.get(position));
                } else {
                    ((HomeSearchTipsAndQuizzesHolder) holder).loadDataIntoUi(modelList.get(position));
                }
                break;
            case 680:
                ((SearchQuestionAndAnswerHolder) holder).loadDataIntoUi(modelList.get(position));
                break;
            case 409:
                ((SearchKeywordCategoryHolder) holder).loadDataIntoUi(modelList.get(position));
                break;

            // Rebinds whatever model updateDoctorList last placed, with its two layout fields
            // already cleared.
            case 173:
                ((SearchConsultAndBookDoctorHolder) holder).loadDataIntoUi(modelList.get(position));
                break;

            case 128:
                ((SearchTagsHolder) holder).loadDataIntoUi(modelList.get(position));
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so rows added through getList are counted here even without a
        // notify call.
        return modelList.size();
    }

    /**
     * Every setter below only stores the reference; it takes effect for holders created
     * afterwards.
     */
    public void setSearchViewClickListener(SearchHeaderHolder.SearchViewClickListener clickListener) {
        searchViewClickListener = clickListener;
    }

    public void setCtaListener(DoctorRightCtaLayout.CtaListener ctaListener) {
        this.ctaListener = ctaListener;
    }

    public void setTopPackageClickListner(TopPackagesLayout.TopPackageClickListner topPackageClickListner) {
        this.mTopPackageClickListner = topPackageClickListner;
    }

    public void setAboutReadMoreClick(SearchAboutHolder.AboutReadMoreClick click) {
        this.aboutReadMoreClick = click;
    }


    public void setTrendingTopicClick(SearchTrendingTopics.TrendingTopicClick trendingTopicClick) {
        this.trendingTopicClick = trendingTopicClick;
    }

    /**
     * One callback covers the tips, videos, tags and question rows alike.
     */
    public void setViewMoreClick(SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClicks) {
        this.viewMoreClick = viewMoreClicks;
    }

    public void setOpenDoctorListClickListener(OpenDoctorListClickListener openDoctorListClickListener) {
        this.openDoctorListClickListener = openDoctorListClickListener;
    }

    public void setOpenHealthPackagesClickListener(OpenHealthPackagesClickListener openHealthPackagesClickListener) {
        this.openHealthPackagesClickListener = openHealthPackagesClickListener;
    }

    public void setSearchItemClickListener(SearchItemClickListener searchItemClickListener) {
        this.searchItemClickListener = searchItemClickListener;
    }


    public void setBookMarkAndThankClickListener(BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
    }

    public void setSearchCategoryClickListener(SearchCategoryClickListener searchCategoryClickListener) {
        this.searchCategoryClickListener = searchCategoryClickListener;
    }

    public void setSurveyAnswerClickListener(FeedSurveyHolder.OnFeedSurveyClickListener surveyAnswerClickListener) {
        this.surveyAnswerClickListener = surveyAnswerClickListener;
    }

    /**
     * Reaches the holders for types 789 and 109 at creation.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Feeds both options row types, 599 and 947.
     */
    public void setFeedOptionsListener(StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        this.feedOptionsListener = feedOptionsListener;
    }

    public void setAddDoctorListener(AddDoctorHolder.AddDoctorListener addDoctorListener) {
        this.addDoctorListener = addDoctorListener;
    }

    public void setGoldMembershipBannerClickListener(GoldMembershipBannerHolder.GoldMembershipBannerClickListener goldMembershipBannerClickListener) {
        this.goldMembershipBannerClickListener = goldMembershipBannerClickListener;
    }

    public void setDoctorCardClickListener(DoctorCardHolder.DoctorCardClickListener doctorCardClickListener) {
        this.doctorCardClickListener = doctorCardClickListener;
    }

    /**
     * No bounds check: an index outside 0 to size minus one throws IndexOutOfBoundsException,
     * unlike removeItem, which ignores it.
     */
    public BaseHomeSearchModel getItemAtPosition(int position) {
        return modelList.get(position);
    }

    /**
     * Call before the first rows of types 910 or 769 are created, since creation and binding both
     * consult the flag and must agree.
     */
    public void setIsFromSearch(boolean isFromSearch) {
        this.isFromSearch = isFromSearch;
    }


}
