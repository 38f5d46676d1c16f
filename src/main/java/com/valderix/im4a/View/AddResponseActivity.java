/*
 * Lets a user write a new answer to a question, or edit an earlier one, and posts it through
 * ImRegister. onCreate reads intent extras into fields, onCreateOptionsMenu creates a guidelines
 * item and a send item, and onPostCreate fills the question view and attaches a text watcher that
 * enables the send item only while the box has text. Sending uses request id 1008 for a new answer
 * or 1005 for an edit. The reply comes back as a local broadcast to onReceiveApiData, which is
 * registered in onResume and unregistered in onPause. On a reply it records the question code in
 * preferences, posts an EventBus event to the screen that opened it, and finishes.
 */
package com.valderix.im4a.View;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ApiProgressDialog;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.QuestionResponse;
import com.valderix.im4a.patientqna.ExpandableTextView;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * Hilt generates the Hilt_AddResponseActivity base class that this activity extends and that
 * performs its injection.
 */
@AndroidEntryPoint
public class AddResponseActivity extends Hilt_AddResponseActivity implements MenuItem.OnMenuItemClickListener, TextWatcher {

    private ActionBar actionBar;
    private EventBus mEventBus;
    private LayoutInflater mInflater;
    private Context context;
    private EditText mEtResponseBox;
    private ProgressDialog progressAddResponse;
    /**
     * Chooses the request: true sends an edit (1005) keyed by doctorEarlierResponseCode, and false
     * sends a new answer (1008) keyed by the question's own code.
     */
    private boolean isTryingToEditAnswer;

    private Message associatedQuestion;

    /**
     * Both items are created in onCreateOptionsMenu. The text watcher and onMenuItemClick use
     * them, comparing item ids against theirs.
     */
    private MenuItem writeResponseItem, responseGuidelinesItem;

    private StringBuilder openQuestionsAnswerSourceBuilder = new StringBuilder("");
    private StringBuilder topQuestionsAnswerSourceBuilder = new StringBuilder("");

    //Earlier added values for editing response of question
    private String doctorEarlierResponse = null;
    private String doctorEarlierResponseCode = null;

    /**
     * Both stay null unless the matching intent extra is present. They are forwarded with the
     * request only when set, and questionPosition goes into the answered events as is, even when
     * null.
     */
    private String answerSource = null;
    private Integer questionPosition = null;

    /**
     * Screens this activity can be opened from. After a reply they are tested in the order open,
     * top, edit answer, question detail, and only the first true one gets an event.
     */
    private boolean isFromOpenQuestions;
    private boolean isFromTopQuestions;
    private boolean isFromEditAnswer;
    private boolean isFromQuestionDetail;
    private ExpandableTextView mQuestionContent;
    private TextView tvQuestionTopics;

    /**
     * String resources shown as the guideline bullets, in this order, by getBulletedItemsList.
     */
    private final int[] responseGuidelines = new int[]{R.string.str_response_guideline_item_1, R.string.str_response_guideline_item_2, R.string.str_response_guideline_item_3,
            R.string.str_response_guideline_item_4, R.string.str_response_guideline_item_5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with the reverse transition set in onPause.
        overridePendingTransition(R.anim.rav_push_activity_in,R.anim.scale_activity_down);

        context = this;
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(R.layout.activity_question_response_enter);

        // Created once here and reused for every send. It is shown in onMenuItemClick and
        // dismissed on a reply or in onPause.
        progressAddResponse = new ApiProgressDialog(this, getString(R.string.posting_reply), ProgressDialog.STYLE_SPINNER, AlertDialog.THEME_HOLO_DARK);

        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }

        actionBar = getSupportActionBar();
        RavenUtils.setupBasicActionBar(actionBar, context);
        actionBar.setTitle(getResources().getString(R.string.str_title_add_response));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The "question" extra is required: onPostCreate, onMenuItemClick and the receiver all
        // dereference associatedQuestion.
        associatedQuestion = (Message) getIntent().getSerializableExtra("question");

