/*
 * Shows a bottom-anchored dialog that walks the user through a server-provided tree of issue
 * categories and reports the one they choose. onCreate binds the views and calls getCategories.
 * The fetched categories fill mCurrentCategoryList, and loadDataIntoUi renders them as tappable
 * rows. Each tap goes to takeNextAction, which drills into subcategories through
 * showListWithAnimation, switches to a free-text screen, or submits a leaf through
 * hitServerRequest. Before each descent the current list and title are pushed onto
 * categoryListStack and titleStack, and both back paths pop the two together, so the stacks must
 * stay the same depth. Any dismissal logs an analytics event saying whether a report succeeded,
 * and posts an EventFeedbackCallback shortly after.
 */
package com.valderix.core.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valderix.core.Valderix;
import com.valderix.core.object.ReportIssueResponse;
import com.valderix.core.object.SubmitIssueResponse;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NegativeFeedbackDialog extends Dialog implements TextWatcher, View.OnClickListener {
    /**
     * Chooses which of two title strings setUIElements shows on the first level; it does not
     * change the request flow.
     */
    final private boolean isSubmitFeedback;
    /**
     * The category level currently on screen; it is replaced on each descent and restored from
     * categoryListStack on back, and the first fetch appends into it.
     */
    private ArrayList<ReportIssueResponse.Category> mCurrentCategoryList = new ArrayList<>();
    private ProgressBar progBar_feedloading;
    private LinearLayout lnrLyt_feedBack;
    private ImageView imgVw_back;
    private String mFeedBackSource;
    // Previous category levels and their titles, used for back navigation
    private Stack<ArrayList<ReportIssueResponse.Category>> categoryListStack = new Stack<>();
    private Stack<String> titleStack = new Stack<>();
    private CustomFontTextView txtVw_title;
    private EditText edtTxt_feedback;
    private CustomFontTextView txtVw_submit;
    private Context mContext;
    /**
     * Set only after the server confirms a report with status 200; dismiss reports it as the
     * analytics Success value.
     */
    private boolean isRated;
    /**
     * Sent as messageCode with each report when non-empty; null or empty omits it.
     */
    private String mCode;

    /**
     * The content view is set here, before onCreate, so setUIElements can find its views. The
     * window is full width and wraps its content's height, and it sits at the bottom. Its
     * transparent background means only the layout's own drawing shows, and it uses a slide-up
     * animation style.
     */
    public NegativeFeedbackDialog(Context context, String feedbackSource, String code, boolean isSubmitFeedback) {
        super(context);
        mFeedBackSource = feedbackSource;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903187);
        this.isSubmitFeedback = isSubmitFeedback;
        mContext = context;
        mCode = code;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
        // Runs after setUIElements because its callbacks use the spinner, list and back button
        // bound there.
        getCategories();
    }

    private void setUIElements() {
        progBar_feedloading = (ProgressBar) findViewById(R.id.progBar_feedloading);
        lnrLyt_feedBack = (LinearLayout) findViewById(R.id.lnrLyt_feedBack);
        // The list starts invisible and is faded in by loadDataIntoUi once categories arrive.
        lnrLyt_feedBack.setAlpha(0.0f);
        edtTxt_feedback = (EditText) findViewById(R.id.edtTxt_feedback);
        edtTxt_feedback.addTextChangedListener(this);
        txtVw_submit = (CustomFontTextView) findViewById(R.id.txtVw_submit);
        txtVw_submit.setOnClickListener(this);
        // Stays disabled until onTextChanged sees at least one typed character.
        txtVw_submit.setEnabled(false);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        if (isSubmitFeedback) {
            txtVw_title.setText(2131296565);
        } else {
            txtVw_title.setText(2131296564);
        }
        imgVw_back = (ImageView) findViewById(R.id.imgVw_back);
        imgVw_back.setOnClickListener(this);
        // Hidden on the first level because there is nothing to go back to; loadDataIntoUi updates
        // it from the stack.
        imgVw_back.setVisibility(View.INVISIBLE);
        imgVw_back.setEnabled(false);
    }

    /**
     * Fetches the top-level categories for mFeedBackSource. On an unsuccessful response or a
     * failed call, the spinner is hidden and the user is told.
     */
    private void getCategories() {
        progBar_feedloading.setVisibility(View.VISIBLE);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("categorySource", mFeedBackSource);
        Call<ReportIssueResponse> call = Valderix.getLoganConverterApiService().getReportIssueCategories(requestParams);
        call.enqueue(new Callback<ReportIssueResponse>() {
            @Override
            public void onResponse(Call<ReportIssueResponse> call, Response<ReportIssueResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        ReportIssueResponse reportIssueResponse = response.body();
                        if (reportIssueResponse != null && reportIssueResponse.category != null) {
                            // Appended to the initially empty list, so a null body or missing
                            // category field leaves it empty and the dialog shows no rows instead
                            // of failing.
                            mCurrentCategoryList.addAll(reportIssueResponse.category);
                        }
                        loadDataIntoUi(mCurrentCategoryList);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        progBar_feedloading.setVisibility(View.GONE);
                    }
                } else {
                    progBar_feedloading.setVisibility(View.GONE);
                    RavenUtils.showToast(mContext, "Something went wrong. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<ReportIssueResponse> call, Throwable t) {
                progBar_feedloading.setVisibility(View.GONE);
                RavenUtils.showToast(mContext, "Something went wrong. Please try again later");
            }
        });
    }

    /**
     * Renders one level without clearing the container first, so callers must start from an empty
     * layout. The first load does, and showListWithAnimation calls removeAllViews before calling
     * this.
     */
    private void loadDataIntoUi(ArrayList<ReportIssueResponse.Category> categoryList) {
        int size = categoryList.size();
        // The back arrow is shown only when a previous level exists on the stack.
        if (categoryListStack.empty()) {
            imgVw_back.setVisibility(View.INVISIBLE);
            imgVw_back.setEnabled(false);
        } else {
            imgVw_back.setVisibility(View.VISIBLE);
            imgVw_back.setEnabled(true);
        }
        progBar_feedloading.setVisibility(View.GONE);
        lnrLyt_feedBack.animate().alpha(1.0f);
        // An empty list still hides the spinner and fades the container in, leaving it blank.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                final ReportIssueResponse.Category issueCategory = categoryList.get(i);
                CustomFontTextView customFontTextView = new CustomFontTextView(mContext);
                // Padding for each row and side margins for dividers, converted from 15 dp so
                // spacing scales with screen density.
                int fifteenDp = (int) RavenUtils.dipToPix(mContext.getResources(), 15);
                customFontTextView.setText(issueCategory.categoryText);
                customFontTextView.setPadding(fifteenDp, fifteenDp, fifteenDp, fifteenDp);
                customFontTextView.setTextColor(getContext().getResources().getColor(2131689492));
                customFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The row carries its own category, so the click handler reads it back from the
                // view rather than from the loop index.
                customFontTextView.setTag(issueCategory);
                customFontTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takeNextAction((ReportIssueResponse.Category) v.getTag());
                    }
                });
                lnrLyt_feedBack.addView(customFontTextView);
                // Divider between entries
                if (i != size - 1) {
                    View view = new View(mContext);
                    // Each divider is a full-width view two pixels tall.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    layoutParams.setMargins(fifteenDp, 0, fifteenDp, 0);
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundColor(getContext().getResources().getColor(R.color.transparent_grey_20));
                    lnrLyt_feedBack.addView(view);
                }
            }
        }
    }

    private void takeNextAction(final ReportIssueResponse.Category tag) {
        // "Others" switches to free-text input; categories with children open the next level; leaves are submitted
        if (tag.categoryText.startsWith("Others")) {
            categoryListStack.push(mCurrentCategoryList);
            // The free-text screen never renders this list; it is only what back navigation
            // replaces.
            mCurrentCategoryList = (ArrayList<ReportIssueResponse.Category>) tag.subCategory;
            titleStack.push(txtVw_title.getText().toString());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(RavenUtils.createFadeOutAnimator(lnrLyt_feedBack), RavenUtils.createFadeOutAnimator(txtVw_title));
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    txtVw_title.setText(tag.categoryText);
                    lnrLyt_feedBack.setVisibility(View.GONE);
                    edtTxt_feedback.setVisibility(View.VISIBLE);
                    txtVw_submit.setVisibility(View.VISIBLE);
                    // Storing the category on the submit button lets onClick send this category's
                    // code together with the typed text.
                    txtVw_submit.setTag(tag);
                    imgVw_back.setVisibility(View.VISIBLE);
                    imgVw_back.setEnabled(true);
                    txtVw_title.animate().alpha(1.0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // A null or empty subCategory counts as a leaf and is submitted at once, with any text
            // already typed.
            if (tag.subCategory != null && tag.subCategory.size() > 0) {
                // The list and title are saved before either is replaced, so a back press restores
                // exactly this level and its heading. For example, tapping B on a top level [A,
                // B], where B holds [C, D], leaves [A, B] on the stack and the first title on
                // titleStack. It then shows [C, D] under the heading B.
                categoryListStack.push(mCurrentCategoryList);
                mCurrentCategoryList = (ArrayList<ReportIssueResponse.Category>) tag.subCategory;
                titleStack.push(txtVw_title.getText().toString());
                showListWithAnimation((ArrayList<ReportIssueResponse.Category>) tag.subCategory, tag.categoryText);
            } else {
                hitServerRequest(tag);
            }
        }
    }

    private void hitServerRequest(ReportIssueResponse.Category issueCategory) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("categorySource", mFeedBackSource);
        requestParams.put("categoryCode", issueCategory.code);
        // Only non-blank text is sent, and it is trimmed; whitespace-only input adds no
        // additionalText.
        if (edtTxt_feedback.getText().toString().trim().length() > 0) {
            requestParams.put("additionalText", edtTxt_feedback.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(mCode)) {
            requestParams.put("messageCode", mCode);
        }
        Call<SubmitIssueResponse> instantConnectDoctors = Valderix.getLoganConverterApiService().v2reportIssue(requestParams);
        instantConnectDoctors.enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse submitIssueResponse = response.body();
                    // Success needs both an HTTP success and a body status code of 200. Any other
                    // status code shows the server's message and keeps the dialog open for another
                    // try.
                    if (submitIssueResponse.getStatus().getCode() == 200) {
                        RavenUtils.showToast(mContext, "Thank you for sharing your valuable feedback.");
                        isRated = true;
                        dismiss();
                    } else {
                        RavenUtils.showToast(mContext, submitIssueResponse.getStatus().getMessage());
                    }
                } else {
                    RavenUtils.showToast(mContext, "Unable to submit your feedback. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                RavenUtils.showToast(mContext, "Unable to submit your feedback. Please try again.");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_submit:
                try {
                    // The tag was set by the Others branch of takeNextAction. If the cast or the
                    // request throws, the exception is dropped and the keyboard-hide call after it
                    // is skipped.
                    hitServerRequest((ReportIssueResponse.Category) v.getTag());
                    Utils.hideKeyboard(edtTxt_feedback, mContext);
                } catch (Exception ex) {

                }
                break;
            case R.id.imgVw_back:
                if (!categoryListStack.empty()) {
                    // Peeking and then popping hands the same previous level to both
                    // mCurrentCategoryList and showListWithAnimation. Popping titleStack in the
                    // same call keeps the two stacks aligned.
                    mCurrentCategoryList = categoryListStack.peek();
                    showListWithAnimation(categoryListStack.pop(), titleStack.pop());
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            txtVw_submit.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Fades the list and title out together and swaps in the new level only when that finishes, so
     * a half-built level never shows. It also hides the free-text input and submit button, which
     * is how leaving the Others screen returns to a plain list.
     */
    private void showListWithAnimation(final ArrayList<ReportIssueResponse.Category> categoryArrayList, final String title) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(RavenUtils.createFadeOutAnimator(lnrLyt_feedBack), RavenUtils.createFadeOutAnimator(txtVw_title));
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                txtVw_submit.setVisibility(View.GONE);
                edtTxt_feedback.setVisibility(View.GONE);
                txtVw_title.setText(title);
                // Clearing here lets loadDataIntoUi append without keeping the previous level's
                // rows.
                lnrLyt_feedBack.removeAllViews();
                lnrLyt_feedBack.setVisibility(View.VISIBLE);
                loadDataIntoUi(categoryArrayList);
                txtVw_title.animate().alpha(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void dismiss() {
        // Every close routed through this method logs the Report Issue event. That includes
        // closing after a successful report and a back press on the first level. Success is yes
        // only when isRated was set.
        HashMap<String, String> localyticsMap = new HashMap<>();
        localyticsMap.put("Source", mFeedBackSource);
        localyticsMap.put("Clicked", "yes");
        localyticsMap.put("Success", isRated ? "yes" : "no");
        AnalyticsManager.sendLocalyticsEvent("Report Issue", localyticsMap);

        // The event is posted 300 ms later on the calling thread's looper, so it arrives after
        // super.dismiss below has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventFeedbackCallback(true));
            }
        }, 300);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // While a previous level exists, system back does what the back arrow does. Only on the
        // first level does it close the dialog and log the analytics event.
        if (!categoryListStack.empty()) {
            mCurrentCategoryList = categoryListStack.peek();
            showListWithAnimation(categoryListStack.pop(), titleStack.pop());
        } else {
            dismiss();
        }
    }
}
