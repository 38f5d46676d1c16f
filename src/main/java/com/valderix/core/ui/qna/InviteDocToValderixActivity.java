/*
 * Lets the user send a doctor's name, phone, city and speciality to the server. onCreate builds a
 * custom action bar, binds the views, loads city names from the local database and specialities
 * from a string array into two autocomplete adapters, and starts a layout listener that detects
 * the soft keyboard. The suggest button checks that name and speciality are non-empty and then
 * posts all four fields. If the reply carries status code "200", this screen finishes and the
 * ask-question screen opens; any other outcome shows an error toast. The progressDialog field is
 * shared by the send step and both outcome handlers.
 */
package com.valderix.core.ui.qna;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CityCodes;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class InviteDocToValderixActivity extends Hilt_InviteDocToValderixActivity implements
        View.OnClickListener {

    ScrollView scrollVw_addDoc;
    EditText edtTxt_docName, edtTxt_docPhone;
    AutoCompleteTextView edtTxt_speciality, edtTxt_city;
    Button btn_suggestDoctor;
    RelativeLayout layoutBackAction;
    CustomFontTextView txtVw_actionBarTitle;
    ViewGroup actionBarLayout;
    ActionBar actionBar;
    /**
     * Filled by getAllCities; it must exist before the city adapter is built in onCreate.
     */
    ArrayList<String> mCityList;
    ArrayList<String> mspecialityList;
    ArrayAdapter<String> mCityAdapter;
    ArrayAdapter<String> mSpecialityAdapter;
    /**
     * Null until the first send. Each send replaces it, and it is dismissed by either
     * onSuggestFailed or sendToAskQuestionScreen.
     */
    RequestProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doc_to_valderix);
        // The enter animation pairs with the exit animation that onPause sets.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        setUpActionBar();
        // Views must be bound here, before the adapters and the keyboard listener below use them.
        setUIElements();
        // Must run before the city adapter is created at the next steps, since that adapter wraps
        // mCityList.
        getAllCities();
        String[] specialityArray = getResources().getStringArray(R.array.speciality_array);
        mspecialityList = new ArrayList<String>(Arrays.asList(specialityArray));
        // City suggestions use a right-aligned custom row layout, and specialities use the
        // platform's select_dialog_item row.
        mCityAdapter = new ArrayAdapter<String>(InviteDocToValderixActivity.this,R.layout.custom_right_aligned_spinner_item, mCityList);
        mSpecialityAdapter = new ArrayAdapter<String>(InviteDocToValderixActivity.this,android.R.layout.select_dialog_item, mspecialityList);
        // A threshold of 1 shows suggestions after the first typed character, e.g. typing "C"
        // lists every entry the adapter's filter matches for "C".
        edtTxt_speciality.setThreshold(1);
        edtTxt_speciality.setAdapter(mSpecialityAdapter);
        edtTxt_city.setThreshold(1);
        edtTxt_city.setAdapter(mCityAdapter);
        edtTxt_docName.requestFocus();
        addEditTextObserver();
    }

    /**
     * Rebuilds mCityList from scratch with one name per CityCodes row, in the order the database
     * returns them. An empty table gives an empty list and so no city suggestions.
     */
    void getAllCities() {
        DBAdapter dbAdapter = new DBAdapter(InviteDocToValderixActivity.this);
        ArrayList<CityCodes> cityData = dbAdapter.getCityData(true);
        mCityList = new ArrayList<String>();
        for (CityCodes city: cityData) {
            mCityList.add(city.getName());
        }
    }

    /**
     * Replaces the standard action bar content with an inflated custom view. The view's back area
     * finishes the activity, and its title shows the invite-your-doctor string.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so layout_ attributes on the XML root are not applied;
        // setCustomView later gives the view its place in the bar.
        actionBarLayout = (ViewGroup) inflater.inflate(
                R.layout.action_bar_doctor_select, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);

        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText(getString(R.string.invite_your_doctor));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Binds the form views. The activity itself is the button's listener, so a press arrives in
     * onClick.
     */
    private void setUIElements() {
        edtTxt_docName = (EditText) findViewById(R.id.edtTxt_docName);
        edtTxt_docPhone = (EditText) findViewById(R.id.edtTxt_docPhone);
        edtTxt_speciality = (AutoCompleteTextView) findViewById(R.id.edtTxt_docSpeciality);
        btn_suggestDoctor = (Button) findViewById(R.id.btn_suggestDoctor);
        edtTxt_city = (AutoCompleteTextView) findViewById(R.id.edtTxt_docCity);
        scrollVw_addDoc = (ScrollView) findViewById(R.id.scrollVw_addDoc);

        btn_suggestDoctor.setOnClickListener(this);

    }

    /**
     * Infers whether the soft keyboard is open by comparing the root view's height with the
     * visible window frame on every global layout. mKeyboardShown keeps the last state, so the log
     * and scroll happen only when the state changes.
     */
    void addEditTextObserver(){

        scrollVw_addDoc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private boolean mKeyboardShown = false;

            @Override
            public void onGlobalLayout() {

                final int defaultKeyboardHeightDP = 100;
                // Converts 100dp to pixels; at a density of 3.0 the threshold is 300px.
                final float defaultKeyboardHeightPx = defaultKeyboardHeightDP * getResources().getDisplayMetrics().density;
                final Rect rect = new Rect();

                //rect will be populated with the visible display frame of the window.
                scrollVw_addDoc.getWindowVisibleDisplayFrame(rect);

                // Worked example: a root 2400px tall with a visible frame of 1500px gives 900 >
                // 300, so the keyboard counts as shown. A gap of only the status bar, say 72px,
                // stays below the threshold.
                final int heightDiff = scrollVw_addDoc.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff > defaultKeyboardHeightPx;

                if (isShown) {
                    // Further layouts while the keyboard stays up return here, so the scroll fires
                    // once per opening.
                    if (mKeyboardShown) {
                        return;
                    }

                    mKeyboardShown = true;
                    Log.d("keyBoard", "softkeyborad Up!!!");
                    // Scrolls to the bottom, so the lower fields and the button sit above the
                    // keyboard.
                    scrollScrollView(View.FOCUS_DOWN);
                }
                else {
                    // Closing the keyboard only resets the flag; no scroll is done.
                    if (!mKeyboardShown) {
                        return;
                    }

                    mKeyboardShown = false;
                    Log.d("keyBoard", "softkeyborad down!!!");
                }
            }
        });

    }

    /**
     * Posts the scroll 200ms later on a Handler tied to the calling thread's looper, which here is
     * the main thread inside onGlobalLayout. That moves the scroll out of the current layout pass.
     */
    void scrollScrollView(final int direction){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollVw_addDoc.fullScroll(direction);
            }
        }, 200L);

    }

    public void onClick(View v) {
        // Only the suggest button is handled; any other id falls to the default branch and does
        // nothing.
        switch (v.getId()) {

            case R.id.btn_suggestDoctor:

                // Trimming makes whitespace-only input count as empty, so a name of "  " gives
                // length 0 and shows the toast. Phone and city are not checked and may be sent
                // empty.
                if (edtTxt_docName.getText().toString().trim().length() > 0
                        && edtTxt_speciality.getText().toString().trim().length() > 0) {
                    suggestDocToValderix();
                }else {
                    Toast.makeText(InviteDocToValderixActivity.this, getString(R.string.please_enter_name_and_speciality), Toast.LENGTH_SHORT).show();
                }
                break;

            default: {
                break;
            }
        }
    }

    /**
     * Shows a progress dialog, hides the keyboard, sends the four trimmed fields as a map, and
     * returns at once. The outcome arrives later in the callback, which Retrofit on Android runs
     * on the main thread.
     */
    void suggestDocToValderix() {

        progressDialog = new RequestProgressDialog(this,
                getString(R.string.sending_request), 101);
        progressDialog.show();

        hideKeyboard();

        // Keys are name, mobile, city and speciality; mobile and city may hold empty strings.
        Map<String, String> map = new ArrayMap<>();
        map.put("name", edtTxt_docName.getText().toString().trim());
        map.put("mobile", edtTxt_docPhone.getText().toString().trim());
        map.put("city", edtTxt_city.getText().toString().trim());
        map.put("speciality", edtTxt_speciality.getText().toString().trim());

        Call<String> call = Valderix.getApiService().suggestDoctor(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only an HTTP success whose JSON body has status.code "200" moves on. Any other
                // code, or a parse error, leaves the user on this screen and says so.
                if(response.isSuccessful()){
                    Log.d("Response", response.body());
                    try {
                        // Worked example: {"status":{"code":"200"}} passes. A numeric 200 also
                        // passes, because optString turns it into "200". A missing code gives ""
                        // and fails. A missing or non-object status makes getJSONObject throw,
                        // which leads to the catch block.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String code = jsonObject.getJSONObject("status").optString("code");
                        if(code.equals("200")){
                            sendToAskQuestionScreen();
                            // Returning here skips the failure call below.
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Reached for a non-2xx reply, a status code other than "200", or a JSON parse
                // error.
                onSuggestFailed();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion failures take the same path as a rejected reply.
                onSuggestFailed();
            }
        });

    }

    /**
     * Dismisses the dialog and shows an error toast. The activity stays open with the entered text
     * intact, so the user can press the button again.
     */
    void onSuggestFailed(){
        Utils.dismissDialog(progressDialog);
        Utils.showToast(InviteDocToValderixActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
    }

    /**
     * Dismisses the dialog if it is showing, thanks the user, finishes this screen, and opens
     * AskQuestionActivity with fixed extras marking the question as basic, not private, and coming
     * from this invite flow. finish only schedules destruction, so startActivity from this context
     * still runs afterwards.
     */
    void sendToAskQuestionScreen(){
        try{
            if(progressDialog!=null && progressDialog.isShowing())
                Utils.dismissDialog(progressDialog);
            Utils.showToast(InviteDocToValderixActivity.this, getResources().getString(R.string.thank_for_doc_request));
            InviteDocToValderixActivity.this.finish();
            Intent questionScreen = new Intent(InviteDocToValderixActivity.this,AskQuestionActivity.class);
            questionScreen.putExtra("extra_source_for_localytics", "Invite Doc");
            questionScreen.putExtra("qSource", "MA-AQP");
            questionScreen.putExtra("extra_question_type", "Basic");
            questionScreen.putExtra("isPrivate",false);
            startActivity(questionScreen);
        }catch (Exception e){

        }
    }

    /**
     * Runs on every pause, including the one caused by finish, so the exit animation and the
     * keyboard hiding apply on every way out.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
        hideKeyboard();
    }

    /**
     * Asks the input method manager to hide the keyboard for the window of each of three fields;
     * flag 0 passes no extra options.
     */
    private void hideKeyboard()
    {
        InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTxt_city.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtTxt_docName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtTxt_speciality.getWindowToken(), 0);

    }



}
