/*
 * Drives a survey screen that shows one card at a time. start reads a parcelled SurveyResponse and
 * a saved position from the Bundle, loadDataIntoUi flattens it into surveyModelList (optional
 * intro, each survey's unanswered questions, optional ending), and startSurveyFlow shows the card
 * at surveyCounter. Each answer is posted with Retrofit, and the callbacks advance surveyCounter
 * through getNextQuestion, which may hand off to loadNextEligibleSurveyQuestion to skip questions
 * the server rejects. backPressed returns the survey, the counter and a completion flag as a
 * result Intent, using the keys start reads.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetQuestionEligibilityResponse;
import com.valderix.core.apiResponse.SubmitSurveyAnswerResponse;
import com.valderix.core.contract.SurveyContract;
import com.valderix.core.data.response.HomeSearch.HomeSearchSurveyModel;
import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyPresenter extends BasePresenterImpl<SurveyContract.View> {
    UpdateSurveyOption updateSurveyOption;
    private boolean isSurveyCompleted = false;
    /**
     * Cards in display order. Only loadDataIntoUi adds to it; the rest of the class reads it.
     */
    private List<HomeSearchSurveyModel> surveyModelList = new ArrayList<>();
    /**
     * Index into surveyModelList of the card on screen. It is restored from and returned under
     * "currentQuestionNumber", and after start it only increases.
     */
    private int surveyCounter = 0;
    private SurveyResponse surveyResponse;
    /**
     * Written by the submit callbacks and read by getNextQuestion. True shows the next card; false
     * makes it search forward for an eligible one.
     */
    private boolean isNextSurveyQuestionEligible = true;
    /**
     * True when the last card is the ending entry. It widens the bound used before peeking at the
     * next card and stops getNextQuestion from finishing the screen itself.
     */
    private boolean endingInfoPresent;

    /**
     * Package-private, so instances come from SurveyPresenter_Factory or other code in this
     * package.
     */
    SurveyPresenter(Context context) {
        super(context);
    }

    /**
     * Expects a non-null bundle. Without a "survey" key the counter stays 0 and, on a first call,
     * surveyResponse is null, so the screen is closed.
     */
    public void start(Bundle bundle) {
        if (bundle.containsKey("survey")) {
            surveyResponse = bundle.getParcelable("survey");
            surveyCounter = bundle.getInt("currentQuestionNumber", 0);
        }

        if (surveyResponse != null) {
            loadDataIntoUi();
        } else {
            // view may be null here, so the finish is guarded, and a missing survey never reaches
            // loadDataIntoUi.
            if (view != null)
                view.finishActivity();
        }
    }

    /**
     * Only hands the result to the view; closing the screen is left to it. The cast selects the
     * Parcelable overload of putExtra.
     */
    public void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("surveyCompleted", isSurveyCompleted);
        intent.putExtra("survey", (Parcelable) surveyResponse);
        intent.putExtra("currentQuestionNumber", surveyCounter);
        view.setResult(intent);
    }

    /**
     * Example: take two surveys, the first with introInfo, three questions and qno 1, the second
     * with two questions, qno 0 and endingInfo. They give six cards: intro, questions 1 and 2,
     * questions 0 and 1, ending. A null or empty surveyList adds nothing, shows nothing and leaves
     * the screen open.
     */
    private void loadDataIntoUi() {
        List<SurveyResponse.Survey> surveyList = surveyResponse.surveyList;
        if (surveyList != null && surveyList.size() > 0) {
            // Only the first survey can add an intro card and only the last an ending card; each
            // copies that survey's colour, media and codes.
            if (surveyList.get(0).introInfo != null) {
                HomeSearchSurveyModel model = new HomeSearchSurveyModel();
                model.questions = surveyList.get(0).introInfo;
                model.bgColor = surveyList.get(0).bgColor;
                model.mediaPath = surveyList.get(0).mediaPath;
                model.code = surveyList.get(0).code;
                model.surveyCode = surveyList.get(0).surveyCode;
                model.qno = surveyList.get(0).qno;
                model.isIntoOrEndQuestion = true;
                surveyModelList.add(model);
            }
            for (int i = 0; i < surveyList.size(); i++) {
                // The start index is the restored counter. A survey's first qno questions, already
                // answered, are left out of the list, so qno does not move the counter.
                if (surveyList.get(i).questions != null && surveyList.get(i).questions.size() > 0) {
                    // A qno at or past the survey's question count adds no cards for it.
                    for (int j = surveyList.get(i).qno; j < surveyList.get(i).questions.size(); j++) {
                        HomeSearchSurveyModel model = new HomeSearchSurveyModel();
                        model.questions = surveyList.get(i).questions.get(j);
                        model.bgColor = surveyList.get(i).bgColor;
                        model.mediaPath = surveyList.get(i).mediaPath;
                        model.code = surveyList.get(i).code;
                        model.surveyCode = surveyList.get(i).surveyCode;
                        model.qno = surveyList.get(i).qno;
                        model.isIntoOrEndQuestion = false;
                        surveyModelList.add(model);
                    }
                }
            }
            if (surveyList.get(surveyList.size() - 1).endingInfo != null) {
                HomeSearchSurveyModel model = new HomeSearchSurveyModel();
                model.questions = surveyList.get(surveyList.size() - 1).endingInfo;
                model.bgColor = surveyList.get(surveyList.size() - 1).bgColor;
                model.mediaPath = surveyList.get(surveyList.size() - 1).mediaPath;
                model.code = surveyList.get(surveyList.size() - 1).code;
                model.surveyCode = surveyList.get(surveyList.size() - 1).surveyCode;
                model.qno = surveyList.get(surveyList.size() - 1).qno;
                model.isIntoOrEndQuestion = true;
                surveyModelList.add(model);
                endingInfoPresent = true;
            }

            // The card at the restored counter goes to position 0; each later card replaces the
            // answered one at its own position.
            startSurveyFlow(0);
            Utils.sendSurveyEvent(baseContext, "TDP", "Yes", null);
        }
    }

    /**
     * A counter at or past the end shows nothing. Callers remove the old card first, so the new
     * one takes its slot.
     */
    private void startSurveyFlow(int surveyPosition) {
        if (surveyModelList.size() > 0 && surveyCounter < surveyModelList.size()) {
            if (view != null)
                view.addItem(surveyModelList.get(surveyCounter), surveyPosition);

            // Fires for the ending entry only, which is always the last entry when present.
            if (surveyModelList.get(surveyCounter).isIntoOrEndQuestion && endingInfoPresent
                    && surveyCounter == surveyModelList.size() - 1) {
                AnalyticsManager.sendLocalyticsEvent(baseContext, "Survey Completed");
            }
        }
    }

    public void onSurveyAnswerClick(int surveyPosition, ArrayList<String> selectedOptions, HealthFeedSurveyModel selectedViewModel) {
        // Intro and ending cards carry no answer. Tapping either removes the card, marks the
        // survey completed and returns the result without a request.
        if (selectedViewModel.isIntoOrEndQuestion) {
            removeSurveyItemFromList(surveyPosition);
            isSurveyCompleted = true;
            backPressed();
        } else {
            boolean shouldCheckNextQuestionEligibility = true;
            Map<String, String> queryMap = new ArrayMap<>();
            queryMap.put("qcode", selectedViewModel.questions.qcode);
            // Options go out as indexed keys: for example, two picks give selectedOptions[0] and
            // selectedOptions[1].
            for (int i = 0; i < selectedOptions.size(); i++) {
                queryMap.put("selectedOptions[" + i + "]", String.valueOf(selectedOptions.get(i)));
            }
            queryMap.put("code", selectedViewModel.code);
            queryMap.put("surveyCode", selectedViewModel.surveyCode);
            queryMap.put("source", "MA-TDP");

            // Bounds the peek at surveyCounter + 1. With no ending, 4 cards and counter 3 give 3 <
            // 3, which is false, so the last question never peeks past the end. With an ending,
            // the last question's next card is the ending, which fails the intro/end test.
            int totalCount = endingInfoPresent ? surveyModelList.size() : surveyModelList.size() - 1;
            if ((surveyCounter < totalCount) && !surveyModelList.get(surveyCounter + 1).isIntoOrEndQuestion
                    && surveyModelList.get(surveyCounter + 1).questions != null && surveyModelList.get(surveyCounter + 1).questions.checkEligibility) {
                // The same request checks the next question's eligibility, so the card waits under
                // a loader until the response arrives.
                queryMap.put("nextQCode", surveyModelList.get(surveyCounter + 1).questions.qcode);
                if (view.isActive())
                    view.showLoaderInSurveyHolder(surveyPosition);
            } else {
                // No check is needed, so the flow advances at once, treating the next card as
                // eligible and not waiting for the submit.
                isNextSurveyQuestionEligible = true;
                getNextQuestion(surveyPosition);
                shouldCheckNextQuestionEligibility = false;
            }

            // The anonymous callback can only capture effectively final locals, and the flag above
            // is reassigned, so this copy is required.
            final boolean finalShouldCheckNextQuestionEligibility = shouldCheckNextQuestionEligibility;
            Valderix.getLoganConverterApiService().surveyV3SelectOption(queryMap).enqueue(new Callback<SubmitSurveyAnswerResponse>() {
                @Override
                public void onResponse(Call<SubmitSurveyAnswerResponse> call, Response<SubmitSurveyAnswerResponse> response) {
                    if (view.isActive())
                        view.hideLoaderInSurveyHolder(surveyPosition);

                    if (finalShouldCheckNextQuestionEligibility) {
                        // A null body, which Retrofit returns for an unsuccessful status, counts
                        // as eligible, so the flow keeps moving.
                        isNextSurveyQuestionEligible = response.body() == null || response.body().eligible;
                        getNextQuestion(surveyPosition);
                    } else
                        isNextSurveyQuestionEligible = true;
                }

                @Override
                public void onFailure(Call<SubmitSurveyAnswerResponse> call, Throwable t) {
                    if (view.isActive())
                        view.hideLoaderInSurveyHolder(surveyPosition);

                    // A failed submit never blocks the survey: the next card is assumed eligible
                    // and, if the flow was waiting, it advances.
                    isNextSurveyQuestionEligible = true;
                    if (finalShouldCheckNextQuestionEligibility) {
                        getNextQuestion(surveyPosition);
                    }
                }
            });
        }
    }

    /**
     * Eligible: the next card replaces the answered one at the same position. Ineligible:
     * loadNextEligibleSurveyQuestion increments again, so with the answered card at 2 and card 3
     * ineligible, card 4 is tried first. Past the end with no ending card, the result is set as
     * completed.
     */
    private void getNextQuestion(int surveyPosition) {
        surveyCounter += 1;
        if (surveyCounter < surveyModelList.size()) {
            if (isNextSurveyQuestionEligible) {
                removeSurveyItemFromList(surveyPosition);
                startSurveyFlow(surveyPosition);
            } else {
                loadNextEligibleSurveyQuestion(surveyPosition);
            }
        } else {
            removeSurveyItemFromList(surveyPosition);
            if (!endingInfoPresent) {
                isSurveyCompleted = true;
                backPressed();
            }
        }
    }

    /**
     * Searches forward one card per call, chained through callbacks. Each checked card costs one
     * getQuestionEligibility request. The chain stops at the first card that is eligible,
     * unchecked or intro/end, or when the list runs out, which marks the survey completed.
     */
    private void loadNextEligibleSurveyQuestion(final int surveyPosition) {
        surveyCounter += 1;
        if (surveyCounter < surveyModelList.size()) {
            // Only question cards flagged checkEligibility trigger a request; other cards are
            // shown directly.
            if (surveyModelList.get(surveyCounter).questions.checkEligibility && !surveyModelList.get(surveyCounter).isIntoOrEndQuestion) {
                Map<String, String> queryMap = new ArrayMap<>();
                // This request sends the code under "nextCode", while the submit request uses
                // "nextQCode".
                queryMap.put("nextCode", surveyModelList.get(surveyCounter).questions.qcode);
                if (view.isActive())
                    view.showLoaderInSurveyHolder(surveyPosition);

                Valderix.getLoganConverterApiService().getQuestionEligibility(queryMap).enqueue(new Callback<GetQuestionEligibilityResponse>() {
                    @Override
                    public void onResponse(Call<GetQuestionEligibilityResponse> call, Response<GetQuestionEligibilityResponse> response) {
                        GetQuestionEligibilityResponse getQuestionEligibilityResponse = response.body();
                        // A null body counts as eligible, as in the submit callback.
                        if (getQuestionEligibilityResponse == null || getQuestionEligibilityResponse.eligible) {
                            if (view.isActive())
                                view.hideLoaderInSurveyHolder(surveyPosition);

                            removeSurveyItemFromList(surveyPosition);
                            startSurveyFlow(surveyPosition);
                        } else {
                            if (view.isActive())
                                view.hideLoaderInSurveyHolder(surveyPosition);
                            // surveyCounter already points at the rejected card, so the recursive
                            // call moves one further.
                            loadNextEligibleSurveyQuestion(surveyPosition);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetQuestionEligibilityResponse> call, Throwable t) {
                        // A failed check shows the card anyway, so the survey does not stall.
                        removeSurveyItemFromList(surveyPosition);
                        startSurveyFlow(surveyPosition);
                    }
                });
            } else {
                removeSurveyItemFromList(surveyPosition);
                startSurveyFlow(surveyPosition);
            }
        } else {
            removeSurveyItemFromList(surveyPosition);
            isSurveyCompleted = true;
            backPressed();
        }
    }


    /**
     * Callers follow this with startSurveyFlow at the same position to replace the card in place.
     * Nothing is removed while the view is inactive.
     */
    private void removeSurveyItemFromList(int surveyPosition) {
        if (view.isActive())
            view.removeItemAtPosition(surveyPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
