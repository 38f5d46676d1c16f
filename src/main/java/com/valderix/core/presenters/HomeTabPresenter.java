/*
 * Feeds the home tab view with quick-action strips and banners from the cached base config, then
 * merges sponsored content into them. start, or the local broadcast received while resumed,
 * triggers one background parse per presenter, guarded by isAppBaseConfigResponseParsed. The view
 * models are built off the main thread and handed to view.loadData through mainThread.
 * hitSwanRequest then requests sponsored items and routes each one by position type to banners,
 * strips or app-open inventory. itemClicked uses the source value recorded by hitSwanRequest, so
 * before any sponsored request it passes null.
 */
package com.valderix.core.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.contract.HomeTab;
import com.valderix.core.data.response.home.HomeScreenBanners;
import com.valderix.core.data.response.home.HomeScreenStrips;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeTabPresenter extends BasePresenterImpl<HomeTab.View> {

    /**
     * Used to post the built models back to the view. Its threading comes from the injected
     * implementation.
     */
    @Inject
    MainThread mainThread;
    @Inject
    GetSwanContent getSwanContent;
    /**
     * Latest parsed config. The sponsored-content callback also reads its hCTAs count to clamp
     * strip positions.
     */
    private NewAppBaseConfigResponse data;
    /**
     * "MA-" plus the first swan configuration's pageType. It is set by hitSwanRequest, passed to
     * Utils.hitDynamicAPI in itemClicked, and null until the first request.
     */
    private String source;
    /**
     * Set before parsing begins so that start and the broadcast never both parse. A failed parse
     * is not retried.
     */
    private boolean isAppBaseConfigResponseParsed = false;
    private List<SwanConfiguration> swanConfigurationList;

    HomeTabPresenter(Context context) {
        super(context);
    }

    /**
     * Registers for action "13" only while resumed. onPause unregisters this same instance, so the
     * two must stay paired.
     */
    @Override
    public void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(String.valueOf(13));
        LocalBroadcastManager.getInstance(baseContext).registerReceiver(onReceiveApiData, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(baseContext).unregisterReceiver(onReceiveApiData);
    }

    /**
     * Delivered on the main thread by LocalBroadcastManager. It parses the cached config if start
     * has not already done so.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(String.valueOf(13))) {
                String responseJson = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
                if (responseJson != null && responseJson.length() > 0 && !isAppBaseConfigResponseParsed) {
                    isAppBaseConfigResponseParsed = true;
                    parseAppBaseResponse(responseJson);
                }
            }
        }

    };

    /**
     * Parses only a non-empty cached config, and only if neither this method nor the receiver has
     * parsed one yet.
     */
    public void start() {
        String response = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (!TextUtils.isEmpty(response) && !isAppBaseConfigResponseParsed) {
            isAppBaseConfigResponseParsed = true;
            parseAppBaseResponse(response);
        }
    }

    /**
     * Null or empty URLs are ignored. Conversion or engage URLs are sent as API calls tagged with
     * source instead of being opened. Other URLs become an ACTION_VIEW intent, and those
     * containing "/url/" are first passed to DeepLinksUtil.mayBeAddAutoLoginUrl. Any exception is
     * logged and the click is dropped.
     */
    public void itemClicked(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (Utils.isConversionOrEngageApi(url)) {
                    Utils.hitDynamicAPI(baseContext, url, null, source);
                } else {
                    if (url.contains("/url/")) {
                        url = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.moveToNextScreen(intent, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the model list on a background executor: one HomeScreenStrips per CTA in order, then
     * a single HomeScreenBanners holding all banners. With three CTAs, splitterIndex is 2, so
     * items 0 and 1 get a divider and the last does not. A null parse stops before any view call.
     */
    private void parseAppBaseResponse(final String response) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);
                if (data == null) {
                    return;
                }
                // A raw List because it mixes strip and banner models.
                final List modelList = new ArrayList<>();
                if (data.hDetail.hCTAs != null && !data.hDetail.hCTAs.isEmpty()) {
                    int count = data.hDetail.hCTAs.size();
                    int splitterIndex = count - 1;
                    int i = 0;
                    for (HCTA hcta : data.hDetail.hCTAs) {
                        HomeScreenStrips strips = new HomeScreenStrips();
                        strips.hcta = hcta;
                        modelList.add(strips);

                        strips.showDivider = i < splitterIndex;
                        i++;
                    }
                }
                if (data.hDetail.hBanners != null && !data.hDetail.hBanners.isEmpty()) {
                    HomeScreenBanners banners = new HomeScreenBanners();
                    banners.bannerList = data.hDetail.hBanners;
                    modelList.add(banners);
                }
                // The view update and the sponsored request are posted together once the list is
                // complete. The view is checked because it can be null by then.
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.loadData(modelList);
                        }

                        // The sponsored request is sent whether or not a view is attached.
                        if (data.swanConfiguration != null && data.swanConfiguration.size() > 0) {
                            swanConfigurationList = data.swanConfiguration;
                            hitSwanRequest(swanConfigurationList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the same indexed spcDTO form fields as the home screen request. The shared pageType
     * key ends with the last entry's value. source uses the first entry, so a first pageType of P
     * gives "MA-P", and that value is also kept for itemClicked.
     */
    private void hitSwanRequest(final List<SwanConfiguration> swanConfigurationList) {

        final List<SwanConfiguration> swanConfigurations = swanConfigurationList;
        Map<String, String> data = new ArrayMap<>();
        int i = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurations) {
            data.put("spcDTO[" + i + "].posNums", swanConfiguration.posNums);
            data.put("spcDTO[" + i + "].posType", swanConfiguration.posType);
            data.put("spcDTO[" + i + "].pageType", swanConfiguration.pageType);
            data.put("pageType", swanConfiguration.pageType);
            i++;
        }
        if (swanConfigurations.size() > 0) {
            String pageType = swanConfigurations.get(0).pageType;
            this.source = "MA-" + pageType;
            data.put("source", this.source);
        }
        // Each item is tagged with the first configuration's pageType and fires its IMPR pixels
        // when present. It is then routed by posType, compared without case.
        getSwanContent.getV3SwanContent(data, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContentList) {
                SparseArray<HBanner> banners = new SparseArray<>();
                for (SponsoredContent sponsoredContent : sponsoredContentList) {
                    sponsoredContent.pageType = swanConfigurationList.get(0).pageType;
                    if (baseContext != null) {
                        if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getIMPR() != null && !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                            Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", baseContext);
                        }
                    }
                    // Banner and Strip items both take the first media entry, preferring rmp when
                    // it is non-empty and otherwise using path, so each such item needs at least
                    // one media entry.
                    if ("Banner".equalsIgnoreCase(sponsoredContent.getPosType())) {
                        HBanner hBanner = new HBanner();
                        hBanner.setdLink(sponsoredContent.getDeepLink());
                        String url = !TextUtils.isEmpty(sponsoredContent.getMediaList().get(0).getRmp()) ? sponsoredContent.getMediaList().get(0).getRmp() : sponsoredContent.getMediaList().get(0).getPath();
                        hBanner.setUrl(url);
                        hBanner.setSponsoredContent(sponsoredContent);
                        // Keyed by the item's position. SparseArray replaces an existing entry
                        // with the same key, so the last banner for a position wins.
                        banners.append(sponsoredContent.getPosition(), hBanner);
                    } else if ("Strip".equalsIgnoreCase(sponsoredContent.getPosType())) {
                        HCTA hcta = new HCTA();
                        hcta.setdLink(sponsoredContent.getDeepLink());
                        hcta.setTtl(sponsoredContent.getTitle());
                        hcta.setDesc(sponsoredContent.getBody());
                        hcta.setSponsoredContent(sponsoredContent);
                        String url = !TextUtils.isEmpty(sponsoredContent.getMediaList().get(0).getRmp()) ? sponsoredContent.getMediaList().get(0).getRmp() : sponsoredContent.getMediaList().get(0).getPath();
                        hcta.setI(url);
                        // Clamp the position to the number of configured strips
                        int position = sponsoredContent.getPosition();
                        if (HomeTabPresenter.this.data != null && HomeTabPresenter.this.data.hDetail.hCTAs != null) {
                            // With 3 configured strips, position 7 becomes 3 and lands after them,
                            // while positions up to 3 stay as given. If no CTAs were parsed, the
                            // position is used unchanged.
                            if (position > HomeTabPresenter.this.data.hDetail.hCTAs.size()) {
                                position = HomeTabPresenter.this.data.hDetail.hCTAs.size();
                            }
                        }
                        ValderixLogger.e("HomeTabPresenter ", "hitSwanRequest: strip added");
                        if (view != null) {
                            view.addSponsoredStrip(position, hcta);
                        }
                    } else if ("Default".equalsIgnoreCase(sponsoredContent.getPosType())) {
                        if (view != null) {
                            view.showAppOpenInventory(sponsoredContent);
                        }
                    }
                }
                // Delivered once after the loop while a view is attached, even when no banners
                // were found.
                if (HomeTabPresenter.this.view != null) {
                    HomeTabPresenter.this.view.addSponsoredBanners(banners);
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    public void viewNotVisibleToUser() {

    }

    public void viewVisibleToUser() {

    }

}
