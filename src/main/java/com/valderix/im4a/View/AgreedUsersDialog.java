/*
 * Dialog that lists the contacts who agreed with an answer, identified by the answer code given to
 * the constructor. onCreate binds the views, registers a local broadcast receiver for action
 * "1009", and sends request 1009 through ImRegister. The receiver parses the "doctors" JSON array
 * into Contact objects with LoganSquare, shows them in the list and hides the progress bar. onStop
 * unregisters the receiver and onStart registers it again; receiverStopped keeps the first start
 * after onCreate from registering a second time.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.Adapter.AgreedUsersListAdapter;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Question;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgreedUsersDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ArrayList<Contact> listUsersAgreed;
    private AgreedUsersListAdapter agreedUsersListAdapter;
    private ListView lvAgreedUsers;
    private Button btnCloseAgreedUsersDialog;
    private ProgressBar progressLoadAgreedUsers;

    /**
     * Stays "" when the constructor gets a null or empty code. It is sent as messageCode either
     * way.
     */
    private String answerCode = "";

    /**
     * Set only by onStop, so onStart re-registers just after a real stop.
     */
    private boolean receiverStopped = false;


    public AgreedUsersDialog(Context context, String answerCode) {

        super(context);
        mContext = context;
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        setContentView(R.layout.dialog_agreed_users);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);

        if (!TextUtils.isEmpty(answerCode)) {
            this.answerCode = answerCode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeUiFields();
        // The receiver is registered before the request is sent, so it is already listening when
        // the reply broadcast arrives.
        registerLocalBroadCastManager();
        setupOnClickListeners();
        getAgreedUsersFromApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (receiverStopped) {
            registerLocalBroadCastManager();
            receiverStopped = false;
        }
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(onReceiveApiData);
        receiverStopped = true;
        super.onStop();
    }

    @Override
    public void onClick(View v) {

        // Closes only when the close button is the source and the dialog is still showing.
        if (v.getId() == btnCloseAgreedUsersDialog.getId() && isShowing()) {
            dismiss();
        }
    }

    private void setupOnClickListeners() {
        btnCloseAgreedUsersDialog.setOnClickListener(this);
    }

    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("response")) {

                String response = intent.getStringExtra("response");

                try {

                    JSONObject jsonResponseObject = new JSONObject(response);

                    // A missing or null "doctors" key leaves the list empty and the progress bar
                    // visible.
                    if (jsonResponseObject.has("doctors") && !jsonResponseObject.isNull("doctors")) {

                        JSONArray jsonArray = jsonResponseObject.getJSONArray("doctors");
                        // A new list is built on each reply, while the adapter is created only on
                        // the first reply and then reused.
                        listUsersAgreed = new ArrayList<Contact>();
                        hideProgressBar();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each element is turned back into a string for LoganSquare. If
                            // parsing any element throws, the loop stops before the adapter is
                            // set, so nothing is listed even though the progress bar is already
                            // hidden.
                            Contact contact = LoganSquare.parse(jsonArray.getJSONObject(i).toString(), Contact.class);
                            listUsersAgreed.add(contact);
                        }
                        if (agreedUsersListAdapter == null) {
                            agreedUsersListAdapter = new AgreedUsersListAdapter(context, listUsersAgreed);
                        }
                        lvAgreedUsers.setAdapter(agreedUsersListAdapter);
                        agreedUsersListAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void initializeUiFields() {

        lvAgreedUsers = (ListView) findViewById(R.id.lv_agreed_users);
        progressLoadAgreedUsers = (ProgressBar) findViewById(R.id.progress_load_agreed_users);
        btnCloseAgreedUsersDialog = (Button) findViewById(R.id.btn_closed_agreed_dialog);
    }


    private void registerLocalBroadCastManager() {
        // The action "1009" is the request id used in getAgreedUsersFromApi.
        IntentFilter apiResponseFilter = new IntentFilter(String.valueOf(1009));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(onReceiveApiData, apiResponseFilter);
    }

    private void getAgreedUsersFromApi() {

        ImRegister.RavenRegisterInterface mImRegister = ImRegister.getAppInstance();

        RequestBuilder api = new RequestBuilder(1009, "tag_api_get_answer_agreed_users");
        // Unlike the answer-posting requests, this lookup allows caching.
        api.setCachingAllowed(true);

        // The shared parameters are copied into a new map, so adding messageCode does not change
        // the map returned by ImRegister.
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.putAll(mImRegister.getExtraParametersRequiredForApi());
        extraParams.put("messageCode", answerCode);

        api.setExtraParameters(extraParams);

        // Question.class is given as the result type with no extra Bundle. The list itself is read
        // from the raw JSON in the broadcast.
        mImRegister.getAppDataFromApi(Question.class, api, null);
    }

    private void hideProgressBar() {
        progressLoadAgreedUsers.setVisibility(View.GONE);
    }
}
