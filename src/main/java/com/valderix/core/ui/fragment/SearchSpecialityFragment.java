/*
 * Deprecated fragment whose only field, the search list, is filled in by
 * SearchSpecialityFragment_ViewBinding from the id recyclerVw_search.
 */
package com.valderix.core.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valderix.core.di.component.ApplicationComponent;
import com.valderix.core.ui.adapter.SearchAdapter;
import com.valderix.phoenix.R;

@Deprecated
public class SearchSpecialityFragment extends BaseFragment implements SearchAdapter.onSearchClickListener {
    /**
     * Package-private so the binding class in the same package can assign it directly.
     */
    @BindView(R.id.recyclerVw_search)
    RecyclerView recyclerVw_search;

    public SearchSpecialityFragment() {
        super();
    }

    @Override
    public void onTopSearchItemClicked(Object item) {

    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {

    }
}
