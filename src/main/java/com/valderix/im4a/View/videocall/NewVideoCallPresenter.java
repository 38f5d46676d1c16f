/*
 * Runs one video call for a screen: credentials copied from the active call state open a session,
 * and a publisher is built once it connects. The first stream to arrive is subscribed and any
 * later ones wait in a list, so when the watched stream drops the next one takes over. When the
 * last stream ends or the session disconnects, everything is released. The server may then be told
 * of the disconnect, and a feedback screen may follow. setUpBundleData must run before
 * setupCurrentActiveSession, because the credential fields stay empty until then and an empty one
 * finishes the activity.
 */
package com.valderix.im4a.View.videocall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import java.util.ArrayList;

public class NewVideoCallPresenter extends BasePresenterImpl<VideoContract.View> {

    private static final String TAG = NewVideoCallPresenter.class.getSimpleName();
    public Session session;
    public Publisher publisher;
    public Subscriber subscriber;
    /**
     * Becomes true in onConnectionCreated and is not cleared anywhere in this class; it gates the
     * action bar, the video warning banner and the feedback flow in releaseEveryThing.
     */
    private boolean onClientConnected;
    /**
     * Every stream reported by the session or the publisher, in arrival order; index 0 is the
     * replacement chosen when the subscribed stream goes away. Being final and built in the
     * constructor, callbacks never find it null.
     */
    private final ArrayList<Stream> mStreams;
    private String mDoctorUid;
    private String mPatientUid;
    private String mConversationCode;
    /**
     * Supplies the credentials and the video code, receives the connected and loudspeaker flags,
     * and is set to null in releaseEveryThing.
     */
    private NewVideoCallActivity.ActiveVideoState currentActiveVideoState;
    /**
     * Read for the "is_from_patient" key when archiving and when deciding whether to open
     * feedback.
     */
    private Bundle extraRequiredInformation;
    private String mVideoCode;
    /**
     * Remembers that a warning banner was shown so that the lifted callback hides it only once.
     */
    private boolean videoDisabledWarning;
    /**
     * The empty defaults make setupCurrentActiveSession stop with a toast unless setUpBundleData
     * has filled all three.
     */
    private String API_KEY = "";
    private String SESSION_ID = "";
    private String TOKEN = "";

    NewVideoCallPresenter(Context context) {
        super(context);
        Log.d(TAG, "TempVideoCallPresenter: constructor");
        mStreams = new ArrayList<>();
    }

    /**
     * Sets the details to the variable if already available
     *
     * @param currentActiveVideoState saved instance for data
     */
    public void setUpBundleData(NewVideoCallActivity.ActiveVideoState currentActiveVideoState, Bundle bundle) {
        this.currentActiveVideoState = currentActiveVideoState;
        Log.d(TAG, "setUpBundleData: ");
        extraRequiredInformation = bundle;

        // The state passed in must not be null, as its getters are called without a check.
        API_KEY = this.currentActiveVideoState.getApiKey();
        SESSION_ID = this.currentActiveVideoState.getSessionKey();
        TOKEN = this.currentActiveVideoState.getSessionToken();
    }

    /**
     * initialise this session
     *
     * @param currentActiveVideoState contains the active variables
     */
    public void setupCurrentActiveSession(NewVideoCallActivity.ActiveVideoState currentActiveVideoState, String doctorUid, String patientUid, String conversationCode) {
        Log.d(TAG, "setupCurrentActiveSession: ");
        // Empty arguments keep whatever was stored earlier, for example by
        // getSessionDetailsFromServer, instead of overwriting it with an empty value.
        if (!TextUtils.isEmpty(doctorUid))
            mDoctorUid = doctorUid;
        if (!TextUtils.isEmpty(patientUid))
            mPatientUid = patientUid;
        if (!TextUtils.isEmpty(conversationCode))
            mConversationCode = conversationCode;
        if (!TextUtils.isEmpty(currentActiveVideoState.getmVideoCode())) {
            mVideoCode = currentActiveVideoState.getmVideoCode();
        }
        // Session id, api key and token are checked in that order and the first empty one ends the
        // call, so only one toast is shown.
        if (TextUtils.isEmpty(SESSION_ID)) {
            RavenUtils.showToast(baseContext, "The session key cannot be null");
            view.finishActivity();
            return;
        }

        if (TextUtils.isEmpty(API_KEY)) {
            RavenUtils.showToast(baseContext, "The api key cannot be null");
            view.finishActivity();
            return;
        }
        if (TextUtils.isEmpty(TOKEN)) {
            RavenUtils.showToast(baseContext, "The session token cannot be null");
            view.finishActivity();
            return;
        }
        session = null;
        // Any earlier session reference is dropped and a fresh session is built from the three
        // stored credentials.
        session = new Session.Builder(baseContext, API_KEY, SESSION_ID).build();

        // Listeners are attached before connect so the connection callbacks reach this presenter.
        session.setSessionListener(sessionListener);
        session.setConnectionListener(connectionListener);
        session.connect(TOKEN);
    }

