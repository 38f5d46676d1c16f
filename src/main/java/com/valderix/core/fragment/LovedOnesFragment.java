/*
 * Shows the user's relatives as a list and lets the user add, open and delete them. The list is
 * filled from the local database first and then replaced by the server's relatives, which are also
 * saved back to the database. patientRelativesList is the one list the adapter draws from. It is
 * changed only on the main thread, each time followed by notifyDataSetChanged. Adding goes through
 * a dialog whose listener is this fragment, and deleting goes through an action mode, a
 * confirmation dialog and a delete call. Analytics attributes gathered while the screen is open
 * are sent in onStop.
 */
package com.valderix.core.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.activity.ProfileDetailActivity;
import com.valderix.core.adapter.LovedOnesAdapter;
import com.valderix.core.apiResponse.PatientRelativeResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.dialog.AddSubAccountsDialog;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the empty-state button, the adapter's row tap and long-press
 * listener, and the listener for the add-member dialog.
 */
public class LovedOnesFragment extends BaseFragment implements View.OnClickListener, LovedOnesAdapter.MyClickListener, AddSubAccountsDialog.AddSubAccountListener {
    View rootView;
    Context mContext;
    private RecyclerView recyclerVw_lovedOnes;
    private LovedOnesAdapter mAdapter;
    CardView cardVw_icon;
    /**
     * The same instance is handed to LovedOnesAdapter and is only ever cleared, filled, appended
     * to or shrunk, never reassigned, so the adapter always sees the current contents.
     */
    private List<SubAccountSRO> patientRelativesList = new ArrayList<>();
    private DBAdapter dbAdapter;
    private View empty_loved_view;
    private CustomFontTextView txtVw_addRelative;
    /**
     * Attributes for the screen-viewed analytics event; filled while the screen is used and sent
     * in onStop.
     */
    private HashMap<String, String> localyticsMap = new HashMap<>();
    ImageView imgVw_empty;
    /**
     * Set by a long press so that a later row tap can close the delete mode before leaving the
     * screen.
     */
    private ActionMode mActionMode;
    /**
     * Created when a delete is confirmed and dismissed by either delete callback.
     */
    private RequestProgressDialog deleteProgressDialog;
    /**
     * Comes from the optional "hideEmptyImage" argument and stays false if the argument is absent.
     */
    boolean hideEmptyImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpUIElements must run before getDataFromDb, because the posted refresh calls
        // mAdapter, which is created there; rootView already exists because onCreateView runs
        // first.
        dbAdapter = new DBAdapter(mContext);
        setUpUIElements();
        getDataFromDb();
        getAllRelatives();
        // Setting this after the request starts is still in time: onPostExecute runs later on the
        // main thread, after this method has returned.
        if (getArguments() != null && getArguments().containsKey("hideEmptyImage")) {
            hideEmptyImage = getArguments().getBoolean("hideEmptyImage");
        }
        // Starts as "No" and is switched to "Yes" by addLovedOne if the user opens the add dialog.
        localyticsMap.put("New Member Add Tapped", "No");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached to the container by the
        // framework.
        rootView = inflater.inflate(R.layout.fragment_loved_ones, container, false);
        return rootView;
    }

    /**
     * Reads the saved relatives off the main thread, then swaps them into the shown list on the
     * main thread. It runs at start and again whenever a detail screen returns RESULT_OK.
     */
    private void getDataFromDb() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    final List<SubAccountSRO> dbList = new ArrayList<>(dbAdapter.getAccountByRelation(true));

                    // The list is changed only on the main looper because the adapter reads it
                    // there while drawing.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        patientRelativesList.clear();
                        patientRelativesList.addAll(dbList);
                        mAdapter.notifyDataSetChanged();
                    });

                });
    }

    /**
     * Finds the views, sets up the list and fills the empty-state texts. Views that may be absent
     * from the layout are null-checked, but the recycler view is used directly.
     */
    private void setUpUIElements() {
        txtVw_addRelative = (CustomFontTextView) rootView.findViewById(R.id.txtVw_addRelative);
        if (txtVw_addRelative != null) {
            txtVw_addRelative.setOnClickListener(v -> addLovedOne());
        }
        recyclerVw_lovedOnes = (RecyclerView) rootView.findViewById(R.id.recyclerVw_lovedOnes);
        recyclerVw_lovedOnes.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the shared list itself, not a copy of it.
        mAdapter = new LovedOnesAdapter(mContext, patientRelativesList);
        mAdapter.setOnClickListener(this);
        recyclerVw_lovedOnes.setAdapter(mAdapter);

        empty_loved_view = rootView.findViewById(R.id.empty_loved_view);

        if (empty_loved_view != null) {
            // Kept invisible until crossFadeView fades it in when there are no relatives.
            empty_loved_view.setAlpha(0f);
        }

        TextView txtVw_title = (TextView) rootView.findViewById(R.id.txtVw_title);
        TextView txtVw_subtitle = (TextView) rootView.findViewById(R.id.txtVw_subtitle);
        imgVw_empty = (ImageView) rootView.findViewById(R.id.imgVw);
        cardVw_icon = (CardView) rootView.findViewById(R.id.cardVw_icon);

        Button btn_one = (Button) rootView.findViewById(R.id.btn_one);
        Button btn_two = (Button) rootView.findViewById(R.id.btn_two);

        if (btn_one != null) {
            btn_one.setOnClickListener(this);
        }

        if (btn_two != null) {
            btn_two.setOnClickListener(this);
        }

        if (txtVw_title != null) {
            txtVw_title.setText("We would love to keep your loved ones healthy too!");
        }

        if (txtVw_subtitle != null) {
            txtVw_subtitle.setText("You've not yet added details of people you care for. Add now to stay them healthy too");
        }

        if (btn_one != null) {
            btn_one.setText("Add a New Member");
        }

        if (btn_two != null) {
            // Only the first button has an action in onClick, so the second is hidden.
            btn_two.setVisibility(View.GONE);
        }

        if (imgVw_empty != null) {
            imgVw_empty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_loved_ones));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_one:
                addLovedOne();
                break;
        }
    }

    /**
     * Opens the add-member dialog with this fragment as its listener; questionOnBehalfOf is the
     * listener method this class implements.
     */
    private void addLovedOne() {
        AddSubAccountsDialog dialog = new AddSubAccountsDialog(mContext, this, "Add a new member");
        dialog.show();
        localyticsMap.put("New Member Add Tapped", "Yes");
    }

    private void getAllRelatives() {
        // The relatives request is sent with no parameters.
        Map<String, String> requestParams = new HashMap<>();

        Call<String> relativesApi = Valderix.getApiService().getPatientRelatives(requestParams);
        relativesApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // An unsuccessful response changes nothing, so the list stays as loaded from
                    // the database.
                    if (response.isSuccessful()) {
                        ValderixLogger.d("getIsAllRelativesAdded", response.body());
                        parseRelativesJSON(response.body());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Parses the JSON, saves each relative to the database and returns the list, all off the main
     * thread; the list is then shown on the main thread.
     */
    private void parseRelativesJSON(String response) {
        ValderixLogger.d(response);
        AsyncTask<Void, Void, ArrayList<SubAccountSRO>> parseData = new AsyncTask<Void, Void, ArrayList<SubAccountSRO>>() {
            @Override
            protected ArrayList<SubAccountSRO> doInBackground(Void... params) {
                ArrayList<SubAccountSRO> list;
                try {
                    PatientRelativeResponse patientRelativeResponse = ParsingManager.doParsing(PatientRelativeResponse.class, response);
                    // A null parse result gives an empty list, which shows the empty state. A
                    // parsing exception instead returns null, which leaves the current list
                    // untouched.
                    if (patientRelativeResponse != null) {
                        addDataIntoDatabase(patientRelativeResponse);
                    }
                    list = patientRelativeResponse != null ? (ArrayList<SubAccountSRO>) patientRelativeResponse.patientRelatives : new ArrayList<>();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    list = null;
                }
                return list;
            }

            // Changes each relative in place before saving it, so the returned list holds the same
            // converted values that were stored.
            private void addDataIntoDatabase(PatientRelativeResponse patientRelativeResponse) {
                for (SubAccountSRO patientRelatives : patientRelativeResponse.patientRelatives) {
                    // Date of birth is stored as epoch milliseconds
                    if (!TextUtils.isEmpty(patientRelatives.dateOfBirth)) {
                        // The parse uses the device's default time zone; in a UTC zone,
                        // "1970-01-02" becomes 86400000.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(patientRelatives.dateOfBirth);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            patientRelatives.dateOfBirth = String.valueOf(date.getTime());
                        }
                    }
                    // Uses the same flag value that getDataFromDb reads back with
                    // getAccountByRelation(true).
                    patientRelatives.isRelative = true;
                    dbAdapter.addSubAccountSRO(patientRelatives);
                }
            }

            @Override
            protected void onPostExecute(ArrayList<SubAccountSRO> upcomingAppointmentSRO) {
                super.onPostExecute(upcomingAppointmentSRO);
                if (upcomingAppointmentSRO != null) {
                    patientRelativesList.clear();
                    patientRelativesList.addAll(upcomingAppointmentSRO);
                    mAdapter.notifyDataSetChanged();
                    // With no relatives, the add link is hidden and the view fades to the empty
                    // state; the header icon card is shown unless the hideEmptyImage argument
                    // asked to hide it.
                    if (patientRelativesList.size() == 0) {
                        txtVw_addRelative.setVisibility(View.GONE);
                        AppAnimationUtils.crossFadeView(empty_loved_view, recyclerVw_lovedOnes);
                        if (hideEmptyImage) {
                            cardVw_icon.setVisibility(View.GONE);
                        } else {
                            cardVw_icon.setVisibility(View.VISIBLE);
                        }
                    }
                    recyclerVw_lovedOnes.setVisibility(View.VISIBLE);
                }
            }
        };

        // From API 11 the task runs on the thread pool executor, so it is not queued behind other
        // AsyncTasks on the serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            parseData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            parseData.execute();
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Closes any open delete mode before opening the detail screen.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
        intent.putExtra("isRelative", true);
        // position indexes the shared list, which is the list the adapter shows.
        intent.putExtra("accountID", patientRelativesList.get(position).id);
        String transitionName = getString(R.string.detail_view);
        // Animates the tapped row's profile_image into the detail screen as a shared element,
        // using the detail_view transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v.findViewById(R.id.profile_image), transitionName);
        // Uses request code 1001, the same code as questionOnBehalfOf; onActivityResult reloads
        // from the database on RESULT_OK.
        ActivityCompat.startActivityForResult(getActivity(), intent, 1001, options.toBundle());
    }

    @Override
    public void onItemLongClick(int position, View view) {
        try {
            SubAccountSRO subAccount = patientRelativesList.get(position);
            // The callback keeps the id, row and name, because the confirmation dialog
            // opens only after the action mode has closed.
            mActionMode = getActivity().startActionMode(new ActionModeCallback(subAccount.id, view, subAccount.name));
            // startActionMode can return null, so the title is set only when a mode actually
            // started.
            if (mActionMode != null) {
                mActionMode.setTitle("Delete Selected Profile");
            }
            // Marks the row as selected; onDestroyActionMode puts the normal background back.
            view.setBackgroundColor(mContext.getResources().getColor(R.color.valderix_red_transparent));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void questionOnBehalfOf(String name, String relation, int subAccountID) {
        if (txtVw_addRelative.getVisibility() == View.GONE) {
            txtVw_addRelative.setVisibility(View.VISIBLE);
            AppAnimationUtils.crossFadeView(recyclerVw_lovedOnes, empty_loved_view);
        }
        SubAccountSRO accountSRO = new SubAccountSRO();
        accountSRO.name = name;
        accountSRO.isRelative = true;
        // The numeric id from the dialog is stored as text, the type used for ids everywhere else
        // in this class.
        accountSRO.id = String.valueOf(subAccountID);
        accountSRO.relation = relation;
        dbAdapter.addSubAccountSRO(accountSRO);
        patientRelativesList.add(accountSRO);
        mAdapter.notifyDataSetChanged();

        Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
        intent.putExtra("isRelative", true);
        intent.putExtra("accountID", accountSRO.id);
        // Started through the activity with request code 1001, like a row tap.
        getActivity().startActivityForResult(intent, 1001);
    }

    /**
     * Asks for confirmation; "Yes" shows a progress dialog and sends the delete request, while
     * "No" only closes the dialog.
     */
    private void showDeleteConfirmationDialog(final String subAccountID, final String name) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    deleteProgressDialog = RavenUtils.getRequestProgressDialog(mContext, "Please wait..");
                    deleteProgressDialog.show();
                    hitDeleteSubAccountAPI(subAccountID);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };

        // The member's name is put into the confirm_delete_profile string through String.format.
        String message = String.format(mContext.getResources().getString(R.string.label_confirm_delete_profile), name);

        new AlertDialog.Builder(mContext).setTitle("Delete Profile").setMessage(message)
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Sends the delete request for one member, with its id under the "id" key.
     */
    private void hitDeleteSubAccountAPI(final String subAccountID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", subAccountID);

        Call<String> deleteApi = Valderix.getApiService().deletesubAccount(map);
        deleteApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        // An HTTP success is not enough: only a body such as
                        // {"status":{"code":"200"}} removes the member. Any other code leaves the
                        // list and database unchanged and just closes the progress dialog.
                        if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                            // The member is found by id, because the list may have changed since
                            // the row was long-pressed.
                            for (int i = 0; i < patientRelativesList.size(); i++) {
                                if (TextUtils.equals(subAccountID, patientRelativesList.get(i).id)) {
                                    patientRelativesList.remove(i);
                                    break;
                                }
                            }
                            // The local copy is removed too, so a later getDataFromDb does not
                            // bring the member back.
                            dbAdapter.deleteSubAccount(subAccountID);
                            // Removing the last member switches to the empty state as well as
                            // refreshing the list.
                            if (patientRelativesList.size() == 0) {
                                mAdapter.notifyDataSetChanged();
                                txtVw_addRelative.setVisibility(View.GONE);
                                AppAnimationUtils.crossFadeView(empty_loved_view, recyclerVw_lovedOnes);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Utils.showToast(mContext, "Something went wrong");
                    }
                }

                // Runs on every response path, whether or not the delete succeeded, so the
                // progress dialog never stays open.
                if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
                    deleteProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
                    deleteProgressDialog.dismiss();
                }
                Utils.showToast(mContext, "Something went wrong");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the list, from the database, because the detail screen may have
        // changed or removed the member.
        if (resultCode == Activity.RESULT_OK) {
            getDataFromDb();
        }
    }

    @Override
    public void onStop() {
        // Records how many relatives are on screen at the moment the fragment stops.
        if (patientRelativesList != null) {
            localyticsMap.put("Number Of Loved Ones added", String.valueOf(patientRelativesList.size()));
        }

        // Sent each time the fragment stops, with whatever attributes have been gathered so far.
        AnalyticsManager.sendLocalyticsEvent("Loved Ones Screen Viewed", localyticsMap);
        super.onStop();
    }

    /**
     * Delete mode for one long-pressed row. It keeps that row's id, view and name so the delete
     * can still be confirmed after the mode has closed.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        String subAccountID = "";
        View listViewRow;
        String subAccountName;

        ActionModeCallback(String subAccountID, View listViewRow, String name) {
            this.subAccountID = subAccountID;
            this.listViewRow = listViewRow;
            this.subAccountName = name;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu never changes after it is created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean handled = true;
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    // Finishing first runs onDestroyActionMode, which restores the row's
                    // background before the confirmation dialog opens.
                    mode.finish();
                    showDeleteConfirmationDialog(subAccountID, subAccountName);
                    break;
                // Other menu items are reported as not handled so the system can process them.
                default:
                    handled = false;
            }
            return handled;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Puts back the selector background that the long press replaced, whether the mode
            // ended through delete or was dismissed.
            RavenUtils.setViewBackGroundDrawable(listViewRow, mContext.getResources().getDrawable(R.drawable.selector_category_layout));
        }
    }
}
