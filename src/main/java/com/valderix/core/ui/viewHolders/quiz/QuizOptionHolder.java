/*
 * Renders one answer option of a quiz question and reports taps on it to a listener supplied when
 * the holder is built. Each bind sets the option text, installs a click handler that passes the
 * model and the row's current adapter position, and colours the card from the model's selection
 * state. The holder itself never changes optionSelected, so new colours appear only after the row
 * is bound again.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.content.Context;
import android.view.View;

import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizOptionsModel;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowQuizOptionsBinding;

public class QuizOptionHolder extends BaseQuizHolder {

    /**
     * Receives the tapped option's model and the adapter position read at tap time, which is
     * RecyclerView.NO_POSITION if the row is no longer bound to the adapter.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(QuizOptionsModel model, int position);
    }

    public RowQuizOptionsBinding binding;
    private Context context;
    private OnOptionSelectedListener onOptionSelectedListener;

    public QuizOptionHolder(RowQuizOptionsBinding binding,
                            Context context,
                            OnOptionSelectedListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        onOptionSelectedListener = listener;
    }

    public void loadDataIntoUi(BaseQuizModel model) {
        QuizOptionsModel quizOptionsModel = (QuizOptionsModel) model;
        if (quizOptionsModel != null) {
            binding.txtVwOption.setText(quizOptionsModel.optionsBean.text);
            // The position is read when the tap happens rather than at bind time, so it stays
            // correct after items above this row are inserted or removed.
            binding.lnrLytOption.setOnClickListener(view ->
                    onOptionSelectedListener.onOptionSelected(quizOptionsModel, getAdapterPosition()));
            setOptionBackground(quizOptionsModel);
        }
    }

    /**
     * Maps the selection state to card colour, text colour and an indicator icon: the two plain
     * states hide the icon, while the correct and incorrect states show a tick or a cross on a
     * dark green or orange card with white text.
     */
    private void setOptionBackground(QuizOptionsModel quizOptionsModel) {
        switch (quizOptionsModel.optionSelected) {
            case SELECTED:
                binding.cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.light_gray));
                binding.txtVwOption.setTextColor(context.getResources().getColor(R.color.black));
                binding.imgOption.setVisibility(View.GONE);
                break;
            case NOT_SELECTED:
                binding.cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                binding.txtVwOption.setTextColor(context.getResources().getColor(R.color.black));
                binding.imgOption.setVisibility(View.GONE);
                break;
            case CORRECT_OPTION_SELECTED:
                binding.cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.dark_green));
                binding.txtVwOption.setTextColor(context.getResources().getColor(R.color.white));
                binding.imgOption.setVisibility(View.VISIBLE);
                binding.imgOption.setImageResource(R.drawable.ic_tick_white);
                break;
            case INCORRECT_OPTION_SELECTED:
                binding.cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                binding.txtVwOption.setTextColor(context.getResources().getColor(R.color.white));
                binding.imgOption.setVisibility(View.VISIBLE);
                binding.imgOption.setImageResource(R.drawable.ic_cross);
                break;
            // Any other state value is drawn like NOT_SELECTED.
            default:
                binding.cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                binding.txtVwOption.setTextColor(context.getResources().getColor(R.color.black));
                binding.imgOption.setVisibility(View.GONE);
                break;

        }
    }
}
