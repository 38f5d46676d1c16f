/*
 * Shows product search results in a RecyclerView and acts as the view for
 * GoodkartSearchResultPresenter. The presenter pushes content through the contract callbacks:
 * addItems, addItemAtPosition, progress, empty-screen and filter/sort visibility. The activity
 * forwards product, sponsored-item, sort, filter and activity-result events back to the presenter.
 * Before the network observer is registered, onCreate may rewrite the launch intent from a deep
 * link, so presenter.start reads the rewritten extras. Whenever connectivity is reported, the
 * presenter is started with those extras. The grid/list toggle changes item types between 185 and
 * 200 on existing items and on items that arrive later.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.contract.GoodkartSearchResultContract;
import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.data.response.GoodkartSearchResult.GoodkartSearchResultSwanModel;
import com.valderix.core.presenters.GoodkartSearchResultPresenter;
import com.valderix.core.ui.adapter.GoodkartSearchResultAdapter;
import com.valderix.core.ui.dialog.GoodkartSearchResultSortDialog;
import com.valderix.core.ui.viewHolders.GoodkartSearchResult.GoodkartSearchResultItemGridHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearchResult.GoodkartSearchResultItemHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityGoodkartSeachResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class GoodkartSearchResultActivity extends Hilt_GoodkartSearchResultActivity<GoodkartSearchResultPresenter> implements GoodkartSearchResultContract.View, GoodkartSearchResultItemHolder.ProductClickListener, OnItemClickListener, GoodkartSearchResultItemGridHolder.ProductClickListenerGrid {

    @Inject
    GoodkartSearchResultAdapter adapter;
    @Inject
    GoodkartSearchResultPresenter presenter;
    /**
     * True when product items should use grid type 200 instead of list type 185; addItems and
     * addItemAtPosition read it so that new items match the current mode.
     */
    private boolean isGridLayoutEnabled = false;
    /**
     * Stays true until the first reported disconnection, so a first "connected" callback does not
     * try to hide a no-internet banner that was never shown.
     */
    private boolean checkingNetworkFirstTime;


    @Override
    protected View getMainLayout() {
        // The binding field is assigned here, and onCreate uses binding only after super.onCreate,
        // so it relies on this method having run by then.
        binding = ActivityGoodkartSeachResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public ActivityGoodkartSeachResultBinding binding;


    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class.
        super.initializePresenter(presenter, this);
    }

    /**
     * Blocks pagination requests in the scroll listener while the connection LiveData last
     * reported no connection.
     */
    private boolean isNetworkAvailable = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkingNetworkFirstTime = true;
        setUpUIElements();
        updateItemInCartCount();
        Utils.setRioLpt(getIntent(), this);
        // Must run before setNetworkListener, because the observer passes getIntent().getExtras()
        // to presenter.start, and this call may replace the intent.
        mayBeLoadDataFromDeepLink();

        binding.layoutGridView.setOnClickListener(view -> {
            onGridViewClick();
        });
        binding.layoutFilter.setOnClickListener(view -> {
            onFilterResultClick();
        });
        binding.layoutSort.setOnClickListener(view -> {
            onSortResultClick();
        });
        binding.imgVwSearch.setOnClickListener(view -> {
            onSearchIconClick();
        });
        binding.imgVwBack.setOnClickListener(view -> {
            onViewClicked();
        });
        binding.frmLytCart.setOnClickListener(view -> {
            onCartIconClick();
        });

        // LiveData delivers its current value once this activity is started, so a connected state
        // leads to the first presenter.start without any change in connectivity.
        setNetworkListener();
    }


    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (isConnected) {
                // Runs on every true emission, so each reconnection starts the presenter again
                // with the current intent extras.
                presenter.start(getIntent().getExtras());
                isNetworkAvailable = true;
                if (!checkingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(this, binding.textViewNoInternet);
                }
            } else {
                // Clearing the flag here lets the next reconnection hide the banner that this
                // branch shows.
                checkingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(this, binding.textViewNoInternet);
            }
        });

    }

    /**
     * Turns an ACTION_VIEW deep link into a plain intent for this activity carrying exactly one
     * extra, checked in this order: searchWord from searchText, brandName from brandCode, or
     * categoryUrl from the path. For example, a path of /goodkart/shoes has segments [goodkart,
     * shoes], size 2, so categoryUrl is "shoes". A path of /goodkart/a/b has size 3, so
     * categoryUrl is "b". If nothing matches, the original intent is kept.
     */
    private void mayBeLoadDataFromDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
            try {
                // OkHttp's HttpUrl.parse returns null for schemes other than http and https, so
                // the custom scheme is swapped for https before parsing.
                data = data.startsWith("valderix:") ? data.replace("valderix:", "https:") : data;
                HttpUrl httpUrl = HttpUrl.parse(data);

                List<String> pathSegments = null;
                if (httpUrl != null) {
                    pathSegments = httpUrl.pathSegments();

                    String searchKeyword = httpUrl.queryParameter("searchText");
                    // Empty values and the literal text "null", in any letter case, are treated as
                    // absent.
                    if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
                        Intent searchIntent = new Intent(this, GoodkartSearchResultActivity.class);
                        searchIntent.putExtra("searchWord", searchKeyword);
                        // setIntent replaces the intent, so later getIntent calls see only this
                        // extra, without the original action or data.
                        setIntent(searchIntent);
                        return;
                    }

                    String brandCode = httpUrl.queryParameter("brandCode");
                    if (!TextUtils.isEmpty(brandCode) && !brandCode.equalsIgnoreCase("null")) {
                        Intent categoryIntent = new Intent(this, GoodkartSearchResultActivity.class);
                        categoryIntent.putExtra("brandName", brandCode);
                        setIntent(categoryIntent);
                        return;
                    }

                }

                // Reached only when neither query parameter gave a value. Paths whose first
                // segment is not "goodkart", or whose segment count is not 2 or 3, leave the
                // intent unchanged.
                if (pathSegments != null && !pathSegments.isEmpty() && pathSegments.get(0).equalsIgnoreCase("goodkart")) {
                    if (pathSegments.size() == 2) {
                        Intent nextIntent = new Intent(this, GoodkartSearchResultActivity.class);
                        nextIntent.putExtra("categoryUrl", pathSegments.get(1));
                        setIntent(nextIntent);
                    } else if (pathSegments.size() == 3) {
                        Intent nextIntent = new Intent(this, GoodkartSearchResultActivity.class);
                        nextIntent.putExtra("categoryUrl", pathSegments.get(2));
                        setIntent(nextIntent);
                    }
                }
            } catch (Exception e) {
                // A failure during parsing is printed and the original intent is kept.
                e.printStackTrace();
            }

        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("GK Search result page");
    }


    public void setUpUIElements() {
        // Two-column grid: list-type items fill a whole row through the span lookup, and grid-type
        // items take half a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 53, 185 and 488 take the full row; all others take one column
                int type = adapter.getItemAtPosition(position).getType();
                if (type == 53 || type == 185 || type == 488) {

                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        adapter.setProductClickListener(this);
        adapter.setProductClickListenerGrid(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
        // Endless scroll: asks the presenter for the next page when the user scrolls down near the
        // end of the list.
        binding.recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount, totalItemCount, pastVisiblesItems;
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();


                // Only downward scrolls (dy > 0) count. For example, with 20 items, 6 child views
                // and the first visible at position 11: 20 - 6 = 14 <= 11 + 3, so a load is
                // requested. This check runs on every scroll event that meets it.
                if (dy > 0 && totalItemCount - visibleItemCount <= (pastVisiblesItems + 3)) {
                    if (isNetworkAvailable) {
                        presenter.loadMoreProducts();
                    }

                }
            }
        });
    }

    private void updateItemInCartCount() {
        // Passes null for two of the views; only the toolbar cart icon and its count text are
        // updated.
        Utils.setGoodKartIconWithCount(this, null,
                binding.icToolbarCart, null, binding.txtVwCartCount);
    }


    @Override
    public boolean isActive() {
        // Reports this view as active until the activity starts finishing.
        return !isFinishing();
    }


    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Opens the cart navigation graph as a bottom sheet and logs a "Cart clicked" event with the
     * screen name and the stored cart item count.
     */
    public void onCartIconClick() {
        Utils.showBottomSheetFragment(this, R.navigation.cart_nav);
        Map<String, String> params = new HashMap<>();
        params.put("Screen", "GoodKart Search Result");
        params.put("items", String.valueOf(AppPreferences.getItemInCartCount(this)));
        AnalyticsManager.sendLocalyticsEvent(this, params, "Cart clicked");
    }

    public void onSearchIconClick() {
        Intent intent = new Intent(this, GoodkartSearchActivity.class);
        startActivity(intent);
    }

    public void onSortResultClick() {
        presenter.onSortResultClick();
    }

    public void onFilterResultClick() {
        presenter.onFilterResultClick();
    }

    // Switches items between the list type (185) and the grid type (200)
    public void onGridViewClick() {
        // Only items of type 185 or 200 are converted, so full-row types 53 and 488 keep their
        // layout. The label and icon show the mode the next tap will switch to.
        if (isGridLayoutEnabled) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemAtPosition(i).getType() == 200) {
                    adapter.getItemAtPosition(i).setType(185);
                }
            }
            isGridLayoutEnabled = false;
            binding.textViewGridLayout.setText("Grid");
            binding.imgGridView.setImageResource(R.drawable.ic_action_black_grid);
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemAtPosition(i).getType() == 185) {
                    adapter.getItemAtPosition(i).setType(200);
                }
            }
            isGridLayoutEnabled = true;
            binding.textViewGridLayout.setText("List");
            binding.imgGridView.setImageResource(R.drawable.ic_action_black_list);
        }

        // Types were changed in place on the adapter's items, so a full refresh is needed for each
        // row to be rebound with its new view type.
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onProductClick(GetGoodkartSearchResultResponse.ProductPackagesBean productPackagesBean, int position) {
        presenter.openProductDetailPage(productPackagesBean, position);
    }

    @Override
    public void addItems(ArrayList<BaseGoodkartSearchResultModel> items, boolean clearExistingItems) {
        // Incoming list items are converted to grid type 200 so that later pages match the mode
        // the user chose.
        if (isGridLayoutEnabled) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == 185) {
                    items.get(i).setType(200);
                }
            }
        }
        adapter.addItems(items, clearExistingItems);
    }

    @Override
    public void hideProgressBar() {
        binding.progBarFeed.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        binding.progBarFeed.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        binding.recyclerVwFeed.scrollToPosition(0);
    }

    @Override
    public void hideSortOption() {
        binding.layoutSort.setVisibility(View.GONE);
    }

    @Override
    public void hideFilterOption() {
        binding.layoutFilter.setVisibility(View.GONE);
    }

    @Override
    public void showFilterOptions() {
        binding.cardFilterAndSort.setVisibility(View.VISIBLE);
    }

    @Override
    public void startActivityWithResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setFilterTxtCount(int count) {
        // A count of zero or less hides the badge instead of showing "0".
        if (count > 0) {
            binding.txtVwFilterCount.setVisibility(View.VISIBLE);
            binding.txtVwFilterCount.setText(String.valueOf(count));
        } else {
            binding.txtVwFilterCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSortDialog(GetGoodkartSearchResultResponse.SortingDetailsBean sortingDetailsBean) {
        GoodkartSearchResultSortDialog goodkartSearchResultSortDialog = new GoodkartSearchResultSortDialog(this, sortingDetailsBean, new GoodkartSearchResultSortDialog.SortingOptionSelectionListener() {
            @Override
            public void onSortingOptionSelected(GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean sortingType) {
                // The chosen option's code is passed to the presenter as a string.
                presenter.saveSortingCode(String.valueOf(sortingType.code));
            }


        });
        goodkartSearchResultSortDialog.show();

    }


    @Override
    public void addItemAtPosition(BaseGoodkartSearchResultModel baseGoodkartSearchResultModel, int position) {
        if (isGridLayoutEnabled) {
            // Unlike addItems, which converts only type 185, this sets 200 on the inserted item
            // whatever its type whenever grid mode is on.
            baseGoodkartSearchResultModel.setType(200);
        }
        adapter.addItemAtPosition(baseGoodkartSearchResultModel, position);
    }

    @Override
    public void setTittle(String data) {
        Utils.covertGoldFontToCapriola(this, data, binding.txtVwTitle);
    }

    @Override
    public void showEmptyScreen() {
        binding.txtNoResult.setVisibility(View.VISIBLE);
        binding.recyclerVwFeed.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerViewScreen() {
        binding.txtNoResult.setVisibility(View.GONE);
        binding.recyclerVwFeed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (adapter != null) {
            BaseGoodkartSearchResultModel goodkartSearchResultModel = adapter.getItemAtPosition(position);

            if (goodkartSearchResultModel != null) {
                int model_type = goodkartSearchResultModel.getType();

                // Only type 53 items respond here. The cast relies on type 53 items being
                // GoodkartSearchResultSwanModel instances, and their sponsored content goes to the
                // presenter.
                if (model_type == 53) {
                    GoodkartSearchResultSwanModel swanModel = (GoodkartSearchResultSwanModel) goodkartSearchResultModel;
                    presenter.onSwanItemClick(swanModel.sponsoredContent);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are not forwarded, so the presenter only sees RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns to the foreground, in addition to the
        // refresh in onCreate.
        updateItemInCartCount();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
