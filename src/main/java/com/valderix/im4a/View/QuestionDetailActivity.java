/*
 * Shows one question with its responses. onCreate binds the header views, reads the question code
 * and source flags from the intent, and issues a request with code 1007. A local broadcast
 * receiver is registered in onResume and unregistered in onPause. It handles action 1007 by
 * filling the header and response list, and action 1006 by raising the agree count of the response
 * whose code matches "sid". Share, agree and EventBus answer events update an analytics summary
 * map. onDestroy sends that map under a label chosen by which source flag is set.
 */
package com.valderix.im4a.View;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.Adapter.QuestionResponseAdapter;
import com.valderix.im4a.CallBack.CallbackDoctorAgreedToAnswer;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.QuestionResponse;
import com.valderix.im4a.object.TopQuestion;
import com.valderix.im4a.patientqna.ExpandableTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class QuestionDetailActivity extends Hilt_QuestionDetailActivity implements View.OnClickListener, CallbackDoctorAgreedToAnswer {

	/**
	 * Set to the activity itself in onCreate. The receiver reaches it only through
	 * QuestionDetailActivity.this.context, because its own parameter shadows this name.
	 */
	private Context context;
	private LayoutInflater mInflater;
	private TextView tvQuestionDetail;
	private TextView tvDoctorReplies;
	private TextView tvDoctorReply;
	private TextView tvPatientInitials;
	private ImageView ivPatientProfilePic;
	private QuestionResponseAdapter questionResponseAdapter = null;
	private ProgressBar progressLoadQuestionDetailView;

	/**
	 * Only assigned by the 1007 branch of the receiver. The 1006 branch iterates whatever the last
	 * 1007 broadcast left here.
	 */
	private ArrayList<Message> listQuestionResponses;
	private ExpandableTextView tvQuestionContent;
	private TextView tvQuestionPostedDate;
	private TextView tvQuestionTopics;
	private TextView tvDoctorAgree;
	private ListView lvQuestionResponses;
	/**
	 * Parsed from "messageSRO" on each 1007 broadcast. onClick reads it for both the reply and
	 * share actions.
	 */
	private TopQuestion question;
	private ActionBar actionBar;
	private RelativeLayout rlAgreeReply;
	private ImageView ivDoctorShare;
	/**
	 * Sent as the "messageCode" request parameter. It stays empty when the intent has no
	 * "question_code" extra.
	 */
	private String questionCode = "";

	private EventBus mEventBus;

	/**
	 * Keys carry their display labels, such as "Share Clicked : ". onCreate seeds them according
	 * to the source, user actions overwrite them, and onDestroy sends the map.
	 */
	private ArrayMap<String, String> questionDetailSummary = new ArrayMap<String, String>();
	/**
	 * When both flags are true, every check tests this one first through if/else-if, so the
	 * top-questions keys and label win.
	 */
	private boolean isFromTopQuestions;
	private boolean isFromAnsweredQuestionsFragment;
	/**
	 * Holds comma-terminated agreed positions. For example, agreeing at 0 and then at 2 gives
	 * "0,2,".
	 */
	private StringBuilder agredResponsesBuilder = new StringBuilder("");

	/**
	 * Dispatches on the intent action. Anything other than "1007" falls to the agree-count branch,
	 * and only 1006 is also registered.
	 */
	private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentData = intent.getStringExtra("response");
            try {
                JSONObject jsonObject = new JSONObject(intentData);
                if (intent.getAction().equalsIgnoreCase(String.valueOf(1007))) {

                    if (jsonObject.has("messageSRO") && !jsonObject.isNull("messageSRO")) {
                        // The list is rebuilt on every load, so the adapter gets an empty non-null
                        // list when the question has no responses.
                        listQuestionResponses = new ArrayList<Message>();
						question = new TopQuestion(jsonObject.getJSONObject("messageSRO"),"");
						hideProgressBar();
						tvQuestionContent.setText(question.getQuestionContent().getBody());
						// Here context is the onReceive parameter, not the activity field. The
						// asker's display name fills the str_question_topic format.
						String topicText = String.format(context.getResources().getString(R.string.str_question_topic), question.getQuestionContent().getQuestionFrom().getDisplayName());
						tvQuestionTopics.setText(topicText);

						// Show the asker's initials when there is no profile picture
						if (question != null && TextUtils.isEmpty(question.getQuestionContent().getQuestionFrom().getPicUrl())) {
							tvPatientInitials.setText(question.getQuestionContent().getQuestionFrom().getNameInitials());
							tvPatientInitials.setVisibility(View.VISIBLE);
							((GradientDrawable) tvPatientInitials.getBackground()).setColor(RavenUtils.getColorForName(context, question.getQuestionContent().getQuestionFrom().getNameInitials()));
							ivPatientProfilePic.setVisibility(View.GONE);
						} else  {
							// The image URL is sized to the view's layout width and height.
							// Picasso's onError falls back to the coloured initials badge.
							try {
								tvPatientInitials.setVisibility(View.GONE);
								ivPatientProfilePic.setVisibility(View.VISIBLE);
								String url = RavenUtils.getCustomImageUrl(question.getQuestionContent().getQuestionFrom().getPicUrl(), ivPatientProfilePic.getLayoutParams().width, ivPatientProfilePic.getLayoutParams().height);
								Picasso
										.with(context)
										.load(url)
										.transform(new CircleTransform())
										.into(ivPatientProfilePic, new Callback() {
											@Override
											public void onSuccess() {

											}

											@Override
											public void onError() {
												tvPatientInitials.setText(question.getQuestionContent().getQuestionFrom().getNameInitials());
												tvPatientInitials.setVisibility(View.VISIBLE);
												((GradientDrawable) tvPatientInitials.getBackground()).setColor(RavenUtils.getColorForName(QuestionDetailActivity.this, question.getQuestionContent().getQuestionFrom().getNameInitials()));
												ivPatientProfilePic.setVisibility(View.GONE);
											}
										});
							} catch (Exception e) {
								tvPatientInitials.setText(question.getQuestionContent().getQuestionFrom().getNameInitials());
								tvPatientInitials.setVisibility(View.VISIBLE);
								((GradientDrawable) tvPatientInitials.getBackground()).setColor(RavenUtils.getColorForName(context, question.getQuestionContent().getQuestionFrom().getNameInitials()));
								ivPatientProfilePic.setVisibility(View.GONE);
								e.printStackTrace();
							}
						}

						if(question.getQuestionResponses() !=null && question.getQuestionResponses().size()>0) {
							// Format arguments are the count, "s" only when more than one, and
							// "ied". For example, 3 responses pass "3", "s", "ied" and 1 passes
							// "1", "", "ied".
							String repliesText = String.format(context.getResources().getString(R.string.str_question_reply_count), String.valueOf(question.getQuestionResponses().size()), (question.getQuestionResponses().size() > 1 ? "s" : ""), "ied");
							tvDoctorReplies.setText(repliesText);
						} else {
							// A null or empty response list hides the count. No line shown here
							// makes it visible again.
							tvDoctorReplies.setVisibility(View.GONE);
						}
						if (question != null && !TextUtils.isEmpty(String.valueOf(question.getQuestionContent().getCreated()))) {
							String postedDate = RavenUtils.getFormattedTimeForDisplay(question.getQuestionContent().getCreated());
							tvQuestionPostedDate.setText(postedDate);
						}

						// An unanswered question shows the reply button. An answered one hides the
						// whole agree/reply row.
						if (!question.getQuestionContent().isAlreadyAnswered()) {
							tvDoctorReply.setVisibility(View.VISIBLE);
						} else {
							rlAgreeReply.setVisibility(View.GONE);
						}
						// The list is replaced only when responses exist. Otherwise the fresh
						// empty list from above is kept.
						if(question.getQuestionResponses()!=null && question.getQuestionResponses().size()>0)
						listQuestionResponses = (ArrayList<Message>) question.getQuestionResponses();
                        // Created for each detail response, so the list shows that response's
                        // question and responses, and agrees counted on them show too.
                        questionResponseAdapter = new QuestionResponseAdapter(QuestionDetailActivity.this.context, listQuestionResponses, question,QuestionDetailActivity.this);
                        lvQuestionResponses.setAdapter(questionResponseAdapter);
                        questionResponseAdapter.notifyDataSetChanged();
                    }
                    // This also runs when "messageSRO" is absent or null, so the spinner never
                    // stays up after a 1007 broadcast.
                    hideProgressBar();
                } else {
					// "sid" names the response that was agreed with. Every message whose code
					// matches it case-insensitively is updated: a positive count is incremented,
					// for example 4 becomes 5, and zero or below becomes 1.
					if (jsonObject.has("sid")) {
						String responseCodeOfAgreedResponse = jsonObject.getString("sid");
						for (Message message : listQuestionResponses) {
							if (message.getCode().equalsIgnoreCase(responseCodeOfAgreedResponse)) {
								if (message.getAgreeCount() > 0) {
									message.setAgreeCount(message.getAgreeCount() + 1);
									Log.d("incrementing", "agree count more than 1");
									questionResponseAdapter.notifyDataSetChanged();
								} else {
									message.setAgreeCount(1);
									Log.d("incrementing", "agree count 1");
									questionResponseAdapter.notifyDataSetChanged();
								}

							}
						}
					}
					hideProgressBar();
				}


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

	/**
	 * Order matters here. setContentView must precede findViewById, and headerView must run before
	 * the listeners are attached because it assigns tvDoctorReply and ivDoctorShare.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_question_detail);

		// The field is null on a fresh instance, so the default bus is taken. Registering lets
		// onEvent receive EventAnswerQuestionFromQuestionDetail.
		if(mEventBus == null) {
			mEventBus = EventBus.getDefault();
		}
		mEventBus.register(this);

		actionBar = getSupportActionBar();

		RavenUtils.setupBasicActionBar(actionBar, context);
		actionBar.setTitle(getResources().getString(R.string.str_title_question_detail));
		actionBar.setDisplayHomeAsUpEnabled(true);

		lvQuestionResponses = (ListView) findViewById(R.id.lv_question_details);
		progressLoadQuestionDetailView = (ProgressBar) findViewById(R.id.progress_load_question_details);
		progressLoadQuestionDetailView.setVisibility(View.VISIBLE);
		headerView();
		tvDoctorReply.setOnClickListener(this);
		ivDoctorShare.setOnClickListener(this);

		// Extras are read only when present, so questionCode and both flags keep their defaults
		// otherwise.
		if (getIntent().hasExtra("question_code")) {
			questionCode = getIntent().getStringExtra("question_code");
		}
		if(getIntent().hasExtra("from_top_questions")) {
			isFromTopQuestions = getIntent().getBooleanExtra("from_top_questions", true);
		}

		if (getIntent().hasExtra("from_answered_questions")) {
			isFromAnsweredQuestionsFragment = getIntent().getBooleanExtra("from_answered_questions", true);
		}

		// Seeds default values that later clicks and events overwrite. When neither flag is set,
		// the map stays empty and onDestroy sends nothing.
		if(isFromTopQuestions && questionDetailSummary != null) {
			questionDetailSummary.put("Agreed Answers : ", "0");
			questionDetailSummary.put("Share Clicked : ", "No");
			questionDetailSummary.put("Write Answer : ", "No");
			questionDetailSummary.put("Read More Clicked : ", "No");
		} else if(isFromAnsweredQuestionsFragment && questionDetailSummary != null) {
			questionDetailSummary.put("Edit Answer : ", "No");
			questionDetailSummary.put("Share Clicked : ", "No");
		}

		//call api with question code of this
		RequestBuilder questionResponsesApi = new RequestBuilder(1007, "tag_api_get_question_responses");
		questionResponsesApi.setCachingAllowed(true);
		ArrayMap<String, String> param = new ArrayMap<String, String>();
		ImRegister.RavenRegisterInterface ravenInstance = ImRegister.getAppInstance();
		// The app-supplied parameters are copied first, so the "messageCode" put afterwards wins
		// if a key collides.
		param.putAll(ravenInstance.getExtraParametersRequiredForApi());
		param.put("messageCode", questionCode);
		questionResponsesApi.setExtraParameters(param);
		ravenInstance.getAppDataFromApi(QuestionResponse.class, questionResponsesApi, null);
	}

	/**
	 * Binds the question header views.
	 */
	private void headerView() {
		//top question view sections

		tvPatientInitials = (TextView) findViewById(R.id.txv_view_list_item_question_response_initials);
		ivPatientProfilePic = (ImageView) findViewById(R.id.imv_view_list_item_question_response_profile_image);

		tvQuestionContent = (ExpandableTextView) findViewById(R.id.headerView_tv_question_detail);

		tvQuestionPostedDate = (TextView) findViewById(R.id.tv_answer_details_posted_date);


		tvDoctorReplies = (TextView) findViewById(R.id.tv_question_reply_count);
		tvQuestionTopics = (TextView) findViewById(R.id.tv_question_details_topics);
		tvQuestionDetail = (TextView) findViewById(R.id.tv_question_posted_by_details);
		tvQuestionDetail.setVisibility(View.GONE);
		rlAgreeReply= (RelativeLayout) findViewById(R.id.layout_agree_reply);
		tvDoctorReply = (TextView) findViewById(R.id.iv_doctor_action_reply);
		tvDoctorAgree = (TextView) findViewById(R.id.tv_answer_action_agree);
		tvDoctorAgree.setVisibility(View.GONE);
		ivDoctorShare = (ImageView) findViewById(R.id.iv_doctor_action_share);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Home and title both close the screen. The method returns true for every item, including ones
	 * it does not handle.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
			case android.R.id.home:
				finish();
				break;
			case android.R.id.title:
				finish();
				break;

		}
		return true;
	}


	/**
	 * Unregistering here pairs with the registration in onResume. Broadcasts sent while the
	 * activity is paused are not received.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(QuestionDetailActivity.this).unregisterReceiver(onReceiveApiData);
		overridePendingTransition(R.anim.scale_activity_up, R.anim.rav_push_activity_out);
	}
	/**
	 * Re-registers the receiver on every resume, matching the unregister in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
		registerLocalBroadCastManager();
		RavenUtils.trackScreenForLocalytics("Question Full View Screen");
	}

	/**
	 * The summary is sent once, at destroy time, so it includes every action taken during the
	 * visit.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(isFromTopQuestions) {
			RavenUtils.sendEventToAnalytics("Top Questions Post Viewed Summary", questionDetailSummary);
		} else if(isFromAnsweredQuestionsFragment) {
			RavenUtils.sendEventToAnalytics("Answered Questions Post Viewed Summary", questionDetailSummary);
		}

		if (mEventBus != null) {
			mEventBus.unregister(this);
		}
	}

	private void registerLocalBroadCastManager() {
		// Listens for both the 1007 detail load and the 1006 agree update handled in
		// onReceiveApiData.
		IntentFilter filter = new IntentFilter(String.valueOf(1007));
		filter.addAction(String.valueOf(1006));
		LocalBroadcastManager.getInstance(QuestionDetailActivity.this).registerReceiver(onReceiveApiData, filter);
	}

	private void hideProgressBar() {
		progressLoadQuestionDetailView.setVisibility(View.GONE);
	}

	/**
	 * Both branches read question, which is set only after a 1007 broadcast has been handled.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId()==tvDoctorReply.getId()) {
			Intent responseActivityIntend = new Intent(this,AddResponseActivity.class);
			responseActivityIntend.putExtra("question",question.getQuestionContent());
			responseActivityIntend.putExtra("param_from_question_detail",true);
			context.startActivity(responseActivityIntend);
		} else if(view.getId() == ivDoctorShare.getId()) {
			if(isFromTopQuestions && questionDetailSummary != null) {
				questionDetailSummary.put("Share Clicked : ", "Yes");
			} else if (isFromAnsweredQuestionsFragment && questionDetailSummary != null) {
				questionDetailSummary.put("Share Clicked : ", "Yes");
			}
			// Subject and body come from buildQuestionShareText under the keys
			// "question_share_subject" and "question_share_content".
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			ArrayMap<String, String> questionData = new ArrayMap<String, String>();
			questionData.putAll(RavenUtils.buildQuestionShareText(this, question));
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, questionData.get("question_share_content"));
			share.putExtra(Intent.EXTRA_SUBJECT, questionData.get("question_share_subject"));
			context.startActivity(share);
		}
	}

	/**
	 * A position of -1 is ignored. Any other position is appended, replacing the seeded "0" value
	 * regardless of the source flag.
	 */
	@Override
	public void onDoctorAgreed(int position) {
		if (position == -1) {
			return;
		}
		agredResponsesBuilder.append(Integer.toString(position)).append(",");

		questionDetailSummary.put("Agreed Answers : ", agredResponsesBuilder.toString());
	}

	/**
	 * EventBus calls this on the registered activity. It records a write for top questions or an
	 * edit for answered questions, then finishes, so onDestroy sends the updated summary.
	 */
	public void onEvent(EventAnswerQuestionFromQuestionDetail stopListenTimer) {
		if(isFromTopQuestions && questionDetailSummary != null) {
			questionDetailSummary.put("Write Answer : ", "Yes");
		} else if(isFromAnsweredQuestionsFragment && questionDetailSummary != null) {
			questionDetailSummary.put("Edit Answer : ", "Yes");
		}
		this.finish();
	}

	/**
	 * Carries no data. Posting an instance alone signals that an answer was submitted from this
	 * screen.
	 */
	public static class EventAnswerQuestionFromQuestionDetail {
		public EventAnswerQuestionFromQuestionDetail() {
			super();
		}
	}
}