    /**
     * Retrieves the api keys, token, session id etc from the server an return the data in callback
     */
    public void getSessionDetailsFromServer(String doctorUid, String patientUid, String conversationCode) {
        Log.d(TAG, "getSessionDetailsFromServer: ");

        // Unlike setupCurrentActiveSession, these fields are overwritten even with empty values.
        mDoctorUid = doctorUid;
        mPatientUid = patientUid;
        mConversationCode = conversationCode;

        RequestBuilder requestBuilder = new RequestBuilder(1018, "tag_api_get_session_details_from_server");
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        // App-wide parameters go in first, so the doctor, patient and conversation keys added
        // below replace any same-named entries.
        extraParams.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());

        if (!TextUtils.isEmpty(doctorUid))
            extraParams.put("doctorUid", doctorUid);
        if (!TextUtils.isEmpty(patientUid))
            extraParams.put("patientUid", patientUid);
        if (!TextUtils.isEmpty(conversationCode))
            extraParams.put("conversationCode", conversationCode);
        requestBuilder.setExtraParameters(extraParams);

        ravenRegisterInterface.getAppDataFromApi(Question.class, requestBuilder, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: presenter");

        // Disconnecting here ends the call when the screen is destroyed; the reference is cleared
        // afterwards whether or not a session existed.
        if (session != null) {
            Log.d(TAG, "session.disconnect in onDestroy of tempPresenter");
            session.disconnect();
        }
        session = null;
    }

