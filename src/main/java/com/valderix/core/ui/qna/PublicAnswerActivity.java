/*
 * Shows the user's own public questions in a paged list, with pull-to-refresh, long-press delete
 * and a tap that opens the question's detail screen. On creation a cursor loader reads stored
 * conversations from RavenStorage on a background thread and shows them if the list is still
 * empty, while a connected device also fetches the first page from the server. Each successful
 * server page of up to ten rows is written to storage and moves through tempQuestionSROs into
 * questionSROs, the list the adapter shares; a pull-to-refresh first clears both that list and the
 * stored conversations. Paging starts when the adapter draws the last row and calls onLoadMore,
 * which uses the current row count as the next start offset.
 */
package com.valderix.core.ui.qna;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.PublicQuestionsResponse;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.LastMessage;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class PublicAnswerActivity extends Hilt_PublicAnswerActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, View.OnClickListener, LoadMoreCallbacks, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static int PRIVATE_QNA_DETAIL_REQUEST_CODE = 10000;
    /**
     * Page size sent as maxResults; a page of at least this many rows marks more pages as
     * available.
     */
    private static final Integer MAX_RESULTS = 10;

    private String source = "";

    private ListView listViewQuestions;
    private RavenStorage dbAdapter;
    /**
     * Holds the latest batch, either a server page or the cached rows, until loadDataIntoUI copies
     * it into questionSROs.
     */
    private List<QuestionSRO> tempQuestionSROs = new ArrayList<>();
    /**
     * The adapter wraps this same list instance, so it is only cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<QuestionSRO> questionSROs = new ArrayList<>();
    /**
     * Volatile because the loader writes it on a background thread and onLoadFinished reads it on
     * the main thread.
     */
    private volatile List<QuestionSRO> cachedQuestionSROs = new ArrayList<>();
    private PublicAnswersAdapter answerListAdapter;
    private View loadMoreUI;
    private CustomProgressBar progBar_consults;
    /**
     * Offset of the next request: 0 for a refresh, and the number of rows already shown for the
     * next page.
     */
    private int mStartCount = 0;
    LinearLayout lnrLyt_no_data;
    TextView txtVw_title, txtVw_subtitle;
    ImageView imgVw;
    Button btn_one, btn_two;
    /**
     * Stays false until a server page comes back full, so onLoadMore cannot page before the server
     * has been asked once.
     */
    private boolean moreFeedAvailable = true;
    private boolean futureVideoScheduled = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by refreshListView and read by manageParsedResponse, which clears the list and the
     * stored conversations before adding the new page; the failure path resets it too.
     */
    private boolean pullToRefresh = false;
    private ActionBar actionBar;
    private ActionMode mActionMode;
    public boolean isQuestiobPostedSuccesfully = false;
    /**
     * True while a next-page request is in flight. It blocks repeat requests from later onLoadMore
     * calls and tells loadDataIntoUI to append instead of replace; loadDataIntoUI and the failure
     * path reset it.
     */
    boolean loadMoreCalled = false;
    /**
     * Records the number of rows shown, under two keys, each time the list is filled.
     */
    public ArrayMap<String, String> chatsLocalyticsMap = new ArrayMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shortcut analytics event is sent only when the extra is present and true.
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("fromShortcut")) {
            boolean fromShortcut = getIntent().getBooleanExtra("fromShortcut", false);
            if(fromShortcut){
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("MyAnswers", "yes");
                AnalyticsManager.sendLocalyticsEvent(this, map, "App Open by Shortcuts");

            }
        }

        setContentView(R.layout.activity_public_answers);
        setUpElements();

        dbAdapter = new RavenStorage(this);
        // Keeps the adapter from paging while it draws cached rows, before any server response has
        // set this flag.
        moreFeedAvailable = false;

        // On a fresh instance the list is empty at this point, so the loader for cached rows
        // starts here.
        if (questionSROs == null || questionSROs.size() <= 0) {
            getSupportLoaderManager().initLoader(2001, null, this);
        } else {
            loadDataIntoUI(false);
        }
        // The cache load and the network request run side by side. If the server page lands first,
        // onLoadFinished sees a non-empty list and skips the cache; if the cache lands first, the
        // refreshed page replaces it.
        if (RavenUtils.isConnected(this)) {
            // Offline, the progress bar stays up until the cache load shows rows, if there are
            // any.
            onRefresh();
        }

        setupActionBar();
        AnalyticsManager.triggerInAppMessage("Health Story Launch");


    }

    private void setupActionBar() {
        actionBar = getSupportActionBar();
        // The tinted logo set here is replaced after the title by a transparent drawable, so no
        // icon is visible.
        Drawable drawable = getResources().getDrawable(R.drawable.ab_logo);
        drawable.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(drawable);
        // Wraps the title in an HTML font tag to draw it in black.
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.answers) + "</font>"));

        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setUpElements() {
        // Inflated with no parent; load more shows this footer, and loadDataIntoUI and the failure
        // path hide it.
        loadMoreUI = getLayoutInflater().inflate(R.layout.load_more_ui, null);
        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
        listViewQuestions = (ListView) findViewById(R.id.list_question_answer);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.lySwipeRefresh);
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

        txtVw_title.setText(getString(R.string.no_answer_to_show));
        txtVw_subtitle.setText(getString(R.string.you_have_not_yet_asked));

        btn_one.setText(getString(R.string.ask_a_question_now));
        btn_two.setVisibility(View.GONE);

        answerListAdapter = new PublicAnswersAdapter(this, questionSROs, this);
        // The footer is added before setAdapter, an order ListView required on older platform
        // versions.
        listViewQuestions.addFooterView(loadMoreUI);
        listViewQuestions.setAdapter(answerListAdapter);
        listViewQuestions.setOnItemClickListener(this);

        progBar_consults = (CustomProgressBar) findViewById(R.id.progBar_consults);
        // Starting state: spinner visible and list hidden until loadDataIntoUI swaps them.
        progBar_consults.setVisibility(View.VISIBLE);

        listViewQuestions.setVisibility(View.GONE);
    }


    /**
     * Requests one page starting at mStartCount. A failed call, a missing body or a status other
     * than 200 leaves the list and the cache as they were and only ends the refresh and the paging
     * in progress.
     */
    void getPublicQnAs() {
        Map<String, String> map = new ArrayMap<>();
        map.put("start", String.valueOf(mStartCount));
        map.put("maxResults", String.valueOf(MAX_RESULTS));

        // On Android, Retrofit runs these callbacks on the main thread, so they can touch views
        // directly.
        Call<PublicQuestionsResponse> call = Valderix.getLoganConverterApiService().getPublicQuestions(map);
        call.enqueue(new Callback<PublicQuestionsResponse>() {
            @Override
            public void onResponse(Call<PublicQuestionsResponse> call, Response<PublicQuestionsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().getCode() == 200) {
                            manageParsedResponse(response.body());
                            return;
                        }
                    }
                }
                // Non-success cases reuse the failure cleanup with a null throwable, so that
                // cleanup must not read its throwable.
                onFailure(call, null);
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
     * The status code is checked again here, so only a 200 body changes the list or storage.
     */
    private void manageParsedResponse(PublicQuestionsResponse response) {
        if (response != null && response.getStatus().getCode() == 200) {
            tempQuestionSROs = response.getMessageSROs();


            // A refresh replaces everything: the in-memory list and the stored conversations are
            // cleared before the new first page is added.
            if (pullToRefresh) {
                questionSROs.clear();
                pullToRefresh = false;
                dbAdapter.deleteConversationMessages(false);
            }
            // Every successful page is stored, so later pages build up in storage after the first
            // page of a refresh.
            dbAdapter.addConversations(response.getMessageSROs());

            // For example, a page of 10 rows allows another request, while a page of 7 stops
            // paging. A final page of exactly 10 leads to one more request that returns none.
            if (tempQuestionSROs.size() >= MAX_RESULTS)
                moreFeedAvailable = true;
            else
                moreFeedAvailable = false;


            swipeRefreshLayout.setRefreshing(false);
            // Reuses the current adapter. After a refresh the list was just cleared, so the new
            // page replaces the old rows.
            loadDataIntoUI(false);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // A long press on the footer gives a position equal to the list size, so get throws
            // and the catch turns the press into a no-op.
            mActionMode = startActionMode(new ActionModeCallback(questionSROs.get(position).getCode(), view));
            mActionMode.setTitle(getString(R.string.delete_conversation));

            // The row stays blue until the action mode ends and onDestroyActionMode restores its
            // background.
            view.setBackgroundColor(getResources().getColor(R.color.blue_tint));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onLoadMore() {
        try {
            if (moreFeedAvailable && !loadMoreCalled) {
                // The next page starts after the rows already loaded.
                mStartCount = questionSROs.size();
                if (RavenUtils.isConnected(PublicAnswerActivity.this)) {
                    loadMoreCalled = true;
                    getPublicQnAs();
                    // The footer is shown only when a request was actually sent. Offline,
                    // loadMoreCalled stays false, so drawing the last row again retries.
                    loadMoreUI.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRefresh() {
        // Offline, this only stops the spinner and leaves the list as it is.
        if (RavenUtils.isConnected(PublicAnswerActivity.this)) {
            refreshListView();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void refreshListView() {
        pullToRefresh = true;
        // Starting from offset 0 together with pullToRefresh makes the response replace the whole
        // list.
        mStartCount = 0;
        getPublicQnAs();

    }

    public void onClick(View view) {
        // Only the first button is handled; the second is hidden in setUpElements.
        if (view.getId() == R.id.btn_one) {
            Intent intent = new Intent(this, AskQuestionActivity.class);
            intent.putExtra("qSource", "MA-MAB");
            intent.putExtra("extra_source_for_localytics", "My Answers");
            intent.putExtra("extra_question_type", "Basic");
            intent.putExtra("extra_consultation_type", "BSC");
            intent.putExtra("isPrivate", false);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // A tap on the footer gives an out-of-range position; the exception is caught and
            // nothing opens.
            QuestionSRO questionSRO = questionSROs.get(position);
            Intent intent = new Intent(this, NewSelfQuestionDetailActivity.class);
            intent.putExtra("question_code", questionSRO.getCode());
            intent.putExtra("question_body", questionSRO.getBody());
            intent.putExtra("question_date", questionSRO.getCreated());
            intent.putExtra("question_answer_count", questionSRO.getAnswerCount());
            intent.putExtra("extra_source_for_localytics", "My Own QnA");

            // The rejection reason is passed only when the reply text is non-empty.
            if(!TextUtils.isEmpty(questionSRO.getValderixReply())){
                intent.putExtra("rejected_reason", questionSRO.getValderixReply());
            }

            startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * True rebuilds the adapter (the cache path); false only notifies the existing one (the server
     * path).
     */
    void loadDataIntoUI(boolean isNewAdapterRequired) {
        try {
            loadMoreUI.setVisibility(View.GONE);
            progBar_consults.setVisibility(View.GONE);
            listViewQuestions.setVisibility(View.VISIBLE);
            // Replace versus append: with 10 rows shown, a next-page batch of 10 is appended for
            // 20 rows, while a refresh batch of 10 leaves 10. A non-empty batch outside paging
            // replaces the list; an empty one leaves it as it is.
            if(!loadMoreCalled){
                if (tempQuestionSROs != null && tempQuestionSROs.size() > 0) {
                    questionSROs.clear();
                }
            }
            questionSROs.addAll(tempQuestionSROs);

            Log.e("getDataFromApi", String.valueOf(questionSROs.size()));


            if (questionSROs.size() == 0) {
                listViewQuestions.setEmptyView(findViewById(R.id.empty_answers_view));
            } else {
                chatsLocalyticsMap.put("Previous Consultations Displayed", String.valueOf(questionSROs.size()));

            }

            if (isNewAdapterRequired) {
                listViewQuestions.setAdapter(null);
                answerListAdapter = new PublicAnswersAdapter(PublicAnswerActivity.this, questionSROs, this);
                listViewQuestions.setAdapter(answerListAdapter);
            } else {
                answerListAdapter.notifyDataSetChanged();
            }

            RavenUtils.setViewBackGroundDrawable(imgVw, getResources().getDrawable(R.drawable.ic_no_answers));
            // An empty list shows the no-data panel with its ask button in place of the list.
            if (questionSROs.size() == 0) {
                lnrLyt_no_data.setVisibility(View.VISIBLE);
                listViewQuestions.setVisibility(View.GONE);
            } else {
                chatsLocalyticsMap.put("Previous Answers Displayed", String.valueOf(questionSROs.size()));
                lnrLyt_no_data.setVisibility(View.GONE);
                listViewQuestions.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset outside the try, so paging is unblocked even if filling the list threw.
        loadMoreCalled=false;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        // This runs on a background thread. It fills cachedQuestionSROs, which onLoadFinished then
        // reads. An empty or null cursor leaves cachedQuestionSROs unchanged.
        return new CursorLoader(this) {
            @Override
            public Cursor loadInBackground() {
                Cursor cursor = null;
                cursor = dbAdapter.getAllConversations(false);
                if (cursor != null && cursor.getCount() > 0) {
                    cachedQuestionSROs = dbAdapter.parsePublicConversationsCursor(cursor);
                }
                // The loader takes charge of the returned cursor; onLoadFinished uses only the
                // parsed list, not the cursor.
                return cursor;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        try {
            // With nothing cached, the list stays hidden and the progress bar keeps spinning until
            // a server page arrives. Rows already shown are kept.
            if (cachedQuestionSROs.size() > 0 && questionSROs.isEmpty()) {
                // tempQuestionSROs now refers to the cached list itself; loadDataIntoUI copies its
                // rows into questionSROs with addAll.
                tempQuestionSROs = cachedQuestionSROs;
                loadDataIntoUI(true);
            }

        } catch (Exception e) {
        }
    }

    /**
     * The adapter reads the copied list rather than the cursor, so a reset needs no cleanup here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private void deleteConversation(String conversationCode) {

        ArrayMap<String, String> map = new ArrayMap<>();
        // The server finds the conversation by the question code taken from the long-pressed row.
        map.put("messageCode", conversationCode);

        Call<String> call = Valderix.getApiService().markMessageDelete(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("delete", String.valueOf(response.body()));
                    // A successful delete triggers a refresh, which clears the list and stored
                    // conversations and reloads the first page, so the deleted row disappears.
                    onRefresh();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the spinner shown by the dialog is hidden and the list is left
                // unchanged.
                progBar_consults.setVisibility(View.GONE);
                Toast.makeText(PublicAnswerActivity.this, getString(R.string.there_is_some_error_please_try_again_later), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDeleteConfirmationDialog(final String conversationCode) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same listener serves both buttons; only the positive one acts, so "no" just
                // dismisses the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        deleteConversation(conversationCode);
                        // The progress bar stays up until the refresh that deleteConversation
                        // triggers reaches loadDataIntoUI, or until that delete fails.
                        progBar_consults.setVisibility(View.VISIBLE);
                        //Yes button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.delete_conversation))
                .setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_consultation))
                .setPositiveButton(getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getString(R.string.no), dialogClickListener).show();
    }

    /**
     * Carries the long-pressed row's code and view from the contextual menu through to the delete
     * confirmation and the highlight reset.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        String convesationCode;
        View listViewRow;

        ActionModeCallback(String convesationCode, View listViewRow) {
            this.convesationCode = convesationCode;
            this.listViewRow = listViewRow;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            MenuInflater inflater = actionMode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_delete) {
                // Finishing first ends the action mode, so the row highlight is cleared before the
                // dialog appears.
                actionMode.finish();
                showDeleteConfirmationDialog(convesationCode);
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Puts back the row's normal selector background in place of the blue tint from the
            // long press.
            RavenUtils.setViewBackGroundDrawable(listViewRow, getResources().getDrawable(R.drawable.selector_category_layout));
        }
    }

    /**
     * Draws each question row and asks the activity for the next page when the last row is drawn;
     * count and items come straight from the shared list.
     */
    public class PublicAnswersAdapter extends ArrayAdapter<QuestionSRO> {
        private LayoutInflater mInflator;
        private List<QuestionSRO> mQuestions;
        private LoadMoreCallbacks mLoadMoreCallback;
        private Context mContext;

        private final String MESSAGE_TYPE_IMAGE = "message_image_type";
        private final String MESSAGE_TYPE_AUDIO = "A";
        private final String MESSAGE_TYPE_CHAT = "C";
        private final String PATIENT = "PATIENT";

        public PublicAnswersAdapter(Context context, final List<QuestionSRO> questions, LoadMoreCallbacks callback) {
            super(context, R.layout.row_public_answer, questions);
            mContext = context;
            mQuestions = questions;
            mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLoadMoreCallback = callback;
        }

        @Override
        public int getCount() {
            return mQuestions.size();
        }

        @Override
        public QuestionSRO getItem(int position) {
            return mQuestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            final QuestionSRO question = getItem(position);
            if (question.getType().equalsIgnoreCase("Q"))
                return 0;

            return 1;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            ViewHolder viewHolder;
            final QuestionSRO question = getItem(position);
            if (convertView == null) {
                convertView = mInflator.inflate(R.layout.row_public_answer, null);
                viewHolder = new ViewHolder();
                viewHolder.txtVw_answer = (TextView) convertView.findViewById(R.id.txtVw_answer);
                viewHolder.txtVw_days = (TextView) convertView.findViewById(R.id.txtVw_days);
                viewHolder.txtVw_docName = (TextView) convertView.findViewById(R.id.txtVw_docName);
                viewHolder.txtVw_docInitialsAlias = (TextView) convertView.findViewById(R.id.txtVw_docInitialsAlias);
                viewHolder.txtVw_question = (TextView) convertView.findViewById(R.id.txtVw_question);
                viewHolder.iv_doc_profile_pic = (RoundedImage) convertView.findViewById(R.id.iv_doc_profile_pic);
                viewHolder.relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById(R.id.relLyt_txtPicInitials);
                viewHolder.txtVw_speciality = (TextView) convertView.findViewById(R.id.txtVw_speciality);
                viewHolder.txtVw_status = (TextView) convertView.findViewById(R.id.txtVw_status);
                viewHolder.txtVw_yearsOfExp = (TextView) convertView.findViewById(R.id.txtVw_yearsOfExp);
                viewHolder.relLyt_doc = (RelativeLayout) convertView.findViewById(R.id.relLyt_doc);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            LastMessage lastMessage = question.getLastMessage();

            viewHolder.txtVw_question.setText(question.getBody());

            try {
                String date = question.getFormattedUpdatedDate();
                // Capitalizes relative words, so "today" becomes "Today"; other formatted dates
                // are shown as they are. If formatting throws, a recycled row keeps its previous
                // date text.
                if (date.equalsIgnoreCase("today") || date.equalsIgnoreCase("yesterday")) {
                    date = date.substring(0, 1).toUpperCase() + date.substring(1);
                }
                viewHolder.txtVw_days.setText(date);
            } catch (Exception e) {
                //ignore
            }
            // Rows fall into three cases: answered with a last message, which shows the doctor
            // block and the reply; answered without one, which shows the count only; and
            // unanswered, which shows either the rejection or a waiting message.
            if (lastMessage != null) {
                if (question.getAnswerCount() > 0) {
                    viewHolder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.light_grey));
                    viewHolder.relLyt_doc.setVisibility(View.VISIBLE);
                    From from = lastMessage.getFrom();
                    // The doctor's label is the name prefix, a space, then the first name.
                    viewHolder.txtVw_docName.setText(from.getNamePrefix() + " " + from.getFirstName());

                    // Speciality is hidden both when empty and when it holds the literal text
                    // "null".
                    if (TextUtils.isEmpty(from.getSpeciality()) || from.getSpeciality().equalsIgnoreCase("null")) {
                        viewHolder.txtVw_speciality.setVisibility(View.GONE);
                    } else {
                        viewHolder.txtVw_speciality.setText(from.getSpeciality());
                        viewHolder.txtVw_speciality.setVisibility(View.VISIBLE);
                    }

                    viewHolder.txtVw_yearsOfExp.setVisibility(View.GONE);
                    viewHolder.txtVw_answer.setVisibility(View.VISIBLE);
                    viewHolder.txtVw_answer.setText(lastMessage.getBody());

                    String imgUrl = lastMessage.getFrom().getPicUrl();

                    RavenUtils.setImageOrInitials(mContext, viewHolder.iv_doc_profile_pic, lastMessage.getFrom().getPicUrl(), viewHolder.relLyt_txtPicInitials, viewHolder.txtVw_docInitialsAlias, lastMessage.getFrom().getNameInitials());


                    if (question.getAnswerCount() > 0) {

                        String reply = " ";
                        if (question.getAnswerCount() > 1) {
                            reply += getString(R.string.doctors_replied);
                        } else {
                            reply += getString(R.string.doctor_replied);
                        }

                        // For example, a count of 3 shows "3" followed by the plural replied
                        // string, and a count of 1 uses the singular one.
                        viewHolder.txtVw_status.setText(String.valueOf(question.getAnswerCount()) + reply);
                    }
                } else {
                    viewHolder.relLyt_doc.setVisibility(View.GONE);
                }
            } else {
                viewHolder.relLyt_doc.setVisibility(View.GONE);
                if (question.getAnswerCount() > 0) {

                    String reply = " ";
                    if (question.getAnswerCount() > 1) {
                        reply += getString(R.string.doctors_replied);
                    } else {
                        reply += getString(R.string.doctor_replied);
                    }
                    // With no last message there is no reply body, so the answer text is cleared.
                    viewHolder.txtVw_answer.setText("");
                    viewHolder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.light_grey));
                    viewHolder.txtVw_status.setText(String.valueOf(question.getAnswerCount()) + reply);
                } else {
                    // A non-empty reply that is not the literal "null" marks the question as
                    // rejected: red status text, with the reply shown as the answer.
                    if(!TextUtils.isEmpty(question.getValderixReply()) && !question.getValderixReply().equalsIgnoreCase("null")){
                        viewHolder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.valderix_red));
                        viewHolder.txtVw_answer.setText(question.getValderixReply());
                        viewHolder.txtVw_status.setText(getString(R.string.rejected));

                    } else{
                        viewHolder.txtVw_status.setTextColor(mContext.getResources().getColor(R.color.light_grey));
                        viewHolder.txtVw_status.setText(getString(R.string.response_awaited));
                        viewHolder.txtVw_answer.setText(getString(R.string.we_will_get_back));
                    }

                }

            }

            // Drawing the last data row asks for the next page; the flags in onLoadMore stop
            // repeat requests while one is pending.
            if (position == mQuestions.size() - 1) {
                mLoadMoreCallback.onLoadMore();
            }

            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Caches one row's child views so that rebinding a recycled row avoids repeated lookups.
         */
        class ViewHolder {
            private TextView txtVw_question, txtVw_answer, txtVw_days, txtVw_docName, txtVw_status, txtVw_docInitialsAlias, txtVw_speciality, txtVw_yearsOfExp;
            private RoundedImage iv_doc_profile_pic;
            RelativeLayout relLyt_txtPicInitials, relLyt_doc;
        }
    }


}
