/*
 * Shows the user's purchased health packages as a list that loads 10 at a time from the API
 * service. onCreate builds the list, the empty-state panel and the action bar, then asks for the
 * first page if the device is connected. getMyPackages sends the start offset and page size, and
 * parseJSONResponse appends each page to mPackageList, the list handed to the adapter. onLoadMore
 * moves the offset forward by 10 only while mLoadMore is set, and the failure path moves it back.
 * Tapping an item opens its detail screen, and the empty-state button opens the packages on offer.
 */
package com.valderix.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MyHealthpackageResponse;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.ui.activity.HealthPackagesListActivity;
import com.valderix.core.ui.activity.MyPackageDetailAcivity;
import com.valderix.core.ui.adapter.MyPackagesAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * to show the list of purchased packages
 */
public class MyPackagesActivity extends Hilt_MyPackagesActivity implements OnItemClickListener, LoadMoreCallbacks, View.OnClickListener {
    public static String EXTRA_MY_PACKAGE_OBJECT = "my_package_object";

    ActionBar actionBar;
    RecyclerView recyclerView_myPackages;
    String mSpecialityName = "";
    CustomFontTextView txtVw_actionBarTitle;
    ViewGroup actionBarLayout;
    MyPackagesAdapter mAdapter;
    /**
     * True only after a full page or a failed later page; onLoadMore clears it before each request
     * so a second scroll cannot start an overlapping call.
     */
    private boolean mLoadMore;
    /**
     * Offset of the page being asked for, moving in steps of 10 (0, 10, 20 and so on).
     */
    int api_start_count = 0;
    CustomProgressBar progBar_packages;
    LinearLayout lnrLyt_no_data;

    CustomFontTextView txtVw_title, txtVw_subtitle;
    ImageView imgVw;
    Button btn_one, btn_two;
    RelativeLayout layoutBackAction;

