/*
 * Collects a person's name and relation in a non-cancelable dialog, posts them through the
 * Retrofit API service, and reports the new account's id to an AddSubAccountListener. The
 * constructor sets up the window, and onCreate binds the views and then wires the click listeners.
 * The spinner's selection is copied into txtVw_relation, and its last entry reveals a free-text
 * field that overrides the relation sent. OK checks the name, shows the progress bar, disables
 * itself and calls createSubAccount. Both network callbacks either dismiss the dialog or restore
 * the button. A separate date picker shows a birth date that is capped at today.
 */
package com.valderix.core.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSubAccountsDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Order matters: "Other" must stay last, because the spinner listener compares the position
	 * with length - 1 to reveal the free-text field.
	 */
	private final String[] relationsArray = { "Aunt", "Brother", "Cousin", "Daughter", "Father", "Friend", "Grandfather", "Grandmother", "Husband", "Mother", "Sister", "Son", "Uncle", "Wife", "Other" };
	private final Context mContext;
	private ImageView addPeopleRelationButton;
	private ImageView btn_cross;
	private Spinner spinner_relationShip;
	private Button btn_OK, btn_cancel;
	EditText edtTxt_personName, edtTxt_others;
	private RelativeLayout relLyt_relation;
	RelativeLayout relLyt_dob;
	private TextView txtVw_relation, mAddProfileTxt;
	TextView txtVw_dob;
	private ProgressBar progressBar;
	DatePicker dobPicker;
	private int day, month;
	String newDate;
	Date mDate;
	DateFormat formatter;
	AddSubAccountListener mListner;
	private String title;

	/**
	 * requestWindowFeature must come before setContentView, since Android rejects feature requests
	 * once content is set. Because the dialog is not cancelable, Back and outside taps do not
	 * close it, so only the buttons or a parsed reply dismiss it.
	 */
	public AddSubAccountsDialog(Context context, AddSubAccountListener listeners, String title) {
		super(context);
		mContext = context;
		this.mListner = listeners;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_add_people_and_relation);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(false);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must precede wiring, because setClickListeners dereferences the fields that
		// getViewElements fills.
		getViewElements();
		setClickListeners();
	}

	private void getViewElements() {

		btn_cross = (ImageView) findViewById(R.id.btn_cross);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		addPeopleRelationButton = (ImageView) findViewById(R.id.addPeopleRelationButton);
		btn_OK = (Button) findViewById(R.id.btn_OK);

		edtTxt_personName = (EditText) findViewById(R.id.edtTxt_personName);

		mAddProfileTxt = (TextView) findViewById(R.id.people_relation);

		// A null or empty title keeps the heading text from the layout.
		if (!TextUtils.isEmpty(title)) {
			mAddProfileTxt.setText(title);
		}

		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		edtTxt_others = (EditText) findViewById(R.id.edtTxt_others);
		txtVw_relation = (TextView) findViewById(R.id.txtVw_relation);
		relLyt_relation = (RelativeLayout) findViewById(R.id.relLyt_relation);

		dobPicker = (DatePicker) findViewById(R.id.dobPicker);
		txtVw_dob = (TextView) findViewById(R.id.txtVw_dob);
		relLyt_dob = (RelativeLayout) findViewById(R.id.relLyt_dob);
		spinner_relationShip = (Spinner) findViewById(R.id.spinner_relationShip);
		relationsAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, relationsArray);
		spinner_relationShip.setAdapter(relationsAdapter);
		spinner_relationShip.setOnItemSelectedListener(new SpinnerSelectedListener());
	}

	private void setClickListeners() {
		btn_cross.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		btn_OK.setOnClickListener(this);
		addPeopleRelationButton.setOnClickListener(this);
		// The add icon and the relation row both open the spinner dropdown through performClick.
		relLyt_relation.setOnClickListener(this);
		relLyt_dob.setOnClickListener(this);
	}

	private ArrayAdapter<String> relationsAdapter;

	/**
	 * Mirrors the chosen label into txtVw_relation and shows the free-text field only for the last
	 * entry.
	 */
	public class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(final AdapterView<?> parent, final android.view.View view, final int pos, final long id) {
			String selected = parent.getItemAtPosition(pos).toString();
			txtVw_relation.setText(selected);
			// With 15 entries, only pos 14 ("Other") shows the field. Any other choice hides the
			// field and clears it, so stale text cannot override the relation later.
			if (pos == relationsArray.length - 1) {
				edtTxt_others.setVisibility(View.VISIBLE);
			} else {
				edtTxt_others.setVisibility(View.GONE);
				edtTxt_others.setText("");
			}
		}

		@Override
		public void onNothingSelected(final AdapterView parent) {
			// Do nothing.
		}
	}

	/**
	 * Called only from OK, after the name check, with the progress bar already visible and OK
	 * disabled. Every outcome must either dismiss the dialog or re-enable OK.
	 */
	private void createSubAccount() {

		final String name = edtTxt_personName.getText().toString().trim();
		// These are captured for the listener. relation is the spinner label, so picking "Other"
		// and typing "Neighbour" sends "Neighbour" but passes "Other" to questionOnBehalfOf.
		final String relation = txtVw_relation.getText().toString().trim();

		final String urlStr = Valderix.BASE_URL + mContext.getString(R.string.add_sub_account);
		final Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("name", edtTxt_personName.getText().toString().trim());
		// Non-blank free text wins. Since the spinner listener clears that text on every
		// non-"Other" choice, it can only be non-empty while "Other" is selected.
		if (edtTxt_others.getText().toString().trim().length() > 0) {
			requestParams.put("relation", edtTxt_others.getText().toString().trim());
		} else {
			requestParams.put("relation", txtVw_relation.getText().toString());
		}

		// Retrofit on Android delivers enqueue callbacks on the main thread, which these callbacks
		// rely on to touch views.
		final Call<String> addRelative = Valderix.getApiService().addPatientRelative(requestParams);
		addRelative.enqueue(new Callback<String>() {

			@Override public void onResponse(final Call<String> call, final Response<String> response) {
				final ObjectMapper mapper = Valderix.getObjectMapper();
				try {
					// A null body, which Retrofit also gives for unsuccessful HTTP codes, is
					// routed into the same catch block as malformed JSON.
					if (response.body() == null) {
						throw new IOException("Empty response");
					}
					JsonNode root1 = mapper.readTree(response.body());
					JsonNode status = root1.path("status");
					// The listener fires only when status.code is 200 and data contains an id.
					if (status.path("code").asInt() == 200) {
						if (root1.path("data").has("id")) {
							progressBar.setVisibility(View.GONE);
							mListner.questionOnBehalfOf(name, relation, root1.path("data").path("id").asInt());
						}
					}
					// This is reached whenever the body parses, even with a non-200 code, so the
					// dialog closes without notifying the listener.
					dismiss();
				} catch (IOException e) {
					e.printStackTrace();
					progressBar.setVisibility(View.GONE);
					btn_OK.setEnabled(true);
					Utils.showToast(mContext, "Could not add the person. Please try again.");
				}
			}

			// A transport failure gets the same reset as a parse failure.
			@Override public void onFailure(final Call<String> call, final Throwable t) {
				progressBar.setVisibility(View.GONE);
				btn_OK.setEnabled(true);
				Utils.showToast(mContext, "Could not add the person. Please try again.");
			}
		});

	}

	@Override
	public void onClick(final android.view.View v) {
		switch (v.getId()) {

			case R.id.btn_cross:
				dismiss();
				break;

			case R.id.btn_cancel:
				dismiss();
				break;

			case R.id.addPeopleRelationButton:
				spinner_relationShip.performClick();
				break;

			case R.id.relLyt_relation:
				spinner_relationShip.performClick();
				break;

			case R.id.relLyt_dob:
				chooseDateOfBirth();
				break;

			case R.id.btn_OK:
				final String name = edtTxt_personName.getText().toString().trim();
				// An empty trimmed name is ignored silently. The length check accepts 29
				// characters and rejects 30. Disabling OK before the call blocks double
				// submission.
				if (name.length() > 0) {
					if (name.length() < 30) {
						progressBar.setVisibility(View.VISIBLE);
						btn_OK.setEnabled(false);
						createSubAccount();
					} else {
						Utils.showToast(mContext, "Name should be less than 30 characters");
					}

				}

				break;

			default:
				break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		hideKeyboard();
		final boolean ret = super.dispatchTouchEvent(ev);
		return ret;
	}

	private void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The name field's window token is this dialog's window, so any keyboard open for either
		// field is hidden.
		imm.hideSoftInputFromWindow(this.edtTxt_personName.getWindowToken(), 0);
	}

	/**
	 * Opens a picker preset from calDateOfVisit, which is today at first and the last chosen date
	 * afterwards. onDateChanged snaps future dates back to today.
	 */
	public void chooseDateOfBirth() {

		DatePickerDialog dialog = new DatePickerDialog(mContext, dateOfVisit, calDateOfVisit.get(Calendar.YEAR), calDateOfVisit.get(Calendar.MONTH), calDateOfVisit.get(Calendar.DAY_OF_MONTH)) {
			@Override
			public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
				final Calendar dateTime1 = Utils.getCalender();
				// The three checks cover a later year, a later month in this year, and a later day
				// in this month. With today at month index 5, day 10 of year Y: Y/6/1 and Y/5/11
				// reset to today, and Y-1/11/31 stays.
				if (year > dateTime1.get(Calendar.YEAR)) {
					view.updateDate(dateTime1.get(Calendar.YEAR), dateTime1.get(Calendar.MONTH), dateTime1.get(Calendar.DAY_OF_MONTH));
				}

				if (monthOfYear > dateTime1.get(Calendar.MONTH) && year == dateTime1.get(Calendar.YEAR)) {
					view.updateDate(dateTime1.get(Calendar.YEAR), dateTime1.get(Calendar.MONTH), dateTime1.get(Calendar.DAY_OF_MONTH));
				}

				if (dayOfMonth > dateTime1.get(Calendar.DAY_OF_MONTH) && year == dateTime1.get(Calendar.YEAR) && monthOfYear == dateTime1.get(Calendar.MONTH)) {
					view.updateDate(dateTime1.get(Calendar.YEAR), dateTime1.get(Calendar.MONTH), dateTime1.get(Calendar.DAY_OF_MONTH));
				}
			}
		};
		dialog.show();
	}

	/**
	 * This is shared by the picker's initial values and dateOfVisit, so the picker reopens on the
	 * last confirmed date.
	 */
	private Calendar calDateOfVisit = Utils.getCalender();

	DatePickerDialog.OnDateSetListener dateOfVisit = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
			calDateOfVisit.set(Calendar.YEAR, year);
			calDateOfVisit.set(Calendar.MONTH, monthOfYear);
			calDateOfVisit.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			// The chosen date is only displayed in txtVw_dob, formatted by Utils.getEEEMMddyyyy.
			// It is not added to the request in createSubAccount.
			txtVw_dob.setText(Utils.getEEEMMddyyyy(calDateOfVisit.getTime()));
		}
	};

	private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(final DatePicker view, final int selectedYear, final int selectedMonth, final int selectedDay) {
			month = selectedMonth;
			day = selectedDay;

			newDate = selectedYear + "-" + (month + 1) + "-" + day;
			formatter = new SimpleDateFormat("yyyy-dd-MM");
			try {
				mDate = formatter.parse(newDate);
				txtVw_dob.setText(newDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			dobPicker.init(selectedYear, month, day, null);
		}
	};

	/**
	 * Receives the trimmed name, the spinner label, and the id parsed from data.id.
	 */
	public interface AddSubAccountListener {
		void questionOnBehalfOf(String name, String relation, int i);
	}
}
