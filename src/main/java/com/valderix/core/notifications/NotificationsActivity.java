/*
 * Shows the user's notifications in a list filled from a local database cache and refreshed from a
 * paged server call that asks for ten items at a time. onCreate shows the cached rows, then
 * getNotifications requests the first page. handleResponse and setNotifications store each page in
 * the database and reload the whole list from it, so the adapter shows database contents rather
 * than raw pages. Swipe refresh resets the offset and sets forceRefresh so the cache is replaced;
 * onLoadMore advances the offset by ten, and a failed request steps it back. Tapping a row routes
 * on its type and JSON payload to a screen, deep link or document viewer and then marks it read,
 * while a long press opens a contextual delete mode. Shared documents go through a secure-link
 * call whose callback code picks either an in-app image viewer or a background download, whose
 * progress returns through DownloadReceiver.
 */
package com.valderix.core.notifications;

import android.app.ProgressDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.SecureLinkResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.NotificationResponse;
import com.valderix.core.object.NotificationSRO;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.NewAppointmentDetailActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.adapter.NotificationAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.UiUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.TouchImageView;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity implements the refresh, scroll, item click, long click and load-more callbacks
 * itself, so the swipe layout, the list view and the adapter (which is handed this instance) all
 * call back into one object and share its fields.
 */