    /**
     * Pages are appended here and never cleared in this class, so item positions keep counting
     * across pages.
     */
    ArrayList<MyHealthPackage> mPackageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_package_list);
        // Entry animation; onPause plays the matching exit pair.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        recyclerView_myPackages = (RecyclerView) findViewById(R.id.lstVw_packageList);
        progBar_packages = (CustomProgressBar) findViewById(R.id.progBar_packages);

        LinearLayoutManager layoutManager = new PreCachingLayoutManager(MyPackagesActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int adapt_margin = getResources().getDimensionPixelSize(R.dimen.margin_ten);
        recyclerView_myPackages.addItemDecoration(new RecyclerItemDecoration(adapt_margin));
        recyclerView_myPackages.setLayoutManager(layoutManager);
        mAdapter = new MyPackagesAdapter(mPackageList, MyPackagesActivity.this, MyPackagesActivity.this, MyPackagesActivity.this);


        recyclerView_myPackages.setAdapter(mAdapter);

        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) findViewById(R.id.imgVw);
        btn_one = (Button) findViewById(R.id.btn_one);
        btn_two = (Button) findViewById(R.id.btn_two);

        // Only btn_one is used on the empty view, and it leads to the offered packages.
        btn_one.setOnClickListener(MyPackagesActivity.this);
        btn_two.setVisibility(View.GONE);

        // The empty-state text is set up front; stopLoading or parseJSONResponse reveals it later
        // if nothing is loaded.
        txtVw_title.setText(getString(R.string.no_packages_purchased));
        txtVw_subtitle.setText(getString(R.string.you_have_not_yet_purchased_any_consultation));
        btn_one.setText(getString(R.string.view_packages_offered));
        imgVw.setImageDrawable(ContextCompat.getDrawable(MyPackagesActivity.this, R.drawable.ic_empty_packages));


        setUpActionBar();

        // When offline no request is made, and the empty view shows in place of the progress bar.
        if (RavenUtils.isConnected(this)) {
            getMyPackages();
        } else {
            stopLoading();
        }
        getWindow().setBackgroundDrawableResource(R.color.bg_activity);
    }

    /**
     * Requests one page of 10 starting at api_start_count. An unsuccessful response or a network
     * failure ends the loading state and lets the page be asked for again.
     */
    private void getMyPackages() {

        Map<String, String> params = new ArrayMap<>();

        // The page size of 10 must agree with the step in onLoadMore and onFailure and with the
        // full-page test in parseJSONResponse.
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        Call<String> request = Valderix.getApiService().getMyHealthPackage(params);

        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ValderixLogger.d("getHealthPackages", response.body());
                    parseJSONResponse(response.body());
                } else {
                    // A non-2xx reply goes to the failure handler with a null Throwable, so it
                    // gets the same rewind and cleanup.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // For a later page, this undoes onLoadMore's +10 and rearms paging; a failure at
                // 20 returns to 10, and the next scroll asks for 20 again. A failed first page is
                // not retried.
                if (api_start_count > 0) {
                    api_start_count -= 10;
                    mLoadMore = true;
                }
                stopLoading();
            }
        });
    }

    private void stopLoading() {
        // The list is swapped for the empty panel only when nothing has been loaded; items already
        // shown stay visible.
        if (mPackageList.isEmpty()) {
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            recyclerView_myPackages.setVisibility(View.GONE);
        }
        progBar_packages.setVisibility(View.GONE);
        mAdapter.setLoadingFeeds(false);
    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.action_bar_doctor_select, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        // The custom back area closes the screen, just as the Up button does in
        // onOptionsItemSelected.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        txtVw_actionBarTitle
                .setText(getResources().getString(R.string.my_packages));
    }

    /**
     * Appends one page and updates visibility. Any exception, such as unparsable JSON or a null
     * status, ends the loading state.
     */
    protected void parseJSONResponse(String body) {
        try {
            // Made visible before parsing; the block below then sets the final visibility from the
            // list contents.
            recyclerView_myPackages.setVisibility(View.VISIBLE);
            MyHealthpackageResponse healthpackages = LoganSquare.parse(body, MyHealthpackageResponse.class);
            // With any other status nothing is appended, but the visibility and loading cleanup
            // below still run.
            if (healthpackages.getStatus().getCode() == 200) {

                if (healthpackages.getPackageSROs() != null && healthpackages.getPackageSROs().size() > 0) {
                    mPackageList.addAll(healthpackages.getPackageSROs());

                    // A full page means more may follow: 10 items set mLoadMore, 7 clear it. An
                    // empty page leaves it unchanged, and it is already false at that point.
                    if (healthpackages.getPackageSROs().size() >= 10) {
                        mLoadMore = true;
                    } else {
                        mLoadMore = false;
                    }
                }
            }
            if (mPackageList != null && mPackageList.size() > 0) {
                recyclerView_myPackages.setVisibility(View.VISIBLE);
                lnrLyt_no_data.setVisibility(View.GONE);
            } else {
                lnrLyt_no_data.setVisibility(View.VISIBLE);
                recyclerView_myPackages.setVisibility(View.GONE);
            }

            // The whole list is refreshed after an append rather than only the new range.
            mAdapter.notifyDataSetChanged();
            progBar_packages.setVisibility(View.GONE);
            mAdapter.setLoadingFeeds(false);

        } catch (Exception e) {
            stopLoading();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position, View v) {

        Intent intent = new Intent(MyPackagesActivity.this, MyPackageDetailAcivity.class);
        // The position indexes mPackageList directly, so adapter positions must follow list order;
        // only the package code is passed on.
        intent.putExtra("package_code", mPackageList.get(position).getCode());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exit animation, paired with the entry one in onCreate.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLoadMore() {
        // Paging needs both more data and a connection; clearing the flag first blocks repeat
        // calls while a request is in flight.
        if (mLoadMore && RavenUtils.isConnected(MyPackagesActivity.this)) {
            mLoadMore = false;
            api_start_count += 10;
            // The adapter's loading indicator is cleared again by stopLoading or at the end of
            // parseJSONResponse.
            mAdapter.setLoadingFeeds(true);
            getMyPackages();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_one) {
            startActivity(new Intent(this, HealthPackagesListActivity.class));
        }
    }
}
