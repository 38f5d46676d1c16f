/*
 * Turns incoming push content into Android status-bar notifications, broadcasts and app events.
 * takeActionForNotification lazily creates a shared builder, notification manager and
 * RavenStorage, drops pushes whose uid RavenStorage already reports, and hands action types 1 and
 * 2 to generateNotificationByType. That method parses the payload once through
 * parseNotificationPayload and picks a tap target either from a deep link or by notificationType,
 * often through openPublicQuestion. It fetches large images through getBitmapFromUrl. A
 * notification is built only when a tap target was made; several types instead broadcast, cancel a
 * notification or post EventBus events. The singleton keeps the builder between calls and sets it
 * to null after each build.
 */
package com.valderix.core.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valderix.core.ui.activity.AppointmentDetailActivity;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.ui.activity.BaseActionBarActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.ConnectingDoctorActvity;
import com.valderix.core.ui.activity.EmergencyContactsSelectionActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.NewSelfQuestionDetailActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.RateValderixActivity;
import com.valderix.core.ui.activity.SelfanswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.View.IncomingCallActivity;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.videocall.NewVideoCallActivity;
import com.valderix.im4a.object.Message;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActionCenter {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static NotificationActionCenter notificationsActionCenter;
    /**
     * Created on demand in both takeActionForNotification and generateNotificationByType, and set
     * to null after each build.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Taken from the context of the first call and kept for all later ones.
     */
    private NotificationManager mNotificationManager;
    /**
     * Answers whether a push uid was already seen; built from the first call's context.
     */
    private RavenStorage ravenStorage;

    /**
     * Private so the only instance comes from getInstance.
     */
    private NotificationActionCenter() {
    }


    public static NotificationActionCenter getInstance() {
        // Creates the instance on the first call and returns that same object on every later call.
        return (notificationsActionCenter == null) ? notificationsActionCenter = new NotificationActionCenter() : notificationsActionCenter;
    }


    public void takeActionForNotification(Context context, int actionType, NotificationContent notificationContent) {
        // Each of the three collaborators is made only while still null, so later calls reuse
        // objects built from the first call's context, not from the context passed now.
        ravenStorage = ravenStorage == null ? new RavenStorage(context) : ravenStorage;
        mBuilder = mBuilder == null ? new NotificationCompat.Builder(context) : mBuilder;
        mNotificationManager = mNotificationManager == null
                ? (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE) : mNotificationManager;


        // checkIfNotificationExist receives the push uid and the current time; only when it
        // returns false does any notification, broadcast or event below happen.
        if (!ravenStorage.checkIfNotificationExist(notificationContent.uid, System.currentTimeMillis())) {

            // Action types 1 and 2 take the same path; any other value does nothing.
            switch (actionType) {
                case 1:
                    generateNotificationByType(context, notificationContent);
                    break;

                case 2:
                    generateNotificationByType(context, notificationContent);
                    break;

                default:
                    break;
            }
        }
    }


    private void generateNotificationByType(Context context, NotificationContent notificationContent) {
        // Defaults for the build step at the end. A chat message for the open conversation clears
        // isShowNotification, and a live incoming call turns sound off and makes the notification
        // ongoing. Types that never set notificationId, such as deep links,
        // appointmentConfirmation, membershipUpdatedToP and orderUpdatedToP, post under id 1 and
        // so replace one another.
        boolean isShowNotification = true;
        boolean playSound = true;
        boolean ongoing = false;
        String deepLink = "";

        String payload = "";

        // Stays null unless a branch builds a tap target; null at the end means nothing is built
        // or posted.
        PendingIntent resultPendingIntent = null;

        int notificationId = 1;
        int smallIcon = R.drawable.ic_notification_default_white;

        // Local copy of the push extras, read only for nIcon.
        Bundle bundle = new Bundle();

        // On Android 8.0 and later the channel is created on every call; creating it again with
        // the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Init de params
            String id = "Valderix Notification";
            CharSequence name = "General";
            String description = "All general notification from Valderix.";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;


            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            mNotificationManager.createNotificationChannel(mChannel);

        }
        // The builder is reset only after a notification is built. When nothing is posted, the
        // title, icons and large icon set in this call stay on the shared builder and carry
        // into the next notification.
        if (mBuilder == null) {
            // Needed after the previous build set the shared builder to null.
            mBuilder = new NotificationCompat.Builder(context);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification without a channel id is not shown.
            mBuilder.setChannelId("Valderix Notification");
        }

        // Normalized to an empty string so the contains checks and parsing below never get null.
        payload = !TextUtils.isEmpty(notificationContent.payload) ? notificationContent.payload : "";
        // Default title; the chat, answer and video-call types replace it.
        mBuilder.setContentTitle("Valderix");
        String contentText = "";
        // Non-empty text feeds both the collapsed line and the expanded BigTextStyle; otherwise
        // both are cleared so text and style from an earlier push that built nothing do not
        // remain.
        if (!TextUtils.isEmpty(notificationContent.notificationContent)) {
            contentText = notificationContent.notificationContent;
            mBuilder.setContentText(notificationContent.notificationContent);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        } else {
            mBuilder.setContentText(null);
            mBuilder.setStyle(null);
        }

        if (notificationContent.extras != null) {
            bundle.putAll(notificationContent.extras);
        }
        // Large-icon URL for the answer and video-call types; a missing key gives an empty string
        // instead of null.
        String nIcon = bundle.getString("nIcon") != null ? bundle.getString("nIcon") : "";

        // The push code, or empty when absent; passed to most target screens as notification_id.
        String notiId = !TextUtils.isEmpty(notificationContent.code) ? notificationContent.code : "";
        // Reset on every call because a chat push raises the shared builder's priority to HIGH.
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        // Default small icon; most branches below override it, and the branches that do not rely
        // on this reset.
        mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);

        // Parsed once; every branch reads payload fields and extraCode from this map.
        Map<String, String> payloadMap = parseNotificationPayload(payload);
        // The deep-link route needs the raw payload to mention deepLink, with a value that is
        // non-empty and not the text null. orderUpdatedToP is excluded so its cart, config and
        // event side effects still run. A deep-linked push skips the switch, so it keeps the
        // default small icon and posts under id 1.
        if (payload.contains("deepLink") && !TextUtils.isEmpty(payloadMap.get("deepLink")) && !payloadMap.get("deepLink").equalsIgnoreCase("null") && !notificationContent.notificationType.equalsIgnoreCase("orderUpdatedToP")) {
            deepLink = payloadMap.get("deepLink");
            // Opens the link in whatever activity handles the URI; setData sets the same URI the
            // constructor already set.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    .setData(Uri.parse(deepLink));
            // Every PendingIntent in this class takes the push's code as its request code. Android
            // treats intents that differ only in extras as equal, so with one shared request code a
            // new one for the same target would cancel the earlier push's one.
            resultPendingIntent = PendingIntent.getActivity(context, notiId.hashCode(), intent, Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
        } else {
            // A type with no case here leaves resultPendingIntent null, so nothing is posted. With
            // a fixed id per type, a newer push of one type replaces the older one in the shade
            // while other types stay.
            switch (notificationContent.notificationType) {
                // The four appointment types open the appointment detail screen with the same
                // payload fields and differ only in small icon and notification id.
                case "videoCallConfirmedByD2P":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_video_scheduled);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, AppointmentDetailActivity.class)
                                    .putExtra("notification_id", notiId).
                                            putExtra("appointmentId", payloadMap.get("appointmentId"))
                                    .putExtra("ggCode", payloadMap.get("ggCode"))
                                    .putExtra("isFromNotification", true)
                                    .putExtra("appointmentType", payloadMap.get("appointmentType")),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT)
                    );
                    // Ids 410, 400, 390 and 420 are distinct, so a confirmation, a scheduling, a
                    // cancellation and a reschedule can all show at once.
                    notificationId = 410;
                    break;

                case "videoCallScheduledByD2P":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_video_scheduled);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, AppointmentDetailActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("appointmentId", payloadMap.get("appointmentId"))
                                    .putExtra("ggCode", payloadMap.get("ggCode"))
                                    .putExtra("isFromNotification", true)
                                    .putExtra("appointmentType", payloadMap.get("appointmentType")),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT)
                    );
                    notificationId = 400;
                    break;

                case "videoCallCancelledByD2P":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_video_cancelled);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, AppointmentDetailActivity.class)
                                    .putExtra("notification_id", notiId).
                                            putExtra("appointmentId", payloadMap.get("appointmentId"))
                                    .putExtra("ggCode", payloadMap.get("ggCode"))
                                    .putExtra("isFromNotification", true)
                                    .putExtra("appointmentType", payloadMap.get("appointmentType")),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT)
                    );
                    notificationId = 390;
                    break;

                case "videoCallReminderByL2P":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_video_scheduled);
                    // Routed through openPublicQuestion, so the screen depends on the payload's
                    // messageType rather than on appointment fields.
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 430;
                    break;

                case "videoCallRescheduledByD2P":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_reschedule);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, AppointmentDetailActivity.class)
                                    .putExtra("notification_id", notiId).
                                            putExtra("appointmentId", payloadMap.get("appointmentId"))
                                    .putExtra("ggCode", payloadMap.get("ggCode"))
                                    .putExtra("isFromNotification", true)
                                    .putExtra("appointmentType", payloadMap.get("appointmentType")),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT)
                    );
                    notificationId = 420;
                    break;

                // This and the next three question types differ only in icon and id;
                // openPublicQuestion picks the screen from messageType, answerCode and extraCode.
                case "last24hrsPrivateQuestion":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_rejected);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 280;
                    break;

                case "questionRejected":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_rejected);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 290;
                    break;

                case "unansweredPrivateQsSSD":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 260;
                    break;

                case "last24hrsOpenQuestion":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_rejected);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 270;
                    break;

                case "healthStoryOfTheDay":
                    try {
                        // The payload is read again as JSON because ptc, pic, storyType and
                        // storyCode are used directly; ptc replaces the content text when present.
                        JSONObject actualJsonObj = new JSONObject(payload);
                        if (actualJsonObj.has("ptc")) {
                            mBuilder.setContentText(actualJsonObj.getString("ptc"));
                        }
                        // storyType uses getString, so a payload without it throws here before
                        // resultPendingIntent is set; the catch then leaves no tap target and
                        // nothing is posted. A missing storyCode just becomes empty through
                        // optString.
                        resultPendingIntent = PendingIntent.getActivity(context,
                                notiId.hashCode(),
                                new Intent(context, NewTipDetailActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .putExtra("backEndPush", true)
                                        .putExtra("notification_id", notificationContent.code)
                                        .putExtra("storyType", actualJsonObj.getString("storyType"))
                                        .putExtra("storyCode", actualJsonObj.optString("storyCode")),
                                Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                        // The picture is downloaded only when pic is non-empty, and on the calling
                        // thread; the expanded view then shows it with ptc as summary and the push
                        // text as title.
                        if (actualJsonObj.has("pic") && !TextUtils.isEmpty(actualJsonObj.getString("pic"))) {
                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                            bigPictureStyle.setSummaryText(actualJsonObj.optString("ptc"));
                            bigPictureStyle.setBigContentTitle(contentText);
                            Bitmap bigPicture = this.getBitmapFromUrl(actualJsonObj.getString("pic"));
                            bigPictureStyle.bigPicture(bigPicture);
                            mBuilder.setStyle(bigPictureStyle);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the try so the idea icon applies even when the JSON fails.
                    mBuilder.setSmallIcon(R.drawable.ic_notification_idea_white);
                    notificationId = 250;
                    break;

                // The setup screen gets the whole payload and the type so it can read its own
                // fields.
                case "openEmgenSetup":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, EmergencyContactsSelectionActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    notificationId = 210;
                    break;

                // The four tab types all open the home screen and pass the type so it can pick the
                // tab. openEmgenTab and openDocumentTab share id 180 and replace each other, while
                // openSearchTab uses 170 and openNotificationTab 200.
                case "openEmgenTab":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, HomeScreenActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    notificationId = 180;
                    break;

                case "openDocumentTab":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, HomeScreenActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    notificationId = 180;
                    break;

                case "openSearchTab":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, HomeScreenActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    notificationId = 170;
                    break;

                case "openNotificationTab":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, HomeScreenActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    notificationId = 200;
                    break;

                // Closing a conversation goes through openPublicQuestion like the question types.
                case "doctorClosedConversation":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 330;
                    break;

                // The three chat types share one path: the message is first offered to an open
                // conversation screen, and the system notification is posted only when that screen
                // is not showing this conversation.
                case "questionReplied":
                case "conversationMessage":
                case "questionFirstReply":
                    isShowNotification = true;
                    try {
                        // A payload that is not JSON throws here and skips the rest of the block,
                        // so no tap target is set and nothing is posted.
                        JSONObject messageJsonObj = new JSONObject(payload);
                        Message message = Utils.parseXMPPChatPayLoad(messageJsonObj);
                        isShowNotification = updateChatOrCreateNotification(context, payloadMap.get("conversationCode"), message);
                        // The tap target is built even when the notification is suppressed, so the
                        // builder is still built and reset though nothing is shown.
                        resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                        smallIcon = R.drawable.ic_notification_answer_white;
                        // The title is the sender's prefix and name; the expanded view shows a
                        // fixed New Message line while the collapsed view keeps the push text.
                        mBuilder.setContentTitle(payloadMap.get("personPrefix") + " " + payloadMap.get("personName")).setStyle(new NotificationCompat.BigTextStyle().
                                bigText("New Message")).setContentText(contentText);
                        mBuilder.setSmallIcon(smallIcon);
                        // On Android 8.0 and later this priority is ignored and the channel
                        // importance applies.
                        mBuilder.setPriority(Notification.PRIORITY_HIGH);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Id 1 is shared by all chat types and by every type that keeps the default,
                    // so each new chat message replaces the previous one.
                    notificationId = 1;
                    break;

                // Keeps the default small icon and shows the sender's picture from nIcon as the
                // large icon.
                case "anotherAnswer":
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    mBuilder.setLargeIcon(getBitmapFromUrl(nIcon));
                    mBuilder.setContentTitle(payloadMap.get("personPrefix") + " " + payloadMap.get("personName")).setStyle(new NotificationCompat.BigTextStyle().
                            bigText("New Message")).setContentText(contentText);
                    notificationId = 370;
                    break;

                case "agreeWithAnswerToDoctor":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_doc_agree);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 340;
                    break;

                case "agreeWithAnswerToPatient":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_doc_agree);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 300;
                    break;

                // No icon change, so the default small icon set above is used.
                case "thanksToDoctor":
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 320;
                    break;

                // The call-request answers only notify the connecting screen by broadcast; with no
                // tap target nothing is posted.
                case "icAcceptedByD2P":
                    context.sendBroadcast(new Intent(ConnectingDoctorActvity.INTENT_ACTION_IC_ACCEPTED_CALL));
                    break;

                case "icDeclinedByD2P":
                    context.sendBroadcast(new Intent(ConnectingDoctorActvity.INTENT_ACTION_IC_REJECTED_CALL));
                    break;

                // expiryTime from the payload is compared with now in whole minutes. For example,
                // 150 seconds past it gives 2 minutes and is still treated as incoming, while 181
                // seconds gives 3 and is shown as missed. A time still in the future is always
                // incoming.
                case "videoCallReceived":
                    JSONObject payloadJasonObj = null;
                    long nowTime = 0;
                    long callTime = 0;
                    long diffTime = 0;

                    smallIcon = R.drawable.ic_notification_incoming_call;
                    try {
                        payloadJasonObj = new JSONObject(payload);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (payloadJasonObj != null) {
                        // optLong gives 0 when expiryTime is absent.
                        callTime = payloadJasonObj.optLong("expiryTime");
                    }

                    nowTime = System.currentTimeMillis();
                    diffTime = TimeUnit.MILLISECONDS.toMinutes(nowTime - callTime);
                    // Calls older than two minutes are shown as missed
                    if ((nowTime > callTime) && diffTime > 2) {
                        mBuilder.setLargeIcon(getBitmapFromUrl(nIcon));
                        mBuilder.setSmallIcon(R.drawable.ic_notification_missed_call);
                        mBuilder.setContentTitle("Missed video call");
                        String text = "You have a missed video call from " +
                                payloadJasonObj.optString("personPrefix") + " "
                                + payloadJasonObj.optString("personName");
                        mBuilder.setContentText(text).setStyle(new NotificationCompat.BigTextStyle().
                                bigText(text));
                        ongoing = false;
                        playSound = true;
                        // A missed call opens the same screen as the question pushes, chosen by
                        // messageType.
                        resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    } else {
                        // Live call: the notification is ongoing and silent, the call screen
                        // starts at once, and tapping the notification reopens the same screen.
                        mBuilder.setLargeIcon(getBitmapFromUrl(nIcon));
                        ongoing = true;
                        playSound = false;
                        mBuilder.setSmallIcon(smallIcon);
                        resultPendingIntent = PendingIntent.getActivity(
                                context,
                                notiId.hashCode(),
                                new Intent(context, IncomingCallActivity.class)
                                        .putExtra("notification_id", notiId)
                                        .putExtra("payload", payload)
                                        .putExtra("incoming_video_call_is_expired", false)
                                        .putExtra("nIcon", bundle.getString("nIcon")),
                                Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));

                        try {
                            Intent incomingCallIntent = new Intent(context, IncomingCallActivity.class);
                            incomingCallIntent.putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("incoming_video_call_is_expired", false);
                            // NEW_TASK is required because the context here need not be an
                            // activity.
                            incomingCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            incomingCallIntent.putExtra("nIcon", bundle.getString("nIcon"));
                            context.startActivity(incomingCallIntent);
                            // Title and text are set after startActivity, so if starting the
                            // screen throws, the catch leaves the default title and push text on
                            // the notification.
                            mBuilder.setContentTitle("Incoming video call");
                            String text = "Touch to accept the incoming call from " +
                                    payloadJasonObj.optString("personPrefix") + " "
                                    + payloadJasonObj.optString("personName");
                            mBuilder.setContentText(text).setStyle(new NotificationCompat.BigTextStyle().
                                    bigText(text));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Missed and incoming calls share id 380, so a missed-call notice replaces the
                    // ongoing incoming one, and endVideoCall can remove it by that id.
                    notificationId = 380;
                    break;

                case "endVideoCall":
                    // Tells an open call screen to end and removes the incoming-call notification;
                    // nothing new is posted.
                    context.sendBroadcast(new Intent(NewVideoCallActivity.INTENT_ACTION_BROADCAST_END_CALL));
                    mNotificationManager.cancel(380);
                    break;

                case "pendingFeedbackNotification":
                    // The event is posted from the main thread through a Handler, so subscribers
                    // that run on the posting thread run on the UI thread. No notification is
                    // posted for this type.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> EventBus.getDefault().post(new BaseActionBarActivity.EventFeedbackPending(payloadMap)));
                    break;

                case "membershipUpdatedToP":
                    // Acts only when the raw payload mentions goldMembership and the value is
                    // neither empty nor the text null. parseBoolean gives true only for true in
                    // any letter case, so any other value saves non-member.
                    if (payload.contains("goldMembership") && !TextUtils.isEmpty(payloadMap.get("goldMembership")) && !payloadMap.get("goldMembership").equalsIgnoreCase("null")) {
                        boolean isGoldMember = Boolean.parseBoolean(payloadMap.get("goldMembership"));
                        if (context != null)
                            AppPreferences.setGoldMember(context, isGoldMember);
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        handler2.post(() -> EventBus.getDefault().post(new HomeScreenActivity.ReloadHomeScreen(isGoldMember)));
                        // Tapping opens the membership screen; this type keeps id 1.
                        resultPendingIntent = PendingIntent.getActivity(
                                context,
                                notiId.hashCode(),
                                new Intent(context, GoldMembershipActivity.class),
                                Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    }
                    break;

                case "walletUpdatedToP":
                    // Same presence checks as membership; lybCash must be a whole number within
                    // int range for Integer.parseInt, while the event carries the original string.
                    if (payload.contains("lybCash") && !TextUtils.isEmpty(payloadMap.get("lybCash")) && !payloadMap.get("lybCash").equalsIgnoreCase("null")) {
                        String cash = payloadMap.get("lybCash");
                        if (context != null)
                            AppPreferences.setValderixCash(context, Integer.parseInt(cash));
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        handler2.post(() -> EventBus.getDefault().post(new HomeScreenActivity.OnUpdatedValderixCash(cash)));
                        resultPendingIntent = PendingIntent.getActivity(
                                context,
                                notiId.hashCode(),
                                new Intent(context, BrowserWebViewActivity.class).putExtra("url", Utils.getUserValderixCashUrlForHeader(context)).putExtra("title", "Valderix Cash")
                                , Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    }
                    // Set even when the checks fail, but then no tap target exists and nothing is
                    // posted.
                    notificationId = 669;
                    break;

                case "orderUpdatedToP":
                    if (payload.contains("orderSource") && !TextUtils.isEmpty(payloadMap.get("orderSource")) && !payloadMap.get("orderSource").equalsIgnoreCase("null")) {
                        String orderSource = payloadMap.get("orderSource");
                        // The cart count is cleared only for order source PCO, matched in any
                        // letter case.
                        if (!TextUtils.isEmpty(orderSource) && orderSource.equalsIgnoreCase("PCO")) {
                            AppPreferences.setItemInCartCount(context, 0);
                        }
                    }
                    // Runs for every order update whatever the orderSource: refreshes base config,
                    // reloads the home screen, records the payment event and makes the tap open
                    // the orders screen under id 1.
                    ApiController.getAppBaseConfigData(context);
                    Handler handler3 = new Handler(Looper.getMainLooper());
                    handler3.post(() -> EventBus.getDefault().post(new HomeScreenActivity.ReloadHomeScreen(true)));
                    AnalyticsManager.sendLocalyticsEvent(context, new HashMap<>(), "Rio Payment Successful");
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, MyOrderActivity.class),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    break;

                case "publicQuestionReplied":
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    // The sender's picture is the large icon; the expanded view shows a fixed
                    // replied line while the collapsed view keeps the push text.
                    mBuilder.setLargeIcon(getBitmapFromUrl(nIcon));
                    mBuilder.setContentTitle(payloadMap.get("personPrefix") + " " + payloadMap.get("personName")).setStyle(new NotificationCompat.BigTextStyle().
                            bigText("Replied to your question")).setContentText(contentText);
                    notificationId = 310;
                    break;

                case "paymentSuccessToPatient":
                    // The two payment types differ only in id and go through openPublicQuestion.
                    mBuilder.setSmallIcon(R.drawable.ic_notification_payment_white);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 240;
                    break;

                case "conversationPayRequest":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_payment_white);
                    resultPendingIntent = openPublicQuestion(notificationContent.notificationType, payloadMap.get("extraCode"), payloadMap.get("extraCodeParam"), payloadMap.get("messageType"), notiId, payloadMap, context);
                    notificationId = 230;
                    break;

                case "appointmentConfirmation":
                    // Keeps the default small icon and id 1, and passes the whole payload and type
                    // to the appointment list.
                    resultPendingIntent = PendingIntent.getActivity(context,
                            notiId.hashCode(),
                            new Intent(context, AppointmentListActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));

                    break;

                case "openRatingScreen":
                    mBuilder.setSmallIcon(R.drawable.ic_notification_default_white);
                    resultPendingIntent = PendingIntent.getActivity(
                            context,
                            notiId.hashCode(),
                            new Intent(context, RateValderixActivity.class)
                                    .putExtra("notification_id", notiId)
                                    .putExtra("payload", payload)
                                    .putExtra("notificationType", notificationContent.notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                    notificationId = 220;
                    break;
            }
        }

        // Only pushes with a tap target are built, and every build, shown or not, ends with the
        // builder set to null.
        if (resultPendingIntent != null) {
            mBuilder.setColor(ContextCompat.getColor(context, R.color.valderix_red));
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(resultPendingIntent);
            Notification notification = mBuilder.build();

            // Sound needs both playSound, false only for a live incoming call, and the user's
            // sound preference; on Android 8.0 and later the channel settings decide sound
            // instead.
            if (playSound && AppPreferences.isNotificationSoundOn(context))
                notification.defaults |= Notification.DEFAULT_SOUND;

            // Assigning flags replaces every flag the builder set, including the auto-cancel from
            // setAutoCancel. An ongoing call therefore gets only ongoing and no-clear and stays
            // until cancelled by id; all others get auto-cancel only.
            if (ongoing)
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            else
                notification.flags = Notification.FLAG_AUTO_CANCEL;

            // Chat messages already delivered to the open conversation are built but not posted.
            if (isShowNotification)
                mNotificationManager.notify(notificationId, notification);
            mBuilder = null;
        }
    }


    /**
     * Adds extraCode and extraCodeParam for openPublicQuestion. Public messages use messageCode;
     * otherwise conversationCode wins when that key exists, else messageCode. For example,
     * {"messageType":"private","conversationCode":"C7"} gives extraCode "C7" and extraCodeParam
     * "conversationCode". extraCodeParam is always added, but extraCode only when it is non-empty.
     * Returns an empty map for an empty payload, on which LoganSquare never returns, and when
     * LoganSquare throws IOException.
     */
    private Map<String, String> parseNotificationPayload(String payload) {
        // trim means a payload of only whitespace also returns an empty map.
        if (payload.trim().isEmpty())
            return new HashMap<>();
        try {
            Map<String, String> payloadMap = LoganSquare.parseMap(payload, String.class);

            String messageType = payloadMap.get("messageType");

            String code;
            String codePram;

            // messageType is matched ignoring case, so Public and PUBLIC also pick messageCode.
            if (!TextUtils.isEmpty(messageType) && messageType.equalsIgnoreCase("public")) {
                code = payloadMap.get("messageCode");
                codePram = "messageCode";
            } else if (payloadMap.containsKey("conversationCode")) {
                code = payloadMap.get("conversationCode");
                codePram = "conversationCode";
            } else {
                code = payloadMap.get("messageCode");
                codePram = "messageCode";
            }
            if (!TextUtils.isEmpty(code))
                payloadMap.put("extraCode", code);
            if (!TextUtils.isEmpty(codePram))
                payloadMap.put("extraCodeParam", codePram);

            return payloadMap;
        } catch (IOException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }


    /*
     * Get Bitmap From URL
     * return: bitmap
     * param: src
     */
    private Bitmap getBitmapFromUrl(String src) {
        // Downloads and decodes the image on the calling thread. Returns null on any IOException,
        // including a malformed URL, and decodeStream returns null when the bytes are not an
        // image.
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(src);
            // Wraps the connection for Firebase Performance network monitoring; the cast holds for
            // http and https URLs.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs after the bitmap is decoded, closing the stream first and
            // then releasing the connection.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    private boolean updateChatOrCreateNotification(Context context, String conversationCode,
                                                   Message message) {
        // Returns false after broadcasting the Message to the message screen when the stored
        // current conversation code equals the push's, using an exact, case-sensitive match;
        // otherwise returns true so the caller posts the system notification.
        if (RavenPreferences.getCurrentChatConversationCode(context).equals(conversationCode)) {
            Intent intent = new Intent(MessageActivity.INTENT_ACTION_BROADCAST_MESSAGE);
            intent.putExtra(MessageActivity.EXTRA_XMPP_MESSAGE_OBJECT, message);
            context.sendBroadcast(intent);
            return false;
        }
        return true;
    }


    private PendingIntent openPublicQuestion(String notificationType,
                                             String extraCode, String extraCodeParam,
                                             String messageType, String notificationId, Map<String, String> payloadMap,
                                             Context context) {
        // Picks one of three screens. A public message with an answerCode opens the answer screen,
        // and a public one without it opens the question screen with extraCode as question_code;
        // anything else opens the message screen. For example, messageType private with
        // conversationCode C7 gives extra_code C7 and extra_code_paran conversationCode.
        PendingIntent pendingIntent;
        // This is the same case-insensitive public test parseNotificationPayload uses, so
        // extraCode here is the messageCode for public pushes.
        if (messageType.equalsIgnoreCase("public")) {
            try {
                if (!TextUtils.isEmpty(payloadMap.get("answerCode"))) {
                    pendingIntent = PendingIntent.getActivity(
                            context,
                            notificationId.hashCode(),
                            new Intent(context, SelfanswerDescriptionActivity.class)
                                    .putExtra("notification_id", notificationId)
                                    .putExtra("answer_code", payloadMap.get("answerCode"))
                                    .putExtra("notificationType", notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                } else {
                    pendingIntent = PendingIntent.getActivity(
                            context,
                            notificationId.hashCode(),
                            new Intent(context, NewSelfQuestionDetailActivity.class)
                                    .putExtra("notification_id", notificationId)
                                    .putExtra("question_code", extraCode)
                                    .putExtra("notificationType", notificationType),
                            Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
                }
            } catch (Exception e) {
                // Any exception while building the answer intent falls back to the question screen
                // with the same extras.
                pendingIntent = PendingIntent.getActivity(
                        context,
                        notificationId.hashCode(),
                        new Intent(context, NewSelfQuestionDetailActivity.class)
                                .putExtra("notification_id", notificationId)
                                .putExtra("question_code", extraCode)
                                .putExtra("notificationType", notificationType),
                        Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
            }
        } else {
            // is_from_patient is always true here; extraCodeParam tells the message screen whether
            // extra_code is a conversation code or a message code.
            pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId.hashCode(),
                    new Intent(context, MessageActivity.class)
                            .putExtra("notification_id", notificationId)
                            .putExtra("extra_code", extraCode)
                            .putExtra("is_from_patient", true)
                            .putExtra("extra_code_paran", extraCodeParam),
                    Utils.getFlags(PendingIntent.FLAG_CANCEL_CURRENT));
        }
        return pendingIntent;
    }


}
