/*
 * Shows a full-screen offers dialog that lists promotional banners taken from the app base config
 * JSON cached in preferences. On creation it finds its views, fills in the no-offers panel's texts
 * and parses the cached JSON through ParsingExecutor. The parse callback copies the banner list
 * into homePageBanners and builds one image per banner, and tapping an image opens that banner's
 * deep link. A missing cache, a parse exception or an empty list all end in loadDefaultText, which
 * hides the list and the spinner and shows the panel whose button opens the doctor list. Opening
 * the dialog also fires an in-app message trigger through AnalyticsManager.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.object.HBanner;
import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;

public class AllOffersDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout lnrLyt_offers;
    private ProgressBar progBar_loadingData;
    private List<HBanner> homePageBanners = new ArrayList<>();
    private ScrollView scrlVw_offers;
    private LinearLayout lnrLyt_no_data;
    private CustomFontTextView txtVw_title;
    private CustomFontTextView txtVw_subtitle;
    private Button btn_one;

    public AllOffersDialog(Context context) {
        super(context, R.style.full_screen_dialog);
        // requestWindowFeature must come before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_all_offers);
        this.mContext = context;
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideLeftRightDialogAnimation;
        // Full width but only as tall as its content, centred on screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
        AnalyticsManager.triggerInAppMessage("Offers Dialog Launch");
    }

    private void setUIElements() {
        lnrLyt_offers = (LinearLayout) findViewById(R.id.lnrLyt_offers);
        progBar_loadingData = (ProgressBar) findViewById(R.id.progBar_loadingData);
        ImageView imgVw_close_offers = (ImageView) findViewById(R.id.imgVw_close_offers);
        imgVw_close_offers.setOnClickListener(this);
        scrlVw_offers = (ScrollView) findViewById(R.id.scrlVw_offers);

        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) lnrLyt_no_data.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) lnrLyt_no_data.findViewById(R.id.txtVw_subtitle);
        btn_one = (Button) lnrLyt_no_data.findViewById(R.id.btn_one);
        btn_one.setOnClickListener(this);
        getHomePageBanners();
    }

    private void getHomePageBanners() {
        // The no-offers texts are filled in before any parsing, so whichever path ends in
        // loadDefaultText finds them ready.
        String text = getContext().getString(R.string.no_offers_available);
        txtVw_title.setText(text);

        text = getContext().getString(R.string.you_can_however_consult_the_best);
        txtVw_subtitle.setText(text);

        text = getContext().getString(R.string.view_doctors);
        btn_one.setText(text);

        String appBaseConfigJSONString = AppPreferences.getAppBaseConfigResponseJSON(mContext);
        // A null or an empty cache falls back to the no-offers panel without any parsing.
        if (appBaseConfigJSONString != null && appBaseConfigJSONString.length() > 0) {
            ValderixLogger.d("PreAskQuestionFragment", "Loading text from preference");
            parseAppBaseResponse(appBaseConfigJSONString);
        } else {
            ValderixLogger.d("PreAskQuestionFragment", "Loading default text");
            loadDefaultText();
        }
    }

    private void loadDefaultText() {
        scrlVw_offers.setVisibility(View.GONE);
        progBar_loadingData.setVisibility(View.GONE);
        lnrLyt_no_data.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVw_close_offers:
                dismiss();
                break;
            case R.id.btn_one: {
                // Starts ConsultationHelpActivity with these two extras; this branch does not
                // dismiss the dialog.
                Intent docListIntent = new Intent(mContext, ConsultationHelpActivity.class);
                docListIntent.putExtra("extra_consultation_type", "PRM");
                docListIntent.putExtra("extra_all_prime_docs", true);
                mContext.startActivity(docListIntent);
            }
            break;
        }
    }

    private void parseAppBaseResponse(String responseString) {
        ParsingExecutor<NewAppBaseConfigResponse> parsingExecutor = new ParsingExecutor<>();
        parsingExecutor.execute(NewAppBaseConfigResponse.class, responseString, response -> {
            try {
                // Clearing first keeps a repeated parse from appending the same banners twice.
                if (homePageBanners.size() > 0) {
                    homePageBanners.clear();
                }
                // A missing hDetail, or a null banner list handed to addAll, throws a
                // NullPointerException that the catch below handles, so a malformed config shows
                // the no-offers panel.
                homePageBanners.addAll(response.hDetail.hBanners);
                loadDataIntoUi();
            } catch (Exception e) {
                e.printStackTrace();
                loadDefaultText();
            }
        });
    }

    private void loadDataIntoUi() {
        // An empty banner list, as in a config with no offers, also ends in the default panel.
        if (homePageBanners != null && homePageBanners.size() > 0) {
            lnrLyt_no_data.setVisibility(View.GONE);
            progBar_loadingData.setVisibility(View.GONE);

            // Old images are removed first, so a rebuild replaces the list instead of appending to
            // it.
            lnrLyt_offers.removeAllViews();

            for (HBanner banner : homePageBanners) {

                ImageView bannerImgVw = new ImageView(mContext);

                // Each image is 120 dp tall with 5 dp above and below, converted to pixels for the
                // screen's density; at density 2.0 that is about 240 px and 10 px.
                int height = Utils.dipToPix(mContext.getResources(), 120.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                int margin = Utils.dipToPix(mContext.getResources(), 5.0F);
                params.setMargins(0, margin, 0, margin);
                bannerImgVw.setLayoutParams(params);
                bannerImgVw.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String url = banner.getUrl();
                RavenUtils.loadImageThroughPicasso(mContext, url, bannerImgVw, R.drawable.ic_loading_healthfeed);
                bannerImgVw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the loop variable banner, so each image opens its
                        // own banner's link.
                        DeepLinksUtil.openActivity(banner.getdLink(), mContext, "MA-HTB");
                    }
                });
                lnrLyt_offers.addView(bannerImgVw);
            }
        } else {
            loadDefaultText();
        }
    }
}
