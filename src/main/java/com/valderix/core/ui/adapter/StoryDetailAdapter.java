/*
 * Shows a story's detail screen as one RecyclerView list that mixes web content, continue-reading,
 * doctor info, share, related videos, tips and QnA, spacer rows and nine kinds of product widgets.
 * Each model reports an integer type, which getItemViewType hands straight to RecyclerView.
 * onCreateViewHolder turns that type into a holder built from its row binding, and
 * onBindViewHolder casts the model and the holder by the same type before calling the holder's
 * loadDataIntoUi. The setters store listeners that are passed to holders only when the holders are
 * built, so they need to be called before rows are first laid out. Items are appended in batches,
 * removed one at a time by position, and the web content row can be switched to its full text in
 * place.
 */
package com.valderix.core.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.data.response.storyDetail.ShareStoryDetailModel;
import com.valderix.core.data.response.storyDetail.StoryRelatedQnAModel;
import com.valderix.core.data.response.storyDetail.StoryRelatedTipsAndQuizModel;
import com.valderix.core.data.response.storyDetail.StoryRelatedVideoModel;
import com.valderix.core.data.response.storyDetail.StoryTypeAProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeBProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeCProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeDProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeEProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeFProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeGProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeHProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeIProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryWebViewModel;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchMarginHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchQuestionAndAnswerHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchVideosHolder;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.goodkart.TypeAProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeBProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeCProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeDProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeEProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeFProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeGProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeHProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeIProductWidgetHolder;
import com.valderix.core.ui.viewHolders.storyDetail.ShareStoryDetailHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StoryContinueReadingHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StoryDoctorInfoHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StoryEmptySpaceHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StoryWebViewHolder;
import com.valderix.phoenix.databinding.RowSearchMarginBinding;
import com.valderix.phoenix.databinding.RowSearchQuestionAndAnswerBinding;
import com.valderix.phoenix.databinding.RowSearchVideosBinding;
import com.valderix.phoenix.databinding.RowShareStoryDetailBinding;
import com.valderix.phoenix.databinding.RowStoryDetailContinueReadingBinding;
import com.valderix.phoenix.databinding.RowStoryDetailDoctorInfoBinding;
import com.valderix.phoenix.databinding.RowStoryDetailWebviewBinding;
import com.valderix.phoenix.databinding.RowStoryEmptyViewBinding;
import com.valderix.phoenix.databinding.RowTypeAProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeBProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeCProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeDProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeEProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeFProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeGProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeHProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeIProductWidgetBinding;

import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type so one adapter can return holders of unrelated classes,
 * and each bind casts the holder back according to the view type at that position.
 */
public class StoryDetailAdapter extends RecyclerView.Adapter {

    // View types as returned by BaseStoryDetailModel.getType()
    private static final int SHARE_STORY_DETAIL = 57;
    private static final int STORY_RELATED_VIDEO = 91;
    private static final int STORY_DOCTOR_INFO = 245;
    private static final int TYPE_I_PRODUCT_WIDGET = 262;
    private static final int STORY_RELATED_TIPS = 308;
    private static final int STORY_RELATED_QNA = 318;
    private static final int MARGIN_VIEW = 338;
    private static final int TYPE_H_PRODUCT_WIDGET = 373;
    private static final int TYPE_G_PRODUCT_WIDGET = 393;
    private static final int TYPE_E_PRODUCT_WIDGET = 545;
    private static final int STORY_EMPTY_VIEW = 760;
    /**
     * The values are not contiguous, and only their distinctness matters, since each one is used
     * unchanged as a RecyclerView view type and compared in both switch statements.
     */
    private static final int TYPE_A_PRODUCT_WIDGET = 790;
    private static final int TYPE_B_PRODUCT_WIDGET = 791;
    private static final int TYPE_C_PRODUCT_WIDGET = 792;
    private static final int TYPE_D_PRODUCT_WIDGET = 793;
    private static final int TYPE_F_PRODUCT_WIDGET = 829;
    private static final int CONTINUE_READING = 934;
    private static final int WEB_VIEW = 938;

