/*
 * Shows a three-column grid of keyword categories, capped at five categories plus a trailing View
 * More tile. There are two entry points. A home-search model sets an HTML title. A health-feed
 * item, cast to GetKeywordCategoriesResponse, hides the title and applies side margins instead.
 * Each bind creates a new layout manager and adapter. A category tap reports its adapter position,
 * and the extra tile reports onSearchCategoryViewMoreClick.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchKeywordCategory;
import com.valderix.core.object.HealthFeed;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowKeywordCategoryInSearchBinding;
import com.valderix.phoenix.databinding.RowSearchKeywordCategoryBinding;

import java.util.ArrayList;

public class SearchKeywordCategoryHolder extends BaseHomeSearchHolder {

    public RowSearchKeywordCategoryBinding binding;
    private Context context;
    private SearchCategoryClickListener searchCategoryClickListener;
    private KeywordRecyclerViewAdapter adapter;

    public SearchKeywordCategoryHolder(RowSearchKeywordCategoryBinding binding, Context context, SearchCategoryClickListener searchCategoryClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.searchCategoryClickListener = searchCategoryClickListener;
    }

    @Override
    public void loadDataIntoUi(BaseHomeSearchModel data) {
        HomeSearchKeywordCategory homeSearchInvestigation = (HomeSearchKeywordCategory) data;

        if (homeSearchInvestigation != null) {
            // Html.fromHtml renders markup in the title. keywordCategoriesResponse must be
            // non-null here.
            binding.txtVwTittle.setText(Html.fromHtml(homeSearchInvestigation.keywordCategoriesResponse.getTitle()));

            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            binding.recyclerVwKeywords.setLayoutManager(layoutManager);
            adapter = new KeywordRecyclerViewAdapter();
            binding.recyclerVwKeywords.setAdapter(adapter);
            // The cast needs kwdCategorySROs to be an ArrayList at runtime; any other List type
            // throws ClassCastException.
            adapter.addItems((ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean>) homeSearchInvestigation.keywordCategoriesResponse.kwdCategorySROs);

        }
    }

    @Override
    public void loadDataIntoUi(HealthFeed data) {
        // Any HealthFeed that is not a GetKeywordCategoriesResponse throws ClassCastException
        // here.
        GetKeywordCategoriesResponse response = (GetKeywordCategoriesResponse) data;

        if (response != null) {
            binding.txtVwTittle.setVisibility(View.GONE);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            binding.recyclerVwKeywords.setLayoutManager(layoutManager);
            adapter = new KeywordRecyclerViewAdapter();
            binding.recyclerVwKeywords.setAdapter(adapter);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Sets margins of 5dp on the left and 7dp on the right, with none on the top or
            // bottom.
            params.setMargins((int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(0, context), (int) RavenUtils.convertDpToPixels(7, context), (int) RavenUtils.convertDpToPixels(0, context));
            binding.recyclerVwKeywords.setLayoutParams(params);
            adapter.addItems((ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean>) response.kwdCategorySROs);
        }
    }

    public class KeywordRecyclerViewAdapter extends RecyclerView.Adapter<KeywordRecyclerViewAdapter.KeywordHolder> {

        private ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean> kwdCategorySROsBeans = new ArrayList<>();


        /**
         * Replaces the adapter's own list rather than keeping the caller's list. The elements are
         * copied in with addAll after clear().
         */
        public void addItems(ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean> kwdCategorySROsBeans) {
            this.kwdCategorySROsBeans.clear();

            // Keeps at most five categories. For example, 8 items copy the first 5, and 3 items
            // copy all 3.
            if (kwdCategorySROsBeans.size() > 5) {
                this.kwdCategorySROsBeans.addAll(kwdCategorySROsBeans.subList(0, 5));
            } else {
                this.kwdCategorySROsBeans.addAll(kwdCategorySROsBeans);
            }
            notifyDataSetChanged();
        }

        @Override
        public KeywordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new KeywordHolder(RowKeywordCategoryInSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(KeywordHolder holder, int position) {
            setDimensions(holder);
            // This position is the extra slot added by getItemCount. For example, with 5
            // categories, positions 0 to 4 are categories and position 5 is View More.
            if (position == kwdCategorySROsBeans.size()) {
                holder.searchBinding.txtVwCategoryName.setText("View More");
                holder.searchBinding.imgVwTint.setVisibility(View.GONE);
                holder.searchBinding.imgCategory.setBackgroundColor(context.getResources().getColor(R.color.valderix_red));
                holder.view.setOnClickListener(view -> searchCategoryClickListener.onSearchCategoryViewMoreClick());
            } else {
                GetKeywordCategoriesResponse.KwdCategorySROsBean kwdCategorySROsBean = kwdCategorySROsBeans.get(position);
                RavenUtils.loadImageThroughPicassoCache(context, kwdCategorySROsBean.img, holder.searchBinding.imgCategory, R.drawable.ic_loading_healthfeed);
                holder.searchBinding.txtVwCategoryName.setText(kwdCategorySROsBean.cn);
                // The lambda captures the position at bind time, and the listener receives that
                // index into the capped list.
                holder.view.setOnClickListener(view -> searchCategoryClickListener.onSearchCategoryClick(position));
            }
        }

        @SuppressWarnings("ConstantConditions")
        private void setDimensions(KeywordHolder holder) {
            // The cast applies before the integer division. For example, a 1080 px wide screen at
            // density 3 gives (1080 − 36) / 3 = 348 px wide and 174 px high.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels - RavenUtils.convertDpToPixels(12, context)) / 3;
            int height = width / 2;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            holder.searchBinding.frLytContent.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemCount() {
            // The +1 is the View More tile, so an empty category list still shows one tile.
            return kwdCategorySROsBeans.size() + 1;
        }

        class KeywordHolder extends RecyclerView.ViewHolder {
            RowKeywordCategoryInSearchBinding searchBinding;
            View view;

            public KeywordHolder(RowKeywordCategoryInSearchBinding searchBinding) {
                super(searchBinding.getRoot());
                view = searchBinding.getRoot();
                this.searchBinding = searchBinding;
            }
        }
    }
}
