/*
 * Builds a patient's chat menu, in which each item shows only when the context implements the
 * matching listener interface. Report is the one item added without such a check. A click is
 * routed back to the context. Delete goes through a confirmation dialog first. The bundle must be
 * non-null and supplies the flags and the report codes.
 */
package com.valderix.im4a.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.valderix.core.ui.dialog.ReportIssueDialog;
import com.valderix.im4a.CallBack.CloseConversationListener;
import com.valderix.im4a.widget.PopupMenuCompat;

/**
 * The patient's overflow menu in a chat: closing the conversation, deleting it (after a
 * confirmation), muting it and reporting an issue with it. Which items show comes from the
 * bundle ("markAsClosedAllowed", "allowDeleteConversation"); hasReportedIssue turns "Yes" once
 * an issue report was opened.
 */
public class PatientPopupMenuController {

    public interface OnPatientAdditionalActionListener {
        void muteCurrentConversation();
    }

    /**
     * The context implements this to hear the delete choice and the closing of the confirmation
     * dialog.
     */
    public interface deleteConversationListener {
        void onChoseToDeleteConversation();

        void onDeleteConversatioDialogDismissed();
    }

    /**
     * These ids only need to differ from each other within this menu. The order argument passed to
     * add then fixes the display order from 0 to 3.
     */
    private static final int CLOSE = 7000;
    private static final int DELETE = 7001;
    private static final int MUTE = 7002;
    private static final int REPORT = 7003;

    /**
     * Stays "Yes" for the life of this controller once Report was tapped, even if the dialog is
     * then closed without sending.
     */
    public String hasReportedIssue = "No";

    public void showChatPopupMenu(final Context context, View anchor, final Bundle bundle) {
        PopupMenuCompat menu = PopupMenuCompat.newInstance(context, anchor);
        // A missing bundle key reads as false. The instanceof checks mean the casts in the click
        // listener only run for items whose interface the context implements.
        if (bundle.getBoolean("markAsClosedAllowed") && context instanceof CloseConversationListener) {
            menu.getMenu().add(Menu.NONE, CLOSE, 0, "Close conversation");
        }
        if (bundle.getBoolean("allowDeleteConversation") && context instanceof deleteConversationListener) {
            menu.getMenu().add(Menu.NONE, DELETE, 1, "Delete conversation");
        }
        if (context instanceof OnPatientAdditionalActionListener) {
            menu.getMenu().add(Menu.NONE, MUTE, 2, "Mute conversation");
        }
        menu.getMenu().add(Menu.NONE, REPORT, 3, "Report an issue");
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case CLOSE:
                    ((CloseConversationListener) context).onChoseToClosConversation();
                    return true;
                case DELETE:
                    confirmDelete(context, (deleteConversationListener) context);
                    return true;
                case MUTE:
                    ((OnPatientAdditionalActionListener) context).muteCurrentConversation();
                    return true;
                case REPORT:
                    // Set before the dialog is built, so it is already "Yes" while the dialog is
                    // showing.
                    hasReportedIssue = "Yes";
                    new ReportIssueDialog(context, bundle.getString("docID"), bundle.getString("messageCode"), "Chat",
                            "Report an issue", "Tell us what went wrong", "Thanks, we will look into it", "Send").show();
                    return true;
                default:
                    return false;
            }
        });
        menu.show();
    }

    /**
     * Builds the confirmation dialog and passes the result to the listener.
     */
    private void confirmDelete(Context context, final deleteConversationListener listener) {
        // The dismiss listener fires however the dialog closes, whether by Delete, Cancel or back.
        // After Delete, onChoseToDeleteConversation runs first and the dismissed callback follows.
        new AlertDialog.Builder(context)
                .setMessage("Delete this conversation?")
                .setPositiveButton("Delete", (dialog, which) -> listener.onChoseToDeleteConversation())
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .setOnDismissListener(dialog -> listener.onDeleteConversatioDialogDismissed())
                .show();
    }
}
