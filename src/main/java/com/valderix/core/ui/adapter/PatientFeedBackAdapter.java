/*
 * Shows patient reviews in a RecyclerView, with an optional own review pinned at the top and a
 * load-more row at the end. getItemCount and getItemViewType lay out the rows from mPatientReviews
 * and selfReview. onCreateViewHolder picks a layout for each type, and onBindViewHolder fills each
 * row and asks LoadMoreCallbacks for more data as the list nears its end. setSelfReview and
 * setLoadingFeeds only change fields, so the caller must trigger a refresh before either change
 * shows.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.ui.viewHolders.LoadMoreViewHolder;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LoadMoreUiBinding;

import java.util.ArrayList;

public class PatientFeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor, so reviews the caller adds to this list appear once
     * the adapter is notified.
     */
    private ArrayList<PatientFeedBack> mPatientReviews;
    Context mContext;
    LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * When set, the own review takes row 0 and every other review moves down by one row.
     */
    private PatientFeedBack selfReview;
    /**
     * Decides whether the spinner in the load-more row is visible the next time that row binds.
     */
    private boolean isLoadingFeeds = false;

    public PatientFeedBackAdapter(ArrayList<PatientFeedBack> patientReviews, Context context, LoadMoreCallbacks loadMoreCallbacks) {
        mContext = context;
        this.mPatientReviews = patientReviews;
        this.mLoadMoreCallbacks = loadMoreCallbacks;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 (other reviews) and 2 (own review) share one layout and holder, 3000 is the
        // load-more row, and any other type gets null.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patient_feedback, parent,
                        false);
                return new PatientFeedbackHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patient_feedback, parent,
                        false);
                return new PatientFeedbackHolder(view);
            }
            case 3000: {
                LoadMoreUiBinding binding = LoadMoreUiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoadMoreViewHolder(binding);
            }
            default:
                return null;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {

            // Requests more reviews when the row at adapter position size - 2 binds, for example
            // position 8 with 10 reviews. Lists of two or fewer never request. The position
            // checked is the raw adapter position, taken before the own-review shift below.
            if (mPatientReviews.size() > 2 && position == mPatientReviews.size() - 2) {
                if (mLoadMoreCallbacks != null) {
                    mLoadMoreCallbacks.onLoadMore();
                }
            }
            switch (holder.getItemViewType()) {
                case 1: {
                    PatientFeedbackHolder feedbackHolder = (PatientFeedbackHolder) holder;
                    if (selfReview != null) {
                        // Turns the adapter position into a list index by removing the own-review
                        // row, so the first review (index 0) gets the "patient reviews" header
                        // under the own review.
                        position--;
                        if (position == 0) {
                            feedbackHolder.txtVw_header.setVisibility(View.VISIBLE);
                            feedbackHolder.txtVw_header.setText(mContext.getString(R.string.patient_reviews));
                        } else {
                            feedbackHolder.txtVw_header.setVisibility(View.GONE);
                        }
                    } else {
                        feedbackHolder.txtVw_header.setVisibility(View.GONE);
                    }
                    PatientFeedBack feed = mPatientReviews.get(position);
                    feedbackHolder.txtVw_name.setText(feed.getFirstName());
                    feedbackHolder.txtVw_time.setText(feed.getCreatedStr());
                    setReviewText(feedbackHolder.txtVw_review, feed.getFeedback());
                    break;
                }
                case 2: {
                    PatientFeedbackHolder feedbackHolder = (PatientFeedbackHolder) holder;
                    // Type 2 is only produced while selfReview is non-null, so the own review is
                    // read directly.
                    feedbackHolder.txtVw_name.setText(selfReview.getFirstName());
                    feedbackHolder.txtVw_time.setText(selfReview.getCreatedStr());
                    feedbackHolder.txtVw_header.setText(mContext.getString(R.string.my_review));
                    feedbackHolder.txtVw_header.setVisibility(View.VISIBLE);
                    setReviewText(feedbackHolder.txtVw_review, selfReview.getFeedback());
                    break;

                }
                // The load-more row only shows or hides its spinner, following isLoadingFeeds at
                // the moment of this bind.
                case 3000: {
                    LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                    if (isLoadingFeeds) {
                        loadMoreHolder.binding.lnrLytLoading.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreHolder.binding.lnrLytLoading.setVisibility(View.GONE);
                    }
                    break;

                }
            }
        } catch (Exception e) {
            // Any exception while binding, such as an index out of range, is printed and not
            // rethrown, so the row can stay partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an own review the rows are: 0 for the own review, 1 to size for the reviews, and
        // size + 1 for load-more. Without it they are 0 to size - 1 for the reviews and size for
        // load-more. For example, 3 reviews plus an own review give the types 2, 1, 1, 1, 3000.
        if (selfReview != null) {
            if (position == 0) return 2;
            else if (position == mPatientReviews.size() + 1) return 3000;
            else return 1;
        } else {
            if (position == mPatientReviews.size()) return 3000;
            else return 1;
        }

    }

    @Override
    public int getItemCount() {
        if (selfReview != null) {
            // An own review with no other reviews shows only that one row and no load-more row;
            // with neither, the list is empty.
            if (mPatientReviews.size() > 0) return mPatientReviews.size() + 2;
            else return 1;
        } else {
            if (mPatientReviews.size() > 0) {
                return mPatientReviews.size() + 1;

            } else return 0;
        }
    }

    /**
     * Stores the flag only; the load-more row reflects it once that row is rebound.
     */
    public void setLoadingFeeds(boolean loadingFeeds) {
        isLoadingFeeds = loadingFeeds;
    }

    public void setSelfReview(PatientFeedBack selfReview) {
        this.selfReview = selfReview;
    }

    /**
     * Looks up the four text views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    public class PatientFeedbackHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtVw_name, txtVw_time, txtVw_review, txtVw_header;

        public PatientFeedbackHolder(View itemView) {
            super(itemView);
            txtVw_name = itemView.findViewById(R.id.txtVw_name);
            txtVw_time = itemView.findViewById(R.id.txtVw_time);
            txtVw_review = itemView.findViewById(R.id.txtVw_review);
            txtVw_header = itemView.findViewById(R.id.txtVw_header);
        }
    }

    // Long reviews are truncated with a "...more" suffix; tapping shows the full text
    private void setReviewText(final CustomFontTextView txtReview, final String feedback) {
        if (!TextUtils.isEmpty(feedback)) {
            // Reviews over 120 characters are cut to 120 and given the "...more" suffix, which
            // makes 127 characters in all.
            if (feedback.length() > 120) {
                String modifiedFeed = feedback.substring(0, 120) + "...more";
                Spannable wordtoSpan = new SpannableString(modifiedFeed);
                // Index 122 is the last dot of the suffix, so the grey span covers the final five
                // characters, ".more".
                final int index = 122;
                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), index, modifiedFeed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtReview.setText(wordtoSpan);
            } else {
                txtReview.setText(feedback);
            }

            // A tap replaces the shortened text with the full review. Null or empty feedback
            // clears the text and the listener.
            txtReview.setOnClickListener(view -> txtReview.setText(feedback));
        } else {
            txtReview.setText("");
            txtReview.setOnClickListener(null);
        }
    }


}
