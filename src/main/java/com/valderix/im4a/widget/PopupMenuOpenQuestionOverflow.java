/*
 * Shows an overflow popup menu anchored to a view for an open question. When the report item is
 * chosen, it hands that question to the Context, which must implement
 * CallbackOpenQuestionOverflowAction.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.valderix.im4a.R;
import com.valderix.im4a.object.Question;

public class PopupMenuOpenQuestionOverflow {
    private static final int ACTION_REPORT_QUESTION = R.id.action_report_question;

    public interface CallbackOpenQuestionOverflowAction {

        public void onOpenQuestionReportClicked(Question openQuestion);

    }

    public static void showPopupMenuOpenQuestionOverflow(final Context mContext, View anchorView, final Question openQuestion) {

        PopupMenuCompat menu = PopupMenuCompat.newInstance(mContext, anchorView);
        menu.inflate(R.menu.menu_open_question_overflow);
        menu.setOnMenuItemClickListener(new PopupMenuCompat.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Every item click returns true as handled, but the Context is cast to the
                // callback only for the report item with a non-null question, so a Context without
                // the interface fails with ClassCastException here.
                if (id == ACTION_REPORT_QUESTION) {
                    if (openQuestion != null) {
                        ((CallbackOpenQuestionOverflowAction) mContext).onOpenQuestionReportClicked(openQuestion);
                    }
                }
                return true;
            }
        });
        menu.show();
    }
}
