/*
 * Hosts a survey as a vertical list in which the presenter drives each step. The launching
 * intent's extras go to the presenter in onCreate, and the presenter calls back through the
 * SurveyContract.View methods to add or remove question items, show or hide a loader on the holder
 * at a given position, return a result or close the screen. Answer clicks travel the other way,
 * from the adapter's FeedSurveyHolder listener through this activity to the presenter. Back
 * presses and the close icon both go to the presenter instead of finishing directly.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.SurveyContract;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.presenters.SurveyPresenter;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;
import com.valderix.core.ui.viewHolders.FeedSurveyHolder;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.databinding.ActivitySurveyBinding;

import java.util.ArrayList;

import javax.inject.Inject;

public class SurveyActivity extends Hilt_SurveyActivity<SurveyPresenter> implements SurveyContract.View, FeedSurveyHolder.OnFeedSurveyClickListener {
    static {
        // Runs once when the class loads and turns on AppCompat's vector-from-resources support
        // for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject
    UniversalSearchAdapter adapter;
    @Inject
    SurveyPresenter surveyPresenter;
    public ActivitySurveyBinding binding;

    @Override
    protected View getMainLayout() {
        // binding is assigned only here, so every later use of binding depends on this method
        // having run first.
        binding = ActivitySurveyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Builds the launch intent whose extras the presenter later reads. SurveyResponse must
     * implement Parcelable, or the cast throws ClassCastException when this is called.
     */
    public static Intent getStartIntent(Context context, SurveyResponse surveyResponse, int currentQuestionNumber) {
        Intent starter = new Intent(context, SurveyActivity.class);
        starter.putExtra("survey", (Parcelable) surveyResponse);
        starter.putExtra("currentQuestionNumber", currentQuestionNumber);
        return starter;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(surveyPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android O (API 26) the screen is locked to portrait; newer versions leave
        // orientation unchanged here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(layoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        // The answer listener is set before the adapter is attached and before the presenter
        // starts, so items the presenter adds can already report answers.
        adapter.setSurveyAnswerClickListener(this);
        binding.recyclerVw.setAdapter(adapter);
        surveyPresenter.start(getIntent().getExtras());
        binding.imageVwClose.setOnClickListener(view -> {
            onViewClicked();
        });
    }


    public void onViewClicked() {
        // Records the cancel time before handing off to the presenter's back handling. A dismissal
        // through the close icon is timestamped, but the system back key, which calls
        // onBackPressed directly, is not.
        AppPreferences.setLastSurveyCancelTime(this, System.currentTimeMillis());
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Does not call super. In this class the screen is closed by setResult or finishActivity,
        // which the presenter invokes.
        surveyPresenter.backPressed();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void setResult(Intent resultIntent) {
        // Calls Activity's two-argument overload, not this method, with RESULT_OK, then closes the
        // screen.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void addItem(BaseHomeSearchModel feedItem, int currentQuestionNumber) {
        adapter.addItem(feedItem, currentQuestionNumber);
    }

    @Override
    public void showLoaderInSurveyHolder(int currentQuestionNumber) {
        // The adapter position equals the question number. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out. The resulting NullPointerException, like a
        // ClassCastException for another holder type, is caught and printed, so the loader change
        // is skipped.
        try {
            ((FeedSurveyHolder) binding.recyclerVw.findViewHolderForAdapterPosition(currentQuestionNumber)).showLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoaderInSurveyHolder(int currentQuestionNumber) {
        // Uses the same lookup and failure handling as showLoaderInSurveyHolder.
        try {
            ((FeedSurveyHolder) binding.recyclerVw.findViewHolderForAdapterPosition(currentQuestionNumber)).hideLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeItemAtPosition(int currentQuestionNumber) {
        adapter.removeItem(currentQuestionNumber);
    }

    @Override
    public void onSurveyAnswerClick(int type, final ArrayList<String> selectedAnswer,
                                    HealthFeedSurveyModel healthFeedSurveyModel) {
        surveyPresenter.onSurveyAnswerClick(type, selectedAnswer, healthFeedSurveyModel);
    }

}
