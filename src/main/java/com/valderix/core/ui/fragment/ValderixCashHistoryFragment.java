/*
 * Passbook entries reach the screen through the contract methods the presenter calls: addItems
 * passes each page to the adapter, and the progress and empty-state toggles switch their views.
 * The presenter and adapter are injected, and the binding comes from getFragmentLayout.
 */
package com.valderix.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.contract.ValderixCashHistoryContract;
import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.presenters.ValderixCashHistoryPresenter;
import com.valderix.core.ui.adapter.ValderixCashPassBookAdapter;
import com.valderix.phoenix.databinding.FragmentValderixHistoryBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows Valderix cash passbook entries for the "history_type" argument, which must be present.
 * Loading restarts on each reconnect and continues in pages while scrolling down.
 */
@AndroidEntryPoint
public class ValderixCashHistoryFragment extends Hilt_ValderixCashHistoryFragment<ValderixCashHistoryPresenter> implements ValderixCashHistoryContract.View {

    @Inject
    ValderixCashHistoryPresenter presenter;

    @Inject
    ValderixCashPassBookAdapter adapter;

    public FragmentValderixHistoryBinding binding;

    private ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is saved before the super call, so getFragmentLayout can inflate the
        // binding into it if that call uses it.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUI();
        // The listener is attached after setUpUI, so the adapter is already on the RecyclerView
        // when the first load starts.
        setNetworkListener();
    }

    private void setNetworkListener() {
        // The observer follows the view lifecycle. Each true value clears the adapter and reloads
        // from the first page; a false value does nothing.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                adapter.clearList();
                presenter.start(getArguments().getString("history_type"));
            }
        });
    }
    private void setUpUI() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerVwFeed.setAdapter(adapter);

        binding.recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)  {
                super.onScrolled(recyclerView, dx, dy);
                // This is the number of attached child views, not the item count; the adapter's
                // item count comes from the layout manager on the next line.
                int totalItemCount = recyclerView.getChildCount();
                int totalItem = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (dy > 0) { //check for scroll down
                    // Loads more when the items beyond the attached views are no more than the
                    // first visible position plus 3. For example, with 20 items, 8 child views and
                    // first position 10, 12 <= 13, so another page is requested. This can repeat
                    // on each downward scroll event.
                    if (((totalItem - totalItemCount) <= (firstVisibleItem + 3))) {
                        presenter.loadMoreEntries(getArguments().getString("history_type"));
                    }
                }
            }
        });

    }

    @Override
    public boolean isActive() {
        // The presenter can use this to see whether the fragment is still visible before it
        // updates the view.
        return isVisible();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public View getFragmentLayout() {
        // The binding is created here, so every binding call in this class depends on this method
        // having run first.
        binding = FragmentValderixHistoryBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void addItems(ArrayList<BaseValderixCashPassBookModel> passBookEntries, boolean isFromRefresh) {
        adapter.addData(passBookEntries, isFromRefresh);
    }

    @Override
    public void showProgressBar(boolean show) {
        if(show) {
            binding.progBarFeed.setVisibility(View.VISIBLE);
        } else {
            binding.progBarFeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyScreen(boolean show) {
        if(show) {
            binding.layoutNoHistory.setVisibility(View.VISIBLE);
        } else {
            binding.layoutNoHistory.setVisibility(View.GONE);
        }
    }

}
