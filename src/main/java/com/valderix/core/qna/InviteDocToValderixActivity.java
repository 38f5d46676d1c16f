/*
 * Shows a form for recommending a doctor, sends the entered name, phone, city and speciality to
 * the API, and on success opens the ask-question screen. City suggestions come from the local
 * database and speciality suggestions from a string-array resource; each list feeds an
 * autocomplete field through its own adapter. A layout listener on the scroll view watches for the
 * soft keyboard and scrolls the form to the bottom when it appears. The progress dialog is kept in
 * a field so that the asynchronous result handlers can dismiss the dialog opened by the submit
 * step.
 */
package com.valderix.core.qna;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.activity.AskQuestionActivity;
import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CityCodes;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InviteDocToValderixActivity extends BaseActionBarActivity implements View.OnClickListener {

	EditText edtTxt_docName;
	EditText edtTxt_docPhone;
	AutoCompleteTextView edtTxt_speciality;
	Button btn_suggestDoctor;
	AutoCompleteTextView edtTxt_city;
	ScrollView scrollVw_addDoc;
	ArrayList<String> mspecialityList;
	ArrayList<String> mCityList;
	RequestProgressDialog progressDialog;
	ActionBar actionBar;
	ViewGroup actionBarLayout;
	RelativeLayout layoutBackAction;
	TextView txtVw_actionBarTitle;
	ArrayAdapter<String> mCityAdapter;
	ArrayAdapter<String> mSpecialityAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_doctor_for_valderix);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		setUpActionBar();
		// This must run before the adapters are attached and before addEditTextObserver, because
		// the view fields stay null until it assigns them.
		setUIElements();
		// mCityList is only assigned inside getAllCities, so this call has to come before the city
		// adapter is built from it.
		getAllCities();
		String[] arrayOfSpecialilty = getResources().getStringArray(R.array.doctor_developmenelty);
		mspecialityList = new ArrayList<String>(Arrays.asList(arrayOfSpecialilty));
		mCityAdapter = new ArrayAdapter<String>(this, R.layout.autocomplete_list_layout, mCityList);
		mSpecialityAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, mspecialityList);
		// A threshold of 1 makes suggestions appear as soon as one character is typed.
		edtTxt_speciality.setThreshold(1);
		edtTxt_speciality.setAdapter(mSpecialityAdapter);
		edtTxt_city.setThreshold(1);
		edtTxt_city.setAdapter(mCityAdapter);
		edtTxt_docName.requestFocus();
		addEditTextObserver();
	}

	void getAllCities() {
		DBAdapter mObjDbAdapter = new DBAdapter(this);
		// Only each city's name is kept for the autocomplete list; an empty result gives an empty
		// list, so the field shows no suggestions.
		ArrayList<CityCodes> cityCodeList = mObjDbAdapter.getCityData(true);
		mCityList = new ArrayList<String>();
		for (CityCodes cityCode : cityCodeList) {
			mCityList.add(cityCode.getName());
		}
	}

	private void setUpActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The custom bar view is inflated without a parent and installed further down; tapping its
		// back icon simply finishes the activity.
		actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_3_layout, null);
		layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.actionbar_back_icon);
		layoutBackAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
		txtVw_actionBarTitle.setText("Invite your Doctor");
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
	}

	private void setUIElements() {
		edtTxt_docName = (EditText) findViewById(R.id.add_doctor_edit_txt_docName);
		edtTxt_docPhone = (EditText) findViewById(R.id.add_doctor_edit_txt_phoneNumber);
		edtTxt_speciality = (AutoCompleteTextView) findViewById(R.id.add_doctor_autotxt_speciality);
		btn_suggestDoctor = (Button) findViewById(R.id.add_doctor_btn_suggest);
		edtTxt_city = (AutoCompleteTextView) findViewById(R.id.add_doctor_autotxt_city);
		scrollVw_addDoc = (ScrollView) findViewById(R.id.add_doctor_scrollView);
		btn_suggestDoctor.setOnClickListener(this);
	}

	void addEditTextObserver() {
		scrollVw_addDoc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			// This flag lives in the listener, so the log and scroll fire once per keyboard show
			// or hide rather than on every layout pass.
			private boolean mKeyboardShown = false;

			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				scrollVw_addDoc.getWindowVisibleDisplayFrame(r);
				int screenHeight = scrollVw_addDoc.getRootView().getHeight();
				// r.bottom is the position above soft keypad or device button.
				// if keypad is shown, the r.bottom is smaller than that before.
				int keypadHeight = screenHeight - (r.bottom - r.top);
				// Example: root height 1920 and a visible frame from 0 to 1100 give 1920 - 1100 =
				// 820, so the keyboard counts as shown. A gap of 100 pixels or less counts as no
				// keyboard.
				if (keypadHeight > 100) {
					if (!mKeyboardShown) {
						mKeyboardShown = true;
						Log.d("keyBoard", "softkeyborad Up!!!");
						scrollScrollView(ScrollView.FOCUS_DOWN);
					}
				} else {
					if (mKeyboardShown) {
						mKeyboardShown = false;
						Log.d("keyBoard", "softkeyborad down!!!");
					}
				}
			}
		});
	}

	void scrollScrollView(final int direction) {
		Handler handler = new Handler();
		// The Handler binds to the calling thread's looper, here the UI thread. The full scroll
		// runs 200 ms later instead of inside the current layout pass.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				scrollVw_addDoc.fullScroll(direction);

			}
		}, 200);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_doctor_btn_suggest:
			// Only name and speciality are required; phone and city may be blank and are sent as
			// empty strings.
			if (edtTxt_docName.getText().toString().trim().length() > 0 && edtTxt_speciality.getText().toString().trim().length() > 0) {
				suggestDocToValderix();
			} else {
				Toast.makeText(this, "Please enter name and speciality of doctor", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	void suggestDocToValderix() {

		// The dialog is stored in a field so that onSuggestFailed and sendToAskQuestionScreen can
		// dismiss it from the callback.
		progressDialog = new RequestProgressDialog(this, "Sending request..", 101);
		progressDialog.show();
		hideKeyboard();
		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("name", edtTxt_docName.getText().toString().trim());
		requestParams.put("mobile", edtTxt_docPhone.getText().toString().trim());
		requestParams.put("city", edtTxt_city.getText().toString().trim());
		requestParams.put("speciality", edtTxt_speciality.getText().toString().trim());
		Call<String> askQuestion = Valderix.getApiService().suggestDoctor(requestParams);
		// Retrofit runs the request in the background and delivers these callbacks on the main
		// thread on Android, so they can touch views and show toasts.
		askQuestion.enqueue(new retrofit2.Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					Log.d("Response", response.body());

					try {
						JSONObject responseObj = new JSONObject(response.body());
						// Success needs a body such as {"status":{"code":"200"}}. A missing
						// "status" object throws JSONException and is treated as failure. A
						// missing "code" makes optString return "", which also fails the check.
						if (responseObj.getJSONObject("status").optString("code").equals("200")) {
							sendToAskQuestionScreen();
						} else {
							onSuggestFailed();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						onSuggestFailed();
					}
				} else {
					onSuggestFailed();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				onSuggestFailed();
			}
		});
	}

	/**
	 * The form keeps its entered values, so the user can retry after the toast.
	 */
	private void onSuggestFailed() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		Toast.makeText(this, "Unable to send request, please try again", Toast.LENGTH_SHORT).show();
	}

	void sendToAskQuestionScreen() {
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
			Utils.showToast(this, getResources().getString(R.string.toast_doc_invite));
			// Finishing before starting the next screen drops this form from the back stack, so
			// pressing back from the question screen skips it.
			finish();
			Intent intent = new Intent(this, AskQuestionActivity.class);
			intent.putExtra("extra_source_for_localytics", "Invite Doc");
			intent.putExtra("qSource", "MA-AQP");
			intent.putExtra("extra_question_type", "Basic");
			intent.putExtra("isPrivate", false);
			startActivity(intent);

		} catch (Exception e) {

		}
	}

	@Override
	public void onPause() {

		super.onPause();
		// The exit animation is set on pause to pair with the push-up entry animation chosen in
		// onCreate.
		overridePendingTransition(R.anim.push_no_animation, R.anim.push_activity_out);
		hideKeyboard();
	}

	private void hideKeyboard() {

		// The keyboard is hidden through the window tokens of these three fields; hiding happens
		// both on submit and on pause.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtTxt_city.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(edtTxt_docName.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(edtTxt_speciality.getWindowToken(), 0);
	}
}
