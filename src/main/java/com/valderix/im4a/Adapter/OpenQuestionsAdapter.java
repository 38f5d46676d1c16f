/*
 * Binds open questions into recycled list rows. Each row shows the sender's display name inside a
 * topic string, the post time, the question text, and an avatar with a colored-initials fallback.
 * getView reuses rows through a ViewHolder in the view tag and stores the bound Question in the
 * tags of the share, overflow and reply controls. Their listeners read the question back from the
 * tag to send a plain-text share, open the overflow popup, or open AddResponseActivity to answer.
 * Binding the last row of a list longer than two items asks the LoadMoreCallbacks for more, and
 * every bind reports its position to the CallbackListScrolled.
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
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.widget.PopupMenuOpenQuestionOverflow;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class OpenQuestionsAdapter extends BaseFragmentAdapter {

    private Context mContext;
    /**
     * Holds the caller's list reference. If the constructor receives null, this stays null and
     * getCount throws a NullPointerException.
     */
    private ArrayList<Question> listQuestions;
    private LoadMoreCallbacks loadMoreCallback;
    private CallbackListScrolled callbackListScrolled;

    private LayoutInflater mInflater;

    public OpenQuestionsAdapter(Context mContext, ArrayList<Question> listQid, LoadMoreCallbacks loadMoreCallback, CallbackListScrolled callbackListScrolled) {
        this.mContext = mContext;
        // This field is always null on a new instance, so the inflater is fetched from the context
        // here.
        if (mInflater == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (listQid != null) {
            this.listQuestions = listQid;
        }
        this.callbackListScrolled = callbackListScrolled;
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public int getCount() {
        return listQuestions.size();
    }

    @Override
    public Object getItem(int i) {
        return listQuestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so it changes when items are inserted or removed before it.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated and its children are looked up once, with the holder stored in the
        // view tag. Recycled rows return the holder through getTag, so per-item fields are reset
        // on every bind.
        ViewHolder questionHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.layout_list_item_question_qna_new, null);
            questionHolder = new ViewHolder();
            questionHolder.ivPatientProfilePic = (ImageView) view.findViewById(R.id.imv_view_list_item_question_response_profile_image);
            questionHolder.tvPatientInitials = (TextView) view.findViewById(R.id.txv_view_list_item_question_response_initials);

            questionHolder.tvQuestionTopics = (TextView) view.findViewById(R.id.tv_question_details_topics);
            questionHolder.tvQuestionAddedDate = (TextView) view.findViewById(R.id.tv_answer_details_posted_date);
            questionHolder.tvQuestionContent = (TextView) view.findViewById(R.id.tv_question_content);
            questionHolder.tvQuestionAgree = (TextView) view.findViewById(R.id.tv_answer_action_agree);
            questionHolder.tvQuestionResponse = (TextView) view.findViewById(R.id.tv_question_answer_content);
            questionHolder.tvDoctorActionReply = (TextView) view.findViewById(R.id.iv_doctor_action_reply);
            questionHolder.ivDoctorActionShare = (ImageView) view.findViewById(R.id.iv_doctor_action_share);
            questionHolder.tvViewMoreDetails = (TextView) view.findViewById(R.id.tv_view_additional_details);
            questionHolder.ivOverflow = (ImageView) view.findViewById(R.id.iv_doctor_open_question_overflow);
            // These visibilities are fixed at inflation: the overflow icon, posted-by line and
            // details link are shown, and the agree button is hidden.
            questionHolder.ivOverflow.setVisibility(View.VISIBLE);
            questionHolder.tvQuestionPostedByDetails = (TextView) view.findViewById(R.id.tv_question_posted_by_details);
            questionHolder.tvQuestionPostedByDetails.setVisibility(View.VISIBLE);
            questionHolder.tvViewMoreDetails.setVisibility(View.VISIBLE);
            questionHolder.tvQuestionAgree.setVisibility(View.GONE);
            view.setTag(questionHolder);
        } else {
            questionHolder = (ViewHolder) view.getTag();
        }

        final Question openQuestion = listQuestions.get(position);
        // getQuestionContent() is dereferenced here, before the null checks below, so each
        // Question must carry content.
        final Contact questionFrom = openQuestion.getQuestionContent().getQuestionFrom();

        // The details link holds the position, while the action views hold the Question itself, so
        // their listeners act on the row's current item after recycling.
        questionHolder.tvViewMoreDetails.setTag(position);
        questionHolder.tvDoctorActionReply.setTag(openQuestion);
        questionHolder.ivDoctorActionShare.setTag(openQuestion);
        questionHolder.ivOverflow.setTag(openQuestion);
        // String.valueOf of the created Long is never empty, so the check passes whenever content
        // exists. A null timestamp gives an empty date instead of a formatted one.
        if (openQuestion != null && openQuestion.getQuestionContent() != null && !TextUtils.isEmpty(String.valueOf(openQuestion.getQuestionContent().getCreated()))) {
            Long questionPostTime = openQuestion.getQuestionContent().getCreated();
            String formattedTimeDisplay = "";
            if (questionPostTime != null) {
                formattedTimeDisplay = RavenUtils.getFormattedTimeForDisplay(questionPostTime);
            }
            questionHolder.tvQuestionAddedDate.setText(formattedTimeDisplay);
        }

        // An empty body clears any text left over from a recycled row.
        if (!TextUtils.isEmpty(openQuestion.getQuestionContent().getBody()))
            questionHolder.tvQuestionContent.setText(openQuestion.getQuestionContent().getBody());
        else
            questionHolder.tvQuestionContent.setText("");

        // The sender's display name fills the placeholder in the str_question_topic resource
        // format.
        String questionTopic = String.format(mContext.getResources().getString(R.string.str_question_topic), openQuestion.getQuestionContent().getQuestionFrom().getDisplayName());
        questionHolder.tvQuestionTopics.setText(questionTopic);

        questionHolder.tvQuestionAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // The ternary keeps a null sender from reaching getPicUrl in this check. With a URL the
        // picture is loaded as a circle; otherwise the initials are shown on a background cast to
        // GradientDrawable and tinted by RavenUtils from the initials.
        if (!TextUtils.isEmpty(questionFrom != null ? questionFrom.getPicUrl() : null)) {
            try {
                questionHolder.tvPatientInitials.setVisibility(View.GONE);
                questionHolder.ivPatientProfilePic.setVisibility(View.VISIBLE);
                final ViewHolder finalQuestionHolder = questionHolder;
                // Picasso completes later on the main thread, and onError swaps back to the
                // initials badge.
                Picasso.with(mContext).load(questionFrom.getPicUrl()).transform(new CircleTransform()).into(questionHolder.ivPatientProfilePic, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        finalQuestionHolder.tvPatientInitials.setText(questionFrom.getNameInitials());
                        finalQuestionHolder.tvPatientInitials.setVisibility(View.VISIBLE);
                        GradientDrawable drawable = (GradientDrawable) finalQuestionHolder.tvPatientInitials.getBackground();
                        drawable.setColor(RavenUtils.getColorForName(mContext, questionFrom.getNameInitials()));
                        finalQuestionHolder.ivPatientProfilePic.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                questionHolder.tvPatientInitials.setText(questionFrom.getNameInitials());
                questionHolder.tvPatientInitials.setVisibility(View.VISIBLE);
                GradientDrawable drawable = (GradientDrawable) questionHolder.tvPatientInitials.getBackground();
                drawable.setColor(RavenUtils.getColorForName(mContext, questionFrom.getNameInitials()));
                questionHolder.ivPatientProfilePic.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            questionHolder.tvPatientInitials.setText(questionFrom.getNameInitials());
            questionHolder.tvPatientInitials.setVisibility(View.VISIBLE);
            GradientDrawable drawable = (GradientDrawable) questionHolder.tvPatientInitials.getBackground();
            drawable.setColor(RavenUtils.getColorForName(mContext, questionFrom.getNameInitials()));
            questionHolder.ivPatientProfilePic.setVisibility(View.GONE);
        }

        // Builds an ACTION_SEND plain-text intent. RavenUtils returns a map whose
        // "question_share_content" and "question_share_subject" entries become the text and
        // subject; a missing key puts a null extra.
        questionHolder.ivDoctorActionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Question question = (Question) view.getTag();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                HashMap<String, String> shareParams = RavenUtils.buildQuestionShareText(mContext, question);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareParams.get("question_share_content"));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareParams.get("question_share_subject"));
                mContext.startActivity(sendIntent);
            }
        });

        questionHolder.ivOverflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question is read from the icon's tag, so the popup acts on the item
                // currently bound to this row.
                Question openQuestion = (Question) view.getTag();
                PopupMenuOpenQuestionOverflow.showPopupMenuOpenQuestionOverflow(mContext, view, openQuestion);
            }
        });

        questionHolder.tvDoctorActionReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply screen receives the question content, its list index (-1 from indexOf
                // if it has been removed) and a fixed source label.
                Question question = (Question) view.getTag();
                Intent replyToQuestionIntent = new Intent(mContext, AddResponseActivity.class);
                replyToQuestionIntent.putExtra("question", question.getQuestionContent());
                replyToQuestionIntent.putExtra("pos", listQuestions.indexOf(question));
                replyToQuestionIntent.putExtra("Answer Source", "MA-OPN");
                mContext.startActivity(replyToQuestionIntent);
            }
        });

        // With 20 questions, binding position 19 calls onLoadMore, while lists of two or fewer
        // never do. Each rebind of the last row calls it again.
        if (listQuestions.size() > 2 && position == listQuestions.size() - 1)
            loadMoreCallback.onLoadMore();

        // Set again on every bind, although it is also set at inflation.
        questionHolder.tvViewMoreDetails.setVisibility(View.VISIBLE);

        // Every bind reports its position, including rebinds.
        callbackListScrolled.onListScrolled(position);
        return view;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }


    /**
     * Child views of one row, looked up once at inflation and cached in its tag.
     */
    class ViewHolder {
        ImageView ivPatientProfilePic, ivOverflow, ivDoctorActionShare;
        TextView tvPatientInitials, tvQuestionTopics, tvQuestionContent, tvQuestionAddedDate, tvQuestionAgree, tvQuestionPostedByDetails;
        TextView tvQuestionResponse, tvDoctorActionReply;
        TextView tvViewMoreDetails;
    }
}
