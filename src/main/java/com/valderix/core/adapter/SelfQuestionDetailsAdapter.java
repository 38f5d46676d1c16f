/*
 * Shows one question's details in a RecyclerView. Row 0 is always the question header. It is
 * followed either by one row per Answer or, when there are no answers and the empty-reply flag is
 * set, by a single reply row whose button opens ConsultationHelpActivity. Header texts and the
 * reply text come from setters and are read at bind time, so they should be set before the list is
 * shown. The question text is cut at 120 characters with a tap-to-expand hint, and the expanded
 * state lives in the adapter so it survives rebinding.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.core.activity.ConsultationHelpActivity;
import com.valderix.core.viewHolders.ValderixReplyViewHolder;
import com.valderix.core.viewHolders.QuestionBodyViewHolder;
import com.valderix.core.viewHolders.ShortAnswerViewHolder;
import com.valderix.im4a.R;
import com.valderix.im4a.object.Answer;

import java.util.ArrayList;
import java.util.List;

public class SelfQuestionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * View type codes; getItemViewType returns them and the two switches below branch on them.
     */
    private final int QUESTION = 0;
    private final int ANSWERS = 1;
    private final int VALDERIX_REPLY = 2;
    List<Answer> items = new ArrayList<>();
    private final Context mContext;
    /**
     * Defaults to empty so an unset value fails the TextUtils.isEmpty checks and is skipped when
     * binding; additionaInfo starts as null, which isEmpty also treats as empty.
     */
    String questionBody="";
    String additionaInfo;
    String questionDate="", questionReplies="", valderixReply="";
    private boolean isEmptyReply;
    NestedScrollView mScrollView;
    /**
     * Once true, every later bind of the header shows the full question, and nothing here sets it
     * back to false.
     */
    boolean isQuestionExpanded = false;

    public SelfQuestionDetailsAdapter(Context context, List<Answer> items, NestedScrollView scrollView_qna) {
        this.items = items;
        mContext = context;
        mScrollView = scrollView_qna;
    }

    public void setQuestionBody (String questionBody) {
        this.questionBody = questionBody;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionaInfo = additionalInfo;
    }

    public void setQuestionDate (String questionDate) {
        this.questionDate = questionDate;
    }

    public void setQuestionReplies (String questionReplies) {
        this.questionReplies = questionReplies;
    }

    public void setLybratereply(String lybratereply) {
        this.valderixReply = lybratereply;
    }

    public void setEmptyReply(boolean emptyReply) {
        isEmptyReply = emptyReply;
    }

    @Override
    public int getItemCount() {
        // Examples: 3 answers give 4 rows (header plus 3); no answers with isEmptyReply give 2
        // rows (header plus reply); no answers without it give the header alone.
        int count;
        if (items.size() > 0) {
            count = items.size() + 1;
        } else if (isEmptyReply) {
            count = 2;
        } else {
            count = 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: with answers, positions 1 to n are ANSWERS; with none, position 1
        // exists only when isEmptyReply is set, and it is the reply row.
        return position == 0 ? QUESTION : items.size() == 0 ? VALDERIX_REPLY : ANSWERS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case QUESTION:
                view = inflater.inflate(
                        R.layout.answer_desc_header, viewGroup, false);
                viewHolder = new QuestionBodyViewHolder(view);
                break;
            case VALDERIX_REPLY:
                view = inflater.inflate(
                        R.layout.layout_empty_answer_reply, viewGroup, false);
                viewHolder = new ValderixReplyViewHolder(view);
                break;

            default:
                view = inflater.inflate(R.layout.list_short_answer_item, viewGroup, false);
                // Each answer row's view carries this adapter as its tag.
                view.setTag(this);
                viewHolder = new ShortAnswerViewHolder(mContext, view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case QUESTION:
                final QuestionBodyViewHolder questionBodyViewHolder = (QuestionBodyViewHolder) viewHolder;
                loadDataIntoUI(questionBodyViewHolder);
                break;

            case ANSWERS:
                final ShortAnswerViewHolder answersViewHolder = (ShortAnswerViewHolder) viewHolder;
                // Position 0 is the header, so answers are offset by one: position 1 shows
                // items.get(0) and passes index 0 to the holder.
                Answer answer = items.get(position - 1);
                answersViewHolder.populateData(answer, position - 1);
                break;

            case VALDERIX_REPLY:
                final ValderixReplyViewHolder valderixReplyViewHolder = (ValderixReplyViewHolder) viewHolder;
                loadEmptyResponse(valderixReplyViewHolder);
                break;
        }
    }

    private void loadDataIntoUI(RecyclerView.ViewHolder viewHolder) {
        if(!TextUtils.isEmpty(questionBody)) {
            setSpannableText(questionBody, ((QuestionBodyViewHolder)viewHolder).txtVw_questionBody);
        }
        // Additional info is hidden when it is empty, null or the literal text "null" in any
        // letter case; GONE removes its space, and the explicit VISIBLE restores a recycled header
        // that was hidden.
        if (!TextUtils.isEmpty(additionaInfo) && (!additionaInfo.equalsIgnoreCase("null"))) {
            ((QuestionBodyViewHolder) viewHolder).txtVw_additionalInfo.setText(additionaInfo);
            ((QuestionBodyViewHolder)viewHolder).txtVw_additionalInfo.setVisibility(View.VISIBLE);
        }
        else {
            ((QuestionBodyViewHolder)viewHolder).txtVw_additionalInfo.setVisibility(View.GONE);
        }
        // Replies and date are only written when non-empty, so an empty value leaves whatever text
        // the view already had.
        if(!TextUtils.isEmpty(questionReplies)) {
            ((QuestionBodyViewHolder)viewHolder).tv_answer_replies.setText(questionReplies);
        }
        if(!TextUtils.isEmpty(questionDate)) {
            ((QuestionBodyViewHolder)viewHolder).tv_contact_last_msg_date.setText(questionDate);
        }
    }

    private void loadEmptyResponse(ValderixReplyViewHolder valderixReplyViewHolder) {

        // Web URLs in the reply text become tappable links drawn in orange.
        valderixReplyViewHolder.txtVw_valderixReply.setText(valderixReply);
        Linkify.addLinks(valderixReplyViewHolder.txtVw_valderixReply, Linkify.WEB_URLS);
        valderixReplyViewHolder.txtVw_valderixReply.setLinkTextColor(mContext.getResources().getColor(R.color.orange));
        // The click listener is set again on every bind and replaces the previous one.
        valderixReplyViewHolder.button_newQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed extras tell the started activity the source screen, the consultation type
                // and the question type.
                Intent consultationHelpIntent = new Intent(mContext, ConsultationHelpActivity.class);
                consultationHelpIntent.putExtra("extra_source_for_localytics", "QDP");
                consultationHelpIntent.putExtra("extra_consultation_type", "BSC");
                consultationHelpIntent.putExtra("extra_question_type", "Basic");
                mContext.startActivity(consultationHelpIntent);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    void setSpannableText(final String questionString, final TextView txtVwQuestion) {
        // Questions over 120 chars stay cut until tapped. For a 200-char question the text becomes
        // 120 chars plus "...Continue Reading", 139 chars in all, and chars 120 to 138 are greyed
        // and shrunk to 90%.
        if (questionString.length() > 120 && !isQuestionExpanded) {
            String trimmedAnswer = questionString.substring(0, 120) + "...Continue Reading";
            Spannable wordtoSpan = new SpannableString(trimmedAnswer);
            wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 120, trimmedAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new RelativeSizeSpan(0.9f), 120, trimmedAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtVwQuestion.setText(wordtoSpan);

            // tapping the truncated text expands it to the full question
            txtVwQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        // Setting the flag first makes later rebinds skip truncation; invalidate
                        // and requestLayout make the scroll view measure the longer text again,
                        // and any exception here is ignored.
                        isQuestionExpanded = true;
                        txtVwQuestion.setText(questionString);
                        mScrollView.invalidate();
                        mScrollView.requestLayout();
                    } catch (Exception e) {

                    }
                }
            });
        } else {
            // Questions of 120 characters or fewer, and any question already expanded, are shown
            // whole.
            txtVwQuestion.setText(questionString);
        }
    }
}
