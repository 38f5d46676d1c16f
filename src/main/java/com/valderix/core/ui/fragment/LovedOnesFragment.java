/*
 * Shows the user's relatives as a list of sub-accounts, lets the user add one through a dialog,
 * opens a profile screen on tap, and deletes one on the server after a long-press menu and a
 * confirmation. On activity creation it first shows rows cached in the local database. When
 * preferences report that not all relatives are added, or that an upgrade call flag is set, it
 * also fetches them from the server, stores each one, and replaces the list on the main thread.
 * Every path edits the one shared patientRelativesList in place and then notifies the adapter.
 * Analytics attributes are collected along the way and sent each time the fragment stops.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.PatientRelativeResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.ProfileDetailActivity;
import com.valderix.core.ui.adapter.LovedOnesAdapter;
import com.valderix.core.ui.dialog.AddSubAccountsDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class LovedOnesFragment extends Hilt_LovedOnesFragment implements View.OnClickListener, LovedOnesAdapter.MyClickListener, AddSubAccountsDialog.AddSubAccountListener {
    /**
     * Taken from the host activity in onCreate and used for every dialog, resource and database
     * call after that.
     */
    Context mContext;
    private CustomFontTextView txtVw_addRelative;
    private RecyclerView recyclerVw_lovedOnes;
    CardView cardVw_icon;
    /**
     * Mutated in place and never reassigned, because the adapter is built from this instance; each
     * change is followed by notifyDataSetChanged.
     */
    private List<SubAccountSRO> patientRelativesList = new ArrayList<>();

    private LovedOnesAdapter mAdapter;
    private View empty_loved_view;
    /**
     * Set by a long press and finished when a row is tapped, so a tap ends any pending delete
     * selection.
     */
    private ActionMode mActionMode;
    private DBAdapter dbAdapter;
    /**
     * Held in a field so the delete callbacks, which run later, can dismiss the dialog that the
     * confirmation click showed.
     */
    private RequestProgressDialog deleteProgressDialog;
    /**
     * Read from the "hideEmptyImage" argument; when true, the icon card stays hidden on the
     * empty-list screen.
     */
    boolean hideEmptyImage;
    /**
     * Analytics attributes sent under "Loved Ones Screen Viewed" in onStop.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    ImageView imgVw_empty;
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView was inflated in onCreateView, which runs before this method, so the view
        // lookups in setUpUIElements find their views.
        dbAdapter = new DBAdapter(mContext);

        // Must run before the loads below, because their main-thread callbacks call mAdapter and
        // the views found here.
        setUpUIElements();

        getDataFromDb();


        getAllRelatives();

        if (getArguments() != null) {
            if (getArguments().containsKey("hideEmptyImage")) {
                // Reading the flag after the fetch has started is safe, because loadDataIntoUi
                // runs as a main-looper post and cannot run until this method returns.
                hideEmptyImage = getArguments().getBoolean("hideEmptyImage");
            }
        }


        // Default value, overwritten with "Yes" when the add dialog is opened.
        localyticsMap.put("New Member Add Tapped", "No");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loved_ones, container, false);

        return rootView;
    }

    /**
     * The rows are read on a background executor. The list is cleared, refilled and the adapter
     * notified on the main looper.
     */
    private void getDataFromDb() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    // The rows are copied on the background thread so that the shared list is only
                    // touched on the main thread.
                    final List<SubAccountSRO> dbList = new ArrayList<>(dbAdapter.getAccountByRelation(true));

                    new Handler(Looper.getMainLooper()).post(() -> {
                        patientRelativesList.clear();
                        patientRelativesList.addAll(dbList);
                        mAdapter.notifyDataSetChanged();
                    });
                });
    }

    private void setUpUIElements() {

        txtVw_addRelative = rootView.findViewById(R.id.txtVw_addRelative);

        if (txtVw_addRelative != null) {
            // Lookups that may return null are guarded, so a layout without that view still works.
            txtVw_addRelative.setOnClickListener(v -> addLovedOne());
        }

        recyclerVw_lovedOnes = rootView.findViewById(R.id.recyclerVw_lovedOnes);
        recyclerVw_lovedOnes.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new LovedOnesAdapter(mContext, patientRelativesList);
        mAdapter.setOnClickListener(this);

        recyclerVw_lovedOnes.setAdapter(mAdapter);

        empty_loved_view = rootView.findViewById(R.id.empty_loved_view);

        if (empty_loved_view != null) {
            // The empty-state view starts fully transparent until a crossFadeView call on an
            // empty-list path.
            empty_loved_view.setAlpha(0);
        }


        TextView txtVw_title = rootView.findViewById(R.id.txtVw_title);
        TextView txtVw_subtitle = rootView.findViewById(R.id.txtVw_subtitle);

        imgVw_empty = (ImageView) rootView.findViewById(R.id.imgVw);

        cardVw_icon = (CardView) rootView.findViewById(R.id.cardVw_icon);

        Button btn_one = rootView.findViewById(R.id.btn_one);
        Button btn_two = rootView.findViewById(R.id.btn_two);

        if (btn_one != null) {
            btn_one.setOnClickListener(this);
        }

        if (btn_two != null) {
            btn_two.setOnClickListener(this);
        }

        if (txtVw_title != null) {
            txtVw_title.setText(getString(R.string.we_would_love_toKeep_your_loved_ones));
        }

        if (txtVw_subtitle != null) {
            txtVw_subtitle.setText(getString(R.string.you_have_not_added_details_of_people));
        }

        if (btn_one != null) {
            btn_one.setText(getString(R.string.add_a_new_member));
        }

        if (btn_two != null) {
            // Only one action is offered on the empty screen, and onClick handles only btn_one.
            btn_two.setVisibility(View.GONE);
        }

        if (imgVw_empty != null) {
            imgVw_empty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_empty_loved));
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_one acts; a click on any other view is ignored.
        switch (v.getId()) {
            case R.id.btn_one:
                addLovedOne();
                break;
            default:
                break;
        }
    }

    private void addLovedOne() {
        // The fragment is passed as the listener, so the dialog's result comes back to this class.
        AddSubAccountsDialog dialog = new AddSubAccountsDialog(mContext, LovedOnesFragment.this);
        dialog.show();

        localyticsMap.put("New Member Add Tapped", "Yes");
    }

    private void getAllRelatives() {
        // The fetch runs if either flag says so. For example, if all relatives are added and no
        // upgrade was called, only the database rows are shown.
        if (!AppPreferences.getIsAllRelativesAdded(mContext) || AppPreferences.getUpgradeCalled(mContext)) {
            ArrayMap<String, String> params = new ArrayMap<>();

            Valderix.getLoganConverterApiService().getPatientRelatives(params).enqueue(new Callback<PatientRelativeResponse>() {
                @Override
                public void onResponse(Call<PatientRelativeResponse> call, Response<PatientRelativeResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            PatientRelativeResponse relativeResponse = response.body();

                            // A null body or status throws here and is caught below, which leaves
                            // the list unchanged.
                            if (relativeResponse.getStatus().getCode() == 200) {
                                // The database writes are sent to a background thread so they stay
                                // off the main thread.
                                DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                                        .execute(() -> addDataIntoDatabaseAndLoadData(relativeResponse.patientRelatives));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<PatientRelativeResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Runs on a background thread. It rewrites each member in place before storing it, then hands
     * the same list to the UI.
     */
    private void addDataIntoDatabaseAndLoadData(final List<SubAccountSRO> patientRelatives) {
        if (patientRelatives != null && !patientRelatives.isEmpty()) {
            for (SubAccountSRO sro : patientRelatives) {

                if (!TextUtils.isEmpty(sro.dateOfBirth)) {
                    // A "yyyy-MM-dd" birth date is replaced by its epoch milliseconds as text,
                    // parsed in the device time zone. For example, in UTC "2000-01-01" becomes
                    // "946684800000". A value that cannot be parsed is stored unchanged.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date parsedDate = null;
                    try {
                        parsedDate = dateFormat.parse(sro.dateOfBirth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (parsedDate != null) {
                        sro.dateOfBirth = String.valueOf(parsedDate.getTime());
                    }
                }

                // Marks every server entry as a relative before it is stored.
                sro.isRelative = true;

                dbAdapter.addSubAccountSRO(sro);
            }
        }

        // Posted even for a null or empty list: loadDataIntoUi ignores null, but shows the empty
        // state for an empty list.
        new Handler(Looper.getMainLooper()).post(() -> loadDataIntoUi(patientRelatives));
    }

    /**
     * Replaces the shown rows with the server list itself, not with a fresh database read.
     */
    private void loadDataIntoUi(List<SubAccountSRO> patientRelatives) {
        if (patientRelatives != null) {
            patientRelativesList.clear();

            patientRelativesList.addAll(patientRelatives);

            mAdapter.notifyDataSetChanged();

            // An empty result hides the add link and fades to the empty view. The icon card is
            // shown unless hideEmptyImage is set.
            if (patientRelativesList.size() == 0) {
                txtVw_addRelative.setVisibility(View.GONE);
                AppAnimationUtils.crossFadeView(empty_loved_view, recyclerVw_lovedOnes);

                if (hideEmptyImage) {
                    cardVw_icon.setVisibility(View.GONE);
                } else {
                    cardVw_icon.setVisibility(View.VISIBLE);
                }
            }

            // The list is made visible for every non-null result, including an empty one.
            recyclerVw_lovedOnes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        if (mActionMode != null) {
            // Ends any open delete selection, so a long-press menu does not stay open behind the
            // detail screen.
            mActionMode.finish();
        }

        Intent questionOnBehalfOfIntent = new Intent(getActivity(), ProfileDetailActivity.class);
        questionOnBehalfOfIntent.putExtra("isRelative", true);
        // The id comes from the row at this position in the shared list.
        questionOnBehalfOfIntent.putExtra("accountID", patientRelativesList.get(position).id);

        String hospitalNameTransitionString = getString(R.string.transition_string);
        // Animates the row's name view into the detail screen under the shared transition name.
        ActivityOptionsCompat hospitalTransition = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this.getActivity(), view.findViewById(R.id.txtVw_name), hospitalNameTransitionString);

        // Uses request code 1001, the same code questionOnBehalfOf uses.
        ActivityCompat.startActivityForResult(getActivity(), questionOnBehalfOfIntent, 1001, hospitalTransition.toBundle());
    }

    @Override
    public void onItemLongClick(int position, View view) {
        try {
            // The id and name are captured now, so the delete uses this member even if the list
            // changes before the menu item is chosen.
            SubAccountSRO selectedProfiles = patientRelativesList.get(position);

            mActionMode = getActivity().startActionMode(new ActionModeCallback(selectedProfiles.id, view, selectedProfiles.name));

            if (mActionMode != null) {
                mActionMode.setTitle(getString(R.string.delete_selected_profile));
            }

            // Tints the pressed row; onDestroyActionMode restores its background.
            view.setBackgroundColor(mContext.getResources().getColor(R.color.valderix_red_transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void questionOnBehalfOf(String name, String relation, int id) {
        // A GONE add link means the empty screen is showing, so the view switches back to the list
        // before the new member is added.
        if (txtVw_addRelative.getVisibility() == View.GONE) {
            txtVw_addRelative.setVisibility(View.VISIBLE);
            AppAnimationUtils.crossFadeView(recyclerVw_lovedOnes, empty_loved_view);
        }

        SubAccountSRO subAccount = new SubAccountSRO();
        subAccount.name = name;
        subAccount.isRelative = true;
        // The numeric id is stored as text so it matches the string id comparisons used for
        // delete.
        subAccount.id = String.valueOf(id);
        subAccount.relation = relation;

        // The member is stored locally and appended to the end of the list without another server
        // call.
        dbAdapter.addSubAccountSRO(subAccount);

        patientRelativesList.add(subAccount);
        mAdapter.notifyDataSetChanged();

        Intent questionOnBehalfOfIntent = new Intent(getActivity(), ProfileDetailActivity.class);
        questionOnBehalfOfIntent.putExtra("isRelative", true);
        questionOnBehalfOfIntent.putExtra("accountID", subAccount.id);

        // Opens the new member's profile at once, with request code 1001.
        getActivity().startActivityForResult(questionOnBehalfOfIntent, 1001);
    }

    /**
     * Holds the row snapshot from the long press.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        String subAccountID;
        View listViewRow;
        String subAccountName;


        ActionModeCallback(String subAccountID, View listViewRow, String subAccountName) {
            this.subAccountID = subAccountID;
            this.listViewRow = listViewRow;
            this.subAccountName = subAccountName;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    // Finishing first runs onDestroyActionMode, which restores the row before the
                    // dialog appears.
                    mode.finish();

                    showDeleteConfirmationDialog(subAccountID, subAccountName);
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Restores the row's normal background when the menu closes, whether or not a delete
            // was chosen.
            RavenUtils.setViewBackGroundDrawable(listViewRow, mContext.getResources().getDrawable(R.drawable.selector_category_layout));
        }
    }

    private void showDeleteConfirmationDialog(final String subAccountID, String subAccountName) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            // Only the positive button starts the delete; the negative button just closes the
            // dialog.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    deleteProgressDialog = RavenUtils.getRequestProgressDialog(mContext, getString(R.string.please_wait_lc));
                    deleteProgressDialog.show();

                    hitDeleteSubAccountAPI(subAccountID);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };

        // The member's name fills the placeholder in the confirmation text.
        String confirmDeleteMessage = String.format(mContext.getResources().getString(R.string.delete_subaccount_profile), subAccountName);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.delete_profile))
                .setMessage(confirmDeleteMessage)
                .setPositiveButton(getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getString(R.string.no), dialogClickListener).show();
    }

    /**
     * Deletes on the server, then removes the row and the database row by id. This happens only
     * when the body status code string is "200". Other codes are silent and a parse error is told,
     * but the progress dialog is always dismissed.
     */
    private void hitDeleteSubAccountAPI(final String subAccountID) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", subAccountID);

        Valderix.getApiService().deletesubAccount(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());

                        // optString returns text for a number as well, so both 200 and "200" in
                        // the JSON match here.
                        String statusCode = jsonObject.getJSONObject("status").optString("code");
                        if (statusCode.equals("200")) {
                            // The member is found by id, because the list may have changed since
                            // the row was long-pressed.
                            for (int i = 0; i < patientRelativesList.size(); i++) {
                                if (TextUtils.equals(subAccountID, patientRelativesList.get(i).id)) {
                                    patientRelativesList.remove(i);
                                    break;
                                }
                            }
                            // The database row is deleted by id even if the member was no longer
                            // in the list.
                            dbAdapter.deleteSubAccount(subAccountID);

                            // Both branches refresh the adapter; an empty list also hides the add
                            // link and fades to the empty view.
                            if (patientRelativesList.size() == 0) {
                                mAdapter.notifyDataSetChanged();
                                txtVw_addRelative.setVisibility(View.GONE);
                                AppAnimationUtils.crossFadeView(empty_loved_view, recyclerVw_lovedOnes);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(mContext, mContext.getString(R.string.something_went_wrong));
                    }
                }

                // Runs for every response, successful or not, so the progress dialog never stays
                // open after a reply.
                if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
                    deleteProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
                    deleteProgressDialog.dismiss();
                }

                Utils.showToast(mContext, mContext.getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reloads from the database on RESULT_OK, so changes saved on the profile screen
            // appear here.
            getDataFromDb();
        }
    }

    @Override
    public void onStop() {
        if (patientRelativesList != null) {
            // Records the member count at the moment of stopping; the event is sent on every stop,
            // so one screen can send it several times.
            localyticsMap.put("Number Of Loved Ones added", String.valueOf(patientRelativesList.size()));
        }

        AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Loved Ones Screen Viewed");

        super.onStop();
    }
}
