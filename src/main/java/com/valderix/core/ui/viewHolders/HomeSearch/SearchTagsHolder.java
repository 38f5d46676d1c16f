package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.view.ViewGroup;

import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchTags;
import com.valderix.phoenix.databinding.RowSearchTagsBinding;

public class SearchTagsHolder extends BaseHomeSearchHolder {

    private Context context;
    public RowSearchTagsBinding binding;
    private SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick;
    private OpenDoctorListClickListener openDoctorListClickListener;
    private OpenHealthPackagesClickListener openHealthPackagesClickListener;

    public SearchTagsHolder(RowSearchTagsBinding view, Context context,
                            SearchTipsAndQuizzesHolder.ViewMoreClick viewMoreClick,
                            OpenDoctorListClickListener openDoctorListClickListener,
                            OpenHealthPackagesClickListener openHealthPackagesClickListener) {
        super(view.getRoot());
        this.binding = view;
        this.viewMoreClick = viewMoreClick;
        this.openDoctorListClickListener = openDoctorListClickListener;
        this.openHealthPackagesClickListener = openHealthPackagesClickListener;
        this.context = context;
    }

    /**
     * The cast throws ClassCastException for any other model subtype.
     */
    public void loadDataIntoUi(BaseHomeSearchModel baseHomeSearch) {
        HomeSearchTags model = (HomeSearchTags) baseHomeSearch;
        // Old content is cleared first so a recycled holder does not stack layouts. The model's
        // layout is detached from any previous parent before it is attached, since Android throws
        // IllegalStateException if it still has another parent.
        binding.scrlVwContent.removeAllViews();
        if (model.linearLayout.getParent() != null) {
            ((ViewGroup) model.linearLayout.getParent()).removeView(model.linearLayout);
        }
        binding.scrlVwContent.addView(model.linearLayout);
    }


}
