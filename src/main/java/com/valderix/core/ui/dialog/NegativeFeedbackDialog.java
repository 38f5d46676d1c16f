/*
 * Shows a bottom-anchored dialog that walks the user through a server-supplied tree of issue
 * categories and submits the chosen one. On creation it fetches the top-level categories for the
 * given source and renders each one as a tappable row. A tap either drills into subcategories,
 * opens a free-text box for categories whose text starts with "Others", or submits a leaf category
 * directly. Drilling in pushes the current list and title onto two parallel stacks, which the back
 * arrow and the back key pop in step. Every dismiss() logs an analytics event and, 300 ms later,
 * posts a feedback event on the EventBus.
 */
package com.valderix.core.ui.dialog;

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

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ReportIssueResponse;
import com.valderix.core.apiResponse.ReportIssueResponse.Category;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NegativeFeedbackDialog extends Dialog implements View.OnClickListener,TextWatcher {
	private Context mContext;
	private String mFeedBackSource;
	private CustomFontTextView txtVw_title;
	/**
	 * Holds the category list shown now; it is replaced by a subcategory list when drilling down
	 * and restored from categoryListStack when going back.
	 */
	private ArrayList<Category> mCurrentCategoryList = new ArrayList<Category>();
	/**
	 * Works in parallel with titleStack: each drill-down pushes one list and one title, and each
	 * back step pops one of each, so their sizes stay equal.
	 */
	private Stack<ArrayList<Category>> categoryListStack = new Stack<ArrayList<Category>>();
	private Stack <String> titleStack = new Stack<String>();
	private ProgressBar progBar_feedloading;
	private LinearLayout lnrLyt_feedBack;
	private EditText edtTxt_feedback;
	private CustomFontTextView txtVw_submit;
	private ImageView imgVw_back;
	/**
	 * Used only to pick the initial title text.
	 */
	private final boolean isSubmitFeedback;
	/**
	 * Optional; it is sent as "messageCode" with a submission only when it is non-empty.
	 */
	private String mCode;
	/**
	 * Set only after the server confirms a submission; dismiss() reads it for the analytics
	 * "Success" value.
	 */
	private boolean isRated;

	public NegativeFeedbackDialog(Context context, String feedBackSource,String code,boolean isSubmitFeedback) {
		super(context);

		this.mFeedBackSource = feedBackSource;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_negative_feedback);
		this.isSubmitFeedback = isSubmitFeedback;
		this.mContext = context;
		this.mCode = code;

		// The dialog spans full width, wraps its content height and sits at the bottom with a
		// transparent window background.
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		this.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
		this.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));

		this.getWindow().setGravity(Gravity.BOTTOM);
		this.setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUIElements();
		getCategories();
	}

	private void setUIElements() {
		progBar_feedloading = (ProgressBar) findViewById(R.id.progBar_feedloading);
		lnrLyt_feedBack = (LinearLayout) findViewById(R.id.lnrLyt_feedBack);
		// The panel starts invisible; loadDataIntoUi fades it in once categories arrive.
		lnrLyt_feedBack.setAlpha(0);
		edtTxt_feedback = (EditText) findViewById(R.id.edtTxt_feedback);
		edtTxt_feedback.addTextChangedListener(this);
		txtVw_submit = (CustomFontTextView) findViewById(R.id.txtVw_submit);
		txtVw_submit.setOnClickListener(this);
		txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
		if(isSubmitFeedback){
			txtVw_title.setText(R.string.negative_feed_title_sorry);
		}else{
			txtVw_title.setText(R.string.negative_feed_title_default);
		}
		imgVw_back = (ImageView) findViewById(R.id.imgVw_back);
		imgVw_back.setOnClickListener(this);
		// The back arrow stays hidden and disabled at the top level; loadDataIntoUi enables it
		// whenever there is a level to return to.
		imgVw_back.setVisibility(View.INVISIBLE);
		imgVw_back.setEnabled(false);
	}

	/**
	 * Sends the feedback source as the categorySource header and renders the result in the
	 * callback. On an HTTP error or a network failure, the spinner is hidden and a toast is shown,
	 * and the category panel stays invisible.
	 */
	private void getCategories() {
		progBar_feedloading.setVisibility(View.VISIBLE);
		Map<String, String> headerMap = new ArrayMap<>();
		headerMap.put("categorySource", mFeedBackSource);
		Call<ReportIssueResponse> reportIssueResponseCall = Valderix.getLoganConverterApiService().getReportIssueCategories(headerMap);
		reportIssueResponseCall.enqueue(new Callback<ReportIssueResponse>() {
			@Override
			public void onResponse(Call<ReportIssueResponse> call, Response<ReportIssueResponse> response) {
				if (response.isSuccessful()) {
					try {
						ReportIssueResponse reportIssueResponse = response.body();
						// A null body or a null category list adds no rows, but the spinner is
						// still hidden and the empty panel is faded in.
						if (reportIssueResponse != null && reportIssueResponse.category != null) {
							mCurrentCategoryList.addAll(reportIssueResponse.category);
						}
						loadDataIntoUi(mCurrentCategoryList);
					} catch (Exception e) {
						e.printStackTrace();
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
	 * Appends one row per category to lnrLyt_feedBack without clearing earlier rows, so a
	 * re-render must call removeAllViews first, as showListWithAnimation does. The parameter
	 * shadows the field of the same name.
	 */
	private void loadDataIntoUi(final ArrayList<Category> mCurrentCategoryList) {
		int resultSize = mCurrentCategoryList.size();
		if(categoryListStack.empty()){
			imgVw_back.setVisibility(View.INVISIBLE);
			imgVw_back.setEnabled(false);
		}else{
			imgVw_back.setVisibility(View.VISIBLE);
			imgVw_back.setEnabled(true);
		}

		progBar_feedloading.setVisibility(View.GONE);
		lnrLyt_feedBack.animate().alpha(1);
		if (resultSize > 0) {
			for (int i = 0; i < resultSize; i++) {
				Category categoryResult = mCurrentCategoryList.get(i);
				CustomFontTextView categoryTextView = new CustomFontTextView(mContext);
				// 16 dp converted to pixels; it is used as padding on every side of a row and as
				// the divider's side margins.
				int padding = RavenUtils.dipToPix(mContext.getResources(),16);

				categoryTextView.setText(categoryResult.categoryText);
				categoryTextView.setPadding(padding, padding, padding, padding);
				categoryTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
				categoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				// The Category is stored as the row's tag so the click handler can read it back.
				categoryTextView.setTag(categoryResult);
				categoryTextView.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Category tag = (Category) v.getTag();
							takeNextAction(tag);
					}
				});
				lnrLyt_feedBack.addView(categoryTextView);

				// Dividers go only between rows. With 3 categories, rows 0 and 1 each get a
				// divider and row 2 does not, giving 2 dividers.
				if(i!=resultSize-1){
					View divider = new View(mContext);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
					layoutParams.setMargins(padding,0,padding,0);
					divider.setLayoutParams(layoutParams);
					divider.setBackgroundColor(getContext().getResources().getColor(R.color.transparent_grey_20));
					lnrLyt_feedBack.addView(divider);
				}
			}
		}
	}

	/**
	 * Checks three cases in order. Text starting with "Others" takes priority even when the
	 * category also has subcategories.
	 */
	private void takeNextAction(final Category categoryResult) {
		if (categoryResult.categoryText.startsWith("Others")) {
			// State is pushed even though the "Others" screen shows no list, so going back returns
			// to the list it came from.
			categoryListStack.push(mCurrentCategoryList);
			mCurrentCategoryList = (ArrayList<Category>) categoryResult.subCategory;
			titleStack.push(txtVw_title.getText().toString());
			AnimatorSet set = new AnimatorSet();
			set.playTogether(RavenUtils.createFadeOutAnimator(lnrLyt_feedBack),RavenUtils.createFadeOutAnimator(txtVw_title));
			set.start();
			set.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					txtVw_title.setText(categoryResult.categoryText);
					lnrLyt_feedBack.setVisibility(View.GONE);
					edtTxt_feedback.setVisibility(View.VISIBLE);
					txtVw_submit.setVisibility(View.VISIBLE);
					txtVw_submit.setTag(categoryResult);
					imgVw_back.setVisibility(View.VISIBLE);
					imgVw_back.setEnabled(true);
					// Only the title fades back in; the list panel stays GONE on this screen.
					txtVw_title.animate().alpha(1);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		} else if (categoryResult.subCategory != null && categoryResult.subCategory.size() > 0) {
			categoryListStack.push(mCurrentCategoryList);
			mCurrentCategoryList = (ArrayList<Category>) categoryResult.subCategory;
			titleStack.push(txtVw_title.getText().toString());
			showListWithAnimation((ArrayList<Category>) categoryResult.subCategory,categoryResult.categoryText);
		} else {
			// A leaf category with no subcategories is submitted at once, along with any text
			// already in the input.
			hitServerRequest(categoryResult);
		}
	}

	/**
	 * For an "Others" category, empty or whitespace-only text blocks the submission with a toast.
	 * Otherwise it sends categorySource and categoryCode, adds the trimmed additionalText when it
	 * is non-blank, and adds messageCode when it is set.
	 */
	private void hitServerRequest(final Category categoryResult) {
		if (categoryResult.categoryText.startsWith("Others") && edtTxt_feedback.getText().toString().trim().length() == 0) {
			RavenUtils.showToast(getContext(),getContext().getString(R.string.please_provide_more_details));
		} else {
			Map<String, String> logAnonymouslyMap = new ArrayMap<>();
			logAnonymouslyMap.put("categorySource", mFeedBackSource);
			logAnonymouslyMap.put("categoryCode", categoryResult.code);
			if(edtTxt_feedback.getText().toString().trim().length()>0)
				logAnonymouslyMap.put("additionalText", edtTxt_feedback.getText().toString().trim());
			if(!TextUtils.isEmpty(mCode)){
				logAnonymouslyMap.put("messageCode", mCode);
			}


			Call<SubmitIssueResponse> submitIssueResponseCall = Valderix.getLoganConverterApiService().v2reportIssue(logAnonymouslyMap);
			submitIssueResponseCall.enqueue(new Callback<SubmitIssueResponse>() {
				@Override
				public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
					if (response.isSuccessful()) {
						SubmitIssueResponse submitIssueResponse = response.body();
						// Success needs both an HTTP success and a body status code of 200; only
						// then is isRated set and the dialog dismissed.
						if (submitIssueResponse != null && submitIssueResponse.getStatus().getCode() == 200) {
							RavenUtils.showToast(mContext, mContext.getString(R.string.thanks_u_for_sharing_feedback));
							isRated = true;
							dismiss();
						} else {
							// An HTTP success whose body status is not 200 shows the server's own
							// status message.
							RavenUtils.showToast(mContext, submitIssueResponse != null ? submitIssueResponse.getStatus().getMessage() : "Something went wrong. Please try again later");
						}
					} else {
						RavenUtils.showToast(mContext, "Something went wrong. Please try again later");
					}
				}

				@Override
				public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
					RavenUtils.showToast(mContext, "Something went wrong. Please try again later");
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imgVw_back:
				if (!categoryListStack.empty()) {
					// peek runs before pop, so the field gets the same list that pop returns,
					// restoring the previous level.
					mCurrentCategoryList = categoryListStack.peek();
					showListWithAnimation(categoryListStack.pop(),titleStack.pop());
				}
				break;
			case R.id.txtVw_submit:
				try {
					Category tag = (Category) v.getTag();
					hitServerRequest(tag);
					// The keyboard is hidden right after the request is queued; the response
					// arrives later.
					Utils.hideKeyboard(edtTxt_feedback,mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}


	/**
	 * Registered as the input's TextWatcher in setUIElements, but all three callbacks are empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	/**
	 * Fades out the list and title together. When the fade ends, it hides the input and submit
	 * button, clears the rows, rebuilds them from the given list under the given title, and fades
	 * the title back in. It serves both drilling down and going back.
	 */
	private void showListWithAnimation(final ArrayList<Category> categoryArrayList, final String title) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(RavenUtils.createFadeOutAnimator(lnrLyt_feedBack),RavenUtils.createFadeOutAnimator(txtVw_title));
		set.start();
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				txtVw_submit.setVisibility(View.GONE);
				edtTxt_feedback.setVisibility(View.GONE);
				txtVw_title.setText(title);
				lnrLyt_feedBack.removeAllViews();
				lnrLyt_feedBack.setVisibility(View.VISIBLE);
				loadDataIntoUi(categoryArrayList);
				txtVw_title.animate().alpha(1);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

	}

	/**
	 * Runs on every close, so the "Report Issue" event is sent whether or not a report went
	 * through; its "Success" value follows isRated.
	 */
	@Override
	public void dismiss() {
		ArrayMap<String,String> map = new ArrayMap<>();
		map.put("Source",mFeedBackSource);
		map.put("Clicked","yes");
		map.put("Success",isRated ? "yes":"no");
		AnalyticsManager.sendLocalyticsEvent(mContext,map,"Report Issue");
		// The Handler is bound to the looper of the thread calling dismiss, and the event is
		// posted 300 ms after the dialog closes.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new EventFeedbackCallback(true));
			}
		},300);
		super.dismiss();
	}

	/**
	 * The back key first moves up one category level and closes the dialog only at the top level.
	 */
	@Override
	public void onBackPressed() {
		if(!categoryListStack.empty()){
			mCurrentCategoryList = categoryListStack.peek();
			showListWithAnimation(categoryListStack.pop(),titleStack.pop());
		}else{
			dismiss();
		}
	}
}