    /**
     * Called when the call has been ended by the patient, doctor or by the system
     */
    public void releaseEveryThing() {
        // Views are removed first. With no session the method returns at once, so it skips the
        // server notice, the feedback flow and finishActivity.
        view.removeViewsAndDeinitializeVaribales();
        if (session == null) return;

        // Publisher and subscriber are detached from the session before it is disconnected below.
        if (publisher != null) {
            session.unpublish(publisher);
            publisher = null;
        }

        if (subscriber != null) {
            session.unsubscribe(subscriber);
            subscriber = null;
        }

        mStreams.clear();
        if (currentActiveVideoState != null) {
            currentActiveVideoState = null;
        }
        // The server is told of the disconnect, and the running notification service stopped, only
        // when the screen reports it closed by disconnecting.
        if (view.hasClosedByDisconnecting()) {
            markDisconnectedOnServer();
            if (NewVideoCallActivity.notificationIntent != null)
                RavenUtils.closeRunningService(baseContext, NewVideoCallActivity.notificationIntent);
        }
        if (session != null) {
            Log.d(TAG, "onDisconnected: session -> jai ho");
            session.disconnect();
            session = null;
        }
        try {
            // Feedback follows only if another connection was seen during the call; then only the
            // patient side records the elapsed time and flags feedback as pending.
            if (onClientConnected) {
                RavenUtils.showToast(baseContext, baseContext.getResources().getString(R.string.str_video_available_soon));
                if (extraRequiredInformation.getBoolean("is_from_patient")) {
                    ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
                    if (ravenRegisterInterface != null) {
                        ArrayMap<String, String> localyticsMap = new ArrayMap<>();
                        localyticsMap.put("Length of Consultation", String.valueOf(view.getElapsedTime()));
                        ravenRegisterInterface.fireLocalyticsEventFromRaven("Video Consultation", localyticsMap);
                    }
                    RavenPreferences.setVideoFeedBackPending(baseContext, true);
                    // Stored as code and elapsed time joined by a comma, e.g. code "V12" after 95
                    // gives "V12,95". This is written even when the code is empty, although the
                    // screen below opens only with a non-empty code.
                    RavenPreferences.setCurrentVideoConsultationCode(baseContext, mVideoCode + "," + view.getElapsedTime());
                    Intent openFeedBackActivity = new Intent(baseContext, VideoConsultFeedBackActivity.class);
                    openFeedBackActivity.putExtra("is_from_patient", extraRequiredInformation.getBoolean("is_from_patient"));
                    if (!TextUtils.isEmpty(mVideoCode)) {
                        openFeedBackActivity.putExtra("video_code", mVideoCode);
                        baseContext.startActivity(openFeedBackActivity);
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        view.finishActivity();
    }

    // Subscribe to a newly received stream
    private void subscribeToStream(Stream stream) {
        Log.d(TAG, "subscribeToStream: stream");
        if (subscriber != null) subscriber = null;

        // The subscriber scales video to fill its view, and the video listener drives the view
        // swaps and warnings. With no session it is discarded again, so subscriber stays null and
        // the next received stream triggers a new subscription.
        subscriber = new Subscriber.Builder(baseContext, stream).build();
        subscriber.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
        subscriber.setVideoListener(videoListener);
        if (session != null) session.subscribe(subscriber);
        else {
            subscriber.setVideoListener(null);
            subscriber = null;
        }
    }

    // Unsubscribe from the specified stream.
    private void unsubscribeFromStream(Stream stream) {
        Log.d(TAG, "unsubscribeFromStream: stream");
        // The stream leaves the list whether or not it is the one being watched; only a drop of
        // the subscribed stream changes the subscription. Example: list [A, B] watching A; A
        // drops, leaving [B], and B is subscribed; B then drops, the list is empty and
        // releaseEveryThing ends the call.
        mStreams.remove(stream);
        if (subscriber.getStream().equals(stream)) {
            if (subscriber != null && subscriber.getView() != null) {
                view.removeSubscriberView(subscriber.getView());
            }
            subscriber = null;
            if (!mStreams.isEmpty()) {
                subscribeToStream(mStreams.get(0));
            } else {
                releaseEveryThing();
            }
        }
    }

    /**
     * Sends the server that the current call has been disconnected
     */
    private void markDisconnectedOnServer() {
        // Uses the ids and code stored on this presenter, each sent only when non-empty, with
        // request code 1019.
        RequestBuilder requestBuilder = new RequestBuilder(1019, "tag_mark_video_chat_as_disconnected");
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        extraParams.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());
        if (!TextUtils.isEmpty(mDoctorUid))
            extraParams.put("doctorUid", mDoctorUid);
        if (!TextUtils.isEmpty(mPatientUid))
            extraParams.put("patientUid", mPatientUid);
        if (!TextUtils.isEmpty(mConversationCode))
            extraParams.put("conversationCode", mConversationCode);
        requestBuilder.setExtraParameters(extraParams);

        ravenRegisterInterface.getAppDataFromApi(Question.class, requestBuilder, null);

    }

    /**
     * calls the server to start archiving the current call
     */
    private void startArchivingVideoOnServer() {
        // Request code 1020; sent on every onVideoDataReceived callback.
        RequestBuilder requestBuilder = new RequestBuilder(1020, "tag_start_archiving_video");
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        extraParams.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());
        if (!TextUtils.isEmpty(mDoctorUid))
            extraParams.put("doctorUid", mDoctorUid);
        if (!TextUtils.isEmpty(mPatientUid))
            extraParams.put("patientUid", mPatientUid);
        // Only the presence of the key matters, not its value, so even a false "is_from_patient"
        // sends the conversation code as "messageCode", without the empty check used for
        // "conversationCode" in the other branch.
        if (extraRequiredInformation.containsKey("is_from_patient"))
            extraParams.put("messageCode", mConversationCode);
        else
            if (!TextUtils.isEmpty(mConversationCode))
                extraParams.put("conversationCode", mConversationCode);
        requestBuilder.setExtraParameters(extraParams);
        ravenRegisterInterface.getAppDataFromApi(Question.class, requestBuilder, null);
    }

    /**
     * The publisher's own stream is queued like a remote one and becomes the subscribed stream
     * when nothing is subscribed yet.
     */
    private final PublisherKit.PublisherListener publisherListener = new PublisherKit.PublisherListener() {

        @Override
        public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
            Log.d(TAG, "onStreamCreated: publisherKIt");
            // The action bar appears only while no other connection has been reported.
            if (!onClientConnected) {
                view.showActionBar();
            }
            if (mStreams != null)
            mStreams.add(stream);
            if (subscriber == null)
                subscribeToStream(stream);
        }

        @Override
        public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
            Log.d(TAG, "onStreamDestroyed: publisherKit");
            // Without a current subscriber a destroyed stream is ignored and stays in the list.
            if (subscriber != null)
                unsubscribeFromStream(stream);
        }

        @Override
        public void onError(PublisherKit publisherKit, OpentokError opentokError) {
            Log.d(TAG, "onError: publisherKit");
        }
    };

    private final SubscriberKit.SubscriberListener subscriberListener = new SubscriberKit.SubscriberListener() {
        @Override
        public void onConnected(SubscriberKit subscriberKit) {

        }

        @Override
        public void onDisconnected(SubscriberKit subscriberKit) {

        }

        @Override
        public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {

        }
    };

