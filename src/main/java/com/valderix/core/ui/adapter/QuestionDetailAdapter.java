/*
 * Shows a question's detail screen as one RecyclerView list of mixed rows: the main question,
 * answers, a short answer, headers, related stories, tags, search-style result strips, sponsored
 * rows and reply rows. Callers fill the list with addItem and empty it with removeAllItems. Each
 * model's getType value picks both the holder built in onCreateViewHolder and the model class that
 * onBindViewHolder casts to, so the two switches must stay in step. Listeners and the media player
 * are stored by setters and handed to holders only when those holders are created, while the
 * hideViewMore flag is read on every bind.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.core.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.core.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailRejectedModel;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedQnAModel;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedStories;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedTags;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedVideoModel;
import com.valderix.core.object.questionDetail.QuestionDetailShortAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.object.questionDetail.QuestiondetailRelatedTipsAndQuizModel;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchMarginHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchQuestionAndAnswerHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchVideosHolder;
import com.valderix.core.ui.viewHolders.ValderixReplyViewHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.QuestionDetailAnswerViewHolder;
import com.valderix.core.ui.viewHolders.QuestionDetailMainViewHolder;
import com.valderix.core.ui.viewHolders.RelatedStoriesViewHolder;
import com.valderix.core.ui.viewHolders.SearchHeaderViewHolder;
import com.valderix.core.ui.viewHolders.ShortAnswerViewHolder;
import com.valderix.core.ui.viewHolders.SwanStripHolder;
import com.valderix.core.ui.viewHolders.doctor.FeedbackTagsViewHolder;
import com.valderix.phoenix.databinding.AnswerValderixReplyViewBinding;
import com.valderix.phoenix.databinding.LayoutFeedbackTagsBinding;
import com.valderix.phoenix.databinding.LayoutShortAnswerViewBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowQuestionDetailAnswerBinding;
import com.valderix.phoenix.databinding.RowQuestionDetailMainBinding;
import com.valderix.phoenix.databinding.RowRelatedStoryBinding;
import com.valderix.phoenix.databinding.RowSearchMarginBinding;
import com.valderix.phoenix.databinding.RowSearchQuestionAndAnswerBinding;
import com.valderix.phoenix.databinding.RowSearchVideosBinding;
import com.valderix.phoenix.databinding.RowSwanStripBinding;
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw Adapter type, so holders are handled as plain RecyclerView.ViewHolder and each bind
 * casts to the concrete holder class.
 */
public class QuestionDetailAdapter extends RecyclerView.Adapter {
    /**
     * Sole backing store: every position the adapter receives indexes this list, and getItemCount
     * is its size.
     */
    private List<BaseQuestionDetailModel> baseQuestionDetailModelList = new ArrayList<>();
    /**
     * Shared by the related-stories (10004), sponsored (10006), short-answer (10012) and strip
     * (10011) holders, and read only when one of them is created.
     */
    private OnItemClickListener myClickListener;
    private FeedbackTagsViewHolder.FeedbackTagsListener feedbackTagsListener;
    private QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener questionDetailAnswerListener;
    private SearchItemClickListener searchItemClickListener;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    /**
     * Player and track selector handed to each sponsored-row holder at creation; both stay null
     * until setMediaPlayer is called.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Read at bind time by the 480, 916 and 257 rows; false unless hideViewMoreOnRelatedStories
     * sets it.
     */
    private boolean hideViewMore = false;


