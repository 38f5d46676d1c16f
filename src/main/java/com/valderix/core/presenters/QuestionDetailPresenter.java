/*
 * Drives a question detail screen. It reads the opening extras and shows the question title at
 * once when a feed item was passed, then fetches the full question, answers and footer from the
 * server and pushes header, answer and footer items into the view. After that load it can request
 * sponsored content, and it requests related tags, tips, quizzes, videos and Q&As when the stored
 * doctor count is zero or less. Tap handlers turn list items, tags, doctor rows, share, footer and
 * "view more" into intents handed to the view, and they set flags that fireLocalyticsEvent reports
 * in one summary event. Most view calls are guarded by view.isActive() because results arrive in
 * callbacks, after the screen may have gone.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.QuestionDetailContract;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.core.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedQnAModel;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedStories;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedTags;
import com.valderix.core.object.questionDetail.QuestionDetailRelatedVideoModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.object.questionDetail.QuestionDetailSwanStrip;
import com.valderix.core.object.questionDetail.QuestiondetailRelatedTipsAndQuizModel;
import com.valderix.core.object.search.HCorpus;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.NewSearchResultActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter bound to a QuestionDetailContract.View. Its state is filled by start(), by the server
 * reply and by later taps, and is read back by the share, back-press and analytics methods.
 */
public class QuestionDetailPresenter extends BasePresenterImpl<QuestionDetailContract.View> {
    private QuestionSRO messageSRO;
    private HealthFeed healthFeed;
    private String mSourceForLocalytics;
    /**
     * Interaction flags set by the tap handlers and read only by fireLocalyticsEvent. Nothing here
     * resets them, so they keep their values when a related question is reloaded in place.
     */
    private boolean shareTapped, yesTapped, noTapped, somewhatTapped, footerTapped, popUpShown, doctorDetailTapped;
    /**
     * footerDeeplink comes from the last server reply and is opened by footerTapped. questionCode
     * is the key sent to the server; it comes from the extras or from a tapped related story.
     */
    private String footerDeeplink, questionCode;
    /**
     * Starts as an empty list and is replaced only when a reply carries a non-empty keyword list,
     * so a reply without keywords keeps the previous list.
     */
    private List<String> keywords = new ArrayList<>();
    /**
     * Written on a background thread by parseAppBaseResponse. If it is still null when
     * getUniversalRelatedContent builds its request, the kIds and uSTags parameters are left out.
     */
    private NewAppBaseConfigResponse data;
    /**
     * Set to "MA-" plus the first sponsored configuration's pageType when sponsored content is
     * requested. Strip taps forward it to the dynamic API, and it stays null until then.
     */
    private String source;
    /**
     * Domain use cases that perform the network requests; each delivers its result through its own
     * callback interface.
     */
    GetSwanContent getSwanContent;
    GetUniversalSearchData getUniversalSearchData;
    QuestionDetail questionDetail;
    RateAnswer rateAnswer;
    SimilarHealthStory similarHealthStory;

    QuestionDetailPresenter(Context context) {
        super(context);
    }


    /**
     * The order matters: the extras must be read first because questionCode and healthFeed drive
     * the next two calls. The config parse starts last and runs in the background, so its result
     * may not be ready when related content is requested.
     */
    public void start() {
        setDataFromExtras(view.getExtras());
        mayBeLoadQuestionData();
        loadQuestionDetailFromServer();
        String response = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (!TextUtils.isEmpty(response)) {
            parseAppBaseResponse(response);
        }
    }

