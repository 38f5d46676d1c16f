/*
 * Binds one answer into a list row. The answer body is cut to 100 characters with a grey "Continue
 * Reading" tail. The speciality and the formatted creation time are joined by a bullet. The city
 * is shown, with the red_online icon when the answer's auto flag is set, along with the prefixed
 * doctor name and either a picture or initials. A tap reports the row position to the Context,
 * which must implement ShortAnswerClickListener.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;

public class ShortAnswerViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private CustomFontTextView txtVw_docName, txtVw_docSpeciality, txtVw_answer, txtVw_locationName;
    private RoundedImage imageOfDoctor_select;
    private View mainView;
    private RelativeLayout relLyt_txtPicInitials;
    private CustomFontTextView doctor_image_alias_text;
    private ShortAnswerClickListener shortAnswerClicklistener;

    public ShortAnswerViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        this.mainView = itemView;
        // The cast happens at construction, so a Context that does not implement the listener
        // throws ClassCastException here rather than on the first tap.
        this.shortAnswerClicklistener = (ShortAnswerClickListener) mContext;
        initView(itemView);
    }

    private void initView(View view) {
        imageOfDoctor_select = (RoundedImage) view.findViewById(R.id.imageOfDoctor_select);
        txtVw_locationName = (CustomFontTextView) view.findViewById(R.id.tv_doctor_consultation_charge);
        txtVw_docName = (CustomFontTextView) view.findViewById(R.id.nameOfDoctor);
        txtVw_answer = (CustomFontTextView) view.findViewById(R.id.txtVw_answer);
        txtVw_docSpeciality = (CustomFontTextView) view.findViewById(R.id.educationOfDoctor);
        relLyt_txtPicInitials = (RelativeLayout) view.findViewById(R.id.layout_alias_drawable_relative);
        doctor_image_alias_text = (CustomFontTextView) view.findViewById(R.id.doctor_image_alias_text);
    }

    public void populateData(Answer answer, final int position) {
        // Any exception, such as a null author, stops binding partway. The row is then hidden
        // so that values from an earlier answer are not shown.
        try {
            // This is restored on every bind because a recycled row may have been left invisible
            // by an earlier failed bind.
            mainView.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind, so the captured position always matches the
            // data just bound and not an older one.
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shortAnswerClicklistener.onShortAnswerTapped(position);
                }
            });

            setContinueReadingText(answer.getBody(), txtVw_answer);

            String docSpecText = "";
            // A speciality that is empty or the literal text "null" leaves docSpecText empty. The
            // line then reads " • <time>"; with "Cardiology" it reads "Cardiology • <time>".
            if (!TextUtils.isEmpty(answer.getFrom().getSpeciality()) && !answer.getFrom().getSpeciality().equals("null")) {
                docSpecText = answer.getFrom().getSpeciality();
            }
            String answerCreationDate = RavenUtils.getFormattedTimeForDisplay(answer.getCreated());
            docSpecText = new StringBuilder().append(docSpecText).append(" \u2022 ").append(answerCreationDate).toString();
            txtVw_docSpeciality.setText(docSpecText);

            if (!TextUtils.isEmpty(answer.getFrom().getCity())) {
                txtVw_locationName.setVisibility(View.VISIBLE);
                txtVw_locationName.setText(answer.getFrom().getCity());
            } else {
                txtVw_locationName.setVisibility(View.GONE);
            }

            // The auto flag forces the city view visible even when the city is empty, so the icon
            // can show alone. The else branch clears the icon a recycled row may still carry.
            if (answer.isAutoInf()) {
                txtVw_locationName.setVisibility(View.VISIBLE);
                int drawablePadding = (int) RavenUtils.convertDpToPixels(10, mContext);
                Drawable img = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.red_online, null);
                // setCompoundDrawables draws only within the bounds already set on the drawable,
                // so its minimum size is applied first.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                txtVw_locationName.setCompoundDrawables(null, null, img, null);
                txtVw_locationName.setCompoundDrawablePadding(drawablePadding);
            } else {
                txtVw_locationName.setCompoundDrawables(null, null, null, null);
            }

            // The last name is appended only if it is non-empty and not "null" in any letter case;
            // the first name is used as given.
            String docName = answer.getFrom().getFirstName();
            if (!TextUtils.isEmpty(answer.getFrom().getLastName()) && !answer.getFrom().getLastName().equalsIgnoreCase("null")) {
                docName = docName + " " + answer.getFrom().getLastName();
            }
            MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, answer.getFrom().getNamePrefix(), docName);
            RavenUtils.setImageOrInitials(mContext, imageOfDoctor_select, answer.getFrom().getPicUrl(), relLyt_txtPicInitials, doctor_image_alias_text, answer.getFrom().getNameInitials());
        } catch (Exception exp) {
            Log.e("ShortAnswerViewHolder", "Failed to bind answer at position " + position, exp);
            mainView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The name question is kept; the text passed in is the answer body.
     */
    private void setContinueReadingText(String question, TextView txtVw_question) {
        // A body of exactly 100 characters is shown unchanged. For 150 characters, the first 100
        // plus the 19-character suffix give 119 characters, and the grey span covers 100 to 119. A
        // null body throws here and is caught in populateData.
        if (question.length() > 100) {
            String readMoreTxt = question.substring(0, 100)
                    + "...Continue Reading";
            Spannable wordtoSpan = new SpannableString(readMoreTxt);
            wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 100, readMoreTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtVw_question.setText(wordtoSpan);
        } else {
            txtVw_question.setText(question);
        }
    }

    /**
     * The hosting Context implements this; populateData passes it the position it was given.
     */
    public interface ShortAnswerClickListener {
        void onShortAnswerTapped(int position);
    }
}
