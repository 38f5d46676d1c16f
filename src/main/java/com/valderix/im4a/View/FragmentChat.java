/*
 * Shows one conversation's messages in a RecyclerView and sends typed text, recorded audio, images
 * and files, for the patient side or the doctor side as the is_from_patient extra selects.
 * onAttach takes the host ChatListener; onActivityCreated reads the extras and request builders in
 * setInitialData and shows stored messages in init. The connectivity observer calls
 * getMessagesFromAPI, whose reply comes through onDataReceived to ParseV2ResponseTask, which
 * rewrites the local store, refills listMessages in place and sets up notices, footer and action
 * bar. listMessages is shared by the adapter, MyHandler's delayed upload retries and read polling,
 * and the broadcast receivers that onResume registers and onPause removes.
 */
package com.valderix.im4a.View;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.Adapter.ChatAdapterAlternate;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ApiProgressDialog;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.Utils.ValderixNotificationController;
import com.valderix.im4a.Utils.MessageService;
import com.valderix.im4a.Utils.PatientPopupMenuController;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.ViewHolders.ChatAMViewHolder;
import com.valderix.im4a.ViewHolders.ChatImageViewHolder;
import com.valderix.im4a.manager.MyClipboardManager;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.AdditionalChatData;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.ValderixNotification;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageDetails;
import com.valderix.im4a.object.MessageMediaDTO;
import com.valderix.im4a.object.PrivateChatResponse;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.widget.ValderixNotificationTextView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

/**
 * Beyond the lifecycle, the implemented callbacks serve other components. The adapter gets this
 * fragment for payments, permissions and image taps. ImageDialog calls askForPermissions.
 * NetworkManager and ChatUtil calls that get this fragment as receiver report back through
 * onDataReceived. The text field's TextWatcher swaps the send button icon.
 */
