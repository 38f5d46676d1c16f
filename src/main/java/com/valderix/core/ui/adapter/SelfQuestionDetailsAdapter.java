/*
 * Builds a question detail screen in a RecyclerView. Row 0 is the question header. It is followed
 * by one row per Answer in items, or, when there are no answers and setEmptyReply(true) was
 * called, by a single reply row. Header text, replies, date and reply message come from setters
 * and are read at bind time, so they must be set before binding or followed by a refresh. Long
 * question text is cut to 120 characters until tapped, and the reply row's button starts
 * ConsultationHelpActivity.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.core.ui.viewHolders.ValderixReplyViewHolder;
import com.valderix.core.ui.viewHolders.QuestionBodyViewHolder;
import com.valderix.core.ui.viewHolders.ShortAnswerViewHolder;
import com.valderix.im4a.object.Answer;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.AnswerValderixReplyViewBinding;
import com.valderix.phoenix.databinding.LayoutShortAnswerViewBinding;

import java.util.ArrayList;
import java.util.List;

public class SelfQuestionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	/**
	 * View type codes; getItemViewType returns the same numbers as literals.
	 */
	private final int QUESTION = 0;
	private final int ANSWERS = 1;
	private final int VALDERIX_REPLY = 2;
	private final Context mContext;
	String questionBody = "";
	String additionaInfo;
	String questionDate = "";
	String questionReplies = "";
	String valderixReply = "";
	/**
	 * Once a tap expands the question it stays expanded, so later binds of the header show the
	 * full text.
	 */
	boolean isQuestionExpanded = false;
	NestedScrollView mScrollView;
	private boolean isEmptyReply;
	/**
	 * The constructor keeps the caller's list itself, so changes the caller makes to it change
	 * getItemCount after the next refresh.
	 */
	List<Answer> items = new ArrayList<>();

	public SelfQuestionDetailsAdapter(Context context, List<Answer> items, NestedScrollView scrollView) {
		this.items=items;
		this.mContext = context;
		this.mScrollView = scrollView;
	}

	public void setQuestionBody(String body) {
		this.questionBody = body;
	}
	public void setAdditionalInfo(String info){this.additionaInfo=info;};

	public void setQuestionDate(String date) {
		this.questionDate = date;
	}

	public void setQuestionReplies(String replies) {
		this.questionReplies = replies;
	}

	public void setLybratereply(String reply) {
		this.valderixReply = reply;
	}

	public void setEmptyReply(boolean isEmpty) {
		this.isEmptyReply = isEmpty;
	}

	@Override
	public int getItemCount() {
		// Example: 3 answers give 4 rows. No answers with isEmptyReply gives 2 rows, header and
		// reply. No answers without it gives only the header.
		int count = 1;
		if (items.size() > 0)
			count = count + items.size();
		else if (isEmptyReply)
			count = 2;


		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// The returned values match QUESTION, ANSWERS and VALDERIX_REPLY. With no answers, every
		// row after 0 is the reply row.
		if (position==0)
			return 0;
		else if(items.size()==0)
			return 2;
		else
			return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case QUESTION:
				View view = inflater.inflate(R.layout.answer_desc_header, parent, false);
				holder = new QuestionBodyViewHolder(view);
				break;
			case ANSWERS:
				View answerView = inflater.inflate(R.layout.layout_short_answer_view, parent, false);
				answerView.setTag(this);
				holder = new ShortAnswerViewHolder(parent.getContext(), LayoutShortAnswerViewBinding.bind(answerView), (answerPosition, tapped) -> {});
				break;
			case VALDERIX_REPLY:
				holder=new ValderixReplyViewHolder(AnswerValderixReplyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext());

		}
		return holder;
	}


    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Switches on the holder's own view type, which RecyclerView sets from getItemViewType for
		// this position.
		switch (holder.getItemViewType()) {
			case QUESTION:
				loadDataIntoUI(holder);
				break;

			case ANSWERS:
				ShortAnswerViewHolder doctorsVH = (ShortAnswerViewHolder) holder;
				// Row 0 is the header, so row 1 maps to items index 0.
				int answerPosition = position-1;
				Answer answer = items.get(answerPosition);

		        break;
		    case VALDERIX_REPLY:loadEmptyResponse((ValderixReplyViewHolder) holder);break;
		}
	}

	private void loadDataIntoUI(RecyclerView.ViewHolder holder) {
		if (!TextUtils.isEmpty(questionBody))
			setSpannableText(questionBody, ((QuestionBodyViewHolder) holder).txtVw_questionBody);
		// Extra info is shown only when it is non-empty and not the literal text null in any
		// letter case. Otherwise its view is hidden, so a recycled header keeps no old text.
		if (!TextUtils.isEmpty(additionaInfo)&&!additionaInfo.equalsIgnoreCase("null")) {
			((QuestionBodyViewHolder) holder).txtVw_additionalInfo.setText(additionaInfo);
			((QuestionBodyViewHolder) holder).txtVw_additionalInfo.setVisibility(View.VISIBLE);
		}else{
			((QuestionBodyViewHolder) holder).txtVw_additionalInfo.setVisibility(View.GONE);
		}
		// An empty replies or date string leaves that view's existing text unchanged.
		if (!TextUtils.isEmpty(questionReplies))
			((QuestionBodyViewHolder) holder).tv_answer_replies.setText(questionReplies);
		if (!TextUtils.isEmpty(questionDate))
			((QuestionBodyViewHolder) holder).tv_contact_last_msg_date.setText(questionDate);


	}


	private void loadEmptyResponse(ValderixReplyViewHolder holder) {
		holder.binding.txtVwValderixReply.setText(valderixReply);
		// Turns web addresses in the reply into links, drawn in valderix_red.
		Linkify.addLinks(holder.binding.txtVwValderixReply, Linkify.WEB_URLS);
		holder.binding.txtVwValderixReply.setLinkTextColor(mContext.getResources().getColor(R.color.valderix_red));

		// The button opens ConsultationHelpActivity with fixed extras naming the source,
		// consultation type and question type.
		holder.binding.buttonNewQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ConsultationHelpActivity.class);
				intent.putExtra("extra_source_for_localytics", "QDP");
				intent.putExtra("extra_consultation_type", "BSC");
				intent.putExtra("extra_question_type", "Basic");
				mContext.startActivity(intent);
			}
		});
	}

	private void setSpannableText(final String questionString, final TextView txtVwQuestion) {
		// Example: a 150-character question shows its first 120 characters plus continue_reading.
		// A question of 120 characters or fewer, or any question once expanded, is shown whole,
		// and this branch sets no click handler.
		if (questionString.length() > 120 && !isQuestionExpanded) {
			String modifiedString = questionString.substring(0, 120)
					+ mContext.getString(R.string.continue_reading);
			Spannable spanable = new SpannableString(modifiedString);

			// The span starts at 120, the first character of the suffix, which is greyed and
			// shrunk with the rest.
			spanable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 120,
					modifiedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanable.setSpan(new RelativeSizeSpan(0.9f), 120, modifiedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			txtVwQuestion.setText(spanable);

			txtVwQuestion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The flag is set first, so any rebind keeps the full text rather than
						// truncating it again.
						isQuestionExpanded = true;
						txtVwQuestion.setText(questionString);
						// The scroll view is asked to lay out again so it measures the now taller
						// text.
						mScrollView.invalidate();
						mScrollView.requestLayout();
					} catch (Exception e) {

					}
				}
			});
		} else {
			txtVwQuestion.setText(questionString);
		}
	}

	@Override
	public void onClick(View v) {

	}

}
