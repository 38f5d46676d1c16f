/*
 * Shows the user's answered questions in a pull-to-refresh list that loads further pages as the
 * user scrolls. getDataFromApi sends a request with id 1003 through the app instance; the reply
 * comes back as a local broadcast whose action is "1003", and the receiver hands it to
 * ParseApiResponseTask, which parses it off the main thread and passes the rows to
 * setResponseReceived. That method merges them into listQuestionResponses, the list the adapter
 * shows. The flags isPulledToRefresh, isLoadMorePending and moreResponsesAvailable, together with
 * start, decide whether a reply replaces the list, extends it or is dropped. The fragment also
 * posts scroll-direction events on EventBus and collects scrolled and edited positions into a map
 * that is sent to analytics in onDestroy.
 */
package com.valderix.im4a.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valderix.im4a.Adapter.AnsweredQuestionsAdapter;
import com.valderix.im4a.CallBack.CallbackListScrolled;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.EventScrollStateChanged;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.object.QuestionResponse;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnsweredQuestionsFragment extends BaseFragment
                                       implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CallbackListScrolled, LoadMoreCallbacks {

	private static final String TAG = AnsweredQuestionsFragment.class.getSimpleName();

	private ListView lvUserAnsweredQuestions;

	private SwipeRefreshLayout swipeLayoutUserAnswered;

	// Main progress bar shown while the first page is loading; only its visibility is changed here
	private ProgressBar progressLoadDoctorAnsweredQuestions;

	/**
	 * Taken from the activity in onCreate and used by onCreateView in place of the inflater
	 * argument.
	 */
	private LayoutInflater mInflater;

	/**
	 * The one list shared with the adapter; its contents are cleared and appended but the list is
	 * never reassigned, so notifyDataSetChanged is enough for the adapter to see changes.
	 */
	private ArrayList<QuestionResponse> listQuestionResponses = new ArrayList<QuestionResponse>();

	private AnsweredQuestionsAdapter mAnsweredQuestionsAdapter;

    // Progress bar shown while more items are being loaded
    private ProgressBar progressLoadMoreDoctorAnsweredQuestions;

    private boolean isLoadMoreEnabled;
    /**
     * True from onRefresh until setResponseReceived applies a reply; while true, onLoadMore does
     * nothing and the next applied reply clears the list first.
     */
    private boolean isPulledToRefresh;
    /**
     * True while a load-more request is outstanding, so setResponseReceived can recognise its
     * reply and drop it if a refresh started in the meantime.
     */
    private boolean isLoadMorePending;
    /**
     * Set from the size of each applied page; false until the first reply, so load-more cannot
     * start before the list has loaded.
     */
    private boolean moreResponsesAvailable;

    /**
     * Offset sent as the start count: 0 on refresh, and after each reply equal to the list size,
     * e.g. 20 after two pages of 10.
     */
    private int start = 0;

    /**
     * Null check in onCreate keeps registration to once per instance; unregistered in onDestroy.
     */
    private EventBus mEventBus;

    // Used to detect the direction in which the user is scrolling
    private int mLastFirstVisibleItem;
    private WeakReference<ParseApiResponseTask> parseAsyncWeakReference;

    // Summary of scrolled and edited questions sent to analytics
    private HashMap<String, String> answeredQuestionsSummaryMap  = new HashMap<>();
    /**
     * Handed to RavenUtils.saveAppendingEventInSession together with each new furthest scroll
     * position.
     */
    private StringBuilder scrollingFeedPositionBuilder  = new StringBuilder("");
    /**
     * Comma-separated list of scrolled positions, e.g. "3,7,"; its text is stored under "Scrolled
     * : " in the summary map.
     */
    private StringBuilder listQuestionsScrolled         = new StringBuilder("");
    /**
     * Comma-separated list of positions of edited answers, stored under "Edit Answers : ".
     */
    private StringBuilder listQuestionsAnswered         = new StringBuilder("");
    /**
     * Furthest position recorded so far; only larger positions are appended, so the scrolled list
     * only increases.
     */
    private int lastViewedQuestion = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (mInflater == null) {
			mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		// The fragment is passed twice as a callback; the adapter is created here, before any view
		// exists, and attached in onViewCreated.
		mAnsweredQuestionsAdapter = new AnsweredQuestionsAdapter(getActivity(), listQuestionResponses, this, this);

		// Making sure that we register EventBus subscribers only when they're unregistered
		if (mEventBus == null) {
			mEventBus = EventBus.getDefault();
			mEventBus.register(this);
		}

        // Adding our initial entry as questions
        if (answeredQuestionsSummaryMap != null) {
            // Seeds both keys with "0" so the summary sent in onDestroy has them even if the user
            // neither scrolled nor edited.
            answeredQuestionsSummaryMap.put("Edit Answers : ", "0");
            answeredQuestionsSummaryMap.put("Scrolled : ", "0");
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View answeredQuestionsView = mInflater.inflate(R.layout.layout_fragment_user_answered_questions, container, false);

		return answeredQuestionsView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		lvUserAnsweredQuestions = (ListView) view.findViewById(R.id.lv_user_answered_questions);
		swipeLayoutUserAnswered = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout_top_questions);
		RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutUserAnswered);

		swipeLayoutUserAnswered.setOnRefreshListener(this);
		lvUserAnsweredQuestions.setOnItemClickListener(this);

		lvUserAnsweredQuestions.setAdapter(mAnsweredQuestionsAdapter);

		progressLoadDoctorAnsweredQuestions = (ProgressBar) view.findViewById(R.id.progress_load_user_answered_questions);
		progressLoadMoreDoctorAnsweredQuestions = (ProgressBar) view.findViewById(R.id.progress_top_questions_pb_load_more);
	}

	private void getDataFromApi(String dataFetchType) {

		// Request id 1003 matches the broadcast action registered in
		// registerLocalBroadCastManager, so the reply reaches onReceiveApiData.
		RequestBuilder getUserAnsweredQuestionsBuilder = new RequestBuilder(1003, "tag_api_get_answered_questions");
        getUserAnsweredQuestionsBuilder.setCachingAllowed(true);

		ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        // Asks for 10 rows when the list is empty, otherwise for as many rows as it holds; e.g. a
        // refresh with 30 rows shown asks for 30 from start 0, and a load-more after 20 rows asks
        // for 20 from start 20.
        getUserAnsweredQuestionsBuilder.setMaxResults(listQuestionResponses.size() == 0 ? 10 : listQuestionResponses.size());
        getUserAnsweredQuestionsBuilder.setDataFetchType(dataFetchType);
        getUserAnsweredQuestionsBuilder.setStartCount(start);
		// Without an app instance nothing is sent, and the flags the caller set stay as they are
		// until some later reply.
		if (appInstance != null) {
            getUserAnsweredQuestionsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
			appInstance.getAppDataFromApi(Question.class, getUserAnsweredQuestionsBuilder, null);
		}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Send the summary of scrolled and edited questions
        RavenUtils.sendEventToAnalytics("Answered Questions Feed Viewed Summary", answeredQuestionsSummaryMap);

        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

	@Override
	public void onPause() {
		super.onPause();
        // Pairs with the registration in onResume; replies broadcast while the fragment is paused
        // do not reach it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onStop() {

        // Upon fragment stop it can be assumed that this tab is not active so all active progress bars
        // will become invisible for sure
        progressLoadMoreDoctorAnsweredQuestions.setVisibility(View.GONE);
        super.onStop();
    }

	@Override
	public void onResume() {
		super.onResume();
		// Registered before onRefresh so the reply to that refresh is caught.
		registerLocalBroadCastManager();
        // The scroll listener is attached only when rows already exist; for an empty list,
        // setResponseReceived attaches it after the first reply.
        if (lvUserAnsweredQuestions != null && listQuestionResponses != null && listQuestionResponses.size() > 0) {
            lvUserAnsweredQuestions.setOnScrollListener(this);
        }

        // The full-screen progress bar appears only for an empty list; with rows on screen the
        // refresh runs behind the existing content.
        if (listQuestionResponses != null && listQuestionResponses.size() == 0) {
            progressLoadDoctorAnsweredQuestions.setVisibility(View.VISIBLE);
        }
        // Every resume reloads the list from the top.
        onRefresh();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View tappedView) {}

	/**
	 * This function will be used to register all the broadcast managers which will be used for listening to the data
	 * broadcast locally within the app
	 */
	private void registerLocalBroadCastManager() {
		IntentFilter intentFiter = new IntentFilter(String.valueOf(1003));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFiter);
	}

	/**
	 * This receiver listens to the responses and propagates it into the respective handles
	 * Currently it will parse the input data and add it to the list
	 */
	private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent incomingDataIntent) {
			// Needs both the "response" extra and the matching action, compared without regard to
			// case.
			if (incomingDataIntent.hasExtra("response") && incomingDataIntent.getAction().equalsIgnoreCase(String.valueOf(1003))) {
				String response = incomingDataIntent.getStringExtra("response");
				// A new task is created for every reply; the task is static and holds the fragment
				// only weakly, so a parse in progress does not keep a destroyed fragment alive.
				ParseApiResponseTask parseResponseTask = new ParseApiResponseTask(AnsweredQuestionsFragment.this, listQuestionResponses);
				parseAsyncWeakReference = new WeakReference<ParseApiResponseTask>(parseResponseTask);
				parseResponseTask.execute(new String[]{response});
			}
		}
	};

	/**
	 * Parses the answered questions response in the background and hands the result to the fragment
	 */
	private static class ParseApiResponseTask extends AsyncTask<String, Void, List<QuestionResponse>> {

		private WeakReference<AnsweredQuestionsFragment> answeredQuestionsReference;
		private List<QuestionResponse> listQuestionResponses = null;

		public ParseApiResponseTask(AnsweredQuestionsFragment answeredQuestionsFragment, List<QuestionResponse> listQuestionResponses) {
			answeredQuestionsReference = new WeakReference<AnsweredQuestionsFragment>(answeredQuestionsFragment);
			this.listQuestionResponses = listQuestionResponses;
		}

		@Override
		protected List<QuestionResponse> doInBackground(String... params) {
			// Only the first parameter is parsed.
			String response = params[0];
			ArrayList<QuestionResponse> tempQuestionResponseList = new ArrayList<QuestionResponse>();
			try {
				JSONObject questionResponseData = new JSONObject(response);
				// A missing or null "answers" field produces an empty list.
				if (!questionResponseData.isNull("answers")) {
					JSONArray questionsResponseArray = questionResponseData.getJSONArray("answers");
					if (questionsResponseArray != null && questionsResponseArray.length() > 0) {
						for (int i = 0; i <questionsResponseArray.length(); i++) {
							// Each element is wrapped as a QuestionResponse marked "ANSWERED".
							QuestionResponse doctorAnsweredQuestionItem = new QuestionResponse(questionsResponseArray.getJSONObject(i), "ANSWERED");
							if (listQuestionResponses != null) {
								tempQuestionResponseList.add(doctorAnsweredQuestionItem);
							}
						}
					}
				}
			} catch (JSONException e) {
				// On malformed JSON the error is printed and the rows parsed so far are returned,
				// e.g. a failure at the fourth element returns three rows.
				e.printStackTrace();
			}
			// Never null; at worst an empty list.
			return tempQuestionResponseList;
		}

		@Override
		protected void onPostExecute(List<QuestionResponse> result) {
			super.onPostExecute(result);
			// If the fragment has been garbage collected, the parsed rows are dropped.
			if (answeredQuestionsReference.get() != null) {
				AnsweredQuestionsFragment answeredQuestionsFragmentRef = answeredQuestionsReference.get();
				answeredQuestionsFragmentRef.setResponseReceived(result);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Sets the state so that the refresh result replaces the list, and load-more stays blocked
		// until it arrives.
		start = 0;
		isLoadMoreEnabled = true;
		isPulledToRefresh = true;
		getDataFromApi("fetch_type_refresh");
	}

    @Override
    public void onLoadMore() {
        // Runs only after a full page was applied and while no refresh is pending.
        if (moreResponsesAvailable && !isPulledToRefresh) {
            if (!progressLoadMoreDoctorAnsweredQuestions.isShown()) {
                progressLoadMoreDoctorAnsweredQuestions.setVisibility(View.VISIBLE);
            }
            getDataFromApi("fetch_type_load_more");
            // Blocks further load-more calls until this reply is applied in setResponseReceived.
            moreResponsesAvailable = false;
            isLoadMorePending = true;
        }
    }

    public void setResponseReceived(List<QuestionResponse> resultListFromTask) {
        // A load-more reply that comes after a refresh was asked for is a page of the old list: it
        // is dropped, and the refresh reply that follows replaces the rows.
        if (isLoadMorePending) {
            isLoadMorePending = false;
            if (isPulledToRefresh) {
                return;
            }
        }
        // A page of 10 or more rows means another page may exist; e.g. 10 rows gives true and 7
        // gives false, which stops further load-more calls.
        moreResponsesAvailable = resultListFromTask == null || resultListFromTask.size() >= 10;
        // Only a refresh reply clears the list, so it replaces the rows while a load-more reply
        // appends to them.
        if (listQuestionResponses.size() > 0 && isPulledToRefresh) {
            listQuestionResponses.clear();
        }

        if (listQuestionResponses != null) {
            listQuestionResponses.addAll(resultListFromTask);
        }
        // The next load-more continues after the last row, e.g. 10, then 20.
        start = listQuestionResponses.size();
        if (progressLoadDoctorAnsweredQuestions.isShown()) {
            progressLoadDoctorAnsweredQuestions.setVisibility(View.GONE);
        }

        if (progressLoadMoreDoctorAnsweredQuestions.isShown()) {
            progressLoadMoreDoctorAnsweredQuestions.setVisibility(View.GONE);
        }

        if (listQuestionResponses != null && listQuestionResponses.size() == 0) {}
        swipeLayoutUserAnswered.setRefreshing(false);
        mAnsweredQuestionsAdapter.notifyDataSetChanged();
        // Clearing the refresh flag lets onLoadMore run again, and the scroll listener is attached
        // here in case the list was empty on resume.
        isPulledToRefresh = false;
        lvUserAnsweredQuestions.setOnScrollListener(this);
    }

    /**
     * EventBus delivers EventRefreshAction to this onEvent method; it stops the swipe spinner and
     * hides the main progress bar when the list is still empty.
     */
    public void onEvent(EventRefreshAction event) {
        swipeLayoutUserAnswered.setRefreshing(false);
        if (listQuestionResponses == null || listQuestionResponses.size() == 0) {
            progressLoadDoctorAnsweredQuestions.setVisibility(View.GONE);
        } else {
            if (!event.isShouldRefresh() && swipeLayoutUserAnswered != null) {
                swipeLayoutUserAnswered.setRefreshing(false);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        EventScrollStateChanged mEventScrollStateChanged = null;
        // 1: scrolling down, 0: scrolling up
        if (mLastFirstVisibleItem < firstVisibleItem) {
            mEventScrollStateChanged = new EventScrollStateChanged(1);
        }

        if (mLastFirstVisibleItem > firstVisibleItem) {
            mEventScrollStateChanged = new EventScrollStateChanged(0);
        }

        if (mEventScrollStateChanged != null) {
            mEventBus.post(mEventScrollStateChanged);
        }
        // Stored so the next scroll callback can compare against it.
        mLastFirstVisibleItem = firstVisibleItem;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position is used directly as an index into listQuestionResponses.
		if (listQuestionResponses != null && listQuestionResponses.size() > 0) {
			if (progressLoadMoreDoctorAnsweredQuestions.isShown()) {
				progressLoadMoreDoctorAnsweredQuestions.setVisibility(View.GONE);
			}

			QuestionResponse questionResponse = listQuestionResponses.get(position);
			Message askedQuestion = questionResponse.getQuestion();
            // The detail view opens only when the activity is attached and the question has a
            // non-empty code.
            if (getActivity() != null && askedQuestion != null && !TextUtils.isEmpty(askedQuestion.getCode())) {
                RavenUtils.showQuestionDetailView(getActivity(), askedQuestion.getCode(), true, "from_answered_questions");
            }
		}
	}

    /**
     * EventBus subscriber for edited answers; each event appends its position, e.g. 2 then 5 gives
     * "2,5,".
     */
    public void onEvent(EventAnsweredFromAnsweredQuestion eventAnsweredFromAnsweredQuestion) {
        if (eventAnsweredFromAnsweredQuestion != null) {
            int position = eventAnsweredFromAnsweredQuestion.getAnsweredQuestionPosition();

            // Store the positions of the edited answers
            if (answeredQuestionsSummaryMap != null) {
                listQuestionsAnswered.append(Integer.toString(position) + ",");
                answeredQuestionsSummaryMap.put("Edit Answers : ", listQuestionsAnswered.toString());
            }
        }
    }

    /**
     * Records the furthest position the user has scrolled to in the list
     * @param position
     */
    @Override
    public void onListScrolled(int position) {
        // Only strictly greater positions are recorded; e.g. reports of 3, 5, 4, 6 record 3, 5 and
        // 6.
        if (position > lastViewedQuestion) {
            RavenUtils.saveAppendingEventInSession(getActivity(), scrollingFeedPositionBuilder, position, "Viewed Answered Questions (Scrolls) : ");
            listQuestionsScrolled.append(Integer.toString(position) + ",");
            answeredQuestionsSummaryMap.put("Scrolled : ", listQuestionsScrolled.toString());
            lastViewedQuestion = position;
        }
    }

    /**
     * Tracks the screen once this fragment becomes visible to the user
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen is tracked only when it becomes visible and the fragment is attached to an
        // activity.
        if (isVisibleToUser && getActivity() != null) {
            RavenUtils.trackScreenForLocalytics("My Answered Questions Screen");
        }
    }

    /**
     * Event carrying the list position of an edited answer, handled by the matching onEvent method
     * above.
     */
    public static class EventAnsweredFromAnsweredQuestion {
        public int getAnsweredQuestionPosition() {
            return answeredQuestionPosition;
        }

        private int answeredQuestionPosition;

        public EventAnsweredFromAnsweredQuestion(int position) {
            this.answeredQuestionPosition = position;
        }
    }
}
