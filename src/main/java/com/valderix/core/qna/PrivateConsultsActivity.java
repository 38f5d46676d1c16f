/*
 * Shows the user's private consultations as a paged list. Stored conversations are loaded first
 * through a cursor loader, and then pages are fetched from the server. Each server page is
 * requested with a start offset and a page size of 10, saved to local storage and merged into
 * questionSROs, the list the adapter displays. The pullToRefresh and loadMoreCalled flags decide
 * whether a response replaces the rows or is appended to them, and stopLoading resets both when a
 * request fails. Tapping a row opens its conversation, and long-pressing a row starts an action
 * mode that confirms a delete request and then refreshes.
 */
package com.valderix.core.qna;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.activity.SearchActivity;
import com.valderix.core.apiResponse.PrivateConsultsResponse;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.im4a.object.To;
import com.valderix.im4a.patientqna.AnswerListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PrivateConsultsActivity extends
		BaseActionBarActivity implements LoaderManager.LoaderCallbacks<Cursor>,
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LoadMoreCallbacks {

	/**
	 * Request code passed to startActivityForResult in onItemClick and matched in onActivityResult
	 * to trigger a delayed refresh.
	 */
	private static int PRIVATE_QNA_DETAIL_REQUEST_CODE = 10000;

	private ListView listViewQuestions;
	private TextView txtVw_videoConsultation;
	private SwipeRefreshLayout swipeRefreshLayout;

	private View loadMoreUI;

	/**
	 * Shown at start and while a delete is pending; loadDataIntoUI and a failed delete hide it.
	 */
	private CustomProgressBar loadingQuestionsProgressbar;

	private RavenStorage dbAdapter;

	private AnswerListAdapter answerListAdapter;

	/**
	 * Sent as "start". refreshListView resets it to 0, and onLoadMore sets it to the current row
	 * count. For example, after two full pages questionSROs holds 20 rows, so the next request
	 * asks for start=20 and maxResults=10.
	 */
	private int mStartCount = 0;
	private static final Integer MAX_RESULTS = 10;

	/**
	 * Latest batch, from a server page or from storage, held until loadDataIntoUI merges it into
	 * questionSROs.
	 */
	private List<QuestionSRO> tempQuestionSROs = new ArrayList<QuestionSRO>();
	/**
	 * The adapter holds this list itself, so every change here is shown only after
	 * notifyDataSetChanged or an adapter rebuild.
	 */
	private List<QuestionSRO> questionSROs = new ArrayList<QuestionSRO>();
	/**
	 * Written on the loader's background thread and read on the main thread in onLoadFinished,
	 * hence volatile.
	 */
	private volatile List<QuestionSRO> cachedQuestionSROs = new ArrayList<QuestionSRO>();

	/**
	 * True only when the last server page was full, which lets onLoadMore ask for the next page.
	 */
	private boolean moreFeedAvailable = true;
	/**
	 * Copied from each applied response; it decides whether the video consultation link is
	 * visible.
	 */
	private boolean futureVideoScheduled = false;
	private boolean pullToRefresh = false;
	/**
	 * Guards against overlapping load-more requests; loadDataIntoUI and stopLoading clear it.
	 */
	private boolean loadMoreCalled = false;

	private ActionMode mActionMode;

	/**
	 * Collects key/value flags about what was displayed and clicked; this activity only writes to
	 * it.
	 */
	private HashMap<String, String> chatsLocalyticsMap = new HashMap<String, String>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_list);

		// Views must exist before the loader callbacks and onRefresh below, since both touch them.
		initView();

		dbAdapter = new RavenStorage(this);
		// Load-more stays off until the first server response reports a full page.
		moreFeedAvailable = false;

		// Loader 2001 reads stored conversations in the background and hands them to
		// onLoadFinished.
		if (this.questionSROs != null && this.questionSROs.size() > 0) {
			loadDataIntoUI(false);
		} else
			getSupportLoaderManager().initLoader(2001, null, this);

		setupActionBar();

		// Offline, only stored rows are shown and no request is sent.
		if (RavenUtils.isConnected(PrivateConsultsActivity.this))
			onRefresh();
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setIcon(getResources().getDrawable(R.drawable.app_icon));
			actionBar.setTitle("Consults");

			// This transparent drawable replaces the app icon set just above, so no icon is drawn.
			actionBar.setIcon(new ColorDrawable(getResources().getColor(
					android.R.color.transparent)));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	private void initView() {
		// Inflated without a parent and added as the list footer before setAdapter, which older
		// Android versions require for footers.
		loadMoreUI = getLayoutInflater().inflate(R.layout.load_more_ui, null);

		TextView txtVw_title = (TextView) findViewById(R.id.txtVw_title);
		TextView txtVw_subtitle = (TextView) findViewById(R.id.txtVw_subtitle);
		ImageView imgVw = (ImageView) findViewById(R.id.imgVw);
		Button btn_one = (Button) findViewById(R.id.btn_one);
		Button btn_two = (Button) findViewById(R.id.btn_two);

		btn_one.setOnClickListener(this);
		btn_two.setOnClickListener(this);

		txtVw_title.setText("No Ongoing or Past Consultations Yet");
		txtVw_subtitle
				.setText("You've not consulted or scheduled a private consultation with the doctor.");
		btn_one.setText("Consult a Doctor Now");
		btn_two.setVisibility(View.GONE);

		RavenUtils.setViewBackGroundDrawable(imgVw, getResources().getDrawable(
				R.drawable.ic_no_consults));

		listViewQuestions = (ListView) findViewById(R.id.listVw);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(this);
		RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

		txtVw_videoConsultation = (TextView) findViewById(R.id.txtVw_videoConsultation);

		registerForContextMenu(listViewQuestions);
		listViewQuestions.setOnItemLongClickListener(this);

		// Passes this activity as the adapter's LoadMoreCallbacks.
		answerListAdapter = new AnswerListAdapter(this, questionSROs, this);
		listViewQuestions.addFooterView(loadMoreUI);
		listViewQuestions.setAdapter(answerListAdapter);
		listViewQuestions.setOnItemClickListener(this);

		loadingQuestionsProgressbar = (CustomProgressBar) findViewById(R.id.loadingProgressbar);
		// The list stays hidden until loadDataIntoUI runs, and onLoadFinished relies on that
		// visibility to tell whether rows are already shown.
		loadingQuestionsProgressbar.setVisibility(View.VISIBLE);
		listViewQuestions.setVisibility(View.GONE);

		txtVw_videoConsultation.setOnClickListener(this);

	}



	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {

			chatsLocalyticsMap.put("Previous Consultation Clicked", "Yes");

			if (mActionMode != null) {
				mActionMode.finish();
			}

			// The position indexes questionSROs. The footer row's position equals the list size,
			// so get throws there and the catch below ignores it.
			QuestionSRO clickedQuestion = questionSROs.get(position);

			From from = clickedQuestion.getLastMessage().getFrom();
			To to = clickedQuestion.getLastMessage().getTo();

			Contact fromContact = new Contact(from.getNamePrefix(),
					from.getUserName(), from.getFirstName(),
					from.getFirstName(), from.getLastName(), "",
					from.getPicUrl(), "", from.getUid(), from.getType(),
					from.getSpeciality());

			Contact toContact = new Contact(to.getNamePrefix(),
					to.getUserName(), to.getFirstName(), to.getFirstName(),
					to.getLastName(), "", to.getPicUrl(), "", to.getUid(),
					to.getType(), to.getSpeciality());

			// The doctor side of the last message is the conversation partner
			Intent intent = new Intent(PrivateConsultsActivity.this,
					MessageActivity.class);
			// The type is compared case-insensitively. Any non-doctor sender makes the recipient
			// the partner.
			if (clickedQuestion.getLastMessage().getFrom().getType()
					.equalsIgnoreCase("DOCTOR")) {
				intent.putExtra("with_conversation", fromContact);
				intent.putExtra("contact_uid", fromContact.getUid());
			} else {
				intent.putExtra("with_conversation", toContact);
				intent.putExtra("contact_uid", toContact.getUid());
			}

			// The conversation code is sent together with the parameter names the message screen
			// uses.
			intent.putExtra("extra_code", clickedQuestion.getCode());
			intent.putExtra("is_from_patient", true);

			intent.putExtra("extra_code_paran", "conversationCode");
			intent.putExtra("extra_contact_id_param", "toPersonUId");

			startActivityForResult(intent, PRIVATE_QNA_DETAIL_REQUEST_CODE);
			
		} catch (Exception e) {
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == PRIVATE_QNA_DETAIL_REQUEST_CODE) {

			if (resultCode == RESULT_OK) {

				// The Handler runs on the main looper, so the refresh executes on the UI thread
				// 500 ms after returning.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if (RavenUtils.isConnected(PrivateConsultsActivity.this)) {
								// Scrolls to the top and shows the swipe indicator while the first
								// page is fetched again.
								listViewQuestions.setSelection(0);
								onRefresh();
								swipeRefreshLayout.setEnabled(true);
								swipeRefreshLayout.setRefreshing(true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, 500);
			}
		}
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();

		// This button sits in the empty view and opens search for a private prime question.
		if (id == R.id.btn_one) {
			Intent intent = new Intent(this, SearchActivity.class);
			intent.putExtra("qSource", "MA-MAC");
			intent.putExtra("extra_source_for_localytics", "My Consults");
			intent.putExtra("extra_question_type", "Prime");
			intent.putExtra("isPrivate", true);
			startActivity(intent);
		} else if (id == R.id.txtVw_videoConsultation) {
			// The upcoming-appointments action is sent through the registered callbacks; nothing
			// happens when none is registered.
			Intent intent = new Intent("action_show_upcoming_appointments");
			ImRegister.RavenRegisterInterface ravenCallBacks = ImRegister.getAppInstance();
			if (ravenCallBacks != null)
				ravenCallBacks.generateActionFromRaven(this, intent, 100);

		}

	}

	@Override
	public void onLoadMore() {
		try {

			// Only one load-more runs at a time, and only after a full page was received.
			if (moreFeedAvailable && !loadMoreCalled) {
				this.mStartCount = questionSROs.size();

				if (RavenUtils.isConnected(PrivateConsultsActivity.this)) {
					// Offline, the flag stays false and the footer stays hidden, so a later call
					// can retry.
					loadMoreCalled = true;
					getPrivateQnAs();
					loadMoreUI.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onRefresh() {
		if (RavenUtils.isConnected(PrivateConsultsActivity.this)) {
			refreshListView();
		} else {

			// Offline, the pull gesture's spinner is simply stopped.
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	private void refreshListView() {
		// Marks that the next applied response replaces all rows instead of appending.
		this.pullToRefresh = true;
		this.mStartCount = 0;
		getPrivateQnAs();

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapter, View v,
			int position, long arg3) {

		try {
			// The row's last message code is the delete target. The row view is kept so its
			// background can be restored when the mode ends.
			mActionMode = startActionMode(new ActionModeCallback(
					questionSROs.get(position).getLastMessage().getCode(), v));

			if (mActionMode != null) {
				mActionMode.setTitle("Delete Conversation");
			}

			v.setBackgroundColor(getResources().getColor(
					R.color.blue_tint));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}

	private void showDeleteConfirmationDialog(final String conversationCode) {

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// The spinner stays until the refresh that follows a successful delete reaches
					// loadDataIntoUI.
					deleteConversation(conversationCode);
					loadingQuestionsProgressbar.setVisibility(View.VISIBLE);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Delete Conversation")
				.setMessage("Are you sure you want to delete this consultation? You or the Doctor won't be able to send any further replies.")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();

	}

	private void deleteConversation(final String conversationCode) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The conversation is identified to the server under the key "messageCode".
		map.put("messageCode", conversationCode);

		Call<String> deleteApi = Valderix.getApiService().markMessageDelete(map);
		deleteApi.enqueue(new retrofit2.Callback<String>() {

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				loadingQuestionsProgressbar.setVisibility(View.GONE);
				RavenUtils.showToast(PrivateConsultsActivity.this, "Could not delete the conversation.");
			}

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// A successful delete reloads the first page so the removed row disappears.
				if (response.isSuccessful()) {
					Log.d("delete", response.body());
					onRefresh();
				}

			}
		});
	}

	private void getPrivateQnAs() {

		Map<String, String> requestParams = new HashMap<String, String>();
		// For a refresh, the request is start=0 and maxResults=10.
		requestParams.put("start", String.valueOf(this.mStartCount));
		requestParams.put("maxResults", String.valueOf(MAX_RESULTS));

		Call<PrivateConsultsResponse> getPrivateQnA = Valderix
				.getLoganConverterApiService().getPrivateQuestions(
						requestParams);

		getPrivateQnA.enqueue(new retrofit2.Callback<PrivateConsultsResponse>() {
			@Override
			public void onFailure(
					Call<PrivateConsultsResponse> call, Throwable t) {
				// A network failure resets both loading flags so pull-to-refresh and load-more can
				// be used again.
				stopLoading();
			}

			@Override
			public void onResponse(Call<PrivateConsultsResponse> call,
								   Response<PrivateConsultsResponse> response) {
				if (response.isSuccessful()) {
					if (response.body() != null) {
						// Only a body whose status code is 200 is applied; any other response only
						// stops the loading indicators.
						if (response.body().getStatus().getCode() == 200) {
							manageParsedResponse(response.body());
							return;
						}
					}
				}
				stopLoading();
			}
		});
	}

	/**
	 * Hides both indicators and clears both request flags without touching the displayed rows.
	 */
	private void stopLoading() {
		swipeRefreshLayout.setRefreshing(false);
		loadMoreUI.setVisibility(View.GONE);
		pullToRefresh = false;
		loadMoreCalled = false;
	}

	private void manageParsedResponse(
			PrivateConsultsResponse chatsResponse) {
		try {

			this.futureVideoScheduled = chatsResponse.isFutureVideoScheduled();
			// A fresh list each time keeps the previous batch out of the merge.
			this.tempQuestionSROs = new ArrayList<>();
			this.moreFeedAvailable = false;

			// A refresh discards the old rows before the first page is added; the flag is always
			// cleared.
			final boolean refreshing = this.pullToRefresh;
			if (refreshing) {

				this.questionSROs.clear();
				this.pullToRefresh = false;
			}

			if (chatsResponse.getConversations() != null && chatsResponse.getConversations().size() > 0) {

				// A full page means there may be more to load
				this.moreFeedAvailable = chatsResponse.getConversations().size() < MAX_RESULTS ? false : true;

				this.tempQuestionSROs.addAll(chatsResponse.getConversations());

			}

			// On a refresh, stored conversations are cleared before the new page is saved.
			if (refreshing)
				dbAdapter.deleteConversationMessages(true);

			// The batch is saved even when empty. After a refresh, storage then matches the first
			// server page.
			dbAdapter.addConversations(this.tempQuestionSROs);

			swipeRefreshLayout.setRefreshing(false);

			// Passing false keeps the existing adapter and only notifies it.
			loadDataIntoUI(false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	private void loadDataIntoUI(boolean setAdapterNull) {
		try {

			if (futureVideoScheduled) {
				txtVw_videoConsultation.setVisibility(View.VISIBLE);

			} else {
				txtVw_videoConsultation.setVisibility(View.GONE);

			}

			loadMoreUI.setVisibility(View.GONE);
			loadingQuestionsProgressbar.setVisibility(View.GONE);
			listViewQuestions.setVisibility(View.VISIBLE);

			// Outside load-more, a non-empty batch replaces all rows, such as stored rows replaced
			// by the first server page. A load-more batch is appended, and an empty non-load-more
			// batch keeps the current rows.
			if (!loadMoreCalled && tempQuestionSROs != null
					&& tempQuestionSROs.size() > 0) {
				questionSROs.clear();
			}

			if (tempQuestionSROs != null)
				questionSROs.addAll(tempQuestionSROs);

			if (questionSROs.size() == 0) {
				// The empty view with its "Consult a Doctor Now" button appears only when no rows
				// remain.
				listViewQuestions.setEmptyView(findViewById(R.id.empty));
			} else
				chatsLocalyticsMap.put("Previous Consultations Displayed",
						String.valueOf(questionSROs.size()));

			// The loader path passes true, which rebuilds the adapter around questionSROs.
			if (setAdapterNull) {
				listViewQuestions.setAdapter(null);
				answerListAdapter = new AnswerListAdapter(this,
						questionSROs, this);
				listViewQuestions.setAdapter(answerListAdapter);
			} else
				answerListAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared even when an exception was caught, so the next load-more is not blocked.
		loadMoreCalled = false;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
		return new CursorLoader(this) {

			@Override
			public Cursor loadInBackground() {
				 // Runs off the main thread and writes only cachedQuestionSROs, which onLoadFinished
				 // then copies on the main thread.
				 Cursor feedCursor = dbAdapter.getAllConversations(true);
				// cachedQuestionSROs is replaced only when storage has rows; otherwise it keeps
				// its previous list.
				if (feedCursor != null && feedCursor.getCount() > 0) {
					 cachedQuestionSROs = dbAdapter
							.parsePrivateConversationsCursor(feedCursor);

				}
				return feedCursor;
			}

		};
	}

	@Override
	public void onLoadFinished(Loader<Cursor> arg0, Cursor cursor) {
		try {
			// Rows already shown are not replaced by stored ones.
			if (listViewQuestions.getVisibility() == View.VISIBLE)
				return;
			// The batch is merged on the main thread, where questionSROs is changed.
			tempQuestionSROs = cachedQuestionSROs;
			listViewQuestions.setVisibility(View.GONE);

			// With no stored rows, the list stays hidden and the spinner keeps showing until the
			// server responds; when offline the empty view is shown instead.
			if (tempQuestionSROs.size() > 0
					|| !RavenUtils.isConnected(PrivateConsultsActivity.this))
				loadDataIntoUI(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {

	}

	/**
	 * Drives the delete action mode for one long-pressed row.
	 */
	private class ActionModeCallback implements ActionMode.Callback {

		/**
		 * Conversation code captured at long-press time and sent to the delete confirmation.
		 */
		String convesationCode = "";
		View listViewRow;

		ActionModeCallback(String convesationCode, View listViewRow) {
			this.convesationCode = convesationCode;

			this.listViewRow = listViewRow;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
			inflater.inflate(R.menu.menu_delete, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// The menu never changes after creation, so nothing is redrawn.
			return false;
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			int itemId = item.getItemId();

			if (itemId == R.id.menu_delete) {

				// Finishing first runs onDestroyActionMode, which restores the row's background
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
			// Puts back the row's normal selector, replacing the blue tint set on long press.
			RavenUtils.setViewBackGroundDrawable(listViewRow,
					getResources().getDrawable(R.drawable.selector_category_layout));
		}
	}

}
