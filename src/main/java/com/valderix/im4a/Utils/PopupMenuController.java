/*
 * Shows the doctor's four-item chat menu and forwards each choice to the context, cast once to
 * OnAdditionalActionListener. Nothing shows when the chat is from the patient side or the context
 * lacks that interface. The bundle is not read.
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.valderix.im4a.widget.PopupMenuCompat;

/**
 * The doctor's overflow menu in a chat: the patient's details and payment history, muting the
 * conversation and blocking the patient. The context gets the choice through
 * OnAdditionalActionListener.
 */
public class PopupMenuController {

    public interface OnAdditionalActionListener {
        void showPatientAdditionalData();

        void showPatientPaymentHistory();

        void muteCurrentConversation();

        void blockPatient();
    }

    /**
     * These ids only need to be distinct within this menu. The order values 0 to 3 given to add
     * set the display order.
     */
    private static final int PATIENT_DETAILS = 6000;
    private static final int PAYMENT_HISTORY = 6001;
    private static final int MUTE = 6002;
    private static final int BLOCK = 6003;

    public void showChatPopupMenu(final Context context, View anchor, boolean isFromPatient, Bundle bundle) {
        // Returns before anything is built, so the cast below only runs on a context that
        // implements the listener.
        if (isFromPatient || !(context instanceof OnAdditionalActionListener)) {
            return;
        }
        final OnAdditionalActionListener listener = (OnAdditionalActionListener) context;
        PopupMenuCompat menu = PopupMenuCompat.newInstance(context, anchor);
        menu.getMenu().add(Menu.NONE, PATIENT_DETAILS, 0, "Patient details");
        menu.getMenu().add(Menu.NONE, PAYMENT_HISTORY, 1, "Payment history");
        menu.getMenu().add(Menu.NONE, MUTE, 2, "Mute conversation");
        menu.getMenu().add(Menu.NONE, BLOCK, 3, "Block patient");
        // Unknown ids return false and leave the click unhandled.
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case PATIENT_DETAILS:
                    listener.showPatientAdditionalData();
                    return true;
                case PAYMENT_HISTORY:
                    listener.showPatientPaymentHistory();
                    return true;
                case MUTE:
                    listener.muteCurrentConversation();
                    return true;
                case BLOCK:
                    listener.blockPatient();
                    return true;
                default:
                    return false;
            }
        });
        menu.show();
    }
}
