/*
 * Shows a reply text with linked web URLs, and a button that starts ConsultationHelpActivity. The
 * button passes fixed extras: source "QDP", consultation type "BSC" and question type "Basic". The
 * context given to the constructor is captured by the click handler and used to start the
 * activity.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.text.util.Linkify;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.AnswerValderixReplyViewBinding;

public class ValderixReplyViewHolder extends RecyclerView.ViewHolder {
    public AnswerValderixReplyViewBinding binding;

    public ValderixReplyViewHolder(AnswerValderixReplyViewBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        setupUiElements(binding.getRoot(), context);
    }

    /**
     * The context is captured by the click handler and is still used after the constructor
     * returns.
     */
    private void setupUiElements(View view, final Context context) {
        binding.buttonNewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConsultationHelpActivity.class);
                intent.putExtra("extra_source_for_localytics", "QDP");
                intent.putExtra("extra_consultation_type", "BSC");
                intent.putExtra("extra_question_type", "Basic");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the reply text each time it is called.
     */
    public void loadEmptyResponse(String answer) {
        binding.txtVwValderixReply.setText(answer);
        // Linkify runs on the text set just above, so it must come after setText. Detected web
        // URLs are then coloured valderix_red.
        Linkify.addLinks(binding.txtVwValderixReply, Linkify.WEB_URLS);
        binding.txtVwValderixReply.setLinkTextColor(binding.txtVwValderixReply.getContext().getResources().getColor(R.color.valderix_red));
    }

}
