/*
 * Drives a quiz screen that shows one question at a time. start fetches the quiz, and each
 * question is then turned into a list of image, title, question and option models for the view to
 * render. Taps collect options in optionsSelectedByUser until submit, which posts that question's
 * answers, scores them locally against the options flagged isAnswer and shows any tip. Next clears
 * the selection and advances quizQuestionNumber. After the last question a completion request is
 * sent, and its reply chooses between an assessment result screen and a plain score screen. Most
 * handlers read the shared quizResponse without checking it, so they depend on start having loaded
 * it first.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetQuizResponse;
import com.valderix.core.apiResponse.QuizCompleteResponse;
import com.valderix.core.contract.QuizContract;
import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizImageModel;
import com.valderix.core.data.response.quiz.QuizOptionsModel;
import com.valderix.core.data.response.quiz.QuizQuestionModel;
import com.valderix.core.data.response.quiz.QuizTipModel;
import com.valderix.core.data.response.quiz.QuizTittleModel;
import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class QuizPresenter
 * present and validate data in between of UI and Domain
 */
public class QuizPresenter extends BasePresenterImpl<QuizContract.View> {

    /**
     * Field injection leaves this null until the members injector sets it, and start calls it
     * directly.
     */
    @Inject
    GetQuizData getQuizData;
    @Inject
    SendQuizAnswers sendQuizAnswers;

    /**
     * Holds the loaded quiz. It stays null until onQuizDataLoaded receives a non-null response,
     * and most handlers dereference it without a null check.
     */
    private GetQuizResponse quizResponse;
    /**
     * Zero-based index into quizDTO.quizQuestions for the current question. The view is always
     * shown this value plus one.
     */
    private int quizQuestionNumber;
    /**
     * Counts questions whose selection exactly matched the correct options. The score screen and
     * the share text both read it.
     */
    private int correctAnswersCount = 0;
    /**
     * Once set, further option taps are ignored. It stays set until onNextButtonClick resets it
     * for the next question.
     */
    private boolean isAnswerSubmitted = false;
    /**
     * Holds the options picked for the current question only. It is cleared on each next, and the
     * same list is passed to both sendQuizResponse and checkUserAnswers.
     */
    private ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsSelectedByUser = new ArrayList<>();

    @Inject
    QuizPresenter(Context context) {
        super(context);
    }

    /**
     * start loading the quiz for the quiz code given in the extras
     */
    public void start(Bundle extras) {
        // Without a quizCode extra, or with a null value, no request is made at all.
        if (extras != null && extras.containsKey("quizCode")) {
            String quizCode = extras.getString("quizCode");
            if (quizCode != null) {
                Map<String, String> quizParam = new ArrayMap<>();
                quizParam.put("code", quizCode);
                // The "ic" value is forwarded as given, and only when the key is present.
                if (extras.containsKey("ic")) {
                    quizParam.put("ic", extras.getString("ic"));
                }
                getQuizData.getQuizDataResponse(quizParam, new GetQuizData.QuizDataCallBack() {
                    @Override
                    public void onQuizDataLoaded(GetQuizResponse quizData) {
                        // A null result is dropped without any message, unlike onDataNotAvailable,
                        // which shows a toast.
                        if (quizData != null) {
                            // Stored before addQuestionToList so that later click handlers read
                            // the same response. On first load quizQuestionNumber is still 0, so
                            // the first question is built.
                            quizResponse = quizData;
                            addQuestionToList(quizResponse);
                            if (view.isActive()) {
                                view.hideLoaderAndShowQuiz();
                            }
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                        if (view.isActive()) {
                            Utils.showToast(baseContext, baseContext.getString(R.string.something_went_wrong));
                        }
                    }
                });
            }
        }
    }

    /**
     * process click when user clicks next question.
     * we increment the questionNumber by 1 and if it is not the last question
     * then we add that question to the adapter for representation
     */
    public void onNextButtonClick() {
        // Reset before advancing so the new question starts unlocked, with no selections carried
        // over.
        isAnswerSubmitted = false;
        optionsSelectedByUser.clear();
        quizQuestionNumber++;
        // Example: a quiz has 5 questions. After the fifth is submitted the index moves from 4 to
        // 5, this check fails, and the completion request is sent with no title and no options.
        if (quizQuestionNumber < quizResponse.quizDTO.quizQuestions.size()) {
            addQuestionToList(quizResponse);
            if (view.isActive()) {
                // Hides the next button until the new question is submitted.
                view.setNextButtonVisibility(false, baseContext.getString(R.string.capital_next));
            }
        } else {
            sendQuizResponse(null, null, true);
        }
    }

    /**
     * store options selected by user
     */
    public void onOptionSelected(QuizOptionsModel optionSelected, int position) {
        if (!isAnswerSubmitted) {
            // For "SS" questions a tap replaces the single stored choice. For any other type, taps
            // toggle options in and out of the list.
            if (quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).questionType.equalsIgnoreCase("SS")) {
                optionsSelectedByUser.clear();
                optionsSelectedByUser.add(optionSelected.optionsBean);
                if (view.isActive()) {
                    view.notifyOptionSelection(position, false);
                }
            } else {
                if (removedOptionIfAlreadySelected(optionSelected.optionsBean)) {
                    if (view.isActive()) {
                        view.deSelectOptionAtPosition(position);
                    }
                } else {
                    optionsSelectedByUser.add(optionSelected.optionsBean);
                    if (view.isActive()) {
                        view.notifyOptionSelection(position, true);
                    }
                }
            }
            // Submit appears after any tap, including one that deselects the last option, so a
            // submit can carry an empty selection.
            if (view.isActive()) {
                view.setSubmitButtonVisibility(true);
            }
        }
    }

