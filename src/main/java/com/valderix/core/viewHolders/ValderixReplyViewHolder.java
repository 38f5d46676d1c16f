/*
 * Holds a reply text view and a new-question button for one list row. setupUiElements finds both
 * by id from the constructor, and callers reach them through the public fields.
 */
package com.valderix.core.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class ValderixReplyViewHolder extends RecyclerView.ViewHolder {
    public Button button_newQuestion;
    public CustomFontTextView txtVw_valderixReply;
    public ValderixReplyViewHolder(View view) {
        super(view);
        setupUiElements(view);
    }

    private void setupUiElements(View view) {
        txtVw_valderixReply = (CustomFontTextView) view.findViewById(R.id.txtVw_valderixReply);
        button_newQuestion = (Button) view.findViewById(R.id.button_newQuestion);
    }
}
