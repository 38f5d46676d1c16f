/*
 * Renders a quiz as a RecyclerView of title, question, option, tip and image rows, each chosen by
 * the model's getType. addNewQuestion replaces the whole list, after which addDataAtEnd can
 * append. selectOptions, deselectOptionAtPosition and showAnswerStatus change
 * QuizOptionsModel.optionSelected in place and then notify, so option rows rebind with the new
 * state. The option listener reaches option holders only as they are created.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizOptionsModel;
import com.valderix.core.ui.viewHolders.quiz.ImageHolder;
import com.valderix.core.ui.viewHolders.quiz.QuizOptionHolder;
import com.valderix.core.ui.viewHolders.quiz.QuizQuestionHolder;
import com.valderix.core.ui.viewHolders.quiz.QuizTipHolder;
import com.valderix.core.ui.viewHolders.quiz.QuizTittleHolder;
import com.valderix.phoenix.databinding.RowQuizImageBinding;
import com.valderix.phoenix.databinding.RowQuizOptionsBinding;
import com.valderix.phoenix.databinding.RowQuizQuestionBinding;
import com.valderix.phoenix.databinding.RowQuizTipBinding;
import com.valderix.phoenix.databinding.RowQuizTittleBinding;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned, so it is never null; addNewQuestion copies the caller's items into it
     * instead of keeping the caller's list.
     */
    private ArrayList<BaseQuizModel> modelList = new ArrayList<>();
    private QuizOptionHolder.OnOptionSelectedListener onOptionSelectedListener;

    // View types: 919 title, 336 question, 391 option, 671 tip, 98 image
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type not listed falls through to return null, so every model type must appear in
        // this switch.
        switch (viewType) {
            case 919:
                return new QuizTittleHolder(RowQuizTittleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 336:
                return new QuizQuestionHolder(RowQuizQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 391:
                return new QuizOptionHolder(RowQuizOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), onOptionSelectedListener);
            case 671:
                return new QuizTipHolder(RowQuizTipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 98:
                return new ImageHolder(RowQuizImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());

        }
        return null;
    }

    public void addNewQuestion(ArrayList<BaseQuizModel> modelList) {
        // Null or empty input leaves the current quiz unchanged.
        if (modelList != null && modelList.size() > 0) {
            this.modelList.clear();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }
    }

    public void addDataAtEnd(BaseQuizModel quizModel) {
        // The null test always passes for this field. The size test means an append is ignored
        // until addNewQuestion has loaded at least one item; with 5 items, the new one lands at
        // index 5 and notifyItemInserted(5) is sent.
        if (modelList != null && modelList.size() > 0) {
            modelList.add(quizModel);
            notifyItemInserted(modelList.size() - 1);
        }
    }

    public void selectOptions(int position, boolean isMultiSelect) {
        // Only type-391 rows are touched. In single-select mode every other option is reset to
        // NOT_SELECTED, which also clears any correct or incorrect marks; in multi-select mode the
        // others keep their state. For options at 2, 3 and 4, selectOptions(3, false) leaves 3
        // SELECTED and 2 and 4 NOT_SELECTED. A position that is not an option row selects nothing,
        // yet single-select mode still clears all options.
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getType() == 391) {
                QuizOptionsModel model = (QuizOptionsModel) modelList.get(i);
                if (i != position) {
                    if (!isMultiSelect)
                        model.optionSelected = QuizOptionsModel.OptionSelected.NOT_SELECTED;
                } else {
                    model.optionSelected = QuizOptionsModel.OptionSelected.SELECTED;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void deselectOptionAtPosition(int position) {
        // A position outside the list throws IndexOutOfBoundsException; a non-option row is left
        // as is but is still notified.
        if (modelList.get(position).getType() == 391) {
            QuizOptionsModel model = (QuizOptionsModel) modelList.get(position);
            model.optionSelected = QuizOptionsModel.OptionSelected.NOT_SELECTED;
        }
        notifyItemChanged(position);
    }

    public void showAnswerStatus() {
        // Every correct option becomes CORRECT_OPTION_SELECTED whether or not it was chosen. A
        // wrong option becomes INCORRECT_OPTION_SELECTED only if it was SELECTED, and other states
        // stay, so a second run changes nothing.
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getType() == 391) {
                QuizOptionsModel model = (QuizOptionsModel) modelList.get(i);
                if (model.optionsBean.isAnswer) {
                    model.optionSelected = QuizOptionsModel.OptionSelected.CORRECT_OPTION_SELECTED;
                } else {
                    switch (model.optionSelected) {
                        case INCORRECT_OPTION_SELECTED:
                            break;
                        case SELECTED:
                            model.optionSelected = QuizOptionsModel.OptionSelected.INCORRECT_OPTION_SELECTED;
                            break;
                        case NOT_SELECTED:
                            break;
                        case CORRECT_OPTION_SELECTED:
                            break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the type stored on the holder, which is the value getItemViewType gave for this
        // position when the holder was made.
        switch (holder.getItemViewType()) {
            case 919:
                ((QuizTittleHolder) holder).loadDataIntoUi(modelList.get(position));
                break;
            case 336:
                ((QuizQuestionHolder) holder).loadDataIntoUi(modelList.get(position));
                break;
            case 391:
                ((QuizOptionHolder) holder).loadDataIntoUi(modelList.get(position));
                break;
            case 671:
                ((QuizTipHolder) holder).loadDataIntoUi(modelList.get(position));
                break;
            case 98:
                ((ImageHolder) holder).loadDataIntoUi(modelList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getType();
    }

    /**
     * Only option holders created after this call receive the listener.
     */
    public void setOnOptionSelectedListener(QuizOptionHolder.OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }
}
