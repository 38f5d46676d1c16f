/*
 * Shows the user's own public questions and their doctor answers as a paged list. On start, rows
 * stored in RavenStorage are read by a background CursorLoader while, if online, page 0 is
 * requested through Retrofit. The cached rows are shown only while the list is still empty, and a
 * network page replaces them. Network pages are staged in tempQuestionSROs and merged by
 * loadDataIntoUI into questionSROs, the same list the adapter renders: a refresh replaces it, and
 * a page fetched while loadMoreCalled is set is appended. The adapter asks for the next page when
 * it binds the last row, and a long press offers deletion, after which the list is refreshed from
 * offset 0.
 */
package com.valderix.core.qna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.activity.AskQuestionActivity;
import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.activity.SelfQuestionDetailActivity;
import com.valderix.core.activity.SelfanswerDescriptionActivity;
import com.valderix.core.apiResponse.PublicQuestionsResponse;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.LastMessage;
import com.valderix.im4a.object.QuestionSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicAnswerActivity extends BaseActionBarActivity implements LoaderManager.LoaderCallbacks<Cursor>,
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LoadMoreCallbacks {

	/**
	 * Page size sent as maxResults, and also the threshold for moreFeedAvailable: a page of 10
	 * rows means another may follow, while a page of 7 ends paging.
	 */
	static final private Integer MAX_RESULTS = 10;
	public static int PRIVATE_QNA_DETAIL_REQUEST_CODE = 10000;

	private PublicAnswersAdapter answerListAdapter;
	private ActionBar actionBar;

	/**
	 * Offset sent as start: 0 for a refresh, and the current row count for the next page.
	 */
	private int mStartCount = 0;

	private RavenStorage dbAdapter;

	/**
	 * Holds the latest page, from the network or the cache, until loadDataIntoUI merges it into
	 * questionSROs.
	 */
	private List<QuestionSRO> tempQuestionSROs = new ArrayList<QuestionSRO>();
	/**
	 * Backing list handed to the adapter by reference. It is never reassigned, only changed in
	 * place with clear and addAll, so notifyDataSetChanged is enough for the adapter to see each
	 * change.
	 */
	private List<QuestionSRO> questionSROs = new ArrayList<QuestionSRO>();
	/**
	 * Written on the loader's background thread and read on the main thread in onLoadFinished,
	 * hence volatile.
	 */
	private volatile List<QuestionSRO> cachedQuestionSROs = new ArrayList<QuestionSRO>();

	/**
	 * Set from the size of the last network page; onLoadMore sends nothing while it is false.
	 */
	private boolean moreFeedAvailable = true;
	private boolean futureVideoScheduled = false;

	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Marks the request in flight as a refresh, so its response clears the list and the stored
	 * conversations before the new page is added.
	 */
	private boolean pullToRefresh = false;
	public boolean isQuestiobPostedSuccesfully = false;
	private ListView listViewQuestions;
	private View loadMoreUI;
	private ActionMode mActionMode;

	LinearLayout lnrLyt_no_data;
	Button btn_one, btn_two;
	TextView txtVw_title, txtVw_subtitle;
	ImageView imgVw;
	private CustomProgressBar progBar_consults;

	/**
	 * Blocks a second page request while one is pending, and tells loadDataIntoUI to append rather
	 * than replace. loadDataIntoUI and a failed request reset it.
	 */
	boolean loadMoreCalled = false;

	/**
	 * Receives the displayed row counts each time loadDataIntoUI shows a non-empty list.
	 */
	public HashMap<String, String> chatsLocalyticsMap = new HashMap<String, String>();

	private String source = "";

	/**
	 * Rows stored by earlier sessions are read through loader 2001 and, when connected, a network
	 * refresh starts at once. Both can finish, and onLoadFinished skips the cache if the network
	 * page has already filled the list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_answer);
		setUpElements();
		dbAdapter = new RavenStorage(this);
		// Cleared so that binding the last cached row cannot start paging before the first network
		// page sets this flag from its size.
		moreFeedAvailable = false;
		if(questionSROs!=null && questionSROs.size()>0) {
			loadDataIntoUI(false);
		} else {
			getSupportLoaderManager().initLoader(2001, null, this);
		}

		if (RavenUtils.isConnected(this)) {
			onRefresh();
		}
		setupActionBar();

		AnalyticsManager.triggerInAppMessage("Health Story Launch");

	}

	/**
	 * The second setIcon call replaces the arrow drawable with a transparent one, so the only
	 * navigation cue left is the up indicator enabled below.
	 */
	private void setupActionBar() {

		actionBar = getSupportActionBar();
		actionBar.setIcon(getResources().getDrawable(R.drawable.ic_action_arrow_back));
		actionBar.setTitle("Answers");
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Binds the views, fills the fixed empty-state texts, and leaves the progress bar showing with
	 * the list hidden until loadDataIntoUI swaps them. It must run before anything that touches
	 * swipeRefreshLayout, loadMoreUI or the adapter, because those fields are assigned here.
	 */
	private void setUpElements() {
		loadMoreUI = getLayoutInflater().inflate(R.layout.load_more_ui, null);
		lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
		listViewQuestions = (ListView) findViewById(R.id.listViewQuestions);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

		listViewQuestions.setOnItemLongClickListener(this);
		txtVw_title = (TextView) findViewById(R.id.txtVw_title);
		txtVw_subtitle = (TextView) findViewById(R.id.txtVw_subtitle);
		imgVw = (ImageView) findViewById(R.id.imgVw);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one.setOnClickListener(this);
		btn_two.setOnClickListener(this);
		txtVw_title.setText("No Answer to Show");
		txtVw_subtitle.setText("You've not yet asked any health-related question on Valderix.");
		btn_one.setText("Ask a Question Now");
		btn_two.setVisibility(View.GONE);

		answerListAdapter = new PublicAnswersAdapter(this, questionSROs, this);
		// The footer is added before setAdapter, which older platform versions require. ListView
		// shows the footer after the adapter's rows, so its position is one past the last
		// question.
		listViewQuestions.addFooterView(loadMoreUI);
		listViewQuestions.setAdapter(answerListAdapter);
		listViewQuestions.setOnItemClickListener(this);

		progBar_consults = (CustomProgressBar) findViewById(R.id.progBar_consults);
		progBar_consults.setVisibility(View.VISIBLE);
		listViewQuestions.setVisibility(View.GONE);
	}

	/**
	 * Requests one page of MAX_RESULTS items starting at mStartCount. Only a successful HTTP
	 * response with a body and status code 200 reaches the list; a failed call only ends the
	 * refresh and the paging in progress.
	 */
	void getPublicQnAs(){
		String url = Valderix.BASE_URL + getString(R.string.pub_questions);
		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("start", String.valueOf(mStartCount));
		requestParams.put("maxResults", String.valueOf(MAX_RESULTS));

		// Retrofit delivers both callbacks on the Android main thread, so they can update views
		// directly.
		Call<PublicQuestionsResponse> publicOnA = Valderix.getLoganConverterApiService().getPublicQuestions(requestParams);

		publicOnA.enqueue(new Callback<PublicQuestionsResponse>() {
			@Override
			public void onResponse(Call<PublicQuestionsResponse> call, Response<PublicQuestionsResponse> response) {
				if (response.isSuccessful()){
					if (response.body() != null){
						if (response.body().getStatus().getCode() == 200){
							manageParsedResponse(response.body());
						}
					}
				}
			}

			@Override
			public void onFailure(Call<PublicQuestionsResponse> call, Throwable t) {
				swipeRefreshLayout.setRefreshing(false);
				pullToRefresh = false;
				loadMoreCalled = false;
				loadMoreUI.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Stages the page and, on a refresh, clears both the shown list and the stored conversations
	 * before storing the new rows, so the database mirrors the list from offset 0 onward. Example:
	 * a refresh returning 10 rows sets moreFeedAvailable; a later page of 4 clears it, and the
	 * list ends with 14 rows.
	 */
	private void manageParsedResponse(PublicQuestionsResponse publicQuestionsResponse) {
		if (publicQuestionsResponse != null && publicQuestionsResponse.getStatus().getCode() == 200) {
			tempQuestionSROs = publicQuestionsResponse.getMessageSROs();
			if (pullToRefresh) {
				questionSROs.clear();
				pullToRefresh = false;
				// Runs before addConversations so the new page is not deleted along with the old
				// rows.
				dbAdapter.deleteConversationMessages(false);
			}

			dbAdapter.addConversations(publicQuestionsResponse.getMessageSROs());
			moreFeedAvailable = ((tempQuestionSROs.size() >= MAX_RESULTS) ? true : false);
			swipeRefreshLayout.setRefreshing(false);
			loadDataIntoUI(false);
		}
	}

	/**
	 * Hands the tapped row's code and view to the action mode, which tints the row now and
	 * restores its drawable when the mode ends. A long press on the footer indexes past
	 * questionSROs; the exception is caught and no action mode starts. Returning true consumes the
	 * press, so onItemClick does not also fire.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
		try {
			mActionMode = startActionMode(new ActionModeCallback(questionSROs.get(position).getCode(), view));
			mActionMode.setTitle("Delete Conversation");
			view.setBackgroundColor(getResources().getColor(R.color.blue_tint));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Called from getView each time the last row is bound. The two flags make repeated binds of
	 * that row send at most one request per page.
	 */
	@Override
	public void onLoadMore() {

		try {
			if (moreFeedAvailable) {
				if (!loadMoreCalled) {
					// Count of loaded questions only, without the load-more footer
					mStartCount = answerListAdapter.getCount();

					// When offline, loadMoreCalled stays false, so the next bind of the last row
					// tries again.
					if (RavenUtils.isConnected(this)) {
						loadMoreCalled = true;
						getPublicQnAs();
						loadMoreUI.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Reached from the swipe gesture, from onCreate and after a delete; when offline it only stops
	 * the spinner.
	 */
	@Override
	public void onRefresh() {
		if (RavenUtils.isConnected(this)) {
			refreshListView();
		} else {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Setting pullToRefresh before the request makes its response replace the list instead of
	 * extending it.
	 */
	public void refreshListView() {
		pullToRefresh = true;
		mStartCount = 0;
		getPublicQnAs();
	}

	/**
	 * Only btn_one is acted on. It opens the question form with fixed source extras and isPrivate
	 * set to false.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_one) {
			Intent intent = new Intent(this, AskQuestionActivity.class);
			intent.putExtra("qSource", "MA-MAB");
			intent.putExtra("extra_source_for_localytics", "My Answers");
			intent.putExtra("extra_question_type", "Basic");
			intent.putExtra("extra_consultation_type", "BSC");
			intent.putExtra("isPrivate", false);
			startActivity(intent);
		}
	}

	/**
	 * Positions map straight to questionSROs. A question with exactly one answer and a last
	 * message opens that answer directly with the doctor's details. Any other case, including 0
	 * answers, opens the question detail screen. A tap on the footer throws inside the try and is
	 * ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {

			QuestionSRO clickedQuestion = questionSROs.get(position);

			if (clickedQuestion.getAnswerCount() == 1 && clickedQuestion.getLastMessage() != null) {

				LastMessage answer = clickedQuestion.getLastMessage();
				String docName = answer.getFrom().getFirstName();
				// The last name is appended only when it is present and not the literal text
				// "null". For example, prefix P, first name F and last name "null" give "P F".
				if (!TextUtils.isEmpty(answer.getFrom().getLastName()) &&
						!answer.getFrom().getLastName().equalsIgnoreCase("null")) {
					docName += " " + answer.getFrom().getLastName();
				}

				Intent intent = new Intent(this, SelfanswerDescriptionActivity.class);
				intent.putExtra("question_code", clickedQuestion.getCode());
				intent.putExtra("question_date", clickedQuestion.getCreated());
				intent.putExtra("question_body", clickedQuestion.getBody());
				intent.putExtra("userName", answer.getFrom().getUserName());
				intent.putExtra("answerDate", answer.getCreated());
				intent.putExtra("answer_code", clickedQuestion.getLastMessage().getCode());
				intent.putExtra("doc_fullName", answer.getFrom().getNamePrefix() + " " + docName);
				intent.putExtra("doc_picUrl", answer.getFrom().getPicUrl());
				intent.putExtra("doc_speciality", answer.getFrom().getSpeciality());
				intent.putExtra("position", 0);
				startActivity(intent);

			} else {

				Intent intent = new Intent(this, SelfQuestionDetailActivity.class);
				intent.putExtra("question_code", clickedQuestion.getCode());
				intent.putExtra("question_body", clickedQuestion.getBody());
				intent.putExtra("question_date", clickedQuestion.getCreated());
				intent.putExtra("question_answer_count", clickedQuestion.getAnswerCount());
				intent.putExtra("extra_source_for_localytics", "My Own QnA");
				// The reply text is passed as rejected_reason whenever it is non-empty.
				if (!TextUtils.isEmpty(clickedQuestion.getValderixReply())) {
					intent.putExtra("rejected_reason", clickedQuestion.getValderixReply());
				}
				startActivity(intent);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Merges tempQuestionSROs into the shared list. Outside paging, a non-empty page replaces the
	 * list; during paging it is appended; an empty page leaves the list as it is. setAdapterNull
	 * rebuilds the adapter around the same list, and otherwise a notify is enough. Example: with
	 * 10 rows shown, a load-more page of 4 gives 14, and a refresh page of 6 gives 6.
	 */
	void loadDataIntoUI(boolean setAdapterNull) {

		try {
			loadMoreUI.setVisibility(View.GONE);
			progBar_consults.setVisibility(View.GONE);
			listViewQuestions.setVisibility(View.VISIBLE);


			if (!loadMoreCalled) {

				if (tempQuestionSROs != null && tempQuestionSROs.size() > 0) {
					questionSROs.clear();
				}
			}

			questionSROs.addAll(tempQuestionSROs);
			Log.e("getDataFromApi", String.valueOf(questionSROs.size()));
			// An empty result shows the no-data layout further down instead of the list.
			if (questionSROs.size() == 0) {
				listViewQuestions.setEmptyView(findViewById(R.id.txtVw_noData));
			} else {
				chatsLocalyticsMap.
						put("Previous Consultations Displayed",
								String.valueOf(questionSROs.size()));
			}

			if (setAdapterNull) {
				listViewQuestions.setAdapter(null);
				answerListAdapter = new PublicAnswersAdapter(this, questionSROs, this);
				listViewQuestions.setAdapter(answerListAdapter);
			} else {
				answerListAdapter.notifyDataSetChanged();
			}

			RavenUtils.setViewBackGroundDrawable(imgVw, getResources().getDrawable(R.drawable.ic_no_answers));


			if (questionSROs.size() == 0) {
				lnrLyt_no_data.setVisibility(View.VISIBLE);
				listViewQuestions.setVisibility(View.GONE);
			} else {
				chatsLocalyticsMap.put("Previous Answers Displayed",
						String.valueOf(questionSROs.size()));

				lnrLyt_no_data.setVisibility(View.GONE);
				listViewQuestions.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reset outside the try, so the next page can still be requested even when the try block
		// throws.
		loadMoreCalled = false;
	}

	/**
	 * The id is not checked, because this activity starts only loader 2001.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader loader = new CursorLoader(this) {
			@Override
			public Cursor loadInBackground() {
				// Runs off the main thread. The parsed rows go into cachedQuestionSROs and are read
				// in onLoadFinished; an empty cache leaves that field as it was.
				Cursor feedCursor = dbAdapter.getAllConversations(false);
				if (feedCursor != null && feedCursor.getCount() > 0) {
					cachedQuestionSROs = dbAdapter.parsePublicConversationsCursor(feedCursor);
				}
				return feedCursor;
			}
		};
		return loader;
	}

	/**
	 * The cursor itself is not read here; the rows come from cachedQuestionSROs.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

		try {
			// With an empty cache nothing is rendered and the progress bar stays up until a
			// network page arrives. Rows already shown are kept.
			if(cachedQuestionSROs.size()>0 && questionSROs.isEmpty()) {
				tempQuestionSROs = cachedQuestionSROs;
				loadDataIntoUI(true);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Nothing keeps a reference to the cursor, so there is nothing to release.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}


	/**
	 * Drives the delete action mode for one row. It remembers the row's conversation code and
	 * view, so it can open the confirmation dialog and later restore the row background.
	 */
	private class ActionModeCallback implements ActionMode.Callback {

		String convesationCode = "";
		View listViewRow;

		ActionModeCallback(String convesationCodeR, View listViewRow) {
			convesationCode = convesationCodeR;
			this.listViewRow = listViewRow;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false tells the framework the menu was not changed.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			int itemId = item.getItemId();
			if (itemId == R.id.menu_delete) {
				// Finishing first runs onDestroyActionMode, which restores the row background
				// before the dialog appears.
				mode.finish();
				showDeleteConfirmationDialog(convesationCode);
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			RavenUtils.setViewBackGroundDrawable(listViewRow, getResources().getDrawable(R.drawable.selector_category_layout));
		}
	}

	/**
	 * On success the whole list is refreshed from start 0, which also replaces the cache. A failed
	 * call hides the progress bar and says so.
	 */
	private void deleteConversation(final String conversationCode) {


		final HashMap<String, String> map = new HashMap<String, String>();
		map.put("messageCode", conversationCode);
		Call<String> deleteApi = Valderix.getApiService().markMessageDelete(map);
		deleteApi.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					Log.d("delete", response.body());
					// The progress bar shown by the dialog's Yes button is hidden when
					// loadDataIntoUI renders this refresh.
					onRefresh();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				progBar_consults.setVisibility(View.GONE);
				RavenUtils.showToast(PublicAnswerActivity.this, "Could not delete the conversation.");
			}
		});
	}

	/**
	 * Only the positive button acts. It sends the delete and shows the progress bar until the
	 * refresh or the failure callback hides it.
	 */
	private void showDeleteConfirmationDialog(final String conversationCode) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						deleteConversation(conversationCode);
						progBar_consults.setVisibility(View.VISIBLE);
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						break;
				}
			}
		};


		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Delete Conversation")
				.setMessage("Are you sure you want to delete this consultation? " +
						"You or the Doctor won't be able to send any further replies.")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener)
				.show();
	}

	/**
	 * Renders questionSROs by reference, so the activity's in-place changes appear after
	 * notifyDataSetChanged. It asks the activity for the next page through LoadMoreCallbacks when
	 * the last row is bound.
	 */
	public class PublicAnswersAdapter extends ArrayAdapter<QuestionSRO> {


		private final String MESSAGE_TYPE_IMAGE = "message_image_type";
		private final String MESSAGE_TYPE_AUDIO = "A";
		private final String MESSAGE_TYPE_CHAT = "C";

		private final String PATIENT = "PATIENT";

		private LoadMoreCallbacks mLoadMoreCallback;

		private Context mContext;
		private LayoutInflater mInflator;
		private List<QuestionSRO> mQuestions;

		public PublicAnswersAdapter(Context context, List<QuestionSRO> consultations, LoadMoreCallbacks loadMoreCallback) {
			super(context, R.layout.row_public_answer, consultations);
			mContext = context;
			mQuestions = consultations;
			mInflator = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.mLoadMoreCallback = loadMoreCallback;
		}

		/**
		 * Counts only the questions, not the ListView footer, which is why onLoadMore can use this
		 * count as the next offset.
		 */
		@Override
		public int getCount() {
			return mQuestions.size();
		}

		@Override
		public QuestionSRO getItem(int i) {
			return mQuestions.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public int getItemViewType(int position) {

			QuestionSRO questionSRO = getItem(position);
			return questionSRO.getType().equalsIgnoreCase("Q") ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		/**
		 * Reuses a recycled row through its ViewHolder, then fills it according to whether a last
		 * message exists and how many doctors answered.
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {

			final QuestionSRO questionResponse = getItem(position);

			ViewHolder holder;
			if (view == null) {
				view = mInflator.inflate(R.layout.row_public_answer, null);

				holder = new ViewHolder();
				holder.txtVw_answer = (TextView) view.findViewById(R.id.txtVw_answer);
				holder.txtVw_days = (TextView) view.findViewById(R.id.txtVw_days);
				holder.txtVw_docName = (TextView) view.findViewById(R.id.txtVw_docName);
				holder.txtVw_docInitialsAlias = (TextView) view.findViewById(R.id.txtVw_docInitialsAlias);
				holder.txtVw_question = (TextView) view.findViewById(R.id.txtVw_question);
				holder.iv_doc_profile_pic = (RoundedImage) view.findViewById(R.id.iv_doc_profile_pic);
				holder.relLyt_txtPicInitials = (RelativeLayout) view.findViewById(R.id.relLyt_txtPicInitials);
				holder.txtVw_speciality = (TextView) view.findViewById(R.id.txtVw_speciality);
				holder.txtVw_status = (TextView) view.findViewById(R.id.txtVw_status);
				holder.txtVw_yearsOfExp = (TextView) view.findViewById(R.id.txtVw_yearsOfExp);
				holder.relLyt_doc = (RelativeLayout) view.findViewById(R.id.relLyt_doc);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			LastMessage lastMessage = questionResponse.getLastMessage();

			holder.txtVw_question.setText(questionResponse.getBody());

			try {
				String updatedDate = questionResponse.getFormattedUpdatedDate();
				// Capitalises only the relative words, so "today" becomes "Today" and other date
				// strings pass through unchanged. A null date throws, the exception is swallowed,
				// and the view keeps its previous text.
				if (updatedDate.equalsIgnoreCase("today") || updatedDate.equalsIgnoreCase("yesterday")) {
					updatedDate = updatedDate.substring(0, 1).toUpperCase() + updatedDate.substring(1);
				}
				holder.txtVw_days.setText(updatedDate);

			} catch (Exception ex) {
			}

			if (lastMessage != null) {

				// With a last message and at least one answer, the doctor block shows the sender
				// of that message.
				if (questionResponse.getAnswerCount() > 0) {
					holder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.light_grey));
					holder.relLyt_doc.setVisibility(View.VISIBLE);

					From from = lastMessage.getFrom();
					holder.txtVw_docName.setText(from.getNamePrefix() + " " + from.getFirstName());
					// The literal text "null" is treated like an empty speciality and hides the
					// field.
					if (TextUtils.isEmpty(from.getSpeciality()) ||
							from.getSpeciality().equalsIgnoreCase("null")) {
						holder.txtVw_speciality.setVisibility(View.GONE);
					} else {
						holder.txtVw_speciality.setText(from.getSpeciality());
						holder.txtVw_speciality.setVisibility(View.VISIBLE);
					}
					holder.txtVw_yearsOfExp.setVisibility(View.GONE);

					holder.txtVw_answer.setVisibility(View.VISIBLE);
					holder.txtVw_answer.setText(lastMessage.getBody());

					lastMessage.getFrom().getPicUrl();
					RavenUtils.setImageOrInitials(mContext, holder.iv_doc_profile_pic,
							lastMessage.getFrom().getPicUrl(), holder.relLyt_txtPicInitials,
							holder.txtVw_docInitialsAlias, lastMessage.getFrom().getNameInitials());
					if (questionResponse.getAnswerCount() > 0) {
						String status = "  doctor replied";
						// Example: a count of 1 gives "1  doctor replied", and a count of 3 gives
						// "3 doctors replied".
						if (questionResponse.getAnswerCount() > 1) {
							status = " doctors replied";
						}
						holder.txtVw_status.setText(String.valueOf(questionResponse.getAnswerCount()) + status);
					}

				} else {
					holder.relLyt_doc.setVisibility(View.GONE);
				}

			} else {
				// Without a last message, only the status and answer texts describe the question.
				holder.relLyt_doc.setVisibility(View.GONE);

				if (questionResponse.getAnswerCount() > 0) {
					String status = "  doctor replied";
					if (questionResponse.getAnswerCount() > 1) {
						status = " doctors replied";
					}
					holder.txtVw_answer.setText("");
					holder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.light_grey));
					holder.txtVw_status.setText(String.valueOf(questionResponse.getAnswerCount()) + status);

				} else {
					// A non-empty reply other than the literal "null" marks the question as
					// rejected and shows the reply; otherwise the question is shown as still
					// waiting for a response.
					if (!TextUtils.isEmpty(questionResponse.getValderixReply())
							&& !questionResponse.getValderixReply().equalsIgnoreCase("null")) {
						holder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.red));
						holder.txtVw_answer.setText(questionResponse.getValderixReply());
						holder.txtVw_status.setText("Rejected");
					} else {
						holder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.light_grey));
						holder.txtVw_status.setText("Response Awaited");
						holder.txtVw_answer.setText("We will get back to you very soon");
					}

				}
			}

			// Binding the last question row is the paging trigger; onLoadMore decides whether a
			// request is actually sent.
			if (position == mQuestions.size() - 1) {
				mLoadMoreCallback.onLoadMore();
			}

			return view;
		}

		/**
		 * Caches the row's child views so that recycled rows skip the findViewById lookups.
		 */
		class ViewHolder {

			RoundedImage iv_doc_profile_pic;
			RelativeLayout relLyt_txtPicInitials;

			RelativeLayout relLyt_doc;

			TextView txtVw_days;
			TextView txtVw_docName;
			TextView txtVw_status;
			TextView txtVw_speciality;
			TextView txtVw_yearsOfExp;
			TextView txtVw_answer;

			TextView txtVw_docInitialsAlias;

			TextView txtVw_question;
		}
	}

}
