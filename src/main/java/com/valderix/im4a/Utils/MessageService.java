/*
 * Keeps one shared XMPP client connection alive for the app, getting credentials from an API when
 * none are held and retrying with a growing delay posted on a Handler. start() must run first: it
 * schedules the first attempt, creates the database adapters and registers a system receiver for
 * connectivity changes and a local receiver for action "1011". When the network returns, unsent
 * stored messages are uploaded again and the connection is rebuilt. Incoming chat stanzas from one
 * fixed address go to ImRegister's takeXMPPAction, and API results for types 2004 and 1011 update
 * stored messages. The fields seconds, jID, xmppAuthToken and conn are read and written from the
 * Handler thread, Retrofit callbacks and Smack listener threads.
 */
package com.valderix.im4a.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageServiceResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as this to the ChatUtil calls in uploadUnsentMessages and onDataReceived, and receives
 * results through onDataReceived, keyed by API type.
 */
public class MessageService implements ApiDataReceiveCallback {

    public Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the service, so every
     * retry runnable runs on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * Holds only the most recently posted retry, which is the one authenticated() cancels.
     */
    Runnable timerRunnable;
    private RavenStorage dbAdapter;
    private UpdateReceiver updateReceiver;
    /**
     * Set through setData; while it is null, uploadUnsentMessages reads nothing from the database.
     */
    private String conversationCode;

    private boolean isFromPatient;

    /**
     * Retry delay in seconds, doubled before each schedule; listener callbacks reset it to 2, so
     * the next wait after a reset is 4 seconds.
     */
    int seconds = 1;
    AbstractXMPPConnection conn;
    /**
     * jID and xmppAuthToken stay empty until a 200 credentials response; an empty token or the
     * text "null" both count as missing.
     */
    String jID = "";
    String xmppAuthToken = "";
    String userName = "";
    RavenStorage ravenStorage;

    /**
     * Cleared in stop(), so the next getInstance call builds a fresh service.
     */
    public static MessageService messageService;

    public MessageService(Context context) {
        this.context = context;
    }

    /**
     * The context passed on the first call is kept for the life of the instance; the argument of
     * later calls is ignored.
     */
    public static MessageService getInstance(Context applicationContext) {
        if (messageService == null) {
            messageService = new MessageService(applicationContext);
        }

        return messageService;
    }

    public void start() {
        // initialize XMPP connection
        tryToconnectXMPPAgain();

        // initialize database
        dbAdapter = new RavenStorage(context);

        // Read once here and then passed to every database write and request builder below.
        isFromPatient = ImRegister.getAppInstance().isPatientApp();

        // register for network change
        updateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // The same receiver also gets action "1011", but its onReceive acts only on the
        // connectivity action, so that action does nothing there.
        intentFilter.addAction(String.valueOf(1011));
        context.registerReceiver(updateReceiver, intentFilter);

        // register for local message broadcasts
        IntentFilter localIntentFilter = new IntentFilter(String.valueOf(1011));
        // Local "1011" broadcasts carry a JSON string in the "response" extra and are handled by
        // answerConservation.
        LocalBroadcastManager.getInstance(context).registerReceiver(answerConservation, localIntentFilter);

        ravenStorage = new RavenStorage(context);
    }

