/*
 * Binds one doctor's answer into a list row and sends the user's taps on that row back to a
 * listener. The constructor points nine child views at the single onViewClicked handler.
 * loadDataIntoUi fills in the text, the avatar and which views are shown, and stores the Answer as
 * the tag of most of the clickable views. onViewClicked reads that tag back and chooses a listener
 * callback by view id, so it relies on loadDataIntoUi having run for the current item first.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowQuestionDetailAnswerBinding;

public class QuestionDetailAnswerViewHolder extends RecyclerView.ViewHolder {

    public RowQuestionDetailAnswerBinding binding;
    /**
     * May be null, in which case every tap is ignored, because each branch of onViewClicked checks
     * it first.
     */
    private QuestionDetailAnswerListener questionDetailAnswerListener;
    private final Context context;


    public QuestionDetailAnswerViewHolder(RowQuestionDetailAnswerBinding binding, Context itemContext, QuestionDetailAnswerListener questionDetailAnswerListener) {
        super(binding.getRoot());
        context = itemContext;
        this.questionDetailAnswerListener = questionDetailAnswerListener;
        this.binding = binding;

        // Every clickable child shares one handler, which tells the views apart by id instead of
        // each having its own lambda.
        binding.imageVwProfile.setOnClickListener(this::onViewClicked);
        binding.txtVwDocName.setOnClickListener(this::onViewClicked);
        binding.txtVwDocEducation.setOnClickListener(this::onViewClicked);
        binding.txtVwRatingsCount.setOnClickListener(this::onViewClicked);
        binding.txtVwPeopleHelped.setOnClickListener(this::onViewClicked);
        binding.txtVwRateNo.setOnClickListener(this::onViewClicked);
        binding.txtVwRateYes.setOnClickListener(this::onViewClicked);
        binding.txtVwRateSomewhat.setOnClickListener(this::onViewClicked);
        binding.lnrLytReport.setOnClickListener(this::onViewClicked);
    }

    public void loadDataIntoUi(QuestionDetailAnswerModel questionDetailAnswerModel) {
        Answer answer = questionDetailAnswerModel.getAnswer();
        // Holds the "speciality, city" subtitle. It is only assigned to txtVwDocEducation near the
        // end of the method.
        StringBuilder builder = new StringBuilder("");
        // Empty values and the literal text "null" are both skipped. For example, speciality
        // "Cardiology" and city "Pune" give "Cardiology, Pune", while a missing speciality gives
        // just "Pune", with no leading comma.
        if (!TextUtils.isEmpty(answer.getFrom().getSpeciality()) && !answer.getFrom().getSpeciality().equals("null")) {
            builder.append(answer.getFrom().getSpeciality());
        }
        if (!TextUtils.isEmpty(answer.getFrom().getCity()) && !answer.getFrom().getCity().equals("null")) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(", ");
            }
            builder.append(answer.getFrom().getCity());
        }
        if (!TextUtils.isEmpty(answer.getBody())) {
            binding.txtVwBody.setVisibility(View.VISIBLE);
            binding.txtVwBody.setText(answer.getBody());
        } else {
            binding.txtVwBody.setVisibility(View.GONE);
        }

        StringBuilder timeRatingString = new StringBuilder();

        // Turns the creation time in milliseconds into a relative phrase against the current
        // clock. Minute resolution keeps sub-minute differences out, and flags 0 requests the
        // default format.
        String timeText = DateUtils.getRelativeTimeSpanString(
                answer.getCreated(), //long time
                System.currentTimeMillis(), //long now
                DateUtils.MINUTE_IN_MILLIS, //long minResolution
                0 //int flags
        ).toString();

        timeRatingString.append(timeText);

        // The helpful count is appended after a bullet only when positive. One thank gives "<time>
        // • 1 person found this helpful", and three give "<time> • 3 people found this helpful".
        if (answer.getThanksCount() > 0) {
            //add bullet point here
            timeRatingString.append(" \u2022 ");


            if(answer.getThanksCount()==1){
                timeRatingString.append(1 + " person found this helpful");
            }else{
                timeRatingString.append(answer.getThanksCount() + " people found this helpful");
            }
        }

        if (!TextUtils.isEmpty(timeRatingString)) {
            binding.txtVwThankCount.setText(timeRatingString);
            binding.txtVwThankCount.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwThankCount.setVisibility(View.GONE);
        }

        // After the user has rated, the prompt and all three rating buttons are hidden, so the
        // answer cannot be rated again from this row.
        if (answer.isAlreadyRated()) {
            binding.customFontTextView.setVisibility(View.GONE);
            binding.txtVwRateNo.setVisibility(View.GONE);
            binding.txtVwRateSomewhat.setVisibility(View.GONE);
            binding.txtVwRateYes.setVisibility(View.GONE);
        } else {
            binding.customFontTextView.setVisibility(View.VISIBLE);
            binding.txtVwRateNo.setVisibility(View.VISIBLE);
            binding.txtVwRateSomewhat.setVisibility(View.VISIBLE);
            binding.txtVwRateYes.setVisibility(View.VISIBLE);
        }

        binding.txtVwDocName.setText(answer.getFrom().getFormattedName());

        // The initial is the first character of the first name. The colour comes from the fixed
        // name "I", so every doctor gets the same background. A non-empty picture URL then loads
        // over the initials.
        binding.imageVwProfile.setInitialsAndBackGround(
                answer.getFrom().getFirstName().substring(0, 1), RavenUtils.getColorForName(context, "I"));
        if (!TextUtils.isEmpty(answer.getFrom().getPicUrl())) {
            binding.imageVwProfile.loadImageFromUrl(answer.getFrom().getPicUrl());

        }

        MinDoctorProfileSRO.setDoctorSpecialityText(binding.txtVwDocEducation, builder.toString());

        // These tags are how onViewClicked finds the answer. They are rewritten on every bind so a
        // recycled row never reports the answer it showed before.
        binding.imageVwProfile.setTag(answer);
        binding.txtVwDocName.setTag(answer);
        binding.txtVwDocEducation.setTag(answer);
        binding.txtVwRateNo.setTag(answer);
        binding.txtVwRateSomewhat.setTag(answer);
        binding.txtVwRateYes.setTag(answer);
        binding.lnrLytReport.setTag(answer);

        // These two views are hidden on every bind, so their click branches are not reachable
        // while the row shows this data.
        binding.txtVwRatingsCount.setVisibility(View.GONE);
        binding.txtVwPeopleHelped.setVisibility(View.GONE);
    }


    /**
     * The tag is cast straight to Answer. Doctor-related views open the doctor's details, the
     * report layout reports the answer, and the three rating views pass "Good", "Average" or "Bad"
     * together with the row's current adapter position.
     */
    public void onViewClicked(View view) {
        Answer answer = (Answer) view.getTag();
        switch (view.getId()) {
            case R.id.txtVw_docEducation:
            case R.id.imageVw_profile:
            case R.id.txtVw_docName:
            case R.id.txtVw_peopleHelped:
            case R.id.txtVw_ratingsCount:
                if (questionDetailAnswerListener != null) {
                    questionDetailAnswerListener.onDoctorDetailTapped(answer);
                }
                break;
            case R.id.lnrLyt_report:
                if (questionDetailAnswerListener != null) {
                    questionDetailAnswerListener.onReportIssueTapped(answer);
                }
                break;
            case R.id.txtVw_rateSomewhat:
                if (questionDetailAnswerListener != null) {
                    questionDetailAnswerListener.onRateAnswerTapped(answer, "Average", getAdapterPosition());
                }
                break;
            case R.id.txtVw_rateNo:
                if (questionDetailAnswerListener != null) {
                    questionDetailAnswerListener.onRateAnswerTapped(answer, "Bad", getAdapterPosition());
                }
                break;
            case R.id.txtVw_rateYes:
                if (questionDetailAnswerListener != null) {
                    questionDetailAnswerListener.onRateAnswerTapped(answer, "Good", getAdapterPosition());
                }
                break;
        }
    }

    /**
     * Callbacks for the three row actions. The rating label is one of the fixed strings chosen in
     * onViewClicked.
     */
    public interface QuestionDetailAnswerListener {
        void onReportIssueTapped(Answer answer);

        void onRateAnswerTapped(Answer answer, String rating, int adapterPosition);

        void onDoctorDetailTapped(Answer answer);
    }
}
