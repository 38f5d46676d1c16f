/*
 * Shows an underlined "Continue Reading" link, or a progress bar in its place, depending on the
 * model's isLoading flag. Tapping the link switches the row to the progress bar at once, marks the
 * model as loading and passes the adapter position to the listener. A later rebind of the same
 * model therefore keeps showing the progress bar until something sets isLoading back to false.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.data.response.storyDetail.StoryContinueReadingModel;
import com.valderix.phoenix.databinding.RowStoryDetailContinueReadingBinding;

public class StoryContinueReadingHolder  extends RecyclerView.ViewHolder {

    public interface ContinueReadingListener {
        void onContinueReadingClick(int position);
    }

    public RowStoryDetailContinueReadingBinding binding;
    private ContinueReadingListener continueReadingListener;

    public StoryContinueReadingHolder(RowStoryDetailContinueReadingBinding binding,
                                      ContinueReadingListener continueReadingListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.continueReadingListener = continueReadingListener;
    }

    public void loadDataIntoUi(BaseStoryDetailModel model) {
        StoryContinueReadingModel continueReadingModel = (StoryContinueReadingModel) model;
        if (continueReadingModel != null) {
            if (continueReadingModel.isLoading) {
                binding.progBar.setVisibility(View.VISIBLE);
                binding.txtContinueReading.setVisibility(View.GONE);
            } else {
                binding.progBar.setVisibility(View.GONE);
                binding.txtContinueReading.setVisibility(View.VISIBLE);
            }
            SpannableString content = new SpannableString("Continue Reading");
            // The span covers the whole label, from index 0 to its length of 16 characters.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            binding.txtContinueReading.setText(content);
            binding.txtContinueReading.setOnClickListener(view -> {
                // With a null listener the tap is ignored and the model stays unchanged.
                if(continueReadingListener != null) {
                    binding.progBar.setVisibility(View.VISIBLE);
                    binding.txtContinueReading.setVisibility(View.GONE);
                    // Storing the flag on the model lets the loading state survive the row being
                    // recycled and bound again.
                    continueReadingModel.isLoading = true;
                    continueReadingListener.onContinueReadingClick(getAdapterPosition());
                }
            });
        }
    }
}
