/*
 * Shows the user's private consultations as a paged list that is fetched from the server and, when
 * no doctor username is passed in, also cached in local storage. onCreate builds the views, starts
 * a cursor loader that reads the cache only while offline, and observes connectivity so that each
 * report of a live connection refreshes from the first page. Server pages pass from getPrivateQnAs
 * to manageParsedResponse, which replaces or appends rows and saves them to the cache, and then to
 * loadDataIntoUI, which shows them through the shared adapter. The pullToRefresh and
 * loadMoreCalled flags tell the response path whether to replace the list or append to it. Tapping
 * a row opens its conversation, and a long press starts a delete action that refreshes the list
 * after the server confirms.
 */
package com.valderix.core.ui.qna;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.PrivateConsultsResponse;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.im4a.object.To;
import com.valderix.im4a.patientqna.AnswerListAdapter;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Response;

@AndroidEntryPoint
public class PrivateConsultsActivity extends Hilt_PrivateConsultsActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, View.OnClickListener, LoadMoreCallbacks, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Conversation cache, created in onCreate before the loader can use it; it is read and written
     * only when doctorUsername is empty.
     */
    private RavenStorage dbAdapter;
    private ListView listViewQuestions;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as maxResults; a response with at least this many rows marks more pages as
     * available.
     */
    private static final Integer MAX_RESULTS = 10;
    private static int PRIVATE_QNA_DETAIL_REQUEST_CODE = 10000;
    private ActionMode mActionMode;
    private CustomProgressBar loadingQuestionsProgressbar;
    /**
     * Offset sent as start: 0 on a refresh, and the current row count on a load-more.
     */
    private int mStartCount = 0;
    private AnswerListAdapter answerListAdapter;
    /**
     * The latest page, from the server or the cache, waiting for loadDataIntoUI to append it to
     * questionSROs.
     */
    private List<QuestionSRO> tempQuestionSROs = new ArrayList<QuestionSRO>();
    /**
     * The list object handed to the adapter; it is cleared and refilled in place rather than
     * reassigned, so notifyDataSetChanged reflects its contents.
     */
    private List<QuestionSRO> questionSROs = new ArrayList<QuestionSRO>();
    /**
     * Written on the loader's background thread in loadInBackground and read on the main thread in
     * onLoadFinished, hence volatile.
     */
    private volatile List<QuestionSRO> cachedQuestionSROs = new ArrayList<QuestionSRO>();
    /**
     * Gates onLoadMore; true only after the last server page came back full.
     */
    private boolean moreFeedAvailable = true;
    private View loadMoreUI;
    private TextView txtVw_videoConsultation;
    private boolean futureVideoScheduled = false;
    /**
     * Set by refreshListView so that manageParsedResponse drops the old rows and cache before
     * adding the new page.
     */
    private boolean pullToRefresh = false;
    /**
     * Guards against starting a second load-more while one is still running; cleared by
     * loadDataIntoUI or stopLoading.
     */
    private boolean loadMoreCalled = false;
    private ArrayMap<String, String> chatsLocalyticsMap = new ArrayMap<>();
    /**
     * When set, it is sent as the username parameter, the cache is skipped, and the empty-state
     * button opens this doctor's profile.
     */
    private String doctorUsername = null;
    private boolean isNetworkAvailable = true;
    /**
     * Stays true until the first disconnect, so the no-internet banner is not hidden before it has
     * ever been shown.
     */
    private boolean isCheckingNetworkFirstTime;
    private TextView textViewNoInternet;
    private String corpCode = null;

    /**
     * Holds the long-pressed row's code and view so the delete can target that code and the row's
     * highlight can be reset when the mode ends.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        String convesationCode;
        View listViewRow;

        ActionModeCallback(String code, View view) {
            this.convesationCode = code;
            this.listViewRow = view;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu needs no update after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.menu_delete) {
                // Finishing the mode first resets the row highlight through onDestroyActionMode
                // before the dialog opens.
                mode.finish();
                showDeleteConfirmationDialog(convesationCode);
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Replaces the blue tint set in onItemLongClick with the normal row selector.
            RavenUtils.setViewBackGroundDrawable(listViewRow, getResources().getDrawable(R.drawable.selector_category_layout));
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_consults);
        isCheckingNetworkFirstTime = true;
        
        if (!TextUtils.isEmpty(getIntent().getStringExtra("username"))) {
            doctorUsername = getIntent().getStringExtra("username");
        }
        
        if (!TextUtils.isEmpty(getIntent().getStringExtra("corpCode"))) {
            corpCode = getIntent().getStringExtra("corpCode");
        }

        initView();

        dbAdapter = new RavenStorage(this);


        // Load-more stays off until a server page arrives full.
        moreFeedAvailable = false;
        // questionSROs was only just created empty, so the else branch runs: the cache loader
        // starts only when there is no doctor username.
        if (questionSROs != null && questionSROs.size() > 0) {
            loadDataIntoUI(false);
        } else {
            if (TextUtils.isEmpty(doctorUsername)) {
                // Loader 2001 returns cached rows only while offline; with a doctor username
                // nothing appears until connectivity triggers a refresh.
                getSupportLoaderManager().initLoader(2001, null, this);
            }
        }

        setupActionBar();
        setNetworkListener();
    }

    private void setNetworkListener() {
        // The observer is tied to this activity's lifecycle; a true value refreshes from page 0,
        // and a false value shows the banner and ends the first-check phase.
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (isConnected) {
                onRefresh();
                isNetworkAvailable = true;
                if(!isCheckingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(this, textViewNoInternet);
                }
            } else {
                isNetworkAvailable = false;
                isCheckingNetworkFirstTime=false;
                NetworkStateUtil.showNoInternet(this, textViewNoInternet);
            }
        });
    }

    private void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            Drawable actionBarDrawable = getResources().getDrawable(R.drawable.ab_logo);
            actionBarDrawable.setTint(getResources().getColor(R.color.valderix_red));

            actionBar.setIcon(actionBarDrawable);
            // The title is drawn in black through an HTML font tag.
            actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.consults) + "</font>"));
            actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initView() {
        // Inflated without a parent and added as the list footer; it is visible only while a
        // load-more request runs.
        loadMoreUI = getLayoutInflater().inflate(R.layout.load_more_ui, null);
        textViewNoInternet = findViewById(R.id.text_view_no_internet);
        TextView txtVw_title = (TextView) findViewById(R.id.txtVw_title);
        TextView txtVw_subTitle = (TextView) findViewById(R.id.txtVw_subtitle);
        ImageView imgVw = (ImageView) findViewById(R.id.imgVw);
        Button btnOne = (Button) findViewById(R.id.btn_one);
        Button btnTwo = (Button) findViewById(R.id.btn_two);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        // Texts for the empty-state view, which loadDataIntoUI attaches when the list has no rows.
        txtVw_title.setText(getString(R.string.no_ongoing_or_past_consultations_yet));
        txtVw_subTitle.setText(getString(R.string.you_have_not_consulted_or_schedule_consultations));
        btnOne.setText(getString(R.string.consult_a_doctor_now));
        btnTwo.setVisibility(View.GONE);
        RavenUtils.setViewBackGroundDrawable(imgVw, getResources().getDrawable(R.drawable.ic_no_consults));

        listViewQuestions = (ListView) findViewById(R.id.list_question_answer);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.lySwipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        txtVw_videoConsultation = (TextView) findViewById(R.id.txtVw_videoConsultation);
        registerForContextMenu(listViewQuestions);
        listViewQuestions.setOnItemLongClickListener(this);
        answerListAdapter = new AnswerListAdapter(PrivateConsultsActivity.this, questionSROs, this);
        // The footer is added before setAdapter, which older ListView versions require.
        listViewQuestions.addFooterView(loadMoreUI);
        listViewQuestions.setAdapter(answerListAdapter);
        listViewQuestions.setOnItemClickListener(this);
        loadingQuestionsProgressbar = (CustomProgressBar) findViewById(R.id.progress_get_doctor_questions);
        // The spinner shows and the list stays hidden until data first arrives; onLoadFinished
        // uses this hidden state to decide whether cached rows may still be shown.
        loadingQuestionsProgressbar.setVisibility(View.VISIBLE);
        listViewQuestions.setVisibility(View.GONE);
        txtVw_videoConsultation.setOnClickListener(this);
    }

    /**
     * Requests one page from the server at mStartCount; after 10 rows are shown, a load-more sends
     * start=10 and maxResults=10.
     */
    private void getPrivateQnAs() {
        Map<String, String> params = new ArrayMap<>();

        params.put("start", String.valueOf(mStartCount));
        params.put("maxResults", String.valueOf(MAX_RESULTS));

        if (!TextUtils.isEmpty(doctorUsername)) {
            params.put("username", doctorUsername);
        }

        Valderix.getLoganConverterApiService().getPrivateQuestions(params).enqueue(new retrofit2.Callback<PrivateConsultsResponse>() {

            @Override
            public void onResponse(Call<PrivateConsultsResponse> call, Response<PrivateConsultsResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        PrivateConsultsResponse obj = response.body();

                        // Only a body status of 200 is applied. Any other status, HTTP error or
                        // failure only stops the loading indicators.
                        if (obj.getStatus().getCode() == 200) {

                            manageParsedResponse(obj);
                            return;
                        }
                    }
                }
                stopLoading();
            }

            @Override
            public void onFailure(Call<PrivateConsultsResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Resets both flags so the next refresh or load-more can run; the initial spinner is left as
     * it is.
     */
    private void stopLoading() {
        swipeRefreshLayout.setRefreshing(false);
        loadMoreUI.setVisibility(View.GONE);
        pullToRefresh = false;
        loadMoreCalled = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            chatsLocalyticsMap.put("Previous Consultation Clicked", "Yes");

            // Closes any delete action mode still open before navigating.
            if (mActionMode != null) {
                mActionMode.finish();
            }

            // The position indexes questionSROs directly; a tap on the footer gives a position
            // equal to the list size, and the exception from get is swallowed by the catch.
            QuestionSRO questionSRO = questionSROs.get(position);
            From from = questionSRO.getLastMessage().getFrom();
            To to = questionSRO.getLastMessage().getTo();
            Contact contactFrom = new Contact(from.getNamePrefix(), from.getUserName(), from.getFirstName(), from.getFirstName(), from.getLastName(), "", from.getPicUrl(), "", from.getUid(), from.getType(), from.getSpeciality());
            Contact contactTo = new Contact(to.getNamePrefix(), to.getUserName(), to.getFirstName(), to.getFirstName(), to.getLastName(), "", to.getPicUrl(), "", to.getUid(), to.getType(), to.getSpeciality());

            Intent intent = new Intent(this, MessageActivity.class);
            // Open the conversation with whichever side is the doctor
            if (questionSRO.getLastMessage().getFrom().getType().equalsIgnoreCase("DOCTOR")) {
                intent.putExtra("with_conversation", contactFrom);
                intent.putExtra("contact_uid", contactFrom.getUid());
            } else {
                intent.putExtra("with_conversation", contactTo);
                intent.putExtra("contact_uid", contactTo.getUid());
            }
            intent.putExtra("extra_code", questionSRO.getCode());
            intent.putExtra("is_from_patient", true);
            intent.putExtra("extra_code_paran", "conversationCode");
            intent.putExtra("extra_contact_id_param", "toPersonUId");
            // The request code is matched in onActivityResult to refresh the list on return.
            startActivityForResult(intent, PRIVATE_QNA_DETAIL_REQUEST_CODE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == PRIVATE_QNA_DETAIL_REQUEST_CODE) && (resultCode == RESULT_OK)) {
            // After a RESULT_OK return it waits 500 ms, then, if online, scrolls to the top and
            // reloads from page 0 with the refresh indicator shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (RavenUtils.checkIfInternetAvialable(PrivateConsultsActivity.this)) {
                            listViewQuestions.setSelection(0);
                            onRefresh();
                            swipeRefreshLayout.setEnabled(true);
                            swipeRefreshLayout.setRefreshing(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // btn_one is the empty-state button: with a doctor it opens that doctor's profile, with no
        // stored corp code it opens search, and otherwise it goes back.
        if (id == R.id.btn_one) {

            if (!TextUtils.isEmpty(doctorUsername)) {
                Intent intent = new Intent(PrivateConsultsActivity.this, DoctorProfileActivity.class);
                intent.putExtra("userName", doctorUsername);
                intent.putExtra("extra_source_for_localytics", "Consult");
                intent.putExtra("extra_question_type", "Prime");
                startActivity(intent);
            } else {

                if (AppPreferences.getCorpCode(this) == null) {
                    Intent intent = new Intent(PrivateConsultsActivity.this, NewSearchActivity.class);
                    intent.putExtra("qSource", "MA-MAC");
                    intent.putExtra("extra_source_for_localytics", "My Consults");
                    intent.putExtra("extra_question_type", "Prime");
                    intent.putExtra("isPrivate", true);
                    startActivity(intent);
                } else {
                    onBackPressed();
                }

            }

        } else if (id == R.id.txtVw_videoConsultation) {
            // The upcoming-appointments action is passed to the registered interface with request
            // code 100; nothing happens when none is registered.
            Intent actionIntent = new Intent("action_show_upcoming_appointments");
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();

            if (ravenRegisterInterface != null) {
                ravenRegisterInterface.generateActionFromRaven(this, actionIntent, 100);
            }
        }

    }

    /**
     * Fetches the next page only when the last page was full, none is in flight and the device is
     * online; with 20 rows shown the offset becomes 20.
     */
    @Override
    public void onLoadMore() {

        try {
            if (moreFeedAvailable) {
                if (!loadMoreCalled) {
                    mStartCount = questionSROs.size();

                    if (RavenUtils.checkIfInternetAvialable(PrivateConsultsActivity.this)) {
                        // Set before the request so repeated calls while it runs are ignored.
                        loadMoreCalled = true;
                        getPrivateQnAs();
                        loadMoreUI.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, this only stops the swipe indicator and leaves the rows as they are.
     */
    @Override
    public void onRefresh() {

        if (RavenUtils.checkIfInternetAvialable(PrivateConsultsActivity.this)) {
            refreshListView();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Restarts paging at offset 0 and marks the response as a replacement of the whole list.
     */
    private void refreshListView() {
        pullToRefresh = true;
        mStartCount = 0;
        getPrivateQnAs();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // The action mode keeps the last message's code, which deleteConversation later sends
            // as messageCode.
            mActionMode = startActionMode(new ActionModeCallback(questionSROs.get(position).getLastMessage().getCode(), view));
            if (mActionMode != null) {
                mActionMode.setTitle(getString(R.string.delete_conversation));
            }
            // Highlights the pressed row until onDestroyActionMode restores it.
            view.setBackgroundColor(getResources().getColor(R.color.blue_tint));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    private void showDeleteConfirmationDialog(final String conversationCode) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button acts; the negative button just dismisses the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        deleteConversation(conversationCode);
                        // The spinner shows until the refresh that follows a successful delete
                        // repopulates the list, or until the delete fails.
                        loadingQuestionsProgressbar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.delete_conversation)).setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_consultation)).setPositiveButton(getString(R.string.yes), dialogClickListener).setNegativeButton(getString(R.string.no), dialogClickListener).show();
    }

    /**
     * On a successful HTTP response the list is refreshed from page 0; on a network failure the
     * spinner is hidden and an error toast is shown.
     */
    private void deleteConversation(String messageCode) {

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("messageCode", messageCode);

        Valderix.getApiService().markMessageDelete(params).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("delete", String.valueOf(response.body()));
                    onRefresh();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingQuestionsProgressbar.setVisibility(View.GONE);
                Toast.makeText(PrivateConsultsActivity.this, getString(R.string.there_is_some_error_please_try_again_later), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Applies a 200 response; for example, a refresh returning 4 rows clears the list, sets
     * moreFeedAvailable to false since 4 is below 10, replaces the cache with those 4 rows and
     * shows them.
     */
    private void manageParsedResponse(PrivateConsultsResponse obj) {

        try {
            // Controls whether loadDataIntoUI shows the upcoming video consultation link.
            futureVideoScheduled = obj.isFutureVideoScheduled();
            tempQuestionSROs = new ArrayList<QuestionSRO>();

            moreFeedAvailable = false;

            // On a pull-to-refresh, the old rows are dropped before the new page is added; the
            // flag is always cleared.
            final boolean refreshing = pullToRefresh;
            if (refreshing) {
                questionSROs.clear();
                pullToRefresh = false;
            }


            if (obj.getConversations() != null && obj.getConversations().size() > 0) {

                // A full page means there may be more to load
                moreFeedAvailable = obj.getConversations().size() >= MAX_RESULTS ? true : false;
                tempQuestionSROs.addAll(obj.getConversations());
            }

            // On a refresh, the cached list is cleared before the new page is saved.
            if (refreshing && TextUtils.isEmpty(doctorUsername)) {
                dbAdapter.deleteConversationMessages(true);
            }

            // On a load-more the new page is appended to the cache after the earlier ones.
            if (TextUtils.isEmpty(doctorUsername)) {
                dbAdapter.addConversations(tempQuestionSROs);
            }

            // Stops the swipe indicator for both refresh and load-more responses.
            swipeRefreshLayout.setRefreshing(false);
            loadDataIntoUI(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends tempQuestionSROs to questionSROs and updates the visibility of each view; the cache
     * path passes true to rebuild the adapter, and server pages pass false to just notify it.
     */
    private void loadDataIntoUI(boolean recreateAdapter) {

        try {

            if (futureVideoScheduled) {
                txtVw_videoConsultation.setVisibility(View.VISIBLE);
            } else {
                txtVw_videoConsultation.setVisibility(View.GONE);
            }

            loadMoreUI.setVisibility(View.GONE);
            loadingQuestionsProgressbar.setVisibility(View.GONE);
            listViewQuestions.setVisibility(View.VISIBLE);

            // A non-empty first page that did not come from load-more replaces whatever rows are
            // already present, and an empty one leaves them in place.
            if (!loadMoreCalled && tempQuestionSROs != null && tempQuestionSROs.size() > 0 && mStartCount == 0) {
                questionSROs.clear();
            }

            if (tempQuestionSROs != null) {
                questionSROs.addAll(tempQuestionSROs);
            }

            // With no rows the empty-state view stands in for the list.
            if (questionSROs.size() == 0) {
                listViewQuestions.setEmptyView(findViewById(R.id.empty_answers_view));
            } else {
                chatsLocalyticsMap.put("Previous Consultations Displayed", String.valueOf(questionSROs.size()));
            }

            if (recreateAdapter) {
                listViewQuestions.setAdapter(null);
                answerListAdapter = new AnswerListAdapter(PrivateConsultsActivity.this, questionSROs, this);
                listViewQuestions.setAdapter(answerListAdapter);
            } else {
                answerListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared even after an exception above, so load-more cannot stay blocked.
        loadMoreCalled = false;
    }


    /**
     * loadInBackground runs off the main thread; while online it returns null and
     * cachedQuestionSROs keeps its previous value, which starts out empty.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this) {

            // Loads cached conversations only when offline
            @Override
            public Cursor loadInBackground() {
                if (!RavenUtils.checkIfInternetAvialable(PrivateConsultsActivity.this)) {
                    Cursor cursor = dbAdapter.getAllConversations(true);

                    if (cursor != null && cursor.getCount() > 0) {
                        // Parsed only when the cursor has rows; otherwise the previous list stays
                        // in place.
                        cachedQuestionSROs = dbAdapter.parsePrivateConversationsCursor(cursor);
                    }

                    return cursor;
                }
                return null;
            }
        };
    }

    /**
     * Runs on the main thread after the loader finishes, possibly after a server page has already
     * been shown.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        try {
            // Rows already shown are not replaced by cached ones.
            if (listViewQuestions.getVisibility() == View.VISIBLE)
                return;
            // tempQuestionSROs now refers to the same list object as cachedQuestionSROs.
            tempQuestionSROs = cachedQuestionSROs;
            // Cached rows are only shown when the cache produced some, or offline, where the empty
            // view is shown instead. Otherwise the list stays hidden behind the spinner.
            if (tempQuestionSROs.size() > 0 || !RavenUtils.checkIfInternetAvialable(PrivateConsultsActivity.this)) {
                loadDataIntoUI(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity keeps no reference to the cursor, so there is nothing to clear here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

}
