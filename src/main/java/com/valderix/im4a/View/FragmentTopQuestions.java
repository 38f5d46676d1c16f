/*
 * Shows the top questions in a swipe-to-refresh list and requests them in pages of ten through the
 * app instance's API call, moving a start offset forward with each request. Pull-to-refresh resets
 * the offset and sets isPulledToRefresh, which blocks load-more until an EventRefreshAction
 * arrives over EventBus and clears it. The fragment registers with the default EventBus in
 * onCreate and unregisters in onDestroy; while registered it also receives guideline and answer
 * events, which it records in a summary map. Scrolled positions go into the same map, and the map
 * is sent to analytics in onDestroy. A local broadcast receiver is registered in onResume for two
 * action strings and unregistered in onPause, and each scroll posts its direction on the bus.
 */
package com.valderix.im4a.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valderix.im4a.Adapter.TopQuestionsAdapter;
import com.valderix.im4a.CallBack.CallbackListScrolled;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.EventScrollStateChanged;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.QuestionResponse;
import com.valderix.im4a.object.TopQuestion;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentTopQuestions extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CallbackListScrolled,
        LoadMoreCallbacks {

    private ListView lvUserAnsweredQuestions;
    private SwipeRefreshLayout swipeLayoutTopQuestions;
    private ArrayList<TopQuestion> listAnsweredQuestions;
    /**
     * Page size: each request asks for this many results and moves start forward by the same
     * amount.
     */
    private static final Integer MAX_RESULTS = 10;
    private TopQuestionsAdapter topQuestionsAdapter;
    /**
     * Offset of the next page to request; from 0, the first request sends 0 and leaves 10, and the
     * next sends 10 and leaves 20.
     */
    private Integer start = 0;
    private ProgressBar progressLoadMoreTopQuestions;
    private ProgressBar progressLoadUserAnsweredQuestions;
    private View listEmptyView;
    private boolean isLoadMoreEnabled;
    /**
     * Set by onRefresh and cleared by onEvent(EventRefreshAction); while it is true, onLoadMore
     * does nothing.
     */
    private boolean isPulledToRefresh;
    private EventBus mEventBus;
    private Context mContext;
    /**
     * First visible index from the previous onScroll call, compared with the new one to tell the
     * scroll direction.
     */
    private int mLastFirstVisibleItem;
    private LayoutInflater mInflater;
    private BroadcastReceiver onReceiveApiData;
    /**
     * Highest position passed to onListScrolled so far; only higher positions get recorded.
     */
    private int lastViewedQuestion;
    /**
     * These builders collect comma-separated positions for the whole life of the fragment; a
     * refresh does not clear them.
     */
    private StringBuilder scrollingFeedPositionBuilder = new StringBuilder();
    private StringBuilder listQuestionsScrolled = new StringBuilder();
    private StringBuilder listQuestionsAnswered = new StringBuilder();
    /**
     * Summary sent to analytics in onDestroy; onCreate fills in its default values.
     */
    private HashMap<String, String> topQuestionsSummaryMap = new HashMap<String, String>();
    private boolean isRequestInProgress;
    /**
     * Set to true on refresh and required by onLoadMore.
     */
    private boolean moreTopQuestionsAvailable;
    private View userAnsweredQuestionsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check means the default bus gets this instance registered only once.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            if (mEventBus != null)
                mEventBus.register(this);
        }
        mContext = getActivity();
        if (mInflater == null)
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The fragment is passed in two argument slots; it implements the list-scroll and
        // load-more callbacks defined below.
        topQuestionsAdapter = new TopQuestionsAdapter(getActivity(), listAnsweredQuestions,
                this, this);

        // Defaults, so the summary still reports "0" or "No" for anything the user never did.
        if (this.topQuestionsSummaryMap != null) {
            this.topQuestionsSummaryMap.put("Answer written : ", "0");
            this.topQuestionsSummaryMap.put("Questions Viewed/Scrolled : ", "0");
            this.topQuestionsSummaryMap.put("Write Answer > Guidelines Read : ", "No");
            this.topQuestionsSummaryMap.put("Read More Clicked : ", "No");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The summary is sent before unregistering, so it holds every value recorded up to this
        // point.
        RavenUtils.sendEventToAnalytics("Top Questions Feed Viewed Summary", this.topQuestionsSummaryMap);

        if (mEventBus != null)
            mEventBus.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the inflater obtained in onCreate, not the one passed to this method.
        userAnsweredQuestionsView = mInflater.inflate(R.layout.layout_fragment_user_answered_questions,
                container, false);
        return userAnsweredQuestionsView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listEmptyView = userAnsweredQuestionsView.findViewById(R.id.layout_empty_user_answered_list);
        // The view returned by the helper replaces the one looked up, and that returned view is
        // what the fragment keeps.
        listEmptyView = RavenUtils.getListEmptyView(listEmptyView,
                getActivity().getResources().getString(R.string.str_empty_user_answered_list),
                getActivity().getResources().getString(R.string.str_empty_user_answered_list_subtitle),
                getActivity().getResources().getString(R.string.str_empty_user_answered_list_action),
                getActivity().getResources().getDrawable(R.drawable.ic_pencil));

        progressLoadUserAnsweredQuestions = (ProgressBar) userAnsweredQuestionsView.findViewById(R.id.progress_load_user_answered_questions);

        lvUserAnsweredQuestions = (ListView) userAnsweredQuestionsView.findViewById(R.id.lv_user_answered_questions);

        swipeLayoutTopQuestions = (SwipeRefreshLayout) userAnsweredQuestionsView.findViewById(R.id.swipe_layout_top_questions);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutTopQuestions);

        lvUserAnsweredQuestions.setOnItemClickListener(this);
        progressLoadMoreTopQuestions = (ProgressBar) userAnsweredQuestionsView.findViewById(R.id.progress_top_questions_pb_load_more);

        swipeLayoutTopQuestions.setOnRefreshListener(this);
        // Attaches the adapter built in onCreate; onRefresh later replaces it with a new one.
        lvUserAnsweredQuestions.setAdapter(topQuestionsAdapter);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a paged request under id 1010, which is also the first action string the broadcast
     * receiver listens for, and hands it to the app instance.
     */
    private void getUserAnsweredQuestionsFromApi(String dataFetchType) {
        RequestBuilder getUserAnsweredQuestionsBuilder = new RequestBuilder(
                1010, "tag_api_get_top_questions");
        getUserAnsweredQuestionsBuilder.setCachingAllowed(true);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        getUserAnsweredQuestionsBuilder.setMaxResults(MAX_RESULTS);
        getUserAnsweredQuestionsBuilder.setStartCount(start);
        // The offset moves forward when the request is built, not when the response arrives.
        start = start + MAX_RESULTS;
        getUserAnsweredQuestionsBuilder.setDataFetchType(dataFetchType);
        getUserAnsweredQuestionsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());

        // Cleared again in onEvent(EventRefreshAction).
        isRequestInProgress = true;

        if (appInstance != null)
            appInstance.getAppDataFromApi(QuestionResponse.class, getUserAnsweredQuestionsBuilder, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregister BroadCastReceiver
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register BroadCastReceiver
        registerLocalBroadCastManager();

        // The scroll listener is attached only if the list already holds items when the fragment
        // resumes.
        if (lvUserAnsweredQuestions != null && listAnsweredQuestions != null
                && listAnsweredQuestions.size() > 0) {
            lvUserAnsweredQuestions.setOnScrollListener(this);
        }
    }

    private void registerLocalBroadCastManager() {
        // The receiver reacts to two action strings, "1010" and "1006".
        final IntentFilter intentFilter = new IntentFilter(String.valueOf(1010));
        intentFilter.addAction(String.valueOf(1006));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    private void showLoadMoreProgressBar() {
        progressLoadMoreTopQuestions.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A new adapter over the same list; setting it resets the list view.
        topQuestionsAdapter = new TopQuestionsAdapter(getActivity(), listAnsweredQuestions,
                this, this);
        lvUserAnsweredQuestions.setAdapter(topQuestionsAdapter);
        // Back to the first page; the request below sends 0 and leaves start at 10.
        start = 0;
        isLoadMoreEnabled = true;
        moreTopQuestionsAvailable = true;
        isPulledToRefresh = true;
        getUserAnsweredQuestionsFromApi("fetch_type_refresh");
    }

    @Override
    public void onLoadMore() {
        // Skipped while a refresh is still in progress or when no more questions are available.
        if (moreTopQuestionsAvailable && !isPulledToRefresh) {
            showLoadMoreProgressBar();
            getUserAnsweredQuestionsFromApi("fetch_type_load_more");
        }
    }

    @Override
    public void onListScrolled(int position) {
        // Only forward progress is recorded: positions 3, 5, 4 record 3 and 5 and ignore 4.
        // Because lastViewedQuestion starts at 0, position 0 is never recorded.
        if (position > lastViewedQuestion) {
            RavenUtils.saveAppendingEventInSession(getActivity(), scrollingFeedPositionBuilder, position,
                    "Viewed Top Questions (Scrolls) : ");

            listQuestionsScrolled.append(Integer.toString(position)).append(",");
            // The map value is the whole list so far, for example "3,5,".
            this.topQuestionsSummaryMap.put("Questions Viewed/Scrolled : ", listQuestionsScrolled.toString());

            lastViewedQuestion = position;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as an index into the backing list.
        TopQuestion question = listAnsweredQuestions.get(position);

        if (topQuestionsAdapter != null) {
            // Opens the detail screen using the question's code and a source tag.
            RavenUtils.showQuestionDetailView(getActivity(), question.getQuestionContent().getCode(), true, "from_top_questions");
        }
    }

    public void onEvent(EventRefreshAction event) {
        // Stop the swipe refresh indicator once no further refresh is expected
        isRequestInProgress = false;
        // Every event clears both flags. The spinner stops only when the event says no refresh is
        // expected and a refresh is currently showing.
        isPulledToRefresh = false;
        if (event.isShouldRefresh() == false && swipeLayoutTopQuestions != null &&
                swipeLayoutTopQuestions.isRefreshing()) {
            swipeLayoutTopQuestions.setRefreshing(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Detect whether we are scrolling down (1) or up (0)
        EventScrollStateChanged mEventScrollStateChanged = null;
        // An equal first index posts nothing; 1 means the list moved down and 0 means it moved up.
        if (mLastFirstVisibleItem < firstVisibleItem) {
            mEventScrollStateChanged = new EventScrollStateChanged(1);
        }
        if (mLastFirstVisibleItem > firstVisibleItem) {
            mEventScrollStateChanged = new EventScrollStateChanged(0);
        }
        if (mEventScrollStateChanged != null)
            mEventBus.post(mEventScrollStateChanged);
        // Stored for the next comparison.
        mLastFirstVisibleItem = firstVisibleItem;
    }

    public void onEvent(EventOpenedGuidelinesFromTopQuestion eventOpenedGuidelinesFromTopQuestion) {
        if (this.topQuestionsSummaryMap != null) {
            // Once set to "Yes", this never goes back to "No".
            this.topQuestionsSummaryMap.put("Write Answer > Guidelines Read : ", "Yes");
        }
    }

    /**
     * Marker event that carries no data; posting one marks the guidelines as read in the summary.
     */
    public static class EventOpenedGuidelinesFromTopQuestion {
    }

    public void onEvent(EventAnsweredFromTopQuestion eventAnsweredFromTopQuestion) {

        if (eventAnsweredFromTopQuestion != null) {

            // Recorded even if this position was already recorded, so repeated answers show up as
            // repeated entries.
            int position = eventAnsweredFromTopQuestion.getTopQuestionPosition();

            if (this.topQuestionsSummaryMap != null) {
                // Same comma-separated format as the scrolled positions.
                listQuestionsAnswered.append(Integer.toString(position)).append(",");
                this.topQuestionsSummaryMap.put("Answer written : ", listQuestionsAnswered.toString());
            }
        }

    }

    /**
     * Event carrying the list position of the question that was answered, recorded into the
     * summary's answer entry.
     */
    public static class EventAnsweredFromTopQuestion {
        private int topQuestionPosition;

        public EventAnsweredFromTopQuestion(int openQuestionPosition) {
            this.topQuestionPosition = openQuestionPosition;
        }

        public int getTopQuestionPosition() {
            return topQuestionPosition;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracks the screen only when it becomes visible while attached to an activity.
        if (isVisibleToUser && getActivity() != null) {
            RavenUtils.trackScreenForLocalytics("Top Questions Screen");
        }

    }
}
