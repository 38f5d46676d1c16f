/*
 * Binds a list of answered questions into recycled list rows, where each QuestionResponse pairs
 * the asked question with the answer message. getView reuses row views through a ViewHolder kept
 * in the view tag. It fills in the question text, answer text, post time, agree and view counters,
 * and an avatar that falls back to colored initials. It also stores the item in the reply button's
 * tag, so that button's click handler can open AddResponseActivity in edit mode with the earlier
 * answer. Binding the last row of a list longer than two items asks the LoadMoreCallbacks for more
 * data, and every bind reports its position to the CallbackListScrolled.
 */
package com.valderix.im4a.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.CallBack.CallbackListScrolled;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AddResponseActivity;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.QuestionResponse;
import com.valderix.im4a.patientqna.ExpandableTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnsweredQuestionsAdapter extends BaseFragmentAdapter {

    /**
     * Context used for resources, Picasso loads and starting AddResponseActivity.
     */
    private Context mContext;
    /**
     * The caller's list reference is kept as is, so the count, the items and the reply position
     * lookup follow whatever that list holds when getView runs.
     */
    private ArrayList<QuestionResponse> listQuestionResponses;
    private LayoutInflater mInflater;
    /**
     * Called from getView when the last row of a long enough list is bound; see the threshold
     * there.
     */
    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * Told the position of each row as it is bound.
     */
    private CallbackListScrolled callbackListScrolled;

    public AnsweredQuestionsAdapter(Context mContext, ArrayList<QuestionResponse> listQuestionResponses, LoadMoreCallbacks loadMoreCallbacks, CallbackListScrolled callbackListScrolled) {
        this.mContext = mContext;
        this.listQuestionResponses = listQuestionResponses;
        this.mLoadMoreCallbacks = loadMoreCallbacks;
        // On a new instance this field is still null, so the inflater is always fetched from the
        // context here.
        if (mInflater == null) {
            this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        this.callbackListScrolled = callbackListScrolled;
    }

    @Override
    public int getCount() {
        return listQuestionResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return listQuestionResponses.get(position);
    }

    @Override
    public long getItemId(int itemId) {
        // The id comes from the superclass instead of being derived from the response.
        return super.getItemId(itemId);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated and its children are looked up once, then the holder is stored in
        // the view tag. A recycled view hands its holder back through getTag, so every per-item
        // field below is reset on each bind.
        ViewHolder questionResponseHolder;
        if (view == null) {
            questionResponseHolder = new ViewHolder();
            // Inflated against the parent with attachToRoot false, so the row gets the list's
            // layout params but is added by the list itself.
            view = mInflater.inflate(R.layout.layout_list_item_my_answer, viewGroup, false);
            questionResponseHolder.ivDoctorProfilePic = (ImageView) view.findViewById(R.id.doctor_image_alias_profile);
            questionResponseHolder.tvDoctorInitials = (TextView) view.findViewById(R.id.tv_doctor_alias_text);
            questionResponseHolder.tvQuestionAskedAbout = (TextView) view.findViewById(R.id.tv_doctor_name);
            questionResponseHolder.tvAnswerPostedDate = (TextView) view.findViewById(R.id.tv_doctor_speciality_and_date);
            questionResponseHolder.expTvResponseContent = (ExpandableTextView) view.findViewById(R.id.tv_answer_content);
            questionResponseHolder.tvResponseViewCount = (TextView) view.findViewById(R.id.tv_question_response_view_count);
            questionResponseHolder.tvResponseAgreeCount = (TextView) view.findViewById(R.id.tv_question_response_agree_count);
            questionResponseHolder.tvQuestionContent = (TextView) view.findViewById(R.id.tv_question_content);
            questionResponseHolder.tvEditButton = (TextView) view.findViewById(R.id.tv_answer_action_agree);
            // The shared layout's agree button is hidden and the reply button shown. This is done
            // only at inflation because nothing in the bind step changes them.
            questionResponseHolder.tvEditButton.setVisibility(View.GONE);
            questionResponseHolder.tvEditReply = (TextView) view.findViewById(R.id.iv_doctor_action_reply);
            questionResponseHolder.tvEditReply.setVisibility(View.VISIBLE);
            view.setTag(questionResponseHolder);
        } else {
            questionResponseHolder = (ViewHolder) view.getTag();
        }

        QuestionResponse doctorResponse = listQuestionResponses.get(position);
        Message questionResponseContent = doctorResponse.getQuestionResponseContent();
        Message questionAsked = doctorResponse.getQuestion();

        // The header text is one fixed resource string, the same for every row.
        questionResponseHolder.tvQuestionAskedAbout.setText(mContext.getResources().getString(R.string.str_answer_by_user));
        // The tag carries the bound response, so the click listener below reads the current item
        // even after the view is recycled for another position.
        questionResponseHolder.tvEditReply.setTag(doctorResponse);
        // String.valueOf never returns an empty string (a null Long becomes "null"), so this
        // branch runs for every row and the raw created value is passed to RavenUtils for
        // formatting.
        if (!TextUtils.isEmpty(String.valueOf(questionResponseContent.getCreated()))) {
            Long answerPostTime = questionResponseContent.getCreated();
            String formattedTimeDisplay = RavenUtils.getFormattedTimeForDisplay(answerPostTime);
            questionResponseHolder.tvAnswerPostedDate.setText(formattedTimeDisplay);
        }

        // An empty body sets an empty string, so a recycled row does not keep the previous
        // question's text.
        if (!TextUtils.isEmpty(questionAsked.getBody()))
            questionResponseHolder.tvQuestionContent.setText(questionAsked.getBody());
        else
            questionResponseHolder.tvQuestionContent.setText("");

        if (doctorResponse != null && !TextUtils.isEmpty(questionResponseContent.getBody()))
            questionResponseHolder.expTvResponseContent.setText(questionResponseContent.getBody());
        else
            questionResponseHolder.expTvResponseContent.setText("");

        // Both counters are made visible first; the switches below hide them again when a count is
        // zero.
        questionResponseHolder.tvResponseAgreeCount.setVisibility(View.VISIBLE);
        questionResponseHolder.tvResponseViewCount.setVisibility(View.VISIBLE);

        if (doctorResponse != null) {
            // The agree count comes from the asked question, not the answer message. For example,
            // 0 hides the label, 1 shows "1 Doctor agrees" and 4 shows "4 Doctors agree".
            int responseAgreeCount = questionAsked.getAgreeCount();
            if (questionAsked.getAgreeCount() > 0) {
                responseAgreeCount = questionAsked.getAgreeCount();
            }
            switch (responseAgreeCount) {
                case 0:
                    questionResponseHolder.tvResponseAgreeCount.setVisibility(View.GONE);
                    break;
                case 1:
                    questionResponseHolder.tvResponseAgreeCount.setVisibility(View.VISIBLE);
                    questionResponseHolder.tvResponseAgreeCount.setText(responseAgreeCount + " Doctor agrees");
                    break;
                default:
                    questionResponseHolder.tvResponseAgreeCount.setVisibility(View.VISIBLE);
                    questionResponseHolder.tvResponseAgreeCount.setText(responseAgreeCount + " Doctors agree");
                    break;
            }
        } else {
            questionResponseHolder.tvResponseAgreeCount.setVisibility(View.GONE);
        }

        if (doctorResponse != null) {

            // The view count comes from the answer message: 0 hides the label, 1 shows "1 View"
            // and 7 shows "7 Views".
            int responseViewCount = questionResponseContent.getViewCount();
            switch (responseViewCount) {
                case 0:
                    questionResponseHolder.tvResponseViewCount.setVisibility(View.GONE);
                    break;
                case 1:
                    questionResponseHolder.tvResponseViewCount.setVisibility(View.VISIBLE);
                    questionResponseHolder.tvResponseViewCount.setText(responseViewCount + " View");
                    break;
                default:
                    questionResponseHolder.tvResponseViewCount.setVisibility(View.VISIBLE);
                    questionResponseHolder.tvResponseViewCount.setText(responseViewCount + " Views");
                    break;
            }
        } else {
            questionResponseHolder.tvResponseViewCount.setVisibility(View.GONE);
        }


        // The avatar uses the answer message's sender: a non-empty picture URL is loaded as a
        // circle, otherwise the initials badge is shown. Each initials path casts the badge
        // background to GradientDrawable, so the layout must give it a shape drawable or the cast
        // throws.
        if (!TextUtils.isEmpty(doctorResponse.getQuestionResponseContent().getQuestionFrom().getPicUrl())) {
            try {
                questionResponseHolder.tvDoctorInitials.setVisibility(View.GONE);
                questionResponseHolder.ivDoctorProfilePic.setVisibility(View.VISIBLE);
                // Copy captured by the Picasso callback, which runs later on the main thread.
                final ViewHolder finalquestionResponseHolder = questionResponseHolder;
                Picasso.with(mContext).load(doctorResponse.getQuestionResponseContent().getQuestionFrom().getPicUrl()).transform(new CircleTransform()).into(questionResponseHolder.ivDoctorProfilePic, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // When the load fails, the image is swapped for the initials badge, tinted
                        // with a color that RavenUtils derives from the initials.
                        finalquestionResponseHolder.tvDoctorInitials.setText(doctorResponse.getQuestionResponseContent().getQuestionFrom().getNameInitials());
                        finalquestionResponseHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
                        GradientDrawable drawable = (GradientDrawable) finalquestionResponseHolder.tvDoctorInitials.getBackground();
                        drawable.setColor(RavenUtils.getColorForName(mContext, doctorResponse.getQuestionResponseContent().getQuestionFrom().getNameInitials()));
                        finalquestionResponseHolder.ivDoctorProfilePic.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                questionResponseHolder.tvDoctorInitials.setText(doctorResponse.getQuestionResponseContent().getQuestionFrom().getNameInitials());
                questionResponseHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
                GradientDrawable drawable = (GradientDrawable) questionResponseHolder.tvDoctorInitials.getBackground();
                drawable.setColor(RavenUtils.getColorForName(mContext, doctorResponse.getQuestionResponseContent().getQuestionFrom().getNameInitials()));
                questionResponseHolder.ivDoctorProfilePic.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            questionResponseHolder.tvDoctorInitials.setText(doctorResponse.getQuestionResponseContent().getQuestionFrom().getNameInitials());
            questionResponseHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
            GradientDrawable drawable = (GradientDrawable) questionResponseHolder.tvDoctorInitials.getBackground();
            drawable.setColor(RavenUtils.getColorForName(mContext, doctorResponse.getQuestionResponseContent().getQuestionFrom().getNameInitials()));
            questionResponseHolder.ivDoctorProfilePic.setVisibility(View.GONE);
        }


        // A fresh listener is set on every bind. It relies on the tag set above, not on the
        // captured position.
        questionResponseHolder.tvEditReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionResponse doctorResponse = (QuestionResponse) view.getTag();
                Message questionResponseContent = doctorResponse.getQuestionResponseContent();
                Message questionAsked = doctorResponse.getQuestion();
                Intent replyToQuestionIntent = new Intent(mContext, AddResponseActivity.class);
                // The question message goes in as an extra, so Message is Parcelable or
                // Serializable. The two edit flags mark this launch as editing an existing answer.
                replyToQuestionIntent.putExtra("question", questionAsked);
                replyToQuestionIntent.putExtra("is_response_an_edit", true);
                replyToQuestionIntent.putExtra("param_from_edit_answer", true);
                // indexOf matches by equals and returns -1 if the response is no longer in the
                // list.
                replyToQuestionIntent.putExtra("pos", listQuestionResponses.indexOf(doctorResponse));
                // The earlier body and code are added only when the answer message exists, so the
                // activity receives the current text and code of the answer being edited.
                if (questionResponseContent != null) {
                    replyToQuestionIntent.putExtra("earlier_response", questionResponseContent.getBody());
                    replyToQuestionIntent.putExtra("earlier_response_code", questionResponseContent.getCode());
                }
                mContext.startActivity(replyToQuestionIntent);

            }
        });

        // With 10 items, binding position 9 calls onLoadMore, while a list of 2 or fewer never
        // triggers it. Binding the last row again, for example after scrolling back, calls it
        // again.
        if (listQuestionResponses.size() > 2 && position == listQuestionResponses.size() - 1)
            mLoadMoreCallbacks.onLoadMore();

        // Reported for every row bound, including rebinds of the same position.
        callbackListScrolled.onListScrolled(position);
        return view;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    /**
     * Cached child views of one row, created at inflation and kept in the row's tag.
     */
    class ViewHolder {
        ImageView ivDoctorProfilePic;
        ExpandableTextView expTvResponseContent;
        TextView tvDoctorInitials, tvQuestionAskedAbout, tvAnswerPostedDate, tvResponseViewCount, tvResponseAgreeCount, tvQuestionContent, tvEditButton, tvEditReply;
    }

}
