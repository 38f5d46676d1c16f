/*
 * Hosts one chat conversation. It turns a deep link or a launch intent into chat extras and
 * attaches one FragmentChat under the tag "chat_fragment". When that fragment calls initCustomBar,
 * it builds the toolbar with its back, header, avatar, call, payment and overflow buttons. Toolbar
 * clicks and the callbacks from menus, dialogs and the API either go back to the fragment, which
 * is looked up again by tag, or go through the ImRegister app instance to open other screens and
 * send requests. Behaviour splits on isFromPatient: patients get feedback, doctor profile and a
 * call-type popup, while doctors get payment prompts and call options timed to the appointment.
 * The fragment's localyticMap gathers Yes/No flags as actions happen and is sent as one summary
 * event in onStop.
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.CloseConversationListener;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.ImageUtils;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.PatientPopupMenuController;
import com.valderix.im4a.Utils.PopupMenuController;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.Utils.VideoAudioMenuController;
import com.valderix.im4a.databinding.DialogNeedHelpNuxBinding;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Message;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the chat fragment's listener and the menu, dialog, API and animation callbacks, so
 * all of those components report back to this one activity.
 */
public class MessageActivity extends Hilt_MessageActivity implements FragmentChat.ChatListener, PopupMenuController.OnAdditionalActionListener, VideoAudioMenuController.VideoMenuSelectionListner, PatientPopupMenuController.OnPatientAdditionalActionListener, PatientPopupMenuController.deleteConversationListener, AdapterView.OnItemClickListener, CloseConversationListener, DialogPaidConversation.OnUserAmountEntered, ApiDataReceiveCallback , DialogNeedHelpNux.NuxAnimationListener {

