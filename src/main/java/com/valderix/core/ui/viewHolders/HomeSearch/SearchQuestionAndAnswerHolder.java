/*
 * Shows one question-and-answer section of the home search: a header with icon, title and optional
 * subtitle, above a vertical list of answer rows filled by the inner QnAAdapter. A loadDataIntoUi
 * overload must run before any row appears, since each call builds a fresh layout manager and
 * adapter and hands it the bean's minSROs list. Rows read the holder's type and hideViewMore
 * fields when they bind or are tapped. Bookmark, thank, doctor, view-more and row taps go to the
 * listeners passed to the constructor.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.annotation.SuppressLint;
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
import com.valderix.core.data.response.HomeSearch.HomeSearchQuestionsAndAnswer;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowQuestionAndAnswerInSearchBinding;
import com.valderix.phoenix.databinding.RowSearchQuestionAndAnswerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchQuestionAndAnswerHolder extends BaseHomeSearchHolder {

    private Context context;
    private SearchItemClickListener searchItemClickListener;
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    private QnAAdapter adapter;
    public RowSearchQuestionAndAnswerBinding binding;
    /**
     * Section type from the last bound bean, passed to viewMoreClick when the last row's read-more
     * link is tapped.
     */
    private String type;
    private BookMarkAndThankClickListener bookMarkAndThankClickListener;
    /**
     * When true, the last row hides its read-more link. Only the first loadDataIntoUi overload
     * sets it, so the model overload keeps the holder's previous value, which starts as false.
     */
    private boolean hideViewMore = false;

    public SearchQuestionAndAnswerHolder(RowSearchQuestionAndAnswerBinding view, Context context,
                                         SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick, SearchItemClickListener searchItemClickListener, BookMarkAndThankClickListener bookMarkAndThankClickListener) {
        super(view.getRoot());
        this.context = context;
        this.viewMoreClick = viewMoreClick;
        this.searchItemClickListener = searchItemClickListener;
        this.bookMarkAndThankClickListener = bookMarkAndThankClickListener;
        this.binding = view;
    }

    /**
     * Binds a raw search-response bean; a null bean leaves the holder as it was. The subtitle is
     * always hidden here. hideViewMore is stored after addData, and rows read it when they bind
     * during layout.
     */
    public void loadDataIntoUi(UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean, boolean hideViewMore) {
        if (healthStoryDetailedSROsBean != null) {
            this.type = healthStoryDetailedSROsBean.type;
            RavenUtils.loadImageThroughPicasso(context, healthStoryDetailedSROsBean.icn,
                    binding.header.imgVwHeaderImage, com.valderix.phoenix.R.drawable.ic_qna_black);
            binding.header.txtVwTittle.setText(Html.fromHtml(healthStoryDetailedSROsBean.dn));
            binding.header.txtVwSubTitle.setVisibility(View.GONE);
            // A new layout manager and adapter are made on every bind, so a recycled holder does
            // not keep rows from its previous section.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerVwQna.setLayoutManager(linearLayoutManager);
            adapter = new QnAAdapter();
            binding.recyclerVwQna.setAdapter(adapter);
            adapter.addData(healthStoryDetailedSROsBean.minSROs);
            this.hideViewMore = hideViewMore;
        }
    }

    /**
     * The cast throws ClassCastException for any other BaseHomeSearchModel subtype. The null check
     * covers only the argument itself: a null healthStoryDetailedSROsBean inside it throws
     * NullPointerException at the next line.
     */
    public void loadDataIntoUi(BaseHomeSearchModel baseHomeSearch) {
        HomeSearchQuestionsAndAnswer model = (HomeSearchQuestionsAndAnswer) baseHomeSearch;
        if (model != null) {
            this.type = model.healthStoryDetailedSROsBean.type;
            RavenUtils.loadImageThroughPicasso(context, model.healthStoryDetailedSROsBean.icn,
                    binding.header.imgVwHeaderImage, com.valderix.phoenix.R.drawable.ic_qna_black);
            binding.header.txtVwTittle.setText(Html.fromHtml(model.healthStoryDetailedSROsBean.dn));
            // The subtitle shows only outside the search result page, and only when desc is
            // non-empty and is not the text "null" in any letter case.
            if (!model.isSearchResultPage) {
                if (!TextUtils.isEmpty(model.healthStoryDetailedSROsBean.desc) && !model.healthStoryDetailedSROsBean.desc.equalsIgnoreCase("null")) {
                    binding.header.txtVwSubTitle.setText(Html.fromHtml(model.healthStoryDetailedSROsBean.desc));
                    binding.header.txtVwSubTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.header.txtVwSubTitle.setVisibility(View.GONE);
                }
            } else {
                binding.header.txtVwSubTitle.setVisibility(View.GONE);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerVwQna.setLayoutManager(linearLayoutManager);
            adapter = new QnAAdapter();
            binding.recyclerVwQna.setAdapter(adapter);
            adapter.addData(model.healthStoryDetailedSROsBean.minSROs);
        }
    }


    public class QnAAdapter extends RecyclerView.Adapter<QnAAdapter.QnAHolder> {

        /**
         * Rows of the current section. addData replaces this list instead of copying into it.
         */
        List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans;

        QnAAdapter() {
            this.minSROsBeans = new ArrayList<>();
        }

        /**
         * The old list is emptied before the caller's list takes its place. The caller's list is
         * kept by reference, so later changes to it change what getItemCount reports. A null
         * argument makes getItemCount throw.
         */
        public void addData(List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROsBeans) {
            this.minSROsBeans.clear();
            this.minSROsBeans = minSROsBeans;
            notifyDataSetChanged();
        }

        @Override
        public QnAAdapter.QnAHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new QnAAdapter.QnAHolder(
                    RowQuestionAndAnswerInSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final QnAAdapter.QnAHolder holder, final int position) {
            // A null namePrefix or the text "null" counts as missing, and then the name is shown
            // alone. City follows the same rule below, leaving only the speciality.
            final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean = minSROsBeans.get(position);
            if (minSROsBean.namePrefix != null && !minSROsBean.namePrefix.equalsIgnoreCase("null"))
                holder.inSearchBinding.txtVwDocName.setText(minSROsBean.namePrefix + " " + minSROsBean.name);
            else {
                holder.inSearchBinding.txtVwDocName.setText(minSROsBean.name);
            }
            RavenUtils.loadImageThroughPicasso(context,
                    minSROsBean.docPicUrl, holder.inSearchBinding.imageVwProfile, com.valderix.phoenix.R.drawable.ic_person);

            if (minSROsBean.city != null && !minSROsBean.city.equalsIgnoreCase("null"))
                holder.inSearchBinding.txtVwDocEducation.setText(minSROsBean.speciality + ", " + minSROsBean.city);
            else {
                holder.inSearchBinding.txtVwDocEducation.setText(minSROsBean.speciality);
            }

            holder.inSearchBinding.txtVwQuestion.setText(minSROsBean.title);
            holder.inSearchBinding.txtVwAnswer.setText(minSROsBean.body);
            // The label counts the answers beyond the one shown. answerCount 5 gives "4 " plus the
            // more_answers string, and 2 gives "1 " plus the singular more_answer. With 0 or 1 the
            // label is set INVISIBLE, so it keeps its space in the row.
            if (minSROsBean.answerCount > 2) {
                holder.inSearchBinding.txtVwAnswerCount.setText(String.valueOf(minSROsBean.answerCount - 1) + " " + context.getString(R.string.more_answers));
                holder.inSearchBinding.txtVwAnswerCount.setVisibility(View.VISIBLE);
            } else if (minSROsBean.answerCount == 2) {
                holder.inSearchBinding.txtVwAnswerCount.setText(String.valueOf(minSROsBean.answerCount - 1) + " " + context.getString(R.string.more_answer));
                holder.inSearchBinding.txtVwAnswerCount.setVisibility(View.VISIBLE);
            } else {
                holder.inSearchBinding.txtVwAnswerCount.setVisibility(View.INVISIBLE);
            }

            // Both icon states are set explicitly because a recycled row may still show the
            // previous item's state.
            if (minSROsBean.bookMarked) {
                holder.inSearchBinding.imgVwBookmark.setImageResource(com.valderix.phoenix.R.drawable.ic_bookmark_red);
            } else {
                holder.inSearchBinding.imgVwBookmark.setImageResource(com.valderix.phoenix.R.drawable.ic_bookmark_grey);
            }

            if (minSROsBean.thanked) {
                holder.inSearchBinding.imgVwLike.setImageResource(com.valderix.phoenix.R.drawable.ic_already_thanked);
            } else {
                holder.inSearchBinding.imgVwLike.setImageResource(com.valderix.phoenix.R.drawable.ic_heart_grey_unfilled);
            }
            // Only the last row shows read-more. With three rows only position 2 shows it, and
            // none does when hideViewMore is true.
            if (position == minSROsBeans.size() - 1 && !hideViewMore)
                holder.inSearchBinding.lnrLytReadMore.setVisibility(View.VISIBLE);
            else
                holder.inSearchBinding.lnrLytReadMore.setVisibility(View.GONE);

            // Each tap flips the icon and the bookmarked flag locally and calls the same listener
            // method in both directions. The listener runs before the flag flips, so it sees the
            // state from before the tap.
            holder.inSearchBinding.imgVwBookmark.setOnClickListener(view -> {

                if (!minSROsBean.bookMarked) {
                    holder.inSearchBinding.imgVwBookmark.setImageResource(com.valderix.phoenix.R.drawable.ic_bookmark_red);
                    bookMarkAndThankClickListener.onBookMarkClickListner(minSROsBean);
                    minSROsBean.bookMarked = true;
                } else {
                    holder.inSearchBinding.imgVwBookmark.setImageResource(com.valderix.phoenix.R.drawable.ic_bookmark_grey);
                    bookMarkAndThankClickListener.onBookMarkClickListner(minSROsBean);
                    minSROsBean.bookMarked = false;
                }

            });
            // Thanking only goes one way. Each tap sets the thanked icon and calls the listener
            // again, even if the item is already thanked.
            holder.inSearchBinding.imgVwLike.setOnClickListener(view -> {
                holder.inSearchBinding.imgVwLike.setImageResource(com.valderix.phoenix.R.drawable.ic_already_thanked);
                bookMarkAndThankClickListener.onThankClickListener(minSROsBean);
                minSROsBean.thanked = true;
            });

            // Name, education line and profile picture all open the same doctor detail through
            // onDoctorDetailClick.
            holder.inSearchBinding.txtVwDocName.setOnClickListener(view -> {
                bookMarkAndThankClickListener.onDoctorDetailClick(minSROsBean);
            });

            holder.inSearchBinding.txtVwDocEducation.setOnClickListener(view -> {
                bookMarkAndThankClickListener.onDoctorDetailClick(minSROsBean);
            });

            holder.inSearchBinding.imageVwProfile.setOnClickListener(view -> {
                bookMarkAndThankClickListener.onDoctorDetailClick(minSROsBean);
            });

            holder.inSearchBinding.lnrLytReadMore.setOnClickListener(view -> {
                viewMoreClick.onViewMoreClick(type);
            });

            // A row tap passes the item to the search listener, then logs an analytics event with
            // the 1-based position. For example, the third row sends "3". The position is the one
            // captured when this row was bound.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchItemClickListener.OnSearchItemClickListener(minSROsBean);
                    Map<String, String> attributes = new HashMap<>();
                    attributes.put("Position", String.valueOf(position + 1));
                    attributes.put("Source", "Search Screen");
                    AnalyticsManager.sendLocalyticsEvent(context, attributes, "Search Q&A Tapped");
                }
            });
        }

        @Override
        public int getItemCount() {
            return minSROsBeans.size();
        }

        /**
         * Keeps the root view so the whole row can take the tap listener set in onBindViewHolder.
         */
        class QnAHolder extends RecyclerView.ViewHolder {
            View view;
            public RowQuestionAndAnswerInSearchBinding inSearchBinding;

            QnAHolder(RowQuestionAndAnswerInSearchBinding inSearchBinding) {
                super(inSearchBinding.getRoot());
                view = inSearchBinding.getRoot();
                this.inSearchBinding = inSearchBinding;
            }
        }
    }


}