        if (getIntent().hasExtra("is_response_an_edit")) {

            isTryingToEditAnswer = getIntent().getBooleanExtra("is_response_an_edit", false);
        }

        if (getIntent().hasExtra("earlier_response")) {
            doctorEarlierResponse = getIntent().getStringExtra("earlier_response");
        }

        if (getIntent().hasExtra("earlier_response_code")) {
            doctorEarlierResponseCode = getIntent().getStringExtra("earlier_response_code");
        }

        if (getIntent().hasExtra("pos")) {
            // The default 0 is never used because of the hasExtra check. Without the "pos" extra,
            // questionPosition stays null.
            questionPosition = getIntent().getIntExtra("pos", 0);
        }

        if (getIntent().hasExtra("Answer Source")) {
            answerSource = getIntent().getStringExtra("Answer Source");
        }

        if (getIntent().hasExtra("param_from_open_questions")) {
            // The true defaults never apply because each read is guarded by hasExtra. An absent
            // extra leaves the flag false.
            isFromOpenQuestions = getIntent().getBooleanExtra("param_from_open_questions", true);
        }

        if (getIntent().hasExtra("param_from_top_questions")) {
            isFromTopQuestions = getIntent().getBooleanExtra("param_from_top_questions", true);
        }

        if (getIntent().hasExtra("param_from_edit_answer")) {
            isFromEditAnswer = getIntent().getBooleanExtra("param_from_edit_answer", true);
        }

