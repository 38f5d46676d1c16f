/*
 * Runs a one-to-one video call screen on top of an OpenTok Session. onCreate reads the call
 * details from the launching Intent's bundle into an ActiveVideoState and asks for camera and
 * microphone permission, plus Bluetooth on Android 12 and later. It then connects either with the
 * api key, session id and token it already holds or with ones requested from the server, which
 * come back as a local broadcast to onReceiveApiData. Once connected, the local Publisher is
 * published into a small draggable frame and the first remote stream is subscribed into the
 * full-screen container, while a Runnable writes the call length into the action bar subtitle once
 * per second. A two-minute Timer ends the call unless another connection appears first; teardown
 * runs through onDisconnected, which may record the disconnect on the server and open the feedback
 * screen.
 */
package com.valderix.im4a.View;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ClearNotificationService;
import com.valderix.im4a.Utils.OnDragTouchListener;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.opentok.android.AudioDeviceManager;
import com.opentok.android.BaseAudioDevice;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher companion class VideoCallActivityPermissionsDispatcher supplies the
 * ...WithCheck entry points and the result routing used below. The activity is its own listener
 * for session, connection, publisher, subscriber video, menu, click and touch callbacks, so every
 * callback below runs on this single instance's fields.
 */
@RuntimePermissions
public class VideoCallActivity extends Hilt_VideoCallActivity
        implements Session.SessionListener, Session.ConnectionListener, View.OnClickListener,
        PublisherKit.PublisherListener, SubscriberKit.VideoListener, MenuItem.OnMenuItemClickListener, View.OnTouchListener {

    private static final String TAG = VideoCallActivity.class.getSimpleName();

    /**
     * Holds the credentials, the mute, video and speaker toggles and the session start time.
     * Several paths set it to null on disconnect, and callTimer stops rescheduling itself as soon
     * as it finds it null.
     */
    public ActiveVideoState currentActiveVideoState = null;
    /**
     * Only used to build an empty ActiveVideoState when neither the bundle nor the server response
     * supplied one.
     */
    private ActiveVideoState.ActiveVideoStateBuilder currentActiveVideoStateBuilder = null;

    /**
     * Created only in setupCurrentActiveSession and cleared in
     * removeViewsAndDeinitializeVaribales, so code that runs after onDisconnected sees null here.
     */
    private Session mCurrentSession = null;
    private Bundle extraRequiredInformation = null;
    /**
     * Built in setUpPublisher before the session is created, so that lonelyUserConnected has
     * something to publish once onConnected fires.
     */
    private Publisher mVideoPublisher;
    /**
     * At most one remote stream is watched at a time; onStreamReceived only subscribes while this
     * is null.
     */
    private Subscriber mVideoSubscriber;
    /**
     * Receives both remote streams (onStreamReceived) and this device's own published stream
     * (onStreamCreated). That is why unsubscribeFromStream skips the publisher's stream when it
     * picks a replacement.
     */
    private ArrayList<Stream> mStreams;
    private String mDoctorUid = null;
    private String mUserProfilePic = null;
    private String mDoctorProfilePic = null;
    private String mPatientUid = null;
    private String mConversationCode = null;
    private String mPublisherContentExtra = null;
    private String mSubscriberContentExtra = null;
    private ImageButton ibChangeCallState;
    private ImageButton ibChangeVideoState;
    private ImageButton ibMuteAudio;
    private MenuItem menuToggleLoudspeaker, menuToggleCamera;
    private ImageView ivSubsciber, ivSubscriberNoStream;
    private TextView tvSubscriberDetails, tvContentNoStream;
    private Handler mUiUpdateHandler = new Handler();
    private boolean hasPressedBack = false;
    private ProgressBar progressConnectToSession;
    private RelativeLayout baseContentLayout, relativeSubscriberView;
    private LinearLayout linearContentNoStreamView;
    FrameLayout topLayout;
    private RelativeLayout framePublisherView;
    private LinearLayout linearControllerOptions;
    /**
     * Set to true when the bundle merely contains the key "is_subscriber_joining", whatever its
     * value; it picks the "joined" message over the "initiated" message in
     * setupDefaultNoConnectionState.
     */
    private boolean isPresentAsJoinee = false;
    private Toolbar toolBar;
    private ImageView ivTransparentLybratLogo;
    /**
     * True from onConnectionCreated until onConnectionDestroyed. It gates tap-to-toggle of the
     * controls, whether onConnected publishes through lonelyUserConnected, and which views
     * onResume re-attaches.
     */
    private boolean onClientConnected;
    private boolean isFrontCameraOn = true;
    private Animation mSlideBottomDownAnimation, mSlideTopUpAnimation;
    /**
     * clientConnectedWithUser runs on every onVideoDataReceived and onVideoEnabled; this flag
     * makes sure the subtitle timer is started only once per call.
     */
    private boolean hasTimerBegan = false;
    private Handler mCallTimingHandler = new Handler();
    /**
     * Set by the end-call button, by the dialog's disconnect button and by the delayed runnable
     * after the other party leaves. onDisconnected reads it to decide whether to report the
     * disconnect to the server.
     */
    private boolean hasClosedByDisconnecting = false;
    private ActionBar actionBar;
    /**
     * Zero means the logo margin has not been measured yet, and moveValderixLogoToTop does nothing
     * until setupDefaultNoConnectionState stores a value.
     */
    private int topValderixLogoMargin = 0;
    private Context mContext;
    private Dialog disconnectConversationDialog;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private NotificationManager mNotificationManager;
    private int initialX = 0;
    private int initialY = 0;
    /**
     * Tells the first onResume, which starts the end-call timer and skips Session.onResume because
     * nothing was paused yet, apart from every later resume.
     */
    private boolean resumeHasRun = false;
    private Handler endCallHandler = new Handler();
    private String seconds, minutes, hours;
    private long elapsedTime, secs, mins, hrs;
    private NotificationCompat.Builder mNotifyBuilder;
    private Intent notificationIntent;
    /**
     * Created lazily in the first onPause and reused by later pauses; it is reset to null only
     * when the service connection is lost.
     */
    public ServiceConnection mConnection;

    // Call Timer State Variables
    private static final int ENDCALLMINS = 2;
    /**
     * The delay in startEndCallTimer is ENDCALLMINS × ENDCALLPERIOD × 1000 ms, which is 2 × 60 ×
     * 1000 = 120000 ms.
     */
    private static final int ENDCALLPERIOD = 60;

    /**
     * Static, so it is shared by all instances and outlives this one. It is filled from the
     * bundle's "feedbackMessageCode" or from the server response, and onDisconnected reads it for
     * the feedback screen and preference.
     */
    public static String mVideoCode;

    /**
     * Created in startEndCallTimer and set to null again by stopEndCallTimerTask once a peer
     * connects.
     */
    private Timer endCallTimer;
    private TimerTask endDialerTimerTask;
    private boolean isStatusBarVisible;

    /**
     * Broadcast action handled by onReceiveApiData only while the receiver is registered, which is
     * between onResume and onPause.
     */
    public static String INTENT_ACTION_BROADCAST_END_CALL = "com.valderix.im4a.View.IncomingCallActivity.EndVideoCall";

    /**
     * Elapsed time is recomputed from the stored start time on every tick instead of being counted
     * up, so a late tick never makes the display drift. The Runnable reposts itself every 1000 ms
     * and stops when its callbacks are removed or when currentActiveVideoState becomes null.
     */
    private Runnable callTimer = new Runnable() {
        public void run() {

            if (currentActiveVideoState != null) {
                // Also keeps elapsedTime current, and onDisconnected reports that value as the
                // consultation length.
                elapsedTime = System.currentTimeMillis() - currentActiveVideoState.getSessionStartTime();
                updateTimerView(elapsedTime);
                mCallTimingHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Splits a millisecond duration into an HH:MM:SS subtitle. For example, 3725000 ms gives secs
     * 3725, mins 62 and hrs 1; after the modulo steps secs is 5 and mins is 2, so the subtitle
     * reads "01:02:05".
     */
    public void updateTimerView(long time) {
        // Seconds and minutes are first taken as running totals and only then reduced modulo 60;
        // hours are derived from the unreduced minutes.
        secs = time / 1000;
        mins = (time / 1000) / 60;
        hrs = ((time / 1000) / 60) / 60;
        secs = secs % 60;
        seconds = String.valueOf(secs);
        // The zero case gets its own branch because the padding branch below only handles 1 to 9;
        // values of 10 and above are used unpadded.
        if (secs == 0) {
            seconds = "00";
        }
        if (secs < 10 && secs > 0) {
            seconds = "0" + seconds;
        }
        mins = mins % 60;
        minutes = String.valueOf(mins);
        if (mins == 0) {
            minutes = "00";
        }
        if (mins < 10 && mins > 0) {
            minutes = "0" + minutes;
        }
        // Hours are not reduced, so 25 hours shows as "25" and 100 hours shows as "100".
        hours = String.valueOf(hrs);
        if (hrs == 0) {
            hours = "00";
        }
        if (hrs < 10 && hrs > 0) {
            hours = "0" + hours;
        }
        String formattedTime = hours + ":" + minutes + ":" + seconds;

        if (actionBar != null) {
            actionBar.setSubtitle(formattedTime);
        }
    }

    /**
     * Records that the subscriber's video-disable warning is active, so the matching "lifted"
     * callback knows there is UI to undo.
     */
    private boolean mIsBound = false;
    private boolean videoDisabledWarning = false;
    /**
     * Read from the bundle's "is_from_patient"; only when it is true does onDisconnected fire the
     * analytics event and open the feedback screen.
     */
    private boolean isFromPatient = false;
    /**
     * Flipped only when a show or hide animation ends, so during an animation it still holds the
     * state before the toggle.
     */
    private boolean isVideoControllerVisible = true;
    /**
     * Set in onConnectionCreated and never reset in this class; onDisconnected uses it to tell
     * whether the other party ever joined.
     */
    private boolean hasClientJoined = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Let the call view extend into the display cutout area
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        // The audio device is registered before any Session or Publisher is built later in this
        // flow; if a device is already registered, it is kept as it is.
        if (AudioDeviceManager.getAudioDevice() == null) {
            AudioDeviceManager.setAudioDevice(new AdvancedAudioDevice(this));
        } else {
            Toast.makeText(mContext, "jai ho", Toast.LENGTH_SHORT).show();
        }
        setContentView(R.layout.activity_video_call);

        setupActionBar();

        topLayout = (FrameLayout) findViewById(R.id.supereme_layout);
        framePublisherView = (RelativeLayout) findViewById(R.id.publisher_video_view_container);
        // The listener drags the publisher preview around the screen. It needs the action bar and
        // control panel heights to limit the drag, and these are supplied by the layout callback
        // and the status-bar methods.
        onDragTouchListener = new OnDragTouchListener(framePublisherView);
        // At this point visibleTitleBarHeight still holds -1 and topValderixLogoMargin is 0, so
        // the logo is left in place and the drag listener gets -1 until the layout callback below
        // replaces it.
        showStatusBar();
        framePublisherView.setOnTouchListener(onDragTouchListener);

        // The heights can only be read after the first layout pass; the listener removes itself
        // first, so the measurement is taken once.
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onDragTouchListener.setActionBarHeight(calculateTitleBarHeight());
                onDragTouchListener.setControlPanelHeight(calculateControlPanelHeight());

            }
        });

        Log.e(TAG, "onCreate: onCreate");
        // These flags let the call appear over the lock screen, turn the screen on and keep it on
        // for the whole call.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The speakerphone starts on, which matches ActiveVideoState's default
        // isLoudSpeakerEnabled of true and the speaker menu icon set in lonelyUserConnected.
        AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        audioManager.setSpeakerphoneOn(true);
        final WindowManager.LayoutParams paramss = new WindowManager.LayoutParams();
        paramss.gravity = Gravity.BOTTOM;
        paramss.height = WindowManager.LayoutParams.MATCH_PARENT;
        paramss.width = WindowManager.LayoutParams.MATCH_PARENT;
        paramss.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        getSystemService(Context.WINDOW_SERVICE);
        Log.e(TAG, "onCreate: before calcu");
        relativeSubscriberView = (RelativeLayout) findViewById(R.id.relative_subscriber_view);
        linearControllerOptions = (LinearLayout) findViewById(R.id.linear_controller_options);
        ibChangeCallState = (ImageButton) findViewById(R.id.ib_connection_state);
        ibChangeVideoState = (ImageButton) findViewById(R.id.ib_video_state);
        ibMuteAudio = (ImageButton) findViewById(R.id.ib_audio_state);
        ivSubsciber = (ImageView) findViewById(R.id.iv_subscriber);
        tvSubscriberDetails = (TextView) findViewById(R.id.tv_subscriber_details);
        progressConnectToSession = (ProgressBar) findViewById(R.id.progress_connecting_to_session);
        ivSubscriberNoStream = (ImageView) findViewById(R.id.iv_client_no_stream);
        linearContentNoStreamView = (LinearLayout) findViewById(R.id.linear_content_no_stream);
        tvContentNoStream = (TextView) findViewById(R.id.tv_content_no_stream);
        ivTransparentLybratLogo = (ImageView) findViewById(R.id.iv_valderix_transparent_logo);
        // Only the end-call button is live from the start. The mute and video buttons get their
        // listeners in lonelyUserConnected, so they do nothing until this device has connected.
        ibChangeCallState.setOnClickListener(this);

        setupAnimationVariables();
        // Must run before the permission check, because setUpPublisher and
        // startCallAfterAllPermissionGranted read the publisher name and credentials that it
        // stores.
        getDataFromBundle();
        // If camera and microphone are already granted, initSession runs directly; otherwise the
        // system asks, and the answer comes back through onRequestPermissionsResult to the
        // annotated handlers.
        VideoCallActivityPermissionsDispatcher.initSessionWithCheck(this);
        Log.e(TAG, "onCreate: brfore setUpDefaultNo Connection");
        // Depends on mSubscriberContentExtra and isPresentAsJoinee from getDataFromBundle. Its
        // first call also stores topValderixLogoMargin.
        setupDefaultNoConnectionState();
        mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id is TAG, the same id the builder below uses; the low importance posts the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(TAG,
                    getResources().getString(R.string.str_video_push_background_title),
                    NotificationManager.IMPORTANCE_LOW));
        }
        // The subtitle is formatted with the subscriber name, or with an empty string when there
        // is none.
        mNotifyBuilder = new NotificationCompat.Builder(this, TAG)
                .setContentTitle(getResources().getString(R.string.str_video_push_background_title))
                .setContentText(String.format(getResources().getString(R.string.str_video_push_background_sub_title),
                        !TextUtils.isEmpty(mSubscriberContentExtra) ? mSubscriberContentExtra : ""))
                .setSmallIcon(R.drawable.ic_notification_ongoing_call)
                .setOngoing(true);

        // CLEAR_TOP with SINGLE_TOP makes a tap on the notification return to the running call
        // screen instead of stacking a new copy when it is already on top. onPause and onResume
        // also pass this same Intent to startService and stopService.
        notificationIntent = new Intent(this, VideoCallActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
// Creates the PendingIntent
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notificationIntent,
                        RavenUtils.getFlags(PendingIntent.FLAG_UPDATE_CURRENT)
                );
        mNotifyBuilder.setContentIntent(notifyPendingIntent);
        // The list must exist before any session callback fires, because onStreamReceived and
        // onStreamCreated append to it.
        mStreams = new ArrayList<Stream>();
        setupDefaultNoConnectionState();
        mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyBuilder = new NotificationCompat.Builder(this, TAG)
                .setContentTitle(getResources().getString(R.string.str_video_push_background_title))
                .setContentText(String.format(getResources().getString(R.string.str_video_push_background_sub_title),
                        !TextUtils.isEmpty(mSubscriberContentExtra) ? mSubscriberContentExtra : ""))
                .setSmallIcon(R.drawable.ic_notification_ongoing_call)
                .setOngoing(true);

        notificationIntent = new Intent(this, VideoCallActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
// Creates the PendingIntent
        notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notificationIntent,
                        RavenUtils.getFlags(PendingIntent.FLAG_UPDATE_CURRENT)
                );
        mNotifyBuilder.setContentIntent(notifyPendingIntent);
        mStreams = new ArrayList<Stream>();
        // Default text for the no-stream panel; onVideoDisableWarning later replaces it with the
        // bad-quality message.
        if (tvContentNoStream != null) {
            String message = getResources().getString(R.string.str_stream_dropped_from_client);
            tvContentNoStream.setText(message);
        }
    }

    /**
     * Called on every onResume and undone on every onPause, so the server replies (actions 1018
     * and 1013) and end-call broadcasts are handled only while the screen is in the foreground.
     */
    private void registerLocalBroadCastManager() {
        // register for api response
        IntentFilter filter = new IntentFilter(String.valueOf(1018));
        filter.addAction(String.valueOf(1013));
        filter.addAction(INTENT_ACTION_BROADCAST_END_CALL);
        LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveApiData, filter);
    }

    /**
     * PermissionsDispatcher calls this only once camera and microphone are granted. From Android
     * 12 the audio route also needs BLUETOOTH_CONNECT; if it is missing, the dispatcher's flow
     * with the Bluetooth handlers below takes over before the call starts.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})
    void initSession() {
        // Bluetooth permission is only required from Android 12 onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED) {
                startCallAfterAllPermissionGranted();
            } else {
                // Need permissions

                VideoCallActivityPermissionsDispatcher.onBluetoothPermissionGivenWithCheck(VideoCallActivity.this);

            }
        } else {
            startCallAfterAllPermissionGranted();
        }
    }

    /**
     * The publisher is built first so that a publisher exists by the time onConnected calls
     * lonelyUserConnected. The code connects directly when the api key and session key are both
     * present; the token is checked only later, in setupCurrentActiveSession. Otherwise it asks
     * the server for session details.
     */
    private void startCallAfterAllPermissionGranted() {
        setUpPublisher();

        if (currentActiveVideoState != null && !TextUtils.isEmpty(currentActiveVideoState.getApiKey())
                && !TextUtils.isEmpty(currentActiveVideoState.getSessionKey())) {
            setupCurrentActiveSession();
        } else {
            getSessionDetailsFromServer();
        }
    }

    /**
     * Reached through the dispatcher once Bluetooth is granted, and continues the same start
     * sequence as the pre-Android-12 path.
     */
    @NeedsPermission({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBluetoothPermissionGiven() {
        startCallAfterAllPermissionGranted();
    }


    /**
     * The request is handed to the dialog so that the dialog can go on with the request or cancel
     * it.
     */
    @OnShowRationale({Manifest.permission.BLUETOOTH_CONNECT})
    public void showPermissionDialog(PermissionRequest request) {

        PermissionRationaleDialog smsDialog =
                new PermissionRationaleDialog(VideoCallActivity.this, 1,
                        "We need bluetooth permission to continue video call", request);
        smsDialog.show();
    }

    /**
     * A denial starts the Bluetooth request again through the dispatcher, so the call waits until
     * the permission is granted or the user picks "don't ask again".
     */
    @OnPermissionDenied({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBluetoothDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VideoCallActivityPermissionsDispatcher.onBluetoothPermissionGivenWithCheck(VideoCallActivity.this);
        }
    }

    /**
     * Once further prompts are blocked, the only way forward is the app settings screen.
     */
    @OnNeverAskAgain({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBluetoothNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(VideoCallActivity.this, "Please provide bluetooth permission to continue");
    }

    /**
     * The publisher name comes from the bundle's "publisher_name" when present. Fill scaling crops
     * the camera image to the frame instead of letterboxing it.
     */
    private void setUpPublisher() {
        if (!TextUtils.isEmpty(mPublisherContentExtra)) {
            mVideoPublisher = new Publisher.Builder(mContext).name(mPublisherContentExtra).build();
        } else {
            mVideoPublisher = new Publisher.Builder(mContext).build();
        }
        mVideoPublisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        mVideoPublisher.setPublisherListener(this);

        framePublisherView.addView(mVideoPublisher.getView());
        // When the renderer is a GLSurfaceView, drawing it on top keeps the small preview visible
        // above the full-screen subscriber surface.
        if (mVideoPublisher.getView() instanceof GLSurfaceView) {
            ((GLSurfaceView) mVideoPublisher.getView()).setZOrderOnTop(true);
        }
    }

    /**
     * The dialog gets no PermissionRequest; if the user taps continue, the whole camera and
     * microphone check runs again from the start.
     */
    @OnPermissionDenied({android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO})
    void onCameraDenied() {
        final PermissionRationaleDialog smsDialog =
                new PermissionRationaleDialog(VideoCallActivity.this, 5,
                        getString(R.string.in_order_to_make_this_call_allow_valderix_to_access_microphone), null);
        smsDialog.show();
        // The listener is added after show(), but it still fires when the dialog closes.
        smsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (smsDialog.isContinueTapped) {
                    VideoCallActivityPermissionsDispatcher.initSessionWithCheck(VideoCallActivity.this);
                }
            }
        });
    }

    @OnNeverAskAgain({android.Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(VideoCallActivity.this, getString(R.string.in_order_to_make_this_video_call_allow_valderix_to_access_microphone_and_camera));
    }

    /**
     * Hands the result to the dispatcher, which calls initSession or one of the denial or
     * never-ask handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoCallActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Everything here is read only when the launching Intent carries "bundle_extra_information";
     * without it, the call starts with no state and asks the server for session details. Later
     * keys override what a parcelled state carried.
     */
    private void getDataFromBundle() {
        if (this.getIntent().hasExtra("bundle_extra_information")) {
            Log.e(TAG, "getDataFromBundle: ");
            this.extraRequiredInformation = this.getIntent().getBundleExtra("bundle_extra_information");

            // The subscriber name is taken from any existing state before the parcelled state may
            // replace it, so the name can be copied onto a newly built state below.
            if(currentActiveVideoState != null && !TextUtils.isEmpty(this.currentActiveVideoState.getSubscriberName())) {
                mSubscriberContentExtra = this.currentActiveVideoState.getSubscriberName();
            }

            // A parcelled state brings back the credentials, toggles and start time exactly as
            // ActiveVideoState.writeToParcel wrote them.
            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("active_video_state")) {
                this.currentActiveVideoState = this.extraRequiredInformation.getParcelable("active_video_state");
            }

            // A state built from a fresh builder starts with video and audio on, not connected,
            // and a start time of 0.
            if (this.currentActiveVideoState == null) {
                this.currentActiveVideoStateBuilder = new ActiveVideoState.ActiveVideoStateBuilder();
                this.currentActiveVideoState = new ActiveVideoState(this.currentActiveVideoStateBuilder);

                if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
                    this.currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                }
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("conversationCode")) {
                mConversationCode = this.extraRequiredInformation.getString("conversationCode");
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("is_from_patient")) {
                isFromPatient = this.extraRequiredInformation.getBoolean("is_from_patient");
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("doctorUid")) {
                mDoctorUid = this.extraRequiredInformation.getString("doctorUid");
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("patientUid")) {
                mPatientUid = this.extraRequiredInformation.getString("patientUid");
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("publisher_name")) {
                mPublisherContentExtra = this.extraRequiredInformation.getString("publisher_name");
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("subscriber_name")) {
                mSubscriberContentExtra = this.extraRequiredInformation.getString("subscriber_name");
                if (this.currentActiveVideoState != null) {
                    this.currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                }
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey("is_subscriber_joining")) {
                isPresentAsJoinee = true;
            }

            // apiKey, sessionId and token from the bundle override the parcelled values;
            // startCallAfterAllPermissionGranted then uses the first two to decide whether to call
            // the server.
            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey(
                    "apiKey") && this.currentActiveVideoState != null
                    && this.extraRequiredInformation.containsKey("apiKey")) {
                this.currentActiveVideoState.setApiKey(this.extraRequiredInformation.getString(
                        "apiKey"));
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey(
                    "sessionId") && this.currentActiveVideoState != null
                    && this.extraRequiredInformation.containsKey("sessionId")) {
                this.currentActiveVideoState.setSessionKey(this.extraRequiredInformation.getString(
                        "sessionId"));
            }

            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey(
                    "token") && this.currentActiveVideoState != null
                    && this.extraRequiredInformation.containsKey("token")) {
                this.currentActiveVideoState.setSessionToken(this.extraRequiredInformation.getString(
                        "token"));
            }
            // Stored both in the static mVideoCode, which onDisconnected uses, and in the state,
            // so it also survives parcelling.
            if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey(
                    "feedbackMessageCode")) {

                mVideoCode = this.extraRequiredInformation.getString(
                        "feedbackMessageCode");
                if (this.currentActiveVideoState != null) {
                    this.currentActiveVideoState.setmVideoCode(mVideoCode);
                }
            }

            try {
                if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey(
                        "picUrl")) {
                    // During onCreate onClientConnected is still false, so the picture URL is
                    // always read on this first pass.
                    if (!onClientConnected)
                        mUserProfilePic = this.extraRequiredInformation.getString(
                                "picUrl");
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }

            try {
                if (this.extraRequiredInformation != null && this.extraRequiredInformation.containsKey(
                        "doctor_pic_url")) {
                    mDoctorProfilePic = this.extraRequiredInformation.getString(
                            "doctor_pic_url");
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }
    }

    /**
     * Checks session key, api key and token in that order; the first empty one shows a toast and
     * finishes the activity. Called from startCallAfterAllPermissionGranted and from
     * onReceiveApiData once the server has sent credentials.
     */
    private void setupCurrentActiveSession() {
        if (this.currentActiveVideoState != null) {
            Log.e(TAG, "setupCurrentActiveSession: ");
            this.currentActiveVideoState.isAudioEnabled();
            this.currentActiveVideoState.isVideoEnabled();

            String sessionId = null;

            if (!TextUtils.isEmpty(this.currentActiveVideoState.getSessionKey())) {
                sessionId = this.currentActiveVideoState.getSessionKey();
            } else {
                RavenUtils.showToast(mContext, "The session key cannot be null");
                finish();
                return;
            }

            String apiKey = null;
            if (!TextUtils.isEmpty(this.currentActiveVideoState.getApiKey())) {
                apiKey = this.currentActiveVideoState.getApiKey();
            } else {
                RavenUtils.showToast(mContext, "The api key cannot be null");
                finish();
                return;
            }

            String token = null;
            if (!TextUtils.isEmpty(this.currentActiveVideoState.getSessionToken())) {
                token = this.currentActiveVideoState.getSessionToken();
            } else {
                RavenUtils.showToast(mContext, "The session token cannot be null");
                finish();
                return;
            }

            if (mCurrentSession != null) {
                mCurrentSession = null;
            }

            // Listeners are attached before connect(token), so onConnected, onError and the
            // connection callbacks are delivered to this activity.
            mCurrentSession = new Session.Builder(mContext, apiKey, sessionId).build();
            mCurrentSession.setSessionListener(this);
            mCurrentSession.setConnectionListener(this);
            mCurrentSession.connect(token);
        }
    }

    /**
     * Sends request 1018 with the app-wide parameters plus any non-empty doctor, patient and
     * conversation identifiers. The reply comes back as a local broadcast with action "1018" and
     * is handled in the last branch of onReceiveApiData.
     */
    private void getSessionDetailsFromServer() {
        Log.d(TAG, "Session details have been requested from server");
        RequestBuilder requestBuilder = new RequestBuilder(1018,
                "tag_api_get_session_details_from_server");
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        extraParams.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());

        if (!TextUtils.isEmpty(this.mDoctorUid)) {
            extraParams.put("doctorUid", this.mDoctorUid);
        }

        if (!TextUtils.isEmpty(this.mPatientUid)) {
            extraParams.put("patientUid", this.mPatientUid);
        }

        if (!TextUtils.isEmpty(this.mConversationCode)) {
            extraParams.put("conversationCode", this.mConversationCode);
        }
        requestBuilder.setExtraParameters(extraParams);
        ravenRegisterInterface.getAppDataFromApi(Question.class, requestBuilder, null);
    }

    /**
     * Only the base call runs; the new Intent's extras are not read, so a notification tap brings
     * back the running call without changing its state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onDataReceived(String message, int apiStatusCode) {

    }

    /**
     * Stays -1 until the first layout pass runs calculateTitleBarHeight.
     */
    int visibleTitleBarHeight = -1;

    /**
     * The top of the visible display frame is the status bar height. The action bar is shown first
     * so that its height can be added; for example, a top of 63 px and a bar of 147 px give 210 px
     * visible and 63 px when hidden.
     */
    private int calculateTitleBarHeight() {
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        if (actionBar != null) {
            actionBar.show();
        }
        invisibleTitleBarHeight = rectangle.top;
        visibleTitleBarHeight = rectangle.top + getSupportActionBar().getHeight();
        return visibleTitleBarHeight;

    }

    /**
     * Only the height that matches the panel's current visibility is recorded; the other field
     * keeps its earlier value, which starts at -1.
     */
    private int calculateControlPanelHeight() {
        int controllerPanelHeight;
        if (linearControllerOptions.getVisibility() == View.VISIBLE) {
            visibleControlPanelHeight = linearControllerOptions.getHeight();
            controllerPanelHeight = linearControllerOptions.getHeight();
        } else {
            invisibleControlPanelHeight = 0;
            controllerPanelHeight = 0;
        }
        return controllerPanelHeight;
    }

    /**
     * Does nothing until setupDefaultNoConnectionState has set topValderixLogoMargin. Passing true
     * uses a 10 px top margin; false uses the stored margin so the logo stays below the action
     * bar. All margins are raw pixels.
     */
    private void moveValderixLogoToTop(boolean useTopMargin) {
        if (this.topValderixLogoMargin != 0) {
            RelativeLayout.LayoutParams valderixLogoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            valderixLogoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (useTopMargin) {
                valderixLogoParams.setMargins(10, 10, 10, 10);
            } else {
                valderixLogoParams.setMargins(10, this.topValderixLogoMargin, 10, 10);
            }
            this.ivTransparentLybratLogo.setLayoutParams(valderixLogoParams);
        }
    }

    /**
     * Runs from onConnected when no peer has connected yet. It switches the buttons and speaker
     * icon from their neutral "no toggle" look to live state and attaches their listeners, then
     * publishes. It needs mCurrentSession and mVideoPublisher to be non-null.
     */
    private void lonelyUserConnected() {
        if (baseContentLayout != null) {
            baseContentLayout.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.black)));
        }

        if (menuToggleLoudspeaker != null) {
            menuToggleLoudspeaker.setOnMenuItemClickListener(this);
            menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeron));
        }

        if (ibMuteAudio != null) {
            ibMuteAudio.setOnClickListener(this);
            ibMuteAudio.setImageResource(R.drawable.ic_mute_off);
        }

        if (ibChangeVideoState != null) {
            ibChangeVideoState.setOnClickListener(this);
            ibChangeVideoState.setImageResource(R.drawable.ic_video_enabled);
        }

        if (tvSubscriberDetails != null) {
            tvSubscriberDetails.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Publishing makes the session report this device's own stream through onStreamCreated.
        mCurrentSession.publish(mVideoPublisher);
    }

    /**
     * Runs each time the subscriber reports video data or video enabled again. The archive request
     * is sent on every call, but the subtitle timer starts only once.
     */
    private void clientConnectedWithUser() {
        startArchivingVideoOnServer();

        if (ivSubsciber != null) {
            ivSubsciber.setVisibility(View.INVISIBLE);
        }

        // The handler's callbacks are cleared before posting, so at most one callTimer loop runs;
        // a delay of 0 shows the first value at once.
        if (!hasTimerBegan) {
            tvSubscriberDetails.setText("");
            mCallTimingHandler.removeCallbacks(callTimer);
            mCallTimingHandler.postDelayed(callTimer, 0);
            hasTimerBegan = true;
        }

        tvSubscriberDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        // The subscriber view is detached from any previous parent before it is added, because
        // repeated calls would otherwise try to add a view that already has a parent and Android
        // throws.
        if (mVideoSubscriber.getView().getParent() != null) {
            ((ViewGroup) mVideoSubscriber.getView().getParent()).removeView(mVideoSubscriber.getView());
        }
        relativeSubscriberView.addView(mVideoSubscriber.getView());
    }

    /**
     * Shows the controls again if they are hidden, stops the subtitle timer and shows the notice.
     * After 2000 ms it flags the close as a deliberate disconnect and disconnects; that leads to
     * onDisconnected, which then reports to the server. Exceptions in this path are caught and
     * dropped.
     */
    private void onClientDisconnectedFromVideoCall() {
        try {
            if (!isVideoControllerVisible) {
                toggleControllerView(isVideoControllerVisible);
            }
            if (mSubscriberContentExtra != null) {
                tvSubscriberDetails.setText(mSubscriberContentExtra + " disconnected the call");
            }
            if (mCallTimingHandler != null) {
                mCallTimingHandler.removeCallbacks(callTimer);
            }
            try {
                RavenUtils.showToast(mContext, mContext.getResources().getString(R.string.str_video_available_soon));
            } catch (Resources.NotFoundException exc) {
                exc.printStackTrace();
            }
            mUiUpdateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        hasClosedByDisconnecting = true;
                        mCurrentSession.disconnect();
                        finish();
                    } catch (Exception e) {

                    }
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    /**
     * Used by the end-call button, the dialog's disconnect button and the two-minute timer.
     * Disconnecting leads to onDisconnected for the actual teardown.
     */
    private void onUserDisconnected() {
        if (mCurrentSession != null) {
            mCurrentSession.disconnect();
            // Clearing the state also ends callTimer, because the Runnable only reposts itself
            // while the state is non-null.
            if (currentActiveVideoState != null) {
                currentActiveVideoState = null;
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * On Android N and later the session keeps running when the pause comes from entering
     * picture-in-picture, so video continues in the small window. The notification service is
     * bound once per background stay.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so no broadcast is handled while the activity
        // is in the background.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveApiData);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (!isInPictureInPictureMode()) {
                if (mCurrentSession != null) {
                    mCurrentSession.onPause();
                }
            }
        } else {
            if (mCurrentSession != null) {
                mCurrentSession.onPause();
            }
        }
        // When the service binds, it posts the ongoing-call notification under NOTIFICATION_ID;
        // onResume and onStop later cancel that same id.
        if (mConnection == null) {
            mConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ClearNotificationService clearNotificationService = ((ClearNotificationService.ClearBinder) service).service;
                    Intent notificationIntent = new Intent(
                            VideoCallActivity.this,
                            ClearNotificationService.class
                    );
                    clearNotificationService.startService(notificationIntent);
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(ClearNotificationService.NOTIFICATION_ID,
                            mNotifyBuilder.build());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mConnection = null;
                }
            };
        }


        // mIsBound keeps a second onPause from binding again before onResume or onStop has
        // unbound.
        if (!mIsBound) {
            bindService(
                    new Intent(this, ClearNotificationService.class), mConnection, Context.BIND_AUTO_CREATE
            );
            mIsBound = true;

            startService(notificationIntent);

        }
    }

    /**
     * Each resume unbinds the service, stops it and cancels the notification. Only resumes after
     * the first one resume the session and re-attach the video views, since the views may have
     * lost their place while in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Started only on the first resume; onConnectionCreated cancels it if a peer joins within
        // 120 s.
        if (!resumeHasRun) {
            startEndCallTimer();
        }
        registerLocalBroadCastManager();
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        if (notificationIntent != null) {
            stopService(notificationIntent);
        }


        // The first resume returns here, so it skips the session resume, the view re-attachment
        // and the notification cancel below.
        if (!resumeHasRun) {
            resumeHasRun = true;
            return;
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (!isInPictureInPictureMode()) {
                    if (mCurrentSession != null) {
                        mCurrentSession.onResume();
                    }
                }
            } else {
                if (mCurrentSession != null) {
                    mCurrentSession.onResume();
                }
            }
        }

        // Views are re-attached only while the session is marked connected, since before that
        // there is nothing to show.
        if (currentActiveVideoState != null &&
                currentActiveVideoState.isSessionConnected()) {

            if (onClientConnected) {
                if (mVideoPublisher != null) {
                    if (mVideoPublisher.getView().getParent() != null) {
                        ((ViewGroup) mVideoPublisher.getView().getParent()).removeView(mVideoPublisher.getView());
                    }
                    framePublisherView.addView(mVideoPublisher.getView());
                }

                if (mVideoSubscriber != null) {
                    if (mVideoSubscriber.getView().getParent() != null) {
                        ((ViewGroup) mVideoSubscriber.getView().getParent()).removeView(mVideoSubscriber.getView());
                    }
                    relativeSubscriberView.addView(mVideoSubscriber.getView());
                }
            } else {
                // Without a connected peer only the publisher preview is put back, and only while
                // a subscriber object exists.
                if (mVideoSubscriber != null) {
                    if (mVideoPublisher.getView().getParent() != null) {
                        ((ViewGroup) mVideoPublisher.getView().getParent()).removeView(mVideoPublisher.getView());
                    }
                    framePublisherView.addView(mVideoPublisher.getView());
                }
            }

        }

        mNotificationManager.cancel(ClearNotificationService.NOTIFICATION_ID);

    }


    /**
     * Unbinds on every stop. When the activity is finishing, it also clears the notification and
     * disconnects, which leads to onDisconnected for the final cleanup.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        if (isFinishing()) {
            mNotificationManager.cancel(ClearNotificationService.NOTIFICATION_ID);
            if (mCurrentSession != null) {
                mCurrentSession.disconnect();
            }
        }

    }

    /**
     * callTimer is removed here too, because the Handler would otherwise keep reposting it after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
        if (mCallTimingHandler != null) {
            mCallTimingHandler.removeCallbacks(callTimer);
        }
        super.onDestroy();
        finish();
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {

    }

    /**
     * A session error only informs the user and hides the progress spinner; the activity stays
     * open.
     */
    @Override
    public void onError(Session session, OpentokError opentokError) {
        RavenUtils.showToast(mContext, opentokError.getMessage());
        progressConnectToSession.setVisibility(View.GONE);
    }

    /**
     * Fires when another client's connection joins the session. It cancels the two-minute
     * auto-end, starts timing the call from this moment and makes a tap on the video area toggle
     * the controls.
     */
    @Override
    public void onConnectionCreated(Session session, Connection connection) {
        Log.e(TAG, "onConnectionCreated:");
        if (endCallTimer != null) {
            stopEndCallTimerTask();
        }

        if (currentActiveVideoState != null) {
            currentActiveVideoState.setLoudSpeakerEnabled(true);

        }
        if (!onClientConnected) {
            String message = !TextUtils.isEmpty(mSubscriberContentExtra) ? String.format(
                    getResources().getString(R.string.str_client_connected_without_stream_received),
                    mSubscriberContentExtra) : String.format(
                    getResources().getString(R.string.str_client_connected_without_stream_received),
                            "User");

            tvSubscriberDetails.setText(message);
        }
        // The start time is set here and not in onConnected, so the subtitle and the reported
        // length count only the time with the peer present.
        long sessionTimeStampMills = System.currentTimeMillis();

        if (currentActiveVideoState != null) {
            currentActiveVideoState.setSessionStartTime(sessionTimeStampMills);
        }
        onClientConnected = true;
        hasClientJoined = true;
        relativeSubscriberView.setOnClickListener(this);
    }

    /**
     * Marks the peer as gone before the delayed teardown, so toggleControllerView and onResume
     * stop treating the call as connected.
     */
    @Override
    public void onConnectionDestroyed(Session session, Connection connection) {
        onClientConnected = false;
        framePublisherView.setOnClickListener(null);
        onClientDisconnectedFromVideoCall();
    }

    /**
     * Publishes only while no peer has been seen; the spinner is hidden only when a publisher
     * exists.
     */
    @Override
    public void onConnected(Session session) {
        if (currentActiveVideoState != null) {
            currentActiveVideoState.setSessionConnected(true);
        }

        if (mVideoPublisher != null) {

            if (!onClientConnected) {
                Log.e(TAG, "onConnected: before lonelyuserconnetcted");
                lonelyUserConnected();
            }
            progressConnectToSession.setVisibility(View.GONE);
        }
    }

    /**
     * Final teardown for every disconnect path. It releases the views and the session, reports the
     * disconnect only when this side ended the call, and, if the peer ever joined and the user is
     * the patient, logs the length and opens feedback before finishing.
     */
    @Override
    public void onDisconnected(Session session) {
        removeViewsAndDeinitializeVaribales();
        // hasPressedBack keeps the server report from being sent when the disconnect followed a
        // back press.
        if (hasClosedByDisconnecting && !hasPressedBack) {
            markDisconnectedOnServer();
            if (this.notificationIntent != null) {
                RavenUtils.closeRunningService(this, this.notificationIntent);
            }
        }
        try {
            if (hasClientJoined) {
                RavenUtils.showToast(mContext, mContext.getResources().getString(R.string.str_video_available_soon));
                if (isFromPatient) {
                    ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
                    if (ravenRegisterInterface != null) {
                        ArrayMap<String, String> hashMap = new ArrayMap<>();
                        hashMap.put("Length of Consultation", String.valueOf(elapsedTime));
                        ravenRegisterInterface.fireLocalyticsEventFromRaven("Video Consultation", hashMap);
                    }
                    // The pending-feedback preference stores the code and the length in ms joined
                    // by a comma, for example the code followed by ",65000" for a 1 min 5 s call.
                    RavenPreferences.setVideoFeedBackPending(mContext, true);
                    RavenPreferences.setCurrentVideoConsultationCode(mContext, mVideoCode + "," + String.valueOf(elapsedTime));
                    Intent intent = new Intent(this, VideoConsultFeedBackActivity.class);
                    intent.putExtra("is_from_patient", isFromPatient);
                    // The feedback screen opens only when a video code is known; the preference
                    // above is saved either way.
                    if (!TextUtils.isEmpty(mVideoCode)) {
                        intent.putExtra("video_code", mVideoCode);
                        startActivity(intent);
                    }
                }
            }
        } catch (Resources.NotFoundException exc) {
            exc.printStackTrace();
        }
        finish();
    }

    /**
     * Every remote stream is remembered as a fallback, but a new one is subscribed only when
     * nothing is being watched.
     */
    @Override
    public void onStreamReceived(Session session, Stream stream) {
        if (mStreams != null) {
            mStreams.add(stream);
        }
        if (mVideoSubscriber == null) {
            subscribeToStream(stream);
        }
    }

    /**
     * The subscriber's view is not added here; it is put into the container by
     * clientConnectedWithUser once the video listener reports data.
     */
    private void subscribeToStream(Stream stream) {
        if (mVideoSubscriber != null) {
            mVideoSubscriber = null;
        }
        mVideoSubscriber = new Subscriber.Builder(this, stream).build();
        mVideoSubscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        mVideoSubscriber.setVideoListener(this);
        mCurrentSession.subscribe(mVideoSubscriber);

    }

    /**
     * Only runs while a stream is being watched; otherwise dropped streams stay in mStreams.
     */
    @Override
    public void onStreamDropped(Session session, Stream stream) {
        if (mVideoSubscriber != null) {
            unsubscribeFromStream(stream);
        }
    }

    /**
     * When the dropped stream is the one being watched, the first remaining stream in mStreams
     * other than the user's own published stream is subscribed in its place.
     */
    private void unsubscribeFromStream(Stream stream) {
        // The dropped stream is removed first, so the replacement search below cannot pick it
        // again.
        mStreams.remove(stream);
        if (mVideoSubscriber.getStream().equals(stream)) {
            relativeSubscriberView.removeView(mVideoSubscriber.getView());

            mVideoSubscriber = null;
            if (!mStreams.isEmpty()) {
                for (Stream candidate : mStreams) {
                    // The user's own published stream is also in mStreams and is skipped; the
                    // first other stream found becomes the new subscription.
                    if (mVideoPublisher == null || !candidate.equals(mVideoPublisher.getStream())) {
                        subscribeToStream(candidate);
                        break;
                    }
                }
            }
        }
    }

    /**
     * This device's own stream now exists; while waiting for the peer, the action bar is shown and
     * the logo is moved to sit below it.
     */
    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        if (actionBar != null) {
            if (!onClientConnected) {
                actionBar.show();
                moveValderixLogoToTop(false);
            }
        }
        if (mStreams != null) {
            mStreams.add(stream);
        }
    }

    /**
     * The user's own stream is removed from mStreams; it never matches the watched stream, so the
     * subscriber itself stays in place.
     */
    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Log.d(TAG, "onStreamDestroyed");
        if (mVideoSubscriber != null) {
            unsubscribeFromStream(stream);
        }
    }

    /**
     * The first video data from the peer is what puts their view on screen and starts timing and
     * archiving.
     */
    @Override
    public void onVideoDataReceived(SubscriberKit subscriberKit) {
        Log.d(TAG, "onVideoDataReceived");
        clientConnectedWithUser();
    }

    /**
     * The flag is set even before a peer has connected, but the bad-quality message is shown only
     * once one has.
     */
    @Override
    public void onVideoDisableWarning(SubscriberKit subscriberKit) {
        Log.i(TAG, "Video may be disabled soon due to network quality degradation. Add UI handling here.");
        videoDisabledWarning = true;
        if (onClientConnected && tvContentNoStream != null && linearContentNoStreamView != null) {
            linearContentNoStreamView.setVisibility(View.VISIBLE);
            String message = getResources().getString(R.string.str_bad_video_quality);
            tvContentNoStream.setText(message);
            tvContentNoStream.setVisibility(View.VISIBLE);
            ivSubscriberNoStream.setVisibility(View.GONE);
        }

    }

    /**
     * Undoes the warning UI only if a warning was recorded; it restores the no-stream image and
     * hides the panel.
     */
    @Override
    public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {
        Log.i(TAG, "Video may no longer be disabled as stream quality improved. Add UI handling here.");
        if (videoDisabledWarning) {
            videoDisabledWarning = false;
            linearContentNoStreamView.setVisibility(View.GONE);
            ivSubscriberNoStream.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-stream panel only if it is currently hidden; its text is whatever was last set.
     */
    @Override
    public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
        Log.i(TAG, "Video disabled:" + s);
        if (linearContentNoStreamView.getVisibility() == View.GONE) {
            linearContentNoStreamView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the panel and re-runs the connect step, which re-attaches the subscriber view.
     */
    @Override
    public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
        if (linearContentNoStreamView.getVisibility() == View.VISIBLE) {
            linearContentNoStreamView.setVisibility(View.GONE);
        }
        clientConnectedWithUser();
    }


    /**
     * Both animations are reloaded at 400 ms. Only the one needed for the next toggle gets a
     * listener: slide-down gets the hide listener while the controls are visible, and slide-up
     * gets the show listener while they are hidden.
     */
    private void setupAnimationVariables() {
        this.mSlideTopUpAnimation = AnimationUtils.loadAnimation(this, R.anim.push_activity_in_from_bottom);
        this.mSlideTopUpAnimation.setDuration(400);

        this.mSlideBottomDownAnimation = AnimationUtils.loadAnimation(this, R.anim.push_activity_out_to_bottom);
        this.mSlideBottomDownAnimation.setDuration(400);

        if (isVideoControllerVisible) {
            this.mSlideBottomDownAnimation.setAnimationListener(hideControllerOptions);
        } else {
            this.mSlideTopUpAnimation.setAnimationListener(showControllerOptions);
        }


    }

    /**
     * On completion the panel becomes invisible, the action bar hides and the logo moves up to a
     * 10 px margin. The animations are then rebuilt for the new state, and the drag listener is
     * given the hidden panel height.
     */
    final Animation.AnimationListener hideControllerOptions = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            try {

                linearControllerOptions.setVisibility(View.INVISIBLE);
                isVideoControllerVisible = false;
                if (actionBar != null) {
                    actionBar.hide();
                    moveValderixLogoToTop(true);
                }
                // Rebuilding here swaps the listener, so the next toggle plays the show animation
                // with the show listener.
                setupAnimationVariables();
                onDragTouchListener.setControlPanelHeight(invisibleControlPanelHeight);

            } catch (final Exception exc) {

            }
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
    };

    /**
     * On completion the panel becomes visible again, and the drag listener gets the measured
     * visible height so the preview cannot be dragged under the panel.
     */
    final Animation.AnimationListener showControllerOptions = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            try {
                linearControllerOptions.setVisibility(View.VISIBLE);
                isVideoControllerVisible = true;

                setupAnimationVariables();
                onDragTouchListener.setControlPanelHeight(visibleControlPanelHeight);

            } catch (final Exception exc) {

            }
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
    };

    /**
     * A background Timer fires once after 120000 ms unless stopEndCallTimerTask cancels it first.
     */
    private void startEndCallTimer() {
        endCallTimer = new Timer();
        initializeTimerTask();
        endCallTimer.schedule(endDialerTimerTask, ENDCALLMINS * ENDCALLPERIOD * 1000);
    }

    /**
     * The task runs on the Timer's thread, so it posts to endCallHandler; that Handler was created
     * with the activity on the main thread, so the disconnect and finish happen on the UI thread.
     */
    private void initializeTimerTask() {
        endDialerTimerTask = new TimerTask() {
            public void run() {
                endCallHandler.post(new Runnable() {
                    public void run() {

                        onUserDisconnected();

                    }
                });
            }
        };
    }

    /**
     * Cancels the pending task and drops the Timer, so a second call does nothing.
     */
    private void stopEndCallTimerTask() {
        //stop the timer, if it's not already null
        if (endCallTimer != null) {
            endCallTimer.cancel();
            endCallTimer = null;
        }
    }


    /**
     * Buttons are told apart by view id; the video and mute buttons flip both the stored state and
     * what the publisher sends, and the icon follows the new state.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ibChangeVideoState.getId()) {
            if (currentActiveVideoState.isVideoEnabled()) {
                currentActiveVideoState.setVideoEnabled(false);
                mVideoPublisher.setPublishVideo(false);
                if (ibChangeVideoState != null) {
                    ibChangeVideoState.setImageResource(R.drawable.ic_video_disabled);
                }
            } else {
                currentActiveVideoState.setVideoEnabled(true);
                mVideoPublisher.setPublishVideo(true);
                if (ibChangeVideoState != null) {
                    ibChangeVideoState.setImageResource(R.drawable.ic_video_enabled);
                }
            }
        } else if (viewId == ibMuteAudio.getId()) {
            // The icon changes only when a publisher exists, so icon and state can only differ
            // when no publisher exists.
            if (currentActiveVideoState.isAudioEnabled()) {
                currentActiveVideoState.setAudioEnabled(false);

                if (mVideoPublisher != null) {
                    mVideoPublisher.setPublishAudio(false);
                    if (ibMuteAudio != null) {
                        ibMuteAudio.setImageResource(R.drawable.ic_mute_on);
                    }
                }
            } else {
                currentActiveVideoState.setAudioEnabled(true);
                if (mVideoPublisher != null) {
                    mVideoPublisher.setPublishAudio(true);
                    if (ibMuteAudio != null) {
                        ibMuteAudio.setImageResource(R.drawable.ic_mute_off);
                    }
                }
            }
        } else if (viewId == relativeSubscriberView.getId()) {
            // A tap on the video area passes the current visibility, and toggleControllerView
            // hides or shows the controls depending on it.
            toggleControllerView(isVideoControllerVisible);
        } else if (viewId == ibChangeCallState.getId()) {
            // The flag makes onDisconnected report this disconnect to the server.
            hasClosedByDisconnecting = true;
            onUserDisconnected();
        }
    }

    /**
     * The speaker item is taken by position 0 and the camera item by position 1, so the order in
     * the menu resource matters.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_call, menu);
        menuToggleLoudspeaker = menu.getItem(0);
        menuToggleLoudspeaker.setIcon(getResources().getDrawable(R.drawable.ic_speaker_no_toggle));
        menuToggleLoudspeaker.setOnMenuItemClickListener(this);

        menuToggleCamera = menu.getItem(1);
        menuToggleCamera.setIcon(getResources().getDrawable(R.drawable.ic_front_cam_enabled));
        menuToggleCamera.setOnMenuItemClickListener(this);
        return true;
    }

    /**
     * The camera switch runs only while video is being published, after a 100 ms delay; the
     * speaker item switches the audio device's output mode and the stored flag together. Returning
     * false lets the normal menu handling run as well.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == menuToggleCamera.getItemId()) {
            if (mVideoPublisher != null && mVideoPublisher.getPublishVideo()) {
                mUiUpdateHandler.postDelayed(() -> {
                    mVideoPublisher.swapCamera();
                    if (isFrontCameraOn) {
                        isFrontCameraOn = false;
                        if (menuToggleCamera != null) {
                            menuToggleCamera.setIcon(mContext.getResources().getDrawable(R.drawable.ic_camera_swap));
                        }
                    } else {
                        isFrontCameraOn = true;
                        if (menuToggleCamera != null) {
                            menuToggleCamera.setIcon(mContext.getResources().getDrawable(R.drawable.ic_front_cam_enabled));
                        }
                    }
                }, 100);
            }
        } else if (menuItem.getItemId() == menuToggleLoudspeaker.getItemId()) {
            if (currentActiveVideoState.isLoudSpeakerEnabled()) {
                AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode.Handset);
                currentActiveVideoState.setLoudSpeakerEnabled(false);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeroff));
            } else {
                AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode.SpeakerPhone);
                currentActiveVideoState.setLoudSpeakerEnabled(true);
                menuToggleLoudspeaker.setIcon(mContext.getResources().getDrawable(R.drawable.ic_loudspeakeron));
                if (mCurrentSession != null)
                    Log.d("OUTPUT MODE", AudioDeviceManager.getAudioDevice().getOutputMode().toString());
            }
        }
        return false;
    }

    /**
     * In picture-in-picture only the remote video stays; the action bar, controls, logo and the
     * preview frame are hidden, and all of them come back on leaving.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);

        if (!isInPictureInPictureMode) {
            actionBar.show();
            linearControllerOptions.setVisibility(View.VISIBLE);
            ivTransparentLybratLogo.setVisibility(View.VISIBLE);
            if (mVideoPublisher != null) {
                mVideoPublisher.getView().setVisibility(View.VISIBLE);
            }
            framePublisherView.setVisibility(View.VISIBLE);
        } else {
            actionBar.hide();
            linearControllerOptions.setVisibility(View.GONE);
            ivTransparentLybratLogo.setVisibility(View.GONE);
            if (mVideoPublisher != null) {
                mVideoPublisher.getView().setVisibility(View.GONE);
            }
            framePublisherView.setVisibility(View.GONE);

        }
    }


    /**
     * From Android O, back puts the call into a 9:16 picture-in-picture window instead of leaving.
     * On older versions a confirmation dialog is built once, reused on later presses, and offers
     * disconnect or continue.
     */
    @Override
    public void onBackPressed() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "onPause: pic in pic");

            PictureInPictureParams pictureInPictureParams = new PictureInPictureParams.Builder().
                    setAspectRatio(new Rational(9, 16)).build();
            enterPictureInPictureMode(pictureInPictureParams);
        } else {
            if (disconnectConversationDialog == null) {
                disconnectConversationDialog = new Dialog(this);
                // The dialog height is read in pixels from the dimension resource.
                int popupHeight = getResources().getDimensionPixelSize(R.dimen.default_generic_popup_height);

                disconnectConversationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout baseLayoutInflater = (RelativeLayout) inflater.inflate(R.layout.layout_dialog_end_video_chat, null);
                disconnectConversationDialog.setContentView(baseLayoutInflater);
                disconnectConversationDialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
                disconnectConversationDialog.getWindow().getAttributes().height = popupHeight;
                TextView tvDisconnect = (TextView) baseLayoutInflater.findViewById(R.id.tv_button_disconnect);
                TextView tvContinue = (TextView) baseLayoutInflater.findViewById(R.id.tv_button_continue);
                tvDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before onUserDisconnected so that the resulting onDisconnected
                        // reports this disconnect to the server.
                        hasClosedByDisconnecting = true;
                        if (disconnectConversationDialog.isShowing()) {
                            disconnectConversationDialog.dismiss();
                        }
                        onUserDisconnected();
                    }
                });

                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (disconnectConversationDialog.isShowing()) {
                            disconnectConversationDialog.dismiss();
                        }
                    }
                });
            }
            disconnectConversationDialog.show();
        }
    }

    /**
     * Goes fullscreen with hidden navigation, and gives the drag listener the title height without
     * the action bar so the preview can move higher.
     */
    private void hideStatusBar() {
        isStatusBarVisible = false;
        getWindow().getDecorView().setSystemUiVisibility(
                // Do not let system steal touches for showing the status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (actionBar != null) {
            actionBar.hide();
        }
        onDragTouchListener.setActionBarHeight(invisibleTitleBarHeight);
    }

    /**
     * Restores the status bar layout and the action bar, and gives the drag listener the full
     * title height; while visibleTitleBarHeight is unmeasured, that value is -1.
     */
    private void showStatusBar() {
        isStatusBarVisible = true;
        moveValderixLogoToTop(false);
        getWindow().getDecorView().setSystemUiVisibility( // Show the status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (actionBar != null) {
            Log.e("Size", "actionBar.show");
            actionBar.show();
        }
        onDragTouchListener.setActionBarHeight(visibleTitleBarHeight);
    }

    /**
     * These three hold -1 until calculateTitleBarHeight and calculateControlPanelHeight fill them
     * on the first layout.
     */
    int invisibleTitleBarHeight = -1;
    int visibleControlPanelHeight = -1;
    int invisibleControlPanelHeight = -1;


    /**
     * Works only while a peer is connected; the argument is the current visibility. The preview is
     * repositioned at the same time as the animation starts, while isVideoControllerVisible
     * changes only when the animation ends.
     */
    private void toggleControllerView(boolean isControllerVisible) {
        // if client is already connected with user
        if (onClientConnected) {
            if (isControllerVisible) {
                linearControllerOptions.startAnimation(this.mSlideBottomDownAnimation);
                rePositionControllerOption(true);
                hideStatusBar();
            } else {
                linearControllerOptions.startAnimation(this.mSlideTopUpAnimation);
                rePositionControllerOption(false);
                showStatusBar();
            }
        }
    }

    /**
     * A true argument means the panel is being hidden, so the preview may use the space the panel
     * and action bar occupied. The preview snaps to the corner of the quadrant holding its centre,
     * 10 px from the side edge.
     */
    private void rePositionControllerOption(boolean isVisibleControlPanel) {
        int tempControlPanelHeight = visibleControlPanelHeight;
        int tempTitleBarHeight = visibleTitleBarHeight;

        if (isVisibleControlPanel) {
            tempControlPanelHeight = invisibleControlPanelHeight;
            tempTitleBarHeight = invisibleTitleBarHeight;
        }

        // These local values hide the unused screenWidth and screenHeight fields and measure the
        // preview's parent instead.
        float screenWidth = ((View) framePublisherView.getParent()).getWidth();
        float screenHeight = ((View) framePublisherView.getParent()).getHeight();
        float currentCenterHorizontal = framePublisherView.getX() + framePublisherView.getWidth() / 2f;
        float currentCenterVertical = framePublisherView.getY() + framePublisherView.getHeight() / 2f;

        // For example, with a 1080×1920 parent, a 300×400 preview at (700, 1200) has its centre at
        // (850, 1400). That is the bottom-right quadrant, so x becomes 1080 − 300 − 10 = 770 and,
        // with a 200 px panel, y becomes 1920 − 10 − 200 − 400 = 1310.
        if (currentCenterHorizontal <= screenWidth / 2f) {

            if (currentCenterVertical <= screenHeight / 2) {

                // Moves to the top corners take 100 ms and moves to the bottom corners take 400
                // ms, matching the panel's own animation.
                framePublisherView.animate().x(10f).y(tempTitleBarHeight).setDuration(100).start();

            } else {
                framePublisherView.animate().x(10f).y(screenHeight - framePublisherView.getHeight() - 10f - tempControlPanelHeight).setDuration(400).start();
            }
        } else {

            if (currentCenterVertical <= screenHeight / 2) {
                framePublisherView.animate().x(screenWidth - framePublisherView.getWidth() - 10f).y(tempTitleBarHeight).setDuration(100).start();
            } else {
                framePublisherView.animate().x(screenWidth - framePublisherView.getWidth() - 10f).y(screenHeight - 10f - tempControlPanelHeight -framePublisherView.getHeight() ).setDuration(400).start();
            }
        }
    }

    private void setupActionBar() {
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setIcon(RavenUtils.getActionBarAppIcon(this));
        // The transparent drawable set last replaces the app icon set just before it, so no icon
        // shows in the bar.
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getSupportActionBar().setTitle(getResources().getString(R.string.str_video_push_background_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Cached for the many null-checked uses later; nothing else reads it before this line has
        // run.
        actionBar = getSupportActionBar();
    }

    /**
     * Carries a call's credentials, toggles and timing through a Bundle. The field order in the
     * Parcel constructor must stay exactly the same as in writeToParcel.
     */
    public static class ActiveVideoState implements Parcelable {


        private boolean isVideoEnabled = true;
        private boolean isAudioEnabled = true;
        private boolean isLoudSpeakerEnabled = true;
        private boolean isSessionConnected = false;
        private String sessionToken;
        private String sessionKey;
        private String apiKey;
        private String publisherName, subscriberName;
        private long sessionStartTime;
        private String mVideoCode;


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
         * Reads five strings, four flag bytes, two longs and one string, in the same order
         * writeToParcel writes them; any change must be made on both sides.
         */
        protected ActiveVideoState(Parcel in) {
            Log.e(TAG, "ActiveVideoState: ");
            sessionToken = in.readString();
            sessionKey = in.readString();
            apiKey = in.readString();
            publisherName = in.readString();
            subscriberName = in.readString();
            // Any non-zero byte counts as true, which matches the 0x01 written for true.
            isVideoEnabled = in.readByte() != 0x00;
            isAudioEnabled = in.readByte() != 0x00;
            isLoudSpeakerEnabled = in.readByte() != 0x00;
            isSessionConnected = in.readByte() != 0x00;
            sessionStartTime = in.readLong();
            sessionElapsedTime = in.readLong();
            mVideoCode = in.readString();
        }

        public void setmVideoCode(String mVideoCode) {
            this.mVideoCode = mVideoCode;
        }

        private long sessionElapsedTime = 0;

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

        public boolean isLoudSpeakerEnabled() {
            return isLoudSpeakerEnabled;
        }

        public void setLoudSpeakerEnabled(boolean loudSpeakerEnabled) {
            isLoudSpeakerEnabled = loudSpeakerEnabled;
        }

        /**
         * Leaves every field at its declared default: video, audio and speaker on, not connected,
         * and null strings.
         */
        public ActiveVideoState() {

        }

        /**
         * Strings are copied only when non-empty, so an empty builder value stays null. The
         * speaker flag is not copied and keeps its default of true.
         */
        public ActiveVideoState(ActiveVideoStateBuilder builder) {
            Log.e(TAG, "ActiveVideoState: activeVideoStateBuilder");
            if (!TextUtils.isEmpty(builder.sessionKey)) this.sessionKey = builder.sessionKey;
            if (!TextUtils.isEmpty(builder.sessionToken))
                this.sessionToken = builder.sessionToken;
            if (!TextUtils.isEmpty(builder.apiKey)) this.apiKey = builder.apiKey;
            if (!TextUtils.isEmpty(builder.publisherName))
                this.publisherName = builder.publisherName;
            if (!TextUtils.isEmpty(builder.subscriberName))
                this.subscriberName = builder.subscriberName;
            if (!TextUtils.isEmpty(builder.mVideoCode)) this.mVideoCode = builder.mVideoCode;
            this.isAudioEnabled = builder.isAudioEnabled;
            this.isVideoEnabled = builder.isVideoEnabled;
            this.isSessionConnected = builder.isSessionConnected;
            this.sessionElapsedTime = builder.sessionElapsedTime;
            this.sessionStartTime = builder.sessionStartTime;

        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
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

        public String getSubscriberName() {
            return subscriberName;
        }

        public void setSubscriberName(String subscriberName) {
            this.subscriberName = subscriberName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Booleans are written as single bytes, 0x01 or 0x00.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Log.e(TAG, "writeToParcel: ");
            dest.writeString(sessionToken);
            dest.writeString(sessionKey);
            dest.writeString(apiKey);
            dest.writeString(publisherName);
            dest.writeString(subscriberName);
            dest.writeByte((byte) (isVideoEnabled ? 0x01 : 0x00));
            dest.writeByte((byte) (isAudioEnabled ? 0x01 : 0x00));
            dest.writeByte((byte) (isLoudSpeakerEnabled ? 0x01 : 0x00));
            dest.writeByte((byte) (isSessionConnected ? 0x01 : 0x00));
            dest.writeLong(sessionStartTime);
            dest.writeLong(sessionElapsedTime);
            dest.writeString(mVideoCode);
        }

        /**
         * Its defaults match ActiveVideoState's: video and audio on, not connected, and both times
         * zero.
         */
        public static class ActiveVideoStateBuilder {
            private String apiKey;
            private String sessionToken;
            private String sessionKey;
            private String publisherName;
            private String subscriberName;
            private String mVideoCode;

            private boolean isVideoEnabled = true;
            private boolean isAudioEnabled = true;
            private boolean isLoudSpeakerEnabled = true;
            private boolean isSessionConnected = false;
            private long sessionStartTime;
            private long sessionElapsedTime = 0;
        }
    }

    /**
     * Request 1019 carries the same identifier set as the session-details request, so the server
     * can find the call being closed.
     */
    private void markDisconnectedOnServer() {
        RequestBuilder requestBuilder = new RequestBuilder(1019, "tag_mark_video_chat_as_disconnected");
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        ArrayMap<String, String> extraParam = new ArrayMap<>();
        extraParam.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());

        if (!TextUtils.isEmpty(mDoctorUid)) extraParam.put("doctorUid", mDoctorUid);
        if (!TextUtils.isEmpty(mPatientUid)) extraParam.put("patientUid", mPatientUid);
        if (!TextUtils.isEmpty(mConversationCode))
            extraParam.put("conversationCode", mConversationCode);
        requestBuilder.setExtraParameters(extraParam);
        ravenRegisterInterface.getAppDataFromApi(Question.class, requestBuilder, null);
    }

    /**
     * Request 1020 is sent every time clientConnectedWithUser runs, not once per call.
     */
    private void startArchivingVideoOnServer() {
        RequestBuilder requestBuilder = new RequestBuilder(1020, "tag_start_archiving_video");
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        ArrayMap<String, String> extraParam = new ArrayMap<>();
        extraParam.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());

        if (!TextUtils.isEmpty(this.mDoctorUid))
            extraParam.put("doctorUid", mDoctorUid);
        if (!TextUtils.isEmpty(this.mPatientUid))
            extraParam.put("patientUid", mPatientUid);
        // This checks the launching Intent itself, not the extras bundle. When the extra is
        // present, the conversation code is sent as "messageCode" even if it is empty; otherwise
        // it is sent as "conversationCode" only when non-empty.
        if (getIntent().hasExtra("is_from_patient")) {
            extraParam.put("messageCode", this.mConversationCode);
        } else {
            if (!TextUtils.isEmpty(this.mConversationCode))
                extraParam.put("conversationCode", mConversationCode);
        }

        requestBuilder.setExtraParameters(extraParam);
        ravenRegisterInterface.getAppDataFromApi(Question.class, requestBuilder, null);
    }


    /**
     * Removes views from the view containers and all the other variables and
     * flags that are useful only during a videoCallActivity should be marked null
     * here lest a leak occurs eventually
     */
    private void removeViewsAndDeinitializeVaribales() {
        // pause the session before releasing the views
        mCurrentSession.onPause();

        if (mVideoPublisher != null) {
            framePublisherView.removeView(mVideoPublisher.getView());
        }
        if (mVideoSubscriber != null) {
            relativeSubscriberView.removeView(mVideoSubscriber.getView());
        }

        // After this, every null-checked path treats the call as over; nulling the state also ends
        // callTimer at its next tick.
        mVideoPublisher = null;
        mVideoSubscriber = null;
        mStreams.clear();
        mCurrentSession = null;
        if (currentActiveVideoState != null) {
            currentActiveVideoState = null;
        }

    }

    /**
     * The first call reads the logo's current top margin and stores it plus 25. Later calls keep
     * that stored value.
     */
    private void setupDefaultNoConnectionState() {
        if (ibMuteAudio != null) {
            ibMuteAudio.setImageResource(R.drawable.ic_mute_no_toggle);
        }
        if (ibChangeVideoState != null) {
            ibChangeVideoState.setImageResource(R.drawable.ic_video_no_toggle);
        }

        if (tvSubscriberDetails != null) {
            tvSubscriberDetails.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // The title is the subscriber name, or the default title when there is none. The message
        // uses the "joined" wording for a joinee and the "initiated" wording otherwise, with
        // "User" standing in for a missing name.
        String title;
        String message;
        if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
            title = mSubscriberContentExtra;
            message = isPresentAsJoinee ? String.format(getResources().getString(R.string.str_client_joined_call), mSubscriberContentExtra
            ) : String.format(
                    getResources().getString(R.string.str_video_call_initiated), mSubscriberContentExtra);
        } else {
            title = getResources().getString(R.string.str_default_video_action_bar_title);
            message = isPresentAsJoinee ? String.format(getResources().getString(R.string.str_client_joined_call), "User"
            ) : String.format(
                    getResources().getString(R.string.str_video_call_initiated), "User");
        }
        actionBar.setTitle(title);
        tvSubscriberDetails.setText(message);
        // The logo is adjusted only before a peer connects. For example, a layout top margin of 40
        // px is stored as 65 px, and the logo is then moved to its 10 px top position.
        if (!onClientConnected) {
            if (topValderixLogoMargin == 0) {
                RelativeLayout.LayoutParams valderixLogoParams = (RelativeLayout.LayoutParams) ivTransparentLybratLogo.getLayoutParams();
                topValderixLogoMargin = valderixLogoParams.topMargin;
                topValderixLogoMargin += 25;
            }

            moveValderixLogoToTop(true);
        }
    }

    private OnDragTouchListener onDragTouchListener;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Handles three cases: the end-call broadcast, server error action 1013, and any other
     * registered action, which in practice is 1018 with session details.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("server_error_message")) {
                intent.putExtra("server_error_message", intent.getStringExtra("server_error_message"));
            }

            // After the peer's hang-up message appears, the activity finishes 2000 ms later. It
            // does not disconnect here; the finishing check in onStop does that.
            if (intent.getAction().equalsIgnoreCase(INTENT_ACTION_BROADCAST_END_CALL)) {
                if (mUiUpdateHandler != null) {
                    tvSubscriberDetails.setText(String.format(getString(R.string._disconnect_the_call),
                            mSubscriberContentExtra != null ? mSubscriberContentExtra : getString(R.string.user)));
                    mUiUpdateHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            } else if (intent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
                // A 1013 broadcast only shows the server's error text, and the call screen stays
                // open.
                if (intent.hasExtra("server_error_message")) {
                    String serverMessage = intent.getStringExtra("server_error_message");
                    RavenUtils.showToast(mContext, serverMessage);
                }
            } else {
                if (intent.hasExtra("response")) {
                    String apiResponse = intent.getStringExtra("response");
                    if (!TextUtils.isEmpty(apiResponse)) {
                        Log.d(TAG, "Session details received from server");
                        try {
                            JSONObject jsonObject = new JSONObject(apiResponse);

                            // JSON keys that are missing or null leave the value null, and
                            // setupCurrentActiveSession later turns that into a toast and finish.
                            String sessionKey = null;
                            if (jsonObject.has("sessionId") && !jsonObject.isNull("sessionId"))
                                sessionKey = jsonObject.getString("sessionId");

                            String sessionToken = null;
                            if (jsonObject.has("token") && !jsonObject.isNull("token"))
                                sessionToken = jsonObject.getString("token");

                            String apiKey = null;
                            if (jsonObject.has("apiKey") && !jsonObject.isNull("apiKey"))
                                apiKey = jsonObject.getString("apiKey");

                            // A code from the server overwrites the static mVideoCode but not the
                            // copy stored in the state.
                            if (jsonObject.has("feedbackMessageCode")) {
                                mVideoCode = jsonObject.getString("feedbackMessageCode");
                            }

                            // A state is created when none exists, so credentials from the server
                            // can be stored even when the launch bundle was empty.
                            if (currentActiveVideoState == null) {
                                currentActiveVideoStateBuilder = new ActiveVideoState.ActiveVideoStateBuilder();
                                currentActiveVideoState = new ActiveVideoState(currentActiveVideoStateBuilder);
                                if (!TextUtils.isEmpty(mSubscriberContentExtra)) {
                                    currentActiveVideoState.setSubscriberName(mSubscriberContentExtra);
                                }
                            }

                            if (currentActiveVideoState != null) {
                                currentActiveVideoState.setSessionKey(sessionKey);
                                currentActiveVideoState.setSessionToken(sessionToken);
                                currentActiveVideoState.setApiKey(apiKey);
                            }
                            // Connecting is attempted right after the credentials are stored; an
                            // empty value ends the activity during validation.
                            if (currentActiveVideoState != null) setupCurrentActiveSession();

                        } catch (JSONException exc) {
                            exc.printStackTrace();

                        }
                    }
                }
            }

        }
    };

}
