/*
 * Shows a paged, pull-to-refresh list of open questions, fetched 10 at a time from the app's API,
 * and lets the user open one to answer it or report it. A fetch goes out through getDataFromApi.
 * The reply comes back either as a local broadcast or through onDataReceived, and in both cases it
 * is parsed off the UI thread by ParseApiResponseTask. That task's onPostExecute stores the raw
 * page size and then calls setResponseReceived, which merges the page, moves the start offset and
 * updates the views. The EventBus is registered in onCreate and unregistered in onDestroy, and the
 * broadcast receiver is active only between onResume and onPause.
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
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

import com.valderix.im4a.Adapter.OpenQuestionsAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.CallbackListScrolled;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.EventScrollStateChanged;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ApiProgressDialog;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.Utils.ThrottledNetworkRequestView;
import com.valderix.im4a.object.Question;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for refresh, scroll, item clicks, API data and load-more, and
 * it passes itself twice to the adapter as its callbacks.
 */
public class FragmentOpenQuestions extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, ApiDataReceiveCallback,
        CallbackListScrolled, LoadMoreCallbacks {

    private View openQuestionsView = null;
    /**
     * Wraps listOpenQuestions directly, so list changes appear only after notifyDataSetChanged is
     * called.
     */
    private OpenQuestionsAdapter mOpenQuestionsAdapter = null;
    private SwipeRefreshLayout swipeLayoutOpenQuestions;
    private ProgressBar progressLoadOpenQuestions;
    private ProgressBar progressLoadMoreOpenQuestions;

    private Context mContext;

    private static final String TAG = FragmentOpenQuestions.class.getSimpleName();

    /**
     * Previous first visible index, which onScroll compares against to tell the scroll direction.
     */
    private int mLastFirstVisibleItem;
    private EventBus mEventBus;

    private LayoutInflater mInflater = null;
    private ListView lvOpenQuestionsList;
    /*
     * Counter to store total count of questions.
     */
    private Integer start = 0;
    private Activity activity;
    /**
     * Shared with the adapter by reference; each parse task gets its own copy of it.
     */
    private ArrayList<Question> listOpenQuestions = new ArrayList<Question>();
    /**
     * Set when a fetch or report is sent and cleared on the matching broadcast, callback or
     * EventRefreshAction; onViewCreated checks it so a second first-page fetch is not started.
     */
    private boolean isRequestInProgress;
    private WeakReference<ParseApiResponseTask> parseAsyncWeakReference;

    private boolean isPulledToRefresh = false;
    /**
     * Starts false, so onLoadMore does nothing until a page of 10 has been received.
     */
    private boolean moreQuestionsAvailable;
    /**
     * Raw entry count of the last parsed page, written by the task just before setResponseReceived
     * and reset to 0 inside it.
     */
    private int lastServerPageSize = 0;
	private boolean isLoadMoreEnabled = true;
	private View listEmptyView = null;
    /**
     * Highest list position already recorded by onListScrolled.
     */
    private int lastViewedQuestion = 0;

    /**
     * These builders collect comma-separated positions for the session log and the summary map.
     */
    private StringBuilder scrollingFeedPositionBuilder = new StringBuilder("");
    private StringBuilder listQuestionsScrolled = new StringBuilder("");
    private StringBuilder listQuestionsAnswered = new StringBuilder("");

    private ThrottledNetworkRequestView mThrottledNetworkRequestView;

    /**
     * Summary sent to analytics in onDestroy; the keys are seeded in onCreate and overwritten by
     * the event handlers.
     */
    private HashMap<String, String> openQuestionsSummaryMap = new HashMap<String, String>();

    /**
     * Created on first report and then reused.
     */
    private RequestBuilder openQuestionReportBuilder;
    private ProgressDialog progressDialogReportQuestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mInflater = getLayoutInflater(savedInstanceState);
        // THEME_HOLO_DARK exists only from Honeycomb (API 11), so older devices use the
        // constructor without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            progressDialogReportQuestion = new ApiProgressDialog(getActivity(), "Attempting to report question...", ProgressDialog.STYLE_SPINNER, AlertDialog.THEME_HOLO_DARK);
        } else {
            progressDialogReportQuestion = new ApiProgressDialog(getActivity(), "Attempting to report question...", ProgressDialog.STYLE_SPINNER);
        }
        // Guards against registering twice; the matching unregister is in onDestroy.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
        if (openQuestionsSummaryMap != null) {
            openQuestionsSummaryMap.put("Answer written : ", "0");
            openQuestionsSummaryMap.put("Questions Viewed/Scrolled : ", "0");
            openQuestionsSummaryMap.put("Write Answer > Guidelines Read : ", "No");
            openQuestionsSummaryMap.put("Read More Clicked : ", "No");
        }
        // Created before any view exists, so it outlives view recreation and onViewCreated can
        // reuse it.
        mOpenQuestionsAdapter = new OpenQuestionsAdapter(getActivity(), listOpenQuestions, this, this);
    }

    /**
     * This method fetches the data from the API on calling it.
     *
     * @param dataFetchType
     */
    private void getDataFromApi(String dataFetchType) {
        if (RavenUtils.checkIfInternetAvialable(getActivity())) {
            RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1002, "tag_api_get_open_questions");
            getOpenQuestionsBuilder.setCachingAllowed(true);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            // The page size of 10 is the number setResponseReceived compares against to decide
            // whether more pages exist.
            getOpenQuestionsBuilder.setMaxResults(10);
            // Offset equals the number of questions already held: 0 on refresh, the list size
            // after each page.
            getOpenQuestionsBuilder.setStartCount(start);
            getOpenQuestionsBuilder.setDataFetchType(dataFetchType);
            getOpenQuestionsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
            // Cleared when the response arrives through the broadcast or onDataReceived.
            isRequestInProgress = true;
            if (appInstance != null) {
                appInstance.getAppDataFromApi(Question.class, getOpenQuestionsBuilder, null);
            }
        } else {
            RavenUtils.showToast(mContext, getString(R.string.rav_no_internet_connection));
            // Offline: clears the refresh flag so onLoadMore is not left blocked, and stops the
            // swipe spinner.
            isPulledToRefresh = false;
            if (swipeLayoutOpenQuestions != null) {
                swipeLayoutOpenQuestions.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent once per fragment lifetime, carrying whatever positions and flags were collected.
        RavenUtils.sendEventToAnalytics("Open Questions Feed Viewed Summary", openQuestionsSummaryMap);
        mEventBus.unregister(this);
    }

    /**
     * This method will help us to register the method which will receive the
     * data at Broadcast Receiver.
     */
    private void registerLocalBroadCastManager() {
        // Action strings match request codes: 1002 is the fetch builder's code and 1036 is the
        // report builder's code.
        IntentFilter intentFilter = new IntentFilter(String.valueOf(1002));
        intentFilter.addAction(String.valueOf(1013));
        intentFilter.addAction(String.valueOf(1036));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    // This is a Broadcast Receiver implementation which will listen the change
    // in data and update the data by setting the adapter
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context mContext, Intent incomingIntent) {

            // Only the fetch action carrying a "response" extra is parsed; here execute() is used,
            // unlike the thread-pool path in onDataReceived.
            if (incomingIntent.hasExtra("response") && incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1002))) {
                String response = incomingIntent.getStringExtra("response");
                RavenUtils.log(getActivity(), response);
                isRequestInProgress = false;
                // The task copies the list now, so questions added after this point are not part
                // of its duplicate check.
                ParseApiResponseTask parseResponseTask = new ParseApiResponseTask(FragmentOpenQuestions.this, listOpenQuestions);
                parseAsyncWeakReference = new WeakReference<ParseApiResponseTask>(parseResponseTask);
                parseResponseTask.execute(response);
            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
                // Dismissed only if showing; this action also clears the in-progress flag.
                if (progressDialogReportQuestion != null && progressDialogReportQuestion.isShowing()) {
                    progressDialogReportQuestion.dismiss();
                }
                isRequestInProgress = false;
            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1036))) {
                if (progressDialogReportQuestion != null) {
                    progressDialogReportQuestion.dismiss();
                }
                RavenUtils.showToast(getActivity(), "Question has been reported successfully. Thank you for your feedback.");
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the inflater saved in onCreate rather than the one passed in.
        openQuestionsView = mInflater.inflate(R.layout.layout_fragment_open_questions, container, false);
        return openQuestionsView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The empty view is filled with title, subtitle, action text and icon; showListEmptyView
        // swaps it in for the list.
        listEmptyView = openQuestionsView.findViewById(R.id.layout_empty_user_open_questions_list);
		listEmptyView = RavenUtils.getListEmptyView(listEmptyView, getActivity()
	                    .getResources().getString(R.string.str_empty_open_questions_list_title), getActivity()
	                    .getResources().getString(R.string.str_empty_open_questions_list_subtitle), getActivity()
	                    .getResources().getString(R.string.str_empty_open_questions_list_action), getActivity().getResources()
	                    .getDrawable(R.drawable.ic_question_empty_view));

        progressLoadOpenQuestions = (ProgressBar) openQuestionsView.findViewById(R.id.progress_load_open_questions);
        lvOpenQuestionsList = (ListView) openQuestionsView.findViewById(R.id.lv_open_questions);
        swipeLayoutOpenQuestions = (SwipeRefreshLayout) openQuestionsView.findViewById(R.id.swipe_layout_open_questions);

        RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutOpenQuestions);
        lvOpenQuestionsList.setOnItemClickListener(this);
        progressLoadMoreOpenQuestions = (ProgressBar) openQuestionsView.findViewById(R.id.progress_load_more_open_questions);
        lvOpenQuestionsList.setAdapter(mOpenQuestionsAdapter);
        mThrottledNetworkRequestView = (ThrottledNetworkRequestView) openQuestionsView.findViewById(R.id.mRequestView);
        // Shown up front and hidden by setResponseReceived, by the else branch below, or by the
        // EventRefreshAction handler.
        showProgressBar();
        swipeLayoutOpenQuestions.setOnRefreshListener(this);
        // First load fetches unless a request is already outstanding; a recreated view with a
        // retained list shows it without a network call.
        if (listOpenQuestions == null || listOpenQuestions.size() == 0) {
            if (!isRequestInProgress) {
                getDataFromApi("fetch_type_refresh");
            }
        } else {
            hideProgressBar();
            if (mOpenQuestionsAdapter == null) {
                mOpenQuestionsAdapter = new OpenQuestionsAdapter(getActivity(), listOpenQuestions, this, this);
            }
            lvOpenQuestionsList.setAdapter(mOpenQuestionsAdapter);
            mOpenQuestionsAdapter.notifyDataSetChanged();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * To show progress bar(Loader) while loading of data.
     */

    private void showProgressBar() {

        progressLoadOpenQuestions.setVisibility(android.view.View.VISIBLE);

    }

    /**
     * To hide progress bar(Loader) when data is loaded.
     */

    private void hideProgressBar() {

        progressLoadOpenQuestions.setVisibility(android.view.View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Broadcast responses are handled only while resumed; replies through onDataReceived do
        // not depend on this receiver.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLocalBroadCastManager();
        // Drops questions whose content now reports isAlreadyAnswered before the list is shown
        // again.
        refreshQuestionsList();
        if (lvOpenQuestionsList != null) {
            if (listOpenQuestions != null) {
                if (listOpenQuestions.size() > 0) {
                    // With an empty list the scroll listener is attached later, by
                    // setResponseReceived.
                    lvOpenQuestionsList.setOnScrollListener(this);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onRefresh() {
        if (mOpenQuestionsAdapter == null) {
            mOpenQuestionsAdapter = new OpenQuestionsAdapter(getActivity(), listOpenQuestions, this, this);
        }
        // Restarts from the first page; existing items stay, and duplicates are skipped, so only
        // unseen questions are appended at the end.
        start = 0;
        isLoadMoreEnabled = true;
        // Blocks onLoadMore until setResponseReceived (or getDataFromApi, when offline) clears this
        // flag, so a load-more page cannot be requested while the first page is being re-fetched.
        isPulledToRefresh = true;
        getDataFromApi("fetch_type_refresh");
    }

    /**
     * To show progress bar(Loader) while loading of data.
     */

    private void showLoadMoreProgressBar() {

        progressLoadMoreOpenQuestions.setVisibility(android.view.View.VISIBLE);

    }

    /**
     * To hide progress bar(loader) when data is loaded.
     */

    private void hideLoadMoreProgressBar() {

        progressLoadMoreOpenQuestions.setVisibility(android.view.View.GONE);

    }

    /**
     * To check if progress bar is shown or not.
     *
     * @return
     */
    private boolean isLoadMoreProgressBarVisible() {
        return progressLoadMoreOpenQuestions.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onLoadMore() {
        // Needs a previous full page and no refresh in flight.
        if (moreQuestionsAvailable) {
            if (!isPulledToRefresh) {

                showLoadMoreProgressBar();

                getDataFromApi("fetch_type_load_more");
            }
        }
    }

    /**
     * To show empty list view
     */
    private void showListEmptyView() {
        lvOpenQuestionsList.setVisibility(View.GONE);
        listEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The click position indexes the shared list directly; the same index is passed on as
        // "pos".
        Question associatedQuestion = listOpenQuestions.get(position);
        Intent addResponseIntent = new Intent(getActivity(),
                AddResponseActivity.class);
        addResponseIntent.putExtra("question",
                associatedQuestion.getQuestionContent());
        addResponseIntent.putExtra("pos", position);
        addResponseIntent.putExtra("Answer Source", "MA-OPN");
        addResponseIntent.putExtra("param_from_open_questions", true);
        getActivity().startActivity(addResponseIntent);

    }

    private void refreshQuestionsList() {
        if (listOpenQuestions != null && listOpenQuestions.size() > 0) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<Question> questionIterator = listOpenQuestions.iterator();
            while (questionIterator.hasNext()) {
                if (questionIterator.next().getQuestionContent().isAlreadyAnswered()) {
                    questionIterator.remove();
                }
            }
            if (mOpenQuestionsAdapter != null) {
                mOpenQuestionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies one parsed page. A page of exactly 10 (the size requested in getDataFromApi) means
     * more may follow; fewer means the last page. The count is taken from the page as returned,
     * before the task drops duplicates and answered questions, so a server page of 10 holding one
     * answered question still allows load-more.
     */
    public void setResponseReceived(List<Question> resultListFromTask) {
        if (resultListFromTask != null) {
            // lastServerPageSize is the unfiltered count, which is at least the result size.
            // Example: the server sends 10, the task drops 2, so the result has 8 and max(8, 10) =
            // 10, and load-more stays enabled. A server page of 6 gives 6, which ends paging.
            if (Math.max(resultListFromTask.size(), lastServerPageSize) < 10) {
                moreQuestionsAvailable = false;
            } else {
                moreQuestionsAvailable = true;
            }
        } else {
            moreQuestionsAvailable = true;
        }
        // Reset so that a later call not preceded by a task does not reuse a stale size.
        lastServerPageSize = 0;
        if (listOpenQuestions != null) {
            // Second duplicate pass against the current list, which may have changed since the
            // task copied it; removeAll relies on Question.equals.
            List<Question> newQuestions = new ArrayList<Question>(resultListFromTask);
            newQuestions.removeAll(listOpenQuestions);
            listOpenQuestions.addAll(newQuestions);
        }
        // The next load-more starts after the items held, for example 20 after two full pages.
        start = listOpenQuestions.size();
        hideProgressBar();
        if (isLoadMoreProgressBarVisible()) {
            hideLoadMoreProgressBar();
        }
        if (listOpenQuestions != null && listOpenQuestions.size() == 0) {
            showListEmptyView();
        } else {
            lvOpenQuestionsList.setVisibility(View.VISIBLE);
            listEmptyView.setVisibility(View.GONE);
        }
        // Clearing the refresh flag below lets onLoadMore request pages again.
        swipeLayoutOpenQuestions.setRefreshing(false);
        mOpenQuestionsAdapter.notifyDataSetChanged();
        isPulledToRefresh = false;
        lvOpenQuestionsList.setOnScrollListener(this);
    }

    @Override
    public void onListScrolled(int position) {
        // Only positions beyond the furthest one seen are logged. Example: scrolling to 3, 5, 4, 7
        // records "3,5,7,".
        if (position > lastViewedQuestion) {
            // Open Question saved in session variable for analytics.
            RavenUtils.saveAppendingEventInSession(getActivity(), scrollingFeedPositionBuilder, position, "Viewed Open Questions (Scrolls) : ");
            listQuestionsScrolled.append(Integer.toString(position)).append(",");
            openQuestionsSummaryMap.put("Questions Viewed/Scrolled : ", listQuestionsScrolled.toString());
            lastViewedQuestion = position;
        }

    }

    /**
     * Callback for openQuestionsList data received.
     */
    @Override
    public void onDataReceived(String data, int requestType) {
        switch (requestType) {
            case 1002:
                RavenUtils.log(getActivity(), data);
                isRequestInProgress = false;
                ParseApiResponseTask parseResponseTask = new ParseApiResponseTask(this, listOpenQuestions);
                parseAsyncWeakReference = new WeakReference<ParseApiResponseTask>(parseResponseTask);
                // On API 11 and above, execute() runs tasks one after another, so the thread pool
                // is chosen to let parsing run in parallel with other tasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    parseResponseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
                } else {
                    parseResponseTask.execute(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * AsyncTask for parsing data received from Api Call for Open Questions.
     */
    private static class ParseApiResponseTask extends AsyncTask<String, Void, List<Question>> {
        private WeakReference<FragmentOpenQuestions> openQuestionsReference;
        private List<Question> listQuestions = null;
        private int serverPageSize = 0;

        public ParseApiResponseTask(FragmentOpenQuestions openQuestionsFragment, List<Question> listQuestions) {
            this.openQuestionsReference = new WeakReference<FragmentOpenQuestions>(openQuestionsFragment);
            // The copy is made on the calling thread so that doInBackground never reads the list
            // the UI thread modifies.
            this.listQuestions = new ArrayList<Question>(listQuestions);
        }

        @Override
        protected List<Question> doInBackground(String... params) {
            String response = params[0];
            ArrayList<Question> tempQuestionList = new ArrayList<Question>();
            try {
                JSONObject questionResponseData = new JSONObject(response);
                // A missing or null "questions" field, or an empty array, yields an empty result
                // with serverPageSize 0, which ends paging.
                if (!questionResponseData.isNull("questions")) {
                    JSONArray questionsArray = questionResponseData.getJSONArray("questions");
                    if (questionsArray != null && questionsArray.length() > 0) {
                        // Counts every entry before filtering, which is what lets a filtered page
                        // still count as full.
                        serverPageSize = questionsArray.length();
                        for (int i = 0; i < questionsArray.length(); i++) {
                            JSONObject openQuesJsonObject = questionsArray.getJSONObject(i);
                            Question openQuestion = new Question(openQuesJsonObject, "OPEN");
                            boolean isQuestionAlreadyAnswered = openQuestion.getQuestionContent().isAlreadyAnswered();
                            // Skips questions already in a copy of the shared list (compared with
                            // Question.equals) and ones already answered. This lets a refresh or a
                            // repeated delivery append only new items.
                            if (!listQuestions.contains(openQuestion) && !isQuestionAlreadyAnswered) {
                                tempQuestionList.add(openQuestion);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // On a parse error, the questions parsed before the failure are still returned.
                e.printStackTrace();
            }
            return tempQuestionList;
        }

        @Override
        protected void onPostExecute(List<Question> result) {
            super.onPostExecute(result);
            // If the fragment has been collected, the parsed page is dropped.
            if (openQuestionsReference.get() != null) {
                FragmentOpenQuestions openQuestionsFragmentRef = openQuestionsReference.get();
                openQuestionsFragmentRef.lastServerPageSize = serverPageSize;
                openQuestionsFragmentRef.setResponseReceived(result);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        EventScrollStateChanged mEventScrollStateChanged = null;
        // Posts 1 when the first visible index grows, for example 4 to 6, and 0 when it shrinks;
        // an unchanged index posts nothing.
        if (mLastFirstVisibleItem < firstVisibleItem) {
            mEventScrollStateChanged = new EventScrollStateChanged(1);
        }
        if (mLastFirstVisibleItem > firstVisibleItem) {
            mEventScrollStateChanged = new EventScrollStateChanged(0);
        }
        if (mEventScrollStateChanged != null) {
            mEventBus.post(mEventScrollStateChanged);
        }
        mLastFirstVisibleItem = firstVisibleItem;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onEvent(EventRefreshAction event) {
        // Clears the in-progress flag. With no questions it replaces the loader with the empty
        // view; otherwise it stops the swipe spinner unless the event asks for a refresh.
        isRequestInProgress = false;
        if (listOpenQuestions == null || listOpenQuestions.size() == 0) {
            hideProgressBar();
            showListEmptyView();
        } else {
            if (!event.isShouldRefresh()) {
                if (swipeLayoutOpenQuestions != null) {
                    swipeLayoutOpenQuestions.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Posted as a bare marker; its handler marks the guidelines as read in the summary.
     */
    public static class EventOpenedGuidelinesFromOpenQuestion {
    }

    /**
     * Carries the list position of an answered question for the summary's "Answer written" entry.
     */
    public static class EventAnsweredFromOpenQuestion {
        private int openQuestionPosition;

        public EventAnsweredFromOpenQuestion(int openQuestionPosition) {
            this.openQuestionPosition = openQuestionPosition;
        }

        public int getOpenQuestionPosition() {
            return openQuestionPosition;
        }
    }

    /**
     * Carries the question to report; the handler below sends it with the report request code.
     */
    public static class EventOpenQuestionReported {
        private Question openQuestion;

        public EventOpenQuestionReported(Question openQuestion) {
            this.openQuestion = openQuestion;
        }

        public Question getOpenQuestion() {
            return openQuestion;
        }
    }

    public void onEvent(EventOpenedGuidelinesFromOpenQuestion eventOpenedGuidelinesFromOpenQuestion) {
        if (openQuestionsSummaryMap != null) {
            openQuestionsSummaryMap.put("Write Answer > Guidelines Read : ", "Yes");
        }
    }

    public void onEvent(EventAnsweredFromOpenQuestion eventAnsweredFromOpenQuestion) {
        if (eventAnsweredFromOpenQuestion != null) {
            int position = eventAnsweredFromOpenQuestion.getOpenQuestionPosition();
            if (openQuestionsSummaryMap != null) {
                // Positions accumulate in order, duplicates included, for example "2,5,2,".
                listQuestionsAnswered.append(Integer.toString(position)).append(",");
                openQuestionsSummaryMap.put("Answer written : ", listQuestionsAnswered.toString());
            }
        }
    }

    public void onEvent(EventOpenQuestionReported eventOpenQuestionReported) {
        if (eventOpenQuestionReported != null) {
            Question openQuestion = eventOpenQuestionReported.getOpenQuestion();
            if (progressDialogReportQuestion != null) {
                // The dialog is shown before validation and dismissed below if the question has no
                // code.
                progressDialogReportQuestion.show();
            }
            if (openQuestionReportBuilder == null) {
                openQuestionReportBuilder = new RequestBuilder(1036, "tag_api_report_open_question");
            }
            openQuestionReportBuilder.setCachingAllowed(true);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            openQuestionReportBuilder.setDataFetchType("data_fetch_allow_multiple");
            // Extra parameters are replaced from the app instance on each report, then messageCode
            // and feedbackType are added to that map.
            openQuestionReportBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
            String messageCode = openQuestion.getQuestionContent().getCode();
            // Without a message code nothing is sent and the dialog is closed.
            if (!TextUtils.isEmpty(messageCode)) {
                openQuestionReportBuilder.getExtraParameters().put("messageCode", messageCode);
                openQuestionReportBuilder.getExtraParameters().put("feedbackType", "DNWST");
                isRequestInProgress = true;
                if (appInstance != null) {
                    appInstance.getAppDataFromApi(Question.class, openQuestionReportBuilder, null);
                }
            } else {
                if (progressDialogReportQuestion != null) {
                    progressDialogReportQuestion.dismiss();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, so tracking waits for an activity.
        if (isVisibleToUser && getActivity() != null) {
            RavenUtils.trackScreenForLocalytics("Open Questions Screen");
        }
    }
}
