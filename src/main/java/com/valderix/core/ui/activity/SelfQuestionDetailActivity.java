/*
 * Shows a question the user asked, its doctor answers, and sponsored items mixed into the same
 * answer list. onCreate sets up the action bar, the RecyclerView and its adapter, and fills the
 * header from intent extras. It then either shows a rejection reason straight from the intent or,
 * when online, fetches the question detail with Retrofit. A successful detail response refills the
 * answer list and the adapter's header text, and, if placement configuration came back, starts a
 * second request whose sponsored items are inserted into that same list at their reported
 * positions. listDocAnswers is changed by both callbacks and by onActivityResult, and each change
 * is followed by notifyDataSetChanged.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.CTA;
import com.valderix.core.object.PersonSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.adapter.SelfQuestionDetailsAdapter;
import com.valderix.core.utils.CustomLinearLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.MediaSRO;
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
public class SelfQuestionDetailActivity extends Hilt_SelfQuestionDetailActivity {

    /**
     * Backing list passed to the adapter at construction; it is only changed in place (clear,
     * addAll, add, set), never reassigned.
     */
    private ArrayList<Answer> listDocAnswers;
    String bannerImageUrl;
    /**
     * Starts empty, is replaced by the question_body extra if present, then by the body returned
     * from the server.
     */
    private String mQuestionBody = "";
    private String mQuestionCode;
    private String mAditionalInfo;
    private RecyclerView listViewAnswers;
    private CustomProgressBar progBar_qna;
    private RelativeLayout relLyt_answers;
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    /**
     * Question creation time, first from the question_date extra and later overwritten with the
     * server's created value.
     */
    private long mQuestionDate;


    private NestedScrollView scrollView_qna;
    private SelfQuestionDetailsAdapter selfQuestionDetailsAdapter;

    private TextView txtVw_disclaimer;
    /**
     * Reply text from the server, shown as the empty-state message only when the question has no
     * answers.
     */
    private String valderixReply;
    /**
     * First CTA of each sponsored item, keyed by the list index where that item was placed.
     */
    private Map<Integer, CTA> ctaMap = new ArrayMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.answer_detail_screen);

        // Order matters: setUpUIElements creates the adapter and progress bar that
        // fetchQnARelatedInfo uses, so the fetch must run after it.
        setupActionBar();
        setUpUIElements();
        fetchQnARelatedInfo();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            Drawable myIcon =
                    getResources().getDrawable(R.drawable.ab_logo);
            myIcon.setTint(getResources().getColor(R.color.valderix_red));
            actionBar.setIcon(myIcon);
            // The title is wrapped in a font tag so Html.fromHtml renders it in black.
            actionBar.setTitle(Html.fromHtml("<font color='#000000'>"+getString(R.string.you_asked)+"</font>"));
            // This replaces the tinted logo set just above with a transparent drawable, leaving
            // the icon slot empty.
            actionBar.setIcon(new ColorDrawable(getResources().getColor(
                    android.R.color.transparent)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    void setUpUIElements() {
        this.listViewAnswers = findViewById(R.id.list_answer_to_question);
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView rather
        // than scrolling on its own.
        this.listViewAnswers.setNestedScrollingEnabled(false);
        this.listViewAnswers.setHasFixedSize(true);
        this.relLyt_answers = findViewById(R.id.relLyt_answers);
        this.scrollView_qna = findViewById(R.id.scrollView_qna);
        this.listDocAnswers = new ArrayList<>();
        selfQuestionDetailsAdapter = new SelfQuestionDetailsAdapter(this, listDocAnswers,scrollView_qna);
        listViewAnswers.setLayoutManager(new CustomLinearLayoutManager(this));

        // initHeaderView calls the adapter's setters, so it must run after the adapter is
        // constructed.
        initHeaderView();
        listViewAnswers.setAdapter(selfQuestionDetailsAdapter);
        progBar_qna = findViewById(R.id.progBar_qna);
        txtVw_disclaimer = findViewById(R.id.txtVw_disclaimer);
        // The disclaimer stays hidden until loadDataIntoUI shows it after a successful load.
        txtVw_disclaimer.setVisibility(View.GONE);
    }

    private void initHeaderView() {
        try {
            Intent intent = getIntent();
            mQuestionCode = intent.getStringExtra("question_code");

            if (intent.hasExtra("question_body")) {
                mQuestionBody = intent.getStringExtra("question_body");
                // The header is filled from the intent so the screen has content before the
                // network reply arrives.
                selfQuestionDetailsAdapter.setQuestionBody(intent.getStringExtra("question_body"));
                scrollView_qna.setVisibility(View.VISIBLE);
            }
            if (intent.hasExtra("question_date")) {
                mQuestionDate = intent.getLongExtra("question_date", 0L);
                selfQuestionDetailsAdapter.setQuestionDate(RavenUtils.getFormattedTimeForDisplay(mQuestionDate));
            }
            if (intent.hasExtra("question_answer_count")) {

                // The count picks the text: 1 gives "1 " plus doctor_replied, 3 gives "3 " plus
                // doctors_replied, and 0 or a negative value gives no_response_yet.
                long ansCount = intent.getLongExtra("question_answer_count", 0L);
                if (ansCount == 1) {
                    selfQuestionDetailsAdapter.setQuestionReplies(ansCount+" "+getString(R.string.doctor_replied));
                } else if (ansCount > 1) {
                    selfQuestionDetailsAdapter.setQuestionReplies(ansCount+" "+getString(R.string.doctors_replied));
                } else {
                    selfQuestionDetailsAdapter.setQuestionReplies(getString(R.string.no_response_yet));
                }
            }
        }
        catch (Exception e){
            // Any exception while reading extras is only logged; fields set before it keep their
            // values.
            e.printStackTrace();
        }
    }

    private void fetchQnARelatedInfo() {
        // A rejected question skips the network entirely and shows the reason as the empty-state
        // reply.
        if (getIntent().hasExtra("rejected_reason")) {
            String rejectedreason = getIntent().getStringExtra("rejected_reason");
            selfQuestionDetailsAdapter.setLybratereply( rejectedreason);
            selfQuestionDetailsAdapter.setEmptyReply( true);
            selfQuestionDetailsAdapter.notifyDataSetChanged();
            progBar_qna.setVisibility(View.GONE);
            // Removing the extra means a later call on the same intent takes the network branch
            // instead.
            getIntent().removeExtra("rejected_reason");
        } else {
            progBar_qna.setVisibility(View.VISIBLE);
            if (RavenUtils.isConnected(this)) {
                getQuestionDescription();
            }
            else {
                // When offline, the spinner is hidden and nothing is fetched, with no message
                // shown.
                progBar_qna.setVisibility(View.GONE);
            }
        }
    }

    private void getQuestionDescription() {
        // If the extra is absent, code is null and is still put into the params.
        String code = getIntent().getStringExtra("question_code");
        Map<String,String> params = new ArrayMap<>();
        // Requests the first page, of up to 10 results, for this message code.
        params.put("start","0");
        params.put("maxResults","10");
        params.put("messageCode",code);
        Call<PublicConversationResponse> conversationResponseCall = Valderix.getLoganConverterApiService().getQuestionDetail(params);
        conversationResponseCall.enqueue(new Callback<PublicConversationResponse>() {
            @Override
            public void onResponse(Call<PublicConversationResponse> call, Response<PublicConversationResponse> response) {
                // Only HTTP success is parsed; failures and error codes hide the spinner and
                // show a short message.
                if (response.isSuccessful()) {
                    parseAnswerResponse(response.body());
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onFailure(Call<PublicConversationResponse> call, Throwable t) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        progBar_qna.setVisibility(View.GONE);
        RavenUtils.showToast(this, getString(R.string.something_went_wrong));
    }

    private void parseAnswerResponse(PublicConversationResponse response) {
        try {
            // The list is cleared before the null check, so a null body leaves an empty list
            // without updating the view.
            listDocAnswers.clear();
            if(response!=null){
                bannerImageUrl = response.getBanner();
                QuestionSRO questionSRO = response.getMessageSRO();
                mQuestionBody = questionSRO.getBody();
                mAditionalInfo = questionSRO.getAdditionalInfo();
                // These are the real answers only; sponsored items are added later by
                // loadSuggestedAnswers.
                listDocAnswers.addAll(questionSRO.getAnswers());
                valderixReply = questionSRO.getValderixReply();
                // loadDataIntoUI reads listDocAnswers.size() and valderixReply, so both must be
                // set before this call.
                loadDataIntoUI(questionSRO,mQuestionBody);
                // Sponsored content is requested only after the real answers are in the list,
                // because insertion positions are counted against it.
                if(response.getSwanConfiguration()!=null && !response.getSwanConfiguration().isEmpty()) {
                    loadSuggestedAnswers(response.getSwanConfiguration(),response.getKeywords());
                }
            }
        }
        catch (Exception e){
            // Any exception here, such as a null message object, is only logged and leaves the
            // view as it was.
            e.printStackTrace();
        }
    }

    private void loadSuggestedAnswers(List<SwanConfiguration> swanConfigurations,List<String> keywords) {
        // Builds indexed form keys; two configurations give spcDTO[0].posNums through
        // spcDTO[1].pageType, and two keywords give keywords[0] and keywords[1].
        Map<String,String> map = new ArrayMap<>();
        int index = 0;
        for(SwanConfiguration swanConfiguration : swanConfigurations){
            map.put("spcDTO["+index+"].posNums",swanConfiguration.posNums);
            map.put("spcDTO["+index+"].posType",swanConfiguration.posType);
            map.put("spcDTO["+index+"].pageType",swanConfiguration.pageType);
            // pageType is overwritten on every pass and then set to QDP below, so the request
            // always sends QDP.
            map.put("pageType", swanConfiguration.pageType);
            index++;
        }
        if(keywords!=null && !keywords.isEmpty()){
            index = 0;
            for(String k : keywords){
                map.put("keywords["+index+"]", k);
                index++;
            }
        }
        map.put("pageType", "QDP");
        // The source comes from the first configuration only, as "MA-" followed by its pageType.
        if(swanConfigurations.size() > 0)
            map.put("source", "MA-"+swanConfigurations.get(0).pageType);
        Valderix.getLoganConverterApiService().getSponsoredContent(map).enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                if(response.isSuccessful()){
                    final AdContentResponse adContentResponse = response.body();
                    // The body's own status code must also be 200, in addition to HTTP success.
                    if(adContentResponse != null && adContentResponse.getStatus().getCode() == 200 && adContentResponse.adContents != null){
                        for(SponsoredContent sponsoredContent : adContentResponse.adContents){
                            // Strip items are skipped and never enter the list.
                            if("Strip".equalsIgnoreCase(sponsoredContent.getPosType())){
                                continue;
                            }
                            else {
                                // A position past the end appends the item and keys its CTA by the
                                // index where it lands; otherwise it is inserted at that position,
                                // shifting later entries. With 3 entries, position 5 lands at
                                // index 3, while position 1 goes to index 1 and moves the old
                                // entries at 1 and 2 to 2 and 3.
                                if (sponsoredContent.getPosition() > listDocAnswers.size()) {
                                    if(sponsoredContent.getCtas() != null && !sponsoredContent.getCtas().isEmpty())
                                        ctaMap.put(listDocAnswers.size(), sponsoredContent.getCtas().get(0));
                                    listDocAnswers.add(convertSponsoredToAnswer(sponsoredContent));
                                    selfQuestionDetailsAdapter.notifyDataSetChanged();
                                } else {
                                    if(sponsoredContent.getCtas() != null && !sponsoredContent.getCtas().isEmpty())
                                        ctaMap.put(sponsoredContent.getPosition(), sponsoredContent.getCtas().get(0));
                                    listDocAnswers.add(sponsoredContent.getPosition(), convertSponsoredToAnswer(sponsoredContent));
                                    selfQuestionDetailsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Returning here keeps the block below from adding the same items a second
                        // time.
                        return;
                    }
                }
                if(response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200 && response.body().adContents != null && !response.body().adContents.isEmpty()){
                    for(SponsoredContent sponsoredContent : response.body().adContents){
                        if(sponsoredContent.getPosition() > listDocAnswers.size()){
                            if(sponsoredContent.getCtas() != null && !sponsoredContent.getCtas().isEmpty())
                                ctaMap.put(listDocAnswers.size(), sponsoredContent.getCtas().get(0));
                            listDocAnswers.add(convertSponsoredToAnswer(sponsoredContent));
                            selfQuestionDetailsAdapter.notifyDataSetChanged();
                        }
                        else {
                            if(sponsoredContent.getCtas() != null && !sponsoredContent.getCtas().isEmpty())
                                ctaMap.put(sponsoredContent.getPosition(), sponsoredContent.getCtas().get(0));
                            listDocAnswers.add(sponsoredContent.getPosition(), convertSponsoredToAnswer(sponsoredContent));
                            selfQuestionDetailsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failure is ignored, so the list keeps only the real answers.
            @Override
            public void onFailure(Call<AdContentResponse> call, Throwable t) {

            }
        });
    }

    private Answer convertSponsoredToAnswer(SponsoredContent sponsoredContent) {
        Answer a = new Answer();
        a.setBody(sponsoredContent.getBody());
        // The type suggested marks converted items apart from doctor answers in the list.
        a.setType("suggested");
        From from = new From();
        PersonSRO p = sponsoredContent.getPerson();
        // Without a person, no From is set on the answer.
        if(p != null) {

            from.setSpeciality(p.getSpeciality());
            from.setFirstName(p.getFirstName());
            from.setLastName(p.getLastName());
            from.setPicUrl(p.getPicUrl());
            a.setFrom(from);
        }
        if(sponsoredContent.getMediaList() != null && !sponsoredContent.getMediaList().isEmpty()){
            MediaSRO d = new MediaSRO();
            // Only the path of the first media item is copied, into a one-element list.
            d.setMediaPath(sponsoredContent.getMediaList().get(0).getPath());
            List<MediaSRO> list = new ArrayList<>(1);
            list.add(d);
            a.setMediaSROs(list);
        }
        return a;
    }

    private void loadDataIntoUI(QuestionSRO messageSRO,String mQuestionBody) {
        try {
            this.relLyt_answers.setVisibility(View.VISIBLE);
            this.scrollView_qna.setVisibility(View.VISIBLE);
            this.progBar_qna.setVisibility(View.GONE);
            this.listViewAnswers.setVisibility(View.VISIBLE);
            // At this point the count covers server answers only, because sponsored items arrive
            // later.
            int ansCount = listDocAnswers.size();
            // Reply text falls back in order: the answer count, then valderixReply as the
            // empty-state message, then no_response_yet with the reviewing message.
            if (ansCount > 0) {
                if (ansCount == 1) {
                    selfQuestionDetailsAdapter.setQuestionReplies(ansCount+" "+getString(R.string.doctor_replied));

                }
                else{
                    selfQuestionDetailsAdapter.setQuestionReplies(ansCount+" "+getString(R.string.doctors_replied));
                }
            }
            else if (!TextUtils.isEmpty(valderixReply)) {
                selfQuestionDetailsAdapter.setEmptyReply( true);
                selfQuestionDetailsAdapter.setLybratereply( valderixReply);
            }
            else{
                selfQuestionDetailsAdapter.setQuestionReplies(getString( R.string.no_response_yet));
                String reason = getString(R.string.doctors_are_reviewing_your_questions);
                selfQuestionDetailsAdapter.setEmptyReply( true);
                selfQuestionDetailsAdapter.setLybratereply( reason);
            }
            selfQuestionDetailsAdapter.setQuestionBody( mQuestionBody);
            selfQuestionDetailsAdapter.setAdditionalInfo(mAditionalInfo);
            // The server's creation time replaces the one taken from the intent.
            mQuestionDate = messageSRO.getCreated();
            selfQuestionDetailsAdapter.setQuestionDate(RavenUtils.getFormattedTimeForDisplay(messageSRO.getCreated()));
            selfQuestionDetailsAdapter.notifyDataSetChanged();
            this.txtVw_disclaimer.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results for request code 1001, which carry an updated answer and its list
        // position.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            try{
                Answer answer = (Answer) data.getSerializableExtra("answer");
                // Position defaults to 0 when missing, so the first entry is replaced.
                int position = data.getIntExtra("position",0);
                listDocAnswers.set(position,answer);
                selfQuestionDetailsAdapter.notifyDataSetChanged();
            } catch(Exception e){}
        }
    }
}
