/*
 * Shows the user's purchased health packages as a vertical list, fetched ten at a time from the
 * API service, with the page offset kept in api_start_count. onCreate builds the list and the
 * empty-state panel, then starts the first fetch if a connection exists; otherwise it goes
 * straight to the empty state. Each successful response is parsed and appended to mPackageList,
 * which the adapter renders, and a full page of ten sets mLoadMore so that the onLoadMore hook can
 * request the next page. A failed later page rolls the offset back one page and re-arms loading.
 * Tapping a row opens that package's detail screen, and the empty-state button opens a search
 * screen.
 */
package com.valderix.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.activity.MyPackageDetailAcivity;
import com.valderix.core.activity.SearchResultActivity;
import com.valderix.core.adapter.MyPackagesAdapter;
import com.valderix.core.apiResponse.MyHealthpackageResponse;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPackagesActivity extends BaseActionBarActivity implements View.OnClickListener, onItemClickListener,
        LoadMoreCallbacks {

    /**
     * Intent extra key under which onItemClick hands the selected package to the detail screen.
     */
    public static String EXTRA_MY_PACKAGE_OBJECT = "my_package_object";
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    ImageView imgVw;
    Button btn_one, btn_two;
    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title,txtVw_subtitle;
    String mSpecialityName = "";
    RecyclerView recyclerView_myPackages;
    MyPackagesAdapter mAdapter;
    CustomProgressBar progBar_packages;
    /**
     * Offset of the next page, sent as "start". It grows by 10 in onLoadMore and falls back by 10
     * when a later page fails, so it stays a multiple of 10 starting at 0.
     */
    int api_start_count = 0;

    /**
     * The adapter is built with this same list instance, so pages appended here are what it shows.
     * Pages are only ever appended, which is why notifyDataSetChanged after addAll is enough.
     */
    ArrayList<MyHealthPackage> mPackageList = new ArrayList<MyHealthPackage>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_packages);

        overridePendingTransition(R.anim.pull_in_from_fade_in, 2130968626);

        recyclerView_myPackages = (RecyclerView) findViewById(R.id.recyclerView_myPackages);
        progBar_packages = (CustomProgressBar) findViewById(R.id.progBar_appointment);

        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.min_4);
        recyclerView_myPackages.addItemDecoration(new RecyclerItemDecoration(spacingInPixels));
        recyclerView_myPackages.setLayoutManager(layoutManager);

        mAdapter = new MyPackagesAdapter(mPackageList, this, this, this);
        recyclerView_myPackages.setAdapter(mAdapter);

        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);

        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) findViewById(R.id.imgVw);
        btn_one = (Button) findViewById(R.id.btn_one);
        btn_two = (Button) findViewById(R.id.btn_two);

        btn_one.setOnClickListener(this);
        // The second empty-state button is hidden, so btn_one is the only action onClick handles.
        btn_two.setVisibility(View.GONE);

        txtVw_title.setText("No packages purchased");
        txtVw_subtitle.setText("You have not yet purchased any consultation packages.");
        btn_one.setText("View Packages Offered");
        imgVw.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_noappointment));

        setUpActionBar();

        // With no connection no request is made, and stopLoading shows the empty panel because the
        // list is still empty.
        if (RavenUtils.isConnected(this)) {
            getMyPackages();
        } else {
            stopLoading();
        }
        getWindow().setBackgroundDrawableResource(R.color.bg_activity);
    }

    private void getMyPackages() {

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        // Paging request: with start 20 and maxResults 10, the server is asked for the third page
        // of ten.
        requestParams.put("maxResults", String.valueOf(10));

        Call<String> packageDetail = Valderix.getApiService().getMyHealthPackage(requestParams);

        // Retrofit runs these callbacks asynchronously and, on Android, delivers them on the main
        // thread, so they can touch views and fields directly.
        packageDetail.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Only a successful HTTP response reaches parsing; an unsuccessful one is handled
                // as a failure.
                if (response.isSuccessful()) {
                    ValderixLogger.d("getHealthPackages", response.body());
                    parseJSONResponse(response.body());
                } else {
                    // An HTTP error status goes through the same rollback path as a network
                    // failure.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Rollback: if page two (start 10) fails, start returns to 0 and mLoadMore is set
                // again, so the next scroll retries that same page. The first page (start 0) has
                // nothing to roll back.
                if (api_start_count > 0) {
                    api_start_count -= 10;
                    mLoadMore = true;
                }
                stopLoading();
            }
        });
    }

    /**
     * Ends the loading indicators. The empty panel appears only when nothing has been loaded at
     * all, so a failed later page leaves the rows already shown in place.
     */
    private void stopLoading() {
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
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layoutClick_back);
        // The custom back area finishes the activity, just as the home item does in
        // onOptionsItemSelected.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        txtVw_actionBarTitle.setText("My Packages");
    }

    protected void parseJSONResponse(String response) {
        try {
            recyclerView_myPackages.setVisibility(View.VISIBLE);
            MyHealthpackageResponse myPackageResponse = LoganSquare.parse(response, MyHealthpackageResponse.class);
            // The code checked here is the status inside the JSON body, not the HTTP status. Rows
            // are added only when it is 200 and the list is non-empty. Otherwise mLoadMore keeps
            // its value, and onLoadMore has already cleared it, so paging stops.
            if (myPackageResponse.getStatus().getCode() == 200 && myPackageResponse.getPackageSROs() != null
                    && myPackageResponse.getPackageSROs().size() > 0) {

                mPackageList.addAll(myPackageResponse.getPackageSROs());

                // A full page means more results may be available
                if (myPackageResponse.getPackageSROs().size() >= 10) {
                    mLoadMore = true;
                } else {
                    mLoadMore = false;
                }
            }

            // Visibility depends on the whole accumulated list, not on this page alone, so an
            // empty later page keeps the earlier rows on screen.
            if (mPackageList != null && mPackageList.size() > 0) {
                recyclerView_myPackages.setVisibility(View.VISIBLE);
                lnrLyt_no_data.setVisibility(View.GONE);
            } else {
                lnrLyt_no_data.setVisibility(View.VISIBLE);
                recyclerView_myPackages.setVisibility(View.GONE);
            }

            mAdapter.notifyDataSetChanged();
            progBar_packages.setVisibility(View.GONE);
            mAdapter.setLoadingFeeds(false);
        } catch (Exception e) {
            // Any parse failure, or a missing status in the body, ends in the same UI state as a
            // failed request.
            stopLoading();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the transition used as this screen goes to the background.
        overridePendingTransition(R.anim.pull_in_from_left_activity, R.anim.push_activity_out);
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

    /**
     * Gate for requesting the next page. It is false until a full page has been parsed, and true
     * again after a failed later page.
     */
    private boolean mLoadMore;

    @Override
    public void onLoadMore() {
        // Nothing is requested unless the gate is open and a connection exists, so scrolling
        // offline does not change the offset.
        if (mLoadMore && RavenUtils.isConnected(this)) {
            // Cleared before the request so repeated scroll callbacks cannot start a second fetch
            // for the same page. It is set again when a full page is parsed or the request fails.
            mLoadMore = false;
            api_start_count += 10;
            mAdapter.setLoadingFeeds(true);
            getMyPackages();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                Intent specialityPackageIntent = new Intent(this, SearchResultActivity.class);
                // These extras are read by SearchResultActivity; their values are fixed here, with
                // tab index 3 selected.
                specialityPackageIntent.putExtra("qSource", "MA-MAP");
                specialityPackageIntent.putExtra("extra_source_for_localytics", "My Packages");
                specialityPackageIntent.putExtra("extra_question_type", "Prime");
                specialityPackageIntent.putExtra("extra_selected_tab_index", 3);
                startActivity(specialityPackageIntent);
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(this, MyPackageDetailAcivity.class);
        // Relies on row positions matching mPackageList indices. The package goes into the intent
        // through putExtra, so MyHealthPackage must be Serializable or Parcelable.
        intent.putExtra(EXTRA_MY_PACKAGE_OBJECT, mPackageList.get(position));
        startActivity(intent);
    }
}
