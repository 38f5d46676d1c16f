/*
 * Shows a popup menu with a video call and an audio call option, enabling each from flags in the
 * caller's Bundle, and hands the same Bundle back to the hosting Context tagged with a
 * consultation type when an option is picked. showPopupMenu copies the Bundle values into fields
 * before calling setUpMenuItems, which reads the enable flags from those fields. The Context must
 * implement VideoMenuSelectionListner, because the click handler casts it to that interface.
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valderix.im4a.widget.PopupMenuCompat;

public class VideoAudioMenuController {

    /**
     * Written by showPopupMenu from the Bundle on each call. setUpMenuItems reads the two enable
     * flags from here rather than from the Bundle.
     */
    private boolean isFromPatient,isVideoEnabled,isCTCEnabled;

    String appointmentCode = "";
    long appointmentStartTime, appointmentEndTime;

    public interface VideoMenuSelectionListner {
        void onVideoOptionSelected(Bundle bundle);
    }

    public void showPopupMenu(final Context mContext, View view, final Bundle bundle) {

        try {
            PopupMenuCompat menu = PopupMenuCompat.newInstance(mContext, view);

            final String conversationCode = bundle.getString("conversationCode");

            isFromPatient = bundle.getBoolean("is_from_patient");

            isCTCEnabled = bundle.getBoolean("is_audio_enabled");
            isVideoEnabled = bundle.getBoolean("is_video_enabled");

            appointmentCode = bundle.getString("appointment_code");
            appointmentStartTime = bundle.getLong("appointment_start_time");
            appointmentEndTime = bundle.getLong("appointment_end_time");

            // Must come after the flags are copied above, since setUpMenuItems reads the fields
            // and not the Bundle.
            setUpMenuItems(bundle, menu);
            menu.setOnMenuItemClickListener(new PopupMenuCompat.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    int itemId = item.getItemId();

                    // 5000 and 5001 are the ids given to the video and audio items in
                    // setUpMenuItems. The caller's Bundle is changed in place, gaining
                    // "consultationType" as "V" or "A" before it is passed on.
                    if (itemId == 5000) {
                        bundle.putString("consultationType", "V");
                        ((VideoMenuSelectionListner) mContext).onVideoOptionSelected(bundle);

                    } else if (itemId == 5001) {
                        bundle.putString("consultationType", "A");
                        ((VideoMenuSelectionListner) mContext).onVideoOptionSelected(bundle);
                    }

                    return true;
                }
            });
            menu.show();
        } catch (Exception ex) {
        }
    }

    private void setUpMenuItems(Bundle bundle, PopupMenuCompat menu) {

        try {
            MenuItem ctcItem;
            MenuItem videoItem;

            // The order values 0 and 1 put video first and audio second, which is what getItem(0)
            // and getItem(1) below rely on.
            menu.getMenu().add(Menu.FIRST, 5000, 0, "Video Call");
            menu.getMenu().add(Menu.FIRST, 5001, 1, "Audio Call");
            videoItem = menu.getMenu().getItem(0);
            ctcItem = menu.getMenu().getItem(1);

            if (!isVideoEnabled) {
                videoItem.setEnabled(false);
            }

            if (!isCTCEnabled) {
                ctcItem.setEnabled(false);
            }

        } catch (Exception ex) {
        }

    }
}
