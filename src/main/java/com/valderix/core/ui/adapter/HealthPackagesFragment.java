/*
 * Fetches health packages 10 at a time and shows them through HealthPackagesAdapter. It uses the
 * clinic endpoint when clinicSlug is set and the general endpoint otherwise. A shimmer placeholder
 * stays up until a page is handled or fails, and an empty-state panel appears when the list stays
 * empty. onCreate reads the filters from the arguments, onCreateView builds the views, and
 * onActivityCreated either requests page one or reattaches an existing adapter. Paging runs
 * through the adapter's onLoadMore callback, with api_start_count as the offset and mLoadMore as
 * the gate; refreshUI restarts at offset 0 and raises mRequestGeneration. onStop sends an
 * analytics event with the result count and the speciality.
 */
package com.valderix.core.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.ui.activity.PackageDetailActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.dialog.KnowMoreDialog;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class HealthPackagesFragment extends Hilt_HealthPackagesFragment implements OnItemClickListener, LoadMoreCallbacks, View.OnClickListener {
    String mUserName;
    RecyclerView recyclerVw_reviews;
    PreCachingLayoutManager mLayoutManager;
    HealthPackagesAdapter mAdapter;
    String mSpecialityName = "";
    Bundle mBundle;
    /**
     * True only after a full page of 10, or after a failed next page; onLoadMore fetches nothing
     * while it is false.
     */
    private boolean mLoadMore;
    /** Raised by refreshUI so that responses to earlier requests are ignored. */
    private int mRequestGeneration;
    ShimmerLayout shimmerPackages;
    /**
     * Offset of the page most recently requested, moved in steps of 10 by onLoadMore, reset to 0
     * by refreshUI and stepped back by onPackagesFailed.
     */
    int api_start_count = 0;
    /**
     * Shared by reference with the adapter, which reads the same list; manageParsedResponse
     * appends each page to it.
     */
    ArrayList<HealthPackage> mPackageList = new ArrayList<>();
    /**
     * Analytics attributes gathered over the screen's life; the adapter gets this map and onStop
     * adds Result and Specialty before sending it.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    String mSourceForLocalytics = "";
    LinearLayout lnrLyt_no_data;
    View rootView;
    boolean hideFooter;
    ImageView imgVw;
    Button btn_one, btn_two;
    String source = "";
    String mPromoCode = "";
    CustomFontTextView txtVw_title, txtVw_subtitle, txtVw_help;

    /**
     * Set once a successful response has been handled; until then onStop reports -1 as the result
     * count.
     */
    boolean isResultCame = false;
    /**
     * Defaults to true unless the arguments say otherwise. When false, the empty state hides the
     * View Doctors button, and the adapter also receives the flag.
     */
    boolean showDoctorView = true;
    private String clinicSlug;
    private String corpCode = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onActivityCreated keeps this "Source" value and sets mSourceForLocalytics only without it.
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().
                getExtras().containsKey("extra_is_deeplink")) {
            localyticsMap.put("Source", "DeepLink");
        }
        // getArguments can be null, in which case every filter keeps its default.
        mBundle = getArguments();
        if (mBundle != null) {
            // Each key is copied only when present, so a missing key leaves the field's default,
            // such as the empty speciality name.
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
            if (mBundle.containsKey("userName")) {
                mUserName = mBundle.getString("userName");
            }
            if (mBundle.containsKey("hideFooter")) {
                hideFooter = mBundle.getBoolean("hideFooter");
            }
            if (mBundle.containsKey("showDoctorView")) {
                showDoctorView = mBundle.getBoolean("showDoctorView");
            }
            if (mBundle.containsKey("clinicSlug")) {
                clinicSlug = mBundle.getString("clinicSlug");
            }
            if (mBundle.containsKey("corpCode")) {
                corpCode = mBundle.getString("corpCode");
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A DeepLink source set in onCreate is kept rather than overwritten here.
        if (!localyticsMap.containsKey("Source")) {
            localyticsMap.put("Source", mSourceForLocalytics);
        }
        localyticsMap.put("Type", "Prime");
        // When an adapter already exists from earlier results, the new RecyclerView gets it and
        // the screen is redrawn from the held list without a new request.
        if (mAdapter != null) {
            recyclerVw_reviews.setAdapter(mAdapter);
            loadDataIntoUI();
        } else if (RavenUtils.isConnected(getActivity())) {
            if (TextUtils.isEmpty(clinicSlug)) {
                getHealthPackages();
            } else {
                getClinicHealthPackage();
            }
        }
    }


    /**
     * Restarts the list for the speciality in bundle: it hides the list and the empty state, shows
     * the shimmer, drops the old list and adapter, and requests page one. Any exception, such as a
     * null bundle or views not yet created, is swallowed, possibly after part of this state has
     * already changed.
     */
    public void refreshUI(final Bundle bundle) {
        try {
            localyticsMap.put("Source", "Filter");
            mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            lnrLyt_no_data.setVisibility(View.GONE);
            recyclerVw_reviews.setVisibility(View.INVISIBLE);
            // The scroll to the top is posted 500 ms later on the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerVw_reviews.scrollTo(0, 0);
                }
            }, 500);
            shimmerPackages.setVisibility(View.VISIBLE);
            api_start_count = 0;
            // Callbacks for earlier requests captured the old value, so their results no longer
            // pass the generation check and cannot append to the new list.
            mRequestGeneration++;
            // A new list object is used instead of clear(), so the old adapter keeps its own list
            // until the RecyclerView is given the new adapter.
            mPackageList = new ArrayList<>();
            // the adapter is rebuilt around the new list once results arrive
            mAdapter = null;
            if (RavenUtils.isConnected(getActivity())) {
                if (TextUtils.isEmpty(clinicSlug)) {
                    getHealthPackages();
                } else {
                    getClinicHealthPackage();
                }
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the launch and triggers the in-app message only when the fragment becomes visible
        // to the user, not when it is hidden.
        if (isVisibleToUser) {
            ValderixLogger.d("Packages List Launch");
            AnalyticsManager.triggerInAppMessage("Packages List Launch");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentContainer, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_package_list, parentContainer, false);
        txtVw_help = (CustomFontTextView) rootView.findViewById(R.id.txtVw_help);


        recyclerVw_reviews = (RecyclerView) rootView.findViewById(R.id.lstVw_packageList);
        shimmerPackages = (ShimmerLayout) rootView.findViewById(R.id.shimmer_packages);

        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        btn_one.setOnClickListener(this);
        btn_two.setVisibility(View.GONE);
        txtVw_title.setText(getString(R.string.no_packages_to_show));
        // The subtitle includes the speciality name held when the view is built; refreshUI changes
        // the name but does not update this text.
        txtVw_subtitle.setText(getString(R.string.we_currently_dont_have_any) + " " + mSpecialityName + " " + getString(R.string.consultation_packages));
        btn_one.setText(getString(R.string.view_doctors));
        RavenUtils.setImageDrawable(imgVw, R.drawable.ic_empty_packages, getActivity());
        // The shimmer stays visible until loadDataIntoUI or onPackagesFailed hides it.
        shimmerPackages.setVisibility(View.VISIBLE);
        txtVw_help.setOnClickListener(this);
        txtVw_help.setVisibility(View.VISIBLE);
        mLayoutManager = new PreCachingLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The margin_ten dimension, converted to pixels, sets the spacing between rows.
        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.margin_ten);
        recyclerVw_reviews.addItemDecoration(new RecyclerItemDecoration(verticalSpace));
        recyclerVw_reviews.setLayoutManager(mLayoutManager);
        return rootView;
    }

    /**
     * Requests the page at api_start_count with up to 10 results for clinicSlug, limited to
     * package type MC.
     */
    private void getClinicHealthPackage() {
        Map<String, String> params = new ArrayMap<>();
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        params.put("clinicSlug", clinicSlug);
        params.put("packageTypes[0]", "MC");
        // Snapshot of the generation when the request starts; the callbacks compare it with the
        // current value.
        final int generation = mRequestGeneration;
        Valderix.getLoganConverterApiService().getClinicHealthPackages(params).enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                // Only a successful HTTP response whose body status code is 200 is handled. Other
                // codes leave the screen as it is, shimmer included.
                if (generation == mRequestGeneration && response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                // A failure is handled only if no refreshUI call has come since this request
                // started.
                if (generation == mRequestGeneration)
                    onPackagesFailed();
            }
        });

    }

    /**
     * Requests the page at api_start_count with up to 10 results. A username takes precedence over
     * the speciality. The speciality is sent only when it is not empty and not the text "null".
     */
    private void getHealthPackages() {
        Map<String, String> params = new ArrayMap<>();
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        if (!TextUtils.isEmpty(mUserName)) {
            params.put("username", mUserName);
            params.put("packageTypes[0]", "MC");

        } else if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            if (mSpecialityName.equalsIgnoreCase("Dietitian")) {
                // The field itself is rewritten, so later requests and the Specialty value sent in
                // onStop use the longer name.
                mSpecialityName = "Dietitian/Nutritionist";
            }
            params.put("speciality", mSpecialityName);
        }
        // Set for every request; in the username branch it overwrites the same key with the same
        // value.
        params.put("packageTypes[0]", "MC");
        final int generation = mRequestGeneration;
        Valderix.getLoganConverterApiService().getHealthPackages(params).enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                if (generation == mRequestGeneration && response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                if (generation == mRequestGeneration)
                    onPackagesFailed();
            }
        });

    }

    /** A failed page ends the shimmer and is told; a failed next page can be asked for again. */
    private void onPackagesFailed() {
        // Failure hides the shimmer but does not show the empty-state panel.
        shimmerPackages.setVisibility(View.GONE);
        // Only next pages are rolled back. For example, a failed request at offset 20 sets the
        // offset back to 10 and reopens mLoadMore, so the next onLoadMore asks for 20 again. A
        // failed first page at offset 0 changes neither.
        if (api_start_count > 0) {
            api_start_count -= 10;
            mLoadMore = true;
        }
        // getContext is null once the fragment is detached, and then no toast is shown.
        if (getContext() != null)
            Utils.showToast(getContext(), getString(R.string.something_went_wrong));
    }

    /**
     * Appends the page to the shared list and sets mLoadMore only when exactly 10 items came back.
     * For example, 10 items set it to true, while 7 items or an empty page set it to false. It
     * then redraws the screen, and any exception is swallowed.
     */
    protected void manageParsedResponse(HealthPackagesResponse response) {
        try {
            isResultCame = true;
            recyclerVw_reviews.setVisibility(View.VISIBLE);
            mLoadMore = false;
            if (response.getHealthPackages() != null && response.getHealthPackages().size() > 0) {
                mPackageList.addAll(response.getHealthPackages());
                if (response.getHealthPackages().size() < 10) {
                    mLoadMore = false;
                } else {
                    mLoadMore = true;
                }
            }
            loadDataIntoUI();
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows either the list or the empty-state panel depending on the list size, then binds the
     * adapter, hides the shimmer and hides the help footer when hideFooter is set.
     */
    private void loadDataIntoUI() {
        if (mPackageList != null && mPackageList.size() > 0) {
            recyclerVw_reviews.setVisibility(View.VISIBLE);
            lnrLyt_no_data.setVisibility(View.GONE);
        } else {
            if (!showDoctorView) {
                btn_one.setVisibility(View.GONE);
            }
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            recyclerVw_reviews.setVisibility(View.GONE);
        }
        loadDataIntoRecyclerView();
        shimmerPackages.setVisibility(View.GONE);
        if (hideFooter) {
            txtVw_help.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the adapter on the first call, or after refreshUI has cleared it, around the current
     * mPackageList, with this fragment as both the load-more and the click callback. Otherwise it
     * refreshes the existing adapter, which already shares the list that new items were appended
     * to.
     */
    private void loadDataIntoRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new HealthPackagesAdapter(mPackageList, getActivity(), this, this, showDoctorView);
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
            AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Choose a Package Viewed");
        } catch (Exception ignore) {
        }


    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
            intent.putExtra("code", mPackageList.get(position).getCode());
            intent.putExtra("package_name", mPackageList.get(position).getName());
            intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
            intent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // mLoadMore is cleared before requesting, so repeated binds of the trigger row don't fetch
        // the same page twice. manageParsedResponse or a failure sets it again. The offset goes 0,
        // 10, 20 and so on.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            mLoadMore = false;
            // The offset is moved before the request is built, because both request methods read
            // api_start_count.
            api_start_count = api_start_count + 10;
            if (RavenUtils.isConnected(getActivity())) {
                if (TextUtils.isEmpty(clinicSlug)) {
                    getHealthPackages();
                } else {
                    getClinicHealthPackage();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                try {
                    ((OnViewDoctorsButtonTapped) getActivity()).showPackageDoctors();
                } catch (ClassCastException e) {
                }
                break;
            case R.id.txtVw_help:
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("Source", mSourceForLocalytics);
                map.put("Screen", "Health Packages");
                AnalyticsManager.sendLocalyticsEvent(null, map, "Package assurance Banner Tapped");
                KnowMoreDialog knowMoreDialog = new KnowMoreDialog(getActivity());
                knowMoreDialog.show();
                break;
        }
    }

    /**
     * Implemented by the hosting activity to show doctors when the empty state's button is tapped.
     */
    public interface OnViewDoctorsButtonTapped {
        void showPackageDoctors();
    }
}
