/*
 * Shows a question's title and optional extra details at the top of the question screen. Titles
 * longer than 120 characters start collapsed: the first 120 characters are followed by a "continue
 * reading" suffix shown in grey at 90% size. Tapping the title then swaps in the full text.
 * Binding a new title resets the holder to the collapsed state.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowQuestionDetailMainBinding;

public class QuestionDetailMainViewHolder extends RecyclerView.ViewHolder {

    public RowQuestionDetailMainBinding binding;
    private Context context;
    /**
     * This flag lives on the holder, not on the item. It is cleared each time a new title is
     * bound to this holder.
     */
    private boolean isQuestionExpanded = false;


    public QuestionDetailMainViewHolder(RowQuestionDetailMainBinding binding, Context itemContext) {
        super(binding.getRoot());

        this.context = itemContext;
        this.binding = binding;
    }

    public void loadDataIntoUi(SpannableString title, String additionalInfo) {
        // The reset must come before setSpannableText, otherwise a recycled holder that was
        // expanded would show a new long title in full.
        isQuestionExpanded = false;
        setSpannableText(title);

        // An empty or null string hides the extra-details view, so no blank gap is left.
        if (!TextUtils.isEmpty(additionalInfo)) {
            binding.txtVwAdditionalInfo.setText(additionalInfo);
            binding.txtVwAdditionalInfo.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwAdditionalInfo.setVisibility(View.GONE);
        }
    }

    private void setSpannableText(SpannableString title) {
        // For a 150-character title, the row shows characters 0 to 119 followed by the suffix, and
        // both spans cover from 120 to the end of the combined string.
        if (title.length() > 120 && !isQuestionExpanded) {
            String mainTitle;
            String actualTitle = title.toString();
            mainTitle = actualTitle.substring(0, 120) + context.getString(R.string.continue_reading);

            Spannable spannableString = new SpannableString(mainTitle);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_grey));
            // Styling starts at 120, the first character of the appended text.
            spannableString.setSpan(colorSpan, 120, mainTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.9f), 120, mainTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.txtVwTitle.setText(spannableString);
            // The lambda captures this bind's title, so a tap shows the full text of the question
            // that is on screen now.
            binding.txtVwTitle.setOnClickListener(v -> {
                isQuestionExpanded = true;
                binding.txtVwTitle.setText(title);
            });
        } else {
            // The listener is cleared so that a short title in a recycled holder does not keep an
            // expand action from an earlier long title.
            binding.txtVwTitle.setOnClickListener(null);
            binding.txtVwTitle.setText(title);
        }
    }


}