public class FragmentChat extends Hilt_FragmentChat
        implements AdapterView.OnItemLongClickListener, TextWatcher, ApiDataReceiveCallback, ChatAMViewHolder.MakePayment, ImageDialog.PermissionListener, ChatImageViewHolder.ImageClickListener {
    /**
     * Key/value flags that requestFeedBack and askQuestionToSameDoc put when their actions run;
     * the map is public so code outside this class can read it.
     */
    public ArrayMap<String, String> localyticMap = new ArrayMap<>();
    public PatientPopupMenuController patientMenuController;
    /**
     * Conversation tag from the last server reply. requestFeedBack reports the feedback source
     * "enquiry" when the tag equals that word, and menuClickedByPatient passes it on to the popup
     * menu.
     */
    public String tag = "";
    private FloatingActionButton buttonSend;
    private EditText etChatMessage;
    /**
     * All three are built once in setInitialData from the same extras. The get builder serves
     * getMessagesFromAPI. The add builder serves every text, audio and attachment send and is
     * handed to MessageService. The mark-as-paid builder is created only on the doctor side, so it
     * stays null for patients.
     */
    private RequestBuilder addConversationMessageBuilder, getConversationMessagesBuilder, markConversationAsPaidBuilder;
    private ChatListener mListener;
    private Activity mActivity;
    private Contact withConversation;
    private Bundle mExtras;
    /**
     * isFromPatient picks the side for the whole screen. isConversationPaid starts from the
     * extras, but ParseV2ResponseTask later replaces it with whether the server returned a
     * non-empty payment URL. isInstantConnect comes from the qSource or is_instant_connect_request
     * extras and adds the instant-connect footer and call start after each load.
     */
    private boolean isFromPatient = false, isInstantConnect = false, isConversationPaid = true, isAwaitingApproval;
    private ProgressDialog progressMarkConversationAsPaidDialog;
    private View instantConnectFooterView;
    private Button btn_bookAppointment, btn_feedback;
    private View additionalChatOptions;
    private ImageView buttonUpload;
    private LinearLayout lnrLytButtons;
    private TextView textViewTimer;
    private ImageView buttonAudioIcon;
    private RelativeLayout bottomOptionLayout;
    private IncomingChatMessageReceiver incomingChatMessageReceiver;
    private boolean isConversationClosed = false;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Incremented before each download, so the first download uses id 1 and each later one gets
     * its own notification. DownloadReceiver ignores reports that carry id 0.
     */
    public int notificationID = 0;
    private boolean isChatLoaded;
    private Double doctorChargesRequested;
    private boolean deniedByLibrate;
    /**
     * Parameters for the notice text. setupDeniedByValderix or the unpaid branch of
     * ParseV2ResponseTask fills it, and setUpAwaitingApproval passes it as it stands, possibly
     * still null.
     */
    private ArrayMap<String, String> extraParameters;
    /**
     * The empty-string start lets menuClickedByPatient compare it before the first reply arrives.
     * The parse task then writes the server value, which can be null.
     */
    private String currencyType, makePaymentUrl, conversationPaymentStatus = "";
    private boolean isConversationPaymentStatusCompleted;
    /**
     * Kept in a field because Picasso holds its targets only weakly. A target referenced from
     * nowhere else could be collected before the image arrives, and the prescription would then
     * never be sent.
     */
    private com.squareup.picasso.Target prescriptionTarget;
    private ProgressBar progressLoadConversationMessages, progress_gettingData;
    private ApiProgressDialog progressDialogCloseConversation, progressBlockPatient;
    private ApiProgressDialog progressDialogChangePatientReplyState;
    private boolean isGetMessagesRequestInProgress = false;
    private boolean isCTCEnabled = false;
    private boolean alreadyRated = false;
    private boolean isVideoEnabled = false, isScheduleEnabled = false;
    /**
     * extraCodeParam decides how extra_code is read: "conversationCode" makes it the conversation
     * code, and any other value makes it the message code. extraCode keeps the raw extra either
     * way and goes into every request builder.
     */
    private String extraCode = "", conversationCode = "", extraCodeParam, messageCode = "", withContactUid, mPatientName = null, consultationType = "";
    private String withConversationDoctorName = null, withConversationDoctorUserName, mDocUserName, mDocPicURL, mDocNameInitials, mDocSpeciality;
    private boolean replyAllowed = true;
    private String appointmentCode = "";
    private long appointmentStartTime, appointmentEndTime;
    private RecyclerView recyclerVw_chat;
    /**
     * The adapter is built over this very list object. Once an adapter exists, the parse task and
     * the incoming-message receiver clear and refill this list in place rather than assigning a
     * new one, so the adapter sees each change after notifyDataSetChanged. init assigns a fresh
     * list from the store before either adapter is built from it.
     */
    private List<Message> listMessages = new ArrayList<Message>();
    private ChatAdapterAlternate mAdapter;
    private MediaRecorder myAudioRecorder;
    private String recordingOutputFile;
    private RavenStorage dbAdapter;
    /**
     * Updated on every scroll; it is true when the last row is fully shown. The layout-change
     * listener uses it to keep the newest message in view when the list shrinks.
     */
    private boolean isLastItemVisible;
    private int noOfMessagesReceived = 0;
    private String mQuestionType = "Prime";
    private ValderixNotification valderixNotification;
    private ValderixNotificationTextView notificationTextview;
    /**
     * Static, so one count is shared by every instance of this fragment in the process. It holds
     * the list size at the last successful read mark. The MARK_MESSAGE_AS_READ poll marks again
     * once the list has grown by markMessageReadMessageInterval: with a baseline of 10 and an
     * interval of 3, the mark fires at 13 messages.
     */
    private static int totalReadMessages;
    /**
     * Both come from the server reply. The first is a message count. The second is a time in
     * seconds that is multiplied by 1000 for each handler delay.
     */
    private int markMessageReadMessageInterval;
    private long markMessageReadTimeInterval;
    private String packageType = "";
    private boolean isDataLoaded = false;
    private EventBus mEventBus;
    private ImRegister.RavenRegisterInterface mAppInstance;
    private TextView textViewNoInternet;
    private RelativeLayout topLayout;
    /**
     * A static Handler class holding the fragment through a weak reference, so delayed retry and
     * read messages do not keep a finished fragment alive. Messages that arrive after the fragment
     * is collected are dropped. The no-argument Handler constructor binds to the Looper of the
     * thread that creates the fragment.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * The three what codes handled by handleMessage; removeAllHandlerMessages cancels all of them
     * in onStop.
     */
    private static final int MARK_MESSAGE_AS_READ = 102;
    private static final int RETRY_UPLOADING_MESSAGE = 101;
    private static final int UPLOAD_MESSAGE = 103;
    /**
     * Set in onCreateView and cleared on the first offline report. The "Back Online" banner
     * therefore appears only after a "No internet" banner has been shown for this view.
     */
    private boolean isCheckingNetworkFirstTime;
    private boolean isNetworkAvailable;
    private MessageService service;
    private String paymentFor = "";
    /**
     * The MediaStore row that callCamera creates before the camera opens; the camera writes the
     * picture into it. The code-7 branch of onActivityResult reads the picture from here and
     * ignores the returned intent.
     */
    private Uri selectedImageUri;
    private final int DOCUMENT_PICKER = 1008;
    /**
     * The ImageDialog shown most recently. The permission callbacks tell it about a grant while it
     * is still showing.
     */
    private ImageDialog dialog;

    /**
     * Registers with EventBus once per instance, so the two onEvent methods receive prescription
     * and feedback events until onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Pulls the health package code out of the payment URL and hands it to the host app's payment
     * flow. Example: ".../healthpackage/HP42/pay?x=1" gives "HP42". A URL without "healthpackage/"
     * splits into one element, and index 1 then throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void startPayment(String paymentURL) {
        String rfPatientHealthPackageCode = paymentURL.split("healthpackage/")[1].split("/pay")[0];
        ImRegister.RavenRegisterInterface mAppInstance = ImRegister.getAppInstance();

        Bundle bundle = new Bundle();
        bundle.putString("rfPatientHealthPackageCode", rfPatientHealthPackageCode);
        bundle.putBoolean("isFromOnlineConsult", true);
        mAppInstance.startPayment(getActivity(), bundle);
    }

    /**
     * Called by ImageDialog before it saves an image. From API 29 the manage-storage variant is
     * checked. When the permission is held, the dispatcher runs getImageWriteManagePermission or
     * getImageWritePermission, which report the grant back to the dialog.
     */
    @Override
    public void askForPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FragmentChatPermissionsDispatcher.getImageWriteManagePermissionWithCheck(FragmentChat.this);
        } else {
            FragmentChatPermissionsDispatcher.getImageWritePermissionWithCheck(FragmentChat.this);
        }
    }

    /**
     * Both grant callbacks act the same way. If the activity is still alive and the dialog is on
     * screen, the dialog is told the permission was granted so it carries on; otherwise the grant
     * is dropped.
     */
    void getImageWritePermission() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.permissionGrantAction(true);
            }
        }
    }

    void getImageWriteManagePermission() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.permissionGrantAction(true);
            }
        }
    }

    /**
     * Denial of either storage permission sends the user to the app settings screen with the same
     * message.
     */
    void onImageWritePermissionDenied() {
        RavenUtils.openAppSettingsScreen(mActivity, "To save image, allow Medora to access storage");
    }

    void onImageReadPermissionDenied() {
        RavenUtils.openAppSettingsScreen(mActivity, "To save image, allow Medora to access storage");
    }

    /**
     * Each tap makes a new dialog. Keeping it in the field lets the results of askForPermissions
     * reach it.
     */
    @Override
    public void onImageClicked(String url, Bitmap bitmap, boolean isImageLocal, boolean isShareEnabled, String shareMessage, String shareTitle) {
        dialog = new ImageDialog(requireContext(), url, bitmap, isImageLocal, isShareEnabled, shareMessage, shareTitle);
        dialog.setPermissionListener(this);
        dialog.show();
    }

    /**
     * Runs on MyHandler's Looper for the three what codes. Retries find their message by the list
     * position in the INDEX extra. For locally created audio and images that position equals the
     * message sid, as set in audioSendConfirmation and getAndAddImage. An index that no longer
     * fits the list ends the retry chain.
     */
    private void handleMessage(android.os.Message message) {
        switch (message.what) {
            case RETRY_UPLOADING_MESSAGE:
                int index = message.getData().getInt("INDEX");
                if (index >= 0 && index < listMessages.size()) {
                    Message message1 = listMessages.get(index);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("INDEX", index);
                    // The message object is attached as obj so that
                    // removeMessages(RETRY_UPLOADING_MESSAGE, message1) can match the retries
                    // queued in this branch for this message only.
                    android.os.Message mMessage = android.os.Message.obtain(mHandler, RETRY_UPLOADING_MESSAGE, message1);
                    mMessage.setData(mBundle);
                    // Only a message still in send state 3 is retried. With network its file is
                    // uploaded again through ChatUtil.uploadChatData.
                    if (ChatUtil.isNetworkAvailable(mActivity) && message1.getMessageSendState() == 3) {
                        ChatUtil.uploadChatData(this, message1.getMediaPath(), message1);
                        // This removes the pending retries queued here for this same message, so
                        // only the retry queued on the next line stays pending for it. With network
                        // the next check comes 20 s later; without network it polls every 5 s.
                        mHandler.removeMessages(RETRY_UPLOADING_MESSAGE, message1);
                        mHandler.sendMessageDelayed(mMessage, 20 * 1000);
                    } else if (message1.getMessageSendState() == 3) {
                        mHandler.sendMessageDelayed(mMessage, 5 * 1000);
                    }
                }
                break;

            // Example with an interval of 5 and a baseline of 20: a list of 23 only queues the
            // next check, while a list of 25 sends the mark.
            case MARK_MESSAGE_AS_READ:
                if ((listMessages.size() - totalReadMessages) >= markMessageReadMessageInterval) {
                    // Any pending check is removed first; maybeMarkConversationAsRead then queues
                    // its own delayed check, so polling goes on.
                    mHandler.removeMessages(MARK_MESSAGE_AS_READ);
                    maybeMarkConversationAsRead();
                } else {
                    mHandler.sendEmptyMessageDelayed(MARK_MESSAGE_AS_READ, markMessageReadTimeInterval * 1000);
                }
                break;
            // The INDEX names a message whose upload should be confirmed by now. If its send state
            // is anything other than 1, it is shown as failed with state 3 and the first retry is
            // queued 5 s later. The adapter item is looked up by the sid parsed as an int, so the
            // sid must be numeric and a valid position.
            case UPLOAD_MESSAGE:
                int index1 = message.getData().getInt("INDEX");
                if (index1 >= 0 && index1 < listMessages.size()) {
                    Message message1 = listMessages.get(index1);
                    if (message1.getMessageSendState() != 1) {
                        Message adapterMessage = mAdapter.getItem(Integer.parseInt(message1.getMessageSid()));
                        adapterMessage.setMessageSendState(3);
                        mAdapter.notifyDataSetChanged();

                        Bundle mBundle = new Bundle();
                        mBundle.putInt("INDEX", index1);
                        android.os.Message retryMessage = android.os.Message.obtain(mHandler, RETRY_UPLOADING_MESSAGE);
                        retryMessage.setData(mBundle);
                        mHandler.sendMessageDelayed(retryMessage, 5 * 1000);

                    }
                }
                break;
        }

    }

    /**
     * Stores the bundle as the fragment arguments. setInitialData does not read those arguments;
     * it takes its values from the host activity's ChatListener.getExtraData.
     */
    public static FragmentChat newInstance(Bundle mBundle) {
        Log.e("True", "newInstance");
        FragmentChat fragmentChat = new FragmentChat();
        fragmentChat.setArguments(mBundle);
        return fragmentChat;
    }

    /**
     * Receivers registered here are removed in onPause, so each registration is matched by one
     * unregister. markAsVisible(true) is reversed in onStop. The current conversation code stored
     * here stays set until onStop writes an empty code.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
        mAppInstance.markAsVisible(true);
        RavenPreferences.setCurrentChatConversationCode(conversationCode, mActivity);
    }

    /**
     * Resetting isCheckingNetworkFirstTime for each new view keeps the first connected report from
     * showing "Back Online". initView must run before setNetworkListener, because the observer
     * uses textViewNoInternet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        isCheckingNetworkFirstTime = true;
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        initView(view);
        setNetworkListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewNoInternet.bringToFront();
    }

    /**
     * The LiveData is observed with the view lifecycle owner, so the observer goes away with the
     * view. Reports that arrive while the fragment is not visible are ignored entirely, including
     * the fetch.
     */
    private void setNetworkListener() {
        ImRegister.getAppInstance().getLiveConnection(this.getViewLifecycleOwner()).observe(this.getViewLifecycleOwner(), isConnected -> {
            if (FragmentChat.this.isVisible()) {
                if (isConnected) {
                    isNetworkAvailable = true;

                    // isDataLoaded is never set to true, so every connected report while the
                    // fragment is visible asks for the messages. getMessagesFromAPI drops the
                    // request while one is still in flight.
                    if (!isDataLoaded) {
                        getMessagesFromAPI();
                    }
                    // After 1 s a new Handler hides the banner. The green "Back Online" text is
                    // shown only when an offline period was seen first.
                    if (!isCheckingNetworkFirstTime) {
                        textViewNoInternet.setText("Back Online");
                        textViewNoInternet.setBackgroundColor(getResources().getColor(R.color.green));
                        new Handler().postDelayed(() -> textViewNoInternet.setVisibility(View.GONE), 1000);
                    }

                } else {
                    isCheckingNetworkFirstTime = false;
                    isNetworkAvailable = false;
                    textViewNoInternet.setText("No internet");
                    textViewNoInternet.setVisibility(View.VISIBLE);
                    textViewNoInternet.setBackgroundColor(getResources().getColor(R.color.black));
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(View v) {
        textViewNoInternet = (TextView) v.findViewById(R.id.text_view_no_internet);
        topLayout = (RelativeLayout) v.findViewById(R.id.relLyt_chat);
        lnrLytButtons = (LinearLayout) v.findViewById(R.id.lnrLyt_buttons);
        progressLoadConversationMessages = (ProgressBar) v.findViewById(R.id.progress_get_doctor_chats);
        progress_gettingData = (ProgressBar) v.findViewById(R.id.progress_gettingData);
        recyclerVw_chat = (RecyclerView) v.findViewById(R.id.listView_chat_messages);
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // An extra layout space of one screen height makes the layout manager lay out rows beyond
        // the visible area, so nearby messages are ready before they scroll into view.
        layoutManager.setExtraLayoutSpace(RavenUtils.getScreenHeight(getActivity()));
        recyclerVw_chat.setLayoutManager(layoutManager);
        // mAdapter is still null here. init or ParseV2ResponseTask sets the real adapter once
        // messages exist.
        recyclerVw_chat.setAdapter(mAdapter);
        etChatMessage = (EditText) v.findViewById(R.id.tv_chat_message);
        etChatMessage.addTextChangedListener(this);
        // Lifting a finger on the list hides the keyboard. Returning false lets the RecyclerView
        // still scroll and handle the touch. Failures while hiding the keyboard are ignored.
        recyclerVw_chat.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                    }
                }
                return false;
            }
        });
        recyclerVw_chat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isLastItemVisible = (layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getCount() - 1);
            }
        });
        // When the list's bottom edge moves up, as when the keyboard opens, and the user was at
        // the last message, the list scrolls back to it after 100 ms so the newest message stays
        // visible.
        recyclerVw_chat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    if (isLastItemVisible) {
                        recyclerVw_chat.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    recyclerVw_chat.smoothScrollToPosition(listMessages.size() - 1);
                                } catch (Exception e) {
                                }
                            }
                        }, 100);
                    }
                }
            }

        });
        btn_feedback = (Button) v.findViewById(R.id.btn_feedback);
        btn_bookAppointment = (Button) v.findViewById(R.id.btn_bookAppointment);
        btn_bookAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askQuestionToSameDoc();
            }
        });
        // The same button has two roles. On a closed conversation it asks for feedback. On an open
        // one it starts payment, but only when isConversationPaid holds and the server sent both
        // the charges and a payment URL.
        btn_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConversationClosed) {
                    requestFeedBack();
                } else {
                    if (isConversationPaid) {
                        if (doctorChargesRequested != null && makePaymentUrl != null) {
                            ChatUtil.startPayment(FragmentChat.this, makePaymentUrl);
                        }
                    }
                }
            }
        });
        buttonUpload = (ImageView) v.findViewById(R.id.button_chat_upload);
        // Does nothing offline. Online, the dispatcher checks storage access, with a separate
        // variant from API 29. Once access is held it runs getImagePermission or
        // getImageManagePermission, and both open getImage.
        buttonUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (RavenUtils.isConnected(getActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FragmentChatPermissionsDispatcher.getImageManagePermissionWithCheck(FragmentChat.this);
                    } else {
                        FragmentChatPermissionsDispatcher.getImagePermissionWithCheck(FragmentChat.this);
                    }
                }
            }
        });

        textViewTimer = (TextView) v.findViewById(R.id.tv_chat_audio_timing);
        buttonAudioIcon = (ImageView) v.findViewById(R.id.button_chat_audio_icon);
        // One floating button both sends typed text and records audio. It stays hidden until the
        // parse task shows it for an open conversation that allows replies, and onTextChanged
        // swaps its icon between send and record.
        buttonSend = (FloatingActionButton) v.findViewById(R.id.button_chat_audio);
        buttonSend.hide();
        // A text message is sent only when there is text and the device is online. Its sid is the
        // MD5 of the current time in milliseconds joined with the text, so two sends of the same
        // text get different sids; the 1011 branches match confirmations against message sids. Any
        // exception in this handler is swallowed.
        buttonSend.setOnClickListener((view) -> {
            try {
                Message mMessage = null;
                if (etChatMessage.getText().length() > 0 && RavenUtils.isConnected(getActivity())) {
                    mMessage = ChatUtil.sendMessage(isFromPatient, RavenUtils.convertToMd5(String.valueOf(System.currentTimeMillis()) + etChatMessage.getText()), "message_text_type", etChatMessage.getText().toString(), null, null, withContactUid);
                }
                if (mMessage != null) {
                    if (isFromPatient) {
                        mMessage.setFromType("patient");
                    } else {
                        mMessage.setFromType("doctor");
                    }
                    listMessages.add(mMessage);
                    mAdapter.notifyDataSetChanged();
                    // The message is added to the list before the API call, so it appears at once.
                    // Its confirmed state and server code are filled in when the 1011 reply
                    // arrives.
                    ChatUtil.hitApiToSendMessage(mMessage, addConversationMessageBuilder,
                            conversationCode, mExtras.getString("extra_code_paran"), messageCode, this);
                    etChatMessage.setText("");
                    scrollMyListViewToBottom();
                }
            } catch (Exception e) {
            }

        });
        // Touches matter only while the text field is empty, which is record mode. Returning false
        // keeps the click handler working for text sends.
        buttonSend.setOnTouchListener((view, motionEvent) -> {
            if (etChatMessage.getText().length() == 0) {
                Animation mAnimation = new AlphaAnimation(1, 0);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        RavenUtils.playMessage(getActivity(), "record.wav");
                        textViewTimer.setVisibility(View.VISIBLE);
                        buttonAudioIcon.setVisibility(View.VISIBLE);
                        etChatMessage.setVisibility(View.GONE);
                        buttonUpload.setVisibility(View.GONE);
                        // A press resets the second counter and starts the timer before the
                        // permission check. Recording itself begins only when the dispatcher runs
                        // recordAudioPermission or writeAudioPermission once the permission is
                        // held.
                        cnt = 0;
                        countDownTimer.start();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            FragmentChatPermissionsDispatcher.recordAudioPermissionWithCheck(FragmentChat.this);
                        } else {
                            FragmentChatPermissionsDispatcher.writeAudioPermissionWithCheck(FragmentChat.this);
                        }

                        mAnimation.setDuration(500); //You can manage the time of the blink with this parameter
                        mAnimation.setInterpolator(new LinearInterpolator());
                        mAnimation.setRepeatCount(Animation.INFINITE);
                        mAnimation.setRepeatMode(Animation.REVERSE);
                        buttonAudioIcon.startAnimation(mAnimation);
                        break;
                    // Releasing restores the input row, stops the timer and ends the recording
                    // through stopAudioMessage. buttonAudioIcon.clearAnimation stops the blink;
                    // mAnimation in this branch is a fresh object made for this event, not the one
                    // started on press.
                    case MotionEvent.ACTION_UP:
                        textViewTimer.setVisibility(View.GONE);
                        buttonAudioIcon.clearAnimation();
                        buttonAudioIcon.setVisibility(View.GONE);
                        etChatMessage.setVisibility(View.VISIBLE);
                        buttonUpload.setVisibility(View.VISIBLE);
                        countDownTimer.cancel();
                        stopAudioMessage();
                        mAnimation.cancel();

                        break;
                }
            }
            return false;
        });
        this.notificationTextview = v.findViewById(R.id.tv_valderix_notification);
        // bottomOptionLayout and additionalChatOptions refer to the same view.
        bottomOptionLayout = v.findViewById(R.id.layout_bottom_options);
        additionalChatOptions = v.findViewById(R.id.layout_bottom_options);
        initializeDialogs();
    }

    /**
     * Seconds of the current recording: reset to 0 on each press and advanced once per timer tick.
     */
    int cnt;
    /**
     * Its length is Long.MAX_VALUE, so it ticks every second until a release cancels it. Example:
     * at cnt 75 the minutes are 1 and the seconds 15, shown as "01:15  RELEASE TO SEND"; the two
     * spaces come from the format's space plus the label's leading space.
     */
    CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {

        public void onTick(long millisUntilFinished) {
            cnt++;
            long cntToUse = cnt;
            final int m = (int) (cntToUse / 60);
            final String cs = String.format(Locale.getDefault(), "%02d:%02d %s", m, cntToUse % 60, " RELEASE TO SEND");
            textViewTimer.setText(cs);
        }

        public void onFinish() {
            textViewTimer.setVisibility(View.GONE);
        }
    };

    /**
     * The host activity must implement ChatListener. Otherwise attaching fails with a
     * ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mActivity = activity;
            mListener = (ChatListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChatListener");
        }
    }

    /**
     * setInitialData must run before init, because init uses the conversationCode, withContactUid
     * and dbAdapter that setInitialData sets. The popup controller is created last, and
     * menuClickedByPatient checks it for null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setInitialData();
        this.init();
        patientMenuController = new PatientPopupMenuController();
    }

    /**
     * Copies the extras into fields and prepares the request builders and MessageService. All
     * builders take the same codeType and extraCode and differ only in their builder name. The
     * header bar is set from the contact extra at once, before any server data arrives.
     */
    public void setInitialData() {
        mExtras = mListener.getExtraData();
        dbAdapter = new RavenStorage(getActivity());
        service = MessageService.getInstance(mActivity);

        isFromPatient = mExtras.getBoolean("is_from_patient", false);
        isConversationPaid = mExtras.getBoolean("conversation_paid_status", false);
        isConversationClosed = mExtras.getBoolean("conversation_status", false);

        if (mExtras.getSerializable("with_conversation") != null) {
            withConversation = (Contact) mExtras.getSerializable("with_conversation");
            if (withConversation != null) {
                withConversation.setDisplayName(withConversation.getNamePrefix(), withConversation.getFirstName(), withConversation.getLastName());
                withConversationDoctorName = withConversation.getDisplayName();
            }

        }
        if (mExtras.getString("extra_code_paran") != null) {
            extraCodeParam = mExtras.getString("extra_code_paran");
        }
        if (mExtras.getString("contact_uid") != null) {
            this.withContactUid = mExtras.getString("contact_uid");
        }
        // On the first run mAdapter is still null and isConversationPaymentStatusCompleted is
        // false, so this branch changes nothing. ParseV2ResponseTask repeats the same step after
        // each load.
        if (!isFromPatient) {
            if (isConversationPaid && !isConversationPaymentStatusCompleted) {
                AdditionalChatData.AdditionalChatDataBuilder additionalChatDataBuilder = AdditionalChatData.AdditionalChatDataBuilder.additionalChatDataBuilder();
                additionalChatDataBuilder.shouldShowMakeVisibleChoice(true);
                AdditionalChatData additionalChatData = new AdditionalChatData(additionalChatDataBuilder);
                if (mAdapter != null) {
                    mAdapter.setAdditionalChatData(additionalChatData);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        // Precondition: the extra_code_paran extra must be present, otherwise this call throws
        // NullPointerException.
        if (extraCodeParam.equalsIgnoreCase("conversationCode")) {
            conversationCode = mExtras.getString("extra_code");
        } else {
            messageCode = mExtras.getString("extra_code");
        }
        extraCode = mExtras.getString("extra_code");
        mAppInstance = ImRegister.getAppInstance();
        getConversationMessagesBuilder = ChatUtil.getRequestBuilder(isFromPatient, extraCodeParam, mExtras.getString("codeType"), "get_conversation_message_builder", extraCode);
        addConversationMessageBuilder = ChatUtil.getRequestBuilder(isFromPatient, extraCodeParam, mExtras.getString("codeType"), "add_conversation_message_builder", extraCode);
        if (!isFromPatient) {
            markConversationAsPaidBuilder = ChatUtil.getRequestBuilder(isFromPatient, extraCodeParam, mExtras.getString("codeType"), "mark_conversation_as_paid", extraCode);

        }
        // The chat counts as instant connect when a qSource string is present or the explicit flag
        // is set.
        if (mExtras.getString("qSource") != null || mExtras.getBoolean("is_instant_connect_request", false)) {
            isInstantConnect = true;
        }
        if (mExtras.getString("consultationType") != null) {
            consultationType = mExtras.getString("consultationType");
        }
        if (this.service != null) {
            this.service.setData(this.conversationCode, addConversationMessageBuilder);
        }
        if (withConversation != null) {
            mListener.initCustomBar(withConversation,
                    false);
        }
    }

    /**
     * Reads the stored messages and contact on a worker thread, then on the main thread builds the
     * adapter only when cached messages exist. With an empty store the large spinner keeps running
     * and ParseV2ResponseTask builds the adapter after the server reply. It runs on the thread
     * pool, so it can overlap with a fetch already started by the network observer.
     */
    public void init() {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Apart from its declaration, this is the only place listMessages gets a new list
                // object, and it happens before any adapter takes the list.
                if (conversationCode != null && conversationCode.length() > 0) {
                    listMessages = dbAdapter.getAllConversationMessages(conversationCode);
                }
                if (withContactUid != null) {
                    withConversation = dbAdapter.getChatPersonFromUid(withContactUid);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                if (withConversation != null) {
                    if (mListener != null) {
                        mListener.initCustomBar(withConversation, false);
                    }

                }

                // The dim, disabled options row signals that data is still loading.
                // ParseV2ResponseTask sets alpha 1 and enables it again.
                progressLoadConversationMessages.setVisibility(View.VISIBLE);
                additionalChatOptions.setAlpha(0.4f);
                // With cached messages, the first message's code becomes messageCode. isChatLoaded
                // then keeps the parse task from building a second adapter. The large spinner
                // gives way to the small progress bar until the server data arrives.
                if (listMessages != null && listMessages.size() > 0) {
                    additionalChatOptions.setEnabled(false);
                    additionalChatOptions.setVisibility(View.VISIBLE);
                    messageCode = getFirstMessage().getCode();

                    mAdapter = new ChatAdapterAlternate(getActivity(), listMessages,
                            isFromPatient, conversationCode, null, FragmentChat.this);
                    mAdapter.setPermissionListener(FragmentChat.this);
                    recyclerVw_chat.setAdapter(mAdapter);

                    mAdapter.setMakePayment(FragmentChat.this);
                    mAdapter.notifyDataSetChanged();
                    scrollMyListViewToBottom();
                    isChatLoaded = true;
                    progressLoadConversationMessages.setVisibility(View.GONE);
                    progress_gettingData.setVisibility(View.VISIBLE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only one fetch at a time. The flag is cleared when ParseV2ResponseTask finishes, whatever the
     * response, while a null app instance leaves later fetches blocked.
     * The result comes back through onDataReceived with request code 1012.
     */
    private void getMessagesFromAPI() {
        if (!isGetMessagesRequestInProgress) {
            isGetMessagesRequestInProgress = true;
            ImRegister.RavenRegisterInterface mAppInstance = this.mAppInstance;
            if (mAppInstance != null)
                NetworkManager.getDataFromApi(mAppInstance.getApiFromType(getConversationMessagesBuilder), this, 1012);
        }
    }

    /**
     * Receives results for API calls that got this fragment as receiver; requestCode says which
     * call. The send state is written both to the adapter item and to the local store, so the list
     * and the stored copy agree.
     */
    @Override
    public void onDataReceived(String data, int requestCode) {
        Message convertedMessage = null;
        switch (requestCode) {
            // Upload reply. Its sid is read as the adapter position of the uploaded message, so it
            // must be numeric and a valid position.
            case 2004:
                try {
                    JSONObject jobj = new JSONObject(data);
                    String sid = jobj.getString("sid");
                    Integer i = Integer.valueOf(sid);
                    int isDataUploaded = jobj.getJSONObject("status").optString("code").equals("200") ? 1 : 0;

                    // On status "200" the message moves to state 2, and the uploaded file data is
                    // sent as a chat message with an attachment; the message ChatUtil returns is
                    // stored. On any other status the message moves to state 3, and a retry is
                    // queued 5 s later.
                    if (isDataUploaded > 0) {

                        JSONObject jbObjData = (JSONObject) jobj.get("data");
                        Message mMessage = mAdapter.getItem(i);
                        mMessage.setMessageSendState(2);
                        if (mMessage.getDataType().equalsIgnoreCase("message_audio_type")) {
                            mMessage.setAudioPlayedState(140);
                        }
                        mMessage.setCode(sid);
                        Message mMessage2 = null;
                        mMessage2 = ChatUtil.hitApiToSendMessageWithAttachment(mMessage,
                                jbObjData, addConversationMessageBuilder, extraCode,
                                extraCodeParam, messageCode, this);
                        // update the stored message with the data returned for the upload
                        dbAdapter.addChatMessage(mMessage2, conversationCode, isFromPatient, mMessage2.getCode());
                        mAdapter.getItem(i).setMessageSendState(2);
                        mAdapter.notifyDataSetChanged();

                    } else {
                        Message mMessage2 = mAdapter.getItem(i);
                        mMessage2.setMessageSendState(3);
                        mMessage2.setCode(sid);
                        dbAdapter.addChatMessage(mMessage2, conversationCode, isFromPatient, mMessage2.getCode());
                        mAdapter.getItem(i).setMessageSendState(3);
                        mAdapter.notifyDataSetChanged();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("INDEX", i);
                        android.os.Message message = android.os.Message.obtain(mHandler,
                                RETRY_UPLOADING_MESSAGE);
                        message.setData(mBundle);
                        mHandler.sendMessageDelayed(message, 5 * 1000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Send confirmation. Every list entry whose sid matches the reply is updated. The
            // parsed messageSRO supplies the server code, and it supplies media only when the
            // server returned some.
            case 1011:
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    if (jsonObject.isNull("sid"))
                        return;
                    String sid = jsonObject.getString("sid");
                    Message message;
                    for (int i = 0; i < listMessages.size(); i++) {
                        message = listMessages.get(i);
                        if (message.getMessageSid() != null
                                && message.getMessageSid().equalsIgnoreCase(sid)) {
                            // This message is found
                            if (!jsonObject.isNull("messageSRO")) {
                                convertedMessage = null;
                                try {
                                    convertedMessage = LoganSquare.parse(
                                            jsonObject.getJSONObject("messageSRO").toString(),
                                            Message.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                convertedMessage.setMessageType("CHAT");
                                convertedMessage.setMessageSid(sid);
                                convertedMessage.setMessageSendState(1);
                                // The old local code is passed so that the store replaces the
                                // pending copy with the confirmed message.
                                String oldCode = message.getCode();
                                message.setMessageSendState(1);
                                message.setCode(convertedMessage.getCode());
                                if (convertedMessage.getMediaSROs().size() > 0) {
                                    message.setMediaSROs(convertedMessage.getMediaSROs());
                                }
                                mAdapter.notifyDataSetChanged();
                                dbAdapter.addChatMessage(convertedMessage, conversationCode, isFromPatient, oldCode);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The message list reply is parsed off the main thread. ParseV2ResponseTask clears
            // isGetMessagesRequestInProgress when it finishes.
            case 1012:
                new ParseV2ResponseTask().execute(data);
                break;
        }
    }

    /**
     * Local broadcasts carry API results, with the request codes as action strings;
     * onReceiveApiData handles them. Incoming chat messages come through a receiver registered on
     * the activity with RECEIVER_NOT_EXPORTED. onPause removes both.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(String.valueOf(1011));
        filter.addAction(String.valueOf(1012));
        filter.addAction(String.valueOf(1013));
        filter.addAction(String.valueOf(1014));
        filter.addAction(String.valueOf(1004));
        filter.addAction(String.valueOf(110));
        filter.addAction(String.valueOf(113));
        filter.addAction(String.valueOf(1017));
        filter.addAction(String.valueOf(1021));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(onReceiveApiData, filter);
        incomingChatMessageReceiver = new IncomingChatMessageReceiver();
        IntentFilter incomingMessageFilter = new IntentFilter(
                "com.valderix.im4a.View.MessageActivity.Message");
        mActivity.registerReceiver(incomingChatMessageReceiver, incomingMessageFilter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Used when the conversation was denied. The notice joins the first message's reply text with
     * the doctor's name, a tap starts a new question to the same doctor, and the inputs are dimmed
     * and disabled. The list must hold at least one message.
     */
    private void setupDeniedByValderix() {
        extraParameters = new ArrayMap<>();
        extraParameters.put("totalCharges", listMessages.get(0).getValderixReply() + ". Tap here to ask another question to " + withConversationDoctorName);
        valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 8, extraParameters);
        notificationTextview.setNotification(valderixNotification);
        notificationTextview.setVisibility(View.VISIBLE);
        notificationTextview.setOnClickListener((view) -> {
            askQuestionToSameDoc();
        });
        changeStateForConversationClosed(false);
    }

    /**
     * Only patients see this notice. extraParameters is passed as it stands and may be null.
     */
    private void setUpAwaitingApproval() {
        if (isFromPatient) {
            valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 7, extraParameters);
            notificationTextview.setNotification(valderixNotification);
            notificationTextview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the inputs first. Doctors get notice type 1. Patients lose the whole input footer,
     * and a tap on their notice opens a follow-up question when a recommendation is already stored
     * for this conversation, or the feedback screen otherwise.
     */
    private void setUpConversationClosed() {
        changeStateForConversationClosed(false);
        ArrayMap<String, String> notificationParameters = null;
        if (!isFromPatient) {
            valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 1, null);
            notificationTextview.setNotification(valderixNotification);
            notificationTextview.setVisibility(View.VISIBLE);
            listMessages.toArray();
        } else {
            notificationParameters = new ArrayMap<>();
            changeFooterUI();
            notificationParameters.put("conversation_with_doctor_name", String.valueOf(withConversationDoctorName));
            notificationTextview.setOnClickListener((view) -> {
                if (RavenPreferences.checkIfRecommendIdExists(conversationCode, getActivity())) {
                    askQuestionToSameDoc();
                } else {
                    requestFeedBack();
                }
            });
        }
        // Patients get the follow-up and feedback buttons. Once a recommendation is stored or the
        // server reports the conversation as rated, the feedback button is hidden and notice 3 is
        // shown instead of notice 6.
        if (isFromPatient) {
            btn_feedback.setVisibility(View.VISIBLE);
            btn_bookAppointment.setVisibility(View.VISIBLE);
            btn_bookAppointment.setText(getString(R.string.follow_up));
            btn_feedback.setText(getString(R.string.submit_feedback));
            if (RavenPreferences.checkIfRecommendIdExists(conversationCode, getActivity()) || alreadyRated) {
                btn_feedback.setVisibility(View.GONE);
                valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 3, notificationParameters);
            } else {
                valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 6, notificationParameters);
            }
            notificationTextview.setNotification(valderixNotification);
            notificationTextview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the input row entirely, unlike changeStateForConversationClosed, which only dims and
     * disables it. Each view is null-checked.
     */
    private void changeFooterUI() {
        if (additionalChatOptions != null) {
            additionalChatOptions.setVisibility(View.GONE);
        }

        if (buttonUpload != null) {
            buttonUpload.setVisibility(View.GONE);
        }

        if (etChatMessage != null) {
            etChatMessage.setVisibility(View.GONE);
        }

        if (buttonAudioIcon != null) {
            buttonAudioIcon.setVisibility(View.GONE);
        }

        if (buttonSend != null) {
            buttonSend.hide();
        }
    }

    /**
     * Dims or restores the options row with a zero-length alpha animation whose fillAfter keeps
     * the final alpha of 0.3 or 1. It enables or disables upload, send and the text field
     * together.
     */
    private void changeStateForConversationClosed(boolean stateToEnable) {
        // dim the option icons when disabling, restore them when enabling
        if (!stateToEnable) {
            Animation mAnimation = new AlphaAnimation(1, 0.3f);
            mAnimation.setDuration(0);
            mAnimation.setFillAfter(true);

            additionalChatOptions.startAnimation(mAnimation);

        } else {
            Animation mAnimation = new AlphaAnimation(0.3f, 1);
            mAnimation.setDuration(0);
            mAnimation.setFillAfter(true);

            additionalChatOptions.startAnimation(mAnimation);
        }
        buttonUpload.setEnabled(stateToEnable);
        // setFocusable(false) also clears focusability in touch mode, and
        // setFocusableInTouchMode(true) sets both again, so this pair fully toggles whether the
        // field can take focus.
        if (!stateToEnable) {
            buttonSend.hide();
        } else {
            buttonSend.show();
        }
        etChatMessage.setEnabled(stateToEnable);
        if (stateToEnable) {
            etChatMessage.setFocusableInTouchMode(true);
        } else {
            etChatMessage.setFocusable(false);
        }
        buttonSend.setEnabled(stateToEnable);
    }

    /**
     * Handles the local broadcasts set up in registerReceivers. Each branch first logs any
     * response text and then acts on the action. A JSON error is printed and ends that branch.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject jbObjDataSuccessful = null;
            try {
                String action = intent.getAction();
                String requestData = intent.getStringExtra("response");
                if (!TextUtils.isEmpty(requestData)) {
                    RavenUtils.log(getActivity(), requestData);
                }
                // The message list reply is handled by onDataReceived, so the 1012 broadcast is
                // ignored here.
                if (action.equalsIgnoreCase(String.valueOf(1012))) {
                    return;
                } else if (intent.getAction().equalsIgnoreCase(String.valueOf(1021))) {
                    hideProgressDialogForBlockingPatient();
                    RavenUtils.showToast(context, getString(R.string.patient_has_been_blocked));
                    return;
                } else if (action.equalsIgnoreCase(String.valueOf(1011))) {
                    if (TextUtils.isEmpty(requestData))
                        return;
                    jbObjDataSuccessful = new JSONObject(requestData);

                    if (jbObjDataSuccessful.isNull("sid"))
                        return;
                    String sid = jbObjDataSuccessful.getString("sid");
                    Message message;
                    Message convertedMessage = null;
                    for (int i = 0; i < listMessages.size(); i++) {
                        message = listMessages.get(i);

                        if (message.getMessageSid() != null
                                && message.getMessageSid().equalsIgnoreCase(sid)) {
                            // This message is found
                            if (!jbObjDataSuccessful.isNull("messageSRO")) {
                                convertedMessage = null;
                                try {
                                    convertedMessage = LoganSquare.parse(
                                            jbObjDataSuccessful.getJSONObject("messageSRO").toString(),
                                            Message.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                convertedMessage.setMessageType("CHAT");
                                convertedMessage.setMessageSid(sid);
                                convertedMessage.setMessageSendState(1);
                                String oldCode = listMessages.get(i).getCode();
                                if (TextUtils.isEmpty(oldCode)) {
                                    oldCode = convertedMessage.getCode();
                                }
                                listMessages.get(i).setMessageSendState(1);
                                listMessages.get(i).setCode(convertedMessage.getCode());
                                mAdapter.notifyDataSetChanged();

                                dbAdapter.addChatMessage(convertedMessage, conversationCode, isFromPatient, oldCode);
                            }
                        }
                    }

                    return;

                } else if (action.equalsIgnoreCase(String.valueOf(1017))) {
                    hideProgressDialogForChangingPatientReplyState();
                    RavenUtils.showToast(context, getString(R.string.request_was_completed_successfully));
                    // After a reply-state change the list is fetched again. The fetch refills the
                    // list instance the adapter holds.
                    getMessagesFromAPI();
                } else if (action.equalsIgnoreCase(String.valueOf(110))) {
                    if (!TextUtils.isEmpty(requestData)) {
                        JSONObject mJsonObject = new JSONObject(requestData);
                        boolean isSuccess = mJsonObject.getJSONObject("status").optString("code").equals("200") ? true : false;
                        if (isSuccess) {
                            totalReadMessages = listMessages.size();
                        }
                    }
                } else if (!isFromPatient && action.equalsIgnoreCase(String.valueOf(1014))) {
                    hideMarkConversationAsPaidDialog();
                    RavenUtils.showToast(context, getString(R.string.conversation_marked_as_paid_successfully));
                    getMessagesFromAPI();
                } else if (intent.getAction().equalsIgnoreCase(
                        String.valueOf(1013))) {
                    hideMarkConversationAsPaidDialog();
                    hideProgressDialogForChangingPatientReplyState();
                    if (intent.hasExtra("server_error_message")) {
                        RavenUtils.showToast(context,
                                intent.getStringExtra("server_error_message"));

                    } else {
                        RavenUtils.showToast(context,
                                getString(R.string.there_was_an_error));
                    }

                } else if (intent.getAction().equalsIgnoreCase(String.valueOf(1004))) {
                    hideProgressDialogForClosingConversation();
                    RavenUtils.showToast(getActivity(), getString(R.string.conversation_closed_successfully));

                    if (!TextUtils.isEmpty(requestData)) {
                        jbObjDataSuccessful = new JSONObject(
                                requestData);
                        if (!isFromPatient) {
                            getMessagesFromAPI();
                            if (RavenPreferences.getIsRateValderixAllowedToShow(getActivity())
                                    && !RavenPreferences.getIsRateValderixActionCompleted(getActivity())) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        RavenUtils.showRateValderixDialog(getActivity());

                                    }
                                }, 2000);

                            }

                        } else {
                            boolean isDataUploaded = jbObjDataSuccessful.getJSONObject("status").optString("code")
                                    .equals("200");
                            if (isDataUploaded) {
                                requestFeedBack();
                                getMessagesFromAPI();
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Must run before the show and hide helpers, which use these dialogs; initView calls it at its
     * end.
     */
    private void initializeDialogs() {
        // get the progress dialogs ready
        progressDialogCloseConversation = new ApiProgressDialog(mActivity, "Closing", ProgressDialog.STYLE_SPINNER);
        progressBlockPatient = new ApiProgressDialog(mActivity, "Generating Request", ProgressDialog.STYLE_SPINNER);
        progressDialogChangePatientReplyState = new ApiProgressDialog(mActivity,
                "Generating Request", ProgressDialog.STYLE_SPINNER);
        progressMarkConversationAsPaidDialog = new ApiProgressDialog(mActivity, getResources()
                .getString(R.string.str_dialog_mark_as_paid), ProgressDialog.STYLE_SPINNER);
    }

    /**
     * From here on there is no listener. init's onPostExecute checks for that before using it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    void getImagePermission() {
        getImage();
    }

    void getImageManagePermission() {
        getImage();
    }

    /**
     * Chooser for the attachment source. Index 0 opens the camera (result code 7), 1 the gallery
     * (6) and 2 a file picker; doctors also get 3, prescription upload (code 0). Every result
     * comes back to onActivityResult.
     */
    void getImage() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.select_image));
        // Add a list
        String[] items = null;
        if (isFromPatient)
            items = new String[]{getString(R.string.take_picture),
                    getString(R.string.open_gallery), getString(R.string.choose_file)};
        else
            items = new String[]{getString(R.string.take_picture),
                    getString(R.string.open_gallery), getString(R.string.choose_file), getString(R.string.upload_prescription)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        callCamera();
                        break;
                    case 1:
                        callGallery();
                        break;
                    case 2:
                        // From API 29 a system picker limited to PDF opens under code 1200. Older
                        // versions use the host app's document picker; its MediaSRO result under
                        // DOCUMENT_PICKER first goes through a preview screen (code 3).
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Intent mediaChooser = new Intent(Intent.ACTION_GET_CONTENT);
                                mediaChooser.addCategory(Intent.CATEGORY_OPENABLE);
                                mediaChooser.setType("application/pdf");
                                startActivityForResult(mediaChooser, 1200);
                            } else {
                                startActivityForResult(ImRegister.getAppInstance().getDocumentPickerIntent(mActivity), DOCUMENT_PICKER);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            ImRegister.RavenRegisterInterface mAppInstance = ImRegister.getAppInstance();
                            if (mAppInstance != null) {
                                Intent intent = mAppInstance
                                        .getActionIntentFromApp("is_uploading_prescription");

                                // The contact goes along when the first message exists. An empty
                                // list makes get(0) throw; the catch prints it and the picker does
                                // not open.
                                intent.putExtra(
                                        "prescription_contact",
                                        listMessages.get(0) == null ? null
                                                : withConversation);
                                intent.putExtra("conversationCode", conversationCode);

                                if (getActivity() != null) {
                                    startActivityForResult(intent, 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                dialog.dismiss();
            }

            private void callGallery() {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.open_gallery)), 6);
            }

            // Inserts an empty MediaStore image row titled with the current date and passes its
            // URI as EXTRA_OUTPUT, so the camera writes the full picture there. onActivityResult
            // reads it back through selectedImageUri.
            void callCamera() {
                try {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, new Date(System.currentTimeMillis()).toString());
                    selectedImageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
                    startActivityForResult(mIntent, 7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * Permission results go to the dispatcher, which calls the matching granted, denied or
     * never-ask-again method of this class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentChatPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(mActivity, getString(R.string.to_attach_a_file_allow_valderix));
    }

    void onAudioNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(mActivity, getString(R.string.to_send_an_audio_message_allow_valderix));
    }

    /**
     * The camera and read-image rationales share one text, as do the two audio rationales. Each
     * dialog carries the PermissionRequest so the user's answer can continue or cancel the
     * request.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog(mActivity,
                6,
                getString(R.string.to_attach_a_file_allow_valderix), request);
        dialog.show();
    }

    void showRationaleForReadImage(final PermissionRequest request) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog(mActivity,
                6,
                getString(R.string.to_attach_a_file_allow_valderix), request);
        dialog.show();
    }

    void showRationaleForReadAudio(final PermissionRequest request) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog(mActivity,
                7,
                getString(R.string.to_send_an_audio_message_allow_valderix), request);
        dialog.show();
    }

    void showRationaleForAudio(final PermissionRequest request) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog(mActivity,
                7,
                getString(R.string.to_send_an_audio_message_allow_valderix), request);
        dialog.show();
    }

    /**
     * Builds the feedback intent for the host app, only when the app instance exists. The first
     * message's creation date becomes consultTime, so an empty list throws, the catch prints it,
     * and no feedback screen opens.
     */
    private void requestFeedBack() {
        localyticMap.put("Submit Feedback", "Yes");
        getActivity().getResources().getString(R.string.rate_ur_private_conversation);
        try {
            Intent mIntent = new Intent();
            if (mAppInstance != null) {
                mIntent.putExtra("docName", withConversationDoctorName);
                mIntent.putExtra("docPicUrl", mDocPicURL);
                mIntent.putExtra("docUserName", withConversationDoctorUserName);
                mIntent.putExtra("feedbackSource", "prime");
                mIntent.putExtra("conversationCode", conversationCode);
                // The earlier feedbackSource put is overwritten here: "instant" for package type
                // "IC", else "enquiry" for that tag, else "prime".
                if (packageType.equalsIgnoreCase("IC")) {
                    mIntent.putExtra("feedbackSource", "instant");
                } else {
                    if (!TextUtils.isEmpty(tag) && tag.equalsIgnoreCase("enquiry")) {
                        mIntent.putExtra("feedbackSource", "enquiry");
                    } else {
                        mIntent.putExtra("feedbackSource", "prime");
                    }
                }
                mIntent.putExtra("messageCode", messageCode);
                mIntent.putExtra("isSubmitFeedback", true);

                mIntent.putExtra("consultTime", DateFormat.getDateInstance().format(new Date(listMessages.get(0).getCreated())));
                mAppInstance.generateActionFromRaven(mActivity, mIntent, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The activity is finished first, but this method still runs to its end, so the host app
     * receives the intent with the doctor's details for a new question.
     */
    private void askQuestionToSameDoc() {
        localyticMap.put("Book Another Appointment Clicked", "Yes");
        mActivity.finish();
        Intent mIntent = new Intent("ask_another_question_to_doc");
        if (mAppInstance != null) {
            mIntent.putExtra("docName", withConversationDoctorName);
            mIntent.putExtra("docSlug", mDocUserName);
            mIntent.putExtra("docImageURL", mDocPicURL);
            mIntent.putExtra("docInitials", mDocNameInitials);
            mIntent.putExtra("docSpeciality", mDocSpeciality);
            mIntent.putExtra("qSource", "MA-MPC");
            mIntent.putExtra("extra_source_for_localytics", "Private Chat");
            mAppInstance.generateActionFromRaven(mActivity, mIntent, 100);
        }
    }

    /**
     * Runs after each message list load. Messages in send state 2 that carry no media are posted
     * again through the text-send API; media messages are left to the upload retry path.
     */
    private void maybePostUnsentMessages() {
        if (listMessages != null && listMessages.size() > 0) {
            Iterator<Message> localIterator = listMessages.iterator();
            while (localIterator.hasNext()) {
                Message mMessage = localIterator.next();
                if (mMessage.getMessageSendState() == 2) {

                    // only text messages are re-sent here
                    if (mMessage.getMediaSROs() == null
                            || mMessage.getMediaSROs().size() <= 0) {
                        ChatUtil.hitApiToSendMessage(mMessage, addConversationMessageBuilder,
                                conversationCode, extraCodeParam, messageCode, this);
                    }

                }
            }
        }
    }

    /**
     * MediaRecorder.stop throws when no audio data was captured, for example after a very short
     * press. In that case the recorder is released and the user is told to hold the button. On an
     * IllegalStateException the recorder is released as well, without the message.
     */
    private void stopAudioMessage() {
        if (myAudioRecorder != null) {
            try {
                myAudioRecorder.stop();
                myAudioRecorder.reset();
                myAudioRecorder.release();
                myAudioRecorder = null;
                audioSendConfirmation();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                if (myAudioRecorder != null) {
                    myAudioRecorder.release();
                }
                myAudioRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
                if (myAudioRecorder != null) {
                    myAudioRecorder.reset();
                    myAudioRecorder.release();
                }
                myAudioRecorder = null;
                RavenUtils.showToast(getActivity(), getString(R.string.please_press_and_hold_to_send));
            }
        }
    }

    /**
     * Shows a yes/no dialog after each finished recording. Only yes creates and sends the audio
     * message; no discards it.
     */
    private void audioSendConfirmation() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The sid is the adapter's item count, which is the index the message
                        // takes when appended. INDEX and the adapter lookups below therefore find
                        // it by position. Its code starts equal to that sid.
                        Message mMessage = ChatUtil.sendMessage(isFromPatient, String.valueOf(mAdapter.getItemCount()), "message_audio_type", etChatMessage.getText().toString(),
                                recordingOutputFile, null, withContactUid);
                        mMessage.setMediaPath(recordingOutputFile);
                        mMessage.setCode(mMessage.getMessageSid());
                        if (isFromPatient) {
                            mMessage.setFromType("patient");
                        } else {
                            mMessage.setFromType("doctor");
                        }
                        MessageMediaDTO mMessageMediaDTO = new MessageMediaDTO();
                        int audioDuration = 0;
                        try {
                            audioDuration = RavenUtils.getAudioLength(mMessage.getMediaPath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The length, read in milliseconds, is cut to whole seconds: 4500 ms gives
                        // 4. A failed read leaves 0.
                        mMessageMediaDTO.setDuration((int) TimeUnit.MILLISECONDS.toSeconds(audioDuration));
                        mMessageMediaDTO.setMediaPath(recordingOutputFile);
                        mMessageMediaDTO.setMediaType("audio");
                        ArrayList<MessageMediaDTO> mMessageMediaDTOs = new ArrayList<>();
                        mMessageMediaDTOs.add(mMessageMediaDTO);
                        mMessage.setMediaSROs(mMessageMediaDTOs);
                        // Stored before upload, so a pending audio message is also in the local
                        // store.
                        dbAdapter.addChatMessage(mMessage, conversationCode, isFromPatient, mMessage.getCode());
                        listMessages.add(mMessage);
                        mAdapter.notifyDataSetChanged();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("INDEX", Integer.parseInt(mMessage.getMessageSid()));
                        android.os.Message message = android.os.Message.obtain(mHandler,
                                RETRY_UPLOADING_MESSAGE);
                        message.setData(mBundle);
                        // Online, the upload starts at once and a check is queued for 20 s.
                        // Offline, the message is shown as failed with state 3, and the check
                        // polls every 5 s until the network returns.
                        if (ChatUtil.isNetworkAvailable(mActivity)) {
                            ChatUtil.uploadChatData(FragmentChat.this, recordingOutputFile, mMessage);
                            mHandler.sendMessageDelayed(message, 20 * 1000);
                        } else {
                            mMessage.setMessageSendState(3);
                            mAdapter.getItem(Integer.parseInt(mMessage.getMessageSid())).setMessageSendState(3);
                            mAdapter.notifyDataSetChanged();
                            mHandler.sendMessageDelayed(message, 5 * 1000);
                        }
                        scrollMyListViewToBottom();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }

        };

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();

        WindowManager.LayoutParams winLayout = window.getAttributes();
        winLayout.windowAnimations = R.style.rav_SlideUpDialogAnimation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setMessage(getString(R.string.do_you_want_to_send_this_audio_message))
                .setPositiveButton(getString(R.string.yes), listener)
                .setNegativeButton(getString(R.string.no), listener).show();
    }

    void recordAudioPermission() {
        startAudioMessage();
    }

    void writeAudioPermission() {
        startAudioMessage();
    }

    /**
     * Sets up the recorder and starts it. From API 29 the audio goes into a new MediaStore entry
     * written through a file descriptor as MPEG-4 with AAC, and recordingOutputFile holds the
     * resolved path for the later upload. Below API 29 the audio goes to a file named lyb_ plus
     * the time in milliseconds with a .mp3 suffix, in a recordings folder on external storage,
     * written as 3GPP with AAC.
     */
    void startAudioMessage() {
        ParcelFileDescriptor pfd = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContext().getContentResolver();
            Uri inboundUri = ChatUtil.addAudioFileToContentProvider(getContext(), String.valueOf(System.currentTimeMillis()), ChatUtil.getPath(false, true, false));
            recordingOutputFile = ChatUtil.getPath(getContext(), inboundUri);

            try {
                pfd = resolver.openFileDescriptor(inboundUri, "w");
            } catch (FileNotFoundException e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // A recorder is built only when none exists. stopAudioMessage sets it to null after
            // each recording, so each press gets a fresh recorder.
            if (myAudioRecorder == null) {
                myAudioRecorder = new MediaRecorder();
                myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                myAudioRecorder.setOutputFile(pfd.getFileDescriptor());
                myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }

        } else {
            recordingOutputFile = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Medora/recordings/" + "lyb_" + Calendar.getInstance().getTimeInMillis()
                    + ".mp3";
            File file = new File(recordingOutputFile);
            if (!file.exists()) {
                // file doesn't exist yet, create its parent directories first
                file.getParentFile().mkdirs();
            }
            if (myAudioRecorder == null) {
                myAudioRecorder = new MediaRecorder();
                myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                myAudioRecorder.setOutputFile(recordingOutputFile);
                myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
        }
        // Failures of prepare or start are only printed. The file descriptor is closed in finally
        // after prepare and start have run.
        try {
            myAudioRecorder.prepare();
            myAudioRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A long press copies the body of a text message to the clipboard; other message types are
     * ignored. Returning false leaves the event to other handlers.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {
        if (position != -1) {
            try {
                Message mMessage = listMessages.get(position);
                if (mMessage != null
                        && mMessage.getDataType().equalsIgnoreCase("message_text_type")) {
                    String messageBody = mMessage.getBody();
                    MyClipboardManager.copyToClipboard(getActivity(), messageBody);
                    RavenUtils.showToast(getActivity(), getString(R.string.message_copied));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows the send icon while there is text and the record icon when the field is empty,
     * matching the record mode of the button's touch listener.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            buttonSend.setImageResource(R.drawable.ic_send_now);
        } else {
            buttonSend.setImageResource(R.drawable.ic_record);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Leaving the screen marks it invisible, stops queued handler work, hands unsent messages to
     * MessageService and clears the stored current conversation code that onResume set.
     */
    @Override
    public void onStop() {
        super.onStop();
        mAppInstance.markAsVisible(false);
        // Retries and read polling stop here. The read poll is queued again when the next message
        // list load completes.
        removeAllHandlerMessages();
        if (service != null) {
            service.uploadUnsentMessages(mActivity);
        }
        RavenPreferences.setCurrentChatConversationCode("", getActivity());
    }

    /**
     * removeMessages with only a what code cancels every pending message of that code, whatever
     * object it carries.
     */
    private void removeAllHandlerMessages() {
        mHandler.removeMessages(RETRY_UPLOADING_MESSAGE);
        mHandler.removeMessages(UPLOAD_MESSAGE);
        mHandler.removeMessages(MARK_MESSAGE_AS_READ);
    }

    /**
     * Sends a mark-as-read request for the last message's code under request code 110; its success
     * broadcast resets totalReadMessages. A new poll is queued afterwards whatever happened, so
     * each call keeps the read polling alive.
     */
    private void maybeMarkConversationAsRead() {
        if (listMessages.size() > 0) {

            // The conversation will only be marked as read when the last message
            // is from the other side
            Message mMessage = listMessages.get(listMessages.size() - 1);
            String messageCode = mMessage.getCode();
            String fromType = mMessage.getFromType();
            RequestBuilder mBuilder = new RequestBuilder(110,
                    "tag_api_mark_coversation_as_read");
            mBuilder.setCachingAllowed(false);
            ImRegister.RavenRegisterInterface mRavenRegisterInterface = ImRegister.getAppInstance();
            mBuilder.setDataFetchType("data_fetch_allow_multiple");
            mBuilder.setExtraParameters(mRavenRegisterInterface.getExtraParametersRequiredForApi());
            mBuilder.getExtraParameters().put("messageCode", messageCode);
            if (isFromPatient) {
                if (fromType.equalsIgnoreCase("doctor") && !mMessage.isRead()) {
                    if (mAppInstance != null)
                        mAppInstance.getAppDataFromApi(Question.class, mBuilder, null);
                }
            } else {
                if (fromType.equalsIgnoreCase("patient") && !mMessage.isRead()) {
                    if (mAppInstance != null)
                        mAppInstance.getAppDataFromApi(Question.class, mBuilder, null);
                }
            }
            mHandler.sendEmptyMessageDelayed(MARK_MESSAGE_AS_READ, markMessageReadTimeInterval * 1000);
        }
    }

    /**
     * Forwards each message to the fragment only while the fragment can still be reached.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<FragmentChat> mFragmentChat;

        public MyHandler(final FragmentChat fragmentChat) {
            mFragmentChat = new WeakReference<>(fragmentChat);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final FragmentChat fragmentChat = mFragmentChat.get();
            if (fragmentChat != null) {
                fragmentChat.handleMessage(msg);
            }
        }
    }

    /**
     * Removes both receivers registered in onResume. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so the two calls must stay
     * paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
        mActivity.unregisterReceiver(incomingChatMessageReceiver);

    }

    /**
     * Gathers the conversation state into a bundle for the chat popup menu.
     */
    public void menuClickedByPatient(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("is_patient_reply_allowed", replyAllowed);
        boolean isMarkAsClosedAllowed = !isConversationClosed;
        mBundle.putBoolean("isFromPatient", isFromPatient);
        mBundle.putBoolean("isCTCEnabled", isCTCEnabled);
        mBundle.putBoolean("allowDeleteConversation", isMarkAsClosedAllowed);
        mBundle.putBoolean("markAsClosedAllowed", isMarkAsClosedAllowed);
        try {
            // markAsClosedAllowed is put twice, and this later value wins. It is true only when
            // the payment status is "CTD" or the text "null", and the conversation is open and not
            // denied. A null status throws; the catch prints it, and the first value, whether the
            // conversation is open, remains.
            if ((conversationPaymentStatus
                    .equalsIgnoreCase("CTD") || conversationPaymentStatus
                    .equalsIgnoreCase("null")) && !isConversationClosed && !deniedByLibrate) {
                mBundle.putBoolean("markAsClosedAllowed", true);
            } else {
                mBundle.putBoolean("markAsClosedAllowed", false);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mBundle.putString("conversationCode", conversationCode);
        mBundle.putString("messageCode", messageCode);
        mBundle.putString("patientName", mPatientName);
        mBundle.putString("docName", withConversationDoctorName);
        mBundle.putBoolean("showPaymentHistory", false);
        mBundle.putString("docID", mDocUserName);
        mBundle.putBoolean("isPatient", this.isFromPatient);
        mBundle.putSerializable("withConversation", this.withConversation);
        mBundle.putString("tag", tag);
        if (patientMenuController != null && getActivity() != null) {
            patientMenuController.showChatPopupMenu(getActivity(), v, mBundle);
        }
    }

    /**
     * Shows the progress dialog and posts the payment details. The 1014 or 1013 broadcast closes
     * the dialog again.
     */
    public void onUserDataEntered(DialogPaidConversation.PaymentForItem item) {
        showMarkConversationAsPaidDialog();
        ChatUtil.hitApi(item, this.markConversationAsPaidBuilder, this.isFromPatient, this.conversationCode, this.withContactUid);


    }

    private void showMarkConversationAsPaidDialog() {
        if (!progressMarkConversationAsPaidDialog.isShowing()) {
            progressMarkConversationAsPaidDialog.show();
        }
    }

    private void hideMarkConversationAsPaidDialog() {
        if (progressMarkConversationAsPaidDialog.isShowing()) {
            progressMarkConversationAsPaidDialog.dismiss();
        }
    }

    /**
     * Bundle for the payment status screen. has_doctor_answered is true when any message has from
     * type "doctor"; the search stops at the first one.
     */
    public Bundle getParamForPaymentStatus() {

        Bundle bundle = new Bundle();
        boolean isAnswered = false;

        if (listMessages != null) {
            Iterator<Message> iterator = listMessages.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                Message localMessage = iterator.next();
                if (localMessage.getFromType().equalsIgnoreCase(
                        "doctor")) {
                    isAnswered = true;
                    break;
                }
            }
        }
        bundle.putBoolean(
                "conversation_payment_status",
                isConversationPaymentStatusCompleted);
        bundle.putBoolean("conversation_paid_status",
                isConversationPaid);
        bundle.putBoolean("has_doctor_answered", isAnswered);
        return bundle;
    }

    /**
     * Builds a new close-request builder on each call. The 1004 broadcast hides the dialog and
     * reloads.
     */
    public void markConversationAsClosed() {
        showProgressDialogForClosingConversation();
        ChatUtil.hitApi(null, ChatUtil.getRequestBuilder(this.isFromPatient,
                this.extraCodeParam, mExtras.getString("codeType"),
                "mark_conversation_closed", extraCode), isFromPatient, conversationCode, withContactUid);
    }

    /**
     * The show helpers skip a dialog that is already showing, so repeated requests do not stack.
     * The hide helpers skip one that is not showing.
     */
    public void showProgressDialogForClosingConversation() {
        if (!progressDialogCloseConversation.isShowing()) {
            progressDialogCloseConversation.show();
        }
    }

    public void hideProgressDialogForClosingConversation() {
        if (progressDialogCloseConversation != null && progressDialogCloseConversation.isShowing())
            progressDialogCloseConversation.dismiss();
    }

    public void hideProgressDialogForChangingPatientReplyState() {
        if (progressDialogChangePatientReplyState.isShowing()) {
            progressDialogChangePatientReplyState.dismiss();
        }
    }

    public void showProgressDialogForBlockingPatient() {
        if (!progressBlockPatient.isShowing()) {
            progressBlockPatient.show();
        }
    }

    public void hideProgressDialogForBlockingPatient() {
        if (progressBlockPatient.isShowing()) {
            progressBlockPatient.dismiss();
        }
    }

    /**
     * Payment prompt for patients, built from the currency symbol and the rounded charges; any
     * failure while building or showing it is swallowed.
     */
    private void showPaymentRequestFooterAndDialog() {

        try {
            String message = String.format(getString(R.string.kindly_pay_to_doctor),
                    RavenUtils.getCurrencySymbol(currencyType, mActivity), doctorChargesRequested);

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.make_payment),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (makePaymentUrl != null) {
                                        ChatUtil.startPayment(FragmentChat.this, makePaymentUrl);
                                    }
                                }
                            })
                    .setNegativeButton(getString(R.string.not_now),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
            // The builder made the dialog non-cancelable, but this call after show makes it
            // cancelable by back press.
            alert.setCancelable(true);
        } catch (Exception e) {
        }

    }

    /**
     * After 3 s, consultation type "V" starts the video next action and "A" the audio one, in
     * MessageActivity with getExtraBundleForVideo and the first message. Other types do nothing.
     * Errors, including a host that is not a MessageActivity, are printed.
     */
    private void initializeIC() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    if (consultationType.equalsIgnoreCase("V")) {
                        ChatUtil.takeaudioVideoNextAction(
                                (MessageActivity) getActivity(), "VCN", ChatUtil
                                        .getVideoAudioExtraBundle(getExtraBundleForVideo(),
                                                getFirstMessage(), isFromPatient,
                                                withConversation));
                    } else if (consultationType.equalsIgnoreCase("A")) {
                        ChatUtil.takeaudioVideoNextAction(
                                (MessageActivity) getActivity(), "ACN", ChatUtil
                                        .getVideoAudioExtraBundle(getExtraBundleForVideo(),
                                                getFirstMessage(), isFromPatient,
                                                withConversation));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 3000);
    }

    /**
     * Returns null when the list is null or empty.
     */
    public Message getFirstMessage() {
        Message mMessage = null;
        if (listMessages != null && listMessages.size() > 0) {
            mMessage = listMessages.get(0);
        }
        return mMessage;
    }

    /**
     * Parses the message list reply on a worker thread and applies it on the main thread.
     * doInBackground writes the fragment's conversation fields, and onPostExecute reads them to
     * decide the screen state.
     */
    private class ParseV2ResponseTask extends AsyncTask<String, Void, String> {
        List<Message> tempMessageList = new ArrayList<>();

        ParseV2ResponseTask() {
        }

        protected String doInBackground(String... params) {
            String data = params[0];
            try {
                PrivateChatResponse response = LoganSquare.parse(data, PrivateChatResponse.class);
                // Fields and the store change only for status 200. The store is read back into
                // tempMessageList either way, so a failed reply still shows what is stored.
                if (response.getStatus().getCode() == 200) {
                    isCTCEnabled = response.isAudioEnabled();
                    conversationCode = response.getCCode();
                    isVideoEnabled = response.isVideoEnabled();
                    doctorChargesRequested = response.getTotalCharges();
                    String mConvStatus = response.getCStatus();
                    isScheduleEnabled = response.isScheduleEnabled();
                    markMessageReadMessageInterval = response.getMCntToMrkRd();
                    markMessageReadTimeInterval = response.getTIntrvlToMrkRead();

                    if (response.getCApptSRO() != null) {
                        appointmentCode = response.getCApptSRO().getRfApptCode();
                        appointmentStartTime = response.getCApptSRO().getRfApptStartDate();
                        appointmentEndTime = response.getCApptSRO().getRfApptEndDate();
                    }
                    alreadyRated = response.getMessageDetails().isAlreadyRated();
                    replyAllowed = response.isReplyAllowed();
                    conversationPaymentStatus = response.getCPaymentStatus();
                    consultationType = response.getConsultType();
                    if (response.getMessageDetails() != null
                            && response.getMessageDetails().getMessages() != null
                            && response.getMessageDetails().getMessages().size() > 0) {
                        isConversationPaid = response.getMessageDetails().getMessages().get(0).isPaid();
                    }

                    packageType = response.getPackageType();
                    // Conversation status "CLOSE" marks the chat closed, and "PAL" marks it
                    // awaiting approval. A null status throws, which skips the rest; the catch
                    // below prints it.
                    isConversationClosed = mConvStatus.equalsIgnoreCase("CLOSE") ? true : false;
                    isAwaitingApproval = (mConvStatus.equalsIgnoreCase("PAL")) ? true : false;
                    tag = response.getTag();
                    if (conversationPaymentStatus != null) {
                        isConversationPaymentStatusCompleted = conversationPaymentStatus.equalsIgnoreCase("CTD") ? true : false;
                    }
                    currencyType = response.getCurrencyType();
                    makePaymentUrl = response.getPayUrl();
                    // This replaces the value read from the first message just above:
                    // isConversationPaid ends up true exactly when the reply has a non-empty
                    // payment URL.
                    isConversationPaid = !TextUtils.isEmpty(makePaymentUrl);
                    if (conversationPaymentStatus != null) {
                        // deniedByLibrate changes only when a payment status is present; payment
                        // status "RFD" or conversation status "DBL" sets it.
                        deniedByLibrate = (conversationPaymentStatus.equalsIgnoreCase("RFD") || mConvStatus.equalsIgnoreCase("DBL")) ? true : false;
                    }
                    MessageDetails messageDetails = response.getMessageDetails();
                    // The contact from the reply is stored as a chat person, which init reads back
                    // by uid on later loads.
                    withConversation = messageDetails.getWith();
                    if (withConversation != null) {
                        dbAdapter.insertChatPerson(withConversation);
                    }
                    List<Message> mMessages = messageDetails.getMessages();
                    // All stored rows of this conversation are deleted before the reply's messages
                    // are written, so after a successful load the store holds what the server
                    // sent.
                    dbAdapter.deleteConversation(response.getCCode());
                    if (mMessages != null && mMessages.size() > 0) {
                        for (int i = 0; i < mMessages.size(); i++) {
                            Message mMessage = mMessages.get(i);
                            if (i == 0) {
                                messageCode = mMessage.getCode();
                            }
                            List<MessageMediaDTO> mMessageMediaDTOs = mMessage.getMediaSROs();
                            // Every server message counts as confirmed (state 1). The contact type
                            // records the viewer's side.
                            mMessage.setMessageSendState(1);
                            if (isFromPatient) {
                                mMessage.setContactType("patient");
                            } else {
                                mMessage.setContactType("doctor");
                            }
                            // A message with a body is stored as a text row, or as an "SM" row
                            // when its type is "SM". A message without a body stores only its
                            // attachments.
                            if (!TextUtils.isEmpty(mMessage.getBody())
                                    && mMessage.getBody().length() > 0) {
                                if (mMessage.getType() != null
                                        && mMessage.getType().equals("SM")) {
                                    mMessage.setDataType("SM");
                                } else {

                                    mMessage.setDataType("message_text_type");
                                }
                                dbAdapter.addChatMessage(mMessage, conversationCode, isFromPatient, mMessage.getCode());
                            }
                            if (mMessageMediaDTOs != null && mMessageMediaDTOs.size() > 0) {
                                // store each attachment as its own chat entry
                                String baseCode = mMessage.getCode();
                                for (int j = 0; j < mMessageMediaDTOs.size(); j++) {
                                    // mMessage2 is the same object as mMessage, so each pass
                                    // overwrites its data type, media list and code before storing
                                    // it. The type is image, audio or video when the media type
                                    // equals that word or the MIME type starts with it, and file
                                    // otherwise.
                                    Message mMessage2 = mMessages.get(i);
                                    ArrayList<MessageMediaDTO> mTempMediaDtos = new ArrayList<>();
                                    mTempMediaDtos.add(mMessageMediaDTOs.get(j));
                                    if (mMessageMediaDTOs.get(j).getMediaType()
                                            .equalsIgnoreCase("image")
                                            || mMessageMediaDTOs.get(j).getMimeType()
                                            .startsWith("image")) {
                                        mMessage2.setDataType("message_image_type");
                                    } else if (mMessageMediaDTOs.get(j).getMediaType()
                                            .equalsIgnoreCase("audio")
                                            || mMessageMediaDTOs.get(j).getMimeType()
                                            .startsWith("audio")) {
                                        mMessage2.setDataType("message_audio_type");
                                    } else if (mMessageMediaDTOs.get(j).getMediaType()
                                            .equalsIgnoreCase("video")
                                            || mMessageMediaDTOs.get(j).getMimeType()
                                            .startsWith("video")) {
                                        mMessage2.setDataType("message_video_type");
                                    } else {
                                        mMessage2.setDataType("message_file_type");
                                    }
                                    mMessage2.setMediaSROs(mTempMediaDtos);
                                    mMessage2.setMessageSendState(1);
                                    // With a real body, each attachment row gets a suffixed code
                                    // that differs from the text row: base code "M7" with an image
                                    // as the second attachment gives "M7_message_image_type_1".
                                    // Otherwise the current code is kept.
                                    if (!TextUtils.isEmpty(mMessage2.getBody())
                                            && !"null".equalsIgnoreCase(mMessage2
                                            .getBody())) {
                                        mMessage2.setCode(baseCode + "_"
                                                + mMessage2.getDataType()
                                                + "_" + String.valueOf(j));
                                    } else {
                                        mMessage2.setCode(mMessage2.getCode());
                                    }

                                    if (isFromPatient) {
                                        mMessage2.setContactType("patient");
                                    } else {
                                        mMessage2.setContactType("doctor");
                                    }
                                    dbAdapter.addChatMessage(mMessage2, conversationCode, isFromPatient, mMessage2.getCode());
                                }
                                // After its attachments are stored, the object is reset to a plain
                                // text message without media. It is not stored again here.
                                mMessage.setMediaSROs(new ArrayList<MessageMediaDTO>());
                                mMessage.setDataType("message_text_type");
                            }
                        }
                    }
                }
                // Read outside the status check, so the list always reflects the store.
                tempMessageList.addAll(dbAdapter.getAllConversationMessages(conversationCode));
                // Rounded to two decimals: 12.345 gives round(1234.5) = 1235, which becomes 12.35.
                if (doctorChargesRequested != null && doctorChargesRequested > 0) {
                    doctorChargesRequested = (double) Math
                            .round(doctorChargesRequested * 100)
                            / 100;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Cleared before anything else, so a failure below does not block later fetches.
            isGetMessagesRequestInProgress = false;
            try {
                // When the fragment is not visible, the parsed list is dropped and the screen
                // keeps its old state.
                if (FragmentChat.this.isVisible()) {
                    listMessages.clear();
                    listMessages.addAll(tempMessageList);
                    // First load only: builds the adapter over listMessages. Later loads reuse
                    // that adapter with the refilled list.
                    if (!isChatLoaded) {
                        isChatLoaded = true;
                        hideProgressBar();
                        additionalChatOptions.setVisibility(View.VISIBLE);

                        recyclerVw_chat.setVisibility(View.VISIBLE);
                        mAdapter = new ChatAdapterAlternate(getActivity(), listMessages,
                                isFromPatient, conversationCode, null, FragmentChat.this);
                        mAdapter.setPermissionListener(FragmentChat.this);
                        mAdapter.setMakePayment(FragmentChat.this);
                        recyclerVw_chat.setAdapter(mAdapter);
                        if (!isFromPatient) {
                            attemptAppendingPatientDetailsToQuestion();
                        }
                    }

                    // After the mark request the baseline becomes the full list and a poll is
                    // queued, so the next mark needs markMessageReadMessageInterval new messages.
                    maybeMarkConversationAsRead();
                    totalReadMessages = listMessages.size();
                    mHandler.sendEmptyMessageDelayed(MARK_MESSAGE_AS_READ,
                            markMessageReadTimeInterval * 1000);
                    maybePostUnsentMessages();
                    hideProgressBar();
                    isChatLoaded = true;
                    recyclerVw_chat.setVisibility(View.VISIBLE);
                    additionalChatOptions.setEnabled(true);
                    additionalChatOptions.setAlpha(1f);
                    if (isInstantConnect) {
                        addInstantConnectFooter();
                    }
                    if (isInstantConnect && isFromPatient) {
                        mQuestionType = "Instant";
                        initializeIC();
                    }
                    mAdapter.notifyDataSetChanged();
                    // Written again because the parse may have replaced conversationCode with the
                    // server's code.
                    RavenPreferences.setCurrentChatConversationCode(conversationCode, mActivity);
                    if (isFromPatient) {
                        mPatientName = RavenPreferences.getRegisteredUserName(getActivity());
                        if (withConversation != null) {
                            mDocUserName = withConversation.getUserName();
                            mDocPicURL = withConversation.getPicUrl();
                            if (!TextUtils.isEmpty(withConversation.getPicUrl())) {
                                mDocPicURL = withConversation.getPicUrl();
                            }
                            if (!TextUtils.isEmpty(withConversation.getNameInitials())) {
                                mDocNameInitials = withConversation.getNameInitials();
                            }
                            if (!TextUtils.isEmpty(withConversation.getSpeciality())) {
                                mDocSpeciality = withConversation.getSpeciality();
                            }
                            withConversationDoctorUserName = withConversation.getUserName();
                            withContactUid = withConversation.getUid();
                            withConversation.setDisplayName(withConversation.getNamePrefix(), withConversation.getFirstName(), withConversation.getLastName());
                            withConversationDoctorName = withConversation.getDisplayName();
                            mListener.initCustomBar(withConversation, false);
                        }
                    } else {
                        withContactUid = withConversation.getUid();
                        mListener.initCustomBar(withConversation, false);
                    }

                    // A reply text on the first message also counts as denied, whatever the
                    // payment status said.
                    if (getFirstMessage() != null) {
                        if (getFirstMessage().getValderixReply() != null && getFirstMessage().getValderixReply().length() > 0) {
                            deniedByLibrate = true;
                        }
                    }

                    // Send is shown for open conversations that allow replies. The branches below
                    // pick one notice, in order of priority: closed, awaiting approval, denied,
                    // then payment.
                    if (!isConversationClosed && replyAllowed) {
                        buttonSend.show();
                    }
                    if (isConversationClosed) {
                        setUpConversationClosed();
                    } else if (isAwaitingApproval) {
                        setUpAwaitingApproval();
                    } else if (deniedByLibrate) {
                        setupDeniedByValderix();
                    } else if (isConversationPaid) {
                        if (isConversationPaymentStatusCompleted) {
                            if (!isFromPatient) {
                                valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 2, null);
                            }
                        } else {
                            if (doctorChargesRequested != null) {
                                extraParameters = new ArrayMap<>();
                                extraParameters.put("totalCharges", RavenUtils.getCurrencySymbol(currencyType, getActivity()) + " " + String.valueOf(doctorChargesRequested));
                            }
                            if (!isFromPatient) {
                                valderixNotification = ValderixNotificationController.getInstance().generateNotification(getActivity(), 0, extraParameters);
                            } else {
                                showPaymentRequestFooterAndDialog();
                            }
                        }
                        if (valderixNotification != null) {
                            notificationTextview.setNotification(valderixNotification);
                            notificationTextview.setVisibility(View.VISIBLE);
                        }
                    }
                    // Doctors on a paid conversation whose payment is not completed get the
                    // make-visible choice in the adapter.
                    if (!isFromPatient && isConversationPaid && !isConversationPaymentStatusCompleted) {
                        AdditionalChatData.AdditionalChatDataBuilder additionalChatDataBuilder = AdditionalChatData.AdditionalChatDataBuilder.additionalChatDataBuilder();
                        additionalChatDataBuilder.shouldShowMakeVisibleChoice(true);
                        AdditionalChatData additionalChatData = new AdditionalChatData(additionalChatDataBuilder);
                        if (mAdapter != null) {
                            mAdapter.setAdditionalChatData(additionalChatData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // The reply-state step below also runs after all the notice branches.
                    // replyAllowed therefore decides the final input state, even where
                    // setUpConversationClosed or setupDeniedByValderix disabled the inputs.
                    setupActionBarButtons();
                    // enable the input controls only when replies are allowed
                    if (replyAllowed) {
                        changeStateForConversationClosed(true);
                    } else {
                        changeStateForConversationClosed(false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void attemptAppendingPatientDetailsToQuestion() {

    }

    /**
     * Bundle for the audio and video flow. On the doctor side it also carries the patient uid
     * taken from the first message, so the list must not be empty there.
     */
    public Bundle getExtraBundleForVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("appointment_code", this.appointmentCode);
        bundle.putLong("appointment_start_time", this.appointmentStartTime);
        bundle.putLong("appointment_end_time", this.appointmentEndTime);
        bundle.putString("doctorProfileSlug", this.withConversationDoctorUserName);
        bundle.putBoolean("is_audio_enabled", this.isCTCEnabled);
        bundle.putBoolean("is_video_enabled", this.isVideoEnabled);
        bundle.putString("conversationCode", this.conversationCode);
        bundle.putBoolean("is_schedule_enabled", this.isScheduleEnabled);
        bundle.putString("extra_code_paran", this.extraCodeParam);
        bundle.putString("messageCode", this.messageCode);
        bundle.putString("extra_code", this.extraCode);
        bundle.putBoolean("is_from_patient", this.isFromPatient);
        bundle.putString("paymentURL", this.makePaymentUrl);
        if (!isFromPatient) {
            bundle.putString("contact_uid", listMessages.get(0).getFromPUID());
        }
        return bundle;
    }

    /**
     * Skipped when there are two items or fewer. The scroll is posted so that it runs after the
     * layout that notifyDataSetChanged triggers.
     */
    private void scrollMyListViewToBottom() {
        if (mAdapter.getItemCount() > 2) {
            recyclerVw_chat.post(new Runnable() {
                @Override
                public void run() {
                    recyclerVw_chat.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
            });
        }

    }

    /**
     * Only RESULT_OK results are handled. Branches that return skip the superclass call, which is
     * reached only for unlisted codes and for code 0 without data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Camera result: the picture is read from selectedImageUri, set by callCamera, not
                // from the returned intent.
                case 7:
                    handleImage(selectedImageUri);
                    return;
                case 6:
                    if (data != null)
                        handleImage(data.getData());
                    return;
                // The picked document is first shown in the host app's media preview; only that
                // screen's result under code 3 sends the file.
                case DOCUMENT_PICKER:
                    if (data != null) {
                        MediaSRO selectedDocument = (MediaSRO) data.getSerializableExtra("selectedDocument");
                        if (selectedDocument != null) {
                            final Intent mediaPreviewIntent = ImRegister.getAppInstance().getMediaPreviewIntent(getActivity());
                            mediaPreviewIntent.putExtra("mediaSRO", selectedDocument);
                            startActivityForResult(mediaPreviewIntent, 3);
                        }
                    }
                    return;
                case 1100:
                    return;
                // The picked PDF is turned into a local file path by ChatUtil.createPdfFile and
                // then sent like any file.
                case 1200:
                    String path = ChatUtil.createPdfFile(data.getData(), mActivity);
                    handleFile(path);
                    return;
                // Preview confirmed: the file at the MediaSRO's path is sent.
                case 3:
                    if (data != null) {
                        MediaSRO mediaSRO = (MediaSRO) data.getSerializableExtra("mediaSRO");
                        handleFile(mediaSRO.getMediaPath());
                    }
                    return;
                // Payment screen result: the conversation is reloaded when the payment succeeded.
                case 101:
                    if (data.getBooleanExtra("isPaymentSuccess", false)) {
                        getMessagesFromAPI();
                    }
                    return;
                // Prescription upload result: when the host returns an uploaded file, it is shown
                // in an ImageDialog after 500 ms.
                case 0:
                    if (data != null) {
                        String mUploadedFile;
                        if (data.hasExtra("uploadedFile")) {
                            mUploadedFile = data.getStringExtra("uploadedFile");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(mUploadedFile)) {
                                        dialog = new ImageDialog(getActivity(), mUploadedFile, null, false, false,
                                                null, null, true);
                                        dialog.setPermissionListener(FragmentChat.this);
                                        dialog.show();
                                    }
                                }
                            }, 500);
                        }
                        return;
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Checks the size, then sends the file as a file message. The size is whole MiB by integer
     * division, so files under 6 MiB pass: 6,291,455 bytes gives 5 and is sent, while 6,291,456
     * gives 6 and is refused. The sid is the adapter count. This path neither stores the message
     * locally nor queues a retry.
     */
    private void handleFile(String path) {
        try {
            File file = new File(path);
            long fileSizeInBytes = file.length();
            long fileSizeInMB = fileSizeInBytes / 1048576;
            int pdfSize = Integer.parseInt(String.valueOf(fileSizeInMB));
            if (pdfSize > 5) {
                Toast.makeText(getActivity(), getString(R.string.maximum_file_upload_size_limit), Toast.LENGTH_SHORT).show();
            } else {
                Message mMessage = null;
                mMessage = ChatUtil.sendMessage(this.isFromPatient, String.valueOf(mAdapter
                                .getItemCount()), "message_file_type", "",
                        path,
                        null, this.withContactUid);
                if (mMessage != null) {
                    mMessage.setMediaPath(path);
                    listMessages.add(mMessage);
                    mAdapter.notifyDataSetChanged();
                    scrollMyListViewToBottom();
                    ChatUtil.uploadChatData(this, path, mMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The footer view is inflated once and reused. Its text depends on the side and on
     * consultationType: "A" or "V" give the call-starting text with a label, and any other type
     * gives a reviewing or connected message.
     */
    private void addInstantConnectFooter() {
        if (instantConnectFooterView == null)
            instantConnectFooterView = mActivity.getLayoutInflater().inflate(
                    R.layout.layout_chat_system_message, null, false);
        TextView footer = (TextView) instantConnectFooterView
                .findViewById(R.id.tv_chat_system_message);
        if (isFromPatient) {
            if (consultationType.equalsIgnoreCase("A")
                    || consultationType.equalsIgnoreCase("V")) {

                footer.setText(String.format(
                        getString(R.string.call_will_begin_shortly),
                        consultationType.equalsIgnoreCase("A"
                        ) ? "Audio" : "Video"));
            } else {
                footer.setText(getString(R.string.doctor_is_reviewing_your_question));
            }
        } else {
            if (consultationType.equalsIgnoreCase("A")
                    || consultationType.equalsIgnoreCase("V")) {

                footer.setText(String.format(
                        getString(R.string.call_will_begin_shortly),
                        consultationType.equalsIgnoreCase("A"
                        ) ? "" : "Video"));
            } else {
                footer.setText(getString(R.string.connected_to_the_patient));
            }
        }

    }

    /**
     * Resolves the picked URI to a file path and applies the same whole-MiB limit as handleFile
     * before compressing and sending.
     */
    private void handleImage(Uri data) {
        try {
            String realPath = ChatUtil.getPath(mActivity, data);
            File file = new File(realPath);
            long fileSizeInBytes = file.length();
            long fileSizeInMB = fileSizeInBytes / 1048576;
            int fileSize = Integer.parseInt(String.valueOf(fileSizeInMB));
            if (fileSize > 5) {
                Toast.makeText(getActivity(), getString(R.string.maximum_file_upload_size_limit), Toast.LENGTH_SHORT).show();
            } else {
                getAndAddImage(realPath, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Compresses the image unless the caller says it is already prepared, as the prescription path
     * does. It then decodes the file to a bitmap for the preview row; when decoding fails, nothing
     * is sent. The sid is the adapter count, as for audio.
     */
    private void getAndAddImage(String realPath, boolean isFileCompressed) {
        if (!isFileCompressed) {
            realPath = ChatUtil.compressImage(realPath, false,
                    2,
                    getContext());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(realPath, options);
        Message mMessage = null;
        if (bitmap != null) {
            mMessage = ChatUtil.sendMessage(this.isFromPatient, String
                            .valueOf(mAdapter.getItemCount()),
                    "message_image_type", "", realPath, bitmap, this.withContactUid);
        }
        if (mMessage != null) {
            mMessage.setMediaPath(realPath);
            mMessage.setCode(mMessage.getMessageSid());
            // Shown with state 4 while the upload is being started.
            mMessage.setMessageSendState(4);
            if (isFromPatient) {
                mMessage.setFromType("patient");
            } else {
                mMessage.setFromType("doctor");
            }
            listMessages.add(mMessage);
            mAdapter.notifyDataSetChanged();
            scrollMyListViewToBottom();
            Bundle mBundle = new Bundle();
            mBundle.putInt("INDEX", Integer.parseInt(mMessage.getMessageSid()));
            android.os.Message message = android.os.Message.obtain(mHandler,
                    RETRY_UPLOADING_MESSAGE);
            message.setData(mBundle);
            MessageMediaDTO mMessageMediaDTO = new MessageMediaDTO();
            mMessageMediaDTO.setMediaPath(realPath);
            mMessageMediaDTO.setMediaType("image");
            ArrayList<MessageMediaDTO> mediaList = new ArrayList<MessageMediaDTO>();
            mediaList.add(mMessageMediaDTO);
            mMessage.setMediaSROs(mediaList);
            dbAdapter.addChatMessage(mMessage, conversationCode, isFromPatient, mMessage.getCode());
            // Online, the upload starts and a check follows in 20 s. Offline, the message is only
            // marked with state 3; this branch queues no retry.
            if (ChatUtil.isNetworkAvailable(mActivity)) {
                ChatUtil.uploadChatData(FragmentChat.this, realPath, mMessage);
                mHandler.sendMessageDelayed(message, 20 * 1000);
            } else {
                Message adapterMessage = mAdapter.getItem(Integer.parseInt(mMessage.getMessageSid()));
                adapterMessage.setMessageSendState(3);
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * EventBus delivery from ImageDialog. The prescription image at the URL is loaded with
     * Picasso, saved to a temp file and sent as an already prepared image. An empty URL, a failed
     * load or a failed save shows an error toast.
     */
    public void onEvent(ImageDialog.EventAddPrescriptionToChat eventCallback) {
        if (eventCallback != null) {
            String prescriptionUrl = eventCallback.getPrescriptionUrl();
            if (!TextUtils.isEmpty(prescriptionUrl)) {
                prescriptionTarget = new com.squareup.picasso.Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        String tempPath = RavenUtils.saveTempImage(bitmap);

                        if (!TextUtils.isEmpty(tempPath)) {
                            getAndAddImage(tempPath, true);
                        } else {
                            RavenUtils.showToast(getActivity(), getString(R.string.there_was_some_error_in_sending_prescription));
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        RavenUtils.showToast(getActivity(), getString(R.string.there_was_some_error_in_sending_prescription));
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                Picasso.with(mActivity).load(prescriptionUrl).into(prescriptionTarget);
            } else {
                RavenUtils.showToast(getActivity(), getString(R.string.there_was_some_error_in_sending_prescription));
            }
        }
    }

    /**
     * Handles chat messages pushed while the screen is visible. The message is stored, the whole
     * conversation is read back from the store to refill the list in place, and the list scrolls
     * to the end 1 s later.
     */
    public class IncomingChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction()
                        .equalsIgnoreCase("com.valderix.im4a.View.MessageActivity.Message")) {
                    noOfMessagesReceived++;
                    Message incomingMessage = (Message) intent
                            .getSerializableExtra("extra_xmpp_message_object");
                    // From the viewer's side, each incoming message comes from the other party.
                    if (isFromPatient) {
                        incomingMessage.setFromType("doctor");
                    } else {
                        incomingMessage.setFromType("patient");
                    }
                    dbAdapter.addChatMessage(incomingMessage, conversationCode, isFromPatient, incomingMessage.getCode());
                    List<Message> tempList = new ArrayList<Message>();
                    tempList.addAll(dbAdapter.getAllConversationMessages(conversationCode));
                    if (tempList != null && tempList.size() > 0) {
                        // An empty read-back leaves the list unchanged.
                        listMessages.clear();
                        listMessages.addAll(tempList);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerVw_chat.smoothScrollToPosition(listMessages
                                                .size() - 1);
                                    }
                                }, 1000);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void hideProgressBar() {
        progressLoadConversationMessages.setVisibility(View.GONE);
        progress_gettingData.setVisibility(View.GONE);
    }

    /**
     * The overflow menu is shown unless the chat awaits approval; nothing here hides it. The
     * payment status icon is hidden when closed and highlighted otherwise, with a report icon for
     * patients and a paid icon for doctors on a paid conversation. The video button appears when
     * video is enabled, or when audio is enabled on an open conversation that has messages.
     */
    private void setupActionBarButtons() {
        if (!isAwaitingApproval) {
            mListener.showOverflowMenu(true);
        }
        List<Message> messageList = listMessages;
        if (isConversationClosed) {
            mListener.showPaymentStatus(false, false);
        } else {
            mListener.showPaymentStatus(true, true);
            if (isFromPatient) {
                mListener.changePaymentImage(getActivity().getResources().getDrawable(R.drawable.ic_report_white_hollow));
            } else {
                if (isConversationPaid) {
                    mListener.changePaymentImage(getActivity().getResources().getDrawable(R.drawable.ic_paid));
                }
            }
        }
        if (isVideoEnabled || (isCTCEnabled && !isConversationClosed
                && messageList != null && messageList.size() > 0)) {
            mListener.showVideoChat(true);
        }
    }

    /**
     * Contract the host activity must fulfil, checked in onAttach. It supplies the screen's extras
     * and updates the toolbar for this conversation.
     */
    public interface ChatListener {
        Bundle getExtraData();

        void initCustomBar(Contact phonePerson, boolean showImage);

        void showOverflowMenu(boolean shouldShow);

        void showPaymentStatus(boolean shouldShow, boolean isHighlighted);

        void changePaymentImage(Drawable drawable);

        void showVideoChat(boolean shouldShow);
    }

    /**
     * Receives progress from DownloadService through the "receiver" extra. Results with code 8344
     * and a non-zero id update the download notification on a 0 to 100 scale.
     */
    @SuppressLint("ParcelCreator")
    private class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 8344) {
                try {
                    int progress = resultData.getInt("progress");
                    int notificationId = resultData.getInt("id");
                    if (notificationId != 0) {
                        mBuilder.setProgress(100, progress, false);
                        if (progress == 100) {
                            mBuilder.setContentText(getString(R.string.document_downloaded));
                            File file = null;
                            String mimeType = "";
                            file = new File(resultData.getString("filePath"));

                            // A path with no known MIME type is opened as "image/jpeg". At 100 %,
                            // tapping the notification opens the file through this app's
                            // FileProvider with read permission granted.
                            mimeType = RavenUtils.getMimeType(resultData.getString("filePath")) == null ? "image/jpeg" : RavenUtils.getMimeType(resultData.getString("filePath"));
                            Intent mIntent = new Intent(Intent.ACTION_VIEW);
                            mIntent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file), mimeType);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            PendingIntent pIntent = PendingIntent.getActivity(getActivity(), 0, mIntent, RavenUtils.getFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            mBuilder.setContentIntent(pIntent);
                        }
                        mNotifyManager.notify(notificationId, mBuilder.build());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Puts the message the server returned after an action-message reply in place of the row at
     * position, and stores it over the copy saved under oldCode.
     */
    public void replaceMessageAndNotifyAdapter(int position, Message message, String oldCode) {
        if (position >= 0 && position < listMessages.size()) {
            listMessages.set(position, message);
            mAdapter.notifyDataSetChanged();
            dbAdapter.addChatMessage(message, conversationCode, isFromPatient, oldCode);
        }
    }

    /**
     * Sets up a progress notification and starts DownloadService with url, id, file name and a
     * DownloadReceiver bound to a Handler on the calling thread. mNotifyManager and mBuilder are
     * fields, so DownloadReceiver updates this notification through them.
     */
    public void downloadDocument(String url, String fileName) {
        mNotifyManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getActivity());
        mBuilder.setContentTitle(fileName)
                .setContentText(getString(R.string.download_in_progress))
                .setSmallIcon(R.drawable.ic_notification_valderix)
                .setColor(getResources().getColor(R.color.valderix_red));
        mBuilder.setAutoCancel(true);
        notificationID++;

        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("id", notificationID);
        intent.putExtra("fileName", fileName);
        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
        getActivity().startService(intent);
        Toast.makeText(getActivity(), getString(R.string.download_started), Toast.LENGTH_LONG).show();
    }

    /**
     * Once the user has rated, the feedback button is hidden and the conversation is saved as
     * recommended. A closed conversation then offers a follow-up instead of feedback.
     */
    public void onEvent(EventFeedbackCallback callback) {
        if (callback != null && callback.isRated) {
            btn_feedback.setVisibility(View.GONE);
            alreadyRated = true;
            RavenPreferences.addRecommendIDIntoPref(conversationCode, getActivity());
        }
    }
}
