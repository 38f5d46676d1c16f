/*
 * Drives a RecyclerView of patient reviews, with an optional pinned self review on top and a
 * load-more footer at the end. getItemCount and getItemViewType define the row layout from
 * mPatientReviews and selfReview, and onBindViewHolder maps each position back to a list index by
 * the same rules. Callers set selfReview and the loading flag through setters, and both are only
 * read when rows are counted or rebound. setReviewText shortens long review texts and expands them
 * in place on tap.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.viewHolders.LoadMoreViewHolder;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;

import java.util.ArrayList;

public class PatientFeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<PatientFeedBack> mPatientReviews;
    /**
     * Read only when the footer row binds, so a change shows on that row's next bind.
     */
    boolean isLoadingFeeds = false;
    Context mContext;
    /**
     * When non-null, this review takes position 0 and shifts every list review down by one.
     */
    PatientFeedBack selfReview;

    LoadMoreCallbacks mLoadMoreCallbacks;

    public PatientFeedBackAdapter(ArrayList<PatientFeedBack> reviews, Context context, LoadMoreCallbacks loadFeedCallbacks){
        this.mContext=context;
        this.mPatientReviews=reviews;
        this.mLoadMoreCallbacks=loadFeedCallbacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // View types 1 and 2 share one layout; they differ only in how onBindViewHolder fills the
        // header.
        RecyclerView.ViewHolder vh=null;
        View v=null;

        switch(viewType){
            case 1:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_feedback_row_item, viewGroup, false);
                vh=new PatientFeedbackHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_feedback_row_item, viewGroup, false);
                vh=new PatientFeedbackHolder(v);
                break;

            case 3000:
                //load-more footer row
                v=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_ui, viewGroup, false);
                vh=new LoadMoreViewHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Any exception while binding is logged, and the row keeps whatever was set before the
        // failure.
        try{

        // Prefetch triggers when the row second from the end of the list is bound, for example
        // position 8 with 10 reviews; lists of two or fewer never trigger it. The position is
        // compared against the list size, not the adapter count.
        if(mPatientReviews.size()>2&&position==(mPatientReviews.size()-2)&&mLoadMoreCallbacks!=null){
            mLoadMoreCallbacks.onLoadMore();
        }

        switch (viewHolder.getItemViewType()){

            case 1:

                final PatientFeedbackHolder othersFeedbackHolder=(PatientFeedbackHolder)viewHolder;

                int otherReviewPosition=position;

                if(selfReview!=null){

                    // With a self review at position 0, the list index is the position minus one,
                    // so position 1 shows mPatientReviews.get(0).
                    otherReviewPosition=position-1;

                    //show header only for first review
                    if(position==1){
                        othersFeedbackHolder.txtVw_header.setVisibility(View.VISIBLE);
                        othersFeedbackHolder.txtVw_header.setText("Patient Reviews");
                    }else{
                        othersFeedbackHolder.txtVw_header.setVisibility(View.GONE);
                    }

                }else{
                    // The header is hidden explicitly on every non-header path because holders are
                    // recycled between the self row and list rows.
                    othersFeedbackHolder.txtVw_header.setVisibility(View.GONE);
                }

                final PatientFeedBack patientReview=mPatientReviews.get(otherReviewPosition);

                othersFeedbackHolder.txtVw_name.setText(patientReview.getFirstName());
                othersFeedbackHolder.txtVw_nameInitials.setText(patientReview.getNameIntials());
                othersFeedbackHolder.txtVw_time.setText(patientReview.getCreatedStr());
                setReviewText(othersFeedbackHolder.txtVw_review, patientReview.getFeedback());

                break;

            case 2:

                final PatientFeedbackHolder selfFeedBackHolder=(PatientFeedbackHolder)viewHolder;

                selfFeedBackHolder.txtVw_name.setText(selfReview.getFirstName());
                selfFeedBackHolder.txtVw_nameInitials.setText(selfReview.getNameIntials());
                selfFeedBackHolder.txtVw_time.setText(selfReview.getCreatedStr());
                selfFeedBackHolder.txtVw_header.setText("My Review");
                selfFeedBackHolder.txtVw_header.setVisibility(View.VISIBLE);
                setReviewText(selfFeedBackHolder.txtVw_review, selfReview.getFeedback());

                break;

            case 3000:
                LoadMoreViewHolder loadingMoreHolder =(LoadMoreViewHolder)viewHolder;
                if(isLoadingFeeds){
                    loadingMoreHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                }else{
                    loadingMoreHolder.lnrLyt_loading.setVisibility(View.GONE);
                }
                break;
        }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 reviews and a self review, positions are 0 self, 1 to 3 reviews and 4 footer;
        // without a self review they are 0 to 2 reviews and 3 footer.
        int PATIENT_FEEDBACK_TYPE_SINGLELINE=1;
        int NO_MORE_ITEMS=3000;
        int PATIENT_FEEDBACK_TYPE_SELF_REVIEW=2;

        if(selfReview!=null){

            if(position==0){

                return PATIENT_FEEDBACK_TYPE_SELF_REVIEW;

            }else if(position==mPatientReviews.size()+1){

                return NO_MORE_ITEMS;

            }else{

                return PATIENT_FEEDBACK_TYPE_SINGLELINE;
            }

        }else{

            if(position==mPatientReviews.size()){
                return NO_MORE_ITEMS;
            }else{
                return PATIENT_FEEDBACK_TYPE_SINGLELINE;
            }
        }
    }

    @Override
    public int getItemCount() {

        if(selfReview!=null){
            // With an empty list, the self review shows alone with no footer; otherwise one extra
            // row each is added for it and for the footer. With no self review and an empty list,
            // nothing is shown, not even the footer.
            return mPatientReviews.size()>0 ? mPatientReviews.size()+2 : 1;
        }else{
            return mPatientReviews.size()>0 ? mPatientReviews.size()+1 : 0;
        }
    }

    public void setLoadingFeeds(boolean loadingFeeds){
        isLoadingFeeds=loadingFeeds;
    }

    /**
     * Takes effect at the next count and rebind; every position after 0 shifts by one when this
     * changes between null and non-null.
     */
    public void setSelfReview(PatientFeedBack selfReview) {
        this.selfReview = selfReview;
    }

    public class PatientFeedbackHolder extends RecyclerView.ViewHolder{

        CustomFontTextView txtVw_name;
        CustomFontTextView txtVw_nameInitials;
        CustomFontTextView txtVw_time;
        CustomFontTextView txtVw_review;
        CustomFontTextView txtVw_header;

        /**
         * Looks up all five text views once, so later binds only set their contents.
         */
        public PatientFeedbackHolder(View itemView) {
            super(itemView);
            txtVw_name=(CustomFontTextView)itemView.findViewById(R.id.txtVw_name);
            txtVw_nameInitials=(CustomFontTextView)itemView.findViewById(R.id.txtVw_nameIntials);
            txtVw_time=(CustomFontTextView)itemView.findViewById(R.id.txtVw_time);
            txtVw_review=(CustomFontTextView)itemView.findViewById(R.id.txtVw_review);
            txtVw_header=(CustomFontTextView)itemView.findViewById(R.id.txtVw_header);
        }
    }

    /**
     * Text over 120 chars is cut to 120 plus "...more", 127 chars in total. The grey span covers
     * indices 122–126, the final ".more". Null or empty feedback clears the text and the listener.
     */
    private void setReviewText(final CustomFontTextView txtVw_feedback, final String feedback){

        if(!TextUtils.isEmpty(feedback)){

            if(feedback.length()>120){

                String formattedText=feedback.substring(0, 120) +"...more";
                Spannable wordtoSpan = new SpannableString(formattedText);
                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 122, formattedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtVw_feedback.setText(wordtoSpan);

            }else{
                txtVw_feedback.setText(feedback);
            }

            // A tap shows the full feedback without the cut; the listener captures this bind's
            // text, which is why it is replaced on every bind.
            txtVw_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtVw_feedback.setText(feedback);
                }
            });
        }else{
            txtVw_feedback.setText("");
            // Clearing the listener stops a recycled view from expanding a previous row's review
            // on tap.
            txtVw_feedback.setOnClickListener(null);
        }
    }
}
