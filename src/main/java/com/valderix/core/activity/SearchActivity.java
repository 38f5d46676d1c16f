/*
 * Search screen where the user types a speciality or symptom and picks a location, then is sent on
 * to SearchResultActivity with a bundle describing the choice. onCreate first reads the launching
 * intent, and parseDataFromDeepLink can jump straight to the results screen for view intents that
 * carry search or city values. It then fills the location from stored preferences or the patient's
 * sub-account. Typed text is forwarded to SearchSpecialityFragment for filtering, and the fragment
 * reports picks back through onItemSelected, which the keyboard search action also calls. The
 * city, locality, coordinate, category and flag fields are shared state: onNewIntent and
 * onActivityResult update them, and onItemSelected reads them.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.fragment.SearchSpecialityFragment;
import com.valderix.core.object.SearchEntity;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.object.UniversalSearch;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class SearchActivity extends BaseActionBarActivity implements TextWatcher,SearchSpecialityFragment.SpecialitySymptomSearchListener {

    @BindView(R.id.searchVw_speciality)
    AutoCompleteTextView   searchVw_speciality;
    @BindView(R.id.txtVwLocationName)
    CustomFontTextView txtVwLocationName;
    @BindView(R.id.imgVwBack)
    ImageView  imgVwBack;
    @BindView(R.id.imgVw_clearSpeciality)
    ImageView  imgVw_clearSpeciality;
    Context mContext;
    SearchSpecialityFragment fragment_specilaity;
    /**
     * Location state passed on to the results screen; any of these may stay null when no source
     * supplies it, and onItemSelected copies only non-empty ones.
     */
    private String cityName,localityID,cityID,currentLatitude,currentLongitude;
    private HashMap<String, String> localyticsMap=new HashMap<>();
	private String mPromoCode;
    private String localityName;
    private String mSourceForLocalytics, source;
    public String mSearchcategory;
    /**
     * Defaults to true; a deep link under /ask/choose/speciality sets it to false.
     */
    protected boolean showAppointmentFirst=true;
    /**
     * Set to true when the key is merely present, whatever its value; it makes onItemSelected
     * return its bundle to the caller instead of opening results.
     */
    private boolean isActivityStartedForResult;
    /**
     * Set by the specific-block extra or by any sType deep link parameter, and passed to the
     * fragment only when a category is set.
     */
    protected boolean showSpecificDefaultBlock = false;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_speciality);
        mContext=this;
        // Views must be bound before setLocationInfo writes the location label.
        ButterKnife.bind(this);
        // Runs before the fragment lookup, so the category and block flag are known when they are
        // pushed to it below; when it starts the results screen it also calls finish(), yet
        // onCreate still runs to the end.
        getDataFromBundle();
        // The adapter must exist before setLocationInfo runs, because its last fallback queries
        // it.
        dbAdapter = new DBAdapter(mContext);
        // Runs after the intent has been read, so a positive locality id from the last search
        // location can overwrite a localityId taken from a deep link.
        setLocationInfo();
        fragment_specilaity = (SearchSpecialityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_specilaity);
        if (fragment_specilaity != null) {
            fragment_specilaity.setSpecialitySymptomSearchListener(this);
            // The category and the block flag go to the fragment together, and only when a
            // category exists.
            if(!TextUtils.isEmpty(mSearchcategory)) {
                fragment_specilaity.mSearchcategory=mSearchcategory;
                fragment_specilaity.showSpecificDefaultBlock = showSpecificDefaultBlock;
            }
        }
        searchVw_speciality.addTextChangedListener(this);

        // The keyboard search action submits the typed text as an item of subtype Others, as if it
        // had been picked from the list, while an empty field only shows a toast. Returning true
        // consumes this action either way; other actions are left to default handling.
        searchVw_speciality.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if(searchVw_speciality.getText().toString().trim().length()>0){
                        UniversalSearch universalSearch = new UniversalSearch();
                        universalSearch.setName(searchVw_speciality.getText().toString().trim());
                        universalSearch.setSubType("Others");
                        universalSearch.setViewType(1);
                        universalSearch.setGroupType(4);
                        onItemSelected(universalSearch);


                    }else {
                        Utils.showToast(SearchActivity.this,"Enter Speciaity");
                    }
                    handled = true;
                }

                return handled;
            }
        });



    }





    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();

        if (bundle != null) {

            // An empty city name keeps the current one, while the other keys overwrite their
            // fields even with null.
            if (bundle.containsKey("cityName")) {
                if (!TextUtils.isEmpty(bundle.getString("cityName")))
                    cityName = bundle.getString("cityName");
            }
            if (bundle.containsKey("localityId")) {
                localityID = bundle.getString("localityId");
            }
            if (bundle.containsKey("cityId")) {
                cityID = bundle.getString("cityId");
            }

            if (bundle.containsKey("latitude")) {
                currentLatitude = bundle.getString("latitude");
            }
            if (bundle.containsKey("longitude")) {
                currentLongitude = bundle.getString("longitude");
            }
            if (bundle.containsKey("search_category")) {
                mSearchcategory=bundle.getString("search_category");
            }
            if (bundle.containsKey("showAppointmentFirst")) {
                showAppointmentFirst=bundle.getBoolean("showAppointmentFirst",true);
            }
            if (bundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode=bundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if (bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }

            if (bundle.containsKey("qSource")) {

                source = bundle.getString("qSource");
            }

            if (bundle.containsKey("isActivityStartedForResult")) {
                isActivityStartedForResult = true;
            }
            if (bundle.containsKey(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK)) {
                showSpecificDefaultBlock = bundle.getBoolean(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK);
            }

        }
        if (!TextUtils.isEmpty(cityName)) txtVwLocationName.setText(cityName);

        // Same rule as onCreate: the fragment only gets the category and flag when a category is
        // set.
        if (fragment_specilaity != null && !TextUtils.isEmpty(mSearchcategory)) {
            fragment_specilaity.mSearchcategory=mSearchcategory;
            fragment_specilaity.showSpecificDefaultBlock = showSpecificDefaultBlock;
        }
    }

    /**
     * Fills the location from the first source that has a city: the last known location (name and
     * latitude required), then the last search location, then the city of the stored patient
     * sub-account. Ids are copied only when positive, so an id of 0 leaves cityID and localityID
     * unchanged. When no source has a city, cityName stays unset and onItemSelected stops with a
     * toast.
     */
    private void setLocationInfo() {
        String currentLocationName = AppPreferences.getLastKnownLocationName(mContext);
        String latitude = AppPreferences.getLastKnownLatitude(mContext);
        String longitude = AppPreferences.getLastKnownLongitude(mContext);
        LocationInfo locationInfo=AppPreferences. getLastSearchLocation(mContext);

        if(!TextUtils.isEmpty(currentLocationName) && !TextUtils.isEmpty(latitude)){
            cityName=currentLocationName;
            currentLatitude=latitude;
            currentLongitude=longitude;
            txtVwLocationName.setText(cityName);
        }else if(locationInfo!=null && !TextUtils.isEmpty(locationInfo.cityName)) {
            cityName=locationInfo.cityName;

            if(locationInfo.localityId>0) {localityID = String.valueOf(locationInfo.localityId);}
            if(!TextUtils.isEmpty(locationInfo.localityName)) {localityName = locationInfo.localityName;}

            if(locationInfo.cityId>0) {cityID = String.valueOf(locationInfo.cityId);}

            txtVwLocationName.setText(cityName);
        }
        else {
            SubAccountSRO subAccountSRO=dbAdapter.getSubAccountById(AppPreferences.getPatientID(mContext));
            if(subAccountSRO!=null && !TextUtils.isEmpty(subAccountSRO.city)){
                txtVwLocationName.setText(subAccountSRO.city);
                cityName=subAccountSRO.city;
                if(subAccountSRO.cityId>0) {cityID = String.valueOf(subAccountSRO.cityId);}
            }
        }
    }

    /**
     * Extras are read only when parseDataFromDeepLink returns false. A view intent from
     * RedeemCoupounActivity whose URI yields no search or city values therefore still delivers its
     * promo code here. Its source and qSource extras replace the DeepLink and MA-SSD values set
     * during parsing.
     */
    private void getDataFromBundle() {
        if(!parseDataFromDeepLink()) {

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {

                if (bundle.containsKey("search_category")) {
                    mSearchcategory = bundle.getString("search_category");
                }
                if (bundle.containsKey("showAppointmentFirst")) {
                    showAppointmentFirst = bundle.getBoolean("showAppointmentFirst", true);
                }
                if (bundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                    mPromoCode = bundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
                }

                if (bundle.containsKey("extra_source_for_localytics")) {
                    mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
                    localyticsMap.put("Source", mSourceForLocalytics);
                }

                if (bundle.containsKey("qSource")) {
                    source = bundle.getString("qSource");
                }

                if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                    bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
                }
                // Presence of the key alone turns result mode on.
                if (bundle.containsKey("isActivityStartedForResult")) {
                    isActivityStartedForResult = true;
                }
                if (bundle.containsKey(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK)) {
                    showSpecificDefaultBlock = bundle.getBoolean(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK);
                }
            }
        }
    }

    /**
     * Handles view intents that have a data string by matching path fragments with contains, so
     * the first matching branch in the order shown wins. Example: data containing /search with the
     * query find=Dentist&near=Pune gives searchValue Dentist and cityname Pune; the bundle carries
     * both, the results screen starts, this activity finishes, and the method returns true.
     */
    private boolean parseDataFromDeepLink() {
        boolean isDataFound=false;
        String action=getIntent().getAction();
        String data=getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data!=null) {
            mSourceForLocalytics="DeepLink";
            source = "MA-SSD";
            Bundle bundle=new Bundle();

            String searchValue="";
            String cityname="";
            try {
                // This path only sets the flag, so it gathers no search or city values and the
                // method returns false.
                if (data.contains("/ask/choose/speciality")) {
                    bundle.putBoolean("showAppointmentFirst",false);
                    showAppointmentFirst=false;
                } else if (data.contains("/book/appointment")) {
                    bundle.putBoolean("showAppointmentFirst",true);
                    if (data.contains("?")) {
                        // The query is decoded as UTF-8; when a parameter name repeats, the later
                        // value overwrites the earlier one.
                        List<NameValuePair> params = URLEncodedUtils.parse(new URI(data), "UTF-8");
                        for(NameValuePair param:params) {
                            if (param.getName().equalsIgnoreCase("find"))
                                searchValue=param.getValue();
                            if (param.getName().equalsIgnoreCase("near"))
                                cityname=param.getValue();

                        }
                    }
                }else if (data.contains("/search")) {

                    if (data.contains("?")) {
                        List<NameValuePair> params = URLEncodedUtils.parse(new URI(data), "UTF-8");
                        for (NameValuePair param : params) {
                            if (param.getName().equalsIgnoreCase("find"))
                                searchValue = param.getValue();
                            if (param.getName().equalsIgnoreCase("near"))
                                cityname = param.getValue();
                            // Both near and cityName feed cityname, so whichever comes later in
                            // the query wins.
                            if (param.getName().equalsIgnoreCase("cityName"))
                                cityname = param.getValue();
                            // localityID and the category are written straight into the fields, so
                            // they persist even when the method returns false.
                            if (param.getName().equalsIgnoreCase("localityId"))
                                localityID = param.getValue();
                            if (param.getName().equalsIgnoreCase("sType")){
                                mSearchcategory = param.getValue();
                                showSpecificDefaultBlock = true;
                            }
                        }
                    }
                }
                // Either a search term or a city is enough to skip this screen; a category or
                // locality alone is not.
                if(!TextUtils.isEmpty(searchValue)||!TextUtils.isEmpty(cityname)){
                    if(!TextUtils.isEmpty(cityname))bundle.putString("cityName",cityname);
                    if(!TextUtils.isEmpty(searchValue))bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME,searchValue);
                    if(!TextUtils.isEmpty(localityID))bundle.putString("localityId",localityID);
                    bundle.putString("extra_source_for_localytics",mSourceForLocalytics);
                    bundle.putString("qSource",source);
                    // Only the field changes here; the bundle keeps the showAppointmentFirst value
                    // chosen by the path branch.
                    if (getIntent().hasExtra("showAppointmentFirst")) {
                        showAppointmentFirst=true;
                    }
                    Intent searchResultIntent=new Intent(mContext,SearchResultActivity.class);
                    isDataFound=true;
                    searchResultIntent.putExtras(bundle);
                    startActivity(searchResultIntent);
                    finish();
                }



            }catch (Exception ex){ ex.printStackTrace();}

        }
        return isDataFound;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        Utils.hideKeyboard(getCurrentFocus(), mContext);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change, including clearing the field, refilters the fragment's list with the
        // untrimmed text.
        if (fragment_specilaity != null) {
            fragment_specilaity.filterSpeciality(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick
    public void clearEditText() {
        // setText fires onTextChanged, so the fragment is refiltered with an empty query.
        searchVw_speciality.setText("");
        imgVw_clearSpeciality.setVisibility(View.GONE);
        searchVw_speciality.requestFocus();
    }

    @OnClick
    public void selectLocation() {
        Intent locationIntent = new Intent(mContext, SearchLocationActivity.class);
        // Request code 10001 is the one matched in onActivityResult.
        startActivityForResult(locationIntent, 10001);
    }

    @Override
    @OnClick
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored. The key rules match onNewIntent: an
        // empty city keeps the old one, and the other keys overwrite. Any exception, for example
        // from a null result intent, is caught silently and earlier values remain.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    try{
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {

                            if (bundle.containsKey("cityName")) {
                                if (!TextUtils.isEmpty(bundle.getString("cityName")))
                                    cityName = bundle.getString("cityName");
                            }
                            if (bundle.containsKey("localityId")) {
                                localityID = bundle.getString("localityId");
                            }
                            if (bundle.containsKey("cityId")) {
                                cityID = bundle.getString("cityId");
                            }

                            if (bundle.containsKey("latitude")) {
                                currentLatitude = bundle.getString("latitude");
                            }
                            if (bundle.containsKey("longitude")) {
                                currentLongitude = bundle.getString("longitude");
                            }

                        }
                        if (!TextUtils.isEmpty(cityName)) txtVwLocationName.setText(cityName);


                    }catch (Exception ex){}

            }
        }
    }


    @Override
    public void onItemSelected(UniversalSearch specialitySearch) {

        //add recent search to local data base

        if(dbAdapter!=null&&specialitySearch!=null)dbAdapter.insertRecentSearch(specialitySearch);
        if (TextUtils.isEmpty(cityName)) {
            Utils.showToast(mContext, "Please select location");
            return;
        }
        Bundle searchIntentBundle = new Bundle();

        //to use the available category first

         if(specialitySearch!=null){
            // A subtype is mapped to a category name; only a pick without a subtype falls back to
            // the screen's own category, so a keyboard search (subtype Others) uses the mapped
            // name.
            if(specialitySearch.getSubType()!=null){
                searchIntentBundle.putString("search_category", SearchEntity.getCategoryName(specialitySearch.getSubType()));
            }else if(!TextUtils.isEmpty(mSearchcategory))searchIntentBundle.putString("search_category", mSearchcategory);
        }
        searchIntentBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, specialitySearch.getName());

        // The subtype decides the speciality flag, ignoring case: TREATMENT gives false plus an
        // analytics event and a Treatment source, SPECIALITY gives true, and anything else,
        // including Others, gives false.
        if("TREATMENT".equalsIgnoreCase(specialitySearch.getSubType())){
            searchIntentBundle.putBoolean(RavenUtils.EXTRA_IS_SPECIALITY, false);
            HashMap<String, String> map = new HashMap<>();
            map.put("Name Of Treatment Searched",specialitySearch.getName());
            searchIntentBundle.putString("extra_source_for_localytics", "Treatment");
            AnalyticsManager.sendLocalyticsEvent("Send Enquiry Page viewed",map);
        }else if(!TextUtils.isEmpty(specialitySearch.getSubType()) && specialitySearch.getSubType().equalsIgnoreCase("SPECIALITY")){
            searchIntentBundle.putBoolean(RavenUtils.EXTRA_IS_SPECIALITY, true);
        }else {
            searchIntentBundle.putBoolean(RavenUtils.EXTRA_IS_SPECIALITY, false);
        }



        // Only non-empty location values are added, so the next screen finds missing keys rather
        // than empty strings.
        if (!TextUtils.isEmpty(currentLatitude))
            searchIntentBundle.putString("latitude", currentLatitude);
        if (!TextUtils.isEmpty(currentLongitude))
            searchIntentBundle.putString("longitude", currentLongitude);
        if (!TextUtils.isEmpty(cityName))
            searchIntentBundle.putString("cityName", cityName);
        if (!TextUtils.isEmpty(cityID))
            searchIntentBundle.putString("cityId", cityID);
        if (!TextUtils.isEmpty(localityID))
            searchIntentBundle.putString("localityId", localityID);
        searchIntentBundle.putBoolean("showAppointmentFirst", showAppointmentFirst);
        searchIntentBundle.putBoolean(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK,showSpecificDefaultBlock);
        searchIntentBundle.putBoolean("fromSearchScreen", true);
        // In result mode the bundle goes back to the caller and this screen closes; otherwise
        // results open on top and this screen stays in the back stack.
        if (isActivityStartedForResult) {
            Intent searchIntent = new Intent();
            searchIntent.putExtras(searchIntentBundle);
            setResult(RESULT_OK,searchIntent);
            finish();
        } else {

            Intent searchIntent = new Intent(mContext, SearchResultActivity.class);
            searchIntent.putExtras(searchIntentBundle);
            startActivity(searchIntent);
        }
    }

    @Override
    public void onRecyclerViewScrolled() {
        // Scrolling the fragment's list hides the keyboard.
        Utils.hideKeyboard(getCurrentFocus(), mContext);
    }
}