    /**
     * Appends at the end, and the new index is the size after the add: with 4 items before the
     * call, the model lands at index 4 and notifyItemInserted(4) is sent.
     */
    public void addItem(BaseQuestionDetailModel baseQuestionDetailModel) {
        baseQuestionDetailModelList.add(baseQuestionDetailModel);
        // Let the view know that a new item as been inserted
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItem(BaseQuestionDetailModel baseQuestionDetailModel, int position) {
        // The two tests amount to position < getItemCount(). With 3 items, position 1 inserts at
        // index 1 and shifts the later rows down, while position 3 or 9 falls through to an
        // append. Position must not be negative, since a negative value passes the test and
        // ArrayList.add then throws IndexOutOfBoundsException.
        if (position <= getItemCount() && position != getItemCount()) {
            baseQuestionDetailModelList.add(position, baseQuestionDetailModel);
            // Refreshes every row rather than signalling a single insertion at the given position.
            notifyDataSetChanged();
        } else {
            addItem(baseQuestionDetailModel);
        }
    }

    public void removeAllItems() {
        // Size is read before clear because getItemCount reads the list and would return 0
        // afterwards, which would report an empty removed range.
        int size = getItemCount();
        baseQuestionDetailModelList.clear();
        notifyItemRangeRemoved(0, size);

    }

    @Override
    public int getItemViewType(int position) {
        // The model decides its own row type; a position outside the list throws
        // IndexOutOfBoundsException.
        return baseQuestionDetailModelList.get(position).getType();
    }

    // View types are the values returned by the models' getType()
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType not listed below, so every value a model's getType can
        // return needs a case here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 10001:
                RowQuestionDetailMainBinding binding = RowQuestionDetailMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new QuestionDetailMainViewHolder(binding, parent.getContext());
                break;

            case 10003:
                RowQuestionDetailAnswerBinding questionDetailAnswerBinding = RowQuestionDetailAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The answer holder receives whatever questionDetailAnswerListener is set at this
                // moment; later setter calls do not reach holders already built.
                viewHolder = new QuestionDetailAnswerViewHolder(questionDetailAnswerBinding, parent.getContext(), questionDetailAnswerListener);
                break;

            case 10004:
                viewHolder = new RelatedStoriesViewHolder(parent.getContext(), RowRelatedStoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener);
                break;

            // The bind switch matches on the same 1005, so a change to this value must be made in
            // both places.
            case 1005:
                LayoutFeedbackTagsBinding dataBinding = LayoutFeedbackTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new FeedbackTagsViewHolder(dataBinding, parent.getContext(), feedbackTagsListener);
                break;

            case 480:
                RowSearchQuestionAndAnswerBinding searchQuestionAndAnswerBinding = RowSearchQuestionAndAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SearchQuestionAndAnswerHolder(searchQuestionAndAnswerBinding, parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                break;

            // Inflates the same RowSearchVideosBinding as type 257, but wraps it in the
            // tips-and-quizzes holder instead of the videos holder.
            case 916:
                RowSearchVideosBinding searchVideosBinding = RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SearchTipsAndQuizzesHolder(searchVideosBinding, parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                break;

            case 10006:
                RowFeedSwanAddBinding feedSwanAddBinding = RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Passes the stored player and track selector, so setMediaPlayer must be called
                // before rows of this type are created for the holder to get them.
                viewHolder = new FeedSwanAddHolder(feedSwanAddBinding, parent.getContext(), myClickListener, null, true, playerView, trackSelector);
                break;

            case 10012:
                LayoutShortAnswerViewBinding viewBinding = LayoutShortAnswerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ShortAnswerViewHolder(parent.getContext(), viewBinding, myClickListener);
                break;

            case 10002:
                RowUniversalSearchHeaderBinding headerBinding = RowUniversalSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SearchHeaderViewHolder(headerBinding);
                break;

            case 179:
                RowSearchMarginBinding marginBinding = RowSearchMarginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SearchMarginHolder(marginBinding);
                break;

            case 257:
                RowSearchVideosBinding videosBinding = RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SearchVideosHolder(videosBinding, parent.getContext(), viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
                break;

            case 10013:
                AnswerValderixReplyViewBinding answerValderixReplyViewBinding = AnswerValderixReplyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ValderixReplyViewHolder(answerValderixReplyViewBinding, parent.getContext());
                break;

            case 10011:
                RowSwanStripBinding swanStripBinding = RowSwanStripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SwanStripHolder(swanStripBinding, myClickListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the model. Each case casts the model and the holder to the
        // classes paired with that type in onCreateViewHolder, so a model whose getType does not
        // match its class throws ClassCastException.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 10001:
                QuestionDetailMainModel questionDetailMainModel = (QuestionDetailMainModel) baseQuestionDetailModelList.get(position);
                ((QuestionDetailMainViewHolder) holder).loadDataIntoUi(questionDetailMainModel.questionText, questionDetailMainModel.additionalText);
                break;

            case 1005:
                QuestionDetailRelatedTags relatedTags = (QuestionDetailRelatedTags) baseQuestionDetailModelList.get(position);
                ((FeedbackTagsViewHolder) holder).loadRelatedTags(relatedTags.hCorpusList);
                break;

            case 480:
                // hideViewMore is read on each bind, so after hideViewMoreOnRelatedStories, rows
                // already on screen keep their old state until they are rebound.
                QuestionDetailRelatedQnAModel qnAModel = (QuestionDetailRelatedQnAModel) baseQuestionDetailModelList.get(position);
                ((SearchQuestionAndAnswerHolder) holder).loadDataIntoUi(qnAModel.healthStoryDetailedSROsBean, hideViewMore);
                break;
            case 916:
                QuestiondetailRelatedTipsAndQuizModel relatedTipsAndQuizModel = (QuestiondetailRelatedTipsAndQuizModel) baseQuestionDetailModelList.get(position);
                ((SearchTipsAndQuizzesHolder) holder).loadDataIntoUi(relatedTipsAndQuizModel.healthStoryDetailedSROsBean, hideViewMore);
                break;

            case 257:
                QuestionDetailRelatedVideoModel qnAVideosModel = (QuestionDetailRelatedVideoModel) baseQuestionDetailModelList.get(position);
                ((SearchVideosHolder) holder).loadDataIntoUi(qnAVideosModel.healthStoryDetailedSROsBean, hideViewMore);
                break;

            case 10003:
                QuestionDetailAnswerModel questionDetailAnswerModel = (QuestionDetailAnswerModel) baseQuestionDetailModelList.get(position);
                ((QuestionDetailAnswerViewHolder) holder).loadDataIntoUi(questionDetailAnswerModel);
                break;

            case 10012:
                QuestionDetailShortAnswerModel shortAnswerModel = (QuestionDetailShortAnswerModel) baseQuestionDetailModelList.get(position);
                ((ShortAnswerViewHolder) holder).loadDataIntoUi(shortAnswerModel);
                break;

            case 10006:
                QuestionDetailSuggestedModel questionDetailSuggestedModel = (QuestionDetailSuggestedModel) baseQuestionDetailModelList.get(position);
                ((FeedSwanAddHolder) holder).loadDataIntoUi(questionDetailSuggestedModel.sponsoredContent);
                break;

            case 10002:
                QuestionDetailHeader questionDetailHeader = (QuestionDetailHeader) baseQuestionDetailModelList.get(position);
                ((SearchHeaderViewHolder) holder).bindHolderWithData(questionDetailHeader);
                break;

            // Only the model's healthFeed reaches the related-stories holder.
            case 10004:
                QuestionDetailRelatedStories relatedStories = (QuestionDetailRelatedStories) baseQuestionDetailModelList.get(position);
                ((RelatedStoriesViewHolder) holder).loadDataIntoUi(relatedStories.healthFeed);
                break;
            // The strip holder receives the base model as is, with no cast to a subclass.
            case 10011:
                ((SwanStripHolder) holder).loadDataIntoUi(baseQuestionDetailModelList.get(position));
                break;
            // Only the rejected model's valderixReply is handed on, through loadEmptyResponse.
            case 10013:
                QuestionDetailRejectedModel rejectedModel = (QuestionDetailRejectedModel) baseQuestionDetailModelList.get(position);
                ((ValderixReplyViewHolder) holder).loadEmptyResponse(rejectedModel.valderixReply);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return baseQuestionDetailModelList.size();
    }

    /**
     * Returns the model at a position and throws IndexOutOfBoundsException outside 0 to
     * getItemCount() - 1.
     */
    public BaseQuestionDetailModel getItemAtPosition(int position) {
        return baseQuestionDetailModelList.get(position);
    }


    /**
     * Like the other listener setters, affects only holders created after the call.
     */
    public void setMyClickListener(OnItemClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void setFeedbackTagsListener(FeedbackTagsViewHolder.FeedbackTagsListener feedbackTagsListener) {
        this.feedbackTagsListener = feedbackTagsListener;
    }

    public void setQuestionDetailAnswerListener(QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener questionDetailAnswerListener) {
        this.questionDetailAnswerListener = questionDetailAnswerListener;
    }

    public void setBookMarkAndThankClickListener(BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
    }

    public void setViewMoreClick(SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick) {
        this.viewMoreClick = viewMoreClick;
    }

    public void setSearchItemClickListener(SearchItemClickListener searchItemClickListener) {
        this.searchItemClickListener = searchItemClickListener;
    }

    /**
     * The flag goes to the 480, 916 and 257 rows, not to the 10004 related-stories rows, and no
     * notify is sent here.
     */
    public void hideViewMoreOnRelatedStories(boolean hideViewMore) {
        this.hideViewMore = hideViewMore;
    }

    /**
     * Stored for sponsored (10006) holders created later; holders that already exist are
     * untouched.
     */
    public void setMediaPlayer(SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        this.playerView = playerView;
    }
}
