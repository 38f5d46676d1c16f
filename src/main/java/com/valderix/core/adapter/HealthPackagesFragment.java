/*
 * Shows a paged list of health packages fetched from a remote service, with an empty-state panel,
 * a help banner and analytics reporting. onCreate reads options from the arguments bundle,
 * onCreateView builds the views, and onActivityCreated seeds the analytics map and asks for the
 * first page. The Retrofit callback passes each page to manageParsedResponse, which appends it to
 * mPackageList and redraws through loadDataIntoUI and loadDataIntoRecyclerView. Later pages come
 * through onLoadMore, with api_start_count as the offset and mLoadMore as the gate, while
 * refreshUI restarts from offset zero with a new speciality and onStop reports the result count.
 */
package com.valderix.core.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.core.Valderix;
import com.valderix.core.activity.PackageDetailActivity;
import com.valderix.core.activity.RedeemCoupounActivity;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.dialog.KnowMoreDialog;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.View.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the help banner and the empty-state button, and as item listener
 * and load-more callback for the adapter it creates.
 */
public class HealthPackagesFragment extends BaseFragment implements View.OnClickListener,
        onItemClickListener, LoadMoreCallbacks {
    View rootView;
    CustomFontTextView txtVw_help;
    RecyclerView recyclerVw_reviews;
    HealthPackagesAdapter mAdapter;
    CustomProgressBar progBar_packages;
    Bundle mBundle;

    /**
     * Sent as the speciality filter unless empty or "null", and used in the empty-state subtitle
     * and the analytics Specialty value.
     */
    String mSpecialityName = "";
    /**
     * Offset of the page last asked for, in steps of 10: raised by onLoadMore, stepped back by a
     * failed next page, reset to 0 by refreshUI.
     */
    int api_start_count = 0;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    ArrayList<HealthPackage> mPackageList = new ArrayList<>();
    LinearLayout lnrLyt_no_data;
    ImageView imgVw;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    Button btn_one, btn_two;
    /**
     * Analytics attributes gathered over the lifecycle (Source, Type, Result, Specialty) and also
     * handed to the adapter; Source is written in onCreate, onActivityCreated and refreshUI.
     */
    HashMap<String, String> localyticsMap = new HashMap<String, String>();
    String mSourceForLocalytics = "";

    PreCachingLayoutManager mLayoutManager;
    String source = "";
    /**
     * Becomes true once a successful response is parsed; until then onStop reports -1 instead of a
     * count.
     */
    boolean isResultCame = false;

    /**
     * True only after a full page (10 or more items) or after a failed next page; cleared before
     * each next-page request so repeated onLoadMore calls start no second request.
     */
    private boolean mLoadMore;
    /**
     * Defaults to true; false hides the empty-state button and is passed on to the adapter.
     */
    boolean showDoctorView = true;
    String mPromoCode = "";
    boolean hideFooter;
    String mUserName;

    /**
     * Implemented by the host activity to handle the "View Doctors" button; onClick ignores the
     * ClassCastException, so on any other host the button does nothing.
     */
    public interface OnViewDoctorsButtonTapped{
        public void showPackageDoctors();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras()
                .containsKey("extra_is_deeplink")) {
            localyticsMap.put("Source", "DeepLink");
        }
        // Each option is read only when its key is present, so missing keys keep the field
        // defaults; mBundle is kept for the adapter.
        mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }
            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            }
            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }
            if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if(mBundle.containsKey("userName")) {
                mUserName = mBundle.getString("userName");
            }
            if(mBundle.containsKey("hideFooter")) {
                hideFooter = mBundle.getBoolean("hideFooter");
            }
            if(mBundle.containsKey("showDoctorView")) {
                showDoctorView = mBundle.getBoolean("showDoctorView");
            }
        }
    }

    /**
     * Restarts the listing for the speciality in the given bundle: clears the list, resets the
     * offset, shows the progress bar and fetches page zero when connected. Any exception is
     * swallowed.
     */
    public void refreshUI(Bundle bundle) {
        try {
            localyticsMap.put("Source", "Filter");
            mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            lnrLyt_no_data.setVisibility(View.GONE);
            // INVISIBLE keeps the list's space in the layout; the scroll back to the top runs 500
            // ms later on this thread's Handler.
            recyclerVw_reviews.setVisibility(View.INVISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerVw_reviews.scrollTo(0, 0);
                }
            }, 500);
            progBar_packages.setVisibility(View.VISIBLE);
            api_start_count = 0;
            // Clearing and notifying together keeps the adapter, which holds this list, from
            // binding stale positions.
            mPackageList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // No request is made while offline.
            if (RavenUtils.isConnected(getActivity())) {
                getHealthPackages();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs and triggers the in-app message each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            ValderixLogger.d("Packages List Launch");
            AnalyticsManager.triggerInAppMessage("Packages List Launch");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_packages, container, false);
        txtVw_help = (CustomFontTextView) rootView.findViewById(R.id.txtVw_help);
        recyclerVw_reviews = (RecyclerView) rootView.findViewById(R.id.recyclerVw_reviews);
        progBar_packages = (CustomProgressBar) rootView.findViewById(R.id.progBar_main);
        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        btn_one.setOnClickListener(this);
        btn_two.setVisibility(View.GONE);
        // The empty-state texts are set once here, with the speciality known when the view is
        // created.
        txtVw_title.setText("No Packages to Show");
        txtVw_subtitle.setText("We currently don’t have any " + mSpecialityName + " consultation packages. Kindly check back soon.");
        btn_one.setText("View Doctors");
        RavenUtils.setImageDrawable(imgVw, R.drawable.g_no_notifications, getActivity());
        progBar_packages.setVisibility(View.VISIBLE);
        txtVw_help.setOnClickListener(this);
        txtVw_help.setVisibility(View.VISIBLE);

        // Vertical list with item spacing taken from the padding_10 dimension.
        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.padding_10);
        recyclerVw_reviews.addItemDecoration(new RecyclerItemDecoration(spacingInPixels));
        recyclerVw_reviews.setLayoutManager(mLayoutManager);
        return rootView;
    }

    /**
     * Requests one page with start = api_start_count and maxResults = 10. A user name takes
     * precedence over speciality. A speciality equal to "null", in any case, is treated as absent.
     * A failure hides the progress bar and is told; a failed next page can be asked for again.
     * Non-200 statuses are dropped silently: the progress bar stays up and mLoadMore stays false,
     * so paging stops.
     */
    private void getHealthPackages() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("maxResults", String.valueOf(10));
        // With a user name, the speciality filter is skipped entirely.
        if(!TextUtils.isEmpty(mUserName)) {
            requestParams.put("username", mUserName);
            requestParams.put("packageTypes[0]", "MC");
        } else if(!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            // The rewrite is stored in the field, so later pages and the onStop Specialty value
            // carry the longer name.
            if (mSpecialityName.equalsIgnoreCase("Dietitian")) {
                mSpecialityName = "Dietitian/Nutritionist";
            }
            requestParams.put("speciality", mSpecialityName);
        }
        // Set for every request; in the user-name branch it overwrites the same value.
        requestParams.put("packageTypes[0]", "MC");
        Call<HealthPackagesResponse> getTopHealthPackage = Valderix.getLoganConverterApiService().getHealthPackages(requestParams);
        getTopHealthPackage.enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                // A page counts only with an HTTP success, a body, and a status code of 200 inside
                // the body.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getStatus().getCode() == 200) {
                    manageParsedResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                progBar_packages.setVisibility(View.GONE);
                // A failed next page steps the offset back and reopens paging, so the next
                // onLoadMore asks for the same page: offset 20 fails, goes back to 10, and
                // onLoadMore raises it to 20 again. A failed first page keeps offset 0 with
                // mLoadMore false.
                if (api_start_count > 0) {
                    api_start_count -= 10;
                    mLoadMore = true;
                }
                // The toast is shown only while the fragment is still attached.
                if (getActivity() != null)
                    RavenUtils.showToast(getActivity(), getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Appends the page and reopens paging only for a full page: 10 items allow another request, 7
     * end paging. Exceptions are swallowed.
     */
    protected void manageParsedResponse(HealthPackagesResponse packageResponse) {
        try {
            isResultCame = true;
            recyclerVw_reviews.setVisibility(View.VISIBLE);
            // Reset first, so an empty or null page ends paging.
            mLoadMore = false;
            if (packageResponse.getHealthPackages() != null
                    && packageResponse.getHealthPackages().size() > 0) {
                mPackageList.addAll(packageResponse.getHealthPackages());
                mLoadMore = packageResponse.getHealthPackages().size() >= 10;
            }
            loadDataIntoUI();
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses between list and empty state by the size of the whole list, not of the last page, so
     * an empty later page leaves the list shown.
     */
    private void loadDataIntoUI() {
        if (mPackageList != null && mPackageList.size() > 0) {
            recyclerVw_reviews.setVisibility(View.VISIBLE);
            lnrLyt_no_data.setVisibility(View.GONE);
        } else {
            if(!showDoctorView) {
                btn_one.setVisibility(View.GONE);
            }
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            recyclerVw_reviews.setVisibility(View.GONE);
        }
        // Runs in both branches, so the adapter is created even for an empty first page.
        loadDataIntoRecyclerView();
        progBar_packages.setVisibility(View.GONE);
        if(hideFooter) {
            txtVw_help.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter on the first response, with the shared list and this fragment as both
     * item and load-more listener; later calls only refresh it.
     */
    private void loadDataIntoRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new HealthPackagesAdapter(mPackageList, getActivity(), this, this,
                    showDoctorView);
            mAdapter.setBundle(mBundle);
            mAdapter.setLocalyticsMap(localyticsMap);
            recyclerVw_reviews.setAdapter(mAdapter);
            mAdapter.setBundle(mBundle);
            mAdapter.setLocalyticsMap(localyticsMap);
        } else {
            mAdapter.setBundle(mBundle);
            mAdapter.setLocalyticsMap(localyticsMap);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends "Choose a Package Viewed" on every stop, with Result set to the item count or -1 if no
     * response was parsed.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (isResultCame) {
                localyticsMap.put("Result", String.valueOf(mPackageList.size()));
            } else {
                localyticsMap.put("Result", String.valueOf(-1));
            }
            localyticsMap.put("Specialty", mSpecialityName);
            ValderixLogger.d("Packages Localytics Map", localyticsMap.toString());
            AnalyticsManager.sendLocalyticsEvent("Choose a Package Viewed", localyticsMap);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so it replaces any Source set there; the first fetch starts here,
        // once the views exist for the callback to update.
        localyticsMap.put("Source", mSourceForLocalytics);
        localyticsMap.put("Type", "Prime");
        getHealthPackages();
    }

    /**
     * The position is used directly as an index into mPackageList; the package code, name,
     * analytics source and promo code are passed to the detail screen, and any exception is
     * printed.
     */
    @Override
    public void onItemClick(int position, View v) {
        try {
            Intent packageDetailIntent = new Intent(getActivity(), PackageDetailActivity.class);
            packageDetailIntent.putExtra("code", mPackageList.get(position).getCode());
            packageDetailIntent.putExtra("package_name", mPackageList.get(position).getName());
            packageDetailIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
            packageDetailIntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
            startActivity(packageDetailIntent);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    @Override
    public void onLoadMore() {
        // Needs both the gate and a connection; clearing the flag first stops repeated calls
        // during binding until a response sets it again.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            ValderixLogger.d("LoadMore Called");
            mLoadMore = false;
            api_start_count = api_start_count + 10;
            getHealthPackages();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The help banner sends its own analytics event with a fresh map before showing the
            // dialog.
            case R.id.txtVw_help:
                HashMap<String, String> map = new HashMap<>();
                map.put("Source", mSourceForLocalytics);
                map.put("Screen", "Health Packages");
                AnalyticsManager.sendLocalyticsEvent("Package assurance Banner Tapped", map);
                KnowMoreDialog dialog = new KnowMoreDialog(getActivity());
                dialog.show();
                break;
            case R.id.btn_one:
                try {
                    ((OnViewDoctorsButtonTapped)getActivity()).showPackageDoctors();
                } catch(ClassCastException ex) {

                }
                break;
            default:
                break;
        }
    }
}
