/*
 * Builds the rows of a scrolling story feed for a view and turns taps on those rows into screen
 * changes. start() loads the tab feed and maps each feed item to row models by widget type,
 * inserting them at the top. It then requests the stories, which are appended below, and sponsored
 * content, which is placed at index 1. Product widgets are fetched separately, built on a
 * background executor and posted back to the main thread at a position fixed when the request
 * began. A local broadcast receiver, registered in onResume and removed in onPause, parses the app
 * base config once per refresh into more top rows. The click handlers match deep-link patterns to
 * intents and fall back to an in-app browser when opening a link throws.
 */
package com.valderix.core.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.apiResponse.GoldMembershipConsultResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.StoryTabFeedResponse;
import com.valderix.core.contract.StoryFeed;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.GoldMembershipBannerModel;
import com.valderix.core.data.response.storyFeed.PaidPlanBannerModel;
import com.valderix.core.data.response.storyFeed.StoryFeedAddDoctor;
import com.valderix.core.data.response.storyFeed.StoryFeedDynamicOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryFeedGoodOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryFeedSwanModel;
import com.valderix.core.data.response.storyFeed.StoryFeedTrendingListModel;
import com.valderix.core.data.response.storyFeed.StoryFeedTypeAModel;
import com.valderix.core.data.response.storyFeed.StoryFeedTypeBModel;
import com.valderix.core.data.response.storyFeed.StoryTypeAProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeBProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeCProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeDProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeEProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeFProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeGProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeHProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeIProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypePProductWidgetModel;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetStoryFeed;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetTabFeed;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HDetail;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.StoryDetailActivity;
import com.valderix.core.ui.activity.StoryFeedNuxActivity;
import com.valderix.core.ui.viewHolders.goldMembership.GoldMemberOptionsModel;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryFeedPresenter extends BasePresenterImpl<StoryFeed.View>{
    /**
     * Request objects for the tab feed, stories, sponsored content and product widgets. Each one
     * reports back through its own callback, and the presenter only acts on the view when it is
     * active.
     */
    GetTabFeed getTabFeed;
    GetStoryFeed getStoryFeed;
    GetSwanContent getSwanContent;
    GetGoodkartWidgets getGoodkartWidgets;
    /**
     * Last parsed base config. It is written on a background thread in parseAppBaseResponse and
     * read inside the runnable that thread posts to the main looper.
     */
    private NewAppBaseConfigResponse data;
    /**
     * Guard that lets the config broadcast be parsed at most once; onRefresh resets it so a new
     * broadcast can rebuild the config rows.
     */
    private boolean isAppBaseConfigDataLoaded = false;

    public StoryFeedPresenter(Context context) {
        super(context);
    }

    /**
     * Starts the load chain and may open the NUX screen once. The preference is cleared only
     * inside the same condition, so if the view is inactive the NUX stays pending for a later
     * start.
     */
    public void start() {
        getTabFeeds();
        if (AppPreferences.shouldShowStoryFeedNux(baseContext) && view.isActive()){
            Intent intent = new Intent(baseContext, StoryFeedNuxActivity.class);
            // 186: request code of the story feed NUX screen
            view.moveToNextScreenForResult(intent, 186);
            AppPreferences.setShouldShowStoryFeedNux(baseContext,false);
        }
    }

    /**
     * First step of the load chain. It turns the tab feed into top rows, then always goes on to
     * getStoryFeeds, whether the answer had items, was empty or failed.
     */
    public void getTabFeeds(){
        HashMap<String, String> queryParams = new HashMap<>();
        getTabFeed.getTabFeedResponse(queryParams, new GetTabFeed.GetTabFeedCallBack() {
            @Override
            public void onDataLoaded(StoryTabFeedResponse storyTabFeedResponse) {
                // A null response, a missing feedSRO or an empty item list adds no rows but still
                // falls through to the story request below.
                if (storyTabFeedResponse != null && storyTabFeedResponse.feedSRO != null && !CollectionUtils.isEmpty(storyTabFeedResponse.feedSRO.feedItems)) {
                    ArrayList<BaseStoryFeedModel> data = new ArrayList<>();

                    // Rows are appended in the order of the feed items. Types that match no case
                    // are skipped, because the switch has no default.
                    for (StoryTabFeedResponse.FeedItem feedItem : storyTabFeedResponse.feedSRO.feedItems) {
                        switch (feedItem.type) {
                            // Each HCTA becomes its own banner row, so an item with three HCTAs
                            // adds three rows.
                            case "LUKE_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.hctas)) {
                                    for (HCTA hcta : feedItem.hctas) {
                                        PaidPlanBannerModel paidPlanBannerModel = new PaidPlanBannerModel();
                                        paidPlanBannerModel.hcta = hcta;
                                        data.add(paidPlanBannerModel);
                                    }
                                }
                                break;
                            // Unlike the banner case, all HCTAs of the item share a single options
                            // row.
                            case "MEMBER_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.hctas)) {
                                    GoldMemberOptionsModel model1 = new GoldMemberOptionsModel();
                                    model1.hctas = feedItem.hctas;
                                    data.add(model1);
                                }
                                break;
                            case "STATIC_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.hctas)) {
                                    StoryFeedGoodOptionsModel model = new StoryFeedGoodOptionsModel();
                                    model.hctas = feedItem.hctas;

                                    data.add(model);
                                }
                                break;
                            case "DYNAMIC_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.hctas)) {
                                    StoryFeedDynamicOptionsModel dynamicModel = new StoryFeedDynamicOptionsModel();
                                    dynamicModel.hctas = feedItem.hctas;

                                    data.add(dynamicModel);
                                }
                                break;
                            // One trending row per keyword group. Null groups and groups without
                            // keywords are dropped, so the row count can be lower than the group
                            // count.
                            case "KEYWORD_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.tkwdsBeans)) {
                                    for (HDetail.TkwdsBean tkwdsBean : feedItem.tkwdsBeans) {
                                        if (tkwdsBean != null && !CollectionUtils.isEmpty(tkwdsBean.hpKeywords)) {
                                            StoryFeedTrendingListModel model = new StoryFeedTrendingListModel();
                                            model.tkwdsBean = tkwdsBean;
                                            data.add(model);
                                        }
                                    }
                                }
                                break;
                            case "PRODUCT_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.productWgts)) {
                                    // The widgets load asynchronously and are inserted later at
                                    // the number of rows built before this item, plus the
                                    // add-doctor row when it is shown. For example, after one
                                    // static widget and two trending rows they are placed at
                                    // index 3, or 4 with the add-doctor row.
                                    getGoodkartWidgets(feedItem.productWgts, data.size() + (AppPreferences.getCorpCode(baseContext) == null && AppPreferences.getShouldShowAddDoctorDialog(baseContext) ? 1 : 0));
                                }
                        }
                    }
                    // The add-doctor row goes to index 0 after the loop, shifting every other row
                    // down by one. The product-widget position above adds 1 under the same
                    // condition for this reason.
                    if (AppPreferences.getCorpCode(baseContext) == null && AppPreferences.getShouldShowAddDoctorDialog(baseContext)) {
                        data.add(0, new StoryFeedAddDoctor());
                    }
                    // Inserting at 0 keeps these rows above the stories, which getStoryFeeds later
                    // appends with addItems.
                    if (view.isActive()) {
                        view.addItemsAtPosition(data, 0);
                        view.showGoodOptionAnimation();
                    }
                }
                getStoryFeeds();
            }

            @Override
            public void onDataNotAvailable() {
                getStoryFeeds();
            }
        });
    }

    /**
     * Clears the shown rows and reruns start, so the tab feed and stories load again. Resetting
     * the flag lets the next config broadcast add its rows again. The NUX does not reappear
     * because start cleared its preference the first time.
     */
    public void onRefresh() {
        Log.e("Connect", "onRefresh in presenter");
        if (view.isActive()) {
            Log.e("Connect", "data cleared");
            view.clearAllData();
        }
        isAppBaseConfigDataLoaded = false;
        start();
    }

    /**
     * Handles the two request codes used here. After the NUX closes, the option animation is
     * replayed; after a video story closes, the player seeks to the position the detail screen
     * returned.
     */
    public void onActivityResult(int requestCode, Intent data){
        if (requestCode == 186){
            if (view.isActive()) {
                view.showGoodOptionAnimation();
            }
        } else if(requestCode == 594){
            // The seek runs only when the result carries the extra, so the default of 0 is read
            // only when the key exists.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("seekToPosition")) {
                if(view.isActive()) {
                    view.seekPlayerViewToPosition(data.getLongExtra("seekToPosition", 0));
                }
            }
        }
    }

    /**
     * Opens the keyword's link when it has one. Any exception from parsing or navigation ends the
     * click with no fallback.
     */
    public void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean item, String from){
        try {
            if (!TextUtils.isEmpty(item.dLink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.dLink));
                Bundle bundle = new Bundle();
                // Both extras need a non-empty name. The speciality name is left out when the link
                // contains vAllUrl=true in any letter case, because both sides are lowercased
                // before the check.
                if (!TextUtils.isEmpty(item.name)) {
                    if(!item.dLink.toLowerCase().contains("vAllUrl=true".toLowerCase())){
                        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, item.name);
                    }
                    bundle.putString("search_category", from);
                    intent.putExtras(bundle);
                }
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Opens the link directly, tagged with source GK-WIDGET. If that throws, it opens the in-app
     * browser instead, which gets a url extra only for links on the matching host.
     */
    public void onViewAllClick(String dLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
            intent.putExtra("source","GK-WIDGET");
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            if (dLink.contains("healthportal.example")) {
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, dLink));
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * The speciality name is the last path segment of the link with its query removed. For
     * example, a/b/knee?c=1 gives the segment knee?c=1, and splitting on ? leaves knee. A link
     * without / keeps the whole string, since lastIndexOf returns -1 and the substring starts at
     * 0. Exceptions are only logged.
     */
    public void onSurgeryClick(String title, String dLink, String from) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
            Bundle bundle = new Bundle();
            String lastSegment = dLink.substring(dLink.lastIndexOf("/") + 1);
            String[] names = lastSegment.split("\\?");

            bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, names[0]);
            bundle.putString("search_category", from);
            bundle.putString("specialityDisplayName", title);
            intent.putExtras(bundle);

            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {
            Log.d("SFP_Exception ", e.toString());
        }
    }

    /**
     * Opens the membership screen. Unlike the other handlers, this one checks that view is
     * non-null rather than that it is active.
     */
    public void onGoldMembershipBannerClick(){
        Intent intent = new Intent(baseContext, GoldMembershipActivity.class);
        if (view != null) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Rebuilds the config rows when the matching local broadcast arrives. The intent carries no
     * payload; the JSON is read from preferences, and a null or empty value is ignored.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedBroadcastToken = intent.getAction();

            // 13: id of the app base config API broadcast
            if (receivedBroadcastToken != null
                    && receivedBroadcastToken.equalsIgnoreCase(String.valueOf(13))) {
                String apiResponseJSON = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
                if (apiResponseJSON != null && apiResponseJSON.length() > 0) {
                    parseAppBaseResponse(apiResponseJSON);
                }
            }

        }
    };


    /**
     * Registers the receiver for the config broadcast only while the screen is resumed. onPause
     * unregisters it, so broadcasts sent while paused are not seen.
     */
    @Override
    public void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(String.valueOf(13));
        LocalBroadcastManager.getInstance(baseContext).registerReceiver(onReceiveApiData, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(baseContext).unregisterReceiver(onReceiveApiData);
    }

    /**
     * The flag is set before the background work starts, so a second broadcast during parsing
     * cannot start a second parse. If parsing returns null, the flag stays set and no retry
     * happens until onRefresh.
     */
    private void parseAppBaseResponse(final String response) {
        if (isAppBaseConfigDataLoaded != true) {
            isAppBaseConfigDataLoaded = true;

            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                @Override
                public void run() {
                        // Parsing runs off the main thread; view changes are posted back to the
                        // main looper below.
                        data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);
                        if (null == data) {
                            return;
                        }
                        android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper());
                        uiHandler.post(() -> {
                            // This local list shadows the field of the same name, which is why the
                            // config is read through StoryFeedPresenter.this.data.
                            ArrayList<BaseStoryFeedModel> data = new ArrayList<>();
                            // Row order is fixed: paid banners first, then either the doctor
                            // options or the membership rows plus home options, then the trending
                            // groups.
                            if (StoryFeedPresenter.this.data.hDetail.lukeCTAs != null
                                    && !StoryFeedPresenter.this.data.hDetail.lukeCTAs.isEmpty()) {
                                for (HCTA hcta : StoryFeedPresenter.this.data.hDetail.lukeCTAs) {
                                    PaidPlanBannerModel model = new PaidPlanBannerModel();
                                    model.hcta = hcta;
                                    data.add(model);
                                }
                            }
                            // Users with at least one saved doctor see only the doctor options.
                            // Everyone else gets the membership rows and the home options.
                            if (AppPreferences.getMyDoctorCount(baseContext) > 0) {
                                if (StoryFeedPresenter.this.data.hDetail.homeMyDoctorsCTAs != null
                                        && StoryFeedPresenter.this.data.hDetail.homeMyDoctorsCTAs.size() > 0) {
                                    StoryFeedGoodOptionsModel model = new StoryFeedGoodOptionsModel();
                                    model.hctas.addAll(StoryFeedPresenter.this.data.hDetail.homeMyDoctorsCTAs);
                                    data.add(model);
                                }
                            } else {
                                // Non-members see only the first membership banner, taking its url
                                // and dLink; members see the membership options row instead.
                                if (!StoryFeedPresenter.this.data.goldMember) {
                                    if (StoryFeedPresenter.this.data.hDetail.membershipBanners != null
                                            && !StoryFeedPresenter.this.data.hDetail.membershipBanners.isEmpty()) {
                                        GoldMembershipBannerModel model = new GoldMembershipBannerModel();
                                        model.url = StoryFeedPresenter.this.data.hDetail.membershipBanners.get(0).url;
                                        model.dLink = StoryFeedPresenter.this.data.hDetail.membershipBanners.get(0).dLink;
                                        data.add(model);
                                    }
                                } else {
                                    if (StoryFeedPresenter.this.data.hDetail.homeMembershipCTAs != null
                                            && !StoryFeedPresenter.this.data.hDetail.homeMembershipCTAs.isEmpty()) {
                                        GoldMemberOptionsModel model = new GoldMemberOptionsModel();
                                        model.hctas = (ArrayList<HCTA>) StoryFeedPresenter.this.data.hDetail.homeMembershipCTAs;
                                        data.add(model);
                                    }
                                }
                                if (StoryFeedPresenter.this.data.hDetail.homeCTAs != null
                                        && StoryFeedPresenter.this.data.hDetail.homeCTAs.size() > 0) {
                                    StoryFeedGoodOptionsModel model = new StoryFeedGoodOptionsModel();
                                    model.hctas.addAll(StoryFeedPresenter.this.data.hDetail.homeCTAs);
                                    data.add(model);
                                }
                            }

                            // One trending row per group. Unlike the tab feed, groups are not
                            // checked for null or for empty keywords here.
                            if (StoryFeedPresenter.this.data.hDetail.homeTkwds != null
                                    && StoryFeedPresenter.this.data.hDetail.homeTkwds.size() > 0) {
                                for (HDetail.TkwdsBean bean : StoryFeedPresenter.this.data.hDetail.homeTkwds) {
                                    StoryFeedTrendingListModel model = new StoryFeedTrendingListModel();
                                    model.tkwdsBean = bean;
                                    data.add(model);
                                }
                            }
                            // These rows also go to index 0, so whichever of the tab feed and the
                            // config arrives later sits above the other.
                            if(view.isActive()) {
                                view.addItemsAtPosition(data, 0);
                            }
                            // Today's widgets are placed right after the rows just built. For
                            // example, one banner, one options row and two trending rows give
                            // position 4.
                            if (StoryFeedPresenter.this.data.hDetail.todayWidgets != null
                                    && !StoryFeedPresenter.this.data.hDetail.todayWidgets.isEmpty()) {
                                getGoodkartWidgets(StoryFeedPresenter.this.data.hDetail.todayWidgets, data.size());
                            }
                        });

                }
            });
        }
    }

    /**
     * Builds indexed query parameters and requests the product widgets. Two beans with codes X and
     * Y, where the second has kIds "null", give maxResults=10, codes[0]=X, kIds[0] and codes[1]=Y.
     * The index advances for every bean, so codes and kIds stay paired even when a kIds entry is
     * skipped.
     */
    private void getGoodkartWidgets(List<GetGoodkartConfigResponse.EcomConfigBean> ecomConfigBeans, int pos) {
        Map<String, String> queryParams = new ArrayMap<>();
        queryParams.put("maxResults", String.valueOf(10));
        int count = 0;
        for (GetGoodkartConfigResponse.EcomConfigBean bean : ecomConfigBeans) {
            queryParams.put("codes["+count+"]", bean.code);
            if (!TextUtils.isEmpty(bean.kIds) && !bean.kIds.equalsIgnoreCase("null")){
                queryParams.put("kIds["+count+"]", bean.kIds);
            }
            count++;
        }
        getGoodkartWidgets.GetGoodkartWidgetsData(queryParams, new GetGoodkartWidgets.GetGoodkartWidgetsCallBack() {
            @Override
            public void onGoodkartWidgetsDataLoaded(GetGoodkartWidgetsResponse response) {
                // A null or empty answer adds nothing, and a failure is ignored, so missing
                // widgets leave no gap or placeholder in the feed.
                if (response != null && response.productWidgets != null && !response.productWidgets.isEmpty()) {
                    showProductWidgets(response, ecomConfigBeans, pos);
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Rows follow the order of the config list, not the response. For each config bean, the first
     * widget with the same code (ignoring case) is used and the inner loop stops there, even if
     * its layout letter is unknown and no row is made. Config beans without a matching widget add
     * no row.
     */
    private void showProductWidgets(GetGoodkartWidgetsResponse response,
                                    List<GetGoodkartConfigResponse.EcomConfigBean> ecomConfigBeans, int pos) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(()-> {
            ArrayList<BaseStoryFeedModel> data = new ArrayList<>();
            for (GetGoodkartConfigResponse.EcomConfigBean ecomConfigBean : ecomConfigBeans) {
                for (GetGoodkartWidgetsResponse.ProductWidgetsBean bean : response.productWidgets) {
                    if (ecomConfigBean.code.equalsIgnoreCase(bean.code)) {
                        if (bean.lt.equalsIgnoreCase("A")) {
                            StoryTypeAProductWidgetModel model = new StoryTypeAProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            model.hUrl = ecomConfigBean.hUrl;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("B")) {
                            StoryTypeBProductWidgetModel model = new StoryTypeBProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            model.hUrl = ecomConfigBean.hUrl;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("C")) {
                            StoryTypeCProductWidgetModel model = new StoryTypeCProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            model.hUrl = ecomConfigBean.hUrl;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("D")) {
                            StoryTypeDProductWidgetModel model = new StoryTypeDProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("E")) {
                            StoryTypeEProductWidgetModel model = new StoryTypeEProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            model.hUrl = ecomConfigBean.hUrl;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("F")) {
                            StoryTypeFProductWidgetModel model = new StoryTypeFProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            model.hUrl = ecomConfigBean.hUrl;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("G")) {
                            StoryTypeGProductWidgetModel model = new StoryTypeGProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("H")) {
                            StoryTypeHProductWidgetModel model = new StoryTypeHProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("I")) {
                            StoryTypeIProductWidgetModel model = new StoryTypeIProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            data.add(model);
                        } else if (bean.lt.equalsIgnoreCase("P")) {
                            StoryTypePProductWidgetModel model = new StoryTypePProductWidgetModel();
                            model.productWidgetsBean = bean;
                            model.color = ecomConfigBean.theme;
                            data.add(model);
                        }
                        break;
                    }
                }
            }
            // The list is built on the background executor, but the view may only be changed on
            // the main thread, so the insert is posted to the main looper.
            android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper());
            uiHandler.post(() -> {
                if(view.isActive()) {
                    // pos was fixed when the widget request started, so it counts only the rows
                    // that existed at that moment.
                    view.addItemsAtPosition(data, pos);
                }
            });
        });
    }

    /**
     * Second step of the load chain. It appends story rows below the top rows and, when the
     * response carries a sponsored configuration, starts that request too.
     */
    private void getStoryFeeds(){
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("vs", String.valueOf(true));
        getStoryFeed.getStoryFeedResponse(queryParams, new GetStoryFeed.GetStoryFeedCallBack() {
            @Override
            public void onStoryFeedDataLoaded(GetStoryFeedResponse response) {
                if (response != null && response.tabStories != null && !response.tabStories.isEmpty()) {
                    ArrayList<BaseStoryFeedModel> data = new ArrayList<>();
                    for (GetStoryFeedResponse.TabStoriesBean bean : response.tabStories) {
                        // Only TYPE_A (ignoring case) gets the type A model. Every other tab type,
                        // including one not known here, is shown as type B.
                        if (bean.tabType.equalsIgnoreCase("TYPE_A")) {
                            StoryFeedTypeAModel model = new StoryFeedTypeAModel();
                            model.storiesBean = bean;
                            data.add(model);
                        } else {
                            StoryFeedTypeBModel model = new StoryFeedTypeBModel();
                            model.storiesBean = bean;
                            data.add(model);
                        }
                    }

                    // The sponsored request starts before the stories are added, but its answer
                    // comes back through a callback and is inserted at index 1 of whatever list
                    // exists then.
                    List<GetStoryFeedResponse.SwanConfigurationBean> swanConfig = response.swanConfiguration;
                    if (swanConfig != null && !swanConfig.isEmpty()) {
                        getSwanContent(response.swanConfiguration);
                    }
                    // The progress bar is hidden and the toolbar shown once the answer arrives,
                    // including an empty or failed answer.
                    if (view.isActive()) {
                        view.hideProgressBar();
                        view.showToolBar();
                        view.addItems(data);
                    }
                } else if (view.isActive()) {
                    view.hideProgressBar();
                    view.showToolBar();
                }
            }
            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressBar();
                    view.showToolBar();
                }
            }
        });
    }

    /**
     * Builds indexed parameters per configuration bean. The plain pageType key is overwritten on
     * each pass, so the last bean's page type wins, while source uses the first bean's. For
     * example, page types HOME then FEED give pageType=FEED and source=MA-HOME.
     */
    private void getSwanContent(List<GetStoryFeedResponse.SwanConfigurationBean> response) {
        Map<String, String> queryParam = new android.util.ArrayMap<>();
        int cnt = 0;
        for (GetStoryFeedResponse.SwanConfigurationBean configurationBean : response) {
            queryParam.put("spcDTO[" + cnt + "].posNums", configurationBean.posNums);
            queryParam.put("spcDTO[" + cnt + "].posType", configurationBean.posType);
            queryParam.put("spcDTO[" + cnt + "].pageType", configurationBean.pageType);
            queryParam.put("pageType", configurationBean.pageType);
            cnt++;
        }
        // The only caller passes a non-empty list, so this guard holds whenever the method runs.
        if(response.size() > 0){
            queryParam.put("source", "MA" + "-" + response.get(0).pageType);
        }

        getSwanContent.getV3SwanContent(queryParam, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContents) {
                // Only the first sponsored item is used, even when more come back, and it always
                // goes into the second row.
                if(sponsoredContents != null && !sponsoredContents.isEmpty()) {
                    SponsoredContent data = sponsoredContents.get(0);
                    StoryFeedSwanModel swanModel = new StoryFeedSwanModel();
                    swanModel.source = "STORYFEED";
                    swanModel.sponsoredContent = data;

                    if (view.isActive()) {
                        view.addItemAtPosition(swanModel, 1);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Only a story whose first media is a video is started for a result, so the player position
     * can come back. Every other story, including a null bean or an empty media list, is started
     * with -1, which asks for no result.
     */
    public void onStoryItemClick(GetStoryFeedResponse.TabStoriesBean bean, ActivityOptionsCompat compat) {
        // The bean is passed whole as the data extra for the detail screen to read.
        Intent intent = new Intent(baseContext, StoryDetailActivity.class);
        intent.putExtra("data", bean);
        if (bean != null && bean.medias != null && !bean.medias.isEmpty() && bean.medias.get(0).type.equalsIgnoreCase("VIDEO")) {
            if(view.isActive()) {
                // 594: request code of the story details screen, returns the player position
                view.startActivityWithOptions(intent, 594, compat);
            }
        } else{
            if (view.isActive()) {
                view.startActivityWithOptions(intent, -1, compat);
            }
        }
    }

    /**
     * Dispatches on substrings, checked in order, where the first match wins: membership-consult
     * calls the consult API, lab-tests or a conversation path opens the in-app browser,
     * /appointment opens the link with appointment extras, plan-my-surgery opens the browser, and
     * anything else is opened with its scheme rewritten. An exception outside the consult branch
     * falls back to the browser.
     */
    public void openDeepLink(String dLink){
        try {
            if(dLink.contains("membership-consult")){
                // This inner try catches its own exceptions, so a failure in the consult branch
                // only prints a stack trace and never reaches the browser fallback below.
                try {
                    // HttpUrl.parse returns null for a malformed link. In that case nothing
                    // happens and no progress bar is shown.
                    HttpUrl httpUrl = HttpUrl.parse(dLink);
                    if (httpUrl != null) {
                        final String keyword = httpUrl.queryParameter("keyword");
                        final String consultType = httpUrl.queryParameter("type");
                        // Absent query parameters come back as null, and those nulls are sent in
                        // the body as they are.
                        final HashMap<String, String> bodyParams = new HashMap<>();
                        bodyParams.put("keyword",keyword);
                        bodyParams.put("type",consultType);
                        if (view.isActive()){
                            view.showProgressBar();
                        }
                        Valderix
                                .getLoganConverterApiService()
                                .goldMembershipConsult(bodyParams)
                                .enqueue(new Callback<GoldMembershipConsultResponse>() {
                                    @Override
                                    public void onResponse(Call<GoldMembershipConsultResponse> call, Response<GoldMembershipConsultResponse> response) {
                                        final GoldMembershipConsultResponse goldMembershipConsultResponse = response.body();
                                        // Success needs a body with status code 200 and a profile
                                        // object; only then does the ask-question screen open,
                                        // carrying that profile.
                                        if(goldMembershipConsultResponse != null
                                                && goldMembershipConsultResponse.status.getCode() == 200
                                                && goldMembershipConsultResponse.phxMinUserProfileSRO != null) {
                                            final Intent askQuestionIntent = new Intent(baseContext, AskQuestionActivity.class);
                                            askQuestionIntent.putExtra("isPrivate", true);
                                            askQuestionIntent.putExtra("consultationType", consultType);
                                            askQuestionIntent.putExtra("extra_question_type", "Prime");
                                            askQuestionIntent.putExtra("extra_mindoc_sro_obj", goldMembershipConsultResponse.phxMinUserProfileSRO);
                                            askQuestionIntent.putExtra("isFromGoldMembershipFlow",true);
                                            if(view.isActive()){
                                                view.hideProgressBar();
                                                view.moveToNextScreen(askQuestionIntent,false);
                                            }
                                        } else{
                                            view.hideProgressBar();
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<GoldMembershipConsultResponse> call, Throwable t) {
                                        view.hideProgressBar();
                                    }
                                });
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
            } else if(dLink.contains("lab-tests") || dLink.contains("/l/conversation/")) {
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, dLink));
                if(view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            } else if(dLink.contains("/appointment")){
                // The appointment extras are read from the link's query parameters; any parameter
                // that is missing is passed as null.
                Uri appUri = Uri.parse(dLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                if(dLink.contains("/appointment")){
                    intent.putExtra("appointmentId",appUri.getQueryParameter("appointmentId"));
                    intent.putExtra("ggCode",appUri.getQueryParameter("ggCode"));
                    intent.putExtra("appointmentType",appUri.getQueryParameter("appointmentType"));
                }
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            } else if(dLink.contains("plan-my-surgery")){
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, dLink));
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            } else{
                Log.e("Home","plan-my");
                String appLink = dLink.replaceFirst("https","valderix");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e){
            Log.e("Home","plan-my exc");
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, dLink));
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Conversion and engage URLs are handed to Utils.hitDynamicAPI with the activity context and
     * the MA-STORY tag. Any other URL is opened directly, with the in-app browser as a fallback
     * that receives the raw url.
     */
    public void onFeedSwanClick(String url) {
        if (Utils.isConversionOrEngageApi(url)) {
            Utils.hitDynamicAPI(view.getActivityContext(), url, null, "MA-STORY");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            } catch (Exception e) {
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", url);
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            }
        }
    }

    /**
     * The scheme is rewritten only when the URL starts with https, and the appointment extras are
     * read from that rewritten form. A consult-privately doctor path ignores the built intent and
     * opens the consultation screen. For example, h/consult-privately/doctor/dr-a passes
     * docUserName dr-a; any query string stays on that last segment.
     */
    public void onGoodKartItemSelected(String url) {
        try {
            String appLink = url;
            if (url.startsWith("https")) {
                appLink = url.replaceFirst("https", "valderix");
            }
            Uri appUri = Uri.parse(appLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
            intent.putExtra("source","GK-WIDGET");
            if(url.contains("/appointment")){
                intent.putExtra("appointmentId",appUri.getQueryParameter("appointmentId"));
                intent.putExtra("ggCode",appUri.getQueryParameter("ggCode"));
                intent.putExtra("appointmentType",appUri.getQueryParameter("appointmentType"));
            }
            // The user name is whatever follows the last slash of the original URL, query string
            // included.
            if(url.contains("book-appointment")){
                intent.putExtra("userName", url.substring(url.lastIndexOf("/") + 1));
            }
            if (url.contains("/consult-privately/doctor/")) {
                Intent consultationIntent = new Intent(baseContext, DoctorConsultationActivity.class);
                consultationIntent.putExtra("docUserName", url.substring(url.lastIndexOf("/") + 1));
                if (view.isActive()) {
                    view.moveToNextScreen(consultationIntent, false);
                }
            } else if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {
            // This fallback runs when parsing or navigation throws. The url extra is set only for
            // links on the matching host.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            if (url.contains("healthportal.example")) {
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, url));
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

}