    /**
     * A null bundle leaves every field unchanged. When both "question_code" and "feed" are
     * present, the feed's code wins because it is read second.
     */
    private void setDataFromExtras(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");

            if (bundle.containsKey("question_code"))
                questionCode = bundle.getString("question_code");

            if (bundle.containsKey("feed")) {
                healthFeed = (HealthFeed) bundle.getSerializable("feed");
                if (healthFeed != null)
                    questionCode = healthFeed.getCode();
            }
        }
    }

    /**
     * Shows the feed title as a placeholder with no additional text.
     * buildQuestionDataAndNotifyView calls loadQuestionData again with the server's formatted
     * question.
     */
    private void mayBeLoadQuestionData() {
        if (healthFeed != null) {
            QuestionDetailMainModel questionDetailMainModel =
                    new QuestionDetailMainModel(new SpannableString(healthFeed.getTitle()), null);
            if (view.isActive())
                view.loadQuestionData(questionDetailMainModel);
        }
    }

    /**
     * With nothing on screen yet it shows the full progress bar. When the feed title is already
     * shown it uses the thinner horizontal bar instead. The request itself is sent whatever the
     * view state is.
     */
    private void loadQuestionDetailFromServer() {
        if (view.isActive()) {
            if (healthFeed == null)
                view.showProgressBar();
            else {
                view.showHorizontalProgressBar();
            }
        }
        questionDetail.getQuestionDetail(questionCode,new QuestionDetail.QuestionDetailCallback() {
            @Override
            public void onQuestionDetailLoaded(PublicConversationResponse response) {
                buildQuestionDataAndNotifyView(response);
            }

            @Override
            public void onRequestFailed(String errorMessage) {
                if (view.isActive()) {
                    view.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Runs in the server callback. It stores the question for share, back-press and analytics,
     * then feeds the view in order: main question, answer-count header, one item per answer, then
     * the footer. After that it hides both progress bars.
     */
    private void buildQuestionDataAndNotifyView(PublicConversationResponse response) {

        messageSRO = response.getMessageSRO();

        footerDeeplink = response.getDeepLink();
        if (response.getKeywords() != null && response.getKeywords().size() > 0) {
            keywords = response.getKeywords();
        }


        // The question is formatted with the context and the additional text without it, and both
        // go into the main model.
        QuestionDetailMainModel questionDetailMainModel = new QuestionDetailMainModel(response.getMessageSRO().getFormattedQuestion(baseContext), response.getMessageSRO().getFormattedAdditionalText());
        if (view.isActive())
            view.loadQuestionData(questionDetailMainModel);

        // Only counts above one get the plural form: a count of 3 gives "3 Answers", while 1 and 0
        // give "1 Answer" and "0 Answer".
        QuestionDetailHeader questionDetailHeader = new QuestionDetailHeader(String.format(Locale.getDefault(), "%d %s", response.getMessageSRO().getAnswerCount(), response.getMessageSRO().getAnswerCount() > 1 ? "Answers" : "Answer"));
        if (view.isActive())
            view.loadQuestionHeader(questionDetailHeader, true);

        // Each answer becomes its own list item, in the order the server returned them.
        for (Answer answer : response.getMessageSRO().getAnswers()
                ) {
            QuestionDetailAnswerModel questionDetailAnswerModel = new QuestionDetailAnswerModel(answer);
            if (view.isActive())
                view.loadQuestionAnswer(questionDetailAnswerModel);
        }
        if (view.isActive()) {
            view.updateFooterText(response.getDisplayText());
            view.hideProgressBar();
            view.hideHorizontalProgressBar();
            // Related content is requested only while the view is active and the stored doctor
            // count is zero or less.
            if (AppPreferences.getMyDoctorCount(baseContext) <= 0) {
                getUniversalRelatedContent();
            }
        }

        // This branch is not gated on view state; the sponsored-content callback checks the view
        // itself before adding items.
        if (response.getSwanConfiguration() != null && !response.getSwanConfiguration().isEmpty()) {
            loadSuggestedAnswers(response.getSwanConfiguration(), response.getKeywords());
        }
    }

    /**
     * Flattens the configurations into indexed form fields. For example, two configurations give
     * spcDTO[0].posNums, spcDTO[0].posType, spcDTO[0].pageType and then spcDTO[1].*, while the
     * plain "pageType" key is overwritten on each pass, so it ends up holding the last
     * configuration's value.
     */
    private void loadSuggestedAnswers(final List<SwanConfiguration> swanConfiguration, List<String> keywords) {
        Map<String, String> params = new ArrayMap<>();
        int count = 0;
        for (SwanConfiguration swanConfig : swanConfiguration
                ) {
            params.put("spcDTO[" + count + "].posNums", swanConfig.posNums);
            params.put("spcDTO[" + count + "].posType", swanConfig.posType);
            params.put("spcDTO[" + count + "].pageType", swanConfig.pageType);
            params.put("pageType", swanConfig.pageType);
            count++;
        }
        if (keywords != null && !keywords.isEmpty()) {
            // Keywords use their own index from zero, so the counter is reset. Keywords are read
            // from the parameter, not from the field.
            count = 0;
            for (String keyword : keywords) {
                params.put("keywords[" + count + "]", keyword);
                count++;
            }
        }
        if (swanConfiguration.size() > 0) {
            // The source tag comes from the first configuration, whereas the plain pageType key
            // holds the last one.
            source = "MA-" + swanConfiguration.get(0).pageType;
            params.put("source", source);
        }
        getSwanContent.getV3SwanContent(params, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> content) {
                // Every item gets the first configuration's pageType. An impression pixel is fired
                // only when the item has a non-empty IMPR list and a context is available.
                for (SponsoredContent hFeed :
                        content) {
                    hFeed.pageType = swanConfiguration.get(0).pageType;
                    if (baseContext != null && hFeed.getExtPixels() != null && hFeed.getExtPixels().getIMPR() != null && !hFeed.getExtPixels().getIMPR().isEmpty()) {
                        Utils.hitPixelAPI(hFeed.getExtPixels().getIMPR(), hFeed, "IMPR", baseContext);
                    }
                    // There are three routes, matched without regard to case. "Strip" items become
                    // a swan strip row. "Default" and "APP-OPEN" items go to the app-open
                    // inventory and are skipped from the list. Everything else becomes a
                    // suggested-answer card placed at the item's own position.
                    if ("Strip".equalsIgnoreCase(hFeed.getPosType())) {
                        if (view.isActive()) {
                            view.addSuggestedStrip(new QuestionDetailSwanStrip(hFeed));
                        }
                    } else {
                        if ("Default".equalsIgnoreCase(hFeed.getPosType()) || "APP-OPEN".equalsIgnoreCase(hFeed.getPosType())) {
                            // Without an active view, app-open content is skipped
                            if (view != null && view.isActive()) {
                                view.showAppOpenInventory(hFeed);
                            }
                            continue;
                        }
                        // Card fields are read from the first media entry. An empty media list
                        // gives a null image, video field, colour and CTA. A missing person gives
                        // a null picture and an empty name and speciality. The CTA is also null
                        // when the first media entry has no CTAs.
                        final String imageUrl = hFeed.getMediaList().isEmpty() ? null : hFeed.getMediaList().get(0).getPath();
                        final String doctorPicUrl = hFeed.getPerson() == null ? null : hFeed.getPerson().getPicUrl();
                        final String doctorName = hFeed.getPerson() == null ? "" : hFeed.getPerson().getFormattedName();
                        final String doctorSpeciality = hFeed.getPerson() == null ? "" : hFeed.getPerson().getSpeciality();
                        final String title = hFeed.getTag() == null ? "" : hFeed.getTag();
                        final String body = hFeed.getTitle() == null ? "" : hFeed.getTitle();
                        final String videoUrl = hFeed.getMediaList().isEmpty() ? null : hFeed.getMediaList().get(0).getType();
                        final String bg_color = hFeed.getMediaList().isEmpty() ? null : hFeed.getMediaList().get(0).getRmp();
                        final CTA cta = hFeed.getMediaList().isEmpty() || hFeed.getMediaList().get(0).getCtas().isEmpty() ? null : hFeed.getMediaList().get(0).getCtas().get(0);
                        hFeed.pageType = swanConfiguration.get(0).pageType;
                        // The card gets both hFeed.getBody() and the locally derived body taken
                        // from getTitle(), plus the full item for later use.
                        final QuestionDetailSuggestedModel questionDetailSuggestedModel = new QuestionDetailSuggestedModel(doctorPicUrl, doctorName, doctorSpeciality, hFeed.getBody(), hFeed.getSupportText(), cta, imageUrl, title, body, bg_color, videoUrl, hFeed);
                        questionDetailSuggestedModel.deepLink = hFeed.getDeepLink();
                        if (view.isActive()) {
                            view.addSuggestedAnswer(questionDetailSuggestedModel, hFeed.getPosition());
                        }
                    }

                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Only types 10004 and 10011 are handled here; any other item type does nothing.
     */
    public void onItemClicked(BaseQuestionDetailModel item) {
        switch (item.getType()) {
            // related health story
            case 10004:
                QuestionDetailRelatedStories questionDetailRelatedStories = (QuestionDetailRelatedStories) item;
                // "HT" stories open the tip screen. Any other type reloads this screen in place
                // with the new code. messageSRO and healthFeed are cleared first so that
                // back-press, share and analytics do not use the old question, and so that the
                // full progress bar is chosen.
                if (questionDetailRelatedStories.healthFeed.getType().equalsIgnoreCase("HT")) {
                    Intent intentTip = new Intent(baseContext, NewTipDetailActivity.class);
                    intentTip.putExtra("storyCode", questionDetailRelatedStories.healthFeed.getCode());
                    intentTip.putExtra("Source", "HF > TDP");
                    intentTip.putExtra("feed", questionDetailRelatedStories.healthFeed);
                    intentTip.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    if (view.isActive()) {
                        view.moveToNextScreen(intentTip, false);
                    }
                } else {
                    questionCode = questionDetailRelatedStories.healthFeed.getCode();
                    messageSRO = null;
                    healthFeed = null;
                    loadQuestionDetailFromServer();
                    if (view.isActive()) {
                        view.removeAllItems();
                        view.showProgressBar();
                    }

                }
                break;
            // sponsored swan strip
            case 10011:
                SponsoredContent hFeed = ((QuestionDetailSwanStrip) item).sponsoredContent;
                String deepLink = hFeed.getDeepLink();
                // Conversion or engage links are sent to the dynamic API with the stored source.
                // Other links open as a view intent, and links containing "/url/" first get
                // auto-login added.
                if (Utils.isConversionOrEngageApi(deepLink)) {
                    Utils.hitDynamicAPI(view.getContext(), deepLink, null, source);
                } else {
                    if (deepLink.contains("/url/")) {
                        deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLink);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    intent.putExtra("title", hFeed.getTitle());
                    if (view.isActive()) {
                        view.moveToNextScreen(intent, false);
                    }
                }

                break;
        }
    }

    /**
     * When the question has exactly one answer and that answer is not yet rated, a back press
     * shows the rating dialog instead of leaving, and the popup is recorded for analytics. In
     * every other case, including before the question has loaded, it goes on to leave.
     */
    public void backPressed() {
        if (messageSRO != null && messageSRO.getAnswerCount() == 1 && !messageSRO.getAnswers().get(0).isAlreadyRated()) {
            popUpShown = true;
            view.showRateAnswerDialog(messageSRO.getAnswers().get(0).getCode(), messageSRO.getAnswers().get(0).getFrom().getUserName());
        } else {
            checkIfLastActivityInStack();
        }
    }

    /**
     * When the application's created counter equals 1, it opens the home screen with
     * FLAG_ACTIVITY_CLEAR_TOP. Otherwise it only sets the result. Any exception, such as the
     * application context not being a Valderix, also falls back to setting the result.
     */
    private void checkIfLastActivityInStack() {
        try {
            if (((Valderix) baseContext.getApplicationContext()).getCreated() == 1) {
                if (!getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    Intent intent = new Intent(baseContext, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (view.isActive()) {
                        view.moveToNextScreen(intent, true);
                    }
                }

            } else {
                setResult();
            }
        } catch (Exception e) {
            setResult();
        }
    }

    private void setResult() {
        view.setResult();
    }

    public void onReportIssueTapped(Answer answer) {
        view.showReportIssueDialog(answer.getCode());
    }

    /**
     * The answer is marked as rated before the request is sent, so a back press does not prompt
     * again even if the request fails. "Bad" and "Good" are matched without regard to case and
     * open the matching feedback dialog; any other rating counts as "somewhat" and opens no
     * dialog.
     */
    public void onRateAnswerTapped(final Answer answer, String rating) {
        answer.setAlreadyRated(true);
        if (rating.equalsIgnoreCase("Bad")) {
            noTapped = true;
            view.showNegativeFeedbackDialog(answer.getCode());
        } else if (rating.equalsIgnoreCase("Good")) {
            yesTapped = true;
            view.showPositiveFeedbackDialog(answer.getCode(), answer.getFrom().getUserName());
        } else {
            somewhatTapped = true;
        }
        rateAnswer.rateAnswer(answer.getCode(),rating,()->answer.setAlreadyRated(true));
    }

    /**
     * The user name is always copied into the extras. Picture, initials, speciality and display
     * name are copied only when non-empty. This call is not guarded by isActive.
     */
    public void onDoctorDetailTapped(Answer item) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", item.getFrom().getUserName());
        if (!TextUtils.isEmpty(item.getFrom().getPicUrl()))
            bundle.putString("profilePicUrl", item.getFrom().getPicUrl());

        if (!TextUtils.isEmpty(item.getFrom().getNameInitials()))
            bundle.putString("doctorInitials", item.getFrom().getNameInitials());

        if (!TextUtils.isEmpty(item.getFrom().getSpeciality()))
            bundle.putString("doctorSpeciality", item.getFrom().getSpeciality());

        if (!TextUtils.isEmpty(item.getFrom().getFormattedName()))
            bundle.putString("nameForDisplay", item.getFrom().getFormattedName());

        Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("extra_source_for_localytics", "QDP");
        doctorDetailTapped = true;
        view.moveToNextScreen(intent, false);
    }

    /**
     * Opens search results for the tapped tag name with an empty search category.
     */
    public void onRelatedTagTapped(String name) {
        Intent intent = new Intent(baseContext, NewSearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, name);
        bundle.putString("search_category", "");
        intent.putExtras(bundle);
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Requires a loaded question: messageSRO is null until the server reply arrives or after an
     * in-place reload starts. The share flag is set even when the view is inactive.
     */
    public void shareTapped() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, messageSRO.getBody());
        sendIntent.putExtra(Intent.EXTRA_TEXT, getSocialShareText());
        if (view.isActive())
            view.createChooserForSharing(sendIntent);
        shareTapped = true;
    }

    /**
     * Returns an empty string when no question is loaded or it has no answers. Otherwise it
     * credits the first answer's doctor by prefix and first name.
     */
    private String getSocialShareText() {
        String shareText = "";
        if (messageSRO != null && messageSRO.getAnswers().size() > 0) {
            Answer answer = messageSRO.getAnswers().get(0);
            String ansBody = answer.getBody();
            shareText += "Hey! Found this useful health advice by " + answer.getFrom().getNamePrefix() + " " + answer.getFrom().getFirstName() + " on ExampleHealth, India\u2019s only app to consult doctors online.\n\n";
            shareText += "Q: " + messageSRO.getBody() + "\n\nAns: " + ansBody;
            shareText += "\n\nWant to download ExampleHealth app? http://share.example/app-pz";
        }
        return shareText;
    }


    public void footerTapped() {
        // An empty link or the literal text "NULL", in any case, is ignored. The footer flag is
        // set only when navigation happened.
        if (!TextUtils.isEmpty(footerDeeplink) && !footerDeeplink.equalsIgnoreCase("NULL")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(footerDeeplink));
            intent.putExtra("extra_source_for_localytics", "QDP Footer");
            intent.putExtra("qSource", "MA-QDPF");
            view.moveToNextScreen(intent, false);
            footerTapped = true;
        }
    }

    /**
     * Each flag becomes "Yes" or "No" in the summary event. The separate view_item event is sent
     * only when a question is loaded, and its origin is whatever source came in the extras, which
     * can be null.
     */
    public void fireLocalyticsEvent() {
        Map<String, String> params = new ArrayMap<>();
        params.put("Footer Tapped", footerTapped ? "Yes" : "No");
        params.put("Yes Tapped", yesTapped ? "Yes" : "No");
        params.put("No Tapped", noTapped ? "Yes" : "No");
        params.put("Somewhat Tapped", somewhatTapped ? "Yes" : "No");
        params.put("Share Tapped", shareTapped ? "Yes" : "No");
        params.put("Rate Answer Popup Shown", popUpShown ? "Yes" : "No");
        params.put("Doctor Detail Tapped", doctorDetailTapped ? "Yes" : "No");
        if (messageSRO != null) {
            Map<String, String> viewItemParams = new ArrayMap<>();
            viewItemParams.put("item_category", "QnA");
            viewItemParams.put("item_id", messageSRO.getCode());
            viewItemParams.put("item_name", messageSRO.getTitle());
            viewItemParams.put("origin", mSourceForLocalytics);
            AnalyticsManager.sendLocalyticsEvent(baseContext, viewItemParams, "view_item");
        }
        AnalyticsManager.sendLocalyticsEvent(baseContext, params, "Question Detail Summary Viewed");
    }

    /**
     * Unlike the indexed kIds[n] and uSTags[n] fields, the keywords go as one string built by
     * List.toString. For example, fever and cold give "[fever, cold]", and an empty list gives
     * "[]".
     */
    private void getUniversalRelatedContent() {
        Map<String, String> params = new ArrayMap<>();
        int count = 0;
        params.put("keywords", keywords.toString());
        if (data != null) {
            if (data.kIds != null && data.kIds.size() > 0) {
                for (int key : data.kIds
                        ) {
                    params.put("kIds[" + count + "]", String.valueOf(key));
                    count++;
                }
            }
            if (data.uSTags != null && data.uSTags.size() > 0) {
                // uSTags restart their own index at zero, separate from kIds.
                count = 0;
                for (String usTags : data.uSTags
                        ) {
                    params.put("uSTags[" + count + "]", usTags);
                    count++;
                }
            }
        }

        getUniversalSearchData.getUniversalSearch(params, new GetUniversalSearchData.UniversalSearchCallBack() {
            @Override
            public void onUniversalSearchLoaded(UniversalSearchResponse universalSearchResponse) {
                // Results are dropped when the view is no longer active or the reply is null.
                if (view.isActive() && universalSearchResponse != null) {
                    if (universalSearchResponse.keywordsDto != null && universalSearchResponse.keywordsDto.size() > 0) {
                        loadRelatedTags(universalSearchResponse.keywordsDto);
                    }
                    addTipsVideosAndQuizzes(universalSearchResponse);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Returns early on a null or empty list, so nothing is added.
     */
    private void loadRelatedTags(List<HCorpus> keywordsDto) {
        if (keywordsDto == null || keywordsDto.isEmpty())
            return;
        QuestionDetailRelatedTags questionDetailRelatedTags = new QuestionDetailRelatedTags(keywordsDto);
        if (view.isActive()) {
            view.addItem(questionDetailRelatedTags);
        }
    }

    /**
     * One "recommended for you" header is added before the items. Types are matched without regard
     * to case. HT and QZ share the tips-and-quiz model, with isTip true only for HT, while QnA and
     * PV get their own models. The header call is not wrapped in isActive, because the caller
     * checked the view just before.
     */
    private void addTipsVideosAndQuizzes(UniversalSearchResponse universalSearchResponse) {
        if (universalSearchResponse.healthStoryDetailedSROs != null && universalSearchResponse.healthStoryDetailedSROs.size() > 0) {
            QuestionDetailHeader questionDetailHeader = new QuestionDetailHeader(baseContext.getString(R.string.recommended_for_you));
            view.loadQuestionHeader(questionDetailHeader, false);
            for (UniversalSearchResponse.HealthStoryDetailedSROsBean b : universalSearchResponse.healthStoryDetailedSROs
                    ) {
                if (b.type.equalsIgnoreCase("HT") || b.type.equalsIgnoreCase("QZ")) {
                    QuestiondetailRelatedTipsAndQuizModel teaser = new QuestiondetailRelatedTipsAndQuizModel();
                    b.isTip = b.type.equalsIgnoreCase("HT");
                    teaser.healthStoryDetailedSROsBean = b;
                    if (view.isActive()) {
                        view.addItem(teaser);
                    }
                } else if (b.type.equalsIgnoreCase("QnA")) {
                    QuestionDetailRelatedQnAModel teaser = new QuestionDetailRelatedQnAModel();
                    teaser.healthStoryDetailedSROsBean = b;
                    if (view.isActive()) {
                        view.addItem(teaser);
                    }
                } else if (b.type.equalsIgnoreCase("PV")) {
                    QuestionDetailRelatedVideoModel teaser = new QuestionDetailRelatedVideoModel();
                    teaser.healthStoryDetailedSROsBean = b;
                    if (view.isActive()) {
                        view.addItem(teaser);
                    }
                }
                // A spacer of type 179 follows every entry, including entries whose type matched
                // none of the cases above and so added no item.
                if (view.isActive()) {
                    // spacer item between related entries
                    view.addItem(new BaseQuestionDetailModel() {

                        @Override
                        public int getType() {
                            return 179;
                        }
                    });
                }
            }

        }
    }

    /**
     * Parses the cached config JSON on the shared background executor. The result is assigned to
     * data when parsing finishes, with no signal to the code that reads it.
     */
    private void parseAppBaseResponse(final String response) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);
            }
        });
    }

    /**
     * Sends "enable" as the opposite of the current bookmark state, so a bookmarked story is
     * unbookmarked. The local bookMarked flag is not changed here. On success the server's status
     * message is shown as a toast, and failures are silent.
     */
    public void onBookMarkClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", minSROsBean.code);
        if (minSROsBean.bookMarked) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }
        params.put("storyType", minSROsBean.type);
        Valderix.getLoganConverterApiService().saveHealthfeed(params).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse submitIssueResponse = response.body();
                    if (submitIssueResponse != null) {
                        RavenUtils.showToast(baseContext, submitIssueResponse.getStatus().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a thank request tagged with source "MA-QDP". The reply is not acted on either way.
     */
    public void onThankClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", minSROsBean.code);
        params.put("healthStorytype", minSROsBean.type);
        params.put("tSource", "MA-QDP");
        Valderix.getApiService().hitThankApi(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * A null bean does nothing. Otherwise a minimal doctor profile is built from the bean and
     * passed as an extra together with the source tags.
     */
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        if (minSROsBean != null) {
            MinDoctorProfileSRO doctorProfileSRO = new MinDoctorProfileSRO();
            doctorProfileSRO.setProfilePicPath(minSROsBean.docPicUrl);
            doctorProfileSRO.setDoctorName(minSROsBean.name);
            doctorProfileSRO.setUsername(minSROsBean.userName);
            doctorProfileSRO.setNamePrefix(minSROsBean.namePrefix);
            Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
            intent.putExtra("userName", minSROsBean.name);
            intent.putExtra("extra_source_for_localytics", "RBSS");
            intent.putExtra("qSource", "HP > RBSS");
            intent.putExtra("extra_mindoc_sro_obj", doctorProfileSRO);
            intent.putExtra("extra_question_type", "Prime");
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }


    public void bookMarkTapped() {

    }

    /**
     * Maps the content type to a search tab: QnA to 1, HT to 2, PV to 3 and QZ to 4. Any other
     * type opens tab 0 and sends no analytics event.
     */
    public void onViewMoreClick(String type) {
        Intent intent = new Intent(baseContext, SearchTabActivity.class);
        Map<String, String> params = new HashMap<>();
        params.put("Source", "Question Detail Screen");
        switch (type) {
            case "QnA":
                intent.putExtra("selectedTab", 1);
                view.moveToNextScreen(intent, false);
                params.put("Type", "QNA");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "HT":
                intent.putExtra("selectedTab", 2);
                view.moveToNextScreen(intent, false);
                params.put("Type", "HealthTips");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "PV":
                intent.putExtra("selectedTab", 3);
                view.moveToNextScreen(intent, false);
                params.put("Type", "Videos");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "QZ":
                intent.putExtra("selectedTab", 4);
                view.moveToNextScreen(intent, false);
                params.put("Type", "Quizzes");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            default:
                intent.putExtra("selectedTab", 0);
                view.moveToNextScreen(intent, false);
                break;
        }
    }

    /**
     * HT opens the tip screen. QZ opens its deep link, which is skipped when empty and gets
     * auto-login when it contains "/url/". QnA opens a new question detail screen by code. Other
     * types do nothing, and none of these routes check isActive.
     */
    public void onItemClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        switch (minSROsBean.type) {
            case "HT": {
                Intent intent = new Intent(baseContext, NewTipDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("storyType", "HT");
                bundle.putString("storyCode", minSROsBean.code);
                bundle.putString("Source", "MA-HFT");
                bundle.putString("extra_source_for_localytics", "Health Feed");
                intent.putExtras(bundle);
                view.moveToNextScreen(intent, false);
            }
            break;
            case "QZ": {
                String url = minSROsBean.deepLinkUrl;
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("/url/")) {
                        url = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.moveToNextScreen(intent, false);
                }
            }
            break;
            case "QnA": {
                Intent intent = new Intent(baseContext, QuestionDetailActivity.class);
                intent.putExtra("question_code", minSROsBean.code);
                intent.putExtra("user_type", "member");
                intent.putExtra("Source", "MA-HFQ");
                intent.putExtra("extra_source_for_localytics", "Health Feed");
                view.moveToNextScreen(intent, false);
            }
            break;
        }
    }


}
