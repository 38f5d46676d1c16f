/*
 * Builds the card list for a membership page in one of two modes and handles the page's buy,
 * deep-link and document actions. pageType starts at 0, and mayBeSetShield360Code switches it to
 * 360; it must be called before start for the Shield 360 mode to apply. start begins a background
 * parse of a cached app config, then loads either the membership subscription info or the shield
 * subscription info. That response is turned into heading, info, package, testimonial, promo and
 * FAQ models and passed to the view. Options kept from the response, and the package chosen
 * through onMembershipPackageSelected, feed the later buy flows.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.Toast;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.Shield360PdfResponse;
import com.valderix.core.contract.GoldMembershipContract;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.FAQModel;
import com.valderix.core.data.response.goldMembership.GoldMembershipInfoModel;
import com.valderix.core.data.response.goldMembership.HeadingModel;
import com.valderix.core.data.response.goldMembership.MemberBuyValderixCashModel;
import com.valderix.core.data.response.goldMembership.ShieldCouponCodeModel;
import com.valderix.core.data.response.goldMembership.ShieldHealthPackageModel;
import com.valderix.core.data.response.goldMembership.ShieldTestimonialModel;
import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.GetShieldSubsInfo;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldMembershipPresenter extends BasePresenterImpl<GoldMembershipContract.View> {
    /**
     * Called in getMembershipSubsInfo without a null check, so it must be assigned before start
     * runs in mode 0.
     */
    GeMembershipSubsInfo geMembershipSubsInfo;
    /**
     * Called in hitShield360PdfApi without a null check, so it must be assigned before that method
     * runs.
     */
    ApiService getApiService;
    /**
     * Called in getShieldData without a null check, so it must be assigned before start runs in
     * mode 360.
     */
    GetShieldSubsInfo getShieldSubsInfo;
    /**
     * Holds the plan options from the latest response. openBuyNowPlan does nothing while this list
     * is empty. The gold path replaces it only for non-members, and the shield path replaces it
     * only when non-empty options arrive.
     */
    private ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionsBeans = new ArrayList<>();
    /**
     * One shared instance. The gold-member response fills its text and stats, and the config parse
     * fills its CTA lists.
     */
    private MemberBuyValderixCashModel buyValderixCashModel = new MemberBuyValderixCashModel();
    private NewAppBaseConfigResponse data;
    /**
     * Makes sure the cached config is parsed at most once per presenter, even if start or
     * parseAppBaseResponse is called again.
     */
    private boolean isAppBaseConfigDataLoaded = false;
    private String selectedPackageCode;
    /**
     * 0 selects the gold membership page and 360 the Shield 360 page. Any other value makes start
     * load no page data.
     */
    private int pageType = 0;
    private String optionTitle = null;
    /**
     * Blocks repeated PDF requests while one is in flight. Both callbacks clear it.
     */
    private boolean apiLoading = false;
    private String shield360Code = null;
    /**
     * Set from the latest shield response, as is partiallyActivated below.
     */
    private boolean isShieldPlanFullyPurchased = false;
    private boolean partiallyActivated = false;

    public GoldMembershipPresenter(Context context) {
        super(context);
    }

    /**
     * The config parse runs on a background thread, so the page request below may start and even
     * finish before the CTA lists are applied.
     */
    public void start(Bundle extras) {
        String appBaseResponse = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (appBaseResponse != null && appBaseResponse.length() > 0) {
            parseAppBaseResponse(appBaseResponse);
        }

        if (pageType == 0) {
            getMembershipSubsInfo();
        } else if (pageType == 360) {
            getShieldData();
        }
    }

    /**
     * Switches to mode 360 even when the code is null or empty. In that case the code is simply
     * left out of the request.
     */
    public void mayBeSetShield360Code(String shield360Code) {
        this.shield360Code = shield360Code;
        this.pageType = 360;
    }

    private void getMembershipSubsInfo() {
        // The subscription request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        geMembershipSubsInfo.geMembershipSubsInfoResponse(params, new GeMembershipSubsInfo.GeMembershipSubsInfoCallBack() {
            @Override
            public void onMembershipSubsInfoDataLoaded(GeMembershipSubsInfoResponse geMembershipSubsInfoResponse) {
                // A null response or null info ends the callback without any call to the view.
                if (geMembershipSubsInfoResponse != null && geMembershipSubsInfoResponse.info != null) {
                    ArrayList initialItemList = new ArrayList<>();
                    // Gold members get one model carrying the plan options and their order and
                    // savings stats. Non-members get an info model, and their options go to
                    // optionsBeans for the buy-plan screen.
                    if (AppPreferences.isGoldMember(baseContext)) {
                        buyValderixCashModel.headerContent = geMembershipSubsInfoResponse.info.headerContent;
                        buyValderixCashModel.tittle = geMembershipSubsInfoResponse.info.title;
                        buyValderixCashModel.optionTitle = geMembershipSubsInfoResponse.info.optionTitle;
                        buyValderixCashModel.benefits = geMembershipSubsInfoResponse.info.benefits;
                        // buyValderixCashModel is the same instance that parseAppBaseResponse
                        // updates with CTA lists. If that parse finishes later, its values land on
                        // a model already handed to the view.
                        buyValderixCashModel.options = (ArrayList) geMembershipSubsInfoResponse.info.options;
                        buyValderixCashModel.ordersPlaced = geMembershipSubsInfoResponse.ordersPlaced;
                        buyValderixCashModel.totalLcEarned = geMembershipSubsInfoResponse.totalLcEarned;
                        buyValderixCashModel.totalSavings = geMembershipSubsInfoResponse.totalSavings;
                        initialItemList.add(buyValderixCashModel);
                    } else {
                        GoldMembershipInfoModel goldMembershipInfoModel = new GoldMembershipInfoModel();
                        goldMembershipInfoModel.benefits = geMembershipSubsInfoResponse.info.benefits;
                        goldMembershipInfoModel.headerContent = geMembershipSubsInfoResponse.info.headerContent;
                        goldMembershipInfoModel.tittle = geMembershipSubsInfoResponse.info.title;
                        if (goldMembershipInfoModel.benefits != null) {
                            // For non-members, the option title comes from the benefits block, and
                            // only when that block is present.
                            goldMembershipInfoModel.optionTitle = goldMembershipInfoModel.benefits.title;
                        }
                        initialItemList.add(goldMembershipInfoModel);
                        optionsBeans = (ArrayList) geMembershipSubsInfoResponse.info.options;
                    }

                    // The FAQ heading is always added, followed by one FAQModel per FAQ entry.
                    HeadingModel headingModel = new HeadingModel();
                    headingModel.heading = "Frequently Asked Questions";
                    initialItemList.add(headingModel);

                    for (GeMembershipSubsInfoResponse.InfoBean.FaqsBean faqsBean : geMembershipSubsInfoResponse.info.faqs) {
                        FAQModel faqModel = new FAQModel();
                        faqModel.faqsBean = faqsBean;
                        initialItemList.add(faqModel);
                    }

                    // The view is touched only while it reports itself active.
                    if (view.isActive()) {
                        view.hideProgressBar();
                        view.addItemsToList(initialItemList, true);
                    }
                }

            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressBar();
                    view.showToast("Some error occurred! Please try again later");
                }
            }
        });
    }

    private void getShieldData() {
        Map<String, String> params = new ArrayMap<>();
        // Only a non-empty code is sent, so a page opened without one requests with an empty map.
        if (!TextUtils.isEmpty(shield360Code))
            params.put("code", shield360Code);
        getShieldSubsInfo.getShieldSubsInfo(params, new GetShieldSubsInfo.GetShieldSubsInfoCallback() {
            @Override
            public void onDataReceived(GeMembershipSubsInfoResponse shield) {
                // Cards are added in this order: info card, optional extra-benefit heading and
                // packages, testimonials, promo heading with lab then consult promos, FAQ heading,
                // FAQs. For example, one lab promo, two FAQs and no extras, testimonials or
                // consult promos give six items: info, promo heading, lab promo, FAQ heading and
                // two FAQs.
                ArrayList<BaseGoldMembershipModel> itemList = new ArrayList<>();
                GoldMembershipInfoModel goldMembershipInfoModel = new GoldMembershipInfoModel();
                // When info is null, an empty list still reaches the view and no page-open event
                // is sent.
                if (shield.info != null) {
                    goldMembershipInfoModel.partiallyActivated = shield.partiallyActivated;
                    isShieldPlanFullyPurchased = shield.planPurchased;
                    partiallyActivated = shield.partiallyActivated;
                    // Each field is copied only when non-empty, so otherwise the model keeps its
                    // default.
                    if (!TextUtils.isEmpty(shield.paMessage))
                        goldMembershipInfoModel.paMessage = shield.paMessage;
                    if (shield.info.benefits != null)
                        goldMembershipInfoModel.benefits = shield.info.benefits;
                    if (!TextUtils.isEmpty(shield.info.logoUrl))
                        goldMembershipInfoModel.logoUrl = shield.info.logoUrl;
                    if (!CollectionUtils.isEmpty(shield.info.headerContent))
                        goldMembershipInfoModel.headerContent = shield.info.headerContent;
                    if (!TextUtils.isEmpty(shield.info.title))
                        goldMembershipInfoModel.tittle = shield.info.title;
                    // Stored for openBuyNowPlan, which puts it in the bundle only when non-null.
                    if (!TextUtils.isEmpty(shield.info.optionTitle))
                        optionTitle = shield.info.optionTitle;
                    if (!CollectionUtils.isEmpty(shield.info.options))
                        optionsBeans = (ArrayList) shield.info.options;

                    goldMembershipInfoModel.isShieldPlanPurchased = shield.planPurchased;

                    itemList.add(goldMembershipInfoModel);
                    // Only the first extra-benefits entry is used. Its heading is added only when
                    // that entry has benefits, and it keeps the HeadingModel default text when the
                    // entry's title is empty.
                    if (!CollectionUtils.isEmpty(shield.info.extraBenefits)) {
                        HeadingModel headingModel = new HeadingModel();
                        if (!TextUtils.isEmpty(shield.info.extraBenefits.get(0).title))
                            headingModel.heading = shield.info.extraBenefits.get(0).title;
                        if (!CollectionUtils.isEmpty(shield.info.extraBenefits.get(0).benefits)) {
                            itemList.add(headingModel);
                            for (GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean bean : shield.info.extraBenefits.get(0).benefits) {
                                ShieldHealthPackageModel shieldHealthPackageModel = new ShieldHealthPackageModel();
                                shieldHealthPackageModel.infoBean = bean;
                                itemList.add(shieldHealthPackageModel);
                            }
                        }
                    }
                    // All testimonials go into a single model placed after a fixed heading.
                    if (!shield.info.getTestimonials().isEmpty()) {
                        HeadingModel headingModel = new HeadingModel();
                        headingModel.heading = "Patient Ratings & Feedback";
                        itemList.add(headingModel);
                        ShieldTestimonialModel shieldCouponCodeModel = new ShieldTestimonialModel();
                        shieldCouponCodeModel.testimonials = shield.info.getTestimonials();
                        itemList.add(shieldCouponCodeModel);
                    }
                    // One promo heading covers both kinds and is added when either list is
                    // non-empty. The lab card then precedes the consult card.
                    if (!CollectionUtils.isEmpty(shield.labPromos) || !CollectionUtils.isEmpty(shield.consultPromos)) {
                        HeadingModel promoCodeHeading = new HeadingModel();
                        promoCodeHeading.heading = "Promo codes for lab & consult";
                        itemList.add(promoCodeHeading);
                    }
                    if (!CollectionUtils.isEmpty(shield.labPromos)) {
                        ShieldCouponCodeModel shieldCouponCodeModel = new ShieldCouponCodeModel();
                        shieldCouponCodeModel.promoCodes = shield.labPromos;
                        shieldCouponCodeModel.partiallyActivated = shield.partiallyActivated;
                        shieldCouponCodeModel.promoCodeTitle = "Lab Test Promo Code";
                        itemList.add(shieldCouponCodeModel);
                    }
                    if (!CollectionUtils.isEmpty(shield.consultPromos)) {
                        ShieldCouponCodeModel shieldCouponCodeModel = new ShieldCouponCodeModel();
                        shieldCouponCodeModel.promoCodes = shield.consultPromos;
                        shieldCouponCodeModel.partiallyActivated = shield.partiallyActivated;
                        shieldCouponCodeModel.promoCodeTitle = "Online Consult Promo Code";
                        itemList.add(shieldCouponCodeModel);
                    }
                    // The FAQ heading is added even when there are no FAQs.
                    HeadingModel faqHeading = new HeadingModel();
                    faqHeading.heading = "Frequently Asked Questions";
                    itemList.add(faqHeading);
                    if (!CollectionUtils.isEmpty(shield.info.faqs)) {
                        for (GeMembershipSubsInfoResponse.InfoBean.FaqsBean infoBean : shield.info.faqs) {
                            FAQModel faqModel = new FAQModel();
                            faqModel.faqsBean = infoBean;
                            itemList.add(faqModel);
                        }
                    }
                    // A page-open event is sent each time shield data with info arrives.
                    setUpEventMap(shield.planPurchased, shield.packageName, shield.productPackageCode);
                }
                if (view != null) {
                    view.addItemsToList(itemList, true);
                    view.hideProgressBar();
                }
            }

            @Override
            public void onError(String message) {
                // On error, only the progress bar is hidden; no message is shown.
                if (view != null)
                    view.hideProgressBar();
            }
        });
    }

    /**
     * Missing values become empty strings, so all three keys are always present. For example,
     * planPurchased true with a null packageName gives page_detail "Shield360_postbuy" and
     * package_name "".
     */
    private void setUpEventMap(boolean planPurchased, String packageName, String productPackageCode) {
        Map<String, String> eventMap = new ArrayMap<>();
        eventMap.put("page_detail", planPurchased ? "Shield360_postbuy" : "Shield360_landing");
        eventMap.put("package_name", TextUtils.isEmpty(packageName) ? "" : packageName);
        eventMap.put("ProductPackageCode", TextUtils.isEmpty(productPackageCode) ? "" : productPackageCode);
        sendShield360Event("page_open_app", eventMap);
    }

    public void sendShield360Event(String eventName, Map<String, String> eventMap) {
        // The context, the map and the event name are passed straight to AnalyticsManager.
        AnalyticsManager.sendLocalyticsEvent(baseContext, eventMap, eventName);
    }

    public void parseAppBaseResponse(final String response) {
        if (!isAppBaseConfigDataLoaded) {
            // The flag is set before the parse starts, so a parse that yields null is not retried.
            isAppBaseConfigDataLoaded = true;

            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {

                @Override
                public void run() {
                    // Parsing runs on the background executor. The result is then applied to the
                    // shared model by posting to the main Looper, so the model's CTA fields are
                    // written on the main thread.
                    data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);

                    if (data == null)
                        return;
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = () -> {
                        // Each CTA list replaces the model's list only when it is non-empty, so an
                        // empty list in the config keeps the earlier value.
                        if (data.hDetail.goldPageBlnCTAs != null && data.hDetail.goldPageBlnCTAs.size() > 0)
                            buyValderixCashModel.useGoldCashHCTAs = data.hDetail.goldPageBlnCTAs;
                        if (data.hDetail.goldPageLcCTAs != null && data.hDetail.goldPageLcCTAs.size() > 0)
                            buyValderixCashModel.useValderixCashHCTAs = data.hDetail.goldPageLcCTAs;
                    };
                    mainHandler.post(myRunnable);
                }
            });
        }

    }

    public void onBuyMemberShipClicked(String packageCode) {
        // An empty code does nothing. Otherwise address selection receives a one-element
        // productCodes list and the isFromBuyNowFlow flag.
        if (!TextUtils.isEmpty(packageCode)) {
            ArrayList<String> productCodes = new ArrayList<>();
            productCodes.add(packageCode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("productCodes", productCodes);
            bundle.putBoolean("isFromBuyNowFlow", true);
            if (view.isActive()) {
                view.openSelectAddress(bundle);
            }
        }
    }

    public void onMembershipPackageSelected(String packageCode) {
        this.selectedPackageCode = packageCode;
    }

    public void onActivityBuyNowClick() {
        // Requires an earlier onMembershipPackageSelected call with a non-empty code. Otherwise
        // the view shows a toast and the buy flow does not start.
        if (TextUtils.isEmpty(selectedPackageCode)) {
            if (view.isActive()) {
                view.showToast("Select an option!");
            }
            return;
        }

        onBuyMemberShipClicked(selectedPackageCode);
    }

    public void openDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink))
            return;
        try {
            // Routing by substring: links containing "lab-tests/shield360" go to the location
            // flow, and the two appointment or consult patterns open in the in-app browser with
            // the raw URL. Any other link becomes an ACTION_VIEW intent.
            if (deepLink.contains("lab-tests/shield360")) {
                proceedWithLocation(deepLink);
            } else if (deepLink.contains("valderix-shield360#book-appointment") || deepLink.contains("india/top-doctors/shield360_consult_doctor_online")) {
                Intent i = new Intent(baseContext, BrowserWebViewActivity.class);
                i.putExtra("url", deepLink);
                if (view != null)
                    view.moveToNextScreen(i, false);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                if (view != null)
                    view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {
            // If any branch throws, the link opens in the in-app browser instead, with parameters
            // added by DeepLinksUtil.
            Intent i = new Intent(baseContext, BrowserWebViewActivity.class);
            i.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deepLink));
            if (view != null)
                view.moveToNextScreen(i, false);
        }
    }

    private void proceedWithLocation(String deepLink) {
        if (view != null)
            view.proceedWithLocation(deepLink);
    }

    public void openBuyNowPlan() {
        if (pageType == 360) {
            // For Shield pages, the click event is sent even when there are no options to show.
            sendShield360Event("select_package_cta_clicked_app", new ArrayMap<>());
        }
        if (!optionsBeans.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("optionBean", optionsBeans);
            if (optionTitle != null)
                bundle.putString("optionTitle", optionTitle);
            // membershipType tells the next screen which mode it is in: 360 for Shield pages and 0
            // otherwise.
            if (pageType == 360) {
                bundle.putInt("membershipType", 360);
            } else {
                bundle.putInt("membershipType", 0);
            }
            view.openBuyNowPlan(bundle);
        }
    }

    public void hitShield360PdfApi() {
        if (apiLoading)
            return;
        apiLoading = true;
        if (view != null)
            view.showProgressDialog();
        // The PDF request is sent with an empty parameter map.
        ArrayMap<String, String> map = new ArrayMap<>();
        getApiService.getShield360PdfResponse(map).enqueue(new Callback<Shield360PdfResponse>() {
            @Override
            public void onResponse(Call<Shield360PdfResponse> call, Response<Shield360PdfResponse> response) {
                // Cleared first in both callbacks so the next tap can retry, whatever the outcome.
                apiLoading = false;
                if (view != null)
                    view.hideProgressDialog();
                Shield360PdfResponse pdfResponse = response.body() != null ? response.body() : null;
                // The document opens only when a body with a status is present, the code is 200
                // and docUrl is non-empty. A different status code shows the server's message as a
                // toast, and a missing body or status shows a generic error.
                if (pdfResponse != null && pdfResponse.status != null) {
                    if (pdfResponse.status.getCode() == 200 && !TextUtils.isEmpty(pdfResponse.docUrl)) {
                        if (view != null)
                            view.openShield360Pdf(pdfResponse.docUrl);
                    } else {
                        Toast.makeText(baseContext, pdfResponse.status.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(baseContext, "Some error occurred! Please try again later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Shield360PdfResponse> call, Throwable t) {
                apiLoading = false;
                if (view != null)
                    view.hideProgressDialog();
                Toast.makeText(baseContext, "Some error occurred! Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
