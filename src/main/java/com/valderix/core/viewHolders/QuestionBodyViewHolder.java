/*
 * Holds five custom-font text views of a question row. initView looks them up once by id from the
 * constructor, so an adapter can fill them through the public fields.
 */
package com.valderix.core.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class QuestionBodyViewHolder extends RecyclerView.ViewHolder {
    public CustomFontTextView txtVw_questionBody, tv_contact_last_msg_date, tv_answer_replies,  txtVw_additionalInfo, txtVw_askedBy ;
    
    public QuestionBodyViewHolder(View view) {
        super(view);
        // findViewById returns null for an id that the inflated layout lacks, so a missing view
        // only shows up when its field is used.
        initView(view);
    }

    private void initView(View view) {
        txtVw_questionBody = (CustomFontTextView) view.findViewById(R.id.txtVw_questionBody);
        tv_contact_last_msg_date = (CustomFontTextView) view.findViewById(R.id.tv_contact_last_msg_date);
        tv_answer_replies = (CustomFontTextView) view.findViewById(R.id.tv_answer_replies);
        txtVw_additionalInfo = (CustomFontTextView) view.findViewById(R.id.txtVw_additionalInfo);
        txtVw_askedBy = (CustomFontTextView) view.findViewById(R.id.txtVw_askedBy);
    }
}
