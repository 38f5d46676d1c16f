/*
 * Shows a section header's text in a single text view for several header types, with one bind
 * overload per type.
 */
package com.valderix.core.ui.viewHolders;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.data.response.home.HomeScreenHeader;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.search.SearchHeader;
import com.valderix.core.object.tipDetail.TipDetailHeader;
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder{

    public RowUniversalSearchHeaderBinding binding;

    public SearchHeaderViewHolder(RowUniversalSearchHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Search, tip-detail and question-detail headers all put their name field into the same view.
     */
    public void bindHolderWithData(SearchHeader header) {
        binding.txtVwHeader.setText(header.name);

    }

    public void bindHolderWithData(TipDetailHeader header) {
        binding.txtVwHeader.setText(header.name);

    }
    public void bindHolderWithData(QuestionDetailHeader header) {
        binding.txtVwHeader.setText(header.name);

    }

    /**
     * The cast means the model must be a HomeScreenHeader; any other BaseHomeModel throws
     * ClassCastException. It reads the header field rather than a name.
     */
    public void bindHolderWithData(BaseHomeModel baseHomeModel) {

        HomeScreenHeader header = (HomeScreenHeader) baseHomeModel;
        binding.txtVwHeader.setText(header.header);

    }
}