    /**
     * check if the selected option is already present in list then remove it
     *
     * @param optionToCheck options selected by user
     */
    private boolean removedOptionIfAlreadySelected(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionToCheck) {
        // Matches on the option's index field, not object identity. The return right after remove
        // stops the for-each before it touches the changed list.
        for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean : optionsSelectedByUser) {
            if (optionsBean.index == optionToCheck.index) {
                optionsSelectedByUser.remove(optionsBean);
                return true;
            }
        }
        return false;
    }

    /**
     * If user submits the answer then send and check it and show the next button,
     * or the view result button for the last question
     */
    public void onSubmitButtonClick() {
        // Set first so option taps are ignored while the answer is being shown.
        isAnswerSubmitted = true;
        // Posts this question's answers as a not-completed request; the reply to this call is not
        // used for display.
        sendQuizResponse(quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).title, optionsSelectedByUser, false);
        // Scoring is done locally from the isAnswer flags, independent of the server reply.
        checkUserAnswers(optionsSelectedByUser);
        addTipToList();
        if (view.isActive()) {
            view.setSubmitButtonVisibility(false);
            view.setNextButtonVisibility(true, baseContext.getString(R.string.capital_next));
            // Only "SS" questions ask the view to reveal the answer.
            if (quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).questionType.equalsIgnoreCase("SS")) {
                view.showAnswerToUser();
            }
        }
        // On the last question the next button is relabelled as the result button. Tapping it
        // still goes through onNextButtonClick, which then sends the completion request.
        if (quizResponse.quizDTO.quizQuestions.size() - 1 == quizQuestionNumber) {
            view.setNextButtonVisibility(true, baseContext.getString(R.string.view_result));
        }
    }

    /**
     * process when user click on the doctor card
     */
    public void onDoctorCardClick() {
        // Copies the doctor summary from the quiz response into the object handed to the profile
        // screen, alongside the username.
        MinDoctorProfileSRO minDocData = new MinDoctorProfileSRO();
        minDocData.setProfilePicPath(quizResponse.phxMinUserProfileSRO.profilePicPath);
        minDocData.setDoctorName(quizResponse.phxMinUserProfileSRO.doctorName);
        minDocData.setUsername(quizResponse.phxMinUserProfileSRO.username);
        minDocData.setNamePrefix(quizResponse.phxMinUserProfileSRO.namePrefix);
        Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
        intent.putExtra("userName", quizResponse.phxMinUserProfileSRO.username);
        intent.putExtra("extra_source_for_localytics", "RBSS");
        intent.putExtra("qSource", "HP > RBSS");
        intent.putExtra("extra_mindoc_sro_obj", minDocData);
        intent.putExtra("extra_question_type", "Prime");
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * process when user clicks on the result CTA of the quiz
     */
    public void onQuizResultCTAClick() {
        Intent intent = null;
        // Only the first CTA's deepLink is used. If the CTA list is missing or empty, or the link
        // is empty, AskQuestionActivity is opened instead.
        if (quizResponse != null && quizResponse.quizDTO != null && quizResponse.quizDTO.quizCtaDTOs != null && !quizResponse.quizDTO.quizCtaDTOs.isEmpty() && !TextUtils.isEmpty(quizResponse.quizDTO.quizCtaDTOs.get(0).deepLink)) {
            startDeepLinkIntent(quizResponse.quizDTO.quizCtaDTOs.get(0).deepLink, baseContext);
        } else {
            intent = new Intent(baseContext, AskQuestionActivity.class);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * called when swan is available in quiz
     * start hitting api on swan CTA click
     */
    public void onSwanRedirect() {
        // When the view is inactive, neither the pixel nor the redirect request is sent.
        if (view.isActive()) {
            Map<String, String> postParams = new ArrayMap<>();
            // The CLKD pixel fires only when its URL is present; the redirect request below goes
            // ahead either way.
            if (quizResponse != null && quizResponse.swanResponse != null && quizResponse.swanResponse.extPixels != null && !TextUtils.isEmpty(quizResponse.swanResponse.extPixels.CLKD)) {
                Utils.hitPixelAPI(quizResponse.swanResponse.extPixels.CLKD, null, "CLKD", baseContext);
            }
            postParams.put("source", "MA-QZ");
            // Only the first CTA is read. Its dUrl is the endpoint that is posted to, and its
            // redirectUrl is sent as a form value when it is not empty.
            String redirectUrl = quizResponse.swanResponse.ctas.get(0).redirectUrl;
            String deepLinkUrl = quizResponse.swanResponse.ctas.get(0).dUrl;
            if (!TextUtils.isEmpty(redirectUrl)) {
                postParams.put("redirectUrl", redirectUrl);
            }
            view.showProgressDialog();
            Call<String> apiCall = Valderix.getApiService().postActionMessageInput(deepLinkUrl, postParams);
            apiCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            JSONObject redirectDataObj = new JSONObject(response.body());
                            // Navigation happens only when status.code is the string "200". Any
                            // other code just closes the progress dialog.
                            if (redirectDataObj.getJSONObject("status").optString("code").equals("200")) {
                                String redirectUrlData;
                                String url = redirectDataObj.optString("redirectUrl");
                                // URLs containing "/url/" pass through
                                // DeepLinksUtil.mayBeAddAutoLoginUrl, and others are used as
                                // returned. An empty url is then dropped by startDeepLinkIntent.
                                if (!TextUtils.isEmpty(url) && url.contains("/url/")) {
                                    url = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, url);
                                    redirectUrlData = url;
                                } else {
                                    redirectUrlData = url;
                                }
                                startDeepLinkIntent(redirectUrlData, baseContext);
                            }
                        }
                        view.hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only closes the dialog; no message is shown.
                    view.hideProgressDialog();
                }
            });
        }
    }

    /**
     * share deepLink when user clicks on Challenge friend button
     */
    public void onQuizChallengeFriendClicked() {

        if (quizResponse != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, quizResponse.quizDTO.title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "New challenge! I scored " + correctAnswersCount + " out of " + quizResponse.quizDTO.quizQuestions.size() + " in the quiz. Accept the challenge against me and let's see if you can beat my score! \n " + quizResponse.quizDTO.publicUrl);
            if (view.isActive()) {
                view.moveToNextScreen(shareIntent, false);
            }
        }
    }

    /**
     * Hit the IMPR pixel API of the swan
     */
    public void hitPixelImpressionAPI() {
        // Uses the same guard as the CLKD pixel in onSwanRedirect, but with the IMPR URL, and does
        // not depend on the view being active.
        if (quizResponse != null && quizResponse.swanResponse != null && quizResponse.swanResponse.extPixels != null && !TextUtils.isEmpty(quizResponse.swanResponse.extPixels.IMPR)) {
            Utils.hitPixelAPI(quizResponse.swanResponse.extPixels.IMPR, null, "IMPR", baseContext);
        }
    }

    /**
     * start intent according to the given DeepLink
     */
    private void startDeepLinkIntent(String link, Context baseContext) {
        try {
            // Rejects empty links and the literal text "null". Any exception while building or
            // sending the intent is caught and only printed.
            if (!TextUtils.isEmpty(link) && !link.equalsIgnoreCase("null")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                if (view.isActive()){
                    // Deep links pass true to moveToNextScreen, while the other navigations in
                    // this presenter pass false.
                    view.moveToNextScreen(browserIntent, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * add the questions to the list which will be passed to the adapter
     *
     * @param quizResponse quiz response
     */
    private void addQuestionToList(GetQuizResponse quizResponse) {
        // Built fresh on each call, so the view receives rows for the current question only.
        ArrayList<BaseQuizModel> quizAdapterData = new ArrayList<>();
        GetQuizResponse.QuizDTOBean.QuizQuestionsBean quizQuestionsBean = quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber);
        QuizImageModel imageModel = new QuizImageModel();
        // Only the first media item is shown, and the image row is left out when there are none.
        if (!CollectionUtils.isEmpty(quizQuestionsBean.questionMedias)) {
            imageModel.imagePath = quizQuestionsBean.questionMedias.get(0).mediaUrl;
            quizAdapterData.add(imageModel);
        }
        // Rows are added in this order: optional image, title, question, then one row per option
        // in server order.
        QuizTittleModel quizTittleModel = new QuizTittleModel();
        quizTittleModel.totalQuestions = quizResponse.quizDTO.quizQuestions.size();
        // Example: at index 2 of a 5-question quiz, questionNumber is 3 and totalQuestions is 5.
        quizTittleModel.questionNumber = quizQuestionNumber + 1;
        quizTittleModel.tittle = quizResponse.quizDTO.title;
        quizAdapterData.add(quizTittleModel);
        QuizQuestionModel questionModel = new QuizQuestionModel();
        questionModel.question = quizQuestionsBean.title;
        questionModel.totalQuestions = quizResponse.quizDTO.quizQuestions.size();
        questionModel.questionNumber = quizQuestionNumber + 1;
        quizAdapterData.add(questionModel);
        GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean;
        QuizOptionsModel optionsModel;
        for (int i = 0; i < quizQuestionsBean.options.size(); i++) {
            optionsBean = quizQuestionsBean.options.get(i);
            optionsModel = new QuizOptionsModel();
            optionsModel.optionsBean = optionsBean;
            quizAdapterData.add(optionsModel);
        }
        if (view.isActive()) {
            view.addQuestionDataToList(quizAdapterData);
        }
    }

    /**
     * add tip if question has it
     */
    private void addTipToList() {
        // Tips that are null or only whitespace are skipped, but a tip that is shown keeps its
        // original spacing.
        if (null != quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).tip && !quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).tip.trim().isEmpty()) {
            QuizTipModel tipModel = new QuizTipModel();
            tipModel.tip = quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).tip;
            if (view.isActive()) {
                view.addTipToList(tipModel);
            }
        }
    }

    /**
     * send the entered answers by user
     */
    private void sendQuizResponse(String questionTitle, ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsBeen, final boolean isQuizCompleted) {
        // Keys are dotted and indexed names, such as
        // quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected[0].selectedOptionText.
        Map sendQuizParams = new ArrayMap<>();
        sendQuizParams.put("quizCompletedRequestDTO.quizType", quizResponse.quizDTO.type);
        sendQuizParams.put("quizCompletedRequestDTO.quizAttemptCode", quizResponse.quizAttemptCode);
        sendQuizParams.put("quizCompletedRequestDTO.quizCode", quizResponse.quizDTO.code);
        // Sent as the string "true" or "false".
        sendQuizParams.put("quizCompletedRequestDTO.completed", String.valueOf(isQuizCompleted));
        // Per-question details go only with not-completed requests. A completion request carries
        // just the type, attempt code, quiz code and completed flag.
        if (!isQuizCompleted) {
            if (!TextUtils.isEmpty(questionTitle)) {
                sendQuizParams.put("quizCompletedRequestDTO.attemptedQuesInfo.title", questionTitle);
            }
            if (optionsBeen != null && !optionsBeen.isEmpty()) {
                // The bracketed number is the position in the selection list; the option's own
                // index goes into selectedOptionIndex. Example: tapping options with index 3 then
                // 1 gives optionsSelected[0].selectedOptionIndex "3" and
                // optionsSelected[1].selectedOptionIndex "1".
                for (int index = 0; index < optionsBeen.size(); index++) {
                    if (optionsBeen.get(index).assessmentTypes != null && !optionsBeen.get(index).assessmentTypes.isEmpty()) {
                        // assessmentTypes is added only when it is present and not empty.
                        sendQuizParams.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected" + "[" + index + "]." + "assessmentTypes", optionsBeen.get(index).assessmentTypes);
                    }
                    sendQuizParams.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected" + "[" + index + "]." + "selectedOptionText", optionsBeen.get(index).text);
                    sendQuizParams.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected" + "[" + index + "]." + "isAnswer", String.valueOf(optionsBeen.get(index).isAnswer));
                    sendQuizParams.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected" + "[" + index + "]." + "selectedOptionIndex", String.valueOf(optionsBeen.get(index).index));
                }
            }
        }
        // Only the completion call shows a progress dialog; per-question submits run without one.
        if (isQuizCompleted && view.isActive()) {
            view.showProgressDialog();
        }

        sendQuizAnswers.sendQuizResponse(sendQuizParams, new SendQuizAnswers.SendQuizResponseCallBack() {
            @Override
            public void onQuizResponseSend(QuizCompleteResponse response) {
                // Replies to per-question submits are ignored.
                if (isQuizCompleted) {
                    // An assessmentDTO in the reply selects the assessment result screen.
                    // Otherwise the score screen receives the total question count and
                    // correctAnswersCount.
                    if (response != null && response.assessmentDTO != null) {
                        if (view.isActive()) {
                            view.showAssessmentTypeQuizResultScreen(quizResponse.quizDTO.title, response.assessmentDTO, quizResponse.phxMinUserProfileSRO);
                            view.hideProgressDialog();
                        }
                    } else {
                        if (view.isActive()) {
                            view.hideProgressDialog();
                            view.showQuizResultScreen(quizResponse, quizResponse.quizDTO.quizQuestions.size(), correctAnswersCount);
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (isQuizCompleted && view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Check if the answers given by user are correct
     */
    private void checkUserAnswers(ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsBeen) {
        // A question scores only on an exact match: the counts are equal and every correct index
        // is selected. Example: if the correct options are {1,3}, selecting {1,3} scores, but {1}
        // or {1,2,3} does not. A question with no correct options never scores, because
        // isOptionListEqual returns false for an empty list.
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> allCorrectOptions = getAllCorrectOptions();
        if (allCorrectOptions.size() == optionsBeen.size() && isOptionListEqual(optionsBeen, allCorrectOptions)) {
            correctAnswersCount++;
        }
    }

    /**
     * compare selected options and given answers
     */
    private boolean isOptionListEqual(ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> selectedOptions, ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsToCheck) {
        // Returns true only when every option in optionsToCheck has an index match in
        // selectedOptions. With an empty optionsToCheck the loop never runs and false is returned.
        boolean isAnswerEqual = false;
        for (int i = 0; i < optionsToCheck.size(); i++) {
            GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionToCheck = optionsToCheck.get(i);
            isAnswerEqual = false;
            for (int j = 0; j < selectedOptions.size(); j++) {
                GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean selectedOption = selectedOptions.get(j);
                if (optionToCheck.index == selectedOption.index) {
                    isAnswerEqual = true;
                }
            }
            if (!isAnswerEqual) {
                return false;
            }
        }
        return isAnswerEqual;
    }

    /**
     * return All correct Options of the question
     */
    private ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> getAllCorrectOptions() {
        // Reads the question at quizQuestionNumber, so it must run before that index advances.
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> correctList = new ArrayList<>();
        for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean option : quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).options) {
            if (option.isAnswer) {
                correctList.add(option);
            }
        }
        return correctList;
    }
}
