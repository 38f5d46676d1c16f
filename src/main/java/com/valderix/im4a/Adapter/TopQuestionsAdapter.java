/*
 * Binds a list of TopQuestion entries to list rows, each showing a question, its asker, the latest
 * response with its author, an agree count and reply, view-all, agree and share actions. getView
 * inflates a row or reuses one through a ViewHolder, stores data in view tags so click listeners
 * read it from the tapped view, then sets the text, circular images with an initials fallback, and
 * visibility. An agree tap goes through startAgreeFlow, which animates the button, relabels it and
 * sends a request through the app instance from ImRegister. Binding the last row asks
 * loadMoreCallback for more items, and each bind reports its position to callbackListScrolled.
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
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.im4a.CallBack.CallbackListScrolled;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.View.AddResponseActivity;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.QuestionResponse;
import com.valderix.im4a.object.TopQuestion;
import com.valderix.im4a.patientqna.ExpandableTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class TopQuestionsAdapter extends BaseFragmentAdapter
{
	/**
	 * Used for inflating layouts, reading resources and colours, Picasso loads and starting
	 * activities from row clicks.
	 */
	private Context mContext;
	/**
	 * The constructor replaces this with the caller's list object, so items the caller adds to
	 * that list are counted by getCount.
	 */
	private ArrayList<TopQuestion> topQuestions = new ArrayList<>();
	private LayoutInflater mInflater = null;

	/**
	 * Button labels for the latest response: "Agreed" once the user has agreed, "Agree" otherwise.
	 * startAgreeFlow writes the same literal "Agreed".
	 */
	private static final String DOCTOR_AGREED = "Agreed";
	private static final String DOCTOR_NON_AGREED = "Agree";
	/**
	 * Loaded once and shared by the agree button of every row.
	 */
	AnimationSet zoomInAnimation;
	private ImRegister.RavenRegisterInterface appInstance;
	/**
	 * Stays null unless the app's extra data has a non-empty "uid". It is compared with the
	 * response author's uid to disable agreeing with one's own response.
	 */
	private String userId = null;
	private LoadMoreCallbacks loadMoreCallback;
	private CallbackListScrolled callbackListScrolled;

	/**
	 * The app instance must be fetched before the uid is read from it. If "uid" is empty, userId
	 * stays null and equalsIgnoreCase(null) returns false, so no row's agree button gets disabled.
	 */
	public TopQuestionsAdapter(Context context, ArrayList<TopQuestion> topQuestions, LoadMoreCallbacks callback, CallbackListScrolled scrolled){

		this.topQuestions = topQuestions;
		this.mContext = context;
		// The field starts as null, so the inflater is always taken from the context's system
		// service here.
		if(mInflater == null){
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		zoomInAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.animation_zoom_in);
		this.loadMoreCallback = callback;

		appInstance = ImRegister.getAppInstance();
		if(!TextUtils.isEmpty(appInstance.getExtraDataFromApp().getString("uid"))){
			userId = appInstance.getExtraDataFromApp().getString("uid");
		}

		callbackListScrolled = scrolled;
	}

	@Override
	public int getCount() {
		return topQuestions.size();
	}

	@Override
	public Object getItem(int position) {
		return this.topQuestions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	/**
	 * Holds the row's looked-up views. It is stored as the row's tag so a reused row skips the
	 * findViewById calls.
	 */
	class ViewHolder{
		TextView tvQuestionContent;
		TextView tvQuestionTopics;
		ExpandableTextView tvAnswerContent;
		TextView tvAnswerPostedDate;
		LinearLayout llAnswerAgreeCount;
		TextView tvAgreeCount;
		TextView tvDoctorName;
		TextView tvDoctorSpeciality;
		TextView tvNumberOfReplies;
		TextView tvViewAllResponses;
		TextView tvReply;
		TextView tvDoctorAgree;
		ImageView ivShare;
		ImageView ivDoctorProfilePic;
		TextView tvDoctorInitials;
		ExpandableTextView tvValderixReply;
		TextView tvViewAdditionalDetails;
		TextView tvQuestionPostedByDetails;
		ImageView ivPatientProfilePic;
		TextView tvPatientInitials;
	}

	/**
	 * Updates the button optimistically: it plays the zoom animation and shows "Agreed" before the
	 * request is sent. It then builds request 1006 from the app's standard API parameters, sets
	 * both "messageCode" and "sid" to the answer code, and passes it to getAppDataFromApi with
	 * QuestionResponse as the result type and null as the last argument.
	 */
	private void startAgreeFlow(String answerCode, TextView textView) {
		textView.startAnimation(zoomInAnimation);
		textView.setText("Agreed");
		RequestBuilder builder;
		builder = new RequestBuilder(1006, "tag_api_mark_agreed");

		HashMap<String, String> params = new HashMap<>();
		params.putAll(appInstance.getExtraParametersRequiredForApi());

		params.put("messageCode", answerCode);
		params.put("sid", answerCode);
		builder.setExtraParameters(params);

		if (appInstance != null) {
			appInstance.getAppDataFromApi(QuestionResponse.class, builder, null);
		}
	}

    /**
     * Reassigned to a new map on each getView call, so each row's agree button keeps its own map
     * in its tag and the field only points to the most recent one.
     */
    private HashMap<Integer, Object> tagMap;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		final ViewHolder holder;
		if(convertView == null){
			// Inflated with a null parent, so the new row is not attached here and the list adds
			// it itself.
			convertView = mInflater.inflate(R.layout.layout_list_item_question_response_item_new, null);
			holder = new ViewHolder();
			holder.tvQuestionContent = (TextView) convertView.findViewById(R.id.tv_question_content);
			holder.tvQuestionTopics = (TextView) convertView.findViewById(R.id.tv_question_details_topics);
			holder.tvAnswerContent = (ExpandableTextView) convertView.findViewById(R.id.tv_answer_content);
			holder.tvAnswerContent.setEllipsisColor(mContext.getResources().getColor(R.color.gray_read_more));
			holder.tvAnswerPostedDate = (TextView) convertView.findViewById(R.id.tv_answer_details_posted_date);
			holder.llAnswerAgreeCount = (LinearLayout) convertView.findViewById(R.id.ll_answer_agree_count);
			holder.tvAgreeCount = (TextView) convertView.findViewById(R.id.tv_answer_agree_count);
			holder.ivDoctorProfilePic = (ImageView) convertView.findViewById(R.id.doctor_image_alias_profile);
			holder.tvDoctorName = (TextView) convertView.findViewById(R.id.tv_doctor_name);
			holder.tvDoctorSpeciality = (TextView) convertView.findViewById(R.id.tv_doctor_speciality_and_date);
			holder.tvNumberOfReplies = (TextView) convertView.findViewById(R.id.tv_question_reply_count);
			holder.tvViewAllResponses = (TextView) convertView.findViewById(R.id.tv_view_all_responses);
			holder.tvReply = (TextView) convertView.findViewById(R.id.iv_doctor_action_reply);
			holder.tvDoctorAgree = (TextView) convertView.findViewById(R.id.tv_answer_action_agree);
			holder.ivShare = (ImageView) convertView.findViewById(R.id.iv_doctor_action_share);
			holder.tvDoctorInitials = (TextView) convertView.findViewById(R.id.tv_doctor_alias_text);
			holder.tvValderixReply = (ExpandableTextView) convertView.findViewById(R.id.tv_valderix_reply_top);
			holder.tvQuestionPostedByDetails = (TextView) convertView.findViewById(R.id.tv_question_posted_by_details);
			// These two views are forced visible once at inflation, and the rest of getView never
			// hides them.
			holder.tvQuestionPostedByDetails.setVisibility(View.VISIBLE);
			holder.tvViewAdditionalDetails = (TextView) convertView.findViewById(R.id.tv_view_additional_details);
			holder.tvViewAdditionalDetails.setVisibility(View.VISIBLE);

			holder.tvPatientInitials = (TextView)convertView.findViewById(R.id.txv_view_list_item_question_response_initials);
			holder.ivPatientProfilePic = (ImageView)convertView.findViewById(R.id.imv_view_list_item_question_response_profile_image);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
			// The answer text is set further down only when the response has a body. Without this
			// reset, a reused row would keep showing the previous item's answer.
			holder.tvAnswerContent.setText("");
		}

		TopQuestion singleTopic = topQuestions.get(position);
		final Message lastResponse = singleTopic.getLastResponse();
		final Contact patientDetails = singleTopic.getQuestionContent().getQuestionFrom();

		// Listeners read their data back from these tags rather than from captured variables:
		// positions for reply and details, the response for the agree count, and the whole
		// TopQuestion for view-all and share.
		holder.tvViewAdditionalDetails.setTag(position);
		holder.tvReply.setTag(position);

		holder.llAnswerAgreeCount.setTag(lastResponse);
		holder.tvViewAllResponses.setTag(singleTopic);
		holder.ivShare.setTag(singleTopic);
		// Key 0 holds the agree button and key 1 the response. Key 1 is left out when there is no
		// response, and the click handler checks for that.
		tagMap = new HashMap<>();
		tagMap.put(0, holder.tvDoctorAgree);
		if(lastResponse != null) {
			tagMap.put(1, lastResponse);
		}
		holder.tvDoctorAgree.setTag(tagMap);


		if(!TextUtils.isEmpty(singleTopic.getQuestionContent().getBody())){
			holder.tvQuestionContent.setText(singleTopic.getQuestionContent().getBody());
		}else{
			holder.tvQuestionContent.setText("");
		}

		if(lastResponse != null && !TextUtils.isEmpty(lastResponse.getBody())){
			holder.tvAnswerContent.setText(lastResponse.getBody());
		}

		// Fills the asker's display name into the topic string resource.
		String questionTopic = String.format(mContext.getResources().getString(R.string.str_question_topic), singleTopic.getQuestionContent().getQuestionFrom().getDisplayName());
		holder.tvQuestionTopics.setText(questionTopic);

		// The patient picture is loaded only when the row has a latest response and the asker has
		// a picture URL. Otherwise the coloured initials badge is shown.
		if(lastResponse != null && !TextUtils.isEmpty(patientDetails.getPicUrl())) {
			try {
				holder.tvPatientInitials.setVisibility(View.GONE);
				holder.ivPatientProfilePic.setVisibility(View.VISIBLE);

				final ViewHolder finalHolder = holder;
				// Picasso loads asynchronously. The picture view is shown right away, and onError
				// swaps back to the initials badge, coloured from the initials by
				// RavenUtils.getColorForName.
				Picasso.with(mContext).load(patientDetails.getPicUrl()).transform(new CircleTransform()).into(holder.ivPatientProfilePic, new com.squareup.picasso.Callback() {
					@Override
					public void onSuccess() {

					}

					@Override
					public void onError() {
						finalHolder.tvPatientInitials.setText(patientDetails.getNameInitials());
						finalHolder.tvPatientInitials.setVisibility(View.VISIBLE);
						GradientDrawable gDrawable = (GradientDrawable) finalHolder.tvPatientInitials.getBackground();
						gDrawable.setColor(RavenUtils.getColorForName(mContext, patientDetails.getNameInitials()));
						finalHolder.ivPatientProfilePic.setVisibility(View.GONE);
					}
				});
			} catch (Exception e) {
				// The same initials fallback, run synchronously when starting the load throws.
				holder.tvPatientInitials.setText(patientDetails.getNameInitials());
				holder.tvPatientInitials.setVisibility(View.VISIBLE);
				GradientDrawable gDrawable = (GradientDrawable) holder.tvPatientInitials.getBackground();
				gDrawable.setColor(RavenUtils.getColorForName(mContext, patientDetails.getNameInitials()));
				holder.ivPatientProfilePic.setVisibility(View.GONE);
				e.printStackTrace();
			}
		} else {
			holder.tvPatientInitials.setText(patientDetails.getNameInitials());
			holder.tvPatientInitials.setVisibility(View.VISIBLE);
			GradientDrawable gDrawable = (GradientDrawable) holder.tvPatientInitials.getBackground();
			gDrawable.setColor(RavenUtils.getColorForName(mContext, patientDetails.getNameInitials()));
			holder.ivPatientProfilePic.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(String.valueOf(singleTopic.getQuestionContent().getCreated()))){
			Long time = singleTopic.getQuestionContent().getCreated();
			String postedDate = RavenUtils.getFormattedTimeForDisplay(time);
			// With no city only the formatted time is shown. Otherwise it is the city, " . ", then
			// the formatted time.
			holder.tvAnswerPostedDate.setText(patientDetails.getCity() == null ? postedDate : patientDetails.getCity() + " . " + postedDate);
		}

		// A count of 3 shows the layout with "3". A count of 0, or no response, hides the whole
		// layout, which also prevents agree-count taps on rows without a response.
		if(lastResponse != null && lastResponse.getAgreeCount() > 0){
			holder.llAnswerAgreeCount.setVisibility(View.VISIBLE);
			holder.tvAgreeCount.setVisibility(View.VISIBLE);
			holder.tvAgreeCount.setText(String.valueOf(lastResponse.getAgreeCount()));
		}else{
			holder.llAnswerAgreeCount.setVisibility(View.GONE);
		}

		if(lastResponse != null && !TextUtils.isEmpty(lastResponse.getQuestionFrom().getDisplayName())){
			holder.tvDoctorName.setVisibility(View.VISIBLE);
			holder.tvDoctorName.setText(lastResponse.getQuestionFrom().getDisplayName());
		}else{
			holder.tvDoctorName.setVisibility(View.GONE);
		}

		// Chooses the author line in order: speciality plus " . " plus formatted response time,
		// then speciality alone, then time alone. The view is hidden only when there is no
		// response.
		if(lastResponse != null && !TextUtils.isEmpty(lastResponse.getQuestionFrom().getSpeciality()) && !TextUtils.isEmpty(String.valueOf(lastResponse.getCreated()))){
			holder.tvDoctorSpeciality.setVisibility(View.VISIBLE);
			holder.tvDoctorSpeciality.setText(lastResponse.getQuestionFrom().getSpeciality() + " . " + RavenUtils.getFormattedTimeForDisplay(lastResponse.getCreated()));
		}else if(lastResponse != null && !TextUtils.isEmpty(lastResponse.getQuestionFrom().getSpeciality())){
			holder.tvDoctorSpeciality.setVisibility(View.VISIBLE);
			holder.tvDoctorSpeciality.setText(lastResponse.getQuestionFrom().getSpeciality());
		}else if(lastResponse != null && !TextUtils.isEmpty(String.valueOf(lastResponse.getCreated()))){
			holder.tvDoctorSpeciality.setVisibility(View.VISIBLE);
			holder.tvDoctorSpeciality.setText(RavenUtils.getFormattedTimeForDisplay(lastResponse.getCreated()));
		}else{
			holder.tvDoctorSpeciality.setVisibility(View.GONE);
		}

		if(lastResponse != null && !TextUtils.isEmpty(lastResponse.getQuestionFrom().getPicUrl())) {

			try {
				holder.tvDoctorInitials.setVisibility(View.GONE);
				holder.ivDoctorProfilePic.setVisibility(View.VISIBLE);

				final ViewHolder finalHolder = holder;
				// Works like the patient picture: shown optimistically, with onError replacing it
				// with the author's coloured initials.
				Picasso.with(mContext).load(lastResponse.getQuestionFrom().getPicUrl()).transform(new CircleTransform()).into(holder.ivDoctorProfilePic, new com.squareup.picasso.Callback() {
					@Override
					public void onSuccess() {

					}

					@Override
					public void onError() {
						finalHolder.tvDoctorInitials.setText(lastResponse.getQuestionFrom().getNameInitials());
						finalHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
						GradientDrawable gDrawable = (GradientDrawable) finalHolder.tvDoctorInitials.getBackground();
						gDrawable.setColor(RavenUtils.getColorForName(mContext, lastResponse.getQuestionFrom().getNameInitials()));
						finalHolder.ivDoctorProfilePic.setVisibility(View.GONE);
					}
				});
			}catch(Exception e){
				// If the load throws, the initials view is shown instead. Its text and colour are
				// set only when the author is available.
				holder.tvDoctorInitials.setVisibility(View.VISIBLE);
				holder.ivDoctorProfilePic.setVisibility(View.GONE);
				if(lastResponse != null && lastResponse.getQuestionFrom() != null) {
					GradientDrawable gDrawable = (GradientDrawable) holder.tvDoctorInitials.getBackground();
					gDrawable.setColor(RavenUtils.getColorForName(mContext, lastResponse.getQuestionFrom().getNameInitials()));
					holder.tvDoctorInitials.setText(lastResponse.getQuestionFrom().getNameInitials());
				}
				e.printStackTrace();
			}
		}else{
			holder.tvDoctorInitials.setVisibility(View.VISIBLE);
			holder.ivDoctorProfilePic.setVisibility(View.GONE);
			// Cleared first so a reused row with no response does not keep the previous author's
			// initials. The colour is updated only when an author exists.
			holder.tvDoctorInitials.setText("");
			GradientDrawable gDrawable = (GradientDrawable) holder.tvDoctorInitials.getBackground();
			if(lastResponse != null && lastResponse.getQuestionFrom() != null) {
				holder.tvDoctorInitials.setText(lastResponse.getQuestionFrom().getNameInitials());
				gDrawable.setColor(RavenUtils.getColorForName(mContext, lastResponse.getQuestionFrom().getNameInitials()));
			}
		}

		// The first call is superseded by the branch below, which always sets the final
		// visibility.
		holder.tvValderixReply.setVisibility(View.GONE);

		if(lastResponse != null && !TextUtils.isEmpty(lastResponse.getValderixReply())){
			holder.tvValderixReply.setVisibility(View.VISIBLE);
			holder.tvValderixReply.setText(lastResponse.getValderixReply());
		}else{
			holder.tvValderixReply.setVisibility(View.GONE);
		}

		// The visibility that counts is the conditional one: the reply action is hidden once the
		// question is already answered.
		holder.tvReply.setVisibility(View.VISIBLE);
		if(!singleTopic.getQuestionContent().isAlreadyAnswered()){
			holder.tvReply.setVisibility(View.VISIBLE);
		}else{
			holder.tvReply.setVisibility(View.GONE);
		}


		if(singleTopic.getQuestionContent().getAnswerCount() > 0){
			holder.tvNumberOfReplies.setVisibility(View.VISIBLE);
			// The format receives the count, "s" when there is more than one reply, and "ied". For
			// 1 reply that is ("1", "", "ied"), for 3 it is ("3", "s", "ied"). View-all appears
			// only when there are at least 2 replies.
			holder.tvNumberOfReplies.setText(String.format(mContext.getResources().getString(R.string.str_question_reply_count), String.valueOf(singleTopic.getQuestionContent().getAnswerCount()), singleTopic.getQuestionContent().getAnswerCount() > 1 ? "s" : "", "ied"));
			if(singleTopic.getQuestionContent().getAnswerCount() > 1){
				holder.tvViewAllResponses.setVisibility(View.VISIBLE);
			}else{
				holder.tvViewAllResponses.setVisibility(View.GONE);
			}
		}else{
			holder.tvNumberOfReplies.setVisibility(View.GONE);
			holder.tvViewAllResponses.setVisibility(View.GONE);
		}

		if(lastResponse != null) {
			holder.tvDoctorAgree.setVisibility(View.VISIBLE);
			holder.tvDoctorAgree.setText(lastResponse.isAgreed() ? DOCTOR_AGREED : DOCTOR_NON_AGREED);
		}else{
			holder.tvDoctorAgree.setVisibility(View.GONE);
		}

		holder.tvReply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This local position comes from the tag set during the last bind of this row, not
				// from the getView parameter it shadows.
				int position = (Integer)v.getTag();
				Intent intent = new Intent(mContext, AddResponseActivity.class);
				intent.putExtra("question", singleTopic.getQuestionContent());
				intent.putExtra("pos", position);
				// Opens the response screen with the question, its row position, an answer-source
				// marker and a flag that the screen was opened from this list.
				intent.putExtra("Answer Source", "MA-OPN");
				intent.putExtra("param_from_top_questions", true);
				mContext.startActivity(intent);
			}
		});

		holder.tvViewAllResponses.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TopQuestion question = (TopQuestion) v.getTag();
				// Opens the question detail for the tagged question's code, passing true and a
				// marker that it came from this list.
				RavenUtils.showQuestionDetailView(mContext, question.getQuestionContent().getCode(), true, "from_top_questions");
			}
		});

		holder.tvNumberOfReplies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		holder.tvDoctorAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The map and message come from the tag of the tapped view, so a reused row acts
				// on the item it was last bound to.
				HashMap<Integer, Object> tagMap = (HashMap<Integer, Object>) v.getTag();
				Message currMessage = (Message) tagMap.get(1);
				TextView textView = (TextView) tagMap.get(0);
				// Rows without a response carry no message to agree with
				if(currMessage == null) {
					return;
				}
				// The request goes out only for a response not yet agreed. Marking it agreed
				// locally afterwards makes a second tap do nothing and makes the next bind show
				// "Agreed".
				if(!currMessage.isAgreed()) {
					startAgreeFlow(currMessage.getCode(), textView);
				}
				currMessage.setIsAgreed(true);
			}
		});

		holder.llAnswerAgreeCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The tag is the latest response. This layout is visible only when that response
                // exists and has at least one agree.
                Message lastResponse = (Message)v.getTag();
                RavenUtils.showAgreedUsersDialog(mContext, lastResponse.getCode());
			}
		});

		// The enabled state and colour are reset on each bind, because a reused row may have been
		// disabled for a previous item.
		holder.tvDoctorAgree.setTextColor(mContext.getResources().getColor(R.color.clr_answer_agree));
		holder.tvDoctorAgree.setEnabled(true);
		// Agreeing is disabled when the response author's uid matches the signed-in uid, ignoring
		// case.
		if(lastResponse != null && lastResponse.getQuestionFrom().getUid().equalsIgnoreCase(userId)) {
			holder.tvDoctorAgree.setEnabled(false);
			holder.tvDoctorAgree.setTextColor(mContext.getResources().getColor(R.color.clr_light_gray_question_details_posted_date));
		}else{
			holder.tvDoctorAgree.setEnabled(true);
			holder.tvDoctorAgree.setTextColor(mContext.getResources().getColor(R.color.clr_answer_agree));
		}

		holder.ivShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                TopQuestion question = (TopQuestion) v.getTag();
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);

                // RavenUtils builds the share text and subject from the question. They are sent as
                // a plain-text ACTION_SEND intent.
                HashMap<String, String> shareParams = RavenUtils.buildQuestionShareText(mContext, question);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareParams.get("question_share_content"));
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareParams.get("question_share_subject"));
				mContext.startActivity(sendIntent);

			}
		});

		// Fires each time the last row is bound, so the callback can be called again when the same
		// last row is rebound.
		if(position == topQuestions.size() - 1){
			loadMoreCallback.onLoadMore();
		}

        // Reports every bound position, not only new scroll positions.
        callbackListScrolled.onListScrolled(position);

		return convertView;
	}


	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}
}
