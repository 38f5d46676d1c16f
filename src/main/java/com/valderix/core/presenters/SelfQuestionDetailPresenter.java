/*
 * Shows the detail screen for one of the user's own questions. start() reads the launch extras and
 * shows the passed question text at once. It then either adds a rejection reply or fetches the
 * conversation, which fills in the question, an answer-count header, the answers and, when the
 * response carries swan configuration, sponsored content from a second request. Click handling
 * reads state cached from the fetch: openAnswerScreen needs messageSRO, which only a successful
 * fetch sets. Most view calls are guarded by view.isActive().
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.contract.SelfQuestionDetail;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.object.CTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailRejectedModel;
import com.valderix.core.object.questionDetail.QuestionDetailShortAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.object.questionDetail.QuestionDetailSwanStrip;
import com.valderix.core.ui.activity.SelfanswerDescriptionActivity;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.QuestionSRO;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SelfQuestionDetailPresenter extends BasePresenterImpl<SelfQuestionDetail.View> {

    /**
     * Assigned through SelfQuestionDetailPresenter_MembersInjector; start() uses it only on the
     * fetch path, keyed by questionCode.
     */
    @Inject
    QuestionDetail questionDetail;

    /**
     * Also assigned through the members injector; used only when the conversation response has a
     * non-empty swan configuration list.
     */
    @Inject
    GetSwanContent getSwanContent;

    /**
     * Read from the "question_code" extra without a containsKey check, so it is null when the
     * extra is absent; it is sent with the detail request and forwarded to the answer screen.
     */
    private String questionCode;

    /**
     * Seeded from extras, then overwritten from the response; a null body decides which progress
     * bar getQuestionData shows.
     */
    private String mQuestionBody;
    private long mQuestionDate;

    /**
     * Null until buildQuestionDataAndNotifyView runs, so openAnswerScreen depends on a completed
     * fetch.
     */
    private QuestionSRO messageSRO;
    /**
     * Any non-empty value makes start() show the rejection card instead of fetching.
     */
    private String valderixReply;

    private String bannerImageUrl;
    /**
     * openAnswerScreen looks this up at the adapter position minus 2 and forwards any entry as the
     * "cta" extra.
     */
    private SparseArray<CTA> sparseArray = new SparseArray<>();
    /**
     * Becomes "MA-" plus the first configuration's pageType once suggestions load; strip clicks
     * pass it to hitDynamicAPI, and it is null before that.
     */
    private String source;

    SelfQuestionDetailPresenter(Context context) {
        super(context);
    }

    /**
     * The order matters because loadDataFromExtras fills the fields that the later steps read.
     * With rejected_reason "x", the body is shown if present and the rejection card is added
     * without a network call; with a null or "" reason, the detail is fetched.
     */
    public void start(Bundle extras) {
        loadDataFromExtras(extras);
        mayBeLoadQuestionData();
        if (TextUtils.isEmpty(valderixReply)) {
            getQuestionData();
        } else {
            loadRejectedResponse();
        }
    }


    private void loadDataFromExtras(Bundle extras) {
        // With null extras every field keeps its default (null code, null body, date 0), so
        // start() still fetches, using a null code.
        if (null == extras) {
            return;
        }
        questionCode = extras.getString("question_code");
        if (extras.containsKey("question_body")) {
            mQuestionBody = extras.getString("question_body");
        }
        if (extras.containsKey("question_date")) {
            mQuestionDate = extras.getLong("question_date", 0);
        }
        if (extras.containsKey("rejected_reason")) {
            valderixReply = extras.getString("rejected_reason");
        }
    }

    private void mayBeLoadQuestionData() {
        if (null != mQuestionBody) {
            // Additional text is null here; the full model with formatted text replaces this once
            // the response arrives.
            QuestionDetailMainModel questionDetailMainModel = new QuestionDetailMainModel(new SpannableString(mQuestionBody), null);
            if (view.isActive()) {
                view.loadQuestionData(questionDetailMainModel);
            }
        }
    }

    private void loadRejectedResponse() {
        QuestionDetailRejectedModel rejectedModel = new QuestionDetailRejectedModel();
        rejectedModel.valderixReply = valderixReply;
        if (view.isActive()) {
            view.addRejectedModel(rejectedModel);
        }
    }

    /**
     * The cases follow the inline labels: 10012 is a short answer and 10011 a sponsored strip. Any
     * other type is ignored.
     */
    public void onItemClicked(BaseQuestionDetailModel model, int position) {
        switch (model.getType()) {
            // short answer
            case 10012:
                openAnswerScreen(((QuestionDetailShortAnswerModel) model).answer, position);
                break;
            // swan strip
            case 10011:
                QuestionDetailSwanStrip modelStrip = (QuestionDetailSwanStrip) model;
                SponsoredContent healthFeed = modelStrip.sponsoredContent;

                String deepLink = healthFeed.getDeepLink();
                // Conversion or engage links are sent as API hits tagged with source, and nothing
                // is opened.
                if (Utils.isConversionOrEngageApi(deepLink)){
                    Utils.hitDynamicAPI(view.getActivityContext(),deepLink,null,source);
                }else {
                    // Links containing "/url/" pass through DeepLinksUtil.mayBeAddAutoLoginUrl
                    // before being opened with ACTION_VIEW.
                    if (deepLink.contains("/url/")) {
                        deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLink);
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    intent.putExtra("title", healthFeed.getTitle());
                    if (view.isActive()) {
                        view.moveToNextScreen(intent, false);
                    }
                }
                break;
        }
    }

    /**
     * Builds the answer-description intent, then starts it with request code 1001. The "suggested"
     * flag is set only when the answer type equals "suggested" in any case. Sender fields default
     * to "" when answer.getFrom() is null. banner_suggest is taken from the first media item only.
     */
    private void openAnswerScreen(Answer answer, int position) {
        Intent selfAnswerDescription = new Intent(baseContext, SelfanswerDescriptionActivity.class);
        if (!TextUtils.isEmpty(answer.getType())
                && answer.getType().equalsIgnoreCase("suggested")) {
            selfAnswerDescription.putExtra("suggested", true);
        }
        // Offset example: a click at position 3 looks up key 1 in sparseArray.
        if (sparseArray.get(position -2) != null) {
        selfAnswerDescription.putExtra("cta", sparseArray.get(position - 2));
    }
        selfAnswerDescription.putExtra("question_code", questionCode);
        selfAnswerDescription.putExtra("question_additional_info", messageSRO.getAdditionalInfo());
        selfAnswerDescription.putExtra("bannerURL", bannerImageUrl);
        selfAnswerDescription.putExtra("answer", answer);
        if (answer.getMediaSROs() != null && !answer.getMediaSROs().isEmpty()) {
            selfAnswerDescription.putExtra("banner_suggest", answer.getMediaSROs().get(0).getMediaPath());
        }
        selfAnswerDescription.putExtra("question_date", mQuestionDate);
        selfAnswerDescription.putExtra("question_body", mQuestionBody);
        String usName = answer.getFrom() == null ? "" : answer.getFrom().getUserName();
        selfAnswerDescription.putExtra("userName", usName);
        selfAnswerDescription.putExtra("answerDate", answer.getCreated());
        selfAnswerDescription.putExtra("answer_code", answer.getCode());
        String formattedName = answer.getFrom() == null ? "" : answer.getFrom().getFormattedName();
        selfAnswerDescription.putExtra("doc_fullName", formattedName);
        String picUrl = answer.getFrom() == null ? "" : answer.getFrom().getPicUrl();
        selfAnswerDescription.putExtra("doc_picUrl", picUrl);
        String namePrefix = answer.getFrom() == null ? "" : answer.getFrom().getNamePrefix();
        selfAnswerDescription.putExtra("doc_prefix", namePrefix);
        String speciality = answer.getFrom() == null ? "" : answer.getFrom().getSpeciality();
        selfAnswerDescription.putExtra("doc_speciality", speciality);
        selfAnswerDescription.putExtra("ainfCta", answer.getAinfCta());
        selfAnswerDescription.putExtra("position", position);
        view.moveToNextScreenForResult(selfAnswerDescription, 1001);
    }

    //This method fetches data for
    //(1) Question (Title)
    //(2) Answers (If available)
    //(3) Suggested answers (if available)
    private void getQuestionData() {
        // A full progress bar is shown when no body came in the extras; otherwise the body is
        // already visible and only the horizontal bar is shown.
        if (view.isActive()) {
            if (null == mQuestionBody) {
                view.showProgressBar();
            } else {
                view.showHorizontalProgressBar();
            }
        }
        questionDetail.getQuestionDetail(questionCode, new QuestionDetail.QuestionDetailCallback() {
            @Override
            public void onQuestionDetailLoaded(PublicConversationResponse response) {
                buildQuestionDataAndNotifyView(response);
                // Assigned after the model is built, so later answer clicks forward the server's
                // body and date rather than the values from the extras.
                mQuestionBody = response.getMessageSRO().getBody();
                mQuestionDate = response.getMessageSRO().getCreated();
            }

            @Override
            public void onRequestFailed(String errorMessage) {
                // On failure only the message is shown; neither progress bar is hidden here.
                if (view.isActive()) {
                    view.showErrorMessage(errorMessage);
                }

            }
        });
    }

    /**
     * Pushes models to the view in list order: the question first, then the header, then one row
     * per answer. Suggestions arrive later through a separate request.
     */
    private void buildQuestionDataAndNotifyView(PublicConversationResponse response) {

        //(1) Pre Format question data
        messageSRO = response.getMessageSRO();
        bannerImageUrl = response.getBanner();
        QuestionDetailMainModel model = new QuestionDetailMainModel(
                response.getMessageSRO().getFormattedQuestion(baseContext),
                RavenUtils.getFormattedString(response.getMessageSRO().getFormattedAdditionalText())
        );
        if (view.isActive()) {
            view.loadQuestionData(model);
        }

        //(2) Pre Format question answers, add to the list of answers
        QuestionDetailHeader headerModel = new QuestionDetailHeader(
                String.format(Locale.getDefault(), "%d %s", response.getMessageSRO().getAnswerCount(), response.getMessageSRO().getAnswerCount() > 1 ? "Answers" : "Answer")
        );
        if (view.isActive()) {
            view.loadQuestionHeader(headerModel);
        }
        for (Answer answer : response.getMessageSRO().getAnswers()) {
            QuestionDetailShortAnswerModel shortAnswerModel = new QuestionDetailShortAnswerModel(answer);
            if (view.isActive()) {
                view.loadQuestionAnswer(shortAnswerModel);
            }
        }
        // Sponsored content is requested only for a non-null, non-empty configuration list, so
        // loadSuggestedAnswers always receives at least one entry.
        if (null != response.getSwanConfiguration() && !response.getSwanConfiguration().isEmpty()) {
            loadSuggestedAnswers(response.getSwanConfiguration(), response.getKeywords());
        }

        // Both bars are hidden whichever one was shown; sponsored items may still arrive after
        // this.
        if (view.isActive()) {
            view.hideProgressBar();
            view.hideHorizontalProgressBar();
        }
    }

    //(3) Pre Format question suggested answers, add to the list of answers
    private void loadSuggestedAnswers(@NonNull final List<SwanConfiguration> swanConfigurationList, List<String> keywords) {
        Map<String, String> data = new ArrayMap<>();
        int index = 0;
        for (SwanConfiguration configuration : swanConfigurationList) {
            data.put("spcDTO[" + index + "].posNums", configuration.posNums);
            data.put("spcDTO[" + index + "].posType", configuration.posType);
            data.put("spcDTO[" + index + "].pageType", configuration.pageType);
            data.put("pageType", configuration.pageType);
            index++;
        }

        if (keywords != null && !keywords.isEmpty()) {
            Iterator<String> iterator = keywords.iterator();
            int indexForKeywords = 0;
            while (iterator.hasNext()) {
                String keyword = iterator.next();
                data.put("keywords[" + indexForKeywords + "]", keyword);
                indexForKeywords++;
            }

        }
        // The field keeps "MA-<pageType>" for later strip clicks, but the request's "source" key
        // is replaced with "MA-QDP" on the next line.
        if (swanConfigurationList.size() > 0) {
            source = "MA"+"-"+swanConfigurationList.get(0).pageType;
            data.put("source",source);
        }
        data.put("source","MA-QDP");
        getSwanContent.getV3SwanContent(data, new GetSwanContent.GetSwanContentCallback() {
            // Nothing is shown or hidden, so the screen keeps just the question and answers.
            @Override
            public void onDataNotAvailable() {

            }

            @Override
            public void onDataFetched(List<SponsoredContent> list) {
                for (SponsoredContent sponsoredContent : list) {
                    // Every item is tagged with the first configuration's pageType, whichever
                    // configuration it came from.
                    sponsoredContent.pageType = swanConfigurationList.get(0).pageType;
                    if (baseContext != null) {
                        // An impression pixel fires once per item as it is received, only when a
                        // context exists and the IMPR list is non-empty.
                        if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getIMPR() != null && !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                            Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", baseContext);
                        }
                    }
                    // A posType of "Strip", in any case, becomes a strip row; every other posType
                    // becomes a suggested-answer card.
                    if ("Strip".equalsIgnoreCase(sponsoredContent.getPosType())) {
                        QuestionDetailSwanStrip model = new QuestionDetailSwanStrip(sponsoredContent);
                        if (view.isActive()) {
                            view.addSuggestedStrip(model);
                        }
                    } else {
                        // The text fields start as "" so the card gets non-null strings, while the
                        // image, media type, rmp and CTA stay null when absent.
                        com.valderix.core.object.MediaSRO mediaSRO = null;
                        String doctorImageUrl = null;
                        String doctorName = "";
                        String doctorSpeciality = "";
                        String suggestedText = "";
                        String suggestedTitle = "";
                        String mediaType = null;
                        String rmp = null;
                        CTA cta = null;
                        QuestionDetailSuggestedModel suggested;
                        // Only the first media item is used, for the path, type, rmp and CTA
                        // alike; getMediaList() is called without a null check.
                        if (!sponsoredContent.getMediaList().isEmpty()) {
                            mediaSRO = sponsoredContent.getMediaList().get(0);
                        }
                        if (sponsoredContent.getPerson() != null) {
                            doctorImageUrl = sponsoredContent.getPerson().getPicUrl();
                        }
                        if (sponsoredContent.getPerson() != null) {
                            doctorName = sponsoredContent.getPerson().getFormattedName();
                        }
                        if (sponsoredContent.getPerson() != null) {
                            doctorSpeciality = sponsoredContent.getPerson().getSpeciality();
                        }

                        if (sponsoredContent.getTag() != null) {
                            suggestedText = sponsoredContent.getTag();
                        }

                        if (sponsoredContent.getTitle() != null) {
                            suggestedTitle = sponsoredContent.getTitle();
                        }

                        if (!sponsoredContent.getMediaList().isEmpty()) {
                            mediaType = sponsoredContent.getMediaList().get(0).getType();
                        }
                        if (!sponsoredContent.getMediaList().isEmpty()) {
                            rmp = sponsoredContent.getMediaList().get(0).getRmp();
                        }
                        if (!sponsoredContent.getMediaList().isEmpty()) {
                            List<CTA> ctasFromMedia = sponsoredContent.getMediaList().get(0).getCtas();
                            if (!ctasFromMedia.isEmpty())
                                cta = ctasFromMedia.get(0);
                        }
                        suggested = new QuestionDetailSuggestedModel(doctorImageUrl, doctorName, doctorSpeciality, sponsoredContent.getBody(),
                                sponsoredContent.getSupportText(), cta, mediaSRO == null ? null : mediaSRO.getPath(),
                                suggestedText
                                , suggestedTitle, rmp, mediaType, sponsoredContent);

                        if (view.isActive()) {
                            // The card is inserted at the server-given position rather than
                            // appended.
                            view.addSuggestedAnswer(suggested, sponsoredContent.getPosition());
                        }
                    }
                }
            }
        });
    }

}
