/*
 * Shows either the user's own health profile or a relative's in a tabbed screen, lets the user
 * replace their own profile photo, and saves edits. onCreate reads the intent extras first: a
 * relative's account is read from the local database, while the own profile is fetched from the
 * server and assembled into a SubAccountSRO. Either way, setUIElements builds the views and tabs
 * before loadDataIntoUi fills the header. The edit menu writes the basic info tab's account object
 * to the database and sends it to the server. Picked images are compressed, previewed and
 * uploaded, and onStop reports which fields hold values as an analytics event.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetPersonalInfoResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.fragment.AdditionalInfoFragment;
import com.valderix.core.ui.fragment.BasicInfoFragment;
import com.valderix.core.ui.fragment.LovedOnesFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ImagePickerUtils;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the image picker listener so that the ImagePickerUtils created in setUIElements
 * reports picked files back to this activity.
 */
public class ProfileDetailActivity extends Hilt_ProfileDetailActivity implements ImagePickerUtils.OnImageSelectListener {
    private LinearLayout layout_loading;
    private LinearLayout layout_main_view;
    private CustomFontTextView txtVw_name;
    private CustomFontTextView txtVw_place;

    /**
     * Becomes true only after setUIElements has run, so onBackPressed can tell whether tabLayout
     * and viewPager exist before animating them.
     */
    private boolean hasDataLoaded = false;
    /**
     * The profile on screen; it stays null until the database lookup or the server response
     * supplies it.
     */
    private SubAccountSRO accountSRO;
    private String accountId;
    /**
     * Taken from the extras and false when absent; it picks the data source, whether a loved ones
     * tab is added, and the analytics event name.
     */
    boolean isRelative;
    /**
     * Last known photo URL: first the extra, then the account's own URL, then the upload result;
     * onUploadFailed shows it again to undo a failed preview.
     */
    private String picUrl;
    private AvatarView imgVw_profilePic;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImagePickerUtils imagePickerUtils;
    LovedOnesFragment lovedOnesFragment;
    AdditionalInfoFragment additionalInfoFragment;
    BasicInfoFragment basicInfoFragment;
    private DBAdapter dbAdapter;
    /**
     * Analytics flags keyed by field, reset to "No" in onCreate and flipped to "Yes" by activity
     * results and by onStop before being sent.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        dbAdapter = new DBAdapter(this);
        layout_loading = (LinearLayout) findViewById(R.id.layout_loading);
        layout_main_view = (LinearLayout) findViewById(R.id.layout_main_view);
        // Must run before the branch below, which depends on isRelative and accountId.
        getDataFromBundle();
        setUpActionBar();
        if (isRelative) {
            // A relative's profile is only read locally; when no row matches, nothing is built and
            // hasDataLoaded stays false.
            accountSRO = dbAdapter.getSubAccountById(accountId);
            if (accountSRO != null) {
                hasDataLoaded = true;
                setUIElements();
                loadDataIntoUi();
                layout_main_view.setVisibility(View.VISIBLE);
                layout_loading.setVisibility(View.GONE);
            }
        } else {
           getPersonalInfo();
        }

        // These keys must match exactly the ones set to "Yes" in onActivityResult and onStop, or
        // the event would carry both spellings.
        localyticsMap.put("Date of Birth Updated", "No");
        localyticsMap.put("Height Updated", "No");
        localyticsMap.put("Weight Updated", "No");
        localyticsMap.put("Location Updated", "No");
        localyticsMap.put("Medications Updated", "No");
        localyticsMap.put("Medical Conditions Updated", "No");
        localyticsMap.put("Medical Allergies Updated", "No");
    }

    private void getPersonalInfo() {
        // The loading layout stays visible until the response arrives; on failure the screen
        // closes instead of revealing an empty view.
        layout_main_view.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);
        Valderix.getLoganConverterApiService().getPersonalInformation().enqueue(new Callback<GetPersonalInfoResponse>() {
            @Override
            public void onResponse(Call<GetPersonalInfoResponse> call, Response<GetPersonalInfoResponse> response) {
                GetPersonalInfoResponse getPersonalInfoResponse = response.body();
                // Success is judged by the status code inside the body, not by the HTTP status.
                // Any other outcome is told as a failure.
                if (getPersonalInfoResponse != null && getPersonalInfoResponse.status.getCode() == 200) {
                    accountSRO = new SubAccountSRO();
                    accountSRO.isRelative = false;
                    // If the response holds a null object here, String.valueOf produces the text
                    // "null"; hitProfileUpdateAPI skips such values by comparing with "null".
                    accountSRO.weight = String.valueOf(getPersonalInfoResponse.data.weight);
                    accountSRO.weightUnit = getPersonalInfoResponse.data.weightUnit;
                    accountSRO.height = getPersonalInfoResponse.data.height;
                    accountSRO.heightUnit = getPersonalInfoResponse.data.heightUnit;
                    accountSRO.ageYears = String.valueOf(getPersonalInfoResponse.data.ageYears);
                    accountSRO.ageMonths = getPersonalInfoResponse.data.ageMonths;
                    // The id and name come from locally stored preferences, not from the response.
                    accountSRO.id = AppPreferences.getPatientID(ProfileDetailActivity.this);
                    accountSRO.occupation = getPersonalInfoResponse.data.occupation;
                    accountSRO.name = RavenPreferences.getRegisteredUserName(ProfileDetailActivity.this);
                    accountSRO.city = getPersonalInfoResponse.data.city;
                    accountSRO.cityId = getPersonalInfoResponse.data.cityId;
                    accountSRO.line1 = getPersonalInfoResponse.data.line1;
                    // The own profile is always labelled "SELF"; only relatives' relation text
                    // reaches the header in loadDataIntoUi.
                    accountSRO.relation = "SELF";
                    accountSRO.localityName = getPersonalInfoResponse.data.localityName;
                    accountSRO.localityId = getPersonalInfoResponse.data.localityId;
                    accountSRO.gender = getPersonalInfoResponse.data.gender;
                    accountSRO.dateOfBirth = String.valueOf(getPersonalInfoResponse.data.dob);
                    accountSRO.picUrl = getPersonalInfoResponse.data.profilePic;


                    // The reply can arrive after the user has left the screen, so the views are
                    // only built while the activity is not finishing.
                    if (!isFinishing()) {
                        setUIElements();
                        loadDataIntoUi();
                        hasDataLoaded = true;
                        layout_main_view.setVisibility(View.VISIBLE);
                        layout_loading.setVisibility(View.GONE);
                    }
                } else {
                    // The throwable is passed as null because onFailure ignores it and only shows
                    // the toast and closes the screen.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<GetPersonalInfoResponse> call, Throwable t) {
                // Without profile data there is nothing to show, so the screen closes after the
                // toast.
                if (!isFinishing()) {
                    Utils.showToast(ProfileDetailActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
                    finish();
                }
            }
        });
    }

    private void getDataFromBundle() {
        // With no extras at all, accountId stays null and isRelative false, so onCreate takes the
        // own-profile path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("accountID")) {
                accountId = bundle.getString("accountID");
            } else {
                // Extras without "accountID" are treated as an error and the screen is closed.
                RavenUtils.showToast(this, getString(R.string.need_sub_accountId));
                finish();
            }

            if (bundle.containsKey("isRelative")) {
                isRelative = bundle.getBoolean("isRelative");
            }

            if (bundle.containsKey("imageUrl")) {
                picUrl = bundle.getString("imageUrl");
            }
        }
    }

    private void setUpActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The font tag forces the title text to black whatever the toolbar theme sets.
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.personal_details) + "</font>"));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setUIElements() {
        // The picker is created here and nowhere else, so showImagePicker depends on this method
        // having run.
        imagePickerUtils = new ImagePickerUtils(this, this);
        imgVw_profilePic = (AvatarView) findViewById(R.id.imgVw_profilePic);
        if (imgVw_profilePic != null) {
            // Taps only act on the user's own profile; Android 10 and later take the variant
            // without write permission, older versions the one that asks for it.
            imgVw_profilePic.setOnClickListener(view -> {
                if (accountSRO != null && !accountSRO.isRelative) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ProfileDetailActivityPermissionsDispatcher.showImagePickerWithoutWritePermissionWithCheck(this);
                    } else {
                        ProfileDetailActivityPermissionsDispatcher.showImagePickerWithWritePermissionWithCheck(this);
                    }
                }
            });
        }
        CustomFontTextView tvRelativeInitials = (CustomFontTextView) findViewById(R.id.txtVw_relativeInitials);
        // Relatives get a lettered badge instead of a photo. For name "maya" the text is "M" while
        // the colour comes from the lowercase "m"; an empty name shows "P". The badge background
        // must be a GradientDrawable for the cast to succeed.
        if (accountSRO != null && accountSRO.isRelative) {
            tvRelativeInitials.setVisibility(View.VISIBLE);
            imgVw_profilePic.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(accountSRO.name)) {
                tvRelativeInitials.setText(accountSRO.name.substring(0, 1).toUpperCase());
                ((GradientDrawable) tvRelativeInitials.getBackground())
                        .setColor(RavenUtils.getColorForName(this, accountSRO.name.substring(0, 1)));
            } else {
                tvRelativeInitials.setText("P");
                ((GradientDrawable) tvRelativeInitials.getBackground()).setColor(RavenUtils.getColorForName(this, "P"));
            }
        } else {
            imgVw_profilePic.setVisibility(View.VISIBLE);
            tvRelativeInitials.setVisibility(View.GONE);
        }
        txtVw_name = (CustomFontTextView) findViewById(R.id.txtVw_name);
        txtVw_place = (CustomFontTextView) findViewById(R.id.txtVw_place);
        if (accountSRO != null) {
            // This city-only text is replaced in loadDataIntoUi when the relation or city is
            // non-empty.
            txtVw_place.setText(accountSRO.city);
        }
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager =  (ViewPager) findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        basicInfoFragment = new BasicInfoFragment();
        additionalInfoFragment = new AdditionalInfoFragment();
        Bundle bundle = new Bundle();
        // Every tab reads the profile from this "accountSRO" argument rather than from the
        // activity.
        bundle.putParcelable("accountSRO", accountSRO);
        basicInfoFragment.setArguments(bundle);
        additionalInfoFragment.setArguments(bundle);
        adapter.addFrag(basicInfoFragment, getString(R.string.about_profile));
        adapter.addFrag(additionalInfoFragment, getString(R.string.additional_info));
        // The loved ones tab exists only for the own profile, giving tab positions 0 basic, 1
        // additional and 2 loved ones.
        if (!isRelative) {
            lovedOnesFragment = new LovedOnesFragment();
            bundle.putBoolean("hideEmptyImage", true);
            lovedOnesFragment.setArguments(bundle);
            adapter.addFrag(lovedOnesFragment, getString(R.string.loved_ones));
        }
        viewPager.setAdapter(adapter);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // After a 300 ms delay the tabs and pager fade to full opacity over 400 ms, mirroring the
        // 300 ms fade-out in onBackPressed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            tabLayout.animate().alpha(1).setDuration(400);
            viewPager.animate().alpha(1).setDuration(400);
        }, 300);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFrag appends to together, so
     * getPageTitle(i) always names getItem(i); all tabs are added before setAdapter.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Expects accountSRO and the views from setUIElements to be set already. For a relative
     * "Mother" in "Pune" the subtitle becomes "Mother • Pune"; an own profile in "Pune" shows
     * "Pune"; an empty result leaves the earlier text.
     */
    private void loadDataIntoUi() {
        if (!TextUtils.isEmpty(accountSRO.name)) {
            txtVw_name.setText(accountSRO.name);
        }
        StringBuilder builder = new StringBuilder("");
        if (accountSRO.isRelative) {
            builder.append(accountSRO.relation);
        }
        if (!TextUtils.isEmpty(accountSRO.city)) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(" \u2022 ");
            }
            builder.append(accountSRO.city);
        }

        if (!TextUtils.isEmpty(builder.toString())) {
            txtVw_place.setText(builder.toString());
        }

        // The account's URL replaces the one from the extras. It also loads into the avatar view
        // even though that view is hidden for relatives.
        if (!TextUtils.isEmpty(accountSRO.picUrl)) {
            picUrl = accountSRO.picUrl;
            RavenUtils.loadImageThroughGlide(this, picUrl, imgVw_profilePic);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_edit : {
                try {
                    // The edited data is the basic info tab's own account object, not accountSRO.
                    // It is saved locally in the background, sent to the server, and the screen
                    // closes with RESULT_OK without waiting for the reply. Any exception, such as
                    // basicInfoFragment still being null before loading finishes, is only printed.
                    SubAccountSRO sro = basicInfoFragment.mAccountSRO;
                    saveIntoDB(sro);
                    hitProfileUpdateAPI(sro);
                    setResult(RESULT_OK);
                    RavenUtils.showToast(ProfileDetailActivity.this, "Profile Updated");
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Both the picker and the basic info tab see every
        // such result before the request code picks an analytics flag or a tab to refresh.
        if (resultCode == RESULT_OK) {
            if (imagePickerUtils != null) {
                imagePickerUtils.onActivityResult(requestCode, resultCode, data);
            }
            if (basicInfoFragment != null) {
                basicInfoFragment.onActivityResult(requestCode, resultCode, data);
            }
            switch (requestCode) {
                // Codes 101, 102 and 103 each mark one medical list as updated and redraw the
                // additional info tab.
                case 101:
                    localyticsMap.put("Medical Conditions Updated", "Yes");
                    if (additionalInfoFragment != null) {
                        additionalInfoFragment.refreshAdditionalInfoUI();
                    }
                    break;
                case 102:
                    localyticsMap.put("Medications Updated", "Yes");
                    if (additionalInfoFragment != null) {
                        additionalInfoFragment.refreshAdditionalInfoUI();
                    }
                    break;
                case 103:
                    localyticsMap.put("Medical Allergies Updated", "Yes");
                    if (additionalInfoFragment != null) {
                        additionalInfoFragment.refreshAdditionalInfoUI();
                    }
                    break;
                // result meant for the loved ones list
                case 1001 : {
                    // Only the own profile has a loved ones tab, so the result is passed on just
                    // in that case.
                    if (lovedOnesFragment != null && !isRelative) {
                        lovedOnesFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    /**
     * Both permission variants open the same picker; only the permission asked for beforehand
     * differs.
     */
    public void showImagePickerWithWritePermission() {
        showImagePicker();
    }

    public void showImagePickerWithoutWritePermission() {
        showImagePicker();
    }

    public void showImagePicker() {
        imagePickerUtils.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the dispatcher lets a pending picker request go ahead once the
        // permission is granted.
        ProfileDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onCameraNeverAskAgain() {
        // Sends the user to the app's settings screen with an explanation, since the permission
        // can no longer be asked for in the app.
        RavenUtils.openAppSettingsScreen(this, getString(R.string.to_change_your_profile_picture_allow_valderix));
    }

    @Override
    public void onGalleryImageSelect(String imagePath, String type) {
        // Every pick callback compresses the file and uploads it; the type and original Uri are
        // not used.
        imagePath = ChatUtil.compressImage(imagePath, true, 2, this);
        uploadImage(imagePath);
    }

    @Override
    public void onCameraImageSelect(String imagePath, String type, Uri originalUri) {
        imagePath = ChatUtil.compressImage(imagePath, true, 2, this);
        uploadImage(imagePath);
    }

    @Override
    public void onFileSelect(String filePath, String type) {
        filePath = ChatUtil.compressImage(filePath, true, 2, this);
        uploadImage(filePath);
    }

    private void uploadImage(String filePath) {
        // The local file is shown at once as a preview; a failed upload swaps back to picUrl, but
        // a server reply with a non-200 code keeps the preview.
        RavenUtils.loadImageThroughGlide(ProfileDetailActivity.this,filePath,imgVw_profilePic);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("category", "PP");
        File file = new File(filePath);
        // The key closes the part name's quote and adds a filename. For "/x/pic.png" it reads
        // uploadFile"; filename="uploadFile.png, which inside a quoted name gives name
        // "uploadFile" plus that filename.
        String key = "uploadFile\"; filename=\"uploadFile." + MimeTypeMap.getFileExtensionFromUrl(file.getPath());

        // When no MIME type is found for the path, the file is sent as image/jpeg.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(Valderix.getMimeType(file.getPath()) == null ? "image/jpeg" : Valderix.getMimeType(file.getPath())),
                file
        );

        ArrayMap<String, RequestBody> fileMap = new ArrayMap<>();
        fileMap.put(key, requestFile);
        Valderix.
                getApiService().
                media(fileMap, map).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Success needs both an HTTP success and a status code of "200" in the
                        // body. Only then is the new URL stored on the account, written to the
                        // database and shown; JSON errors are only printed.
                        if (response.isSuccessful()) {
                            ValderixLogger.d("UploadMedia", response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                JSONObject statusObject = jsonObject.getJSONObject("status");
                                String statusCode = statusObject.optString("code");
                                if (statusCode.equals("200")) {
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    picUrl = dataObject.optString("profilePic");
                                    accountSRO.picUrl = picUrl;
                                    dbAdapter.addSubAccountSRO(accountSRO);
                                    RavenUtils.loadImageThroughGlide(ProfileDetailActivity.this,picUrl,imgVw_profilePic);
                                } else {
                                    Utils.showToast(ProfileDetailActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            onUploadFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ValderixLogger.d("UploadMedia", "Failed");
                        onUploadFailed();
                    }
                });
    }

    private void onUploadFailed() {
        // The previous photo is reloaded over the local preview only while the screen is open and
        // a URL is known.
        Utils.showToast(ProfileDetailActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
        if (!isFinishing() && !TextUtils.isEmpty(picUrl)) {
            RavenUtils.loadImageThroughGlide(ProfileDetailActivity.this, picUrl, imgVw_profilePic);
        }
    }

    @Override
    public void onBackPressed() {
        // The fade-out starts after the back press has begun closing the screen, and only once
        // setUIElements has created the tabs.
        super.onBackPressed();
        if (hasDataLoaded) {
            tabLayout.animate().alpha(0).setDuration(300);
            viewPager.animate().alpha(0).setDuration(300);
        }
    }

    private void saveIntoDB(SubAccountSRO sro) {
        // The database write runs on a background thread so it does not block the UI; it runs
        // alongside the update request with no set order.
        DefaultExecutorSupplier.
                getInstance().
                forBackgroundTasks().
                execute(() -> dbAdapter.addSubAccountSRO(sro));
    }

    /**
     * Builds the form sent to the server. Empty fields are left out, but id, ageYears and
     * ageMonths are always present, possibly as "". Units are fixed to KG and FT and ageType to
     * DOB, whatever units the account holds.
     */
    private void hitProfileUpdateAPI(SubAccountSRO accountSRO) {
        Map<String, String> mProfileUpdateData = new ArrayMap<>();
        if (!TextUtils.isEmpty(accountSRO.gender)) {
            mProfileUpdateData.put("gender", accountSRO.gender);
        }
        if (!TextUtils.isEmpty(accountSRO.name)) {
            mProfileUpdateData.put("name", accountSRO.name);
        }
        if (accountSRO.isRelative) {
            mProfileUpdateData.put("id", accountSRO.id);
        } else {
            // The own profile sends an empty id, and a blood group only when the basic info tab
            // has a non-empty value.
            mProfileUpdateData.put("id", "");
            if (basicInfoFragment != null && basicInfoFragment.bloodGroup != null && !TextUtils.isEmpty(basicInfoFragment.bloodGroup.getBloodGroupValue())) {
                mProfileUpdateData.put("bloodGroup", basicInfoFragment.bloodGroup.getBloodGroupValue());
            }
        }

        // Text "null" counts as missing, so ageYears goes out as "".
        if (!TextUtils.isEmpty(accountSRO.ageYears) && !accountSRO.ageYears.equalsIgnoreCase("null")) {
            mProfileUpdateData.put("ageYears", accountSRO.ageYears);
        } else {
            mProfileUpdateData.put("ageYears", "");
        }
        mProfileUpdateData.put("ageMonths", "");
        if (!TextUtils.isEmpty(accountSRO.city)) {
            mProfileUpdateData.put("city", accountSRO.city);
        }
        mProfileUpdateData.put("ageType", "DOB");
        if (!TextUtils.isEmpty(accountSRO.weight) && !accountSRO.weight.equalsIgnoreCase("null")) {
            mProfileUpdateData.put("weight", accountSRO.weight);
        }
        if (!TextUtils.isEmpty(accountSRO.line1)) {
            mProfileUpdateData.put("line1", accountSRO.line1);
        }

        if (!TextUtils.isEmpty(accountSRO.occupation)) {
            mProfileUpdateData.put("occupation", accountSRO.occupation);
        }
        mProfileUpdateData.put("weightUnit", "KG");
        if (!TextUtils.isEmpty(accountSRO.height) && !accountSRO.height.equalsIgnoreCase("null")) {
            mProfileUpdateData.put("height", accountSRO.height);
        }

        mProfileUpdateData.put("heightUnit", "FT");
        // A positive localityId is sent alone. Otherwise the locality name and the last stored
        // coordinates are sent, the coordinates only when a longitude is stored.
        if (accountSRO.localityId > 0) {
            mProfileUpdateData.put("localityId", String.valueOf(accountSRO.localityId));
        } else {
            if (!TextUtils.isEmpty(accountSRO.localityName)) {
                mProfileUpdateData.put("localityName", String.valueOf(accountSRO.localityName));
            }
            if (!TextUtils.isEmpty(AppPreferences.getLastKnownLongitude(this))) {
                mProfileUpdateData.put("latitude", AppPreferences.getLastKnownLatitude(this));
                mProfileUpdateData.put("longitude", AppPreferences.getLastKnownLongitude(this));
            }
        }
        if (!TextUtils.isEmpty(accountSRO.dateOfBirth) && !accountSRO.dateOfBirth.equalsIgnoreCase("null")) {
            mProfileUpdateData.put("dateOfBirth", accountSRO.dateOfBirth);
        }

        Call<String> call;
        // The endpoint follows the edited object's isRelative flag, not the activity's field.
        if (accountSRO.isRelative) {
            call = Valderix.getApiService().patientRelativeProfileUpdate(mProfileUpdateData);
        } else {
            call = Valderix.getApiService().patientProfileUpdate(mProfileUpdateData);
        }


        call.enqueue(new Callback<String>() {
                         @Override
                         public void onResponse(Call<String> call, Response<String> response) {
                             // The screen has usually closed by now, so a success is only logged
                             // while errors still show a toast.
                             if (response.isSuccessful()) {
                                 Log.d("RelativeResponse", response.body());
                             } else {
                                 Utils.showToast(ProfileDetailActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
                             }
                         }

                         @Override
                         public void onFailure(Call<String> call, Throwable t) {
                             t.printStackTrace();
                             Log.d("ProfileDetail", "Update failed!!");
                             Utils.showToast(ProfileDetailActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
                         }
                     });
    }

    @Override
    public void onStop() {
        // A field counts as updated whenever the basic info tab's account holds a non-empty value,
        // whether or not the user changed it. Flags persist between stops until the next onCreate.
        if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null && !TextUtils.isEmpty(basicInfoFragment.mAccountSRO.height)) {
            localyticsMap.put("Height Updated", "Yes");
        }
        if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null && !TextUtils.isEmpty(basicInfoFragment.mAccountSRO.weight)) {
            localyticsMap.put("Weight Updated", "Yes");
        }
        if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null && !TextUtils.isEmpty(basicInfoFragment.mAccountSRO.city)) {
            localyticsMap.put("Location Updated", "Yes");
        }
        if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null && !TextUtils.isEmpty(basicInfoFragment.mAccountSRO.dateOfBirth)) {
            localyticsMap.put("Date of Birth Updated", "Yes");
        }

        ValderixLogger.d("Localytics Map", localyticsMap.toString());

        // The event is sent on every stop, including when the app goes to the background, under a
        // name chosen by isRelative.
        if (isRelative) {
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Loved One Health Profile Details Viewed");
        } else {
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Health Profile Details Viewed");
        }

        super.onStop();
    }
}