    private Toolbar customBar;
    private ImageView initiateVideoChat;
    private ImageView paymentStatus;
    private ImageView overflowMenu;
    /**
     * Looked up again by the "chat_fragment" tag before most uses, so it points at whichever chat
     * fragment is attached at that moment.
     */
    FragmentChat chatFragment;
    /**
     * The other party in the chat. It comes from the with_conversation extra and is replaced by
     * any non-null contact passed to initCustomBar.
     */
    Contact withConversation;
    private String withContactUid;
    /**
     * Set only when extra_code_paran equals "conversationCode", ignoring case. blockPatient does
     * nothing while this is null.
     */
    private String conversationCode;
    private String extraCode;
    private String extraCodeParam;
    private String withConversationDoctorName;
    private String mPatientName;
    private boolean isFromPatient;
    public static String EXTRA_XMPP_MESSAGE_OBJECT = "extra_xmpp_message_object";
    public static String INTENT_ACTION_BROADCAST_MESSAGE = "com.valderix.im4a.View.MessageActivity.Message";
    /**
     * Kept from the first startFlow call. While it is non-null, later flows re-initialise this
     * fragment instead of adding another one.
     */
    FragmentChat fragmentChat;
    /**
     * Set when the delete request answers with status 200. onBackPressed then returns a result to
     * the caller.
     */
    private boolean isConversationDeleted;
    private ImageView backButton;
    private TextView headertext;
    private View headView;
    private DialogGenericListview dialogGenericListView;
    private DialogNeedHelpNux dialogNeedHelpNux;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_activty);
        customBar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(customBar);
        customBar.setContentInsetsAbsolute(0, 0);

        // A VIEW intent with data is a deep link. The code after the conversation path is written
        // into the same extras a normal launch carries, so the rest of the activity reads both
        // cases the same way.
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String code = "";
            // The "/conversation/fmc/" check must come first, because such links also contain
            // "/conversation/" and the other branch would take "fmc/ABC" as the code. For data
            // ending in /conversation/fmc/ABC?x=1, the second split part is "ABC?x=1" and cutting
            // at the query leaves "ABC".
            if (data.contains("/conversation/fmc/")) {
                String[] baseUrl = data.split("/conversation/fmc/");
                {
                    // With nothing after the marker the code stays empty, but the extras are still
                    // written.
                    if (baseUrl.length > 1) {
                        code = baseUrl[1];
                        if (code.contains("?")) {
                            // split takes a regular expression, and a bare "?" is not a valid
                            // pattern, so it is quoted to match the literal character.
                            String[] codeParts = code.split(Pattern.quote("?"));
                            code = codeParts[0];
                        }
                    }
                    intent.putExtra("extra_code", code);
                    intent.putExtra("is_from_patient", true);
                    // Marks the code as a message code. readChatExtras then leaves
                    // conversationCode null, so blockPatient is skipped for these links.
                    intent.putExtra("extra_code_paran", "messageCode");
                    intent.putExtra("cameFromDeepLink", "true");
                }
            } else if (data.contains("/conversation/")) {
                String[] baseUrl = data.split("/conversation/");
                if (baseUrl.length > 1) {
                    code = baseUrl[1];
                    if (code.contains("?")) {
                        String[] codeParts = code.split(Pattern.quote("?"));
                        code = codeParts[0];
                    }
                }
                intent.putExtra("extra_code", code);
                intent.putExtra("is_from_patient", true);
                // Marks the code as a conversation code, which readChatExtras copies into
                // conversationCode.
                intent.putExtra("extra_code_paran", "conversationCode");
                intent.putExtra("cameFromDeepLink", "true");
            }
            // The updated intent must be stored before readChatExtras and startFlow, because both
            // read the extras through getIntent().
            setIntent(intent);
        }
        readChatExtras();

        startFlow();
        // The flag is cleared before the overlay is shown, so this check will not show it again.
        if (ImRegister.getAppInstance().getShouldShowChatNeedHelpNux()) {
            ImRegister.getAppInstance().setShouldShowChatNeedHelpNux(false);
            showNeedHelpNux();
        }
    }

    /**
     * Shows the help overlay. When its animation ends, the dialog calls onAnimationEnd, which
     * opens the overflow menu.
     */
    private void showNeedHelpNux() {
        DialogNeedHelpNuxBinding binding = DialogNeedHelpNuxBinding.inflate(getLayoutInflater());
        dialogNeedHelpNux = new DialogNeedHelpNux(this, binding, this);
        dialogNeedHelpNux.setContentView(binding.getRoot());
        dialogNeedHelpNux.show();
        Window window = dialogNeedHelpNux.getWindow();
        // Stretches the dialog window to the whole screen and removes the window's default
        // background drawable.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without extras is ignored and the current chat stays. Fields read in
        // onCreate (isFromPatient, extraCode, conversationCode) are refreshed from the new intent.
        if (intent.getExtras() != null) {
            setIntent(intent);
            readChatExtras();
            startFlow();
        }
    }

    /**
     * Reads the chat's fields from the current intent's extras. A missing extra clears its field,
     * except with_conversation, which keeps the contact already known.
     */
    private void readChatExtras() {
        isFromPatient = getIntent().getBooleanExtra("is_from_patient", false);
        withContactUid = getIntent().getStringExtra("contact_uid");
        extraCodeParam = getIntent().getStringExtra("extra_code_paran");
        conversationCode = "conversationCode".equalsIgnoreCase(extraCodeParam) ? getIntent().getStringExtra("extra_code") : null;

        if (getIntent().getSerializableExtra("with_conversation") != null)
            withConversation = (Contact) getIntent().getSerializableExtra("with_conversation");

        extraCode = getIntent().getStringExtra("extra_code");
    }

    /**
     * Attaches the chat fragment on the first call and refreshes that same fragment on later
     * calls, such as those from onNewIntent.
     */
    public void startFlow() {
        if (fragmentChat == null) {
            Log.e("True", "fragment null");
            // After a configuration change the fragment manager restores the fragment under its
            // tag. Reusing it avoids adding a second chat fragment to the container.
            FragmentChat restoredChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
            // A new fragment gets the current intent's extras, so setIntent and readChatExtras
            // must run first.
            fragmentChat = restoredChat != null ? restoredChat : FragmentChat.newInstance(getIntent().getExtras());
            // Every analytics flag starts as "No" whenever this activity takes hold of a fragment.
            // The action handlers below switch single flags to "Yes".
            fragmentChat.localyticMap.put("Marked as Closed", "No");
            fragmentChat.localyticMap.put("Deleted", "No");
            fragmentChat.localyticMap.put("Reported Issue", "No");
            fragmentChat.localyticMap.put("Payment History", "No");
            fragmentChat.localyticMap.put("Submit Feedback", "No");
            fragmentChat.localyticMap.put("Book Another Appointment Clicked", "No");
            if (restoredChat == null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fragment_chat_container, fragmentChat, "chat_fragment");
                fragmentTransaction.commit();
            }
        } else {
            Log.e("True", "fragment");
            // The existing fragment is refreshed with setInitialData and then init, in that order,
            // instead of being replaced.
            fragmentChat.setInitialData();
            fragmentChat.init();
        }


    }

    @Override
    public Bundle getExtraData() {
        return getIntent().getExtras();
    }

    /**
     * Called by the fragment to bind the toolbar. Until this runs, the show* methods below find
     * null views and return.
     */
    @Override
    public void initCustomBar(Contact withUser, boolean isDisabled) {

        // A null contact keeps the one read from the with_conversation extra.
        if (withUser != null) {
            withConversation = withUser;
        }

        backButton = customBar.findViewById(R.id.basetab_button_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RavenUtils.hideKeyboard(backButton, MessageActivity.this);
                finish();
            }
        });
        headertext = customBar.findViewById(R.id.basetab_textview_header);
        // The display name is rebuilt from the prefix, first name and last name before the header
        // shows it.
        withConversation.setDisplayName(withConversation.getNamePrefix(), withConversation.getFirstName(), withConversation.getLastName());
        headertext.setText(withConversation.getDisplayName());
        headView = customBar.findViewById(R.id.relative_header_details);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RavenUtils.hideKeyboard(view, MessageActivity.this);
                // For a patient, the header opens the doctor's profile. Otherwise it asks the
                // attached fragment for the first message.
                if (isFromPatient)
                    showDocProfileScreen(withConversation);
                else {
                    showPatientDetails();
                }
            }
        });

        // Tapping the avatar frame closes the chat, just like the back button.
        FrameLayout docAvatarLayout = headView.findViewById(R.id.frmLyt_avatar);
        docAvatarLayout.setVisibility(View.VISIBLE);
        docAvatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RavenUtils.hideKeyboard(view, MessageActivity.this);
                finish();
            }
        });

        RelativeLayout initiatesLayout = headView.findViewById(R.id.relLyt_nameInitials);
        TextView initials = headView.findViewById(R.id.txtVw_Initials);

        RoundedImage avatarImageView = headView.findViewById(R.id.imgVw_avatar);
        // Fills either the picture view or the initials layout, using the contact's picture URL
        // and name initials.
        ImageUtils.setImageOrInitials(this, avatarImageView, withConversation.getPicUrl(), initiatesLayout, initials, withConversation.getNameInitials());

        //Initiate video chat button
        initiateVideoChat = (ImageView) customBar.findViewById(R.id.iv_initiate_video_chat);
        initiateVideoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intiateVideoChat(view);
            }
        });

        paymentStatus = (ImageView) customBar.findViewById(R.id.iv_chat_options);
        paymentStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paymentStatusClicked();
            }
        });

        // This only disables the button. A later showPaymentStatus call can enable it again.
        if (isDisabled)
            this.paymentStatus.setEnabled(false);

        overflowMenu = (ImageView) customBar.findViewById(R.id.iv_overflow_menu);
        overflowMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        // The avatar image is made visible only on the doctor side.
        if (!isFromPatient)
            avatarImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a "show_doc_profile" action through the app instance with request code 100. Empty
     * profile fields are left out of the intent rather than sent as empty strings.
     */
    private void showDocProfileScreen(Contact contact) {

        Intent intent = new Intent("show_doc_profile");
        intent.putExtra("userName", contact.getUserName());

        if (!TextUtils.isEmpty(contact.getPicUrl()))
            intent.putExtra("profilePicUrl", contact.getPicUrl());
        if (!TextUtils.isEmpty(contact.getNameInitials()))
            intent.putExtra("doctorInitials", contact.getNameInitials());
        if (!TextUtils.isEmpty(contact.getSpeciality()))
            intent.putExtra("doctorSpeciality", contact.getSpeciality());
        if (!TextUtils.isEmpty(contact.getFirstName())) {
            // Joins only the prefix and first name with a space, unlike the full display name
            // shown in the header.
            intent.putExtra("nameForDisplay", contact.getNamePrefix() + " " + contact.getFirstName());
        }

        intent.putExtra("extra_source_for_localytics", "Private Chat");
        intent.putExtra("qSource", "MA-MPC");
        ImRegister.RavenRegisterInterface ravenImlpl = ImRegister.getAppInstance();
        if (ravenImlpl != null) {
            ravenImlpl.generateActionFromRaven(this, intent, 100);
        }
    }

    private void showPatientDetails() {
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        chatFragment.getFirstMessage();
    }

    /**
     * Patients open feedback, while doctors get either the paid-conversation dialog or a toast.
     * Any exception, for example when no chat fragment is attached, ends the click with no visible
     * effect.
     */
    private void paymentStatusClicked() {
        try {
            chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
            Message message = chatFragment.getFirstMessage();

            if (isFromPatient) {
                String code = message.getCode();
                // These assignments update the activity's fields as a side effect of the click.
                mPatientName = RavenPreferences.getRegisteredUserName(this);
                withContactUid = withConversation.getUid();
                withConversation.setDisplayName(withConversation.getNamePrefix(), withConversation.getFirstName(), withConversation.getLastName());
                withConversationDoctorName = withConversation.getDisplayName();


                ImRegister.RavenRegisterInterface ravenImlpl = ImRegister.getAppInstance();
                if (ravenImlpl != null) {
                    Intent submitFeedback = new Intent();
                    // The feedback source is the fragment's tag when that tag is "enquiry" in any
                    // letter case, and "prime" for every other tag.
                    if (chatFragment.tag.equalsIgnoreCase("enquiry"))
                        submitFeedback.putExtra("feedbackSource", chatFragment.tag);
                    else
                        submitFeedback.putExtra("feedbackSource", "prime");

                    submitFeedback.putExtra("messageCode", code);

                    // The action opens with isSubmitFeedback set to false and request code 101.
                    submitFeedback.putExtra("isSubmitFeedback", false);
                    ravenImlpl.generateActionFromRaven(this, submitFeedback, 101);
                }
            } else {
                Bundle payment_param = chatFragment.getParamForPaymentStatus();
                boolean conversationPaid = payment_param.getBoolean("conversation_paid_status");
                boolean conversationPaymentStatus = payment_param.getBoolean("conversation_payment_status");
                boolean hasDoctorAnswered = payment_param.getBoolean("has_doctor_answered");


                // If conversation_paid_status and conversation_payment_status are both true, the
                // dialog is shown. If the first is true and the second false, the already-asked
                // toast is shown. If paid status is false, the dialog is shown whatever the other
                // flag says.
                if (conversationPaid) {
                    if (conversationPaymentStatus) {
                        RavenUtils.showPaidConversationDialog(this, getSupportFragmentManager(), hasDoctorAnswered);
                    } else {
                        RavenUtils.showToast(this, getString(R.string.you_have_already_ask_the_patient_for_payment));
                    }
                } else {
                    RavenUtils.showPaidConversationDialog(this, getSupportFragmentManager(), hasDoctorAnswered);
                }
            }

        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Patients get the call-type popup. Doctors get either options or an immediate consult,
     * depending on the appointment.
     */
    private void intiateVideoChat(View view) {

        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        if (isFromPatient) {
            // Merges the fragment's video extras, the first message and the contact into one
            // bundle for the popup. The true argument marks the caller as the patient.
            Bundle bundle = ChatUtil.getVideoAudioExtraBundle(chatFragment.getExtraBundleForVideo(), chatFragment.getFirstMessage(), true, withConversation);
            VideoAudioMenuController videoPopup = new VideoAudioMenuController();
            videoPopup.showPopupMenu(MessageActivity.this, view, bundle);
        } else {
            Bundle bundle = chatFragment.getExtraBundleForVideo();
            String appointmentCode = bundle.getString("appointment_code");
            boolean isVoiceEnabled = bundle.getBoolean("is_audio_enabled");
            boolean isVideoEnabled = bundle.getBoolean("is_video_enabled");

            // Null, an empty string and the literal "null" in any letter case all count as no
            // appointment.
            appointmentCode = (appointmentCode == null || "".equals(appointmentCode) || "null".equalsIgnoreCase(appointmentCode)) ? null : appointmentCode;

            if (appointmentCode == null) {
                // Without an appointment the options are shown with the flag false. With an
                // appointment further ahead, below, the flag is true.
                ChatUtil.showDoctorConsultOptions(this, view, false, isVideoEnabled, isVoiceEnabled);
                return;
            }

            long currentTime = System.currentTimeMillis();
            long appointmentStartTime = bundle.getLong("appointment_start_time");
            // Positive while the appointment is still ahead and negative once it has started.
            // toMinutes truncates toward zero, so 299000 ms (4 min 59 s) gives 4 and starts the
            // consult at once, while exactly 5 minutes gives 5 and shows the options. Any start
            // time in the past is negative and also starts at once.
            long timeDifference = appointmentStartTime - currentTime;

            // Appointment starts within five minutes: consult right away
            if (TimeUnit.MILLISECONDS.toMinutes(timeDifference) < 5) {
                Bundle otherBundle = ChatUtil.getVideoAudioExtraBundle(chatFragment.getExtraBundleForVideo(), chatFragment.getFirstMessage(), isFromPatient, withConversation);
                ChatUtil.takeaudioVideoNextAction(this, "VCN", otherBundle);
            } else {
                ChatUtil.showDoctorConsultOptions(this, view, true, isVideoEnabled, isVoiceEnabled);
            }
        }

    }


    @Override
    public void showVideoChat(boolean show) {
        // The toolbar views exist only after initCustomBar, so calls that arrive earlier are
        // ignored rather than failing.
        if (initiateVideoChat == null)
            return;
        if (show) {
            initiateVideoChat.setVisibility(View.VISIBLE);
        } else {
            initiateVideoChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentStatus(boolean show, boolean enabled) {
        if (paymentStatus == null)
            return;
        if (show) {
            paymentStatus.setVisibility(View.VISIBLE);
            // enabled is applied only when the button is shown. Hiding the button leaves its
            // enabled state unchanged.
            paymentStatus.setEnabled(enabled);
        } else {
            paymentStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOverflowMenu(boolean show) {
        if (overflowMenu == null)
            return;
        if (show) {
            overflowMenu.setVisibility(View.VISIBLE);
        } else {
            overflowMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPatientAdditionalData() {

    }

    @Override
    public void changePaymentImage(Drawable drawable) {
        paymentStatus.setImageDrawable(drawable);

    }

    /**
     * Patients let the fragment show its own menu, anchored on the overflow icon. Doctors get the
     * chat popup, with the contact uid passed as patientPersonId.
     */
    private void menuClicked() {

        Bundle bundle = new Bundle();
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        bundle.putString("patientPersonId", withContactUid);
        if (isFromPatient) {


            if (overflowMenu != null && chatFragment != null)
                chatFragment.menuClickedByPatient(overflowMenu);

        } else {
            // Skips the popup while the activity is finishing, because the popup would attach to a
            // window that is closing.
            if (isFinishing()) return;
            new PopupMenuController().showChatPopupMenu(this, this.overflowMenu, isFromPatient, bundle);
        }
    }

    @Override
    protected void onStop() {
        try {
            // Copies the patient menu's reported-issue value into the summary before it is sent.
            if (fragmentChat != null && fragmentChat.patientMenuController != null) {
                fragmentChat.localyticMap.put("Reported Issue", fragmentChat.patientMenuController.hasReportedIssue);
            }
            ImRegister.RavenRegisterInterface ravenImlpl = ImRegister.getAppInstance();
            if (ravenImlpl != null)
                ravenImlpl.fireLocalyticsEventFromRaven("Consultation Chat Screen Summary", fragmentChat.localyticMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onStop runs after the try block, so a failing summary never skips this lifecycle
        // call, which Android requires.
        super.onStop();
    }

    /**
     * Records the action, then opens a list dialog that loads the payment history for the first
     * message's code. Any failure is dropped without a message.
     */
    @Override
    public void showPatientPaymentHistory() {
        try {
            fragmentChat.localyticMap.put("Payment History", "Yes");
            chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
            // The request is built from the side, the code parameter, the intent's codeType extra
            // and extra_code.
            RequestBuilder requestBuilder = ChatUtil.getRequestBuilder(isFromPatient, extraCodeParam, getIntent().getStringExtra("codeType"), "get_patient_payment_history", extraCode);
            Message message = chatFragment.getFirstMessage();
            String code = message.getCode();
            requestBuilder.getExtraParameters().put("messageCode", code);
            dialogGenericListView = DialogGenericListview.newInstance(MessageActivity.this, new DialogGenericListview.DialogFlowControl(true, requestBuilder, 1016));
            if (!dialogGenericListView.isVisible())
                dialogGenericListView.show(getSupportFragmentManager(), getString(R.string.patient_payment_history));
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDeleteConversatioDialogDismissed() {

    }


    @Override
    public void muteCurrentConversation() {
    }

    @Override
    public void blockPatient() {

        // Needs a conversation code, which only intents marked "conversationCode" provide.
        if (conversationCode != null) {
            chatFragment.showProgressDialogForBlockingPatient();
            RavenUtils.blockPatientRequestInitiate(this, null, null, conversationCode);
        }
    }

    /** The consultation chosen in the call menu ("V", "A"), which the answer to its request (2023) carries on. */
    private String chosenConsultationType;

    @Override
    public void onVideoOptionSelected(Bundle bundle) {
        // putAll merges the fragment's video extras into the menu's bundle, so any key present in
        // both takes the fragment's value.
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        bundle.putAll(chatFragment.getExtraBundleForVideo());
        // When offline, nothing is requested and the stored consultation type is left unchanged.
        if (RavenUtils.isConnected(this)) {
            String consultationType = bundle.getString("consultationType");
            chosenConsultationType = consultationType;
            ChatUtil.getAudioVideoStatus(consultationType, bundle, this);
        }
    }

    /**
     * A patient whose conversation was deleted hands the caller RESULT_OK. isConversationClosed is
     * taken from the conversation_status extra and defaults to false.
     */
    @Override
    public void onBackPressed() {
        try {

            if (isFromPatient && isConversationDeleted) {

                Intent intent = new Intent();
                intent.putExtra("isConversationClosed", getIntent().getBooleanExtra("conversation_status", false));
                setResult(Activity.RESULT_OK, intent);
                super.onBackPressed();

            } else if (!isFromPatient) {
                super.onBackPressed();
                return;
            }

            super.onBackPressed();
        } catch (Exception ignored) {
        }

    }

    /**
     * Sets the analytics flag, shows the closing progress and posts a delete request keyed by the
     * first message's code.
     */
    @Override
    public void onChoseToDeleteConversation() {
        fragmentChat.localyticMap.put("Deleted", "Yes");
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        chatFragment.showProgressDialogForClosingConversation();
        //API hit for deleting conversation
        RequestBuilder requestBuilder = new RequestBuilder(1016, "tag_api_delete_conversation");
        ImRegister.RavenRegisterInterface ravenImlpl = ImRegister.getAppInstance();
        if (ravenImlpl != null) {
            ArrayMap<String, String> param = new ArrayMap<>();
            Message message = chatFragment.getFirstMessage();
            String code = message.getCode();
            param.put("messageCode", code);
            requestBuilder.setExtraParameters(param);
            ravenImlpl.getApiFromType(requestBuilder).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        JSONObject res = new JSONObject(response.body());
                        // Success means code "200" inside the JSON status object.
                        // isConversationDeleted is set before onBackPressed so that the result is
                        // returned to the caller.
                        if (res.getJSONObject("status").optString("code").equals("200")) {
                            isConversationDeleted = true;
                            onBackPressed();
                        }
                        // The server's status message is shown on success and on every other code.
                        Toast.makeText(MessageActivity.this, res.getJSONObject("status").optString("message"), Toast.LENGTH_SHORT).show();
                        chatFragment.hideProgressDialogForClosingConversation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        chatFragment.hideProgressDialogForClosingConversation();
                        Toast.makeText(MessageActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    chatFragment.hideProgressDialogForClosingConversation();
                    Toast.makeText(MessageActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * The row position picks the next action: 0 gives "ACN", 1 gives "VCN" and 2 gives "RCD". Any
     * other position does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        Bundle bundle = ChatUtil.getVideoAudioExtraBundle(chatFragment.getExtraBundleForVideo(), chatFragment.getFirstMessage(), isFromPatient, withConversation);
        switch (position) {
            case 0:
                ChatUtil.takeaudioVideoNextAction(this, "ACN", bundle);
                break;
            case 1:
                ChatUtil.takeaudioVideoNextAction(this, "VCN", bundle);
                break;
            case 2:
                ChatUtil.takeaudioVideoNextAction(this, "RCD", bundle);
                break;
        }
    }

    /**
     * The closing itself is left to the fragment. This method only records the flag and forwards
     * the choice.
     */
    @Override
    public void onChoseToClosConversation() {
        fragmentChat.localyticMap.put("Marked as Closed", "Yes");
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        chatFragment.markConversationAsClosed();

    }

    /**
     * Passes the amount from the paid-conversation dialog on to the attached chat fragment.
     */
    @Override
    public void onUserDataEntered(DialogPaidConversation.PaymentForItem amount) {
        chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        chatFragment.onUserDataEntered(amount);
    }

    @Override
    public void onDataReceived(String response, int requestType) {
        // Other request types are ignored here.
        if (requestType == 2023) {
            try {
                JSONObject res = new JSONObject(response);
                if (res.getJSONObject("status").optString("code").equals("200")) {
                    chatFragment = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
                    Bundle bundle = ChatUtil.getVideoAudioExtraBundle(chatFragment.getExtraBundleForVideo(), chatFragment.getFirstMessage(), isFromPatient, withConversation);
                    bundle.putString("consultationType", chosenConsultationType);
                    // The next step comes from the response's top-level "action" field, not from
                    // inside the status object.
                    ChatUtil.takeaudioVideoNextAction(this, res.optString("action"), bundle);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language before any resources load, so getString and
        // layouts use that locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public void onAnimationEnd() {
        if(overflowMenu !=  null) {
            menuClicked();
        }
    }
}
