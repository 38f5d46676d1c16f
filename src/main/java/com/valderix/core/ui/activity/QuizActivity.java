/*
 * Runs the quiz screen as the view half of a presenter pair. onCreate sets up the toolbar and
 * list, copies any deep-link data into the launching intent, and only then starts QuizPresenter
 * with that intent's extras. Taps on buttons, cards and options go to the presenter, which calls
 * back into this class to fill the adapter, toggle buttons, show a progress dialog and finally
 * show one of three result panels. The binding, adapter, dialog and sponsored-result timer are
 * shared across these callbacks.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.apiResponse.GetQuizResponse;
import com.valderix.core.apiResponse.QuizCompleteResponse;
import com.valderix.core.contract.QuizContract;
import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizOptionsModel;
import com.valderix.core.data.response.quiz.QuizTipModel;
import com.valderix.core.presenters.QuizPresenter;
import com.valderix.core.ui.adapter.QuizAdapter;
import com.valderix.core.ui.viewHolders.quiz.QuizOptionHolder;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityQuizBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class QuizActivity extends Hilt_QuizActivity<QuizPresenter> implements QuizContract.View, QuizOptionHolder.OnOptionSelectedListener {

    /**
     * Assigned in getMainLayout; every view access below relies on that having run first.
     */
    public ActivityQuizBinding binding;
    @Inject QuizPresenter quizPresenter;
    @Inject QuizAdapter adapter;
    /**
     * Created in onCreate before the presenter starts, so a presenter call to show or hide it
     * finds it ready; the null checks cover calls made earlier.
     */
    private ProgressDialog progressDialog;
    /**
     * Only set when a sponsored result is shown; it is cancelled on tap and in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected View getMainLayout() {
        this.binding = ActivityQuizBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        // Registers this activity as the view the injected presenter reports to.
        super.initializePresenter(quizPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpActionBar and setUpFeedView both read binding, so they must run after
        // super.onCreate has produced it.
        setUpActionBar();
        setUpFeedView();
        // Must come before start below, because it writes the quiz code and query values into the
        // same intent whose extras the presenter reads.
        getDataFromDeepLink();
        progressDialog = new ProgressDialog(this);
        quizPresenter.start(getIntent().getExtras());

        binding.cardDocDetails.setOnClickListener(v -> onDoctorCardClicked());
        binding.lnrLytAssessmentDoctor.setOnClickListener(v -> onAssessmentDoctorCardClicked());
        binding.btnCta.setOnClickListener(v -> onQuizResultCTAClicked());
        binding.txtChallengeFriend.setOnClickListener(v -> onQuizChallengeFriendClicked());
        binding.txtVwSubmitAnswer.setOnClickListener(v -> onSubmitClicked());
        binding.txtVwNext.setOnClickListener(v -> onNextClicked());
    }

    @Override
    protected void onDestroy() {
        // Stops a pending countdown so onFinish cannot ask the presenter to redirect after the
        // screen is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    private void getDataFromDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        // Only a VIEW intent with a non-empty data string is treated as a deep link; otherwise the
        // extras are left as launched.
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
            try {
                // Custom-scheme links are parsed as https URLs
                if (data.startsWith("valderix:"))
                    data = data.replace("valderix:", "https:");
                // HttpUrl.parse returns null for input it cannot parse; that null then throws on
                // the next line and lands in the catch below.
                HttpUrl httpUrl = HttpUrl.parse(data);
                List<String> pathSegments = httpUrl.pathSegments();
                getIntent().putExtra("quizCode", pathSegments.get(2));
                getIntent().putExtra("extra_source_for_localytics", "Deeplink");
                // Each query parameter is copied as a string extra after quizCode is set, so a
                // parameter named quizCode would replace the path value; for a repeated key only
                // its first value is kept.
                Set<String> paramterNames = httpUrl.queryParameterNames();
                if (!paramterNames.isEmpty()) {
                    Iterator<String> iterator = paramterNames.iterator();
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        String value = httpUrl.queryParameter(key);
                        getIntent().putExtra(key, value);
                    }
                }
            } catch (Exception ex) {
                // Any failure is only logged, and the presenter still starts with whatever extras
                // the intent already held.
                ex.printStackTrace();
            }
        }
    }

    private void setUpFeedView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(llm);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        // The listener is attached before the adapter goes on the list so option taps reach
        // onOptionSelected from the first bind.
        adapter.setOnOptionSelectedListener(this);
        binding.recyclerVw.setAdapter(adapter);
    }

    private void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.quiz));
        // Replaces the plain title set just above with the same string drawn in black.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.quiz) + "</font>"));
    }


    @Override
    public void addQuestionDataToList(ArrayList<BaseQuizModel> data) {
        adapter.addNewQuestion(data);
    }

    @Override
    public void addTipToList(QuizTipModel tipModel) {
        adapter.addDataAtEnd(tipModel);
    }

    @Override
    public void notifyOptionSelection(int position, boolean isSelected) {
        adapter.selectOptions(position, isSelected);
    }

    @Override
    public void setNextButtonVisibility(boolean isNext, String text) {
        // The label text is only updated when the button is shown; hiding keeps the old text.
        if (isNext) {
            binding.txtVwNext.setVisibility(View.VISIBLE);
            binding.txtVwNext.setText(text);
        }else{
            binding.txtVwNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubmitButtonVisibility(boolean isSubmit) {
        if (isSubmit)
            binding.txtVwSubmitAnswer.setVisibility(View.VISIBLE);
        else
            binding.txtVwSubmitAnswer.setVisibility(View.GONE);
    }

    @Override
    public void showAnswerToUser() {
        adapter.showAnswerStatus();
    }

    public void onNextClicked() {
        quizPresenter.onNextButtonClick();
    }

    public void onSubmitClicked() {
        quizPresenter.onSubmitButtonClick();
    }

    @Override
    public void onOptionSelected(QuizOptionsModel model, int position) {
        quizPresenter.onOptionSelected(model, position);
    }

    @Override
    public void showQuizResultScreen(GetQuizResponse getQuizResponse, int totalQuestionsSize, int correctAnswers) {
        binding.lnrLytAssessment.setVisibility(View.GONE);
        if (getQuizResponse != null) {
            if (getQuizResponse.swanResponse != null && getQuizResponse.swanResponse.sponsored) {
                binding.frmLytMain.setVisibility(View.GONE);
                binding.scrlVwQuizResult.setVisibility(View.GONE);
                binding.lnrLytSwanQuizResult.setVisibility(View.VISIBLE);
                int deviceWidth = getResources().getDisplayMetrics().widthPixels;
                // The banner is half as tall as the screen is wide, e.g. 1080 px wide gives 1080 ×
                // 540.
                int deviceHeight = deviceWidth/2;
                binding.imgVwSwan.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, deviceHeight));
                binding.txtQuizTittle.setText(getQuizResponse.quizDTO.title);
                if (getQuizResponse.phxMinUserProfileSRO != null) {
                    binding.txtVwSwanName.setText(getQuizResponse.phxMinUserProfileSRO.doctorName);
                    RavenUtils.loadImageThroughPicasso(this, getQuizResponse.phxMinUserProfileSRO.profilePicPath, binding.imgVwSwanLogo, R.drawable.ic_person);
                }
                RavenUtils.loadImageThroughPicasso(this, getQuizResponse.swanResponse.spb, binding.imgVwSwan, R.drawable.ic_person);
                // Counts down 10 seconds with a tick each second, updating the label, and
                // redirects through the presenter when it ends.
                timer = new CountDownTimer(10000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates the remaining time, so 9,400 ms left shows 9.
                        int elapsedSeconds = (int) (millisUntilFinished / 1000);
                        binding.txtVwSwanTimer.setText("You are being redirected in " + elapsedSeconds + " seconds.");
                    }

                    @Override
                    public void onFinish() {
                        quizPresenter.onSwanRedirect();
                    }
                }.start();
                binding.imgVwSwan.setOnClickListener(v -> {
                    // Cancelling first keeps the countdown from firing a second redirect after the
                    // tap's own.
                    timer.cancel();
                    quizPresenter.onSwanRedirect();
                });
                quizPresenter.hitPixelImpressionAPI();
                // The first CTA's text is used only when the list exists, is non-empty and that
                // text is non-empty; otherwise the button keeps its layout text.
                if(getQuizResponse.quizDTO!=null
                        && getQuizResponse.quizDTO.quizCtaDTOs!=null
                        && !getQuizResponse.quizDTO.quizCtaDTOs.isEmpty()
                        && !TextUtils.isEmpty(getQuizResponse.quizDTO.quizCtaDTOs.get(0).ctaText))
                    binding.btnCta.setText(getQuizResponse.quizDTO.quizCtaDTOs.get(0).ctaText);
            }else{
                binding.frmLytMain.setVisibility(View.GONE);
                binding.scrlVwQuizResult.setVisibility(View.VISIBLE);
                binding.lnrLytSwanQuizResult.setVisibility(View.GONE);
                // The float cast avoids integer division, e.g. 3 of 4 gives 75.0 rather than 0;
                // with zero questions the result is NaN or infinity instead of an exception.
                float percentage = ((float)correctAnswers / totalQuestionsSize)*100;
                binding.donutProgress.setProgress((int)percentage);
                binding.donutProgress.setSuffixText("%");

                String colorText = correctAnswers + " out of " + totalQuestionsSize;
                String s1 = "You correctly answered ";
                String s2 = " questions";
                SpannableString ss = new SpannableString(s1 + colorText + s2);

                ForegroundColorSpan fcsGreen = new ForegroundColorSpan(getResources().getColor(R.color.green));
                // Only the "x out of y" part is coloured: with "3 out of 4" the span runs from 23
                // to 33, after the 23-character prefix.
                ss.setSpan(fcsGreen, s1.length(), s1.length() + colorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.txtVwQuestionsAnswered.setText(ss);
                if(getQuizResponse.phxMinUserProfileSRO!=null) {
                    RavenUtils.loadImageThroughPicasso(this, getQuizResponse.phxMinUserProfileSRO.profilePicPath, binding.imgVwDoctor, R.drawable.ic_person);
                    binding.txtVwDocName.setText(getQuizResponse.phxMinUserProfileSRO.doctorName);
                    binding.txtVwDocSpeciality.setText(getQuizResponse.phxMinUserProfileSRO.speciality);
                    binding.txtVwDoctorDetails.setText(getQuizResponse.phxMinUserProfileSRO.degrees);
                }
                List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> questionsEntities = getQuizResponse.quizDTO.quizQuestions;
                // Shows the first media item of the last question, so the question list and that
                // media list must be non-empty.
                RavenUtils.loadImageThroughPicasso(this, questionsEntities.get(questionsEntities.size() - 1).questionMedias.get(0).mediaUrl, binding.imgVwQuizEnd, R.drawable.ic_loading_healthfeed);
                binding.txtDiscount.setText(AppPreferences.getConsultationDiscount(this));
                // A render type of "SUG", in any letter case, hides the doctor card.
                if (getQuizResponse.quizDTO.renderType.equalsIgnoreCase("SUG")) {
                    binding.cardDocDetails.setVisibility(View.GONE);
                }
                // Bands are up to 20, above 20 to 40, above 40 to 60, above 60 to 80, and above
                // 80; e.g. 75 gives "You were almost there!". NaN fails each comparison and falls
                // to the last band.
                if (percentage <= 20) {
                    binding.txtQuizResultText.setText("It always helps to know more!");
                    binding.txtQuizResultSubText.setText("Get authentic answers directly from top Specialists for FREE!");
                } else if (20 < percentage && percentage <= 40) {
                    binding.txtQuizResultText.setText("It seems you are an aware individual!");
                    binding.txtQuizResultSubText.setText("Now you can get to know more directly from top Specialist for FREE!");

                } else if (40 < percentage && percentage <= 60) {
                    binding.txtQuizResultText.setText("You already know so much!");
                    binding.txtQuizResultSubText.setText("If you have any health queries you can reach out to top Specialists for FREE!");
                } else if (60 < percentage && percentage <= 80) {
                    binding.txtQuizResultText.setText("You were almost there!");
                    binding.txtQuizResultSubText.setText("If you have any health queries, reach out to our top Doctors for FREE!");
                } else {
                    binding.txtQuizResultText.setText("You are well versed!");
                    binding.txtQuizResultSubText.setText("Get advice from top healthcare professionals on any topic for FREE!");
                }
            }
        }
    }

    @Override
    public void showAssessmentTypeQuizResultScreen(String quizTitle, QuizCompleteResponse.AssessmentDTOBean assessmentDTOBean, GetQuizResponse.PhxMinUserProfileSROBean minUserProfileSROBean) {
        // Hides the other three panels first so only the assessment result is visible; both beans
        // are used without null checks, so callers must pass non-null values.
        binding.frmLytMain.setVisibility(View.GONE);
        binding.scrlVwQuizResult.setVisibility(View.GONE);
        binding.lnrLytSwanQuizResult.setVisibility(View.GONE);
        binding.lnrLytAssessment.setVisibility(View.VISIBLE);
        binding.txtQuizTittleAssessment.setText(quizTitle);
        RavenUtils.loadImageThroughPicasso(this, minUserProfileSROBean.profilePicPath, binding.imgVwAssessmentLogo, R.drawable.ic_person);
        binding.txtVwAssessmentDocName.setText(minUserProfileSROBean.doctorName);
        binding.txtVwAssessmentDocDegree.setText(minUserProfileSROBean.speciality);
        RavenUtils.loadImageThroughPicasso(this, assessmentDTOBean.image, binding.imgVwAssessment, R.drawable.ic_loading_healthfeed);
        binding.txtVwAssessmentText.setText(assessmentDTOBean.text);
    }

    @Override
    public void hideLoaderAndShowQuiz() {
        binding.progBarQuiz.setVisibility(View.GONE);
        binding.frmLytMain.setVisibility(View.VISIBLE);
    }

    public void onDoctorCardClicked() {
        quizPresenter.onDoctorCardClick();
    }

    public void onAssessmentDoctorCardClicked() {
        // Both the result-screen doctor card and the assessment doctor card lead to the same
        // presenter action.
        quizPresenter.onDoctorCardClick();
    }

    public void onQuizResultCTAClicked() {
        quizPresenter.onQuizResultCTAClick();
    }

    public void onQuizChallengeFriendClicked() {
        quizPresenter.onQuizChallengeFriendClicked();
    }

    @Override
    public boolean isActive() {
        // Reports false once finish has been called, letting callers tell a closing screen apart.
        return !isFinishing();
    }

    @Override
    public void showProgressDialog() {
        if(progressDialog != null) {
            // The dialog cannot be dismissed by back or by touching outside; only
            // hideProgressDialog closes it.
            progressDialog.setMessage("Please Wait");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void deSelectOptionAtPosition(int position) {
        adapter.deselectOptionAtPosition(position);
    }
}
