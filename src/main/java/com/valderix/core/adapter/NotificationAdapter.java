/*
 * Feeds a ListView of notifications, where each row shows a time, a type-dependent icon and a
 * title, and unread rows get a grey background. The caller's list is kept by reference and read
 * directly. getView binds one row and hands the icon choice to setThumbnail. For the reply types
 * it rebuilds the title from the JSON payload. It also asks LoadMoreCallbacks for more data when
 * the last row of a list longer than two is drawn.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.core.object.NotificationSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends BaseAdapter {


    /**
     * Padding of 3 dp, converted to pixels once in the constructor; setThumbnail applies it to
     * every icon except the two idea icons, which get zero padding.
     */
    private int threeDp;

    class ViewHolder {
        TextView textViewNotificationTitle;
        ImageView imageViewThumbnail;
        TextView textViewNotificationTime;
    }

    LayoutInflater inflater;
    /**
     * The row's tag map: key 1 maps to its ViewHolder and key 0 to the bound NotificationSRO;
     * getView reuses this field as scratch, so it only reflects the most recently bound row.
     */
    private HashMap<Integer, Object> tagMap;
    private List<NotificationSRO> notificationsSRO;
    LoadMoreCallbacks mLoadMoreCallbacks;

    private Context mContext;

    public NotificationAdapter(Context context, List<NotificationSRO> notificationsSRO, LoadMoreCallbacks loadFeedcCallbacks) {
        this.mContext = context;
        this.mLoadMoreCallbacks = loadFeedcCallbacks;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notificationsSRO = notificationsSRO;
        threeDp = RavenUtils.dipToPix(context.getResources(), 3);

    }

    @Override
    public int getCount() {
        return notificationsSRO.size();
    }

    @Override
    public NotificationSRO getItem(int position) {
        return notificationsSRO.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.notification_item_ui, null);
            viewHolder.textViewNotificationTitle = (TextView) convertView.findViewById(R.id.txtVw_notificationTitle);
            viewHolder.imageViewThumbnail = (ImageView) convertView.findViewById(R.id.imgVw_thumbnail);
            viewHolder.textViewNotificationTime = (TextView) convertView.findViewById(R.id.txtVw_notificationTime);
            // This tag is temporary; it is replaced by the map below before the method returns, so
            // a recycled view always carries the map that the else branch expects.
            convertView.setTag(viewHolder);
        } else {
            tagMap = (HashMap) convertView.getTag();
            // Recycled views are only ever tagged with the map built below, so the holder is read
            // back from key 1.
            viewHolder = (ViewHolder) tagMap.get(1);
        }
        final NotificationSRO notification = getItem(position);

        // A fresh map is built on every bind, so key 0 names the notification now shown in this
        // row, not one from the view's earlier use.
        tagMap = new HashMap<Integer, Object>();
        tagMap.put(1, viewHolder);
        tagMap.put(0, notification);
        convertView.setTag(tagMap);

        // getCreated is treated as epoch milliseconds, as java.util.Date expects.
        long createdTime = notification.getCreated();
        String timeString = Utils.getTimeForDisplay(new Date(createdTime));
        viewHolder.textViewNotificationTime.setText(timeString);

        setThumbnail(notification.getNotificationType(), viewHolder.imageViewThumbnail);

        // The stored content is the default title; for the three reply types, payload prefix A and
        // name B give the title "A B replied to your question".
        String content = notification.getContent();
        try {
            if ("questionFirstReply".equalsIgnoreCase(notification.getNotificationType())) {
                JSONObject jsonObj = new JSONObject(notification.getPayload());
                content = jsonObj.getString("personPrefix") + " " + jsonObj.getString("personName") + " replied to your question";
            } else if ("questionReplied".equalsIgnoreCase(notification.getNotificationType())) {
                JSONObject jsonObj = new JSONObject(notification.getPayload());
                content = jsonObj.getString("personPrefix") + " " + jsonObj.getString("personName") + " replied to your question";
            } else if ("publicQuestionReplied".equalsIgnoreCase(notification.getNotificationType())) {
                JSONObject jsonObj = new JSONObject(notification.getPayload());
                content = jsonObj.getString("personPrefix") + " " + jsonObj.getString("personName") + " replied to your question";
            }
        } catch (JSONException e) {
            // If the payload is not valid JSON or lacks either key, the exception is logged and
            // the original content stays as the title, because content is only reassigned after
            // both reads succeed.
            e.printStackTrace();
        }
        viewHolder.textViewNotificationTitle.setText(content);


        // Both branches set a color, so a recycled view never keeps the previous row's read state.
        if (notification.isRead()) {
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }

        // Fires when the last row is bound, for example at position 19 of 20 items; lists of two
        // or fewer never trigger it, and each redraw of that row calls the callback again.
        if (notificationsSRO.size() > 2 && position == notificationsSRO.size() - 1) {
            mLoadMoreCallbacks.onLoadMore();
        }
        return convertView;
    }

    /**
     * Picks the icon by a case-insensitive match on the type, and a null or unknown type falls
     * through to the default icon. Padding is reset to 3 dp first because a recycled view may
     * still carry the zero padding set for an idea icon.
     */
    private void setThumbnail(String notificationType, ImageView imageViewThumbnail) {
        imageViewThumbnail.setPadding(threeDp, threeDp, threeDp, threeDp);
        if ("appointmentReminder".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_appointment);
        } else if ("appointmentConfirmation".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_appointment);
        } else if ("paymentReceived".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_payment);
        } else if ("documentSharing".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_document);
        } else if ("documentSharingByDoctor".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_document);
        } else if ("addEmergencyContact".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_emergency_contact);
        } else if ("sendDoctorTips".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_idea);
            imageViewThumbnail.setPadding(0, 0, 0, 0);
        } else if ("healthStoryOfTheDay".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_idea);
            imageViewThumbnail.setPadding(0, 0, 0, 0);
        } else if ("questionFirstReply".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_answer);
        } else if ("questionReplied".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_answer);
        } else if ("publicQuestionReplied".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_answer);
        } else if ("questionRejected".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_rejected_red);
        } else if ("agreeWithAnswerToPatient".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_doc_agree_red);
        } else if ("conversationPayRequest".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_payment);
        } else if ("paymentSuccessToPatient".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_payment);
        } else if ("thanksToDoctor".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_thanks_red);
        } else if ("videoCallReceived".equalsIgnoreCase(notificationType)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_incoming_call_1);
        } else {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_default);
        }
    }
}