        if (getIntent().hasExtra("param_from_question_detail")) {
            isFromQuestionDetail = getIntent().getBooleanExtra("param_from_question_detail", true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_write_response, menu);

        // Relies on the order in R.menu.menu_write_response: the first item is the guidelines item
        // and the second is the send item.
        responseGuidelinesItem = menu.getItem(0);
        responseGuidelinesItem.setOnMenuItemClickListener(this);
        writeResponseItem = menu.getItem(1);
        writeResponseItem.setIcon(getResources().getDrawable(R.drawable.selector_write_answer));
        writeResponseItem.setOnMenuItemClickListener(this);
        // Starts disabled. onTextChanged enables it once the response box holds text.
        writeResponseItem.setEnabled(false);
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        mEtResponseBox = (EditText) findViewById(R.id.et_question_response_content);

        // When an edit is started, the earlier answer is prefilled here.
        if(!TextUtils.isEmpty(doctorEarlierResponse)){
            mEtResponseBox.setText(doctorEarlierResponse);
        }

        tvQuestionTopics = (TextView) findViewById(R.id.tv_question_extra_topics);

        // When the question has display topics, the label shows the sender's display name in upper
        // case, formatted into str_question_topic. Otherwise the label is removed from the layout.
        if (!TextUtils.isEmpty(associatedQuestion.getTopicsForDisplay())) {
            String topicsToShow = String.format(context.getResources().getString(R.string.str_question_topic), associatedQuestion.getQuestionFrom().getDisplayName().toUpperCase());
            tvQuestionTopics.setText(topicsToShow);
        } else {
            tvQuestionTopics.setVisibility(View.GONE);
        }
        mQuestionContent = (ExpandableTextView) findViewById(R.id.tv_question_content);
        mQuestionContent.setText(associatedQuestion.getBody());

        // The watcher is attached after the prefill above, so that setText does not reach
        // onTextChanged. With a prefilled answer, the send item keeps its disabled state until the
        // text is changed.
        mEtResponseBox.addTextChangedListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        ImRegister.RavenRegisterInterface mImRegister = ImRegister.getAppInstance();
        RequestBuilder api;
        int itemId = item.getItemId();//All the options will be listed here!

        if (itemId == writeResponseItem.getItemId()) {

            // The messageCode and Answer parameters are added into the map returned by
            // getExtraParametersRequiredForApi, which is then set on the request.
            Map<String, String> extraParams = mImRegister.getExtraParametersRequiredForApi();

            // Example: when editing, messageCode is the earlier response's code and the request id
            // is 1005. A new answer uses the question's code and 1008. Both ids are the actions
            // registered in registerLocalBroadCastManager.
            if(isTryingToEditAnswer){
                api = new RequestBuilder(1005, "tag_api_edit_answer");
                extraParams.put("messageCode", doctorEarlierResponseCode);
            }
            else {
                api = new RequestBuilder(1008, "tag_api_answer_question");
                extraParams.put("messageCode", associatedQuestion.getCode());
            }
            api.setCachingAllowed(false);

            // Answer is added only when the box is non-empty, which the enabled state of the send
            // item already requires.
            if (!TextUtils.isEmpty(mEtResponseBox.getText().toString())) {
                extraParams.put("Answer", mEtResponseBox.getText().toString());
            }
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            // The dialog stays up until onReceiveApiData hides it or onPause dismisses it.
            showProgressDialogForAddingReply();

            // Extra data passed along with the request. It carries the answer source and list
            // position only when they were supplied.
            Bundle b = new Bundle();
            if (!TextUtils.isEmpty(answerSource)) {
                b.putString("Answer Source", answerSource);
            }
            if (questionPosition != null) {
                b.putInt("pos", questionPosition);
            }
            api.setExtraParameters(extraParams);
            // The result does not come back here. It arrives later as a broadcast whose action is
            // the request id.
            mImRegister.getAppDataFromApi(QuestionResponse.class, api, b);

        } else if (itemId == responseGuidelinesItem.getItemId()) {

            // Only the open and top question lists are told that the guidelines were opened. The
            // dialog below is shown from every origin.
            if(isFromOpenQuestions){
                FragmentOpenQuestions.EventOpenedGuidelinesFromOpenQuestion event = new FragmentOpenQuestions.EventOpenedGuidelinesFromOpenQuestion();
                if(mEventBus != null){
                    mEventBus.post(event);
                }
            }
            else if(isFromTopQuestions){
                FragmentTopQuestions.EventOpenedGuidelinesFromTopQuestion event = new FragmentTopQuestions.EventOpenedGuidelinesFromTopQuestion();
                if(mEventBus != null){
                    mEventBus.post(event);
                }
            }

            ArrayList<DialogBulletedList.BulletItem> listBulletedItems = getBulletedItemsList();
            Bundle b = new Bundle();
            b.putString("header_content", getResources().getString(R.string.str_guideline_dialog_header));
            b.putString("title", getResources().getString(R.string.str_guideline_dialog_title));
            b.putParcelableArrayList("list_bullet_items", listBulletedItems);
            DialogBulletedList dialogFragment = DialogBulletedList.newInstance(b, this);
            dialogFragment.show(getSupportFragmentManager().beginTransaction(), "dialog");

        }
        // Returns true for every item, so the click is consumed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // Both the title and the home (up) item hide the keyboard and close the screen. Any other
        // item is still reported as handled.
        if (itemId == android.R.id.title) {
            RavenUtils.hideKeyboard(getCurrentFocus(), context);
            finish();
        } else if (itemId == android.R.id.home) {
            RavenUtils.hideKeyboard(getCurrentFocus(), context);
            finish();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed before the activity leaves the foreground. The receiver is also
        // removed, so a reply broadcast sent while paused does not reach this activity.
        if (progressAddResponse != null && progressAddResponse.isShowing()) {
            progressAddResponse.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveApiData);
        //Used to slide up current and slide down previous activity !
        overridePendingTransition(R.anim.scale_activity_up,R.anim.rav_push_activity_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume, paired with the unregister in onPause.
        registerLocalBroadCastManager();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send item is enabled exactly when the box is non-empty. Deleting all the text
        // disables it again.
        if (!TextUtils.isEmpty(s)) {
            writeResponseItem.setEnabled(true);
        } else {
            writeResponseItem.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only broadcasts carrying a "response" extra are handled. Others are ignored.
            if (intent.hasExtra("response")) {

                String response = intent.getStringExtra("response");

                try {

                    // Appends the code and a comma to the stored list. Example: stored "A1," with
                    // code "B2" becomes "A1,B2,", and an empty store becomes "B2,". The code is
                    // appended without checking whether it is already present.
                    String associatedQuestionCode = associatedQuestion.getCode();
                    String alreadyAnswered = RavenPreferences.getAlreadyAnsweredQuestionCodes(context);

                    if (!TextUtils.isEmpty(alreadyAnswered)) {
                        StringBuilder commaSeparatedString = new StringBuilder(alreadyAnswered);
                        commaSeparatedString.append(associatedQuestionCode).append(",");
                        RavenPreferences.setAlreadyAnsweredQuestionCodes(commaSeparatedString.toString(), context);
                    } else {
                        StringBuilder firstCode = new StringBuilder();
                        firstCode.append(associatedQuestionCode).append(",");
                        RavenPreferences.setAlreadyAnsweredQuestionCodes(firstCode.toString(), context);
                    }

                    hideProgressDialogForAddingReply();
                    RavenUtils.showToast(context, RavenUtils.getSuccessMessage(response));

                    //EventBus code to send data to open questions to update answer status --->

                    if (isFromOpenQuestions) {

                        FragmentOpenQuestions.EventAnsweredFromOpenQuestion event = new FragmentOpenQuestions.EventAnsweredFromOpenQuestion(questionPosition);

                        if (mEventBus != null) {
                            mEventBus.post(event);
                        }
                    } else if (isFromTopQuestions) {

                        FragmentTopQuestions.EventAnsweredFromTopQuestion event = new FragmentTopQuestions.EventAnsweredFromTopQuestion(questionPosition);

                        if (mEventBus != null) {
                            mEventBus.post(event);
                        }
                    } else if (isFromEditAnswer) {

                        AnsweredQuestionsFragment.EventAnsweredFromAnsweredQuestion event = new AnsweredQuestionsFragment.EventAnsweredFromAnsweredQuestion(questionPosition);

                        if (mEventBus != null) {
                            mEventBus.post(event);
                        }
                    } else if (isFromQuestionDetail) {

                        QuestionDetailActivity.EventAnswerQuestionFromQuestionDetail event = new QuestionDetailActivity.EventAnswerQuestionFromQuestionDetail();

                        if (mEventBus != null) {
                            mEventBus.post(event);
                        }
                    }
                    finish();

                    //Show New Screen-->
                    if (!isFromQuestionDetail) {
                        RavenUtils.showQuestionDetailView(AddResponseActivity.this.context, associatedQuestion.getCode(), false, null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether the handler completes or a JSONException is caught, so the
                    // activity closes in both cases.
                    finish();
                }
            }
        }
    };


    private void registerLocalBroadCastManager() {
        // The actions "1008" and "1005" are the request ids used for new and edited answers in
        // onMenuItemClick.
        IntentFilter apiResponseFilter = new IntentFilter(String.valueOf(1008));
        apiResponseFilter.addAction(String.valueOf(1005));
        LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveApiData, apiResponseFilter);
    }

    private void showProgressDialogForAddingReply() {
        // The isShowing checks keep repeated sends or replies from showing or dismissing the
        // dialog twice.
        if (!progressAddResponse.isShowing()) {
            progressAddResponse.show();
        }
    }

    private void hideProgressDialogForAddingReply() {
        if (progressAddResponse.isShowing()) {
            progressAddResponse.dismiss();
        }
    }

    private ArrayList<DialogBulletedList.BulletItem> getBulletedItemsList() {

        ArrayList<DialogBulletedList.BulletItem> bulletedList = new ArrayList<>();

        // Builds one bullet per resource in responseGuidelines, keeping their order.
        for (int i = 0; i < responseGuidelines.length; i++) {
            int stringToUse = responseGuidelines[i];
            String content = getResources().getString(stringToUse);
            DialogBulletedList.BulletItem bulletItem = new DialogBulletedList.BulletItem(content);
            bulletedList.add(bulletItem);
        }
        return bulletedList;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored language, so resources in this activity load in
        // that locale.
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)));
    }
}
