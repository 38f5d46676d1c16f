/*
 * Shows the home feed as a vertical RecyclerView backed by an injected HomeTabAdapter, and passes
 * view events to an injected HomeTabPresenter. After the view is created, the fragment wires the
 * list, reports visibility, and starts the presenter. The presenter then calls back through
 * loadData, addSponsoredStrip and addSponsoredBanners to fill or change the adapter. Clicks and
 * visibility changes go back to the presenter, and moveToNextScreen carries out the navigation it
 * chooses.
 */
package com.valderix.core.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.contract.HomeTab;
import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.data.response.home.HomeScreenBanners;
import com.valderix.core.data.response.home.HomeScreenStrips;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.presenters.HomeTabPresenter;
import com.valderix.core.ui.adapter.HomeTabAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.phoenix.databinding.FragmentHomeScreenBinding;

import java.util.List;

import javax.inject.Inject;

public class HomeTabFragment extends Hilt_HomeTabFragment<HomeTabPresenter> implements HomeTab.View, OnItemClickListener {

    @Inject
    HomeTabPresenter homeTabPresenter;

    @Inject
    HomeTabAdapter adapter;

    public FragmentHomeScreenBinding binding;

    private ViewGroup container;

    @Override
    public void initializePresenter() {
        super.initializePresenter(homeTabPresenter, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved before the superclass builds the view, because getFragmentLayout uses it as the
        // inflation parent.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFeedView();
        // The visibility report comes before start, so the presenter already knows it is on screen
        // when it starts.
        if (getUserVisibleHint()) {
            homeTabPresenter.viewVisibleToUser();
        }
        homeTabPresenter.start();
    }

    private void setUpFeedView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewItems.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        binding.recyclerViewItems.setItemAnimator(itemAnimator);

        // The fragment listens for its own item clicks so that onItemClick can forward each view's
        // tag.
        adapter.setMyClickListener(this);
        binding.recyclerViewItems.setAdapter(adapter);
    }

    @Override
    public View getFragmentLayout() {
        // attachToRoot is false, so the returned root is not yet added to the container.
        binding = FragmentHomeScreenBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData(List<BaseHomeModel> data) {
        adapter.addItems(data);
    }

    @Override
    public void addSponsoredStrip(int position, HCTA hcta) {
        HomeScreenStrips strip = new HomeScreenStrips();
        strip.hcta = hcta;
        // The strip wraps only the HCTA and is inserted at the position the presenter chose.
        adapter.addStripAtPosition(strip, position);
    }

    @Override
    public void addSponsoredBanners(SparseArray<HBanner> hBannerSparseArray) {
        // With no banner model in the adapter, all banners are dropped silently.
        if (adapter.getBannerModel() != null) {
            HomeScreenBanners banners = (HomeScreenBanners) adapter.getBannerModel();
            // SparseArray keys come in ascending order and each key is used as an insert index
            // into the list as it stands so far. For example, keys 1 and 3 into [A,B,C] give
            // [A,X,B,C] and then [A,X,B,Y,C].
            for (int i = 0; i < hBannerSparseArray.size(); i++) {
                banners.bannerList.add(hBannerSparseArray.keyAt(i), hBannerSparseArray.get(hBannerSparseArray.keyAt(i)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAppOpenInventory(SponsoredContent sponsoredContent) {
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrentScreen) {
        startActivity(intent);
        if (finishCurrentScreen)
            getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // This can be called before injection, while the presenter is still null; onViewCreated
        // then reports visibility instead.
        if (this.homeTabPresenter != null) {
            if (isFragmentVisible_) {
                homeTabPresenter.viewVisibleToUser();
            } else {
               homeTabPresenter.viewNotVisibleToUser();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Every clickable item view needs a String tag, or this cast throws.
        String tag = (String) view.getTag();
        homeTabPresenter.itemClicked(tag);
    }
}
