/*
 * Runs one side of a two-party video call on the OpenTok Android SDK. The activity owns the
 * screen, while NewVideoCallPresenter holds the session, publisher and subscriber and reports back
 * through the VideoContract.View callbacks such as onConnected, onConnectionCreated and
 * clientConnectedWithUser. Call details come from an intent bundle and are gathered into the
 * parcelable ActiveVideoState, which either starts the session directly or, when credentials are
 * missing, leads to a server fetch, and a local broadcast can supply them later. A two-minute
 * timer ends the call if the other side never connects; once it connects, a one-second runnable
 * shows the elapsed time in the action bar subtitle. The local preview is a draggable box that
 * snaps to the nearest corner, kept clear of the title bar and control panel, and leaving the
 * screen can move the call into picture-in-picture.
 */
package com.valderix.im4a.View.videocall;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.OnDragTouchListener;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AdvancedAudioDevice;
import com.valderix.im4a.databinding.ActivityNewVideoCallBinding;
import com.opentok.android.AudioDeviceManager;
import com.opentok.android.BaseAudioDevice;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

public class NewVideoCallActivity extends BaseViewPresenterActivity<NewVideoCallPresenter> implements VideoContract.View, MenuItem.OnMenuItemClickListener, View.OnClickListener {
    /**
     * onReceiveApiData matches this action to show the disconnect text and then finish two seconds
     * later.
     */
    public static String INTENT_ACTION_BROADCAST_END_CALL = "com.valderix.im4a.View.IncomingCallActivity.EndVideoCall";
    private static final String TAG = NewVideoCallActivity.class.getSimpleName();
    /**
     * Replaced on every startNotification call, and wrapped in the pending intent that the ongoing
     * notification opens.
     */
    public static Intent notificationIntent = null;
    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread. It
     * runs the delayed finish after an end-call broadcast and the 100 ms delayed camera swap.
     */
    private final Handler mUiUpdateHandler = new Handler();
    /**
     * Set to true when the key "is_subscriber_joining" is present at all, whatever its value. It
     * picks the joined-call text over the initiated-call text in setupDefaultNoConnectionState.
     */
    private boolean isPresentAsJoinee = false;
    private NotificationManager mNotificationManager;
    private boolean isFrontCameraOn = true;
    private boolean hasTimerBegan = false;
    private Dialog disconnectConversationDialog;
    /**
     * Set when this user ends the call (control button or exit dialog) and when the remote side
     * disconnects. It is exposed through hasClosedByDisconnecting().
     */
    private boolean hasClosedByDisconnecting = false;
    /**
     * Lets the first onResume run its one-time setup and skip the session resume, because nothing
     * has been paused yet.
     */
    private boolean resumeHasRun = false;
    private Context mContext;
    private ActivityNewVideoCallBinding binding;
    private NewVideoCallPresenter presenter;
    /**
     * Holds the two-minute auto-end timer. It is nulled by stopEndCallTimerTask, which is also how
     * onConnectionCreated knows whether a timer is still pending.
     */
    private Timer endCallTimer;
    private MenuItem menuToggleCamera, menuToggleLoudspeaker;
    private boolean isVideoControllerVisible = true;
    /**
     * Last elapsed call time in milliseconds, written by callTimer and returned by getElapsedTime.
     */
    private long elapsedTime;

    private String mPatientUid, mDoctorUid;
    private String mConversationCode;

