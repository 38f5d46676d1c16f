/*
 * Renders one short doctor answer in a question detail list. It shows the doctor's name, an
 * initials avatar with an optional photo, a "speciality, city" line, and the body cut to 100
 * characters followed by a grey continue-reading suffix. The constructor sends row taps to the
 * listener with the adapter position. loadDataIntoUi also stores the Answer as the row's tag so
 * other code can read it from the view.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.questionDetail.QuestionDetailShortAnswerModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutShortAnswerViewBinding;

public class ShortAnswerViewHolder extends RecyclerView.ViewHolder {

    public LayoutShortAnswerViewBinding binding;
    private final Context mContext;

    /**
     * The listener is called without a null check, so a null listener throws when the row is
     * tapped.
     */
    public ShortAnswerViewHolder(Context context, LayoutShortAnswerViewBinding layoutShortAnswerViewBinding, OnItemClickListener listener) {
        super(layoutShortAnswerViewBinding.getRoot());
        binding = layoutShortAnswerViewBinding;
        mContext = context;
        layoutShortAnswerViewBinding.getRoot().setOnClickListener(view -> listener.onItemClick(getAdapterPosition(), view));
    }

    public void loadDataIntoUi(QuestionDetailShortAnswerModel questionDetailShortAnswerModel) {
        Answer answer = questionDetailShortAnswerModel.answer;
        // Speciality and city are joined with ", ", and the literal string "null" counts as
        // missing. For example, "Dentist" and "Pune" give "Dentist, Pune", while a city of "null"
        // gives just "Dentist".
        StringBuilder docEducation = new StringBuilder("");

        if (!TextUtils.isEmpty(answer.getFrom().getSpeciality()) && !answer.getFrom().getSpeciality().equals("null")) {
            docEducation.append(answer.getFrom().getSpeciality());

        }
        if (!TextUtils.isEmpty(answer.getFrom().getCity()) && !answer.getFrom().getCity().equals("null")) {
            if (!TextUtils.isEmpty(docEducation.toString())) {
                docEducation.append(", ");
            }
            docEducation.append(answer.getFrom().getCity());
        }
        setContinueReadingText(answer.getBody(), binding.txtVwBody);
        // Auto-inferred answers get the near-you icon at the end of the education line. Other
        // answers have all compound drawables cleared so a recycled row drops the icon.
        if (answer.isAutoInf()) {
            binding.txtVwDocEducation.setVisibility(View.VISIBLE);
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_near_you, null);
            binding.txtVwDocEducation.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            binding.txtVwDocEducation.setCompoundDrawables(null, null, null, null);
        }
        binding.txtVwDocName.setText(answer.getFrom().getFormattedName());
        // getFirstName() must return a non-empty string here, because substring(0, 1) needs at
        // least one character. That first letter picks both the initials and their background
        // colour.
        binding.imageVwProfile.setInitialsAndBackGround(answer.getFrom().getFirstName().substring(0, 1), RavenUtils.getColorForName(mContext, answer.getFrom().getFirstName().substring(0, 1)));
        if (!TextUtils.isEmpty(answer.getFrom().getPicUrl()))
            binding.imageVwProfile.loadImageFromUrl(answer.getFrom().getPicUrl());

        // The speciality text is applied through the shared helper after the icon is set, so the
        // drawable set above stays in place.
        MinDoctorProfileSRO.setDoctorSpecialityText(binding.txtVwDocEducation, docEducation.toString());
        itemView.setTag(answer);
    }

    /**
     * Bodies over 100 characters keep their first 100 characters and get the continue-reading
     * string appended. The colour span runs from index 100 to the end, so only the suffix is grey.
     * For example, a 250-character body shows 100 characters plus the grey suffix. bodyText must
     * not be null.
     */
    private void setContinueReadingText(String bodyText, TextView txtVwBody) {
        if (bodyText.length() > 100) {
            String body = bodyText.substring(0, 100) + mContext.getString(R.string.continue_reading);
            Spannable ss = new SpannableString(body);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 100, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtVwBody.setText(ss);
        } else {
            txtVwBody.setText(bodyText);
        }
    }
}
