/*
 * Holds the five text views of a question row, which are looked up once when the holder is built.
 * The fields are public so that the binding code can set them directly.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class QuestionBodyViewHolder extends RecyclerView.ViewHolder {
    public CustomFontTextView txtVw_questionBody, tv_contact_last_msg_date, tv_answer_replies, txtVw_additionalInfo, txtVw_askedBy;

    public QuestionBodyViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }


    /**
     * Each lookup is cast to CustomFontTextView. The layout must give these ids to views of that
     * type, or the cast throws.
     */
    private void initView(View view) {
        txtVw_questionBody = (CustomFontTextView) view.findViewById(R.id.txtVw_questionBody);
        tv_contact_last_msg_date = (CustomFontTextView) view.findViewById(R.id.tv_contact_last_msg_date);
        tv_answer_replies = (CustomFontTextView) view.findViewById(R.id.tv_answer_replies);
        txtVw_additionalInfo = (CustomFontTextView) view.findViewById(R.id.txtVw_additionalInfo);
        txtVw_askedBy = (CustomFontTextView) view.findViewById(R.id.txtVw_askedBy);
    }
}
