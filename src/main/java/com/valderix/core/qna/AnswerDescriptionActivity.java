/*
 * Shows one public question with its doctor answers, a footer link and related doctors and
 * packages. fetchQnARelatedInfo either shows a rejection reason taken from the intent or, when
 * online, requests the full question. parseAnswerResponse fills questionSRO, listDocAnswers, the
 * footer fields and mTopicIDs, then calls loadDataIntoUI, which builds the adapter and starts the
 * side requests for stories, packages and doctors; each callback fills its own layout. mTopicIDs
 * must be built before those requests because the stories and doctors requests send it. A back
 * press on a single unrated answer opens a feedback dialog and sets isBackPressed, and a later
 * EventFeedbackCallback, delivered only between onResume and onPause, then finishes the activity.
 */
package com.valderix.core.qna;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.adapter.AnswerDescriptionAdapter;
import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.control.RelatedStoriesLayout;
import com.valderix.core.control.TopDoctorsLayout;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.dialog.NegativeFeedbackDialog;
import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.CustomLinearLayoutManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.object.QuestionSRO;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AnswerDescriptionActivity extends BaseActionBarActivity implements
        MenuItem.OnMenuItemClickListener, RelatedStoriesLayout.RelatedStoryClickListner {

	/**
	 * Rebound by every setUpUIElements call, so after onNewIntent it points at the current
	 * layout's list.
	 */
	private RecyclerView listViewAnswers;

	/**
	 * Replaced by parseAnswerResponse with the parsed answers and reset to empty by
	 * setUpUIElements; the back-press prompt, the report action and share all read element 0.
	 */
	private List<Answer> listDocAnswers = new ArrayList<Answer>();
	/**
	 * Read from the "question_code" extra in initHeaderView and sent as "code" by the stories and
	 * packages requests.
	 */
	private String mQuestionCode;
	RelatedStoriesLayout lnrLyt_relatedQnAs;
	RelatedStoriesLayout lnrLyt_relatedTips;
	TopDoctorsLayout lnrLyt_topDoctors;
	SimpleAskQuestionLayout lnrLyt_askQuestion;
	TopPackagesLayout lnrLyt_topPackages;

	RelativeLayout relLyt_answers;
	CustomFontTextView txtVw_footer;
	private MenuItem shareAnswerItem;

	private ActionBar actionBar;
	/**
	 * Both come from the question response; the footer is shown only if the text is non-empty and
	 * not the literal "null", and the link opens only if it is non-empty and not "NULL", ignoring
	 * case.
	 */
	String footerText, footerDeepLink;

	NestedScrollView scrollView_qna;
	QuestionSRO questionSRO;

	private AnswerDescriptionAdapter answerDescriptionAdapter;
	/**
	 * Filled from the "extra_source_for_localytics" extra and copied into the adapter's analytics
	 * map under "Source".
	 */
	String mSourceForLocalytics = "";
	ArrayList<MinDoctorProfileSRO> mSuggestedDocs = new ArrayList<MinDoctorProfileSRO>();
	/**
	 * Comma-separated topic IDs of the current question, for example topics 12, 7 and 30 give
	 * "12,7,30"; when empty, the requests leave out "topicIds".
	 */
	String mTopicIDs = "";
	private TextView txtVw_disclaimer;
	private MenuItem reportAnswerItem;
	/**
	 * Set only when the back-press feedback dialog is shown; onEvent finishes the activity only
	 * while this is true.
	 */
	private boolean isBackPressed = false;

	/**
	 * Takes the new intent, rebinds views and hides the answer list, then loads the question it
	 * names.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, later getIntent calls would still read the extras of the first
		// launch.
		setIntent(intent);
		setUpUIElements();
		listViewAnswers.setVisibility(View.GONE);
		mSuggestedDocs.clear();
		fetchQnARelatedInfo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
		setContentView(R.layout.answer_detail_screen);
		setupActionBar();
		// setUpUIElements looks views up by id, so it must run after setContentView, and after
		// setupActionBar because initHeaderView writes the action bar title.
		setUpUIElements();
		// Bound only here, not in setUpUIElements, so the same doctors layout is reused when
		// onNewIntent reloads the screen.
		lnrLyt_topDoctors = (TopDoctorsLayout) findViewById(R.id.lnrLyt_topDoctors);
		fetchQnARelatedInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The check keeps the same object from being registered twice when onResume runs again.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Once unregistered, feedback events posted while paused never reach onEvent.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	/**
	 * Counts QnA detail views in the session summary: a stored "3" becomes "4", and a missing key
	 * becomes "1". It writes into the adapter's map, so it may run only after loadDataIntoUI has
	 * created the adapter.
	 */
	private void setInitialAnalyticsData() {
		HashMap<String, String> map = RavenUtils.getSessionSummaryMap(this);
		int count = 0;
		if (map.containsKey("QnA Detail Viewed"))
			count = Integer.parseInt(map.get("QnA Detail Viewed"));
		map.put("QnA Detail Viewed", String.valueOf(count + 1));
		RavenUtils.saveSessionSummaryMap(map, this);

		Bundle b = getIntent().getExtras();
		if (b != null && b.containsKey("extra_source_for_localytics")) {
			mSourceForLocalytics = b.getString("extra_source_for_localytics");
			answerDescriptionAdapter.localyticsMap.put("Source",
                    mSourceForLocalytics);
		}

		answerDescriptionAdapter.localyticsMap.put("Type of Post", "QnA");
		answerDescriptionAdapter.localyticsMap.put("Doctor Profile Tapped", "No");
	}

	void setUpUIElements() {
		listViewAnswers = (RecyclerView) findViewById(R.id.list_answer_to_question);
		// Turning off nested scrolling lets the outer NestedScrollView scroll the answers together
		// with the rest of the page.
		listViewAnswers.setNestedScrollingEnabled(false);
		listViewAnswers.setHasFixedSize(true);
		txtVw_footer = (CustomFontTextView) findViewById(R.id.txtVw_footer);
		relLyt_answers = (RelativeLayout) findViewById(R.id.relLyt_answers);
		scrollView_qna = (NestedScrollView) findViewById(R.id.scrollView_qna);
		listDocAnswers = new ArrayList<Answer>();
		// initHeaderView may make scrollView_qna visible, so the scroll view has to be bound on
		// the line above first.
		initHeaderView();
		progBar_qna = (CustomProgressBar) findViewById(R.id.progBar_qna);
		txtVw_disclaimer = (TextView) findViewById(R.id.txtVw_disclaimer);
		// Kept hidden until loadDataIntoUI has shown the answers.
		txtVw_disclaimer.setVisibility(View.GONE);
		lnrLyt_askQuestion = (SimpleAskQuestionLayout) findViewById(R.id.lnrLyt_askQuestion);
		lnrLyt_topPackages = (TopPackagesLayout) findViewById(R.id.lnrLyt_topPackages);
		lnrLyt_relatedTips = (RelatedStoriesLayout) findViewById(R.id.lnrLyt_relatedTips);
		lnrLyt_relatedQnAs = (RelatedStoriesLayout) findViewById(R.id.lnrLyt_relatedQnAs);
		txtVw_footer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// The intent carries no browser application id extra, so the overridden
					// startActivity passes it straight to the system.
					if (!TextUtils.isEmpty(footerDeepLink)
							&& !footerDeepLink.equalsIgnoreCase("NULL")) {
						Intent consultationHelpIntent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(footerDeepLink));
						consultationHelpIntent.putExtra(
                                "extra_source_for_localytics", "QDP Footer");
						consultationHelpIntent.putExtra("qSource",
                                "MA-QDPF");
						startActivity(consultationHelpIntent);
					}
					// Recorded as tapped even when no link was opened.
					answerDescriptionAdapter.localyticsMap.put("Footer Tapped",
                            "Yes");
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Takes one of two paths: a "rejected_reason" extra is shown through the adapter with no
	 * network call; otherwise the spinner shows and the question is fetched, but only when
	 * connected.
	 */
	private void fetchQnARelatedInfo() {
		if (getIntent().hasExtra("rejected_reason")) {
			String rejectedByValderix = getIntent().getStringExtra("rejected_reason");
			answerDescriptionAdapter.setValderixReply(rejectedByValderix);
			answerDescriptionAdapter.setEmptyReply(true);
			answerDescriptionAdapter.notifyDataSetChanged();
            progBar_qna.setVisibility(View.GONE);
            // Removing the extra makes a repeated call on this same intent take the network path.
            getIntent().removeExtra("rejected_reason");
		} else {
			progBar_qna.setVisibility(View.VISIBLE);
			if (RavenUtils.isConnected(this)) {
				getQuestionDescription();
			} else {
				// When offline, the spinner is hidden and nothing is loaded; no retry follows.
				progBar_qna.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Prompts only when there is exactly one answer and it is unrated both in the server data
		// and in the adapter; in every other case back works as normal.
		if (listDocAnswers != null && answerDescriptionAdapter != null
                && listDocAnswers.size() == 1
                && !listDocAnswers.get(0).isAlreadyRated()
                && !answerDescriptionAdapter.isAnswerRated) {
			// Set before the dialog opens, so the feedback event posted when it completes lets
			// onEvent finish the activity.
			isBackPressed = true;
			DoctorFeedBackDialog doctorFeedBackDialog = new DoctorFeedBackDialog(
					this, DoctorFeedBackDialog.BASIC_OTHERS,
					listDocAnswers.get(0).getCode(), listDocAnswers.get(0)
                    .getFrom().getUserName(), "PUB", "");
			doctorFeedBackDialog.show();
			doctorFeedBackDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					});
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Sets a provisional title that parseAnswerResponse replaces once the asker is known, and
	 * stores the question code; any exception here is caught and the header is left as it is.
	 */
	private void initHeaderView() {
		try {
			Intent intent = getIntent();
			if (intent.hasExtra("user_type"))
				actionBar.setTitle("Member Asked");
			mQuestionCode = getIntent().getStringExtra("question_code");
			if (intent.hasExtra("question_body"))
				scrollView_qna.setVisibility(View.VISIBLE);
			if (intent.hasExtra("question_date"))
				intent.getLongExtra("question_date", 0);
		} catch (Exception e) {
		}
	}

	/**
	 * Requests the first page of up to 10 entries for the question code and hands the raw string
	 * body to parseAnswerResponse; a non-2xx response or a failure does nothing further.
	 */
	private void getQuestionDescription() {
		String questionCode = getIntent().getStringExtra("question_code");
		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("start", "0");
		requestParams.put("maxResults", "10");
		requestParams.put("messageCode", questionCode);
		Call<String> getPrivateQnA = Valderix.getApiService().getQuestionFull(requestParams);
		getPrivateQnA.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					parseAnswerResponse(response.body());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		});
	}

	@Override
	public void onStop() {
		try {
			ValderixLogger.d("Localytics Map", answerDescriptionAdapter.localyticsMap.toString());
			// Picks the event name from the "user_type" extra, where "member" (any case) gives
			// "Post Viewed Summary"; if the extras or that key are missing, the call throws and
			// the catch skips all sending.
			if (getIntent().getExtras().getString("user_type")
					.equalsIgnoreCase("member"))
				AnalyticsManager.sendLocalyticsEvent("Post Viewed Summary",
						answerDescriptionAdapter.localyticsMap);
			else
				AnalyticsManager.sendLocalyticsEvent(
						"Own Public QNA Detail Viewed Summary",
						answerDescriptionAdapter.localyticsMap);
			AnalyticsManager.sendLocalyticsEvent("Post Viewed Summary",
					answerDescriptionAdapter.localyticsMap);
		} catch (Exception e) {
		}
		super.onStop();
	}

	private void setupActionBar() {
		actionBar = getSupportActionBar();
		// The drawable icon is replaced two lines later by a transparent one, so no icon is
		// visible.
		actionBar.setIcon(getResources().getDrawable(R.drawable.lybrateicon));
		actionBar.setTitle("");
		actionBar.setIcon(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Both the title and the home button go through onBackPressed, so the rating prompt
		// applies to them too.
		case android.R.id.title:
			onBackPressed();
			return true;
		case android.R.id.home:
			onBackPressed();
			return true;

		// Reports only the first answer; with no answers nothing opens, but the item still counts
		// as handled.
		case R.id.action_report:
			if (listDocAnswers != null && listDocAnswers.size() > 0) {
				NegativeFeedbackDialog negativeFeedBackDialog = new NegativeFeedbackDialog(
						this, DoctorFeedBackDialog.BASIC_OTHERS, listDocAnswers
						.get(0).getCode(), false);
				negativeFeedBackDialog.show();
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.doc_feedback_menu, menu);
		// Depends on the order of items in doc_feedback_menu: share first, report second. Both
		// stay hidden until loadDataIntoUI shows them.
		shareAnswerItem = menu.getItem(0);
		reportAnswerItem = menu.getItem(1);
		shareAnswerItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_share_white));
		shareAnswerItem.setVisible(false);
		reportAnswerItem.setVisible(false);
		// Only share gets this listener; report is handled in onOptionsItemSelected, which a false
		// return from onMenuItemClick also leaves open.
		shareAnswerItem.setOnMenuItemClickListener(this);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Checks the response with RavenUtils, parses it, and builds mTopicIDs before loadDataIntoUI,
	 * since the side requests read it. Any exception stops loading and leaves the spinner as it
	 * was.
	 */
	private void parseAnswerResponse(String response) {
		try {
			ValderixLogger.d("AnswerDescriptionActivity", response);
			RavenUtils.varifyResponse(response, this);
			PublicConversationResponse publicConversation = ParsingManager.doParsing(
                    PublicConversationResponse.class, response);
			footerText = publicConversation.getDisplayText();
			footerDeepLink = publicConversation.getDeepLink();
			questionSRO = publicConversation.getMessageSRO();
			getTopicIDs();
			listDocAnswers = publicConversation.getMessageSRO().getAnswers();
			String patientID = AppPreferences.getPatientID(this);
			// The title becomes "You Asked" when the stored patient ID matches the asker's uid,
			// ignoring case.
			if (patientID.equalsIgnoreCase(publicConversation.getMessageSRO()
                    .getFrom().getUid()))
				actionBar.setTitle("You Asked");
			else
				actionBar.setTitle("Member Asked");
			loadDataIntoUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins topic IDs with commas and no comma after the last, for example [4, 9] gives "4,9";
	 * null or empty topics leave it as "".
	 */
	private void getTopicIDs() {
		mTopicIDs = "";
		if (questionSRO != null && questionSRO.getTopics() != null
				&& questionSRO.getTopics().size() > 0) {
			for (int i = 0; i < questionSRO.getTopics().size(); i++) {
				if (i == questionSRO.getTopics().size() - 1)
					mTopicIDs += questionSRO.getTopics().get(i).getId();
				else
					mTopicIDs += questionSRO.getTopics().get(i).getId() + ",";
			}
		}
	}

	/**
	 * The four side requests are started first; their callbacks run later, once the adapter and
	 * list below are set up. The adapter is then built from questionSRO, and when there are no
	 * answers share and report are hidden and the adapter shows an empty-state reply.
	 */
	private void loadDataIntoUI() {
		try {
			getSimilarStories("HT");
			getSimilarStories("QnA");
			getTopHealthPackage();
			getRelatedDoctors();

			if (!TextUtils.isEmpty(footerText)
					&& !footerText.equalsIgnoreCase("null")) {
				txtVw_footer.setText(footerText);
				txtVw_footer.setVisibility(View.VISIBLE);
			} else {
				txtVw_footer.setVisibility(View.GONE);
			}
			relLyt_answers.setVisibility(View.VISIBLE);
			scrollView_qna.setVisibility(View.VISIBLE);
			shareAnswerItem.setVisible(true);
			reportAnswerItem.setVisible(true);
			progBar_qna.setVisibility(View.GONE);
			listViewAnswers.setVisibility(View.VISIBLE);
			int size = listDocAnswers.size();

			answerDescriptionAdapter = new AnswerDescriptionAdapter(this,
					questionSRO, scrollView_qna);
			if (size <= 0) {
				String emptyReply;
				// A non-empty reply already on the question is left for the adapter to show;
				// otherwise a default waiting message is supplied.
				if (!TextUtils.isEmpty(questionSRO.getValderixReply())) {
					shareAnswerItem.setVisible(false);
					reportAnswerItem.setVisible(false);
					answerDescriptionAdapter.setEmptyReply(true);
				} else {
					shareAnswerItem.setVisible(false);
					reportAnswerItem.setVisible(false);
					emptyReply = "Doctors are reviewing your question. We’ll notify you as soon a doctor replies to your question.";
					answerDescriptionAdapter.setEmptyReply(true);
					answerDescriptionAdapter.setValderixReply(emptyReply);
				}
			}
			listViewAnswers.setLayoutManager(new CustomLinearLayoutManager(this));
			listViewAnswers.setAdapter(answerDescriptionAdapter);

			// Must follow the adapter creation above, because it writes into the adapter's map.
			setInitialAnalyticsData();
			txtVw_disclaimer.setVisibility(View.VISIBLE);
			lnrLyt_askQuestion.setVisibility(View.VISIBLE);
			lnrLyt_askQuestion.loadDataIntoUI("QDP Box", "MA-QDPB");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for up to 4 doctors. mSuggestedDocs is appended to; onNewIntent empties it before the
	 * next question loads.
	 */
	private void getRelatedDoctors() {
		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("start", "0");
		requestParams.put("maxResults", "4");
		if (!TextUtils.isEmpty(mTopicIDs))
			requestParams.put("topicIds", mTopicIDs);

		// Uses the typed-response service, so the body arrives already parsed as
		// ConsultOnlineDoctorsResponse.
		Call<ConsultOnlineDoctorsResponse> getRelatedDoctors = Valderix.getLoganConverterApiService().getSimilarDoctors(requestParams);
		getRelatedDoctors.enqueue(new retrofit2.Callback<ConsultOnlineDoctorsResponse>() {
			@Override
			public void onResponse(Call<ConsultOnlineDoctorsResponse> call,
							   Response<ConsultOnlineDoctorsResponse> response) {
				if (response.isSuccessful()) {
					try {
						// An HTTP success is not enough; the status code inside the body must also
						// be 200 before doctors are added.
						if (response.body().getStatus().getCode() == 200) {
							mSuggestedDocs.addAll(response.body().getData().getMinUserProfileSROs());
						}
						// Visibility follows the whole accumulated list, not just this response.
						if (mSuggestedDocs != null && mSuggestedDocs.size() > 0) {
							lnrLyt_topDoctors.setVisibility(View.VISIBLE);
							lnrLyt_topDoctors.loadDataIntoUI(mSuggestedDocs, "QDP Recommended");
						} else {
							lnrLyt_topDoctors.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<ConsultOnlineDoctorsResponse> call, Throwable t) {

			}
		});
	}

	/**
	 * Asks for up to 5 media-only items of the given responseType ("HT" or "QnA") related to this
	 * question. The body is read as a Jackson tree, and only the "data" node, as a string, is
	 * passed on with the type.
	 */
	private void getSimilarStories(String type) {
		Map<String, String> requestParams = new HashMap<>();
		if (!TextUtils.isEmpty(mTopicIDs))
			requestParams.put("topicIds", mTopicIDs);
		requestParams.put("start", "0");
		requestParams.put("maxResults", "5");
		requestParams.put("responseType", type);
		requestParams.put("code", mQuestionCode);
		requestParams.put("codeType", "QnA");
		requestParams.put("mediaOnly", "true");

		Call<String> getSimilarStories = Valderix.getApiService().getSimilarHealthStories(requestParams);
		getSimilarStories.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					ObjectMapper mapper = Valderix.getObjectMapper();
					try {
						JsonNode root = mapper.readTree(response.body());
						// path() returns a missing node for absent keys, and asInt gives 0 for it,
						// so a body without a status is skipped.
						if (root.path("status").path("code").asInt() == 200)
							parseSimilarStoryResponse(root.path("data").toString(), type);
					} catch (Exception e) {
						e.printStackTrace();
                    }
                }
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		});
	}

	/**
	 * Parses each element of "healthStories" separately with LoganSquare, so an element that fails
	 * is skipped while the others are kept. A JSONException drops the whole batch, and a type
	 * other than "HT" or "QnA" is built but not shown.
	 */
	private void parseSimilarStoryResponse(String data, String type) {
		try {
			ArrayList<HealthFeed> mSimilarStories = new ArrayList<HealthFeed>();
			JSONObject dataObj = new JSONObject(data);
			if (dataObj != null) {
				JSONArray similarTipsJSONArray = dataObj
						.optJSONArray("healthStories");
				if (similarTipsJSONArray != null
						&& similarTipsJSONArray.length() > 0) {
					for (int j = 0; j < similarTipsJSONArray.length(); j++) {
						JSONObject jsonObject = similarTipsJSONArray.getJSONObject(j);
						try {
							HealthFeed feed = LoganSquare.parse(jsonObject.toString(), HealthFeed.class);
							mSimilarStories.add(feed);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			if (type.equals("HT")) {
				loadSimilarTipsIntoUI(mSimilarStories);
			} else if (type.equals("QnA")) {
				loadSimilarQnAsIntoUI(mSimilarStories);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests up to 5 packages for this question. A body status of 200 fills or hides the layout
	 * depending on whether packages came back; any other status shows the server's message as a
	 * toast.
	 */
	private void getTopHealthPackage() {
		final String s = Valderix.BASE_URL + getString(R.string.health_package_url);

		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("start", String.valueOf(0));
		requestParams.put("maxResults", String.valueOf(5));
		requestParams.put("code", mQuestionCode);
		requestParams.put("codeType", "QnA");

		Call<HealthPackagesResponse> getTopHealthPackage = Valderix.getLoganConverterApiService().getTopHealthPackages(requestParams);
		getTopHealthPackage.enqueue(new retrofit2.Callback<HealthPackagesResponse>() {
			@Override
			public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
				try {
					final ArrayList<HealthPackage> mPackageList = new ArrayList<>();
					if (response.isSuccessful() && response.body() != null) {
						HealthPackagesResponse healthPackageResponse = response.body();
						if (healthPackageResponse.getStatus().getCode() == 200) {
							mPackageList.addAll(healthPackageResponse.getHealthPackages());
							if (mPackageList.size() > 0) {
								lnrLyt_topPackages.setVisibility(View.VISIBLE);
								lnrLyt_topPackages.loadDataIntoUI(mPackageList, "QDP Recommended", null, true);
							} else {
								lnrLyt_topPackages.setVisibility(View.GONE);
							}
						} else {
							Utils.showToast(AnswerDescriptionActivity.this, healthPackageResponse.getStatus().getMessage());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {

			}
		});
	}

	private void loadSimilarTipsIntoUI(ArrayList<HealthFeed> similarStories) {
	}

	@SuppressLint("NewApi")
	private void loadSimilarQnAsIntoUI(ArrayList<HealthFeed> similarStories) {
	}

	/**
	 * Intercepts VIEW intents whose browser application id equals this app's package. A URL
	 * containing "/questions/" or "/tips/" goes to a topic feed, and any other such URL is marked
	 * handled and never started. All other intents go to the normal startActivity.
	 */
	@Override
	public void startActivity(Intent intent) {
		boolean handled = false;
		if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
			String app_id = intent.getStringExtra("com.android.browser.application_id");
			if (TextUtils.equals(getApplicationContext().getPackageName(),
                    app_id)) {
				// App opening own urls..
				String url = intent.getData().toString();
				if (url.contains("/questions/")) {
					openQuestionRelatedTopics(url);
				} else if (url.contains("/tips/")) {
					openTipsRelatedTopics(url);
				}
				handled = true;
			}
		}
		if (!handled) {
			super.startActivity(intent);
		}
	}

	private void openQuestionRelatedTopics(String url) {
		// Splitting "a/questions/b" gives ["a", "b"], so the topic name is "b"; if the segment
		// appears twice, only the text between the first two occurrences is used.
		String[] urlArray = url.split("/questions/");
		Intent topicFeedIntent = new Intent("open_topic_feed_activity");
		topicFeedIntent.putExtra("topic_feed_type", "QnA");
		topicFeedIntent.putExtra("topic_feed_name", urlArray[1]);
		ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
		// With no registered app instance, the tap does nothing.
		if (appInstance != null) {
			appInstance.generateActionFromRaven(this, topicFeedIntent, 100);
		}
	}

	private void openTipsRelatedTopics(String url) {
		// Splits on "/tips/" the same way as for questions, and the feed type sent is "Tip".
		String[] urlArray = url.split("/tips/");
		Intent topicFeedIntent = new Intent("open_topic_feed_activity");
		topicFeedIntent.putExtra("topic_feed_type", "Tip");
		topicFeedIntent.putExtra("topic_feed_name", urlArray[1]);
		ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
		if (appInstance != null) {
			appInstance.generateActionFromRaven(this, topicFeedIntent, 100);
		}
	}

	@Override
	public void onRelatedStoryTapped(FeedMinSRO feed, int position) {

	}

	/**
	 * Builds share text from the first answer's author prefix and first name, the question body
	 * and the answer body. Returning false for every item lets the menu's normal handling
	 * continue.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {

		int tappedItemId = item.getItemId();
		if (tappedItemId == shareAnswerItem.getItemId()) {
			try {
				RavenUtils.shareClicked(this);
				// With no answers, only the share-click tracking above runs.
				if (listDocAnswers != null && listDocAnswers.size() > 0) {
					Answer firstAnswer = listDocAnswers.get(0);
					String strippedAnswerText = firstAnswer.getBody();

					String text = "Hey! Found this useful health advice by "
							+ firstAnswer.getFrom().getNamePrefix() + " "
							+ firstAnswer.getFrom().getFirstName()
							+ " on Medivo, India’s only app to consult doctors online.\n\n";
					text += "Q: " + questionSRO.getBody() + "\n\nAns: "
							+ strippedAnswerText;
					text += "\n\nWant to download Medivo app? http://share.example/app";

					RavenUtils.openShareIntent(this, text, "", "Share QnA",
                            null, null);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Called by EventBus for each posted EventFeedbackCallback while registered; the activity
	 * closes only if the feedback came from the back-press dialog.
	 */
	public void onEvent(EventFeedbackCallback eventFeedbackCallback) {
		if (eventFeedbackCallback != null && isBackPressed) {
			finish();
		}
	}

    /**
     * Shown while the question loads; hidden by loadDataIntoUI, by the rejection path and when
     * offline.
     */
    CustomProgressBar progBar_qna;
}