    /**
     * Backing list in display order, so a RecyclerView position is an index into it; models are
     * only appended at the end or removed by index.
     */
    private ArrayList<BaseStoryDetailModel> models = new ArrayList<>();
    /**
     * Passed to the related video, tips and QnA holders on every bind; nothing in this class
     * changes it from false.
     */
    private boolean hideViewMore = false;

    /**
     * Each listener field is read only inside onCreateViewHolder and given to the new holder, so a
     * listener set after a holder exists does not reach that holder, and a listener never set is
     * passed as null.
     */
    private StoryContinueReadingHolder.ContinueReadingListener continueReadingListener;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    /**
     * Shared by the video, tips and QnA holders, which also receive the search item and bookmark
     * listeners.
     */
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    private SearchItemClickListener searchItemClickListener;
    private ShareStoryDetailHolder.StoryShareListener storyShareListener;
    /**
     * Given to every one of the nine product widget holder types.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    /**
     * Appends to the end of the current list and never replaces it; a null or empty batch is
     * ignored and triggers no refresh.
     */
    public void addItems(ArrayList<BaseStoryDetailModel> data) {
        if (data != null && !data.isEmpty()) {
            models.addAll(data);
            // A full data-set refresh rather than a range insert, so RecyclerView rebinds all
            // visible rows instead of animating only the new ones.
            notifyDataSetChanged();
        }
    }

