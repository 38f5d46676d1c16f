/*
 * Runs an onboarding flow of server-defined tabs in the order basic_info, medical_conditions_info,
 * bmi_info, lifestyle_info, location_info, then a finish step. onStart loads the tab data, and
 * fragmentToOpen with openFragment shows a tab's screen, moving on at once past tabs already
 * marked complete. sendAttributes writes each answer into the in-memory response and posts it to
 * the API. The finish step records whether every attribute has a value and stores a SELF
 * sub-account built from the answers. fragmentToOpen, sendAttributes and saveDataInDB all read
 * onboardingInfoResponse, so it must be loaded first.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;
import com.valderix.core.contract.OnBoardingContract;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingPresenter extends BasePresenterImpl<OnBoardingContract.View> {

  @Inject GetOnBoardingInfo getOnBoardingInfo;
  @Inject GetOnBoardingMedicalInfo getOnBoardingMedicalInfo;

    /**
     * Holds the tab list and feedback cards; answers are written into its attributes in place and
     * read back by the completion check and the database save.
     */
    private OnboardingInfoResponse onboardingInfoResponse;
    /**
     * Gender and Age answers given through sendAttributes in this instance, passed to the
     * lifestyle screen; null until those answers arrive.
     */
    private String gender;
    private String age;
    /**
     * When true, the finish step closes the activity instead of showing the animation or starting
     * the main flow.
     */
    private boolean isComingFromAccountScreen = false;

    OnBoardingPresenter(Context context) {
        super(context);
    }

    /**
     * extras must be non-null. A parcelled response skips the fetch, which sends an empty
     * parameter map; a null result or a failure only hides the progress dialog and opens no tab.
     */
    public void onStart(Bundle extras) {
        if (extras.containsKey("response")) {
            onboardingInfoResponse = extras.getParcelable("response");
        }

        if (extras.containsKey("isComingFromAccountScreen")) {
            isComingFromAccountScreen =
                    extras.getBoolean("isComingFromAccountScreen", false);
        }

        if (onboardingInfoResponse != null) {
            fragmentToOpen("basic_info");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            view.showProgressDialog();
            getOnBoardingInfo.fetchOnBoardingInfo(hashMap, new GetOnBoardingInfo.GetOnBoardingInfoCallBack() {
                @Override
                public void onOnBoardingInfoLoaded(OnboardingInfoResponse onboardingInfo) {
                    view.hideProgressDialog();
                    if (onboardingInfo != null) {
                        onboardingInfoResponse = onboardingInfo;
                        fragmentToOpen("basic_info");
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    view.hideProgressDialog();
                }
            });
        }
    }

    /**
     * Matching ignores case and the first matching tab wins; a name that matches no tab and is not
     * the finish step does nothing.
     */
    public void fragmentToOpen(String tabName) {

        // Both the completion check and the database save run in either branch, in different
        // orders.
        if (tabName.equalsIgnoreCase("onboarding_finish")) {
            if (!isComingFromAccountScreen) {
                // The animation shows once: the flag is cleared right after, so later finishes go
                // to the splash image and the main flow.
                if (AppPreferences.shouldShowOnBoardingAnimationScreen(baseContext)) {
                    view.showOnBoardingFinishFragment();
                    AppPreferences.setShouldShowOnBoardingAnimationScreen(baseContext, false);
                } else {
                    view.showSplashImage();
                    view.startFlow();
                }

                checkIfEverythingIsAnswered();
                saveDataInDB();
            } else {
                view.finishActivity();
                saveDataInDB();
                checkIfEverythingIsAnswered();
            }
        }

        // The tab search still runs after the finish handling; a name matching no tab stops here,
        // and one that does reaches openFragment's default case.
        if (onboardingInfoResponse.tabList != null &&
                onboardingInfoResponse.tabList.size() > 0) {
            for (OnboardingInfoResponse.TabListBean tabListBean : onboardingInfoResponse.tabList) {
                if (tabListBean.tabName.equalsIgnoreCase(tabName)) {
                    openFragment(tabListBean.tabName, tabListBean);
                    break;
                }
            }
        }
    }

    /**
     * Shows one tab's screen and, if that tab is infoCompleted, recurses to the next. Example:
     * basic_info and medical_conditions_info complete, bmi_info not, shows basic info, medical
     * conditions and height-and-weight screens in that order and stops. An empty name or the text
     * null shows nothing.
     */
    private void openFragment(String fragmentToOpen, OnboardingInfoResponse.TabListBean tabListBean) {
        if (TextUtils.isEmpty(fragmentToOpen) || fragmentToOpen.equalsIgnoreCase("null")) return;

        switch (fragmentToOpen) {
            case "basic_info":
                view.showBasicInfoFragment(tabListBean);

                // If user has answered this one, proceed to next one.
                if(tabListBean.infoCompleted) {
                    fragmentToOpen("medical_conditions_info");
                }

                break;
            case "medical_conditions_info":
                view.showMedicalConditionFragment(tabListBean);
                // Medical condition options are fetched each time this tab is opened, even when it
                // is passed over as completed.
                getMedicalInfo();

                // If user has answered this one, proceed to next one.
                if(tabListBean.infoCompleted) {
                    fragmentToOpen("bmi_info");
                }

                break;
            case "bmi_info":
                view.showHeightAndWeightFragment(tabListBean, getBMIFeedbackCard());

                // If user has answered this one, proceed to next one.
                if(tabListBean.infoCompleted) {
                    fragmentToOpen("lifestyle_info");
                }

                break;
            case "lifestyle_info":
                // gender and age may be null here if those answers were not given through this
                // instance.
                view.showLifestyleFragment(tabListBean, onboardingInfoResponse.feedbackCards, gender, age);

                // If user has answered this one, proceed to next one.
                if(tabListBean.infoCompleted) {
                    fragmentToOpen("location_info");
                }

                break;
            case "location_info":
                view.showLocationFragment(tabListBean);

                // If user has answered this one, proceed to next one.
                if(tabListBean.infoCompleted) {
                    fragmentToOpen("onboarding_finish");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Forwards the result to the medical conditions screen; on failure the screen receives
     * nothing.
     */
    private void getMedicalInfo() {

        HashMap<String, String> hashMap = new HashMap<>();
        getOnBoardingMedicalInfo.fetchOnBoardingMedicalInfo(hashMap, new GetOnBoardingMedicalInfo.GetOnBoardingMedicalInfoCallBack() {
            @Override
            public void onOnBoardingMedicalInfoLoaded(OnboardingMedicalInfoResponse onboardingMedicalInfoResponse) {
                view.sendMedicalConditionResponse(onboardingMedicalInfoResponse);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });

    }

    /**
     * Local state is updated before the network call. The post's response and failure are both
     * ignored, so a failed send keeps the local answer and is not retried.
     */
    public void sendAttributes(String code, String value) {

        HashMap<String, String> map = new HashMap<>();
        map.put("attributeCode", code);
        map.put("value", value);

        // These checks ignore case but the switch below does not: a code of gender sets this field
        // yet updates no tab attribute.
        if (code.equalsIgnoreCase("Gender")) {
            gender = value;
        }

        if (code.equalsIgnoreCase("Age")) {
            age = value;
        }

        getOnBoardingTypeAndUpadateData(code, value);

        ValderixLogger.i(code, value);

        Valderix.getApiService().sendOnBoardingdata(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Maps an attribute code to the tab that holds it; codes not listed change nothing.
     */
    private void getOnBoardingTypeAndUpadateData(String code, String value) {

        switch (code) {
            case "medical_conditions_name":
                saveDateToOnBoardingObject("medical_conditions_info", code, value);
                break;
            case "Age":
            case "Gender":
            case "Married_Children_Status":
                saveDateToOnBoardingObject("basic_info", code, value);
                break;
            case "Weight":
            case "Height":
                saveDateToOnBoardingObject("bmi_info", code, value);
                break;
            case "city_name":
                saveDateToOnBoardingObject("location_info", code, value);
                break;
            case "Smoking_Frequency":
            case "Alcohol_Frequency":
            case "Physical_Activity_Frequency":
                saveDateToOnBoardingObject("lifestyle_info", code, value);
                break;
            default:
                break;
        }
    }

    /**
     * In every tab named onBoardingInfoType, sets the first attribute whose code matches, ignoring
     * case; a code with no matching attribute is not added.
     */
    private void saveDateToOnBoardingObject(String onBoardingInfoType, String code, String value) {

        for (OnboardingInfoResponse.TabListBean tabListBean : onboardingInfoResponse.tabList) {
            if (tabListBean.tabName.equalsIgnoreCase(onBoardingInfoType)) {

                for (int i = 0; i < tabListBean.attributes.size(); i++) {
                    if (tabListBean.attributes.get(i).attributeCode.equalsIgnoreCase(code)) {
                        tabListBean.attributes.get(i).attributeValue = value;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Null when no response is loaded or no card is named bmi_text, ignoring case.
     */
    private OnboardingInfoResponse.FeedbackCardsBean getBMIFeedbackCard() {
        if (onboardingInfoResponse != null) {
            for (OnboardingInfoResponse.FeedbackCardsBean feedbackCardsBean :
                    onboardingInfoResponse.feedbackCards) {
                if (feedbackCardsBean.cardName.equalsIgnoreCase("bmi_text")) {
                    return feedbackCardsBean;
                }
            }
        }
        return null;
    }


    /**
     * Stores true only if every attribute of every tab is non-empty, stopping at the first empty
     * one. Example: a tab with values x and empty gives false at its second attribute and no later
     * tab is read. With no response loaded nothing is checked, so true is stored.
     */
    private void checkIfEverythingIsAnswered() {

        boolean everythingIsAnswered = true;

        if (onboardingInfoResponse != null) {
            for (OnboardingInfoResponse.TabListBean tabListBean : onboardingInfoResponse.tabList) {
                if (everythingIsAnswered) {
                    for (OnboardingInfoResponse.TabListBean.AttributesBean attributesBean : tabListBean.attributes) {
                        if (TextUtils.isEmpty(attributesBean.attributeValue)) {
                            everythingIsAnswered = false;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }

        AppPreferences.setOnBoardingComplete(baseContext, everythingIsAnswered);
    }

    /**
     * Codes must match case exactly, and a code found in several tabs takes its last value. The
     * write runs on a background thread and may finish after this method returns.
     */
    public void saveDataInDB() {

        final DBAdapter dbAdapter = new DBAdapter(baseContext);

        final SubAccountSRO self = new SubAccountSRO();
        self.isRelative = false;
        self.id = AppPreferences.getPatientID(baseContext);
        self.name = RavenPreferences.getRegisteredUserName(baseContext);
        self.relation = "SELF";

        for (OnboardingInfoResponse.TabListBean tabListBean : onboardingInfoResponse.tabList) {

            for (int i = 0; i < tabListBean.attributes.size(); i++) {
                OnboardingInfoResponse.TabListBean.AttributesBean attributesBean = tabListBean.attributes.get(i);

                switch (attributesBean.attributeCode) {
                    case "Height":
                        self.height = attributesBean.attributeValue;
                        break;

                    case "Weight":
                        self.weight = attributesBean.attributeValue;
                        break;

                    case "Gender":
                        self.gender = attributesBean.attributeValue;
                        break;

                    case "city_name":
                        self.city = attributesBean.attributeValue;
                        break;

                    case "Age":
                        self.ageYears = attributesBean.attributeValue;
                        break;
                }
            }
        }

        ValderixLogger.i("Onboarding", "db update");

        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        dbAdapter.addSubAccountSRO(self);
                    }
                });
    }
}
