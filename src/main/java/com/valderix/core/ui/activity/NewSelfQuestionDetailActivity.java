/*
 * Shows one question's details as a vertical list whose rows the injected presenter adds or
 * updates through the View callbacks. onCreate sets up the toolbar and list, then passes the
 * launching intent's extras to the presenter. Row 0 is reserved for the main question model and
 * row 1 for the header, and suggested rows are placed relative to them. Row taps go to the
 * presenter with the tapped item and its position. A successful result for request code 1001 puts
 * the returned answer on the short-answer row at the returned position.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.SelfQuestionDetail;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailRejectedModel;
import com.valderix.core.object.questionDetail.QuestionDetailShortAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.object.questionDetail.QuestionDetailSwanStrip;
import com.valderix.core.presenters.SelfQuestionDetailPresenter;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.QuestionDetailAnswerViewHolder;
import com.valderix.im4a.object.Answer;
import com.valderix.phoenix.databinding.ActivityQuestionDetailNewBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Typed on the presenter it drives; it serves as the contract's View and as the listener for both
 * row clicks and answer-row actions.
 */
@AndroidEntryPoint
public class NewSelfQuestionDetailActivity extends Hilt_NewSelfQuestionDetailActivity <SelfQuestionDetailPresenter>   implements SelfQuestionDetail.View,
        OnItemClickListener, QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener {

    /**
     * Set in getMainLayout and read by every view call after it, so it is null until that method
     * has run.
     */
    public ActivityQuestionDetailNewBinding binding;

    /**
     * Assigned by injection through the members injector, so it is package-visible rather than
     * private; the presenter below is set the same way.
     */
    @Inject
    QuestionDetailAdapter questionDetailAdapter;
    @Inject
    SelfQuestionDetailPresenter presenter;

    @Override
    public boolean isActive() {
        // Reports the view as usable until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    protected View getMainLayout() {
        // The binding is kept in the field so later callbacks can reach the toolbar, list and
        // progress bars.
        binding = ActivityQuestionDetailNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read only after super.onCreate, so the layout must already have been inflated
        // by then; the footer card starts hidden.
        binding.cardVwFooter.setVisibility(View.GONE);

        setUpActionBar();
        setUpFeedView();
        // The toolbar's navigation icon acts as a back press, the same as the home item in
        // onOptionsItemSelected.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // getExtras() returns null when the intent has no extras, and the presenter then receives
        // null.
        presenter.start(getIntent().getExtras());
    }

    private void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void setUpFeedView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given both listeners before it is attached, so the first rows it binds
        // already route taps here.
        questionDetailAdapter.setQuestionDetailAnswerListener(this);
        questionDetailAdapter.setMyClickListener(this);
        binding.recyclerVwFeed.setAdapter(questionDetailAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home (up) item is handled here; any other item goes to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void loadQuestionData(QuestionDetailMainModel questionDetailMainModel) {
        // With any rows present, row 0 is cast to the main model and its two texts are updated in
        // place; the cast fails if some other row type is at position 0.
        if (questionDetailAdapter.getItemCount() > 0) {
            QuestionDetailMainModel model = (QuestionDetailMainModel) questionDetailAdapter.getItemAtPosition(0);
            model.additionalText = questionDetailMainModel.additionalText;
            model.questionText = questionDetailMainModel.questionText;
            questionDetailAdapter.notifyItemChanged(0);
        } else {
            // With an empty list, the main model is inserted at the top so it becomes row 0.
            questionDetailAdapter.addItem(questionDetailMainModel, 0);
        }
    }

    @Override
    public void showProgressBar() {
        binding.progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHorizontalProgressBar() {
        binding.progBarHorizontal.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadQuestionHeader(QuestionDetailHeader questionDetailHeader) {
        // With two or more rows, row 1 is treated as the header and only its name is refreshed.
        // With fewer rows the header is appended, so with just the main row present it lands at
        // index 1.
        if (questionDetailAdapter.getItemCount() > 1) {
            QuestionDetailHeader model = (QuestionDetailHeader) questionDetailAdapter.getItemAtPosition(1);
            model.name = questionDetailHeader.name;
            questionDetailAdapter.notifyItemChanged(1);
        } else {
            questionDetailAdapter.addItem(questionDetailHeader);
        }
    }

    @Override
    public void loadQuestionAnswer(QuestionDetailShortAnswerModel answer) {
        // Answers are appended after all existing rows.
        questionDetailAdapter.addItem(answer);
    }

    @Override
    public void addSuggestedStrip(QuestionDetailSwanStrip suggestionStrip) {
        // Inserting at 1 pushes the row previously at index 1, and everything after it, down by
        // one.
        questionDetailAdapter.addItem(suggestionStrip, 1);
    }

    @Override
    public void addSuggestedAnswer(QuestionDetailSuggestedModel questionDetailSuggestedModel, int position) {
        // The offset of 2 skips the first two rows; suggestion position 0 goes to row 2 and
        // position 3 goes to row 5.
        questionDetailAdapter.addItem(questionDetailSuggestedModel, position + 2);
    }

    @Override
    public void moveToNextScreenForResult(Intent iNextCareActivity, int requestCode) {
        startActivityForResult(iNextCareActivity, requestCode);
    }

    @Override
    public void hideProgressBar() {
        binding.progressBarLoadData.setVisibility(View.GONE);
    }

    @Override
    public void hideHorizontalProgressBar() {
        binding.progBarHorizontal.setVisibility(View.GONE);
    }


    @Override
    public void addRejectedModel(QuestionDetailRejectedModel rejectedModel) {
        questionDetailAdapter.addItem(rejectedModel);
    }

    @Override
    public void onDoctorDetailTapped(Answer mAnswer) {

    }

    @Override
    public void onRateAnswerTapped(Answer mAnswer, String feedback, int score) {

    }

    @Override
    public void onReportIssueTapped(Answer mAnswer) {

    }

    @Override
    public void onItemClick(int position, View v) {
        // The presenter receives the adapter's item at the tapped position together with that
        // position.
        presenter
                .onItemClicked(questionDetailAdapter.getItemAtPosition(position), position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and only request code 1001 is acted on.
        if (resultCode == RESULT_OK) {
            // Any exception is caught and only printed, so the list is left unchanged. That covers
            // null data, a position absent from the result (default -1) or out of range, and a row
            // that is not a short-answer model.
            try {
                if (requestCode == 1001) {
                    Answer answer = (Answer) data.getSerializableExtra("answer");
                    int position = data.getIntExtra("position", -1);
                    ((QuestionDetailShortAnswerModel) questionDetailAdapter
                            .getItemAtPosition(position)).answer = answer;
                    // Only the changed row is redrawn.
                    questionDetailAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }
}