    private final Handler mCallTimingHandler = new Handler();
    private final Handler endCallHandler = new Handler();
    private TimerTask endDialerTimerTask;
    /**
     * Recomputes the elapsed time from the session start time and reschedules itself every second.
     * The chain stops once currentActiveVideoState is null (as after onUserDisconnected) or when
     * the callback is removed.
     */
    private final Runnable callTimer = new Runnable() {
        @Override
        public void run() {
            if (currentActiveVideoState != null) {
                elapsedTime = System.currentTimeMillis() - currentActiveVideoState.getSessionStartTime();
                updateTimerView(elapsedTime);
                mCallTimingHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Call credentials and toggle state for this call. It is null only before getDataFromBundle
     * runs or after onUserDisconnected clears it, and most call paths test for null first.
     */
    public ActiveVideoState currentActiveVideoState = null;
    private ActiveVideoState.ActiveVideoStateBuilder currentActiveVideoStateBuilder = null;
    private Bundle extraRequiredInformation = null;
    private String mPublisherContentExtra, mSubscriberContentExtra;
    private String mVideoCode;
    private OnDragTouchListener onDragTouchListener;
    /**
     * True from onConnectionCreated until onConnectionDestroyed. While it is false,
     * toggleControllerView does nothing and onResume takes the subscriber-less reattach branch.
     */
    private boolean onClientConnected;
    private Animation mSlideTopUpAnimation, mSlideBottomDownAnimation;
    /**
     * All four start at -1, meaning not yet measured. The title bar values come from
     * calculateTitleBarHeight and the panel values from calculateControlPanelHeight; they bound
     * the draggable preview and the corner snapping.
     */
    int invisibleTitleBarHeight = -1, visibleTitleBarHeight = -1, invisibleControlPanelHeight = -1, visibleControlPanelHeight = -1;
    private ActionBar actionBar;
    /**
     * Created only when no OpenTok audio device is set globally, so an existing device is kept
     * across activity instances.
     */
    private AdvancedAudioDevice advancedAudioDevice;

    @Override
    public View getMainLayout() {
        // Inflates the view binding. All other binding access in this class assumes this has
        // already run.
        binding = ActivityNewVideoCallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void onUserLeaveHint() {
        // The system calls this when the user leaves on purpose, for example by pressing Home, so
        // the call tries to shrink into picture-in-picture instead of disappearing.
        super.onUserLeaveHint();
        mayBeEnterInPip();
    }

    private void mayBeEnterInPip() {
        // Requires API 26 or later, the device feature found in onCreate, and the per-app
        // picture-in-picture op still allowed. The window takes the preview box's aspect ratio;
        // for example, a 300×400 container gives a 3:4 window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && supportPip && isPipAllowed()) {
            if (!isInPictureInPictureMode()) {
                enterPictureInPictureMode(new PictureInPictureParams.Builder().
                        setAspectRatio(new Rational(binding.publisherVideoViewContainer.getWidth(), binding.publisherVideoViewContainer.getHeight()))
                        .build());
            }
        }
    }


    @Override
    public void initializePresenter() {
        // The presenter must exist before the base class wiring and before onCreate calls
        // presenter.setUpBundleData.
        presenter = new NewVideoCallPresenter(this);
        super.initializePresenter(presenter, this);
    }


    private BluetoothAdapter bluetoothAdapter;
    private BluetoothProfile bluetoothProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Set on the window before super.onCreate lays out content, so video can draw into a
            // display cutout on the short edges.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        super.onCreate(savedInstanceState);
        // On API 31 and later, a headset profile proxy is requested, and its connection triggers
        // the Bluetooth permission flow in bluetoothProfileServiceListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            bluetoothProfile = null;
            startBluetoothConnectionListener();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // supportPip gates both mayBeEnterInPip and onBackPressed, so devices without the
            // feature always get the exit dialog instead.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                supportPip = true;
            }
        }
        // The action bar must be set up before setupDefaultNoConnectionState sets its title, and
        // the bundle must be read before the presenter and session setup below use its values.
        setupActionBar();
        setPipListener();
        getDataFromBundle();
        if (currentActiveVideoState != null)
            presenter.setUpBundleData(currentActiveVideoState, extraRequiredInformation);
        // The generated permissions dispatcher runs initSession only once its permissions are
        // granted, and otherwise routes to onCameraDenied or onCameraNeverAskAgain.
        NewVideoCallActivityPermissionsDispatcher.initSessionWithCheck(this);
        // OpenTok keeps one audio device per process, so a custom device is installed only when
        // none is set yet.
        if (AudioDeviceManager.getAudioDevice() == null) {
            Log.d(TAG, "audio getting set");
            if (advancedAudioDevice == null) {
                advancedAudioDevice = new AdvancedAudioDevice(NewVideoCallActivity.this.getApplicationContext());
            }
            AudioDeviceManager.setAudioDevice(advancedAudioDevice);
        } else {
            Log.d(TAG, "current audio device = " + AudioDeviceManager.getAudioDevice().getClass().getSimpleName());
        }
        // Must be set before setupDefaultNoConnectionState and lonelyUserConnected, which read
        // resources through mContext.
        mContext = this;
        // The drag listener must exist before showStatusBar on the next line, because
        // showStatusBar pushes the title bar height into it.
        onDragTouchListener = new OnDragTouchListener(binding.publisherVideoViewContainer);
        showStatusBar();
        binding.publisherVideoViewContainer.setOnTouchListener(onDragTouchListener);
        // Heights are known only after the first layout pass. The listener removes itself so the
        // measurement runs once and seeds the drag bounds.
        binding.superemeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.superemeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onDragTouchListener.setActionBarHeight(calculateTitleBarHeight());
                        onDragTouchListener.setControlPanelHeight(calculateControlPanelHeight());
                    }
                });
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Starts on the speaker, matching the default isLoudSpeakerEnabled of true that
        // onMenuItemClick toggles from.
        audioManager.setSpeakerphoneOn(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        binding.ibConnectionState.setOnClickListener(this);
        setupAnimationVariables();
        setupDefaultNoConnectionState();
        // Keeps the screen on and lets the call show over the lock screen and wake the device, so
        // an incoming call can appear while the phone is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        String streamDroppedText = getResources().getString(R.string.str_stream_dropped_from_client);
        binding.tvContentNoStream.setText(streamDroppedText);
        Log.d(TAG, "startNotification calling from onCreate");
        // Posts the ongoing-call notification as soon as the screen is created, before any
        // connection exists.
        startNotification();
    }

    private void startBluetoothConnectionListener() {
        // The proxy request is asynchronous. Its result lands in bluetoothProfileServiceListener,
        // which stores the proxy that onStop later closes.
        synchronized (bluetoothLock) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.getProfileProxy(this, bluetoothProfileServiceListener, BluetoothProfile.HEADSET);
            }
        }
    }

    private final Object bluetoothLock = new Object();

    private final BluetoothProfile.ServiceListener bluetoothProfileServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Only the headset profile is requested, so this check ignores callbacks for any other
            // profile.
            if (BluetoothProfile.HEADSET == profile) {
                NewVideoCallActivity.this.bluetoothProfile = proxy;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Asks for the Bluetooth permission through the generated dispatcher, which
                    // leads to askForPermission, showPermissionDialog, onBluetoothDenied or
                    // onNeverAskAgainBlueTooth.
                    NewVideoCallActivityPermissionsDispatcher.askForPermissionWithCheck(NewVideoCallActivity.this);
                }
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Log.d(TAG, "BluetoothProfile.ServiceListener.onServiceDisconnected()");
        }

    };

    /**
     * True only on API 26 or later when the device reports picture-in-picture support.
     */
    private boolean supportPip = false;
    /**
     * Set in onPause and cleared in onResume; the code here only logs it.
     */
    private boolean isInPause = false;
    /**
     * Tracks the current picture-in-picture state so that onStop, which runs when the small window
     * is dismissed, can pause the session.
     */
    private boolean isInPipInstant = false;

    private void setPipListener() {
        addOnPictureInPictureModeChangedListener(info -> {
            // On leaving picture-in-picture, the controls and preview reappear and the preview
            // snaps to the bottom-right corner above the visible control panel.
            if (!info.isInPictureInPictureMode()) {
                isInPipInstant = false;
                Log.d(TAG, "on pip changed in Temp is not");
                binding.linearControllerOptions.setVisibility(View.VISIBLE);
                if (presenter.publisher != null && presenter.publisher.getView() != null) {
                    presenter.publisher.getView().setVisibility(View.VISIBLE);
                }
                // This is a zero-duration move with a 10 px inset. For example, with a 1080×1920
                // parent, a 300×400 box and a 200 px panel, x = 1080 − 300 − 10 = 770 and y = 1920
                // − 10 − 200 − 400 = 1310.
                binding.publisherVideoViewContainer.animate().x(((View) binding.publisherVideoViewContainer.getParent()).getWidth() - binding.publisherVideoViewContainer.getWidth() - 10)
                        .y(((View) binding.publisherVideoViewContainer.getParent()).getHeight() - 10 - visibleControlPanelHeight - binding.publisherVideoViewContainer.getHeight()).
                        setDuration(0).start();
                binding.publisherVideoViewContainer.setVisibility(View.VISIBLE);
                onDragTouchListener.setControlPanelHeight(visibleControlPanelHeight);
                isVideoControllerVisible = true;
                showStatusBar();
                Log.d("RequestX", "isInPause in Temp = " + isInPause);
            } else {
                // In picture-in-picture, only the remote video stays visible: the controls, local
                // preview and system bars are hidden.
                isInPipInstant = true;
                Log.d("RequestX", "isInPause in else in Temp= " + isInPause);
                Log.d(TAG, "on pip changed in Temp is");
                binding.linearControllerOptions.setVisibility(View.INVISIBLE);
                if (presenter.publisher != null && presenter.publisher.getView() != null) {
                    presenter.publisher.getView().setVisibility(View.INVISIBLE);
                }
                binding.publisherVideoViewContainer.setVisibility(View.INVISIBLE);
                hideStatusBar();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
    }

    private void startNotification() {
        Log.d(TAG, "startNotification");
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "channelId" must match the one given to the builder below, or the
            // notification is not shown on API 26 and later.
            NotificationChannel mChannel = new NotificationChannel("channelId", "notificationService", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);

        }
        notificationIntent = new Intent(this, NewVideoCallActivity.class);
        PendingIntent contentIntent;
        // On API 23 and later, the flags go through a helper before use; earlier versions take
        // FLAG_UPDATE_CURRENT as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, RavenUtils.getFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "channelId");
        mBuilder.setContentTitle("On Going Video Call")
                .setContentText("Tap to join")
                .setSmallIcon(R.drawable.ic_notification_ongoing_call);
        mBuilder.setColor(ContextCompat.getColor(this, R.color.valderix_red));
        mBuilder.setContentIntent(contentIntent);
        Notification notification = mBuilder.build();
        // Assigning flags replaces any flags the builder set. ONGOING_EVENT and NO_CLEAR stop the
        // user from swiping the notification away.
        notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        Log.d(TAG, "startNotification notify");

        // The id 1 pairs with the cancel(1) calls in onPause and onDestroy.
        mNotificationManager.notify(1, notification);
    }


    void initSession() {
        // When both the API key and session key came with the bundle, the session starts right
        // away; otherwise the presenter asks the server for credentials using the doctor, patient
        // and conversation identifiers.
        if (currentActiveVideoState != null && !TextUtils.isEmpty(currentActiveVideoState.getApiKey())
                && !TextUtils.isEmpty(currentActiveVideoState.getSessionKey())) {
            presenter.setupCurrentActiveSession(currentActiveVideoState, mDoctorUid, mPatientUid, mConversationCode);
        } else {
            presenter.getSessionDetailsFromServer(mDoctorUid, mPatientUid, mConversationCode);
        }
    }

    void onCameraDenied() {
        // If the user taps continue, the permission check is retried when the dialog is dismissed;
        // any other dismissal leaves the call without a session.
        PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(this, 5, getString(R.string.in_order_to_make_this_call_allow_valderix_to_access_microphone), null);
        permissionRationaleDialog.show();
        permissionRationaleDialog.setOnDismissListener(dialog -> {
            if (permissionRationaleDialog.isContinueTapped) {
                NewVideoCallActivityPermissionsDispatcher.initSessionWithCheck(this);
            }
        });
    }

    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(this, getString(R.string.in_order_to_make_this_video_call_allow_valderix_to_access_microphone_and_camera));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewVideoCallActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void registerLocalBroadCastManager() {
        // Listens for three actions: two are built from the numbers 1018 and 1013, and the third
        // is the end-call action. Registration is repeated on every onResume and undone in
        // onPause.
        IntentFilter filter = new IntentFilter(String.valueOf(1018));
        filter.addAction(String.valueOf(1013));
        filter.addAction(INTENT_ACTION_BROADCAST_END_CALL);
        LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveApiData, filter);
    }

    private void getDataFromBundle() {
        // Nothing is read without the "bundle_extra_information" extra. With it, a parcelled
        // ActiveVideoState is preferred, and individual keys then override its fields.
        if (getIntent().hasExtra("bundle_extra_information")) {
            extraRequiredInformation = getIntent().getBundleExtra("bundle_extra_information");
            if (currentActiveVideoState != null)
                if (!TextUtils.isEmpty(currentActiveVideoState.getSubscriberName()))
                    mSubscriberContentExtra = currentActiveVideoState.getSubscriberName();
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("active_video_state")) {
                currentActiveVideoState = extraRequiredInformation.getParcelable("active_video_state");
            }
            // With no parcelled state, a default state is built from an empty builder, so toggles
            // start enabled and strings stay null until the keys below fill them.
            if (currentActiveVideoState == null) {
                currentActiveVideoStateBuilder = new ActiveVideoState.ActiveVideoStateBuilder();
                currentActiveVideoState = new ActiveVideoState(currentActiveVideoStateBuilder);
                if (!TextUtils.isEmpty(mSubscriberContentExtra))
                    currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("conversationCode")) {
                mConversationCode = extraRequiredInformation.getString("conversationCode");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("is_from_patient")) {
                boolean isFromPatient = extraRequiredInformation.getBoolean("is_from_patient");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("doctorUid")) {
                mDoctorUid = extraRequiredInformation.getString("doctorUid");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("patientUid")) {
                mPatientUid = extraRequiredInformation.getString("patientUid");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("publisher_name")) {
                mPublisherContentExtra = extraRequiredInformation.getString("publisher_name");
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("subscriber_name")) {
                // A "subscriber_name" key wins over any name already held in the state, since the
                // state's name is overwritten here.
                mSubscriberContentExtra = extraRequiredInformation.getString("subscriber_name");
                if (currentActiveVideoState != null)
                    currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
            }

            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("is_subscriber_joining")) {
                isPresentAsJoinee = true;
            }
            // Each credential key overrides the matching state field, even when the key holds an
            // empty or null value.
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("apiKey")) {
                if (currentActiveVideoState != null)
                    if (extraRequiredInformation.containsKey("apiKey"))
                        currentActiveVideoState.setApiKey(extraRequiredInformation.getString("apiKey"));
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("sessionId")) {
                if (currentActiveVideoState != null)
                    if (extraRequiredInformation.containsKey("sessionId"))
                        currentActiveVideoState.setSessionKey(extraRequiredInformation.getString("sessionId"));
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("token")) {
                if (currentActiveVideoState != null)
                    if (extraRequiredInformation.containsKey("token"))
                        currentActiveVideoState.setSessionToken(extraRequiredInformation.getString("token"));
            }
            if (extraRequiredInformation != null && extraRequiredInformation.containsKey("feedbackMessageCode")) {
                // The feedback code is kept both in the field and in the state.
                mVideoCode = extraRequiredInformation.getString("feedbackMessageCode");
                if (currentActiveVideoState != null)
                    currentActiveVideoState.setmVideoCode(mVideoCode);
            }

            String imageUrl = null;
            try {
                if (extraRequiredInformation != null && extraRequiredInformation.containsKey("picUrl")) {
                    if (!onClientConnected)
                        imageUrl = extraRequiredInformation.getString("picUrl");
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            String doctorPicUrl = null;
            try {
                if (extraRequiredInformation != null && extraRequiredInformation.containsKey("doctor_pic_url")) {
                    doctorPicUrl = extraRequiredInformation.getString("doctor_pic_url");
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    private final BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context mapplicationContext, Intent mintent) {
            if (mintent.hasExtra("server_error_message")) {
                mintent.putExtra("server_error_message", mintent.getStringExtra("server_error_message"));
            }
            // For the end-call action, the remote user's name, or a generic label when none is
            // known, is shown in the disconnect text, and the activity finishes after two seconds.
            if (mintent.getAction().equalsIgnoreCase(INTENT_ACTION_BROADCAST_END_CALL)) {
                binding.tvSubscriberDetails.setText(String.format(getString(R.string._disconnect_the_call), mSubscriberContentExtra != null ? mSubscriberContentExtra : getString(R.string.user)));
                mUiUpdateHandler.postDelayed(NewVideoCallActivity.this::finish, 2000);

            } else if (mintent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
                // For the 1013 action, only a server error message, if present, is shown as a
                // toast.
                if (mintent.hasExtra("server_error_message")) {
                    String serverMessage = mintent.getStringExtra("server_error_message");
                    RavenUtils.showToast(mContext, serverMessage);
                }
            } else {
                // Any other action, in practice 1018, carries a JSON response with fresh session
                // credentials that restart session setup.
                if (mintent.hasExtra("response")) {
                    String jsonResponse = mintent.getStringExtra("response");
                    if (!TextUtils.isEmpty(jsonResponse)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            String sessionId = null, token = null, apiKey = null;
                            // A missing or JSON-null key leaves its variable null, and that null
                            // then overwrites the stored credential below.
                            if (jsonObject.has("sessionId") && !jsonObject.isNull("sessionId")) {
                                sessionId = jsonObject.getString("sessionId");
                            }
                            if (jsonObject.has("token") && !jsonObject.isNull("token")) {
                                token = jsonObject.getString("token");
                            }
                            if (jsonObject.has("apiKey") && !jsonObject.isNull("apiKey")) {
                                apiKey = jsonObject.getString("apiKey");
                            }
                            if (jsonObject.has("feedbackMessageCode"))
                                mVideoCode = jsonObject.getString("feedbackMessageCode");

                            // If the call was ended before this response arrived, a fresh default
                            // state is created so the session can still be set up.
                            if (currentActiveVideoState == null) {
                                currentActiveVideoStateBuilder = new ActiveVideoState.ActiveVideoStateBuilder();
                                currentActiveVideoState = new ActiveVideoState(currentActiveVideoStateBuilder);
                                if (!TextUtils.isEmpty(mSubscriberContentExtra))
                                    currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                            }
                            if (currentActiveVideoState != null) {
                                currentActiveVideoState.setSessionKey(sessionId);
                                currentActiveVideoState.setSessionToken(token);
                                currentActiveVideoState.setApiKey(apiKey);
                                // The presenter receives the updated state before
                                // setupCurrentActiveSession uses it to connect.
                                presenter.setUpBundleData(currentActiveVideoState, extraRequiredInformation);
                            }
                            if (currentActiveVideoState != null)
                                presenter.setupCurrentActiveSession(currentActiveVideoState, mDoctorUid, mPatientUid, mConversationCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };
    /**
     * Attached to the slide-down animation while the controls are visible. When it ends, it hides
     * the panel and action bar, then swaps the listeners so the next toggle shows them.
     */
    final Animation.AnimationListener hideControllerOptions = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            try {
                binding.linearControllerOptions.setVisibility(View.INVISIBLE);
                isVideoControllerVisible = false;
                if (actionBar != null)
                    actionBar.hide();
                // Reloading the animations moves the listener to the slide-up animation, now that
                // isVideoControllerVisible is false.
                setupAnimationVariables();
                // The preview may now drop to the bottom edge. The exception swallow covers calls
                // that arrive after the views are gone.
                onDragTouchListener.setControlPanelHeight(invisibleControlPanelHeight);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * The reverse of hideControllerOptions: it restores the panel, marks it visible and gives the
     * drag listener the visible panel height back.
     */
    final Animation.AnimationListener showControllerOptions = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            try {
                binding.linearControllerOptions.setVisibility(View.VISIBLE);
                isVideoControllerVisible = true;
                setupAnimationVariables();
                onDragTouchListener.setControlPanelHeight(visibleControlPanelHeight);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Reached through the dispatcher's askForPermissionWithCheck once Bluetooth permission is
     * granted; it only logs.
     */
    public void askForPermission() {
        Log.d("Advanced", "Temp -> in permission granted for bluetooth");
    }

    public void showPermissionDialog(final PermissionRequest request) {
        Log.d("Advanced", "Temp -> in ShowPermissionDialog");
        // The pending request goes to the dialog so it can proceed or cancel the permission
        // prompt. The dialog is skipped while finishing, because showing it on a finishing
        // activity can fail.
        PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(this, 10, "Please provide bluetooth permission to continue", request);
        if (!isFinishing()) {
            permissionRationaleDialog.show();
        }
    }
    public void onBluetoothDenied() {
    }

    public void onNeverAskAgainBlueTooth() {
        // Used when the user has blocked further prompts, so the only route left is the app
        // settings screen.
        RavenUtils.openAppSettingsScreen(this, "Please provide bluetooth connect permission to continue");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The visible display frame's top is the status bar height. Adding the action bar height gives
     * the top bound while the bar is shown; for example, a 63 px status bar and a 147 px bar give
     * 210.
     */
    private int calculateTitleBarHeight() {
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // Showing the action bar here is a side effect; the visible height below reads the support
        // action bar's current height.
        if (actionBar != null) actionBar.show();
        invisibleTitleBarHeight = rectangle.top;
        visibleTitleBarHeight = rectangle.top + getSupportActionBar().getHeight();
        Log.e("Size", "Action " + visibleTitleBarHeight);
        return visibleTitleBarHeight;
    }

    private int calculateControlPanelHeight() {
        // Only the height of the current state is stored. If the panel is invisible at measurement
        // time, visibleControlPanelHeight stays -1.
        if (binding.linearControllerOptions.getVisibility() == View.VISIBLE) {
            visibleControlPanelHeight = binding.linearControllerOptions.getHeight();
            return visibleControlPanelHeight;
        }
        invisibleControlPanelHeight = 0;
        return invisibleControlPanelHeight;
    }

    @Override
    protected void onPause() {
        super.onPause();

        isInPause = true;
        Log.d(TAG, "onPause in Temp");
        try {
            // Broadcasts are ignored while paused; onResume registers the receiver again.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveApiData);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // In picture-in-picture, onPause runs while the call is still on screen, so the
                // session and camera keep running.
                if (isInPictureInPictureMode() && isPipAllowed()) {
                    Log.d(TAG, "I am in else blog in Temp = " + isPipAllowed() + " isInPIp = " + isInPictureInPictureMode());
                } else {
                    Log.d(TAG, "!isInPictureInPictureMode in Temp");
                    // Outside picture-in-picture, the camera capturer is paused before the
                    // session.
                    try {
                        if (presenter.session != null) {
                            if (presenter.publisher != null && presenter.publisher.getCapturer() != null) {
                                presenter.publisher.getCapturer().onPause();

                            }
                            presenter.session.onPause();
                        }
                    } catch (Exception e) {
                        Log.d("RequestX", "error in Temp = " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            } else {
                if (presenter.session != null) {
                    if (presenter.publisher != null && presenter.publisher.getCapturer() != null) {
                        presenter.publisher.getCapturer().onPause();

                    }
                    presenter.session.onPause();
                }
            }
            // The ongoing notification is removed only when the activity is really closing, not
            // when it merely goes to the background.
            if (isFinishing()) {
                if (mNotificationManager != null)
                    mNotificationManager.cancel(1);
            }
        } catch (Exception e) {
            Log.d(TAG, "onPause error in Temp = " + e.getMessage());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isInPause = false;
        Log.d(TAG, "onResume in Temp");
        setupAnimationVariables();
        // The auto-end timer is scheduled only on the first resume, so returning from the
        // background does not restart the two-minute countdown.
        if (!resumeHasRun) {
            startEndCallTimer();
        }
        registerLocalBroadCastManager();
        if (!resumeHasRun) {
            resumeHasRun = true;
            return;
        } else {
            // Later resumes undo onPause by resuming the session and capturer, then reattach the
            // video views if the session is connected.
            if (presenter.session != null) {
                presenter.session.onResume();
            }
            if (presenter.publisher != null && presenter.publisher.getCapturer() != null) {
                presenter.publisher.getCapturer().onResume();
            }
            if (currentActiveVideoState != null && currentActiveVideoState.isSessionConnected()) {
                if (onClientConnected) {
                    // Each view is detached from any previous parent first, because adding a view
                    // that still has a parent throws IllegalStateException.
                    if (presenter.publisher != null && presenter.publisher != null) {
                        if (presenter.publisher.getView().getParent() != null) {
                            ((ViewGroup) presenter.publisher.getView().getParent()).removeView(presenter.publisher.getView());
                        }
                        binding.publisherVideoViewContainer.addView(presenter.publisher.getView());
                        // The publisher view is stretched to fill the draggable container.
                        if (presenter.publisher.getView().getParent() instanceof RelativeLayout) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) presenter.publisher.getView().getLayoutParams();
                            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            presenter.publisher.getView().setLayoutParams(layoutParams);
                        }
                    }
                    if (presenter.subscriber != null) {
                        if (presenter.subscriber.getView().getParent() != null) {
                            ((ViewGroup) presenter.subscriber.getView().getParent()).removeView(presenter.subscriber.getView());
                        }
                        binding.relativeSubscriberView.addView(presenter.subscriber.getView());
                    }
                } else {
                    // Without a connected client, the publisher view is reattached only when a
                    // subscriber object exists.
                    if (presenter.subscriber != null) {
                        if (presenter.publisher.getView().getParent() != null) {
                            ((ViewGroup) presenter.publisher.getView().getParent()).removeView(presenter.publisher.getView());
                        }
                        binding.publisherVideoViewContainer.addView(presenter.publisher.getView());
                        if (presenter.publisher.getView().getParent() instanceof RelativeLayout) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) presenter.publisher.getView().getLayoutParams();
                            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            presenter.publisher.getView().setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onStop() {
        Log.d(TAG, "onStop in Temp");
        // Dismissing the picture-in-picture window stops the activity without another onPause, so
        // the session and capturer are paused here instead.
        if (isInPipInstant) {
            if (presenter.session != null) {
                if (presenter.publisher != null && presenter.publisher.getCapturer() != null) {
                    presenter.publisher.getCapturer().onPause();

                }
                presenter.session.onPause();
            }
        }
        // Releases the headset profile proxy obtained in startBluetoothConnectionListener.
        if (bluetoothProfile != null && bluetoothAdapter != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothProfile);
        }
        if (isFinishing()) {
            // Capture is stopped for good only when the activity is finishing; a plain stop keeps
            // the capturer for onResume.
            Log.d(TAG, "stopping capture in Temp");
            if (presenter.publisher != null && presenter.publisher.getCapturer() != null) {
                presenter.publisher.getCapturer().stopCapture();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        if (mNotificationManager != null)
            mNotificationManager.cancel(1);
        // Stops the elapsed-time loop so the runnable does not outlive the activity.
        if (mCallTimingHandler != null)
            mCallTimingHandler.removeCallbacks(callTimer);
        stopEndCallTimerTask();
        // Passing null clears every pending post on this handler, including an auto-end runnable
        // already queued by the timer thread.
        endCallHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startEndCallTimer() {
        // Schedules one run after 120000 ms, that is two minutes. onConnectionCreated cancels it
        // once the other side joins.
        endCallTimer = new Timer();
        initializeTimerTask();
        endCallTimer.schedule(endDialerTimerTask, 120000);
    }

    private void initializeTimerTask() {
        // TimerTask runs on the Timer's background thread, so the disconnect is posted to the
        // main-thread handler before it touches views and the presenter.
        endDialerTimerTask = new TimerTask() {
            public void run() {
                endCallHandler.post(new Runnable() {
                    public void run() {
                        // disconnect the call
                        onUserDisconnected();
                    }
                });
            }
        };
    }

    private void stopEndCallTimerTask() {
        // Cancelling the Timer drops the scheduled task, and nulling it tells onConnectionCreated
        // that nothing is pending.
        if (endCallTimer != null) {
            endCallTimer.cancel();
            endCallTimer = null;
        }
    }

    public void updateTimerView(long msec) {
        String format = null;
        // The elapsed time is split into zero-padded hours, minutes and seconds. For example,
        // 3725000 ms gives 3725 s, 62 min and 1 h, which prints as "01:02:05". Hours are padded
        // only below 10 and are not wrapped, so 100 hours prints as "100".
        long second = msec / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        String stringSecond = String.valueOf(second % 60);
        if (second % 60 == 0)
            stringSecond = "00";
        if (second % 60 < 10 && second % 60 > 0)
            stringSecond = "0" + stringSecond;
        String stringMinute = String.valueOf(minute % 60);
        if (minute % 60 == 0)
            stringMinute = "00";
        if (minute % 60 < 10 && minute % 60 > 0)
            stringMinute = "0" + stringMinute;
        String stringHour = String.valueOf(hour);
        if (String.valueOf(hour).equalsIgnoreCase("0")) {
            stringHour = "00";
        }
        if (hour < 10 && hour > 0) {
            stringHour = "0" + stringHour;
        }
        format = stringHour + ":" + stringMinute + ":" + stringSecond;

        // The time shows as the action bar subtitle, and nothing happens while no action bar
        // exists.
        if (actionBar != null) actionBar.setSubtitle(format);
    }

    private void onUserDisconnected() {
        // Capture is stopped before the state is cleared and the presenter releases the session
        // and views.
        if (presenter.publisher != null && presenter.session != null && presenter.publisher.getCapturer() != null) {
            presenter.publisher.getCapturer().stopCapture();
        }
        if (currentActiveVideoState != null) {
            // Nulling the state also ends the callTimer loop at its next tick.
            currentActiveVideoState = null;
        }
        presenter.releaseEveryThing();
    }

    /**
     * Runs once the session connects, before anyone else joins. It turns the audio and video
     * buttons live and starts publishing the local stream.
     */
    private void lonelyUserConnected() {
        binding.layoutRoot.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.black)));
        if (menuToggleLoudspeaker != null) {
            menuToggleLoudspeaker.setOnMenuItemClickListener(this);
            menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeron));
        }
        binding.ibAudioState.setOnClickListener(this);
        binding.ibAudioState.setImageResource(R.drawable.ic_mute_off);
        binding.ibVideoState.setOnClickListener(this);
        binding.ibVideoState.setImageResource(R.drawable.ic_video_enabled);
        binding.tvSubscriberDetails.setTextColor(mContext.getResources().getColor(R.color.white));
        // The publisher is published into the session before its view is placed in the draggable
        // container.
        presenter.session.publish(presenter.publisher);
        binding.publisherVideoViewContainer.addView(presenter.publisher.getView());
    }

    private void onClientDisconnectedFromVideoCall() {
        try {
            // Brings the controls back if they were hidden, so the disconnect text is visible.
            // This runs while onClientConnected is still true, which toggleControllerView
            // requires.
            if (!isVideoControllerVisible) {
                toggleControllerView(isVideoControllerVisible);
            }
            if (mSubscriberContentExtra != null) {
                binding.tvSubscriberDetails.setText(mSubscriberContentExtra + " disconnected the call");
            }
            if (mCallTimingHandler != null)
                mCallTimingHandler.removeCallbacks(callTimer);
            // The call is marked as ended by disconnection before capture stops and the presenter
            // releases everything.
            hasClosedByDisconnecting = true;
            if (presenter.publisher != null && presenter.publisher.getCapturer() != null) {
                presenter.publisher.getCapturer().stopCapture();
            }
            presenter.releaseEveryThing();

        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean hasClosedByDisconnecting() {
        return hasClosedByDisconnecting;
    }

    @Override
    public void clientConnectedWithUser(View subscriberView) {
        binding.ivSubscriber.setVisibility(View.INVISIBLE);
        // Starts the elapsed-time loop only on the first subscriber view. The removal before
        // posting keeps a single runnable chain.
        if (!hasTimerBegan) {
            binding.tvSubscriberDetails.setText("");
            mCallTimingHandler.removeCallbacks(callTimer);
            mCallTimingHandler.postDelayed(callTimer, 0);
            hasTimerBegan = true;
        }
        binding.tvSubscriberDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Each call adds the given view to the subscriber area; removeSubscriberView is its
        // counterpart.
        binding.relativeSubscriberView.addView(subscriberView);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_call, menu);
        // Items are taken by position, so the menu resource must list the loudspeaker item first
        // and the camera item second.
        menuToggleLoudspeaker = menu.getItem(0);
        menuToggleLoudspeaker.setIcon(getResources().getDrawable(R.drawable.ic_speaker_no_toggle));
        menuToggleLoudspeaker.setOnMenuItemClickListener(this);
        menuToggleCamera = menu.getItem(1);
        menuToggleCamera.setIcon(getResources().getDrawable(R.drawable.ic_front_cam_enabled));
        menuToggleCamera.setOnMenuItemClickListener(this);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == menuToggleCamera.getItemId()) {
            // Swapping happens only while video is being published, and is delayed 100 ms on the
            // UI handler. The icon flips with isFrontCameraOn.
            if (presenter.publisher != null && presenter.publisher.getPublishVideo()) {
                mUiUpdateHandler.postDelayed(() -> {
                    presenter.publisher.swapCamera();
                    if (isFrontCameraOn) {
                        isFrontCameraOn = false;
                        if (menuToggleCamera != null)
                            menuToggleCamera.setIcon(mContext.getResources().getDrawable(R.drawable.ic_camera_swap));
                    } else {
                        isFrontCameraOn = true;
                        if (menuToggleCamera != null)
                            menuToggleCamera.setIcon(mContext.getResources().getDrawable(R.drawable.ic_front_cam_enabled));
                    }
                }, 100);
            }
        } else if (item.getItemId() == menuToggleLoudspeaker.getItemId()) {
            // Switches the global OpenTok audio device between handset and speakerphone, and
            // records the choice in the call state.
            if (currentActiveVideoState.isLoudSpeakerEnabled()) {

                AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode.Handset);
                currentActiveVideoState.setLoudSpeakerEnabled(false);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeroff));
            } else {
                AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode.SpeakerPhone);
                currentActiveVideoState.setLoudSpeakerEnabled(true);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeron));
                if (presenter.session != null)
                    Log.d("OUTPUT MODE", AudioDeviceManager.getAudioDevice().getOutputMode().toString());
            }
        }
        // Returning false leaves the item for the activity's normal menu handling as well.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ibVideoState.getId()) {
            // Toggles whether the local video stream is sent; the button icon follows the state.
            if (currentActiveVideoState.isVideoEnabled()) {
                currentActiveVideoState.setVideoEnabled(false);
                presenter.publisher.setPublishVideo(false);
                binding.ibVideoState.setImageResource(R.drawable.ic_video_disabled);
            } else {
                currentActiveVideoState.setVideoEnabled(true);
                presenter.publisher.setPublishVideo(true);
                binding.ibVideoState.setImageResource(R.drawable.ic_video_enabled);
            }
        } else if (v.getId() == binding.ibAudioState.getId()) {
            // Muting changes the icon only when a publisher exists, although the state flag flips
            // either way.
            if (currentActiveVideoState.isAudioEnabled()) {
                currentActiveVideoState.setAudioEnabled(false);
                if (presenter.publisher != null) {
                    presenter.publisher.setPublishAudio(false);
                    binding.ibAudioState.setImageResource(R.drawable.ic_mute_on);
                }
            } else {
                currentActiveVideoState.setAudioEnabled(true);
                if (presenter.publisher != null) {
                    presenter.publisher.setPublishAudio(true);
                    if (binding.ibAudioState != null)
                        binding.ibAudioState.setImageResource(R.drawable.ic_mute_off);
                }
            }
        } else if (v.getId() == binding.relativeSubscriberView.getId()) {
            // Tapping the remote video toggles the controls. The listener is attached in
            // onConnectionCreated, so taps do nothing earlier.
            toggleControllerView(isVideoControllerVisible);
        } else if (v.getId() == binding.ibConnectionState.getId()) {
            // The control button ends the call right away, with no confirmation dialog.
            hasClosedByDisconnecting = true;
            onUserDisconnected();
        }
    }

    /**
     * Parcelable snapshot of one call: the session credentials, display names, feedback code, the
     * video, audio and speaker toggles, and connection timing. It travels in the bundle under
     * "active_video_state".
     */
    public static class ActiveVideoState implements Parcelable {

        public static final Creator<ActiveVideoState> CREATOR = new Creator<ActiveVideoState>() {
            @Override
            public ActiveVideoState createFromParcel(Parcel in) {
                return new ActiveVideoState(in);
            }

            @Override
            public ActiveVideoState[] newArray(int size) {
                return new ActiveVideoState[size];
            }
        };
        /**
         * Written to and read from the parcel, but no code in this class reads it otherwise.
         */
        private long sessionElapsedTime = 0;
        private String sessionToken;
        private String sessionKey;
        private boolean isVideoEnabled = true;
        private boolean isAudioEnabled = true;
        private boolean isLoudSpeakerEnabled = true;
        private String apiKey;
        private String publisherName;
        private String subscriberName;
        private String mVideoCode;
        private boolean isSessionConnected = false;
        /**
         * Epoch milliseconds set in onConnectionCreated; callTimer measures elapsed time from it.
         */
        private long sessionStartTime;

        /**
         * Fields must be read in exactly the order writeToParcel writes them: five strings, four
         * boolean bytes, two longs, then the video code.
         */
        protected ActiveVideoState(Parcel in) {
            sessionToken = in.readString();
            sessionKey = in.readString();
            apiKey = in.readString();
            publisherName = in.readString();
            subscriberName = in.readString();
            isVideoEnabled = in.readByte() != 0;
            isAudioEnabled = in.readByte() != 0;
            isLoudSpeakerEnabled = in.readByte() != 0;
            isSessionConnected = in.readByte() != 0;
            sessionStartTime = in.readLong();
            sessionElapsedTime = in.readLong();
            mVideoCode = in.readString();
        }

        public String getmVideoCode() {
            return mVideoCode;
        }

        public void setmVideoCode(String mVideoCode) {
            this.mVideoCode = mVideoCode;
        }

        public long getSessionStartTime() {
            return sessionStartTime;
        }

        public void setSessionStartTime(long sessionStartTime) {
            this.sessionStartTime = sessionStartTime;
        }

        public boolean isSessionConnected() {
            return isSessionConnected;
        }

        public void setSessionConnected(boolean sessionConnected) {
            isSessionConnected = sessionConnected;
        }

        public ActiveVideoState() {
        }

        public boolean isLoudSpeakerEnabled() {
            return isLoudSpeakerEnabled;
        }

        public void setLoudSpeakerEnabled(boolean isLoudSpeakerEnabled) {
            this.isLoudSpeakerEnabled = isLoudSpeakerEnabled;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String token) {
            this.sessionToken = token;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public boolean isVideoEnabled() {
            return isVideoEnabled;
        }

        public void setVideoEnabled(boolean videoEnabled) {
            isVideoEnabled = videoEnabled;
        }

        public boolean isAudioEnabled() {
            return isAudioEnabled;
        }

        public void setAudioEnabled(boolean audioEnabled) {
            isAudioEnabled = audioEnabled;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Empty or null strings from the builder leave the matching field null.
         */
        public ActiveVideoState(ActiveVideoStateBuilder builder) {
            if (!TextUtils.isEmpty(builder.sessionKey)) {
                this.sessionKey = builder.sessionKey;
            }
            if (!TextUtils.isEmpty(builder.sessionToken)) {
                this.sessionToken = builder.sessionToken;
            }
            if (!TextUtils.isEmpty(builder.apiKey)) {
                this.apiKey = builder.apiKey;
            }
            if (!TextUtils.isEmpty(builder.publisherName)) {
                this.publisherName = builder.publisherName;
            }
            if (!TextUtils.isEmpty(builder.subscriberName)) {
                this.subscriberName = builder.subscriberName;
            }
            if (!TextUtils.isEmpty(builder.mVideoCode)) {
                this.mVideoCode = builder.mVideoCode;
            }
            // isLoudSpeakerEnabled is not copied from the builder, so it keeps its field default
            // of true.
            this.isAudioEnabled = builder.isAudioEnabled;
            this.isVideoEnabled = builder.isVideoEnabled;
            this.isSessionConnected = builder.isSessionConnected;
            this.sessionElapsedTime = builder.sessionElapsedTime;
            this.sessionStartTime = builder.sessionStartTime;
        }

        /**
         * Plain holder of initial values with only constructors; every field keeps its default
         * unless the three-argument constructor sets the credentials.
         */
        public static class ActiveVideoStateBuilder {
            private String sessionKey;
            private String sessionToken;
            private boolean isVideoEnabled = true;
            private boolean isAudioEnabled = true;
            private boolean isLoudSpeakerEnabled = true;
            private String apiKey;
            private String publisherName;
            private String subscriberName;
            private String mVideoCode;
            private boolean isSessionConnected;
            private long sessionStartTime, sessionElapsedTime;

            public ActiveVideoStateBuilder() {

            }

            public ActiveVideoStateBuilder(String sessionKey, String sessionToken, String apiKey) {

                super();
                this.sessionKey = sessionKey;
                this.sessionToken = sessionToken;
                this.apiKey = apiKey;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract that the Parcel constructor reads back.
            dest.writeString(sessionToken);
            dest.writeString(sessionKey);
            dest.writeString(apiKey);
            dest.writeString(publisherName);
            dest.writeString(subscriberName);
            dest.writeByte((byte) (isVideoEnabled ? 1 : 0));
            dest.writeByte((byte) (isAudioEnabled ? 1 : 0));
            dest.writeByte((byte) (isLoudSpeakerEnabled ? 1 : 0));
            dest.writeByte((byte) (isSessionConnected ? 1 : 0));
            dest.writeLong(sessionStartTime);
            dest.writeLong(sessionElapsedTime);
            dest.writeString(mVideoCode);
        }

        public String getSubscriberName() {
            return subscriberName;
        }

        public void setSubscriberName(String subscriberName) {
            this.subscriberName = subscriberName;
        }
    }

    @Override
    public void onBackPressed() {
        // Back tries picture-in-picture when supported and allowed; otherwise it asks whether to
        // end the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && supportPip) {
            if (isPipAllowed()) {
                mayBeEnterInPip();
            } else {
                showExitDialog();
            }
        } else {
            showExitDialog();
        }
    }

    private boolean isPipAllowed() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // The user can turn picture-in-picture off per app in system settings, and that choice
        // shows up as a mode other than MODE_ALLOWED.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    private void showExitDialog() {
        // The dialog is built once and reused on later back presses.
        if (disconnectConversationDialog == null) {
            disconnectConversationDialog = new Dialog(this);
            int defaultAndroidPupupHeight = getResources().getDimensionPixelSize(R.dimen.default_generic_popup_height);
            disconnectConversationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = layoutInflater.inflate(R.layout.layout_dialog_end_video_chat, null);
            RelativeLayout dialogRoot = (RelativeLayout) dialogView;
            disconnectConversationDialog.setContentView(dialogRoot);
            disconnectConversationDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            disconnectConversationDialog.getWindow().getAttributes().height = defaultAndroidPupupHeight;
            TextView disconnect = dialogRoot.findViewById(R.id.tv_button_disconnect);
            TextView keepOnGoing = dialogRoot.findViewById(R.id.tv_button_continue);
            disconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disconnect marks the call as ended by this user, closes the dialog and
                    // releases the session.
                    hasClosedByDisconnecting = true;
                    if (disconnectConversationDialog.isShowing()) {
                        disconnectConversationDialog.dismiss();
                    }
                    onUserDisconnected();
                }
            });
            keepOnGoing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disconnectConversationDialog.isShowing()) {
                        disconnectConversationDialog.dismiss();
                    }
                }
            });
        }
        disconnectConversationDialog.show();

    }

    private void hideStatusBar() {
        // Hides the system bars for full-screen video and lets the preview move up to the top
        // edge, using invisibleTitleBarHeight as its bound.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN// hide status bar
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (actionBar != null)
            actionBar.hide();
        onDragTouchListener.setActionBarHeight(invisibleTitleBarHeight);

    }

    private void showStatusBar() {
        // Shows the status and action bars again and restores the visible title bar height as the
        // drag bound.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        if (actionBar != null)
            actionBar.show();
        onDragTouchListener.setActionBarHeight(visibleTitleBarHeight);
    }

    private void toggleControllerView(boolean isVideoControllerVisible) {
        // Controls toggle only after the other side joins. The argument is the current visibility,
        // so true starts the hide animation.
        if (onClientConnected) {
            if (isVideoControllerVisible) {
                binding.linearControllerOptions.startAnimation(mSlideBottomDownAnimation);
                rePositionControllerOption(true);
                hideStatusBar();
            } else {
                binding.linearControllerOptions.startAnimation(mSlideTopUpAnimation);
                rePositionControllerOption(false);
                showStatusBar();
            }
        }
    }

    /**
     * Snaps the preview to the nearest corner using the bounds that apply once the toggle
     * finishes. With a 1080×1920 parent, a 300×400 box at (600, 200) has its centre at (750, 400),
     * so it moves to the top right at x = 770, y = the title bar bound.
     */
    private void rePositionControllerOption(boolean isVisibleControlPanel) {
        int mActionBarHeight, mControlPanelHeight;
        if (isVisibleControlPanel) {
            mActionBarHeight = invisibleTitleBarHeight;
            mControlPanelHeight = invisibleControlPanelHeight;
        } else {
            mActionBarHeight = visibleTitleBarHeight;
            mControlPanelHeight = visibleControlPanelHeight;
        }
        float screenHeight = ((View) binding.publisherVideoViewContainer.getParent()).getHeight();
        float screenWidth = ((View) binding.publisherVideoViewContainer.getParent()).getWidth();
        float middleScreenHeight = screenHeight / 2;
        float middleScreenWidth = screenWidth / 2;
        float viewMiddleHeight = binding.publisherVideoViewContainer.getY() + (binding.publisherVideoViewContainer.getHeight() / 2.0f);
        float viewMiddleWidth = binding.publisherVideoViewContainer.getX() + (binding.publisherVideoViewContainer.getWidth() / 2.0f);

        // The quadrant is decided by the box's centre against the parent's centre. Moves to the
        // top take 100 ms and moves to the bottom take 400 ms, with a 10 px inset from the sides
        // and bottom.
        if (viewMiddleWidth <= middleScreenWidth) {
            if (viewMiddleHeight <= middleScreenHeight) {
                binding.publisherVideoViewContainer.animate().x(10).y(mActionBarHeight).setDuration(100).start();
            } else {
                binding.publisherVideoViewContainer.animate().x(10).y(screenHeight - 10 - binding.publisherVideoViewContainer.getHeight() - mControlPanelHeight).setDuration(400).start();
            }
        } else {
            if (viewMiddleHeight <= middleScreenHeight) {
                binding.publisherVideoViewContainer.animate().
                        x(screenWidth - binding.publisherVideoViewContainer.getWidth() - 10).y(mActionBarHeight).setDuration(100).start();
            } else {
                binding.publisherVideoViewContainer.animate().x(screenWidth - binding.publisherVideoViewContainer.getWidth() - 10).
                        y(screenHeight - 10 - mControlPanelHeight - binding.publisherVideoViewContainer.getHeight()).
                        setDuration(400).start();
            }
        }

    }

    private void setupActionBar() {
        // The toolbar becomes the action bar, and actionBar caches it for the many null-checked
        // uses elsewhere.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setIcon(RavenUtils.getActionBarAppIcon(this));
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getSupportActionBar().setTitle(getResources().getString(R.string.str_video_push_background_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        actionBar = getSupportActionBar();
    }

    @Override
    public void removeViewsAndDeinitializeVaribales() {
        // Detaches both video views from their containers, skipping any side that has no object.
        if (presenter.publisher != null) {
            binding.publisherVideoViewContainer.removeView(presenter.publisher.getView());
        }
        if (presenter.subscriber != null) {
            binding.relativeSubscriberView.removeView(presenter.subscriber.getView());
        }
    }

    private void setupDefaultNoConnectionState() {
        // Before anyone connects, the buttons show their non-toggling icons and the text names the
        // remote user, or a generic fallback, as joining or being called.
        binding.ibAudioState.setImageResource(R.drawable.ic_mute_no_toggle);
        binding.ibVideoState.setImageResource(R.drawable.ic_video_no_toggle);
        binding.tvSubscriberDetails.setTextColor(mContext.getResources().getColor(R.color.black));
        String sessionName, textString;
        if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
            sessionName = mSubscriberContentExtra;
            textString = isPresentAsJoinee ? String.format(getResources().getString(R.string.str_client_joined_call), mSubscriberContentExtra) : String.format(getResources().getString(R.string.str_video_call_initiated), mSubscriberContentExtra);
        } else {
            sessionName = getResources().getString(R.string.str_default_video_action_bar_title);
            textString = isPresentAsJoinee ? String.format(getResources().getString(R.string.str_client_joined_call), "User") : String.format(getResources().getString(R.string.str_video_call_initiated), "User");

        }
        actionBar.setTitle(sessionName);
        binding.tvSubscriberDetails.setText(textString);
    }

    private void setupAnimationVariables() {
        // Fresh animations are loaded each time so only one of them carries a listener. The
        // slide-down gets the hide listener while the controls are visible, otherwise the slide-up
        // gets the show listener.
        mSlideTopUpAnimation = AnimationUtils.loadAnimation(this, R.anim.push_activity_in_from_bottom);
        mSlideTopUpAnimation.setDuration(400);
        mSlideBottomDownAnimation = AnimationUtils.loadAnimation(this, R.anim.push_activity_out_to_bottom);
        mSlideBottomDownAnimation.setDuration(400);
        if (isVideoControllerVisible)
            mSlideBottomDownAnimation.setAnimationListener(hideControllerOptions);
        else
            mSlideTopUpAnimation.setAnimationListener(showControllerOptions);
    }

    @Override
    public void onConnectionCreated() {
        // The other side joined, so the two-minute auto-end is cancelled.
        if (endCallTimer != null)
            stopEndCallTimerTask();
        // Until the remote stream arrives, the text says the user connected without a stream;
        // clientConnectedWithUser clears it later.
        if (!onClientConnected) {
            String textString;
            if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
                textString = String.format(getResources().getString(R.string.str_client_connected_without_stream_received), mSubscriberContentExtra);
            } else {
                textString = String.format(getResources().getString(R.string.str_client_connected_without_stream_received), "User");
            }
            binding.tvSubscriberDetails.setText(textString);
        }
        // The start time is taken at connection, so callTimer counts from here rather than from
        // when the screen opened.
        long sessionStartTime = System.currentTimeMillis();
        if (currentActiveVideoState != null)
            currentActiveVideoState.setSessionStartTime(sessionStartTime);
        onClientConnected = true;
        // Remote-video taps now toggle the controls.
        binding.relativeSubscriberView.setOnClickListener(this);
    }

    @Override
    public void onConnectionDestroyed() {
        binding.publisherVideoViewContainer.setOnClickListener(null);
        // The disconnect handling runs before onClientConnected is cleared, so the hidden controls
        // can still be brought back.
        onClientDisconnectedFromVideoCall();
        onClientConnected = false;
    }

    @Override
    public void onConnected() {
        // The progress spinner is removed only after publishing has been set up.
        lonelyUserConnected();
        binding.progressConnectingToSession.setVisibility(View.GONE);
    }

    @Override
    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public void removeSubscriberView(View subscriberView) {
        binding.relativeSubscriberView.removeView(subscriberView);
    }

    @Override
    public void showActionBar() {
        if (actionBar != null)
            actionBar.show();
    }

    @Override
    public void showVideoDisableWarning(boolean isVideoDisabled) {
        // For poor video, the no-stream panel shows the bad-quality text in place of its image;
        // clearing the warning hides the panel and restores the image.
        if (isVideoDisabled) {
            binding.linearContentNoStream.setVisibility(View.VISIBLE);
            binding.tvContentNoStream.setText(getResources().getString(R.string.str_bad_video_quality));
            binding.tvContentNoStream.setVisibility(View.VISIBLE);
            binding.ivClientNoStream.setVisibility(View.GONE);
        } else {
            binding.linearContentNoStream.setVisibility(View.GONE);
            binding.ivClientNoStream.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoContentStream(boolean isNoStream) {
        // Only the panel's visibility changes, and only when it differs, so the current text and
        // image are kept.
        if (isNoStream) {
            if (binding.linearContentNoStream.getVisibility() == View.GONE) {
                binding.linearContentNoStream.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.linearContentNoStream.getVisibility() == View.VISIBLE) {
                binding.linearContentNoStream.setVisibility(View.GONE);
            }
        }
    }

}