    /**
     * Removes a single row and lets RecyclerView animate the removal and shift every later row up
     * by one position.
     */
    public void removeItemAtPosition(int position) {
        // Positions at or past the end are ignored; with 3 items, a call with position 3 does
        // nothing.
        if (position < models.size()) {
            models.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Finds the first web content model, stores the full text on it, and switches it to
     * full-content mode, so the next bind of that row shows the full text.
     */
    public void updateWebViewContent(String fullContent) {
        int pos = -1;
        // A null or empty string leaves every model untouched, and pos stays -1, so no row is
        // refreshed.
        if (!TextUtils.isEmpty(fullContent)) {
            for (int i = 0; i < models.size(); i++) {
                BaseStoryDetailModel model = models.get(i);
                // The cast below depends on each model of this type being a StoryWebViewModel.
                if (model.getType() == WEB_VIEW) {
                    ((StoryWebViewModel) model).fullContent = fullContent;
                    ((StoryWebViewModel) model).showFullContent = true;
                    pos = i;
                    // Only the first matching row is updated; for example, with models of type
                    // 338, 938, 57 the loop stops at index 1.
                    break;
                }

            }
        }
        // Refreshes only the changed row, which rebinds StoryWebViewHolder with the updated model;
        // if no web content model exists, nothing is notified.
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class chosen here for each type must match the cast that onBindViewHolder
        // applies for the same type.
        switch (viewType) {
            case CONTINUE_READING:
                return new StoryContinueReadingHolder(RowStoryDetailContinueReadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), continueReadingListener);

            case WEB_VIEW:
                return new StoryWebViewHolder(RowStoryDetailWebviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case STORY_RELATED_VIDEO:
                return new SearchVideosHolder(RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);

            // The tips holder is built on the same row binding as the videos holder.
            case STORY_RELATED_TIPS:
                return new SearchTipsAndQuizzesHolder(RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);

            case STORY_RELATED_QNA:
                return new SearchQuestionAndAnswerHolder(RowSearchQuestionAndAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);

            case STORY_DOCTOR_INFO:
                // The doctor info holder gets the context but no listener.
                return new StoryDoctorInfoHolder(RowStoryDetailDoctorInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());

            // Margin and empty-space holders take only their binding, and onBindViewHolder has no
            // case for them, so they display their layout unchanged.
            case MARGIN_VIEW:
                return new SearchMarginHolder(RowSearchMarginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case STORY_EMPTY_VIEW:
                return new StoryEmptySpaceHolder(RowStoryEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case SHARE_STORY_DETAIL:
                return new ShareStoryDetailHolder(RowShareStoryDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), storyShareListener);

            // Each product widget holder gets the context and the single shared goodkart selection
            // listener.
            case TYPE_H_PRODUCT_WIDGET:
                return new TypeHProductWidgetHolder(RowTypeHProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_I_PRODUCT_WIDGET:
                return new TypeIProductWidgetHolder(RowTypeIProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_A_PRODUCT_WIDGET:
                return new TypeAProductWidgetHolder(RowTypeAProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_F_PRODUCT_WIDGET:
                return new TypeFProductWidgetHolder(RowTypeFProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_C_PRODUCT_WIDGET:
                return new TypeCProductWidgetHolder(RowTypeCProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_E_PRODUCT_WIDGET:
                return new TypeEProductWidgetHolder(RowTypeEProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_B_PRODUCT_WIDGET:
                return new TypeBProductWidgetHolder(RowTypeBProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_D_PRODUCT_WIDGET:
                return new TypeDProductWidgetHolder(RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

            case TYPE_G_PRODUCT_WIDGET:
                return new TypeGProductWidgetHolder(RowTypeGProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);

        }
        // Reached only for a type with no case above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the model in the same way as getItemViewType, so the holder that
        // arrives here was built by the matching case in onCreateViewHolder.
        int type = models.get(position).getType();
        BaseStoryDetailModel model = models.get(position);
        // Spacer types 338 and 760 have no case and fall through without binding.
        switch (type) {
            case CONTINUE_READING:
                ((StoryContinueReadingHolder) holder).loadDataIntoUi(models.get(position));
                break;
            case WEB_VIEW:
                ((StoryWebViewHolder) holder).loadDataIntoUi(models.get(position));
                break;
            // The related video, tips and QnA rows pass the holder the model's nested bean rather
            // than the model itself, along with hideViewMore.
            case STORY_RELATED_VIDEO:
                StoryRelatedVideoModel videoModel = ((StoryRelatedVideoModel) model);
                ((SearchVideosHolder) holder).loadDataIntoUi(videoModel.healthStoryDetailedSROsBean, hideViewMore);
                break;
            case STORY_RELATED_TIPS:
                StoryRelatedTipsAndQuizModel tipsAndQuizModel = ((StoryRelatedTipsAndQuizModel) model);
                ((SearchTipsAndQuizzesHolder) holder).loadDataIntoUi(tipsAndQuizModel.healthStoryDetailedSROsBean, hideViewMore);
                break;
            case STORY_RELATED_QNA:
                StoryRelatedQnAModel qnAModel = ((StoryRelatedQnAModel) model);
                ((SearchQuestionAndAnswerHolder) holder).loadDataIntoUi(qnAModel.healthStoryDetailedSROsBean, hideViewMore);
                break;
            case STORY_DOCTOR_INFO:
                ((StoryDoctorInfoHolder) holder).loadDataIntoUi(models.get(position));
                break;
            case SHARE_STORY_DETAIL:
                ShareStoryDetailModel shareModel = ((ShareStoryDetailModel) model);
                ((ShareStoryDetailHolder) holder).loadDataIntoUi(shareModel);
                break;

            // Types A, B, C, E and F pass the bean, the color and hUrl.
            case TYPE_A_PRODUCT_WIDGET:
                StoryTypeAProductWidgetModel aProductWidgetModel = ((StoryTypeAProductWidgetModel) model);
                ((TypeAProductWidgetHolder) holder).loadDataIntoUi(aProductWidgetModel.productWidgetsBean, aProductWidgetModel.color, aProductWidgetModel.hUrl);
                break;

            case TYPE_B_PRODUCT_WIDGET:
                StoryTypeBProductWidgetModel bProductWidgetModel = ((StoryTypeBProductWidgetModel) model);
                ((TypeBProductWidgetHolder) holder).loadDataIntoUi(bProductWidgetModel.productWidgetsBean, bProductWidgetModel.color, bProductWidgetModel.hUrl);
                break;

            case TYPE_C_PRODUCT_WIDGET:
                StoryTypeCProductWidgetModel cProductWidgetModel = ((StoryTypeCProductWidgetModel) model);
                ((TypeCProductWidgetHolder) holder).loadDataIntoUi(cProductWidgetModel.productWidgetsBean, cProductWidgetModel.color, cProductWidgetModel.hUrl);
                break;

            case TYPE_D_PRODUCT_WIDGET:
                StoryTypeDProductWidgetModel dProductWidgetModel = ((StoryTypeDProductWidgetModel) model);
                ((TypeDProductWidgetHolder) holder).loadDataIntoUi(dProductWidgetModel.productWidgetsBean, dProductWidgetModel.color);
                break;

            case TYPE_E_PRODUCT_WIDGET:
                StoryTypeEProductWidgetModel eProductWidgetModel = ((StoryTypeEProductWidgetModel) model);
                ((TypeEProductWidgetHolder) holder).loadDataIntoUi(eProductWidgetModel.productWidgetsBean, eProductWidgetModel.color, eProductWidgetModel.hUrl);
                break;

            case TYPE_F_PRODUCT_WIDGET:
                StoryTypeFProductWidgetModel fProductWidgetModel = ((StoryTypeFProductWidgetModel) model);
                ((TypeFProductWidgetHolder) holder).loadDataIntoUi(fProductWidgetModel.productWidgetsBean, fProductWidgetModel.color, fProductWidgetModel.hUrl);
                break;

            case TYPE_G_PRODUCT_WIDGET:
                StoryTypeGProductWidgetModel gProductWidgetModel = ((StoryTypeGProductWidgetModel) model);
                ((TypeGProductWidgetHolder) holder).loadDataIntoUi(gProductWidgetModel.productWidgetsBean, gProductWidgetModel.color);
                break;

            case TYPE_H_PRODUCT_WIDGET:
                StoryTypeHProductWidgetModel hProductWidgetModel = ((StoryTypeHProductWidgetModel) model);
                ((TypeHProductWidgetHolder) holder).loadDataIntoUi(hProductWidgetModel.productWidgetsBean, hProductWidgetModel.color);
                break;

            case TYPE_I_PRODUCT_WIDGET:
                StoryTypeIProductWidgetModel iProductWidgetModel = ((StoryTypeIProductWidgetModel) model);
                ((TypeIProductWidgetHolder) holder).loadDataIntoUi(iProductWidgetModel.productWidgetsBean, iProductWidgetModel.color);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts every model, including spacer rows, because each model is exactly one row.
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type becomes the view type, so RecyclerView recycles holders only
        // between models of equal type.
        return models.get(position).getType();
    }

    /**
     * Affects only holders created after this call; the other setters follow the same rule.
     */
    public void setContinueReadingListener(StoryContinueReadingHolder.ContinueReadingListener continueReadingListener) {
        this.continueReadingListener = continueReadingListener;
    }

    public void setBookMarkAndThankClickListener(BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
    }

    /**
     * The view-more handler is shared by the video, tips and QnA holders even though its type is
     * nested in the tips holder.
     */
    public void setViewMoreClick(SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick) {
        this.viewMoreClick = viewMoreClick;
    }

    public void setSearchItemClickListener(SearchItemClickListener searchItemClickListener) {
        this.searchItemClickListener = searchItemClickListener;
    }

    /**
     * Used by all product widget holders created after this call.
     */
    public void setGoodkartItemSelectionListener(GoodkartItemSelectionListener goodkartItemSelectionListener) {
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    /**
     * Reaches only share rows whose holder is created after this call.
     */
    public void setStoryShareListener(ShareStoryDetailHolder.StoryShareListener storyShareListener) {
        this.storyShareListener = storyShareListener;
    }
}
