/*
 * Shows a tip's detail screen as a vertical list of mixed rows, one row per model in the order the
 * models were added. Each model's getType() is both its RecyclerView view type and the key that
 * onCreateViewHolder and onBindViewHolder switch on: the first builds the matching holder from its
 * view binding, the second casts the model to its concrete class and hands its fields to that
 * holder. Listeners and the media player are passed into holders only when a holder is created, so
 * their setters must be called before rows are added. Whether rows show "view more" is read each
 * time a row is bound.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.core.object.tipDetail.BaseTipDetailModel;
import com.valderix.core.object.tipDetail.TipDetailBanner;
import com.valderix.core.object.tipDetail.TipDetailDoctorDetail;
import com.valderix.core.object.tipDetail.TipDetailHeader;
import com.valderix.core.object.tipDetail.TipDetailImageAndTextModel;
import com.valderix.core.object.tipDetail.TipDetailMainModel;
import com.valderix.core.object.tipDetail.TipDetailQuiz;
import com.valderix.core.object.tipDetail.TipDetailRelatedQnAModel;
import com.valderix.core.object.tipDetail.TipDetailRelatedStories;
import com.valderix.core.object.tipDetail.TipDetailRelatedTags;
import com.valderix.core.object.tipDetail.TipDetailRelatedTipsAndQuizModel;
import com.valderix.core.object.tipDetail.TipDetailRelatedVideoModel;
import com.valderix.core.object.tipDetail.TipDetailShareModel;
import com.valderix.core.object.tipDetail.TipDetailWebContent;
import com.valderix.core.ui.viewHolders.AppointmentDoctorHolder;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchMarginHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchQuestionAndAnswerHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchVideosHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.QuizViewHolder;
import com.valderix.core.ui.viewHolders.RelatedStoriesViewHolder;
import com.valderix.core.ui.viewHolders.SearchHeaderViewHolder;
import com.valderix.core.ui.viewHolders.SwanStripHolder;
import com.valderix.core.ui.viewHolders.TipDetailImageAndTextViewHolder;
import com.valderix.core.ui.viewHolders.TipDetailMainViewHolder;
import com.valderix.core.ui.viewHolders.TipDetailShareHolder;
import com.valderix.core.ui.viewHolders.TipDetailWebViewHolder;
import com.valderix.core.ui.viewHolders.doctor.FeedbackTagsViewHolder;
import com.valderix.phoenix.databinding.LayoutFeedbackTagsBinding;
import com.valderix.phoenix.databinding.LayoutTipDetailWidgetBinding;
import com.valderix.phoenix.databinding.RowDoctorSearchBinding;
import com.valderix.phoenix.databinding.RowFeedQuizViewBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowRelatedStoryBinding;
import com.valderix.phoenix.databinding.RowSearchMarginBinding;
import com.valderix.phoenix.databinding.RowSearchQuestionAndAnswerBinding;
import com.valderix.phoenix.databinding.RowSearchVideosBinding;
import com.valderix.phoenix.databinding.RowSwanStripBinding;
import com.valderix.phoenix.databinding.RowTipDetailImageAndTextBinding;
import com.valderix.phoenix.databinding.RowTipDetailMainBinding;
import com.valderix.phoenix.databinding.RowTipDetailWebViewBinding;
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class TipDetailAdapter extends RecyclerView.Adapter {

	/**
	 * Backing list in display order; position n in the RecyclerView is element n here.
	 */
	private List<BaseTipDetailModel> baseTipDetailModelList;
	/**
	 * Like the other listener fields, this is given to a holder in its constructor, so replacing
	 * it later reaches only holders created afterwards.
	 */
	private OnItemClickListener myClickListener;
	private TipDetailShareHolder.ShareWidgetListener shareWidgetListener;
	private FeedbackTagsViewHolder.FeedbackTagsListener feedbackTagsListener;
	private TipDetailMainViewHolder.TipDetailMainListener tipDetailMainListener;
	private BookMarkAndThankClickListener bookMarkAndThankClickListener;
	/**
	 * Passed to the Q&A, tips-and-quiz and video rows on every bind; false until
	 * hideViewMoreOnRelatedStories changes it.
	 */
	private boolean hideViewMore;
	private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
	private SearchItemClickListener searchItemClickListener;
	/**
	 * Player and track selector are only handed to banner rows (type 10005) when they are created,
	 * and stay null until setMediaPlayer runs.
	 */
	private SimpleExoPlayer playerView;
	private DefaultTrackSelector trackSelector;

	public TipDetailAdapter() {
		baseTipDetailModelList = new ArrayList<>();
		hideViewMore = false;
	}

	/**
	 * Appends at the end, so the inserted position is the new size minus one, e.g. 3 items before
	 * gives position 3.
	 */
	public void addItem(BaseTipDetailModel baseTipDetailModel) {
		baseTipDetailModelList.add(baseTipDetailModel);
		notifyItemInserted(getItemCount() - 1);
	}

	/**
	 * Must run before the first banner row is created; holders built earlier keep the values they
	 * got, possibly null.
	 */
	public void setMediaPlayer(SimpleExoPlayer playerView , DefaultTrackSelector trackSelector){
		this.playerView = playerView;
		this.trackSelector = trackSelector;
	}

	/**
	 * Any index at or past the end appends, e.g. 3 items and index 5 puts the model at position 3;
	 * a smaller index inserts and refreshes the whole list. A negative index makes List.add throw
	 * IndexOutOfBoundsException.
	 */
	public void addItem(BaseTipDetailModel baseTipDetailModel, int index) {
		if (index > getItemCount() || index == getItemCount())
			addItem(baseTipDetailModel);
		else {
			baseTipDetailModelList.add(index, baseTipDetailModel);
			notifyDataSetChanged();
		}
	}

	public void removeAllItems() {
		// Size is read before clearing, because afterwards getItemCount() is 0 and the removal
		// range would be empty.
		int size = getItemCount();
		baseTipDetailModelList.clear();
		notifyItemRangeRemoved(0, size);
	}

	@Override
	public int getItemViewType(int position)
	{
		// The model's type must agree with its class as cast in onBindViewHolder; a type whose
		// class differs from that cast throws ClassCastException on bind.
		return baseTipDetailModelList.get(position).getType();
	}

	// View type ids are the values returned by BaseTipDetailModel.getType()
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 10001:
				// Only this row receives tipDetailMainListener.
				holder = new TipDetailMainViewHolder(parent.getContext(),RowTipDetailMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),tipDetailMainListener);
				break;
			case 10002:
				holder = new TipDetailWebViewHolder(RowTipDetailWebViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
				break;
			case 10003:
				// Built with a null second argument, so these doctor rows get no listener from
				// this adapter.
				holder = new AppointmentDoctorHolder(RowDoctorSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), null);
				break;
			case 10007:
				holder = new RelatedStoriesViewHolder(parent.getContext(),RowRelatedStoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener);
				break;
			case 10011:
				holder = new SwanStripHolder(RowSwanStripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),myClickListener);
				break;
			case 10009:
				holder = new TipDetailShareHolder(LayoutTipDetailWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(),shareWidgetListener);
				break;
			case 10005:
				// Receives the screen label "Tip Detail", Boolean.FALSE and the shared player and
				// track selector as set by setMediaPlayer at that moment.
				holder = new FeedSwanAddHolder(RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(),myClickListener, "Tip Detail", Boolean.FALSE,playerView,trackSelector);
				break;
			case 10010:
				holder = new FeedbackTagsViewHolder(LayoutFeedbackTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(),feedbackTagsListener);
				break;
			case 755:
				holder = new TipDetailImageAndTextViewHolder(RowTipDetailImageAndTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext());
				break;
			case 10004:
				// Shares myClickListener with the story and strip rows; the last argument is null.
				holder = new QuizViewHolder(parent.getContext(), RowFeedQuizViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener, null);
				break;
			case 10006:
				holder = new SearchHeaderViewHolder(RowUniversalSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
				break;
			case 785:
				holder = new SearchMarginHolder(RowSearchMarginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
				break;
			case 23:
				// Types 23, 458 and 730 all get the same three listeners, viewMoreClick,
				// searchItemClickListener and bookMarkAndThankClickListener.
				holder = new SearchQuestionAndAnswerHolder(RowSearchQuestionAndAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(),viewMoreClick, searchItemClickListener,bookMarkAndThankClickListener);
				break;
			case 458:
				// Tips-and-quiz rows inflate the same row layout as the video rows below.
				holder = new SearchTipsAndQuizzesHolder(RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(),viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
				break;
			case 730:
				holder = new SearchVideosHolder(RowSearchVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(),viewMoreClick, searchItemClickListener, bookMarkAndThankClickListener);
				break;

		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BaseTipDetailModel baseTipDetailModel = baseTipDetailModelList.get(position);
		// The type is read again from the model, so it always matches the one used to create this
		// holder; a type with no case here binds nothing.
		switch (getItemViewType(position)) {

			case 10001:
				((TipDetailMainViewHolder) holder).loadDataIntoUi((TipDetailMainModel) baseTipDetailModel);
				break;
			case 10002:
				((TipDetailWebViewHolder) holder).loadDataIntoUi(((TipDetailWebContent)baseTipDetailModel).richContent);
				break;
			case 10003:
				((AppointmentDoctorHolder)holder).loadDataIntoUI(((TipDetailDoctorDetail)baseTipDetailModel).userDto,((TipDetailDoctorDetail)baseTipDetailModel).ctaList,((TipDetailDoctorDetail)baseTipDetailModel).code);
				break;
			case 10007:
				((RelatedStoriesViewHolder)holder).loadDataIntoUi(((TipDetailRelatedStories)baseTipDetailModel).feedMinSRO);
				break;
			case 10011:
				((SwanStripHolder)holder).loadDataIntoUi(baseTipDetailModel);
				break;
			case 10009:
				((TipDetailShareHolder)holder).loadDataIntoUi(((TipDetailShareModel)baseTipDetailModel));
				break;
			case 10005:
				((FeedSwanAddHolder)holder).loadDataIntoUi(((TipDetailBanner)baseTipDetailModel).healthFeed);
				break;
			case 10010:
				((FeedbackTagsViewHolder)holder).loadRelatedTags(((TipDetailRelatedTags)baseTipDetailModel).hCorpusList);
				break;
			case 755:
				((TipDetailImageAndTextViewHolder)holder).loadDataIntoUi(((TipDetailImageAndTextModel)baseTipDetailModel));
				break;
			case 10004:
				((QuizViewHolder)holder).loadDataIntoUI(((TipDetailQuiz)baseTipDetailModel).healthFeed);
				break;
			case 10006:
				((SearchHeaderViewHolder)holder).bindHolderWithData((TipDetailHeader) baseTipDetailModel);
				break;
			case 23:
				((SearchQuestionAndAnswerHolder)holder).loadDataIntoUi(((TipDetailRelatedQnAModel)baseTipDetailModel).healthStoryDetailedSROsBean,hideViewMore);
				break;
			case 458:
				((SearchTipsAndQuizzesHolder)holder).loadDataIntoUi(((TipDetailRelatedTipsAndQuizModel)baseTipDetailModel).healthStoryDetailedSROsBean,hideViewMore);
				break;
			case 730:
				((SearchVideosHolder)holder).loadDataIntoUi(((TipDetailRelatedVideoModel)baseTipDetailModel).healthStoryDetailedSROsBean,hideViewMore);
				break;

		}
	}

	@Override
	public int getItemCount() {
		// Item count is the list size; an empty list shows no rows.
		return baseTipDetailModelList.size();
	}

	public BaseTipDetailModel getItemAtPosition(int pos) {
		// Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
		return baseTipDetailModelList.get(pos);
	}

	public BaseTipDetailModel findFirstItemByType(int type)
	{
		// Scans in display order and returns the first model with that type, or null when none
		// matches or the list is empty.
		for (BaseTipDetailModel baseTipDetailModel: baseTipDetailModelList)
		{
			if (baseTipDetailModel.getType() == type)
				return baseTipDetailModel;
		}
		return null;
	}

	public void setMyClickListener(OnItemClickListener myClickListener) {
		this.myClickListener = myClickListener;
	}

	public void setShareWidgetListener(TipDetailShareHolder.ShareWidgetListener listener){
		this.shareWidgetListener = listener;
	}

	public void setTipDetailMainListener(TipDetailMainViewHolder.TipDetailMainListener listener){
		this.tipDetailMainListener = listener;
	}

	public void setFeedbackTagsListener(FeedbackTagsViewHolder.FeedbackTagsListener listener){
		this.feedbackTagsListener = listener;
	}
	public void setBookMarkAndThankClickListener(BookMarkAndThankClickListener listener){
		this.bookMarkAndThankClickListener = listener;
	}

	/**
	 * No notify is sent here; rows already on screen keep their old state until rebound.
	 */
	public void hideViewMoreOnRelatedStories(boolean hideViewMore){
		this.hideViewMore = hideViewMore;
	}

	public void setViewMoreClick(SearchTipsAndQuizzesHolder.ViewMoreClick viewClickMoregListener){
		this.viewMoreClick = viewClickMoregListener;
	}

	public void setSearchItemClickListener(SearchItemClickListener listener){
		this.searchItemClickListener = listener;
	}
}
