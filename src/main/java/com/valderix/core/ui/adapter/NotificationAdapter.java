/*
 * Feeds a ListView with notification rows. Each row shows a display time, an icon picked by
 * notification type, and a title that reply notifications build from a JSON payload. getView
 * reuses rows through a cached holder and tags each row with both that holder and the notification
 * it shows. Background colour marks read rows, unread rows and, in select mode, the chosen row;
 * updateColor and maintainMode set that selection state. Binding the last row asks the load-more
 * callback for the next page when more than two items exist.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.valderix.core.object.NotificationSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends BaseAdapter {

    /**
     * Position of the selected row, or -1 when none; it only changes the colour while selectModeOn
     * is true.
     */
    public int isClicked = -1;
    private boolean selectModeOn = false;
    private Context context;
    private LayoutInflater inflater;
    private List<NotificationSRO> notificationsSRO;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * Three density-independent pixels, converted to pixels once and used as the default icon
     * padding.
     */
    private int threeDp;

    public NotificationAdapter(Context context, List<NotificationSRO> notificationsSRO, LoadMoreCallbacks callbacksInterface) {
        mLoadMoreCallbacks = callbacksInterface;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notificationsSRO = notificationsSRO;
        this.context = context;
        threeDp = RavenUtils.dipToPix(context.getResources(), 3.0F);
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
        // The id is the position, so it does not stay with a notification if the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView = convertView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent. The holder caches the three child views, so findViewById
            // runs only for new rows.
            rowView = inflater.inflate(R.layout.notification_list_item, null);

            viewHolder.textViewNotificationTitle = (TextView) rowView.findViewById(R.id.tv_notification_title);
            viewHolder.imageViewThumbnail = (ImageView) rowView.findViewById(R.id.iv_notification_icon);
            viewHolder.textViewNotificationTime = (TextView) rowView.findViewById(R.id.tv_notification_time);

            // This tag is replaced by the map a few lines below, so every returned row carries the
            // map that the recycled branch expects.
            rowView.setTag(viewHolder);
        } else {
            // Recycled rows carry a map: key 1 is the holder, key 0 the bound item
            viewHolder = ((ArrayMap<Integer, ViewHolder>) convertView.getTag()).get(1);
        }

        NotificationSRO sro = getItem(position);
        // A fresh map on each bind keeps the holder and the notification now shown reachable from
        // the row view.
        SimpleArrayMap m = new ArrayMap();
        m.put(1, viewHolder);
        m.put(0, sro);
        rowView.setTag(m);

        long createdTime = sro.getCreated();
        // created is passed to Date as milliseconds since the epoch before formatting.
        String timeForDisplay = Utils.getTimeForDisplay(new Date(createdTime));
        viewHolder.textViewNotificationTime.setText(timeForDisplay);

        String type = sro.getNotificationType();
        setThumbnail(type, viewHolder.imageViewThumbnail);

        // The plain content is the title unless one of the reply types below rebuilds it.
        String title = sro.getContent();

        try {
            if ("questionFirstReply".equalsIgnoreCase(sro.getNotificationType())) {
                // For the three reply types the title becomes prefix, name and the replied string
                // joined by spaces; for example, prefix P and name N give P N followed by that
                // string.
                JSONObject payloadObject = new JSONObject(sro.getPayload());
                title = payloadObject.getString("personPrefix") + " "
                        + payloadObject.getString("personName") + " " + context.getString(R.string.replied_to_your_question);
            } else if ("questionReplied".equalsIgnoreCase(sro.getNotificationType())) {
                JSONObject payloadObject = new JSONObject(sro.getPayload());
                title = payloadObject.getString("personPrefix") + " "
                        + payloadObject.getString("personName") + " " + context.getString(R.string.replied_to_your_question);
            } else if ("publicQuestionReplied".equalsIgnoreCase(sro.getNotificationType())) {
                JSONObject payloadObject = new JSONObject(sro.getPayload());
                title = payloadObject.getString("personPrefix") + " "
                        + payloadObject.getString("personName") + " " + context.getString(R.string.replied_to_your_question);
            }
        } catch (JSONException e) {
            // A bad payload or a missing key leaves the title as the plain content.
            e.printStackTrace();
        }

        viewHolder.textViewNotificationTitle.setText(title);

        if (sro.isRead()) {
            // Read rows are white and unread ones light grey. This runs before the selection
            // check, so the selected colour wins.
            rowView.setBackgroundColor(Color.WHITE);
        } else {
            rowView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        // With 5 items only binding position 4 calls onLoadMore, and lists of two or fewer never
        // do. The callback is used without a null check, so the constructor needs a non-null one.
        if (notificationsSRO.size() > 2 && position == notificationsSRO.size() - 1)
            mLoadMoreCallbacks.onLoadMore();

        if (position == isClicked && selectModeOn) {
            rowView.setBackgroundColor(context.getResources().getColor(R.color.valderix_red_transparent));
        }

        return rowView;
    }


    /**
     * Marks a row as selected and turns select mode on. Neither this nor maintainMode notifies the
     * list, so colours change on the next getView.
     */
    public void updateColor(int position) {
        isClicked = position;
        maintainMode(true);
    }

    public void maintainMode(boolean bool) {
        selectModeOn = bool;
        // Leaving select mode also clears the selection, so entering it again does not bring back
        // an old row.
        if (!bool) isClicked = -1;
    }

    private void setThumbnail(String type, ImageView imageViewThumbnail) {
        // Padding is reset on every bind because a recycled view may still have the zero padding
        // set for the idea icons.
        imageViewThumbnail.setPadding(threeDp, threeDp, threeDp, threeDp);
        if ("appointmentReminder".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_appointment);
        } else if ("appointmentConfirmation".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_appointment);
        } else if ("paymentReceived".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_payment);
        } else if ("documentSharing".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_document);
        } else if ("documentSharingByDoctor".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_document);
        } else if ("addEmergencyContact".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_emergency_contact);
        } else if ("sendDoctorTips".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_idea);
            imageViewThumbnail.setPadding(0, 0, 0, 0);
        } else if ("healthStoryOfTheDay".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_idea);
            imageViewThumbnail.setPadding(0, 0, 0, 0);
        } else if ("questionFirstReply".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_answer);
        } else if ("questionReplied".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_answer);
        } else if ("publicQuestionReplied".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_answer);
        } else if ("questionRejected".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_rejected_red);
        } else if ("agreeWithAnswerToPatient".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_doc_agree_red);
        } else if ("conversationPayRequest".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_payment);
        } else if ("paymentSuccessToPatient".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_payment);
        } else if ("thanksToDoctor".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_thanks_red);
        } else if ("videoCallReceived".equalsIgnoreCase(type)) {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_incoming_call_1);
        } else {
            imageViewThumbnail.setImageResource(R.drawable.ic_notification_default);
        }
    }

    /**
     * Caches the row's three child views between binds.
     */
    class ViewHolder {
        TextView textViewNotificationTitle;
        ImageView imageViewThumbnail;
        TextView textViewNotificationTime;
    }

}
