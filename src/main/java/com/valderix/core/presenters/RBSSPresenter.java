/*
 * Drives an air-quality map screen: getLocationAirQualityData builds a query from an address or
 * from one or two map points, loads readings through GetRBSSData, and hands them to the view with
 * a flag saying whether to move the camera. Each successful load calls loadSwanContent until a
 * non-empty list of sponsored items has come back. That method fires each item's impression pixels
 * and stores the banner's click target in fields that onSwanBannerClick reads later. Fields such
 * as source, impressionCode and the swan flags persist across requests, so a banner click does
 * nothing until a banner with a call-to-action has arrived.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.maps.model.LatLng;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.RBSSResponse;
import com.valderix.core.contract.RBSSContract;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RBSSPresenter extends BasePresenterImpl<RBSSContract.View> {

    /**
     * Assigned through RBSSPresenter_MembersInjector rather than the constructor, so both use-case
     * fields are null until injection has run.
     */
    @Inject
    GetRBSSData getRBSSData;
    @Inject
    GetSwanContent getSwanContent;

    /**
     * This is a field set by each request. Each request copies it for its own response handler,
     * so a newer request does not change how an older response moves the camera.
     */
    private boolean moveMapCamera;

    /**
     * Starts true and turns false once a sponsored-content response with at least one item
     * arrives. While it is true, every successful readings load requests sponsored content again,
     * so an empty or failed sponsored response is retried on the next load.
     */
    private boolean hitSwanApi = true;
    /**
     * Set in loadSwanContent to "MA-" followed by the first configuration's pageType, and sent
     * again as the source parameter when the banner is clicked. It stays empty until sponsored
     * content has been requested.
     */
    private String source = "";
    private String impressionCode = null;

    /**
     * Flips to false only when ic is actually added, so requests made before setImpressionCode
     * supplies a non-empty code do not use up the single send.
     */
    private boolean isAPiCalledFirstTime = true;
    /**
     * These hold the first call-to-action of a BANNER item's first media. onSwanBannerClick posts
     * to swanBannerDurl and sends swanBannerRurl as redirectUrl.
     */
    private String swanBannerDurl;
    private String swanBannerRurl;
    /**
     * Holds the last item of the most recent non-empty sponsored response, which is not
     * necessarily the banner. Its click pixels fire when the banner is clicked.
     */
    private SponsoredContent sponsoredContentData;

    /**
     * Package-private, so instances come from RBSSPresenter_Factory or from other code in this
     * package.
     */
    RBSSPresenter(Context context) {
        super(context);
    }

    /**
     * Sends one readings request. With no latLng, only the address string is sent and the camera
     * follows the result. With latLng, it is sent as points[0]. When getOnlyAddress is true, the
     * same query is used, but only the address text reaches the view, no progress dialog is shown
     * and the camera flag is ignored.
     */
    public void getLocationAirQualityData(String address, LatLng latLng,
                                          LatLng oldCenterOfMap, boolean isShowLegend, boolean showProgress,
                                          boolean getOnlyAddress) {
        HashMap<String, String> queryMap = new HashMap<>();
        if (latLng == null) {
            queryMap.put("address", address);
            moveMapCamera = true;
        } else {
            queryMap.put("points[0].latitude", String.valueOf(latLng.latitude));
            queryMap.put("points[0].longitude", String.valueOf(latLng.longitude));
            moveMapCamera = true;
            // A second point means the map was moved by the user, so the camera stays where it is
            if (oldCenterOfMap != null) {
                queryMap.put("points[1].latitude", String.valueOf(oldCenterOfMap.latitude));
                queryMap.put("points[1].longitude", String.valueOf(oldCenterOfMap.longitude));
                moveMapCamera = false;
            }
        }

        // The flag is always sent, as the text "true" or "false", never left out.
        if (isShowLegend) {
            queryMap.put("getLegends", String.valueOf(true));
        } else {
            queryMap.put("getLegends", String.valueOf(false));
        }

        // This check runs before the getOnlyAddress branch, so an address-only request can be the
        // one that carries the code.
        if(isAPiCalledFirstTime && !TextUtils.isEmpty(impressionCode)) {
            queryMap.put("ic", impressionCode);
            isAPiCalledFirstTime = false;
        }

        if (getOnlyAddress) {
            getAddress(queryMap);
            return;
        }

        // Progress is shown only for full loads and only when requested. Both callbacks below hide
        // it.
        if (view != null && showProgress) {
            view.showProgressDialog();
        }

        final boolean moveCameraForRequest = moveMapCamera;
        getRBSSData.getRBSSData(queryMap, new GetRBSSData.RBSSDataCallBack() {
            @Override
            public void onRBSSDataLoaded(RBSSResponse rbssResponse) {
                // An inactive view receives nothing and no sponsored-content request is made.
                // Because hitSwanApi is untouched, a later load still asks for sponsored content.
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.setupView(rbssResponse, moveCameraForRequest);

                    if(hitSwanApi) {
                        loadSwanContent(rbssResponse.swanConfigDTOs);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                view.onLocationRequestFailure();
                view.hideProgressDialog();
            }
        });
    }

    /**
     * Reuses the readings endpoint but reads only wrenLocation.address. A failed request is
     * ignored, so the displayed address stays as it was.
     */
    private void getAddress(HashMap<String, String> queryMap) {
        getRBSSData.getRBSSData(queryMap, new GetRBSSData.RBSSDataCallBack() {
            @Override
            public void onRBSSDataLoaded(RBSSResponse rbssResponse) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.updateAddress(rbssResponse.wrenLocation.address);
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Builds one indexed group of spcDTO[i] parameters per configuration; for example, two
     * configurations yield spcDTO[0].* and spcDTO[1].*. The plain pageType key is overwritten on
     * each pass and ends with the last configuration's value. Source, and the pageType stamped on
     * returned items, use the first configuration: for pageTypes A then B, pageType is B and
     * source is MA-A. A null or empty list clears the banner without making a request.
     */
    private void loadSwanContent(final List<SwanConfiguration> swanConfigurationList) {
        if (swanConfigurationList != null && swanConfigurationList.size() > 0) {
            Map<String, String> paramsMap = new ArrayMap<>();
            int count = 0;
            for (SwanConfiguration swanConfiguration : swanConfigurationList) {
                paramsMap.put("spcDTO[" + count + "].posNums", swanConfiguration.posNums);
                paramsMap.put("spcDTO[" + count + "].posType", swanConfiguration.posType);
                paramsMap.put("spcDTO[" + count + "].pageType", swanConfiguration.pageType);
                paramsMap.put("pageType", swanConfiguration.pageType);
                count = count + 1;
            }
            source = "MA-" + swanConfigurationList.get(0).pageType;
            if (!TextUtils.isEmpty(source)) {
                paramsMap.put("source", source);
            }

            getSwanContent.getV3SwanContent(paramsMap, new GetSwanContent.GetSwanContentCallback() {
                @Override
                public void onDataFetched(List<SponsoredContent> sponsoredContentResponses) {
                    // An empty list changes nothing: no banner is set or cleared and hitSwanApi
                    // stays true, so the next readings load asks again.
                    if (view.isActive()) {
                        if (sponsoredContentResponses != null && !sponsoredContentResponses.isEmpty()) {
                            SponsoredContent spnsoredResponse;
                            for (SponsoredContent content : sponsoredContentResponses) {
                                spnsoredResponse = content;
                                spnsoredResponse.pageType = swanConfigurationList.get(0).pageType;
                                // Each returned item fires its own impression pixel, whatever its
                                // position type, provided it has IMPR pixels and the base context
                                // exists.
                                if (baseContext != null && spnsoredResponse.getExtPixels() != null
                                        && spnsoredResponse.getExtPixels().getIMPR() != null && !spnsoredResponse.getExtPixels().getIMPR().isEmpty()) {
                                    Utils.hitPixelAPI(spnsoredResponse.getExtPixels().getIMPR(), spnsoredResponse, "IMPR", baseContext);
                                }
                                // Only a BANNER item sets the banner image (the first media path)
                                // and the click target (the first call-to-action of the first
                                // media). Later banners in the same list overwrite earlier ones.
                                if ("BANNER".equalsIgnoreCase(spnsoredResponse.getPosType())) {
                                    if (spnsoredResponse.getMediaList() != null && !spnsoredResponse.getMediaList().isEmpty()) {
                                        String path = spnsoredResponse.getMediaList().get(0).getPath();
                                        view.setSwanBanner(path, spnsoredResponse);
                                    }

                                    if (spnsoredResponse.getMediaList() != null && !spnsoredResponse.getMediaList().isEmpty()
                                            && spnsoredResponse.getMediaList().get(0).getCtas() != null && !spnsoredResponse.getMediaList().get(0).getCtas().isEmpty()) {
                                        swanBannerDurl = spnsoredResponse.getMediaList().get(0).getCtas().get(0).getDUrl();
                                        swanBannerRurl = spnsoredResponse.getMediaList().get(0).getCtas().get(0).getRedirectUrl();
                                    }
                                }
                                // Overwritten on each pass, so after the loop it holds the last
                                // item. Any single item clears hitSwanApi, which stops later
                                // readings loads from requesting sponsored content.
                                sponsoredContentData = spnsoredResponse;
                                hitSwanApi = false;
                            }
                        }
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    view.setSwanBanner(null, null);
                }
            });
        } else {
            view.setSwanBanner(null, null);
        }
    }

    /**
     * Does nothing until loadSwanContent has stored a call-to-action URL. Otherwise it fires the
     * stored item's click pixels, posts source and redirectUrl to that URL, and opens the redirect
     * the server returns.
     */
    public void onSwanBannerClick() {
        if (swanBannerDurl != null) {
            Map<String, String> paramsMap = new ArrayMap<>();
            if (sponsoredContentData != null && sponsoredContentData.getExtPixels() != null
                    && sponsoredContentData.getExtPixels().getCLKD() != null && !sponsoredContentData.getExtPixels().getCLKD().isEmpty()) {
                Utils.hitPixelAPI(sponsoredContentData.getExtPixels().getCLKD(), sponsoredContentData, "CLKD", baseContext);
            }

            if (!TextUtils.isEmpty(source)) {
                paramsMap.put("source", source);
            }
            if (!TextUtils.isEmpty(swanBannerRurl)) {
                paramsMap.put("redirectUrl", swanBannerRurl);
            }

            view.showProgressDialog();
            Valderix.getApiService().postActionMessageInput(swanBannerDurl, paramsMap).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The body must be JSON with a status object whose code reads as 200. Invalid
                    // JSON or a missing status throws into the catch below, which still hides the
                    // dialog. Any other code, or an unsuccessful HTTP response, just hides the
                    // dialog without opening anything.
                    try {
                        if (response.isSuccessful()) {
                            JSONObject resultJson = new JSONObject(response.body());
                            JSONObject objStatus = resultJson.getJSONObject("status");
                            if (objStatus.optString("code").equals("200")) {
                                String redirectUrl = resultJson.optString("redirectUrl");
                                // Only redirects containing /url/ pass through
                                // DeepLinksUtil.mayBeAddAutoLoginUrl; any other value is opened as
                                // received.
                                if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.contains("/url/")) {
                                    redirectUrl = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, redirectUrl);
                                }
                                startDeepLinkIntent(redirectUrl, baseContext);
                            }
                        }
                        view.hideProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        view.hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    view.hideProgressDialog();

                }
            });
        }
    }

    /**
     * Opens url with ACTION_VIEW unless it is empty or the literal text "null". Any exception from
     * parsing or starting the activity is printed and swallowed, so a link that nothing can handle
     * fails silently.
     */
    private void startDeepLinkIntent(String url, Context context) {
        try {
            if (!(TextUtils.isEmpty(url) || url.equalsIgnoreCase("null"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ignores readings without ownerInfo. Otherwise it builds a minimal profile from the owner's
     * picture, name, username and prefix, and opens DoctorProfileActivity with that profile plus
     * fixed source and question-type extras. The intent is dropped when the view is inactive.
     */
    public void onDoctorCardTapped(RBSSResponse.ReadingsBean rbssLocation) {
        if (rbssLocation.ownerInfo != null) {
            String qSource = "HP > RBSS";
            MinDoctorProfileSRO doctorProfileSRO = new MinDoctorProfileSRO();
            doctorProfileSRO.setProfilePicPath(rbssLocation.ownerInfo.profilePicUrl);
            doctorProfileSRO.setDoctorName(rbssLocation.ownerInfo.ownerName);
            doctorProfileSRO.setUsername(rbssLocation.ownerInfo.username);
            doctorProfileSRO.setNamePrefix(rbssLocation.ownerInfo.namePrefix);
            Intent mindocProIntent = new Intent(baseContext, DoctorProfileActivity.class);
            mindocProIntent.putExtra("userName", rbssLocation.ownerInfo.username);
            mindocProIntent.putExtra("extra_source_for_localytics", "RBSS");
            mindocProIntent.putExtra("qSource", qSource);
            mindocProIntent.putExtra("extra_mindoc_sro_obj", doctorProfileSRO);
            mindocProIntent.putExtra("extra_question_type", "Prime");
            if (view.isActive()) {
                view.moveToNextScreen(mindocProIntent, false);
            }
        }
    }

    /**
     * The code is sent once, on the next readings request after a non-empty value is set, and only
     * if no code has been sent before.
     */
    public void setImpressionCode(String impressionCode) {
        this.impressionCode = impressionCode;
    }
}
