/*
 * Runs a corporate home screen. On start it either sends the user to the corporate login screen
 * when no corporate code is stored, or fetches the corporate feed and turns each feed item into
 * row models that the view inserts at position 0. The isDataLoading flag is shared by start, the
 * fetch callbacks and onRefresh, so a second fetch is not begun while one is pending. The corpCode
 * field caches the stored code for the intents built by the banner and menu handlers. The other
 * click handlers turn deep links and URLs into intents, often tagged with the stored code, and
 * several fall back to the in-app browser screen when routing throws. Logout success and a feed
 * error with code 134 both clear the stored corporate details, but only the error path moves to
 * the login screen.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GoldMembershipConsultResponse;
import com.valderix.core.apiResponse.StoryTabFeedResponse;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.GoldMembershipBannerModel;
import com.valderix.core.data.response.storyFeed.StoryFeedDynamicOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryFeedGoodOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryFeedTrendingListModel;
import com.valderix.core.data.response.storyFeed.StoryTypeNProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeOProductWidgetModel;
import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.LogoutCorporate;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.corporate.CorporateHomeContract;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.ui.mvvm.activity.ValderixCareSurgeriesActivity;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateHomePresenter extends BasePresenterImpl<CorporateHomeContract.View> {

    /**
     * Used only by logout(). Nothing in this class assigns it, and logout() calls it without a
     * null check, so it has to be set before logout() runs.
     */
    LogoutCorporate logoutCorporate;

    /**
     * Package-private, so instances are built from code in the same package.
     */
    CorporateHomePresenter(Context context) {
        super(context);
    }

    /**
     * Used only by getCorporateFeed(). It is not assigned in this class and has to be set before
     * start() reaches the fetch.
     */
    GetCorporateTabFeed getCorporateTabFeed;
    /**
     * Set to true when a request is sent and back to false in both the data and error callbacks.
     * start() and onRefresh() skip the fetch while it is true.
     */
    private boolean isDataLoading = false;

    /**
     * Filled in start() and cleared on logout success. It stays null if start() took the login
     * path. The banner and menu handlers read this field, while the deep-link handlers read
     * AppPreferences directly at click time.
     */
    private String corpCode = null;

    /**
     * The login redirect and the feed fetch are exclusive, but the user-details step at the end
     * runs in both cases. A stored corporate name is still pushed to the view even while the view
     * is being sent to login.
     */
    public void start(Bundle data) {

        if (AppPreferences.getCorpCode(baseContext) == null) {
            Intent intent = new Intent(baseContext, CorporateLoginActivity.class);
            if (view != null) {
                // The login redirects in this class pass true as the second argument; every other
                // navigation passes false.
                view.moveToNextScreen(intent, true);
            }
        } else {
            corpCode = AppPreferences.getCorpCode(baseContext);
            // Keeps a second start() call, made before the previous response arrives, from sending
            // a duplicate request and adding the rows twice.
            if (!isDataLoading) {
                getCorporateFeed();
            }
        }
        // Runs independently of the branch above and only requires a stored corporate name. The
        // other three values may still be null and are passed as they are.
        if (AppPreferences.getCorpName(baseContext) != null) {
            if (view != null) {
                view.setUserDetails(AppPreferences.getCorpName(baseContext), AppPreferences.getCorpUserName(baseContext), AppPreferences.getCorpUserEmail(baseContext), AppPreferences.getCorpLogo(baseContext));
            }
        }

    }

    /**
     * The progress bar is shown and the flag is raised before the asynchronous request is sent.
     * Both callbacks clear the flag and hide the progress bar, so every outcome undoes these two
     * steps.
     */
    private void getCorporateFeed() {
        if (view != null) {
            view.showProgressBar();
        }

        isDataLoading = true;

        Map<String, String> map = new ArrayMap<>();
        // The only parameter is an offset of 0, so every fetch, including a refresh, asks for the
        // first page only.
        map.put("start", String.valueOf(0));

        getCorporateTabFeed.getCorporateTabFeed(map, new GetCorporateTabFeed.GetCorporateTabFeedCallback() {
            @Override
            public void onDataLoaded(StoryTabFeedResponse response) {

                // Cleared before the response is checked, so onRefresh() can fetch again whether
                // the data turns out usable or not.
                isDataLoading = false;
                // A null response, a null feedSRO or an empty item list all take the toast branch
                // below. A valid but empty feed looks the same to the user as a malformed one.
                if (response != null && response.feedSRO != null && !CollectionUtils.isEmpty(response.feedSRO.feedItems)) {

                    ArrayList<BaseStoryFeedModel> feedModelArrayList = new ArrayList<>();
                    for (StoryTabFeedResponse.FeedItem feedItem : response.feedSRO.feedItems) {

                        // Items whose type matches none of the four cases are skipped and add no
                        // row. The order of the rows follows the order of the items.
                        switch (feedItem.type) {

                            // Each tkwdsBean becomes exactly one row. A null widgetType gives a
                            // trending list, "CA" gives a type-N product widget and any other
                            // value gives a type-O product widget. For example, a bean with
                            // widgetType "CA" and three keywords yields one
                            // StoryTypeNProductWidgetModel holding three products.
                            case "KEYWORD_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.tkwdsBeans)) {

                                    for (HDetail.TkwdsBean tkwdsBean : feedItem.tkwdsBeans) {
                                        // Checking for null first keeps the equals call below from
                                        // being made on a null widgetType.
                                        if (tkwdsBean.widgetType == null) {
                                            StoryFeedTrendingListModel trendingListModel = new StoryFeedTrendingListModel();
                                            trendingListModel.tkwdsBean = tkwdsBean;
                                            feedModelArrayList.add(trendingListModel);
                                        } else {
                                            // The comparison is case-sensitive, so "ca" falls into
                                            // the type-O branch.
                                            if (tkwdsBean.widgetType.equals("CA")) {
                                                StoryTypeNProductWidgetModel productWidgetModel = new StoryTypeNProductWidgetModel();

                                                GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean = new GetGoodkartWidgetsResponse.ProductWidgetsBean();

                                                productWidgetsBean.mh = tkwdsBean.dn;
                                                // The widget type goes on the model, while the
                                                // heading (dn) and view-all URL go on the bean.
                                                productWidgetModel.type = tkwdsBean.type;
                                                productWidgetsBean.vAllUrl = tkwdsBean.vAllUrl;

                                                ArrayList<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> prList = new ArrayList<>();
                                                // Unlike tkwdsBeans, hpKeywords is iterated without
                                                // an emptiness check, so a widget-typed bean needs a
                                                // list here. An empty list yields a widget with no
                                                // products.
                                                for (HDetail.TkwdsBean.HpKeywordsBean hpKeyword : tkwdsBean.hpKeywords) {
                                                    GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean = new GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean();
                                                    GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean mediaBean = new GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean();
                                                    // Keyword name, deep link and image path map to
                                                    // product name, product url and media path.
                                                    productInfoBean.name = (hpKeyword.name);
                                                    productInfoBean.url = (hpKeyword.dLink);
                                                    mediaBean.mediaPath = (hpKeyword.imgPath);
                                                    productInfoBean.media = mediaBean;
                                                    prList.add(productInfoBean);
                                                }

                                                productWidgetsBean.productInfo = (prList);

                                                productWidgetModel.productWidgetsBean = productWidgetsBean;
                                                feedModelArrayList.add(productWidgetModel);
                                            } else {
                                                // This branch copies the same fields as the "CA"
                                                // branch and differs only in the model class. A
                                                // change to one mapping needs the same change in the
                                                // other.
                                                StoryTypeOProductWidgetModel productWidgetModel = new StoryTypeOProductWidgetModel();

                                                GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean = new GetGoodkartWidgetsResponse.ProductWidgetsBean();

                                                productWidgetsBean.mh = tkwdsBean.dn;
                                                productWidgetModel.type = tkwdsBean.type;
                                                productWidgetsBean.vAllUrl = tkwdsBean.vAllUrl;

                                                ArrayList<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> prList = new ArrayList<>();
                                                for (HDetail.TkwdsBean.HpKeywordsBean hpKeyword : tkwdsBean.hpKeywords) {
                                                    GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean = new GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean();
                                                    GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean mediaBean = new GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean();
                                                    productInfoBean.name = (hpKeyword.name);
                                                    productInfoBean.url = (hpKeyword.dLink);
                                                    mediaBean.mediaPath = (hpKeyword.imgPath);
                                                    productInfoBean.media = mediaBean;
                                                    prList.add(productInfoBean);
                                                }

                                                productWidgetsBean.productInfo = (prList);
                                                productWidgetModel.productWidgetsBean = productWidgetsBean;
                                                feedModelArrayList.add(productWidgetModel);
                                            }
                                        }
                                    }
                                }
                                break;

                            // DYNAMIC_WIDGET and STATIC_WIDGET carry the same data (hctas plus the
                            // dn heading) but produce different model classes. Both are dropped
                            // when hctas is empty.
                            case "DYNAMIC_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.hctas)) {
                                    StoryFeedDynamicOptionsModel storyFeedDynamicOptionsModel = new StoryFeedDynamicOptionsModel();
                                    storyFeedDynamicOptionsModel.hctas = feedItem.hctas;
                                    storyFeedDynamicOptionsModel.heading = feedItem.dn;
                                    feedModelArrayList.add(storyFeedDynamicOptionsModel);
                                }
                                break;

                            case "STATIC_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.hctas)) {
                                    StoryFeedGoodOptionsModel storyFeedGoodOptionsModel = new StoryFeedGoodOptionsModel();
                                    storyFeedGoodOptionsModel.hctas = feedItem.hctas;
                                    storyFeedGoodOptionsModel.heading = feedItem.dn;
                                    feedModelArrayList.add(storyFeedGoodOptionsModel);
                                }
                                break;

                            // Each banner becomes its own row, so an item with two banners adds
                            // two rows. Each row carries the banner's deep link and URL.
                            case "BANNER_WIDGET":
                                if (!CollectionUtils.isEmpty(feedItem.banners)) {
                                    for (HBanner hBanner : feedItem.banners) {
                                        GoldMembershipBannerModel model = new GoldMembershipBannerModel();
                                        model.dLink = hBanner.getdLink();
                                        model.url = hBanner.getUrl();
                                        feedModelArrayList.add(model);
                                    }
                                }
                                break;
                        }
                    }
                    // The outer instance is named explicitly because this code runs inside the
                    // anonymous callback. The wallet update, progress hiding and animation happen
                    // before the rows are inserted at position 0 as one batch.
                    if (CorporateHomePresenter.this.view != null) {
                        CorporateHomePresenter.this.view.updateWalletBalance();
                        CorporateHomePresenter.this.view.hideProgressBar();
                        CorporateHomePresenter.this.view.showGoodOptionAnimation();
                        // Inserting at 0 puts the new rows above anything already shown. This is
                        // why onRefresh() clears the view before fetching.
                        CorporateHomePresenter.this.view.addItemsAtPosition(feedModelArrayList, 0);
                    }

                } else {
                    // The toast is shown even when the view is gone, because it only needs
                    // baseContext.
                    Toast.makeText(baseContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    if (view != null) {
                        view.hideProgressBar();
                    }
                }
            }

            @Override
            public void onError(String message,int code) {
                // The server message is shown for every error, including the code-134 case below.
                Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show();
                isDataLoading = false;
                // For code 134 the five stored corporate values are cleared and a logout is
                // attempted. The view is then sent to the login screen the same way start() does.
                // The corpCode field is not cleared here, unlike in logout().
                if (code == 134)
                {
                    AppPreferences.setCorpUserName(baseContext, null);
                    AppPreferences.setCorpCode(baseContext, null);
                    AppPreferences.setCorpLogo(baseContext, null);
                    AppPreferences.setCorpName(baseContext, null);
                    AppPreferences.setCorpUserEmail(baseContext, null);

                    Intent intent = new Intent(baseContext, CorporateLoginActivity.class);
                    // Exceptions from Utils.logout are only printed, so the redirect below still
                    // happens.
                    try {
                        Utils.logout(baseContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (view != null) {
                        view.moveToNextScreen(intent, true);
                    }

                }
                // The progress bar is hidden for every error, after any redirect has been
                // requested.
                if (view != null) {
                    view.hideProgressBar();
                }
            }
        });
    }

    /**
     * Ignored while a fetch is pending. The view is cleared first so the new rows, inserted at 0,
     * replace the old ones instead of stacking above them.
     */
    public void onRefresh() {
        if (!isDataLoading) {
            if (view != null) {
                view.clearAllData();
            }
            getCorporateFeed();
        }
    }

    /**
     * The banner's dLink is opened with ACTION_VIEW exactly as given. It carries the cached
     * corpCode field, which is null if start() took the login path, and the showGoodKart flag.
     */
    public void onGoldMembershipBannerClick(String dLink) {
        Uri uri = Uri.parse(dLink);
        Intent _intent = new Intent(Intent.ACTION_VIEW, uri);
        _intent.putExtra("corpCode", corpCode);
        _intent.putExtra("showGoodKart", true);
        if (view != null) {
            view.moveToNextScreen(_intent, false);
        }
    }

    /**
     * This and the next three menu handlers open a fixed screen and pass the cached corpCode. Only
     * the consult and appointment lists also get a Source of "More Options".
     */
    public void showPreviousConsult() {
        Intent _intent = new Intent(baseContext, PrivateConsultsActivity.class);
        _intent.putExtra("Source", "More Options");
        _intent.putExtra("corpCode", corpCode);
        if (view != null) {
            view.moveToNextScreen(_intent, false);
        }
    }

    /**
     * Same pattern as showPreviousConsult, but it opens the appointment list.
     */
    public void showPreviousAppointment() {
        Intent _intent = new Intent(baseContext, AppointmentListActivity.class);
        _intent.putExtra("Source", "More Options");
        _intent.putExtra("corpCode", corpCode);
        if (view != null) {
            view.moveToNextScreen(_intent, false);
        }
    }

    /**
     * Passes no Source extra, only the cached corporate code.
     */
    public void showMyOrders() {
        Intent _intent = new Intent(baseContext, MyOrderActivity.class);
        _intent.putExtra("corpCode", corpCode);
        if (view != null) {
            view.moveToNextScreen(_intent, false);
        }
    }

    /**
     * Passes no Source extra, only the cached corporate code.
     */
    public void startValderixCashActivity() {
        Intent _intent = new Intent(baseContext, ValderixCashActivity.class);
        _intent.putExtra("corpCode", corpCode);
        if (view != null) {
            view.moveToNextScreen(_intent, false);
        }
    }

    /**
     * Routes on the first substring that matches, in this order: membership-consult, lab-tests or
     * /l/conversation/, /appointment, plan-my-surgery, search/categories, and otherwise a generic
     * ACTION_VIEW. A link that contains both "lab-tests" and "/appointment" therefore opens the
     * browser. Anything thrown outside the inner try lands in the outer catch, which opens the
     * link in the browser screen.
     */
    public void openDeepLink(String deeplink) {

        try {
            // This branch has its own try, so its exceptions are only printed and never reach the
            // browser fallback at the bottom.
            if (deeplink.contains("membership-consult")) {
                try
                {
                    // HttpUrl.parse returns null for anything that is not an http or https URL. In
                    // that case this branch sends no request and navigates nowhere.
                    HttpUrl url = HttpUrl.parse(deeplink);
                    if (url != null) {
                        // A missing query parameter comes back as null and is put into the request
                        // map as null.
                        String keyword = url.queryParameter("keyword");
                        final String type = url.queryParameter("type");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("keyword", keyword);
                        params.put("type", type);

                        // The progress bar is shown only while the view is active, but both
                        // callbacks hide it whenever the view is non-null.
                        if (view.isActive()) {
                            view.showProgressBar();
                        }
                        // Sent asynchronously, so the method returns before the consult response
                        // arrives. Navigation happens, if at all, inside onResponse.
                        Valderix.getLoganConverterApiService().goldMembershipConsult(params).enqueue(new Callback<GoldMembershipConsultResponse>()
                        {
                            @Override
                            public void onResponse(Call<GoldMembershipConsultResponse> call, Response<GoldMembershipConsultResponse> response) {
                             GoldMembershipConsultResponse premiumConsultResponse = response.body();
                                // Navigation needs a body, a status code of 200 inside that body
                                // and a non-null profile. HTTP error responses give a null body
                                // and take the else branch, which only hides progress.
                                if (premiumConsultResponse != null && premiumConsultResponse.status.getCode() == 200 && premiumConsultResponse.phxMinUserProfileSRO != null) {
                                    Intent _intent = new Intent(baseContext, AskQuestionActivity.class);
                                    _intent.putExtra("isPrivate", true);
                                    // type is final so the callback can read it. It is passed as
                                    // the consultation type along with the profile returned by the
                                    // server.
                                    _intent.putExtra("consultationType", type);
                                    _intent.putExtra("extra_question_type", "Prime");
                                    _intent.putExtra("extra_mindoc_sro_obj", premiumConsultResponse.phxMinUserProfileSRO);
                                    _intent.putExtra("isFromGoldMembershipFlow", true);
                                    // The stored code is read when the response arrives, not when
                                    // the link was clicked.
                                    if (AppPreferences.getCorpCode(baseContext) != null) {
                                        _intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                                    }
                                    if (view != null) {
                                        view.hideProgressBar();
                                        view.moveToNextScreen(_intent, false);
                                    }
                                } else if (view != null) {
                                    view.hideProgressBar();
                                }
                            }

                            @Override
                            public void onFailure(Call<GoldMembershipConsultResponse> call, Throwable t) {
                                if (view != null) {
                                    view.hideProgressBar();
                                }
                            }
                        });
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (deeplink.contains("lab-tests") || deeplink.contains("/l/conversation/")) {
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink));
                if (AppPreferences.getCorpCode(baseContext) != null) {
                    intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                }
                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            } else if (deeplink.contains("/appointment")) {
                Uri uri = Uri.parse(deeplink);
                Intent _intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                if (deeplink.contains("/appointment")) {
                    _intent.putExtra("appointmentId", uri.getQueryParameter("appointmentId"));
                    _intent.putExtra("ggCode", uri.getQueryParameter("ggCode"));
                    _intent.putExtra("appointmentType", uri.getQueryParameter("appointmentType"));
                    if (AppPreferences.getCorpCode(baseContext) != null) {
                        _intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                    }
                }
                if (view != null) {
                    view.moveToNextScreen(_intent, false);
                }
            }
            else if(deeplink.contains("plan-my-surgery")){
                Intent _intent = new Intent(baseContext, BrowserWebViewActivity.class);
                _intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink));

                if (view != null) {
                    view.moveToNextScreen(_intent, false);
                }
            } else if (deeplink.contains("search/categories")) {
                Intent _intent = new Intent(baseContext, ValderixCareSurgeriesActivity.class);

                if (view != null) {
                    view.moveToNextScreen(_intent, false);
                }
            } else {
                // HttpUrl only parses http(s) URLs, so the app scheme is swapped out while reading the query
                String convertedDeeplink = deeplink;
                boolean isValderixDeeplink = false;
                if (convertedDeeplink.startsWith("valderix")) {
                    convertedDeeplink = convertedDeeplink.replaceFirst("valderix", "https");
                    isValderixDeeplink = true;
                }

                // If parsing fails or there is no "name" parameter, keyword stays null and no
                // speciality extra is added.
                HttpUrl url = HttpUrl.parse(convertedDeeplink);
                String keyword = null;
                if (url != null && url.queryParameter("name") != null) {
                    keyword = url.queryParameter("name");
                }
                if (isValderixDeeplink) {
                    // replaceFirst hits the scheme written above, since that is the first "https"
                    // in the string.
                    convertedDeeplink = convertedDeeplink.replaceFirst("https", "valderix");
                }

                // The intent is built from the restored link, so the activity matching the
                // original scheme handles it.
                Intent _intent = new Intent(Intent.ACTION_VIEW, Uri.parse(convertedDeeplink));
                if (keyword != null) {
                    _intent.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, keyword);
                }
                if (AppPreferences.getCorpCode(baseContext) != null)
                    _intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                view.moveToNextScreen(_intent, false);
            }
        } catch (Exception e) {
            // The fallback opens the unrouted link in the browser with the added deep-link
            // parameters and the stored corporate code.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink));

            if (AppPreferences.getCorpCode(baseContext) != null) {
                intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
            }
            if (view != null) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    @Override
    public void onResume() {
        // The parent's onResume runs first. Then the stored details are pushed again on every
        // resume, using the same stored-name check as start().
        super.onResume();
        if (view != null && AppPreferences.getCorpName(baseContext) != null) {
            if (view != null) {
                view.setUserDetails(AppPreferences.getCorpName(baseContext), AppPreferences.getCorpUserName(baseContext), AppPreferences.getCorpUserEmail(baseContext), AppPreferences.getCorpLogo(baseContext));
            }
        }
    }

    /**
     * The categories "SPCL" and "PCS" open vAllUrl directly with ACTION_VIEW and source
     * "GK-WIDGET". Any other category, null included, opens the browser screen.
     */
    public void onViewAllClick(String vAllUrl, String searchCategory) {
        try {
            if (searchCategory != null && (searchCategory.equals("SPCL") || searchCategory.equals("PCS"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vAllUrl));
                intent.putExtra("source", "GK-WIDGET");
                if (AppPreferences.getCorpCode(baseContext) != null) {
                    intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                }
                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            } else {
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                // The url extra is added only when vAllUrl contains "valderix.com", and then with
                // the deep-link parameters appended. For other URLs the browser intent carries no
                // url extra.
                if (vAllUrl.contains("valderix.com"))
                    intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, vAllUrl));
                if (AppPreferences.getCorpCode(baseContext) != null) {
                    intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                }
                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            }
        } catch (Exception e) {
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            if (vAllUrl.contains("valderix.com"))
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, vAllUrl));
            if (AppPreferences.getCorpCode(baseContext) != null) {
                intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
            }
            if (view != null) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Routes on searchCategory. "SPCL" with a non-empty link opens the link with ACTION_VIEW,
     * "TOPIC" opens it in the browser, and any other category or an empty link goes through the
     * scheme swap below into the browser. If any branch throws, the catch builds the browser
     * intent from the raw link.
     */
    public void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean hpKeywordsBean, String searchCategory) {
        try {

            if (!TextUtils.isEmpty(hpKeywordsBean.dLink) && searchCategory.equals("SPCL")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(hpKeywordsBean.dLink));
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(hpKeywordsBean.name)) {
                    // Both sides are lower-cased, so "VALLURL=TRUE" also matches and suppresses
                    // the speciality name. The bundle is attached only when the name is non-empty,
                    // so an empty name also drops the search_category extra.
                    if (!hpKeywordsBean.dLink.toLowerCase().contains("vAllUrl=true".toLowerCase())) {
                        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, hpKeywordsBean.name);
                    }
                    bundle.putString("search_category", searchCategory);
                    intent.putExtras(bundle);
                }
                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            } else if (!TextUtils.isEmpty(hpKeywordsBean.dLink) && searchCategory.equals("TOPIC")) {
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, hpKeywordsBean.dLink));

                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            } else {
                // A leading https is replaced with the app scheme before the link is parsed and
                // handed to the browser with the deep-link parameters added.
                String convertedDeeplink = hpKeywordsBean.dLink;
                if (convertedDeeplink.startsWith("https")) {
                    convertedDeeplink = convertedDeeplink.replaceFirst("https", "valderix");
                }

                Uri deepLinkUri = Uri.parse(convertedDeeplink);

                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deepLinkUri.toString()));

                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            }
        } catch (Exception e) {
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            // Only links containing "valderix.com" get the deep-link parameters. Any other link is
            // passed to the browser unchanged.
            if (StringUtils.isNotEmpty(hpKeywordsBean.dLink) && hpKeywordsBean.dLink.contains("valderix.com"))
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, hpKeywordsBean.dLink));
            else
                intent.putExtra("url", hpKeywordsBean.dLink);

            if (view != null) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * The speciality name is the text after the last "/" with any query string cut off. For
     * example, .../surgery/knee-replacement?city=x gives "knee-replacement". With no "/" at all,
     * lastIndexOf returns -1, so the whole link is used.
     */
    public void onSurgeryClick(String displayName, String dLink, String searchCategory) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
            Bundle bundle = new Bundle();
            String query = dLink.substring(dLink.lastIndexOf("/") + 1);
            String[] querySplit = query.split("\\?");
            bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, querySplit[0]);
            bundle.putString("search_category", searchCategory);
            bundle.putString("specialityDisplayName", displayName);
            intent.putExtras(bundle);
            if (view != null) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception ex) {
            Log.d("SFP_Exception ", ex.toString());
        }
    }

    /**
     * A leading https is swapped for the valderix scheme before the link is parsed. The substring
     * checks below still run on the unchanged dLink.
     */
    public void onGoodKartItemSelected(String dLink) {
        try {
            String convertedDeeplink = dLink;
            if (convertedDeeplink.startsWith("https"))
                convertedDeeplink = convertedDeeplink.replaceFirst("https", "valderix");
            Uri uri = Uri.parse(convertedDeeplink);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("source", "GK-WIDGET");
            String query;
            // The query parameters are read from the parsed link, and the scheme swap does not
            // change them.
            if (dLink.contains("/appointment")) {
                intent.putExtra("appointmentId", uri.getQueryParameter("appointmentId"));
                intent.putExtra("ggCode", uri.getQueryParameter("ggCode"));
                intent.putExtra("appointmentType", uri.getQueryParameter("appointmentType"));
            }
            // userName is everything after the last "/", with no query cut off. For example,
            // .../book-appointment/dr-a gives "dr-a". The checks are not exclusive, so a link can
            // get both the appointment and userName extras.
            if (dLink.contains("book-appointment")) {
                query = dLink.substring(dLink.lastIndexOf("/") + 1);
                intent.putExtra("userName", query);
            }
            // A private-doctor link opens DoctorConsultationActivity with the last path segment as
            // docUserName, and the ACTION_VIEW intent built above is dropped.
            if (dLink.contains("/consult-privately/doctor/")) {
                Intent _intent = new Intent(baseContext, DoctorConsultationActivity.class);
                query = dLink.substring(dLink.lastIndexOf("/") + 1);
                _intent.putExtra("docUserName", query);
                if (AppPreferences.getCorpCode(baseContext) != null)
                    _intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));

                if (view != null) {
                    view.moveToNextScreen(_intent, false);
                }
            } else {
                if (view != null) {
                    // The corporate code is added only inside the view check, which makes no
                    // difference because the intent is not used without a view.
                    if (AppPreferences.getCorpCode(baseContext) != null)
                        intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                    view.moveToNextScreen(intent, false);
                }
            }
        } catch (Exception ex) {
            // The fallback sets the url extra only for links containing "valderix.com". Any other
            // link opens the browser with no url.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            if (dLink.contains("valderix.com"))
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, dLink));
            if (AppPreferences.getCorpCode(baseContext) != null) {
                intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
            }
            if (view != null) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Shows a blocking dialog and sends an empty request. On success it clears the stored
     * corporate details, the cached corpCode field and the app login, then records an analytics
     * event. It does not navigate anywhere; the view stays on the current screen.
     */
    public void logout(boolean fromheader) {
        if (view != null) {
            view.showRequestProgressDialog();
        }

        HashMap<String, String> map = new HashMap<>();
        logoutCorporate.logout(map, new LogoutCorporate.GetLogoutCorporate() {
            @Override
            public void onSuccess() {
                RavenUtils.showToast(baseContext, "Logged out");

                AppPreferences.setCorpUserName(baseContext, null);
                AppPreferences.setCorpCode(baseContext, null);
                // Clearing the cached field means later banner and menu intents carry a null
                // corporate code.
                corpCode = null;
                AppPreferences.setCorpLogo(baseContext, null);
                AppPreferences.setCorpName(baseContext, null);
                AppPreferences.setCorpUserEmail(baseContext, null);

                // A failing Utils.logout is only logged, so the analytics event and dialog
                // dismissal still run.
                try {
                    Utils.logout(baseContext);
                } catch (Exception e) {
                    Log.d("RequestX", "excep = " + e.getMessage());
                }

                HashMap<String, String> m = new HashMap<>();
                // The event is sent with an empty attribute map.
                AnalyticsManager.sendLocalyticsEvent(baseContext, m, "corporate_logout_clicked");

                if (view != null) {
                    view.hideRequestProgressDialog();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the stored corporate details and the cached corpCode are left as they
                // were, so the user stays signed in to the corporate account.
                if (view != null) {
                    view.hideRequestProgressDialog();
                }
                RavenUtils.showToast(baseContext, "error in logging out");
            }
        });
    }

}