    private final SubscriberKit.VideoListener videoListener = new SubscriberKit.VideoListener() {

        @Override
        public void onVideoDataReceived(SubscriberKit subscriberKit) {
            // The subscriber view is handed to the screen only if it already sits in a parent; it
            // is detached first because a view can have just one parent.
            startArchivingVideoOnServer();
            Log.d(TAG, "onVideoDataReceived: ");
            if (subscriber != null && subscriber.getView() != null && subscriber.getView().getParent() != null) {
                ((ViewGroup) subscriber.getView().getParent()).removeView(subscriber.getView());
                view.clientConnectedWithUser(subscriber.getView());
            }
        }

        @Override
        public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
            Log.d(TAG, "onVideoDisabled: ");
            // Shows the no-video placeholder while the remote side sends no video.
            view.showNoContentStream(true);
        }

        @Override
        public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
            Log.d(TAG, "onVideoEnabled: ");
            view.showNoContentStream(false);
            if (subscriber != null && subscriber.getView() != null && subscriber.getView().getParent() != null) {
                ((ViewGroup) subscriber.getView().getParent()).removeView(subscriber.getView());
                view.clientConnectedWithUser(subscriber.getView());
            }
        }

        @Override
        public void onVideoDisableWarning(SubscriberKit subscriberKit) {
            Log.d(TAG, "onVideoDisableWarning: ");
            // The flag is set even before another connection exists, but the banner appears only
            // after one, and the lifted callback hides it only if the flag was set.
            videoDisabledWarning = true;
            if (onClientConnected) {
                view.showVideoDisableWarning(true);
            }
        }

        @Override
        public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {
            Log.d(TAG, "onVideoDisableWarningLifted: ");
            if (videoDisabledWarning) {
                videoDisabledWarning = false;
                view.showVideoDisableWarning(false);
            }
        }
    };

    private final Session.SessionListener sessionListener = new Session.SessionListener() {
        @Override
        public void onConnected(Session session) {
            Log.d(TAG, "onConnected: session");
            if (currentActiveVideoState != null) {
                // Records on the shared state that the session is up.
                currentActiveVideoState.setSessionConnected(true);
            }
            publisher = new Publisher.Builder(baseContext).build();
            publisher.setPublisherListener(publisherListener);
            if (publisher != null && publisher.getView() != null) {
                // Putting the publisher surface on top keeps the local preview drawn above the
                // remote video surface; the screen is told of the connection only when a publisher
                // view exists.
                if (publisher.getView() instanceof GLSurfaceView) {
                    ((GLSurfaceView) publisher.getView()).setZOrderOnTop(true);
                }
                view.onConnected();
            }
        }

        @Override
        public void onDisconnected(Session session) {
            Log.d(TAG, "onDisconnected: session");
            // Any session disconnect, local or remote, goes through the full teardown.
            releaseEveryThing();
        }

        @Override
        public void onStreamReceived(Session session, Stream stream) {
            Log.d(TAG, "onStreamReceived: session");
            // Same queuing as for the publisher: the stream is recorded, and subscribed only when
            // no subscriber exists.
            if (mStreams != null) {
                mStreams.add(stream);
            }
            if (subscriber == null)
                subscribeToStream(stream);
        }

        @Override
        public void onStreamDropped(Session session, Stream stream) {
            Log.d(TAG, "onStreamDropped: session");
            if (subscriber != null)
                unsubscribeFromStream(stream);
        }

        @Override
        public void onError(Session session, OpentokError opentokError) {
            Log.d(TAG, "onError: session = " + opentokError.getMessage());
            // Errors are shown as a toast and the session is left as it is.
            RavenUtils.showToast(baseContext, opentokError.getMessage());
        }
    };

    private final Session.ConnectionListener connectionListener = new Session.ConnectionListener() {
        @Override
        public void onConnectionCreated(Session session, Connection connection) {
            Log.d(TAG, "onConnectionCreated: session");
            if (currentActiveVideoState != null) {
                // Each connection reported by the session turns the loudspeaker flag on and marks
                // the call as connected before the screen is told.
                currentActiveVideoState.setLoudSpeakerEnabled(true);
            }
            onClientConnected = true;
            view.onConnectionCreated();
        }

        @Override
        public void onConnectionDestroyed(Session session, Connection connection) {
            Log.d(TAG, "onConnectionDestroyed: session");
            // Only the screen is notified; streams and the session are handled through the stream
            // and session callbacks.
            view.onConnectionDestroyed();
        }
    };
}
