/*
 * Holds the views of one answer row in a RecyclerView. The views are looked up once when the
 * holder is built, so binding code can write to the public fields directly. The row has two parts:
 * the answer itself, with its date, text, agreeing doctors, thanks and rating controls, and a
 * doctor strip with name, education, charge and a picture or initials.
 */
package com.valderix.core.viewHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.RoundedImage;

public class AnswersViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgVw_answer;
    public TextView tvAnswerDate, tvAnswerDescription, tvAgreedDoctors, txtVw_sayThanks, tvAnswerThanksReceived;
    public LinearLayout lnrLyt_consult, lnrLyt_thank, lnrLyt_rateReply, row_doc;
    public View vw_divider;
    public ImageView iv_thank;

    public CustomFontTextView nameOfDoctor, educationOfDoctor, tv_doctor_consultation_charge, doctor_image_alias_text;
    public RelativeLayout relLyt_txtPicInitials;
    public RoundedImage imageOfDoctor_select;

    /**
     * Every field is assigned during construction, so a holder is ready to bind as soon as the
     * adapter creates it.
     */
    public AnswersViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    // View Initialization
    private void initView(View convertView) {
        // Each lookup casts to the widget type the layout is expected to use. A view of another
        // type throws ClassCastException, and an id missing from the row leaves the field null.
        row_doc = (LinearLayout) convertView
                .findViewById(R.id.row_doc);
        imgVw_answer = (ImageView) convertView
                .findViewById(R.id.imgVw_answer);
        tvAgreedDoctors = (TextView) convertView
                .findViewById(R.id.tv_answer_doctors_agreed);
        tvAnswerDate = (TextView) convertView
                .findViewById(R.id.tv_answer_date);
        tvAnswerDescription = (TextView) convertView
                .findViewById(R.id.tv_answer_description);
        lnrLyt_consult = (LinearLayout) convertView
                .findViewById(R.id.lnrLyt_consult);
        lnrLyt_thank = (LinearLayout) convertView
                .findViewById(R.id.lnrLyt_thank);
        // The divider is kept as a plain View, so no cast is needed.
        vw_divider = convertView.
                findViewById(R.id.vw_divider);
        lnrLyt_rateReply = (LinearLayout) convertView
                .findViewById(R.id.lnrLyt_rateReply);
        iv_thank = (ImageView) convertView
                .findViewById(R.id.iv_thank);
        tvAnswerThanksReceived = (TextView) convertView
                .findViewById(R.id.tv_answer_thanks_received);
        txtVw_sayThanks = (TextView) convertView
                .findViewById(R.id.txtVw_sayThanks);

        // The doctor strip views use the project's custom font text view and rounded image types
        // rather than the stock widgets.
        nameOfDoctor = (CustomFontTextView) convertView.findViewById(R.id.nameOfDoctor);
        educationOfDoctor = (CustomFontTextView) convertView.findViewById(R.id.educationOfDoctor);
        tv_doctor_consultation_charge = (CustomFontTextView) convertView.findViewById(R.id.tv_doctor_consultation_charge);
        doctor_image_alias_text = (CustomFontTextView) convertView.findViewById(R.id.doctor_image_alias_text);
        imageOfDoctor_select = (RoundedImage) convertView.findViewById(R.id.imageOfDoctor_select);
        // This field's name differs from its layout id, which is layout_alias_drawable_relative.
        relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById(R.id.layout_alias_drawable_relative);
    }
}
