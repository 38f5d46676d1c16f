/*
 * Shows one of the user's own questions together with the doctors' replies. onCreate fills the
 * header from intent extras. It then either shows a rejection reason passed in the intent or, when
 * online, requests the full question. A successful response is parsed into listDocAnswers, the
 * list the adapter also holds, so that list is only cleared and refilled, never replaced. Tapping
 * a short answer opens SelfanswerDescriptionActivity with request code 1001 and the answer's
 * position, and the returned answer goes back into that slot.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.SelfQuestionDetailsAdapter;
import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.control.RelatedStoriesLayout;
import com.valderix.core.control.TopDoctorsLayout;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.utils.CustomLinearLayoutManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.viewHolders.ShortAnswerViewHolder;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.im4a.object.Topic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfQuestionDetailActivity extends BaseActionBarActivity implements RelatedStoriesLayout.RelatedStoryClickListner, ShortAnswerViewHolder.ShortAnswerClickListener {

    private TextView txtVw_disclaimer;

    /**
     * Banner URL taken from the response and passed to the answer screen.
     */
    String bannerImageUrl;
    private RecyclerView listViewAnswers;

    private CustomProgressBar progBar_qna;
    private RelativeLayout relLyt_answers;

    private TopPackagesLayout lnrLyt_topPackages;
    private RelatedStoriesLayout lnrLyt_relatedTips;
    private RelatedStoriesLayout lnrLyt_relatedQnAs;
    private TopDoctorsLayout lnrLyt_topDoctors;

    /**
     * Starts empty, is taken from the intent when that extra is present, and is replaced by the
     * body in the response.
     */
    private String mQuestionBody="";
    private String mQuestionCode;
    /**
     * Set first from the question_date extra, then from the response's created time. This value is
     * forwarded when an answer is opened.
     */
    private long mQuestionDate;
    private String mAditionalInfo;
    /**
     * Comma-separated topic ids built by getTopicIDs.
     */
    private String mTopicIDs;

    /**
     * The same list instance is handed to the adapter in setUpUIElements. Changes must be made in
     * place or the adapter would keep showing the old list.
     */
    private ArrayList<Answer> listDocAnswers;
    private String valderixReply;
    private SelfQuestionDetailsAdapter selfQuestionDetailsAdapter;
    private NestedScrollView scrollView_qna;
    HashMap<String, String> localyticsMap=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        setContentView(R.layout.answer_detail_screen);
        // Order matters here: setUpUIElements creates the adapter, and both the header fill and
        // fetchQnARelatedInfo write into it.
        setupActionBar();
        setUpUIElements();
        fetchQnARelatedInfo();
    }


    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(getResources().getDrawable(R.drawable.ic_launcher_small));
            actionBar.setTitle("You Asked");
            // This second setIcon replaces the launcher icon set above with a transparent
            // drawable, so no icon is visible.
            actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    void setUpUIElements() {
        listViewAnswers = (RecyclerView) findViewById(R.id.list_answer_to_question);
        // Turning off nested scrolling lets the outer NestedScrollView handle scrolling for the
        // list.
        listViewAnswers.setNestedScrollingEnabled(false);
        listViewAnswers.setHasFixedSize(true);

        relLyt_answers = (RelativeLayout) findViewById(R.id.relLyt_answers);
        scrollView_qna = (NestedScrollView) findViewById(R.id.scrollView_qna);
        listDocAnswers = new ArrayList<>();

        // The adapter is created before initHeaderView because the header values are written into
        // it.
        selfQuestionDetailsAdapter = new SelfQuestionDetailsAdapter(this, listDocAnswers, scrollView_qna);
        listViewAnswers.setLayoutManager(new CustomLinearLayoutManager(this));
        initHeaderView();
        listViewAnswers.setAdapter(selfQuestionDetailsAdapter);

        progBar_qna = (CustomProgressBar) findViewById(R.id.progBar_qna);

        txtVw_disclaimer = (TextView) findViewById(R.id.txtVw_disclaimer);
        txtVw_disclaimer.setVisibility(View.GONE);

        lnrLyt_topPackages = (TopPackagesLayout) findViewById(R.id.lnrLyt_topPackages);
        lnrLyt_relatedTips = (RelatedStoriesLayout) findViewById(R.id.lnrLyt_relatedTips);
        lnrLyt_relatedQnAs = (RelatedStoriesLayout) findViewById(R.id.lnrLyt_relatedQnAs);
        lnrLyt_topDoctors = (TopDoctorsLayout) findViewById(R.id.lnrLyt_topDoctors);

        // These four sections start hidden, and nothing in this class makes them visible again.
        lnrLyt_topPackages.setVisibility(View.GONE);
        lnrLyt_relatedTips.setVisibility(View.GONE);
        lnrLyt_relatedQnAs.setVisibility(View.GONE);
        lnrLyt_topDoctors.setVisibility(View.GONE);
    }

    private void initHeaderView() {
        try {
            Intent intent = getIntent();

            // Read without a hasExtra check, so mQuestionCode may be null. It is forwarded as-is
            // to the answer screen.
            mQuestionCode = intent.getStringExtra("question_code");
            if (intent.hasExtra("question_body")) {
                mQuestionBody = intent.getStringExtra("question_body");
                selfQuestionDetailsAdapter.setQuestionBody(intent.getStringExtra("question_body"));
                scrollView_qna.setVisibility(View.VISIBLE);
            }
            if (intent.hasExtra("question_date")) {
                mQuestionDate = intent.getLongExtra("question_date", 0);
                selfQuestionDetailsAdapter.setQuestionDate(RavenUtils.getFormattedTimeForDisplay(mQuestionDate));
            }

            if (intent.hasExtra("question_answer_count")) {
                long questionAnswercount = intent.getLongExtra("question_answer_count", 0);
                // For example, a count of 1 gives "1 doctor replied" and 3 gives "3 doctors
                // replied". A count of 0 or a negative count shows "No response yet".
                if (questionAnswercount == 1) {
                    selfQuestionDetailsAdapter.setQuestionReplies(questionAnswercount + " doctor replied");
                } else if (questionAnswercount > 1) {
                    selfQuestionDetailsAdapter.setQuestionReplies(questionAnswercount + " doctors replied");
                } else {
                    selfQuestionDetailsAdapter.setQuestionReplies("No response yet");
                }
            }

        } catch (Exception ex) {
            // Any failure while reading extras is only printed, so the header can be left partly
            // filled.
            ex.printStackTrace();
        }
    }

    private void fetchQnARelatedInfo() {
        // A rejected question needs no network call: the reason is shown as the empty-reply
        // message and the spinner is hidden.
        if (getIntent().hasExtra("rejected_reason")) {
            String rejectedByValderix = getIntent().getStringExtra("rejected_reason");
            selfQuestionDetailsAdapter.setLybratereply(rejectedByValderix);
            selfQuestionDetailsAdapter.setEmptyReply(true);
            selfQuestionDetailsAdapter.notifyDataSetChanged();
            progBar_qna.setVisibility(View.GONE);
            // With the extra removed, a later call using this same intent would take the network
            // path instead.
            getIntent().removeExtra("rejected_reason");
        } else {
            progBar_qna.setVisibility(View.VISIBLE);
            if (RavenUtils.isConnected(this)) {
                getQuestionDescription();
            } else {
                // When offline, the spinner is hidden and nothing is loaded, with no message
                // shown.
                progBar_qna.setVisibility(View.GONE);
            }
        }

    }


    private void getQuestionDescription() {
        String questionCode = getIntent().getStringExtra("question_code");

        Map<String, String> requestParams = new HashMap<>();
        // Asks for the first page of up to ten results for this message code. The code is read
        // again from the intent and matches mQuestionCode.
        requestParams.put("start", "0");
        requestParams.put("maxResults", "10");
        requestParams.put("messageCode", questionCode);

        Call<String> getPrivateQnA = Valderix.getApiService().getQuestionFull(requestParams);
        getPrivateQnA.enqueue(new Callback<String>() {

            // Retrofit on Android delivers these callbacks on the main thread, so views can be
            // updated directly here.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful response updates the screen. Error responses and failures
                // hide the spinner and show a short message.
                if (response.isSuccessful()) {
                    parseAnswerResponse(response.body());
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        progBar_qna.setVisibility(View.GONE);
        Toast.makeText(this, "Unable to load your question. Please try again.", Toast.LENGTH_SHORT).show();
    }

    private void parseAnswerResponse(String apiResponse) {
        try {
            ValderixLogger.d("SelfQuestionDetail", apiResponse);
            RavenUtils.varifyResponse(apiResponse, this);

            ArrayList<Answer> listDocAnswers = this.listDocAnswers;
            // The shared list is cleared in place before parsing. If parsing then throws, the
            // catch leaves it empty.
            listDocAnswers.clear();
            PublicConversationResponse publicConversation = LoganSquare.parse(apiResponse, PublicConversationResponse.class);
            // Fields are filled and loadDataIntoUI runs only when parsing yields a non-null
            // object.
            if (publicConversation != null) {
                bannerImageUrl = publicConversation.getBanner();
                QuestionSRO messageSRO = publicConversation.getMessageSRO();
                mQuestionBody = messageSRO.getBody();
                mAditionalInfo = messageSRO.getAdditionalInfo();
                listDocAnswers.addAll(messageSRO.getAnswers());
                valderixReply = messageSRO.getValderixReply();
                // Topic ids are built before the UI refresh. A messageSRO without topics leaves
                // mTopicIDs empty.
                getTopicIDs(messageSRO);
                loadDataIntoUI(messageSRO, mQuestionBody);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Joins topic ids with commas and adds no comma after the last one. For example, ids 4, 9 and
     * 12 give "4,9,12". A null question, null topics or an empty topic list give "".
     */
    private void getTopicIDs(QuestionSRO question) {
        mTopicIDs = "";
        if (question != null && question.getTopics() != null && question.getTopics().size() > 0) {

            for (int i = 0; i < question.getTopics().size(); i++) {
                if (i == question.getTopics().size() - 1) {
                    mTopicIDs += ((Topic) question.getTopics().get(i)).getId();
                } else {
                    mTopicIDs += ((Topic) question.getTopics().get(i)).getId() + ",";
                }
            }
        }
    }

    /**
     * The reply count here comes from the parsed answers and replaces the count taken from the
     * intent. When there are no answers, a non-empty valderixReply is shown as the empty-state
     * text. Otherwise "No response yet" is shown together with a fixed waiting message.
     */
    private void loadDataIntoUI(QuestionSRO messageSRO, String questionBdy) {

        try {
            relLyt_answers.setVisibility(View.VISIBLE);
            scrollView_qna.setVisibility(View.VISIBLE);
            progBar_qna.setVisibility(View.GONE);
            listViewAnswers.setVisibility(View.VISIBLE);

            int size = listDocAnswers.size();
            if (size > 0) {
                if (size == 1) {
                    selfQuestionDetailsAdapter.setQuestionReplies(size + " doctor replied");
                } else {
                    selfQuestionDetailsAdapter.setQuestionReplies(size + " doctors replied");
                }
            } else {
                if (!TextUtils.isEmpty(valderixReply)) {
                    selfQuestionDetailsAdapter.setEmptyReply(true);
                    selfQuestionDetailsAdapter.setLybratereply(valderixReply);
                } else {
                    selfQuestionDetailsAdapter.setQuestionReplies("No response yet");
                    String message;
                    message = "Doctors are reviewing your question. We’ll notify you as soon a doctor replies to your question.";
                    selfQuestionDetailsAdapter.setEmptyReply(true);
                    selfQuestionDetailsAdapter.setLybratereply(message);

                }
            }
            // Body and date from the response replace the values the header got from the intent.
            selfQuestionDetailsAdapter.setQuestionBody(questionBdy);
            selfQuestionDetailsAdapter.setAdditionalInfo(mAditionalInfo);
            // Kept in mQuestionDate so onShortAnswerTapped forwards the server's created time.
            mQuestionDate = messageSRO.getCreated();
            selfQuestionDetailsAdapter.setQuestionDate(RavenUtils.getFormattedTimeForDisplay(messageSRO.getCreated()));
            selfQuestionDetailsAdapter.notifyDataSetChanged();
            txtVw_disclaimer.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // Any exception is only printed, so the views already made visible stay that way.
            ex.printStackTrace();
        }
    }


    @Override
    public void onShortAnswerTapped(int i) {
        // i is the position reported by the adapter and indexes listDocAnswers directly.
        Answer answer = listDocAnswers.get(i);
        String docName = answer.getFrom().getFirstName();
        // A last name that is empty or the literal text "null" is left out. For example, first "A"
        // with last "B" gives "A B", while last "null" gives just "A".
        if (!TextUtils.isEmpty(answer.getFrom().getLastName())
                && !answer.getFrom().getLastName().equalsIgnoreCase("null")) {
            docName += " " + answer.getFrom().getLastName();
        }


        Intent questionDetailIntent = new Intent(this, SelfanswerDescriptionActivity.class);
        questionDetailIntent.putExtra("question_code", mQuestionCode);
        questionDetailIntent.putExtra("question_additional_info", mAditionalInfo);
        questionDetailIntent.putExtra("bannerURL", bannerImageUrl);
        questionDetailIntent.putExtra("question_date", mQuestionDate);
        questionDetailIntent.putExtra("question_body", mQuestionBody);
        questionDetailIntent.putExtra("userName", listDocAnswers.get(i).getFrom().getUserName());
        questionDetailIntent.putExtra("answer", answer);
        questionDetailIntent.putExtra("answerDate", listDocAnswers.get(i).getCreated());
        questionDetailIntent.putExtra("answer_code", listDocAnswers.get(i).getCode());
        // The full name puts the name prefix and a space in front of docName.
        questionDetailIntent.putExtra("doc_fullName", answer.getFrom().getNamePrefix() + " " + docName);
        questionDetailIntent.putExtra("doc_picUrl", answer.getFrom().getPicUrl());
        questionDetailIntent.putExtra("doc_prefix", answer.getFrom().getNamePrefix());
        questionDetailIntent.putExtra("doc_speciality", answer.getFrom().getSpeciality());
        questionDetailIntent.putExtra("ainfCta", answer.getAinfCta());
        // The position is sent along so the returned answer can be put back in the same slot.
        questionDetailIntent.putExtra("position", i);


        // Request code 1001 is the one onActivityResult matches.
        startActivityForResult(questionDetailIntent, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and a missing position defaults to 0.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    try {
                        Answer answer = (Answer) data.getSerializableExtra("answer");
                        int position = data.getIntExtra("position", 0);
                        // set replaces the entry in place, so the list size and the adapter's
                        // instance stay the same.
                        listDocAnswers.set(position, answer);
                        selfQuestionDetailsAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {

                    }
            }
        }
    }


    /**
     * Required by the listener interface. Taps on related stories do nothing on this screen.
     */
    @Override
    public void onRelatedStoryTapped(FeedMinSRO story, int index) {

    }
}