    /**
     * Schedules one delayed connection attempt. When there is no internet at call time nothing is
     * posted, and recovery then depends on UpdateReceiver. Each call posts a new runnable while
     * earlier ones stay queued.
     */
    public void tryToconnectXMPPAgain() {

        if (RavenUtils.checkIfInternetAvialable(context)) {

            if (mHandler == null) {
                mHandler = new Handler();
            }

            // double the retry delay until it reaches the cap
            if (seconds * 2 <= 720) {
                seconds = seconds * 2;
            }

            Log.d("initializeXMPP", "tryToconnectXMPPAgain method. Will try to connect in: " + String.valueOf(seconds));

            // The runnable is stored in timerRunnable while being posted, so it can be removed
            // once authentication succeeds.
            mHandler.postDelayed(timerRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("initializeXMPP", "Calling XMPP again after: " + String.valueOf(seconds) + new Date());
                        if (RavenUtils.checkIfInternetAvialable(context)) {
                            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
                            // With a usable token the connection is rebuilt directly; otherwise
                            // new credentials are fetched first.
                            if (!TextUtils.isEmpty(xmppAuthToken) && !xmppAuthToken.equalsIgnoreCase("null")) {
                                // Does nothing when the current connection is already both
                                // connected and authenticated.
                                if (conn == null || !conn.isConnected() || !conn.isAuthenticated()) {
                                    connectXMPP(jID, xmppAuthToken);
                                }
                            } else {
                                getXMPPCredentials();
                            }
                        } else {
                            // Still offline when the timer fires, so another attempt is scheduled
                            // with a doubled delay.
                            tryToconnectXMPPAgain();
                        }

                    } catch (Exception e) {
                        // Any failure here reschedules, which also doubles the delay.
                        tryToconnectXMPPAgain();
                    }
                }
            }, seconds * 1000);
        }
    }

    public class UpdateReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {

                // check if internet is available
                if (ChatUtil.isNetworkAvailable(context)) {
                    // Uploads stored unsent messages before reconnecting; the upload does not wait
                    // for XMPP.
                    uploadUnsentMessages(context);

                    // get auth token and connect XMPP again
                    if (TextUtils.isEmpty(xmppAuthToken) || xmppAuthToken.equalsIgnoreCase("null")) {
                        // Same choice as in the retry runnable, but run at once, with no delay.
                        getXMPPCredentials();
                    } else if (conn == null || !conn.isConnected() || !conn.isAuthenticated()) {
                        connectXMPP(jID, xmppAuthToken);
                    }
                }
            }
        }
    }

    /**
     * Clears the singleton, drops every pending retry and unregisters both receivers. It does not
     * close conn; disconnect() closes it before calling this.
     */
    public void stop() {
        messageService = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(answerConservation);
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when stop runs twice or before start.
            context.unregisterReceiver(updateReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void getXMPPCredentials() {

        // Request type 2020 with caching off, so each call fetches fresh credentials.
        RequestBuilder builder = new RequestBuilder(2020, "tag_api_get_xmpp_credentials");
        builder.setCachingAllowed(false);

        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();

        // Without a register interface no request is made and no retry is scheduled.
        if (ravenRegisterInterface != null) {

            Call<String> call = ravenRegisterInterface.getApiFromType(builder);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response != null) {
                        try {
                            Log.d("initializeXMPP", "XMPP credentials response received");
                            // A body that fails to parse throws here and falls into the retry
                            // branch.
                            MessageServiceResponse messageServiceResponse = LoganSquare.parse(response.body(), MessageServiceResponse.class);

                            if (messageServiceResponse != null) {
                                // 200 stores the credentials and connects, 401 closes everything
                                // through disconnect(), and any other code schedules a retry.
                                if (messageServiceResponse.getStatus().getCode() == 200) {
                                    jID = messageServiceResponse.data.jid;
                                    xmppAuthToken = messageServiceResponse.data.authToken;

                                    connectXMPP(jID, xmppAuthToken);
                                } else if (messageServiceResponse.getStatus().getCode() == 401) {
                                    disconnect();
                                } else {
                                    tryToconnectXMPPAgain();
                                }
                            }
                        } catch (Exception e) {
                            tryToconnectXMPPAgain();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Transport failures retry with the doubled delay.
                    tryToconnectXMPPAgain();
                }
            });
        }

    }

    public void connectXMPP(String xmppId, String xmppAuthToken) {
        // The login name is the part before "@", so "user@host" becomes "user".
        userName = xmppId.split("@")[0];

        Log.d("MessageService", "User Name " + userName);

        // Uses the device ID as the XMPP resource, or the current time in milliseconds when that
        // is empty.
        String resource = RavenUtils.getDeviceID(context);

        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();

        if (ravenRegisterInterface != null) {

            // Port 5222 is the standard XMPP client port; SecurityMode.required makes the
            // connection fail unless the server offers TLS.
            XMPPTCPConnectionConfiguration.Builder conf = XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(userName, xmppAuthToken)
                    .setServiceName(ravenRegisterInterface.getXMPPServiceName())
                    .setHost(ravenRegisterInterface.getXMPPHostName())
                    .setPort(5222)
                    .setSendPresence(true)
                    .setResource(TextUtils.isEmpty(resource) ? Long.toString(System.currentTimeMillis()) : resource)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required);

            // Closes the previous connection before replacing it, so only one connection carries
            // these listeners.
            if (conn != null) {
                conn.disconnect();
            }
            conn = new XMPPTCPConnection(conf.build());
            conn.setPacketReplyTimeout(10000L);
            // Skips loading the roster at login.
            Roster.getInstanceFor(conn).setRosterLoadedAtLogin(false);

            // Connecting does network I/O, which Android forbids on the main thread, so the
            // listener setup and connect run on AsyncTask's background executor.
            AsyncTask.execute(() -> {
                try {
                    conn.addConnectionListener(new ConnectionListener() {
                        @Override
                        public void connected(XMPPConnection connection) {

                            try {

                                Log.d("initializeXMPP", " connected");

                                // Logs in with the configured name and token once the socket is
                                // up; a failed login schedules a retry.
                                if (!TextUtils.isEmpty(userName) && conn.isConnected()) {
                                    conn.login();
                                }

                            } catch (Exception e) {
                                tryToconnectXMPPAgain();
                            }
                        }

                        @Override
                        public void authenticated(XMPPConnection connection, boolean resumed) {

                            Log.d("initializeXMPP", " authenticated");

                            // Resets the delay to 2 and removes only the latest posted retry.
                            if (mHandler != null && timerRunnable != null) {
                                seconds = 2;
                                mHandler.removeCallbacks(timerRunnable);
                            }

                        }

                        @Override
                        public void connectionClosed() {
                            Log.d("initializeXMPP", " connectionClosed");

                            // A normal close resets the delay but schedules nothing.
                            seconds = 2;
                        }

                        @Override
                        public void connectionClosedOnError(Exception e) {
                            Log.d("initializeXMPP", " connectionClosedOnError");

                            // An error close resets the delay and retries, so the next attempt
                            // comes 4 seconds later.
                            seconds = 2;
                            tryToconnectXMPPAgain();
                        }

                        @Override
                        public void reconnectionSuccessful() {
                            Log.d("initializeXMPP", " reconnectionSuccessful");

                        }

                        @Override
                        public void reconnectingIn(final int seconds) {
                            Log.d("initializeXMPP", " reconnectingIn");

                        }

                        @Override
                        public void reconnectionFailed(Exception e) {
                            Log.d("initializeXMPP", " reconnectionFailed");

                            seconds = 2;
                            tryToconnectXMPPAgain();
                        }
                    });

                    // Connects only when needed; if connect throws, a retry is scheduled.
                    if (!conn.isConnected()) {
                        conn.connect();
                    }
                } catch (Exception e) {
                    tryToconnectXMPPAgain();

                    e.printStackTrace();
                }
            });

            try {
                // Added on the calling thread and may run before the background connect. The null
                // filter delivers every stanza, and only chat messages are handled.
                conn.addAsyncStanzaListener(new StanzaListener() {
                    public void processPacket(Stanza packet) {
                        if (packet instanceof org.jivesoftware.smack.packet.Message) {
                            org.jivesoftware.smack.packet.Message message = (org.jivesoftware.smack.packet.Message) packet;
                            try {
                                String fromWhere = message.getFrom();
                                String body = message.getBody();

                                // Strips the resource after "/" and compares the bare address
                                // case-insensitively; only non-empty bodies from that one address
                                // are passed to takeXMPPAction.
                                if (fromWhere.split("/")[0].equalsIgnoreCase("admin@xmpp-server.example") && !TextUtils.isEmpty(body)) {
                                    ravenRegisterInterface.takeXMPPAction(body);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Re-sends every unsent message the database returns, not only those of conversationCode. It
     * needs network, a set conversationCode and a database created by start().
     */
    public void uploadUnsentMessages(Context context) {
        List<Message> messagesToBeUploadedOrUpdated = new ArrayList<>();
        if (ChatUtil.isNetworkAvailable(context)) {
            if (conversationCode != null && dbAdapter != null) {
                messagesToBeUploadedOrUpdated.addAll(dbAdapter.getAllUnsentMessages());
            }

            if (messagesToBeUploadedOrUpdated.size() > 0) {
                for (Message message : messagesToBeUploadedOrUpdated) {
                    String tempMediaPath = message.getMediaPath();
                    // Only messages in send state 3 or 4 are uploaded; other states are skipped.
                    if (message.getMessageSendState() == 3 || message.getMessageSendState() == 4) {
                        ChatUtil.uploadChatData(this, tempMediaPath, message);
                    }
                }
            }
        }
    }

    /**
     * Only the conversation code is kept; the builder is ignored.
     */
    public void setData(String conversationCode, RequestBuilder builder) {
        this.conversationCode = conversationCode;
    }

    /**
     * Closes the connection, then tears down the service through stop(); any exception is
     * swallowed.
     */
    public void disconnect() {
        try {
            if (conn != null) {
                conn.disconnect();
            }
            stop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDataReceived(String responseString, int apiType) {
        // Handles the two result types this service uses; other types are ignored.
        switch (apiType) {

            case 2004: {
                try {
                    JSONObject object = new JSONObject(responseString);
                    String sid = object.getString("sid");
                    JSONObject statusObject = object.getJSONObject("status");
                    // optString turns a numeric 200 into "200", so the check passes whether the
                    // code arrives as a string or a number.
                    if (statusObject.optString("code").equals("200")) {
                        JSONObject dataObject = (JSONObject) object.get("data");
                        Message message = dbAdapter.getMessageFromSid(sid);
                        // Only a stored message still in state 3 or 4 is sent on; it is set to
                        // state 2 first, and the message ChatUtil returns is saved under its own
                        // code.
                        if (message != null && (message.getMessageSendState() == 4 || message.getMessageSendState() == 3)) {
                            message.setMessageSendState(2);
                            String conversationCode = dbAdapter.getConversationCodeFromSid(sid);
                            Message newMessage = ChatUtil.hitApiToSendMessageWithAttachment(message, dataObject, ChatUtil.getRequestBuilder(isFromPatient, "conversationCode", null, "add_conversation_message_builder", conversationCode), conversationCode, "conversationCode", "", this);
                            dbAdapter.addChatMessage(newMessage, conversationCode, isFromPatient, newMessage.getCode());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }


            // Merges a server confirmation into the stored client message; answerConservation runs
            // the same steps for local broadcasts.
            case 1011: {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.isNull("sid")) {
                        return;
                    }

                    String sid = jsonObject.getString("sid");
                    String conversationCode = dbAdapter.getConversationCodeFromSid(sid);

                    String currentOpenConversationCode = RavenPreferences.getCurrentChatConversationCode(context);

                    // If this conversation is open right now, nothing is written here.
                    if (currentOpenConversationCode.equalsIgnoreCase(conversationCode)) {
                        return;
                    }

                    Message clientMessage = dbAdapter.getMessageFromSid(sid);

                    // Stops unless the stored message found for this sid carries the same sid,
                    // compared case-insensitively.
                    if (clientMessage == null || clientMessage.getMessageSid() == null || !clientMessage.getMessageSid().equalsIgnoreCase(sid))
                        return;

                    if (jsonObject.isNull("messageSRO")) {
                        return;
                    }

                    Message message = null;
                    try {
                        message = LoganSquare.parse(jsonObject.getJSONObject("messageSRO").toString(), Message.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (message == null) {
                        return;
                    }

                    // The server copy is stored as a CHAT message in state 1, its sid replaced by
                    // its code, and saved against the client message's code.
                    message.setMessageType("CHAT");
                    message.setMessageSid(message.getCode());
                    message.setMessageSendState(1);
                    dbAdapter.addChatMessage(message, conversationCode, isFromPatient, clientMessage.getCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            }

        }

    }

    /**
     * Handles the local "1011" broadcast, parsing the JSON in the "response" extra with the same
     * steps as case 1011 in onDataReceived.
     */
    private BroadcastReceiver answerConservation = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String response = intent.getStringExtra("response");

            if (action.equalsIgnoreCase(String.valueOf(1011))) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.isNull("sid")) {
                        return;
                    }

                    String sid = jsonObject.getString("sid");
                    String conversationCode = dbAdapter.getConversationCodeFromSid(sid);

                    String currentOpenConversationCode = RavenPreferences.getCurrentChatConversationCode(context);

                    // Skips conversations currently open, the same as in onDataReceived.
                    if (currentOpenConversationCode.equalsIgnoreCase(conversationCode)) {
                        return;
                    }

                    Message clientMessage = dbAdapter.getMessageFromSid(sid);

                    if (clientMessage == null || clientMessage.getMessageSid() == null || !clientMessage.getMessageSid().equalsIgnoreCase(sid))
                        return;

                    if (jsonObject.isNull("messageSRO")) {
                        return;
                    }

                    Message message = null;
                    try {
                        message = LoganSquare.parse(jsonObject.getJSONObject("messageSRO").toString(), Message.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (message == null) {
                        return;
                    }

                    // Stores the server copy as state 1 with its code as the sid, saved against
                    // the client message's code.
                    message.setMessageType("CHAT");
                    message.setMessageSid(message.getCode());
                    message.setMessageSendState(1);
                    dbAdapter.addChatMessage(message, conversationCode, isFromPatient, clientMessage.getCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
