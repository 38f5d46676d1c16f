/*
 * Shows one category of search entries in a RecyclerView and reports taps and deletions to the
 * host activity through SearchCategoryListener. The caller pushes each new list with
 * loadDataIntoList, which diffs it against the shown list and refills baseSearchModels in place.
 * That is the same list handed to SearchAdapter at setup. setRecentSearchCount supplies the number
 * of recent entries, and onSearchDelete counts it down.
 */
package com.valderix.core.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.ui.adapter.SearchAdapter;
import com.valderix.core.utils.SearchListCallback;
import com.valderix.phoenix.databinding.LayoutRecyclerVwBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryFragment extends Hilt_SearchCategoryFragment implements SearchAdapter.onSearchClickListener {

    public LayoutRecyclerVwBinding binding;
    private SearchAdapter searchAdapter;
    private SearchCategoryListener searchCategoryListener;
    /**
     * Changed only in place and never reassigned, so the reference passed to the adapter in
     * setUpFeedView keeps pointing at the current data.
     */
    private List<BaseSearchModel> baseSearchModels = new ArrayList<>();
    /**
     * The parent is saved in onCreateView before the super call, so getFragmentLayout can inflate
     * with the right layout params without attaching.
     */
    private ViewGroup container;
    private int recent_search_count;

    @Override
    public View getFragmentLayout() {
        binding = LayoutRecyclerVwBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Factory that stores the category under "search_category" in the fragment's arguments.
     */
    public static SearchCategoryFragment getInstance(String searchCategory) {
        SearchCategoryFragment searchCategoryFragment = new SearchCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_category", searchCategory);
        searchCategoryFragment.setArguments(bundle);
        return searchCategoryFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise taps are
        // ignored.
        if (context instanceof SearchCategoryListener) {
            searchCategoryListener = (SearchCategoryListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFeedView();
    }

    @Override
    public void initializePresenter() {

    }

    private void setUpFeedView() {
        binding.recyclerVwSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerVwSearch.setHasFixedSize(true);
        binding.recyclerVwSearch.setItemAnimator(new DefaultItemAnimator());
        searchAdapter = new SearchAdapter(getContext());
        searchAdapter.setSearchedList(baseSearchModels);
        searchAdapter.setOnItemClickListener(this);
        binding.recyclerVwSearch.setAdapter(searchAdapter);
    }

    /**
     * Needs setUpFeedView to have run, since it uses searchAdapter and the layout manager. The
     * diff is computed first because the callback receives baseSearchModels itself, which the next
     * lines empty and refill. Afterwards only the changed rows are dispatched and the list scrolls
     * back to the top.
     */
    public void loadDataIntoList(List<BaseSearchModel> searchList, String asyncTaskFilter) {
        searchAdapter.setFilter(asyncTaskFilter);
        final DiffUtil.Callback callback = new SearchListCallback(baseSearchModels, searchList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        if (!baseSearchModels.isEmpty()) {
            baseSearchModels.clear();
        }
        baseSearchModels.addAll(searchList);
        diffResult.dispatchUpdatesTo(searchAdapter);
        binding.recyclerVwSearch.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onItemTapped(int position) {
        // Ignores taps at an out-of-range position, such as a stale position after the list
        // changed.
        if (searchCategoryListener != null && position >= 0 && baseSearchModels.size() > position) {
            searchCategoryListener.onItemSelected(baseSearchModels.get(position));
        }
    }

    public interface SearchCategoryListener {
        void onItemSelected(BaseSearchModel baseSearchModel);

        void onItemDeleted(BaseSearchModel baseSearchModel);
    }

    @Override
    public void onSearchDelete(int pos) {
        // Example: with a count of 1 and a two-item list, deleting position 1 drops the count to
        // 0, removes that item and then index 0 as well, and reports two removals starting at 0.
        // With a count of 2, only the tapped row is removed.
        if(pos < baseSearchModels.size() && pos >= 0) {
            recent_search_count--;
            searchCategoryListener.onItemDeleted(baseSearchModels.get(pos));
            baseSearchModels.remove(pos);
            if (recent_search_count == 0) {
                baseSearchModels.remove(0);
                searchAdapter.notifyItemRangeRemoved(0, 2);
            } else
                searchAdapter.notifyItemRemoved(pos);
        }
    }

    /**
     * Must be called with the number of recent entries before any deletion, since onSearchDelete
     * only counts down from this value.
     */
    public void setRecentSearchCount(int recent_search_count) {
        this.recent_search_count = recent_search_count;
    }
}