public class NotificationsActivity extends Hilt_NotificationsActivity
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        LoadMoreCallbacks, AdapterView.OnItemLongClickListener {

    /**
     * Action bar pieces kept as fields; setUpActionBar assigns them after the list is set up and
     * the first request is sent.
     */
    ActionBar actionBar;
    RelativeLayout layoutBackAction;
    ViewGroup actionBarLayout;
    CustomFontTextView txtVw_actionBarTitle;
    private CustomFontTextView txtVw_title;

    /**
     * The swipe layout's spinner is stopped on every outcome of a list request, including the
     * offline case in onRefresh.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout lnrLyt_no_data;
    private Context mContext;
    /**
     * Starts true and is set again by onRefresh; while true and the list is not empty,
     * setNotifications drops the cached table before storing the page, so a refresh replaces the
     * cache instead of appending, after which the flag goes false so later pages append.
     */
    private boolean forceRefresh = true;
    private ImageView imgVw;
    private Button btn_one, btn_two;
    private DBAdapter dbAdapter;
    /**
     * Offset sent as "start" for the next page; it moves in steps of ten to match maxResults, e.g.
     * 0, then 10 and 20 after two load-more calls, and goes back by ten when a request at a
     * non-zero offset fails.
     */
    int api_start_count = 0;
    private ListView lstVw_notifications;
    /**
     * Static, so its value is shared by every instance of this activity and outlives any one of
     * them; it is true only after a full page of ten came back and no load-more request is in
     * flight.
     */
    private static boolean mLoadMore = true;
    /**
     * The adapter is built on this same list object, so the code clears and refills it in place;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    private List<NotificationSRO> mListNotification = new ArrayList<>();
    private NotificationAdapter adapterNotificationAdapter;
    /**
     * Analytics attributes gathered for the event sent in onStop.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Stays "No" until any row is tapped, then "Yes" for the rest of the activity's life; it is
     * reported on each stop.
     */
    private String isNotificationTapped = "No";
    /**
     * Footer row shown while a next page is loading and hidden on failure or once a non-empty list
     * is applied.
     */
    private View loadMoreUI;
    private CustomFontTextView txtVw_subtitle;
    private String documentName;
    /**
     * Parameters of the last secure-link request for a shared document; shareThisDocument adds the
     * mobile number to this same map, so a document has to have been opened before sharing.
     */
    private Map<String, String> requestParams;
    /**
     * Set from each secure-link response and read by showItemDesc as the viewer title, so the
     * title always comes from the latest response.
     */
    private String fileName;
    /**
     * Kept in a field so the asynchronous delete callbacks can dismiss the dialog shown before the
     * request.
     */
    private RequestProgressDialog deleteProgressDialog;
    /**
     * The open contextual delete mode, if any; tapping any row finishes it.
     */
    private ActionMode mActionMode;
    /**
     * Incremented before each download, so the first download of this activity uses id 1, the next
     * 2, and DownloadReceiver can skip the value 0.
     */
    private int notificationId = 0;
    /**
     * Shared by startDownload and DownloadReceiver; every progress update is built from the
     * builder of the most recent download.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Picasso target for the document viewer, held in a field so the activity keeps a reference to
     * it while the image loads; each opened viewer replaces it.
     */
    Target target;

    /**
     * Cached rows are shown at once while the first page is requested; setUpUIElements has to run
     * before getNotifications because the response callbacks use the swipe layout, footer and
     * adapter it creates.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_notification);
        AnalyticsManager.triggerInAppMessage("Notifications");
        // The database adapter must exist before setUpUIElements reads the cached notifications.
        dbAdapter = new DBAdapter(this);
        setUpUIElements();
        getNotifications();
        setUpActionBar();
    }

    /**
     * Finds the views, fills the list from the cache and wires the list to this activity's
     * listeners and to the adapter.
     */
    private void setUpUIElements() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.lySwipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) findViewById(R.id.imgVw);

        btn_one = (Button) findViewById(R.id.btn_one);
        btn_two = (Button) findViewById(R.id.btn_two);

        // Only the image and the two texts of the no-data layout are used here, so both of its
        // buttons are hidden.
        btn_one.setVisibility(View.GONE);
        btn_two.setVisibility(View.GONE);
        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // mContext is assigned here, so any code that reads it must run after this setup.
        mContext = this;
        lstVw_notifications = (ListView) findViewById(R.id.list_notifications);
        // The first contents come from the database, so a previously cached list is visible even
        // when offline.
        mListNotification.clear();
        mListNotification.addAll(getNotificationsFromDatabase());

        lstVw_notifications.setOnScrollListener(this);
        lstVw_notifications.setOnItemClickListener(this);
        lstVw_notifications.setOnItemLongClickListener(this);
        // The list view shows this empty view by itself whenever the adapter has no rows.
        View emptyView = UiUtils.getListEmptyView(this, getString(R.string.empty_notification_title),
                getString(R.string.empty_notification_desc));
        lstVw_notifications.setEmptyView(emptyView);
        adapterNotificationAdapter = new NotificationAdapter(this, mListNotification, this);
        // The footer is inflated without a parent and added before setAdapter, which older
        // platform versions require for header and footer views.
        loadMoreUI = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.load_more_ui, null);
        lstVw_notifications.addFooterView(loadMoreUI);
        lstVw_notifications.setAdapter(adapterNotificationAdapter);
    }

    /**
     * Replaces the default title with a custom layout whose back area finishes the activity.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Inflated with no root because the action bar becomes its parent through setCustomView.
        actionBarLayout = (ViewGroup) this.getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsActivity.this.finish();
            }
        });
        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText(getString(R.string.notifications));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Requests one page of ten from api_start_count; a successful HTTP response goes to
     * handleResponse, and an HTTP error or a transport failure goes to
     * onNotificationsRequestFailed.
     */
    private void getNotifications() {
        Map<String, String> params = new ArrayMap<>();
        params.put("start", String.valueOf(api_start_count));
        // The page size of ten has to match the step of ten in onLoadMore and
        // onNotificationsRequestFailed and the under-ten check in setNotifications.
        params.put("maxResults", String.valueOf(10));
        Valderix.getLoganConverterApiService().getNotifications(params).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.isSuccessful()) {
                    handleResponse(response.body());
                } else {
                    onNotificationsRequestFailed();
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                onNotificationsRequestFailed();
            }
        });
    }

    /**
     * Undoes a load-more: after a failed request at offset 20 the offset returns to 10 and
     * mLoadMore becomes true, so the next load-more asks for the same page; at offset 0 there is
     * nothing to undo and mLoadMore is left as it was.
     */
    private void onNotificationsRequestFailed() {
        swipeRefreshLayout.setRefreshing(false);
        loadMoreUI.setVisibility(View.GONE);
        if (api_start_count > 0) {
            api_start_count -= 10;
            mLoadMore = true;
        }
    }

    @Override
    public void onStop() {
        // Sent on every stop, so leaving and returning to the screen reports again with the list
        // size at that moment.
        localyticsMap.put("Notification Clicked", isNotificationTapped);
        localyticsMap.put("Notifications Displayed", String.valueOf(mListNotification.size()));
        AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Notifications Screen Viewed");
        super.onStop();
    }

    private ArrayList<NotificationSRO> getNotificationsFromDatabase() {
        return dbAdapter.getAllNotifications();
    }

    /**
     * Applies one server page: e.g. with forceRefresh true and 25 cached rows the table is dropped
     * first; a page of 10 keeps mLoadMore true, a page of 7 or an empty or null page turns it off.
     */
    @SuppressLint("NewApi")
    private void setNotifications(List<NotificationSRO> notificationList) {

        // The table is only dropped when the visible list is non-empty, so a refresh over an empty
        // list skips the drop.
        if (forceRefresh && mListNotification.size() > 0) {
            dbAdapter.dropTable("app_notifications");
            mListNotification.clear();
        }

        if (notificationList != null && notificationList.size() > 0) {
            mLoadMore = notificationList.size() < 10 ? false : true;
            // New pages are written to the database rather than appended to the list directly; the
            // list is then rebuilt from the whole table.
            dbAdapter.insertNotificationData(notificationList);
        } else {
            mLoadMore = false;
        }

        // Rebuilding from the database is how load-more pages end up after earlier ones, and it
        // keeps rows in the database's order.
        mListNotification.clear();
        mListNotification.addAll(getNotificationsFromDatabase());
        forceRefresh = false;
        // A non-empty result hides both the footer and the no-data layout before the adapter
        // redraws.
        if (mListNotification != null && mListNotification.size() > 0) {
            loadMoreUI.setVisibility(View.GONE);

            adapterNotificationAdapter.notifyDataSetChanged();
            lnrLyt_no_data.setVisibility(View.GONE);
        } else {
            // An empty result shows the no-data layout with its image and "no notifications" texts
            // instead.
            imgVw.setBackground(mContext.getResources().getDrawable(R.drawable.in_no_notification));
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            txtVw_title.setText(getString(R.string.no_new_notifications));
            txtVw_subtitle.setText(getString(R.string.you_have_no_notifications_pending));
        }

        // The spinner stops whether or not any rows came back.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        // Tints each menu icon black; mutate is called first so the filter changes only this
        // drawable and not the shared state of other drawables from the same resource.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Clearing all asks for confirmation first; the dialog cannot be dismissed by tapping
            // outside because it is not cancelable.
            case R.id.action_clearAll:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Do you really want to mark-read all of your Notification ?")
                        .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The server call is only started here; the stored count is zeroed locally
                        // at once and again when the server returns status 200.
                        markAllNotificationsAsRead();
                        AppPreferences.setNotificationCount(NotificationsActivity.this, 0);
                        // onRefresh reloads from offset 0 with forceRefresh set, without waiting
                        // for the mark-all response.
                        onRefresh();
                        Toast toast = Toast.makeText(getApplicationContext(), "All notifications marked as read",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Choosing No only shows a toast and closes the dialog.
                        Toast toast = Toast.makeText(getApplicationContext(), "dear user your notications are safe",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        dialog.cancel();
                    }
                });
                builder.setTitle("Please wait");
                builder.show();
                break;

            default:
                break;
        }
        // Every item, including the clear-all item, also goes to the superclass handler, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 110 that carries a "shared_number" extra starts
        // sharing the last opened document with that number.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                if (data.hasExtra("shared_number")) {
                    String mobileNumber = data.getStringExtra("shared_number");
                    shareThisDocument(mobileNumber);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // A normal tap ends any open delete mode so selection and navigation do not overlap.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            // Recorded before routing, so a tap counts even if the payload later fails to parse.
            isNotificationTapped = "Yes";
            // The row's tag is an ArrayMap, and the notification is the value stored under the key
            // 0.
            NotificationSRO notification = (NotificationSRO) ((ArrayMap) view.getTag()).get(0);

            String notificationType = notification.getNotificationType();
            String payload = notification.getPayload();
            // The payload must be a JSON object; a parse error drops to the catch below, so
            // nothing opens and the row is not marked read.
            JSONObject json = new JSONObject(payload);
            // A deep link takes priority over the type-based routing; optString gives an empty
            // string when the key is missing, and the literal text "null" is treated the same way.
            String url = json.optString("deepLink");
            if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                // String.replace swaps every occurrence of "https" anywhere in the link, not only
                // the scheme, before the link is parsed into a view intent.
                if (url.contains("https")) {
                    url = url.replace("https", "valderix");
                }
                // For type orderUpdatedToP the link is ignored and the order screen opens
                // directly.
                Intent intent = notificationType.equalsIgnoreCase("orderUpdatedToP") ? new Intent(this, MyOrderActivity.class)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if ("appointmentReminder".equalsIgnoreCase(notificationType)) {
                showAppointmentDetail(notification);
            } else if ("appointmentConfirmation".equalsIgnoreCase(notificationType)) {
                showAppointmentDetail(notification);
            } else if ("publicQuestionReplied".equalsIgnoreCase(notificationType)) {
                // Question types go to openPublicQuestion, which still picks public or private
                // from the payload's messageType.
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("thanksToDoctor".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("agreeWithAnswerToDoctor".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("questionRejected".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("questionReplied".equalsIgnoreCase(notificationType)) {
                // These types always open the message screen from the payload's messageCode,
                // without checking messageType.
                openPrivateQuestion(notification.getPayload());
            } else if ("unansweredPrivateQsSSD".equalsIgnoreCase(notificationType)) {
                openPrivateQuestion(notification.getPayload());
            } else if ("last24hrsPrivateQuestion".equalsIgnoreCase(notificationType)) {
                openPrivateQuestion(notification.getPayload());
            } else if ("last24hrsOpenQuestion".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("questionFirstReply".equalsIgnoreCase(notificationType)) {
                openPrivateQuestion(notification.getPayload());
            } else if ("anotherAnswer".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("doctorClosedConversation".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("doctorReplyNotSeenRem0ToPatient".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("doctorReplyNotSeenRem1ToPatient".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("doctorReplyNotSeenRem2ToPatient".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("doctorReplyNotSeenRem3ToPatient".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("conversationPayRequest".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("paymentSuccessToPatient".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("agreeWithAnswerToPatient".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("agreeWithAnswerToDoctor".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("paymentReceived".equalsIgnoreCase(notificationType)) {
                openPublicQuestion(notificationType, notification.getPayload());
            } else if ("documentSharing".equalsIgnoreCase(notificationType)) {
                // Both document branches fetch a secure link with callback code 140 and therefore
                // open the viewer, but they read different payload keys.
                showSharedDocument(notification);
            } else if ("documentSharingByDoctor".equalsIgnoreCase(notificationType)) {
                showDocSharedByDoc(notification);
            } else if ("sendDoctorTips".equalsIgnoreCase(notificationType)) {
                showDoctorTips(notification);
            } else if ("healthStoryOfTheDay".equalsIgnoreCase(notificationType)) {
                showStoryOfTheDay(notification.getPayload());
            } else if ("videoCallReceived".equalsIgnoreCase(notificationType)){
                openPrivateQuestion(notification.getPayload());
            }
            // Marking read runs after routing; each helper catches its own errors, so a helper
            // failing inside still lets the row be marked read.
            if (!notification.isRead()) {
                markAsRead(notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs shareType, ggCode and ggDocumentId in the payload; getString throws if any is missing,
     * the catch ends it, and no link is requested.
     */
    private void showDocSharedByDoc(NotificationSRO notification) {
        try {
            NotificationSRO notificationSRO = notification;
            String payload = notificationSRO.getPayload();
            JSONObject payloadJson = null;
            payloadJson = new JSONObject(payload);
            requestParams = new ArrayMap<>();
            // The map is kept in requestParams so a later share or download of this document
            // reuses the same keys.
            requestParams.put("shareType", payloadJson.getString("shareType"));
            requestParams.put("ggCode", payloadJson.getString("ggCode"));
            requestParams.put("ggDocumentId", payloadJson.getString("ggDocumentId"));
            getSecureLinkToDownload(requestParams, 140);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The story type is fixed to "HT" and the code comes from sodCode; optString yields an empty
     * code rather than failing when it is missing.
     */
    private void showDoctorTips(NotificationSRO notification) {
        try {
            JSONObject json = new JSONObject(notification.getPayload());
            Intent i = new Intent(this, NewTipDetailActivity.class);
            Bundle args = new Bundle();
            args.putString("storyType", "HT");
            args.putString("storyCode", json.optString("sodCode"));
            args.putString("Source", "Notification");
            args.putString("extra_source_for_localytics", "Notification");
            i.putExtras(args);
            startActivity(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload's "type" key is sent as "shareType", together with the required shareCode.
     */
    private void showSharedDocument(NotificationSRO notification) {
        NotificationSRO notificationSRO = notification;
        String payload = notificationSRO.getPayload();
        JSONObject payloadJson = null;
        try {
            payloadJson = new JSONObject(payload);
            requestParams = new ArrayMap<>();
            requestParams.put("shareType", payloadJson.getString("type"));
            requestParams.put("shareCode", payloadJson.getString("shareCode"));
            getSecureLinkToDownload(requestParams, 140);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * appointmentId, ggCode and appointmentType are all required; a missing one throws before the
     * screen starts, and the exception is only printed.
     */
    private void showAppointmentDetail(NotificationSRO notification) {
        try {
            JSONObject payLoad = new JSONObject(notification.getPayload());
            Intent intent = new Intent(this, NewAppointmentDetailActivity.class);
            intent.putExtra("appointmentId", payLoad.getString("appointmentId"));
            intent.putExtra("ggCode", payLoad.getString("ggCode"));
            intent.putExtra("appointmentType", payLoad.getString("appointmentType"));
            intent.putExtra("isFromNotification", true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty parameter map; on status 200 the stored count is zeroed and the adapter
     * redrawn, otherwise the server's message is shown as a toast.
     */
    private void markAllNotificationsAsRead() {
        ArrayMap<String, String> requestParams = new ArrayMap<>();
        Valderix.getLoganConverterApiService().markAllNotificationsAsRead(requestParams)
                .enqueue(new Callback<SubmitIssueResponse>() {
                    @Override
                    public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                        if (response.isSuccessful()) {
                            BaseResponseModel resource = response.body();
                            if (resource.getStatus().getCode() == 200) {
                                AppPreferences.setNotificationCount(NotificationsActivity.this, 0);
                                adapterNotificationAdapter.notifyDataSetChanged();
                            } else {
                                RavenUtils.showToast(mContext, resource.getStatus().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                        // A transport failure only stops the refresh spinner started by the
                        // onRefresh that follows this call.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Optimistic update: the row is marked read, saved and redrawn right away, before any reply,
     * and the callback confirms or reverts that state.
     */
    private void markAsRead(final NotificationSRO notification) {
        final Bundle bundle = new Bundle();
        bundle.putString("code", notification.getCode());
        Map<String, String> requestParams = new ArrayMap<>();
        requestParams.put("code", notification.getCode());
        Valderix.getLoganConverterApiService().markNotificationAsRead(requestParams)
                .enqueue(new Callback<SubmitIssueResponse>() {
                    @Override
                    public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                        if (response.isSuccessful()) {
                            SubmitIssueResponse resource = response.body();
                            if (resource.getStatus().getCode() == 200) {
                                // Status 200 lowers the stored unread count by one, e.g. 5 becomes
                                // 4, and saves the row as read again.
                                AppPreferences.setNotificationCount(NotificationsActivity.this, AppPreferences.getNotificationCount(mContext) - 1);
                                notification.setRead(true);
                                dbAdapter.updateNotificationSRO(notification);
                                adapterNotificationAdapter.notifyDataSetChanged();
                            } else {
                                // Any other status turns the row back to unread in memory and in
                                // the database.
                                notification.setRead(false);
                                dbAdapter.updateNotificationSRO(notification);
                                adapterNotificationAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

                    }
                });
        // These steps run synchronously, so the tapped row looks read even before the request
        // completes.
        notification.setRead(true);
        dbAdapter.updateNotificationSRO(notification);
        adapterNotificationAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    private void getSecureLinkToDownload(final Map<String, String> params, final int callBackCode) {
        Valderix.getLoganConverterApiService().getDocumentSecureLink(params).enqueue(new Callback<SecureLinkResponse>() {
            @Override
            public void onResponse(Call<SecureLinkResponse> call, Response<SecureLinkResponse> response) {

                try {
                    // A non-success HTTP response ends here without any message.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    SecureLinkResponse resource = response.body();
                    // fileName lives in a field because showItemDesc reads it for the title. A null
                    // body has no link, so it ends in the catch below and nothing opens.
                    if (resource != null)
                        fileName = resource.data.secureLinkSRO.fileName;
                    if (callBackCode == 130) {
                        startDownload(fileName, resource.data.secureLinkSRO.link);
                    } else {
                        // The same params go to the viewer so its Download option can ask for the
                        // link again with code 130.
                        showItemDesc(params, resource.data.secureLinkSRO.link);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SecureLinkResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Prepares the progress notification and starts DownloadService with the link, a new id, the
     * file name and a receiver; the notification itself is first posted when the receiver gets a
     * progress update.
     */
    private void startDownload(String name, String url) {
        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setContentTitle(name).
                setContentText(getString(R.string.download_in_progress)).
                setSmallIcon(R.drawable.ic_app_icon);
        // Auto-cancel makes a tap on the finished download's notification dismiss it.
        mBuilder.setAutoCancel(true);

        // A fresh id per download lets the service report progress for a specific notification.
        notificationId = notificationId + 1;
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("id", notificationId);
        intent.putExtra("fileName", name);
        // The no-argument Handler binds to the calling thread's looper, so onReceiveResult runs on
        // that thread and can touch the builder and notification manager.
        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
        mContext.startService(intent);
        Toast.makeText(mContext, "Download started", Toast.LENGTH_LONG).show();
    }

    // Shows the shared document in a viewer dialog
    protected void showItemDesc(final Map<String, String> params, final String linkURL) {
        // Full-screen dialog without a title bar, using the DialogAnimation style.
        final Dialog openGroupDialog = new Dialog(this, R.style.DialogAnimation);
        openGroupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        openGroupDialog.setContentView(R.layout.view_document_screen);

        final TouchImageView imageView = (TouchImageView) openGroupDialog.findViewById(R.id.wv_docviewer);
        final ProgressBar progressBar = (ProgressBar) openGroupDialog.findViewById(R.id.progressbar_webview);

        // The helper receives the link, the image view and a drawable resource; the Picasso target
        // below is the part that shows the bitmap and hides the progress bar.
        RavenUtils.loadImageThroughPicasso(this, linkURL, imageView, R.drawable.ic_loading_healthfeed);

        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // A null bitmap leaves the image view as it is, but the progress bar is hidden
                // either way.
                if (bitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        Picasso.with(this).load(linkURL).into(target);

        final RelativeLayout layoutSecondLayer = (RelativeLayout) openGroupDialog.findViewById(R.id.layout_secondlayer);
        // Tapping the image shows or hides the second layer of the viewer.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (layoutSecondLayer.getVisibility() == View.VISIBLE) {
                    layoutSecondLayer.setVisibility(View.GONE);
                } else {
                    layoutSecondLayer.setVisibility(View.VISIBLE);
                }
            }
        });
        Button btnCancel = (Button) openGroupDialog.findViewById(R.id.button_docviewer_done);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openGroupDialog.dismiss();
            }
        });
        final TextView textViewTitle = (TextView) openGroupDialog.findViewById(R.id.tv_viewdoc_title);
        // The title comes from the fileName field, set by the secure-link response that opened
        // this viewer.
        textViewTitle.setText(fileName);
        final ImageView imageViewOptions = (ImageView) openGroupDialog.findViewById(R.id.button_docviewer_options);
        imageViewOptions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View s) {
                // The options popup gets the same request params and is anchored under the title
                // view.
                openOptionsDialog(params, textViewTitle);
            }

        });
        openGroupDialog.show();

    }

    // Popup with share and download options for the viewed document
    private void openOptionsDialog(final Map<String, String> params, final TextView text) {
        final PopupWindow dialog = new PopupWindow(this);
        View choiceView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_options, null);
        dialog.setContentView(choiceView);
        // The popup width copies the title view's measured width, which is only known after that
        // view has been laid out, as it is once the dialog is showing.
        dialog.setWidth(text.getWidth());
        float density = getResources().getDisplayMetrics().density;
        // 110 density-independent pixels converted to pixels, e.g. 220 at density 2.0; the cast
        // drops any fraction.
        int height = (int) (110 * density); //convert to pixel
        dialog.setHeight(height);
        // Focusable so the popup takes key input, such as back, while it is open.
        dialog.setFocusable(true);
        Button btnShare = (Button) choiceView.findViewById(R.id.button_options_share);
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnDownload = (Button) choiceView.findViewById(R.id.button_options_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Code 130 makes the secure-link callback start a download instead of opening
                // another viewer.
                getSecureLinkToDownload(params, 130);
                dialog.dismiss();
            }
        });
        // A transparent background is set, which older platform versions need for a PopupWindow to
        // close on an outside touch.
        dialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.showAsDropDown(text);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Receives download progress from DownloadService and turns it into updates of the progress
     * notification.
     */
    private class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // 8344: progress update from DownloadService
            if (resultCode == 8344) {
                int progress = resultData.getInt("progress"); //get the progress
                int id = resultData.getInt("id");
                // Id 0 is ignored; ids handed out by startDownload start at 1.
                if (id != 0) {
                    // Progress is determinate on a scale of 0 to 100, and at exactly 100 the text
                    // switches to the downloaded message.
                    mBuilder.setProgress(100, progress, false);
                    if (progress == 100) {
                        mBuilder.setContentText(getString(R.string.document_downloaded));
                    }
                    // Each update is built from the shared mBuilder and posted under the id the
                    // service reported.
                    mNotifyManager.notify(id, mBuilder.build());
                }
            }
        }
    }

    /**
     * A class for handling what happens when a user selects an option in the
     * action mode.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        /**
         * The code and row view of the long-pressed notification, used for deletion and for
         * restoring the row's look when the mode ends.
         */
        String notificationCode;
        View listViewRow;

        ActionModeCallback(String notificationCode, View listViewRow) {
            this.notificationCode = notificationCode;
            this.listViewRow = listViewRow;
        }

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after
        // onCreateActionMode, but may be called multiple times if the mode is
        // invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                // The mode is closed before the confirmation dialog, so onDestroyActionMode
                // restores the row even if the user then declines.
                case R.id.menu_delete:
                    mode.finish(); // Action picked, so close the CAB
                    showDeleteConfirmationDialog(notificationCode);
                    return true;
                default:
                    // Any other item also closes the mode and reports it as not handled.
                    mode.finish();
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets the highlighted row to white and then to the selector drawable, and tells the
            // adapter that selection mode is over.
            listViewRow.setBackgroundColor(getResources().getColor(R.color.white));
            RavenUtils.setViewBackGroundDrawable(listViewRow, getResources().getDrawable(R.drawable.selector_category_layout));

            adapterNotificationAdapter.maintainMode(false);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // Reads the notification from the same key 0 of the row's ArrayMap tag as onItemClick.
            NotificationSRO notification = (NotificationSRO) ((ArrayMap) view.getTag()).get(0);

            // startActionMode may return null, so the title is only set when a mode was created.
            mActionMode = startActionMode(new ActionModeCallback(notification.getCode(), view));
            if (mActionMode != null) {
                mActionMode.setTitle(getString(R.string.delete_notification));
            }

            // The pressed row is tinted red and the adapter is told which position is selected.
            view.setBackgroundColor(getResources().getColor(R.color.valderix_red_transparent));

            adapterNotificationAdapter.updateColor(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even after an exception, so the long press is consumed and no item click
        // follows it.
        return true;
    }

    /**
     * One listener serves both buttons; only the positive button acts, the negative one only
     * closes the dialog.
     */
    private void showDeleteConfirmationDialog(final String notificationCode) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The progress dialog is stored in the field so the delete callbacks can
                    // dismiss it later.
                    deleteProgressDialog = RavenUtils.getRequestProgressDialog(NotificationsActivity.this,
                            "Please wait");
                    deleteProgressDialog.show();
                    deleteConversation(notificationCode);
                }
            }
        };
        new AlertDialog.Builder(this).setTitle(getString(R.string.delete_conversation))
                .setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_conversation))
                .setPositiveButton(getString(R.string.yes), onClickListener)
                .setNegativeButton(getString(R.string.no), onClickListener).show();
    }

    /**
     * Deletes through the other API service; success reloads the list from offset 0, and a
     * non-success HTTP response only closes the progress dialog.
     */
    private void deleteConversation(String notificationCode) {
        ArrayMap<String, String> queryParams = new ArrayMap<>();
        queryParams.put("code", notificationCode);
        Valderix.getApiService().deleteNotification(queryParams).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("delete", String.valueOf(response.body()));
                    // The refresh replaces the cache with the server's list, which is how the
                    // deleted row leaves the screen.
                    onRefresh();
                }
                // The dialog is closed on every HTTP response, successful or not.
                if (deleteProgressDialog != null) {
                    if (deleteProgressDialog.isShowing()) {
                        Utils.dismissDialog(deleteProgressDialog);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (deleteProgressDialog != null) {
                    if (deleteProgressDialog.isShowing()) {
                        Utils.dismissDialog(deleteProgressDialog);
                    }
                }
                // Only a transport failure shows the generic error toast.
                Utils.showToast(NotificationsActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Adds the mobile number to requestParams from the last opened document and sends the share
     * request with those same keys.
     */
    public void shareThisDocument(String mobileNumber) {
        requestParams.put("shareWithMobile", mobileNumber);

        final RequestProgressDialog ShareThisDocumentProgress = new RequestProgressDialog(mContext,
                getString(R.string.loading), ProgressDialog.STYLE_SPINNER);
        Valderix.getLoganConverterApiService().shareDocument(requestParams).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse resource = response.body();
                    // The toast appears only for status 200, while the progress dialog is closed
                    // for any successful HTTP response.
                    if (resource.getStatus().getCode() == 200) {
                        Toast toast = Toast.makeText(mContext, getString(R.string.document_shared), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    if (ShareThisDocumentProgress.isShowing())
                        ShareThisDocumentProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                // On a transport failure the progress dialog is closed and no message is shown.
                if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing())
                    ShareThisDocumentProgress.dismiss();
            }
        });
    }

    private void handleResponse(NotificationResponse notificationResponse) {
        try {
            // Only status 200 is applied. Other codes and any exception, such as missing data,
            // leave the list and the cache as they were; other codes also end the loading.
            if(notificationResponse.getStatus().getCode() == 200) {
                // The server's updated time is stored as a string before the page is applied.
                AppPreferences.setNotificationsLastUpdatedTime(mContext, String.valueOf(notificationResponse.getData().getUpdatedTime()));
                setNotifications(notificationResponse.getData().getNotificationSROs());
            } else {
                onNotificationsRequestFailed();
            }
        } catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * messageCode is read with get and cast, so a missing key or a non-string value throws and
     * nothing opens; the extras name the message code and contact id parameters for
     * MessageActivity.
     */
    private void openPrivateQuestion(String payLoad) {
        try {
            String messageCode = (String) new JSONObject(payLoad).get("messageCode");
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("extra_code", messageCode);
            intent.putExtra("is_from_patient", true);
            intent.putExtra("extra_code_paran", "messageCode");
            intent.putExtra("extra_contact_id_param", "toPersonUId");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * storyType is required through getString, while storyCode falls back to an empty string
     * through optString.
     */
    private void showStoryOfTheDay(String payLoad) {
        JSONObject json = null;
        try {
            json = new JSONObject(payLoad);
            Intent i = new Intent(NotificationsActivity.this, NewTipDetailActivity.class);
            i.putExtra("storyType", json.getString("storyType"));
            i.putExtra("storyCode", json.optString("storyCode"));
            startActivity(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * messageType "public", compared case-insensitively, opens the question detail screen; any
     * other value, including a missing one, opens MessageActivity with the same extras as
     * openPrivateQuestion.
     */
    private void openPublicQuestion(String notificationType, String payLoad) {
        try {
            JSONObject jsonObject = new JSONObject(payLoad);
            // optString yields an empty code rather than failing when messageCode is absent.
            String messageCode = jsonObject.optString("messageCode");
            if (jsonObject.optString("messageType").equalsIgnoreCase("public")) {

                Intent intent = new Intent(this, NewSelfQuestionDetailActivity.class);

                intent.putExtra("question_code", messageCode);
                intent.putExtra("notificationType", notificationType);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MessageActivity.class);
                intent.putExtra("extra_code", messageCode);
                intent.putExtra("is_from_patient", true);
                intent.putExtra("extra_code_paran", "messageCode");
                intent.putExtra("extra_contact_id_param", "toPersonUId");
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline only the spinner is stopped and the offset and forceRefresh stay as they were.
     */
    @Override
    public void onRefresh() {
        if (RavenUtils.isConnected(this)) {
            // Online, the offset returns to 0 and forceRefresh is set so the first page replaces
            // the cached list.
            api_start_count = 0;
            forceRefresh = true;
            getNotifications();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Requests the next page only when the last page was full and no load-more is already running;
     * e.g. offset 10 becomes 20.
     */
    @Override
    public void onLoadMore() {
        if (mLoadMore) {
            // When offline nothing changes, so mLoadMore stays true and a later call can still
            // load the next page.
            if (RavenUtils.isConnected(this)) {
                // mLoadMore is turned off before sending so repeated calls cannot request the same
                // page twice; setNotifications or the failure handler sets it again.
                mLoadMore = false;
                loadMoreUI.setVisibility(View.VISIBLE);
                api_start_count += 10;
                getNotifications();
            }
        }
    }
}
