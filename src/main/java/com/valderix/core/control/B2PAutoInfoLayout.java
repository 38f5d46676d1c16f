/*
 * Shows one HealthFeed item as a card: a doctor row, an optional title, the body, an optional
 * image or video thumbnail from the first media item, and a call-to-action button.
 * loadDataIntoView fills the views and stores the question code and string and an analytics map.
 * When the feed has footer CTAs, tapping the button hands the first CTA and a Bundle of question,
 * user and promo details to DynamicCTAUtil.
 */
package com.valderix.core.control;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

public class B2PAutoInfoLayout extends LinearLayout {

    FrameLayout frmLyt_topicImg;
    ImageView imgVw_topic;
    ImageView imgVw_mediaPlay;
    DoctorMinimalRowLayout row_docLayout;
    CustomFontTextView txtVw_body;
    CustomFontTextView txtVw_title;
    Button btn_cta;
    /**
     * Captured from the inflated layout at construction, so a feed without footer CTAs gets the
     * layout's text back instead of keeping a previous feed's.
     */
    private CharSequence mDefaultCtaText;
    LayoutInflater mInflater;
    Context mContext;
    String mQuestionString;
    String mQuestionCode;
    String mSourceForLocalytics="Basic";
    ArrayMap<String,String> localyticsMap=new ArrayMap<>();


    public B2PAutoInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_b2p_auto_inf, this, true);
        frmLyt_topicImg = (FrameLayout) findViewById(R.id.frmLyt_topicImg);
        imgVw_topic = (ImageView) findViewById(R.id.imgVw_topic);
        imgVw_mediaPlay = (ImageView) findViewById(R.id.imgVw_mediaPlay);
        txtVw_body = (CustomFontTextView) findViewById(R.id.txtVw_body);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        row_docLayout = (DoctorMinimalRowLayout) findViewById(R.id.lnrLyt_doctor);
        btn_cta = (Button) findViewById(R.id.btn_cta);
        mDefaultCtaText = btn_cta.getText();
    }

    /**
     * bundle must be non-null, since containsKey is called on it directly; the analytics source
     * changes only when the Bundle holds a non-empty value.
     */
    public void loadDataIntoView(HealthFeed healthFeed, Bundle bundle, String mQuestionCode, String mQuestionString,ArrayMap<String,String> map) {
        localyticsMap=map;
        this.mQuestionCode=mQuestionCode;
        this.mQuestionString=mQuestionString;
        if (bundle.containsKey("extra_source_for_localytics") && !TextUtils.isEmpty(bundle.getString("extra_source_for_localytics"))) {
            mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
        }
        MinDoctorProfileSRO profileSRO = Utils.convertPeopleSROToMinProfile(healthFeed.getPerson());
        // The same map instance received here is handed to the doctor row.
        row_docLayout.loadDataIntoUI(profileSRO, bundle,localyticsMap);
        loadTopicMedia(healthFeed);
        txtVw_body.setText(healthFeed.getBody());
        if (!TextUtils.isEmpty(healthFeed.getTitle())) {
            txtVw_title.setVisibility(VISIBLE);
            txtVw_title.setText(healthFeed.getTitle());
        } else
            txtVw_title.setVisibility(GONE);
        // With no footer CTAs the click listener is removed, so a listener set for an earlier feed
        // cannot fire.
        if (healthFeed.getFooterCtas() != null && healthFeed.getFooterCtas().size() > 0) {
            btn_cta.setText(healthFeed.getFooterCtas().get(0).getCtaText());
            btn_cta.setOnClickListener((v) -> {
                autoINFBtnTapped(healthFeed);
            });
        } else {
            btn_cta.setText(mDefaultCtaText);
            btn_cta.setOnClickListener(null);
        }
    }

    /**
     * Passes index 0 because only the first footer CTA is ever shown on the button.
     */
    private void autoINFBtnTapped(HealthFeed healthFeed) {
        Bundle args = new Bundle();
        args.putString("userName", healthFeed.getPerson().getUserName());
        args.putString("questionString", mQuestionString);
        args.putString("questionCode",  mQuestionCode);
        args.putString("promoCode", healthFeed.getPromo());
        args.putString("qSource", "MA-PBQD");
        args.putString("extra_source_for_localytics", mSourceForLocalytics);
        args.putInt("index", 0);
        new DynamicCTAUtil().btnTapped(healthFeed.getFooterCtas().get(0), args, mContext);

    }

    //<editor-fold desc="Media Detail">
    private void loadTopicMedia(HealthFeed healthFeed) {
        // The image starts hidden and each branch below shows what the first media item needs.
        imgVw_topic.setVisibility(GONE);
        // Only the first media item is used; getMediaList must return non-null.
        if (healthFeed.getMediaList().size() > 0) {
            try {
                // "image" is matched case-sensitively, while "video" below is matched ignoring
                // case.
                if (healthFeed.getMediaList().get(0).getType().equals("image")) {
                    imgVw_topic.setVisibility(VISIBLE);
                    frmLyt_topicImg.setVisibility(VISIBLE);
                    imgVw_mediaPlay.setVisibility(GONE);
                    // rmp is preferred unless it is empty or the literal text "null"; otherwise
                    // path is loaded.
                    if (!TextUtils.isEmpty(healthFeed.getMediaList().get(0).getRmp()) && !healthFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, healthFeed.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, healthFeed.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                } else if (healthFeed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    imgVw_topic.setVisibility(VISIBLE);
                    // Video differs from image only by the play overlay drawn on the thumbnail.
                    imgVw_mediaPlay.setVisibility(VISIBLE);
                    frmLyt_topicImg.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(healthFeed.getMediaList().get(0).getRmp()) && !healthFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, healthFeed.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, healthFeed.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                } else {
                    // Any other media type hides the whole frame along with both images.
                    frmLyt_topicImg.setVisibility(GONE);
                    imgVw_topic.setVisibility(GONE);
                    imgVw_mediaPlay.setVisibility(GONE);
                }
            } catch (Exception e) {
                // An exception, such as a null media type, leaves the image hidden and the rest as
                // before.
                e.printStackTrace();
            }
        } else {
            imgVw_topic.setVisibility(GONE);
            imgVw_mediaPlay.setVisibility(GONE);
        }
    }
    //</editor-fold>
}
