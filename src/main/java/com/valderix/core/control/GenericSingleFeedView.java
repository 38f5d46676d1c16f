/*
 * Binds one health feed entry into a card: text, an author row, a CTA button, a topic image or
 * video badge, a bookmark icon and, for CAROUSEL feeds, a horizontal pager of media pages.
 * loadDataIntoUI must run before any click handler, because the handlers read mFeed. A CTA tap
 * either opens a deep link or posts to an action URL through hitDynamicAPI, which shows a blocking
 * progress dialog and opens the returned redirect link when the status code is 200. A bookmark tap
 * flips the flag at once and calls hitBookMarkAPI, whose response reverts the flip when the server
 * code isn't 200. Analytics for sponsored content read the static sLastFeed, which every instance
 * shares and which is set by the latest bind or CTA tap.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericSingleFeedView extends LinearLayout {

    /**
     * Computed once in the constructor and applied to the topic image only when loadDataIntoUI is
     * called with isCenterCropped true.
     */
    private final int width;
    private final int height;
    /**
     * Shown only for CAROUSEL feeds; it is looked up with findViewById rather than bound by
     * ButterKnife, so the lookup has to follow inflation.
     */
    WrappingViewPager viewPager;
    @BindView(R.id.txtVw_docName)
    CustomFontTextView txtVw_docName;
    @BindView(R.id.txtVw_docEducation)
    CustomFontTextView txtVw_docEducation;
    @BindView(R.id.txtVw_title)
    CustomFontTextView txtVw_title;
    @BindView(R.id.txtVw_body)
    CustomFontTextView txtVw_body;
    @BindView(R.id.txtVw_subText)
    CustomFontTextView txtVw_subText;
    @BindView(R.id.imageVwProfile)
    AvatarView imageVwProfile;
    @BindView(R.id.cardVwHealthFeed)
    CardView cardVwHealthFeed;
    @BindView(R.id.imgVw_topic)
    ImageView imgVw_topic;
    @BindView(R.id.imgVw_mediaPlay)
    ImageView imgVw_mediaPlay;
    @BindView(R.id.btn_cta)
    CustomFontTextView btn_cta;
    @BindView(R.id.imgVwBookmark)
    ImageView imgVwBookmark;
    @BindView(R.id.clBottomStrip)
    ConstraintLayout clBottomStrip;
    /**
     * The feed bound to this card by loadDataIntoUI; the click handlers read this value.
     */
    private HealthFeed mFeed;
    /**
     * The feed from the latest loadDataIntoUI call or CTA tap on any instance; read by
     * sendLocalyticsEvents.
     */
    private static HealthFeed sLastFeed;
    /**
     * The construction context, used to start activities and to show dialogs and toasts.
     */
    Context mContext;

    public GenericSingleFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout;
        // this must come before findViewById and ButterKnife.bind, which search those children.
        LayoutInflater.from(mContext).inflate(R.layout.row_feed_generic_view_new, this, true);
        viewPager = findViewById(R.id.viewPager);
        ButterKnife.bind(this);
        // The fixed height for center-cropped topic images, computed from the resources by
        // Utils.dipToPix.
        height = Utils.dipToPix(mContext.getResources(), 160);
        width = LinearLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Static so the carousel adapter, which holds no reference to the view, can call it; it
     * reports only when sLastFeed is a SponsoredContent, and a null sLastFeed (nothing bound yet)
     * fails instanceof and sends nothing.
     */
    public static void sendLocalyticsEvents(Context context, String cardPosition, String mediaType) {
        HealthFeed mFeed = sLastFeed;
        if (mFeed instanceof SponsoredContent) {
            ArrayMap<String, String> attributes = new ArrayMap<>();
            // Code and type are added only when non-null, while position, page type, card position
            // and media type are always put.
            if (mFeed.getCode() != null)
                attributes.put("Ad SubCampaign code", mFeed.getCode());
            if (mFeed.getType() != null)
                attributes.put("Ad Type", mFeed.getType());
            attributes.put("Ad Position", String.valueOf(((SponsoredContent) mFeed).getPosition()));
            attributes.put("Page Type", ((SponsoredContent) mFeed).pageType);
            attributes.put("Card Position", cardPosition);
            attributes.put("Media Type", mediaType);
            AnalyticsManager.sendLocalyticsEvent(context, attributes, "Swan Ad");
        }
    }

    /**
     * Uses only the first CTA in the feed's list, the same one whose text loadDataIntoUI puts on
     * the button.
     */
    @OnClick(R.id.btn_cta)
    void onCtaClicked(View view) {
        onCtaClick(mFeed.getCtas().get(0));
    }

    /**
     * Chooses the action by CTA type, ignoring case: "DL" opens dUrl as a view intent (posting a
     * quiz event first when the feed type is QZ), "CALL" posts to the action URL and shows the
     * appointment call dialog, and any other type only posts. Any exception, such as a null type,
     * no activity for the link or an empty media list, is caught and printed, and it also skips
     * the analytics that follow.
     */
    private void onCtaClick(CTA cta) {
        try {
            if (cta.getType().equalsIgnoreCase("DL")) {
                if (!TextUtils.isEmpty(mFeed.getType()) && mFeed.getType().equalsIgnoreCase("QZ"))
                    EventBus.getDefault().post(new HealthFeedFragment.EventQuizTapped());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                mContext.startActivity(intent);
            } else if ("CALL".equalsIgnoreCase(cta.getType())) {
                // The request is only enqueued, so the progress dialog from hitDynamicAPI and the
                // call dialog are both shown right away.
                hitDynamicAPI(mContext, cta.getDUrl(), cta.getRedirectUrl());
                new AppointmentCallDialog(mContext, true).show();
            } else {
                hitDynamicAPI(mContext, cta.getDUrl(), cta.getRedirectUrl());
            }
            if (mFeed instanceof SponsoredContent) {
                Map<String, String> properties = new ArrayMap<>();
                properties.put("content_type", "Swan HF");
                properties.put("item_id", cta.getCtaText());
                properties.put("feed_title", mFeed.getTitle());
                AnalyticsManager.sendLocalyticsEvent(mContext, properties, "select_content");
            }
            // Set just before the call because sendLocalyticsEvents reads only the static field,
            // which another card may have overwritten since this one was bound.
            sLastFeed = mFeed;
            // Reports card position "0" with the type of the first media item; an empty media list
            // throws here and is caught above.
            sendLocalyticsEvents(mContext, "0", (mFeed.getMediaList().get(0)).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.txtVw_docName)
    void onDoctorClicked(View view) {
        Utils.showDocProfileScreenDialog(mFeed, mContext);
    }

    /**
     * Does nothing when offline. The request parameters are built before the local flag flips, so
     * hitBookMarkAPI sees the state from before the tap: an unbookmarked story sends enable=true,
     * then the icon turns red and the flag becomes true.
     */
    @OnClick(R.id.imgVwBookmark)
    void onBookmarkClicked(View view) {
        if (RavenUtils.isConnected(mContext)) {
            try {
                hitBookMarkAPI(mFeed);
                if (mFeed.isBookMarked()) {
                    imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                    mFeed.setBookMarked(false);
                } else {
                    imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                    mFeed.setBookMarked(true);
                }
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void loadDataIntoUI(HealthFeed object, boolean isCenterCropped) {
        mFeed = object;
        sLastFeed = object;
        if (object.getType().equalsIgnoreCase("CAROUSEL")) {
            // The text "null" is treated the same as an empty value here and in the other field
            // checks of this class.
            if (TextUtils.isEmpty(object.getTitle()) || object.getTitle().equalsIgnoreCase("null")) {
                txtVw_title.setVisibility(View.GONE);
            } else {
                txtVw_title.setVisibility(View.VISIBLE);
                // In the carousel branch the title is rendered as HTML, while the body is set as
                // plain text.
                txtVw_title.setText(Html.fromHtml(object.getTitle()));
            }
            if (TextUtils.isEmpty(object.getBody()) || object.getBody().equalsIgnoreCase("null")) {
                txtVw_body.setVisibility(View.GONE);
            } else {
                txtVw_body.setVisibility(View.VISIBLE);
                txtVw_body.setText(object.getBody());
            }
        } else
            Utils.setTitleAndBody(mContext, object, txtVw_title, txtVw_body, true);
        if (TextUtils.isEmpty(object.getSupportText()) || object.getSupportText().equalsIgnoreCase("null")) {
            txtVw_subText.setVisibility(View.GONE);
        } else {
            txtVw_subText.setVisibility(View.VISIBLE);
            txtVw_subText.setText(object.getSupportText());
        }
        // The author row appears only when a person is attached; the speciality line can still end
        // up INVISIBLE inside setSpecialityAndTimeOfPost.
        if (object.getPerson() != null) {
            imageVwProfile.setVisibility(View.VISIBLE);
            txtVw_docName.setVisibility(View.VISIBLE);
            txtVw_docEducation.setVisibility(View.VISIBLE);
            MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, object.getPerson().getNamePrefix(), object.getPerson().getFirstName());
            setSpecialityAndTimeOfPost(object.getPerson().getSpeciality(), object.getPostedOn());
            imageVwProfile.setInitialsAndBackGround(object.getPerson().getNameInitials(), RavenUtils.getColorForName(mContext, object.getPerson().getNameInitials()));
            imageVwProfile.loadImageFromUrl(object.getPerson().getPicUrl());
        } else {
            imageVwProfile.setVisibility(View.GONE);
            txtVw_docName.setVisibility(View.GONE);
            txtVw_docEducation.setVisibility(View.GONE);
        }
        // A null or empty CTA list hides the button.
        if (object.getCtas() != null && object.getCtas().size() > 0) {
            CTA cta = object.getCtas().get(0);
            btn_cta.setText(cta.getCtaText());
            btn_cta.setVisibility(View.VISIBLE);
        } else {
            btn_cta.setVisibility(View.GONE);
        }
        // getMediaList must return a non-null list here.
        if ((object.getMediaList().size() > 0)) {
            try {
                if (isCenterCropped) {
                    // The cast requires the image's parent to be a FrameLayout; a
                    // ClassCastException would be caught below and leave the media visibility
                    // unset.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgVw_topic.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = width;
                    imgVw_topic.setLayoutParams(layoutParams);
                    // The rmp URL is preferred, and path is used when rmp is empty or "null"; the
                    // else branch makes the same choice for the transformed loader.
                    if (TextUtils.isEmpty((object.getMediaList().get(0)).getRmp()) || (object.getMediaList().get(0)).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(mContext, (object.getMediaList().get(0)).getPath(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(mContext, (object.getMediaList().get(0)).getRmp(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                } else {
                    if (TextUtils.isEmpty((object.getMediaList().get(0)).getRmp()) || (object.getMediaList().get(0)).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, (object.getMediaList().get(0)).getPath(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, (object.getMediaList().get(0)).getRmp(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                }
                // Visibility follows the first item's type, ignoring case: image shows only the
                // picture, video adds the play overlay, and any other type hides both, although
                // loading has already started.
                if ("image".equalsIgnoreCase((object.getMediaList().get(0)).getType())) {
                    imgVw_topic.setVisibility(View.VISIBLE);
                    imgVw_mediaPlay.setVisibility(View.GONE);
                } else if ("video".equalsIgnoreCase((object.getMediaList().get(0)).getType())) {
                    imgVw_topic.setVisibility(View.VISIBLE);
                    imgVw_mediaPlay.setVisibility(View.VISIBLE);
                } else {
                    imgVw_topic.setVisibility(View.GONE);
                    imgVw_mediaPlay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imgVw_topic.setVisibility(View.GONE);
            imgVw_mediaPlay.setVisibility(View.GONE);
        }
        // The icon mirrors the stored flag; onBookmarkClicked later flips the icon and the flag
        // together.
        if (object.isBookMarked())
            imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
        else
            imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
        if ("BN".equalsIgnoreCase(object.getType())) {
            txtVw_title.setVisibility(GONE);
            btn_cta.setVisibility(GONE);
        }
        // PV shows the bookmark and reserves two body lines. Every other type hides it: GONE when
        // the body text is empty, INVISIBLE otherwise, so it keeps its space only beside text.
        if ("PV".equalsIgnoreCase(object.getType())) {
            imgVwBookmark.setVisibility(VISIBLE);
            txtVw_body.setMinLines(2);
        } else {
            txtVw_body.setMinLines(1);
            imgVwBookmark.setVisibility(TextUtils.isEmpty((txtVw_body.getText())) ? GONE : INVISIBLE);
        }
        // The carousel takes the place of the single image. The card loses its elevation and
        // padding, and each bind gives the pager a new adapter over the whole media list.
        if (object.getType().equalsIgnoreCase("CAROUSEL")) {
            viewPager.setVisibility(View.VISIBLE);
            imgVw_topic.setVisibility(View.GONE);
            imgVw_mediaPlay.setVisibility(View.GONE);
            cardVwHealthFeed.setCardElevation(0);
            cardVwHealthFeed.setContentPadding(0, 0, 0, 0);
            viewPager.setAdapter(new CustomPagerAdapter(mContext, object.getMediaList(), new SwanCarouselClickListener() {
                @Override
                public void onSwanCarouselCtaButtonClick(CTA cta) {
                    onCtaClick(cta);
                }

                @Override
                public void onSwanCarouselHolderClickListener(String deepLink) {
                    // Falls back to the feed's own deep link when the item has none
                    String dl = deepLink != null ? deepLink : mFeed.getDeepLink();
                    // mFeed is read when the tap happens, not at bind time. Conversion or engage
                    // links go through the action API; any other non-empty link opens directly,
                    // and a link containing "/url/" first passes through
                    // DeepLinksUtil.mayBeAddAutoLoginUrl.
                    if (Utils.isConversionOrEngageApi(dl)) {
                        hitDynamicAPI(mContext, dl, null);
                    } else {
                        if (!TextUtils.isEmpty(dl)) {
                            String heroLinkToUse = dl;
                            if (dl.contains("/url/")) heroLinkToUse = DeepLinksUtil.mayBeAddAutoLoginUrl(mContext, heroLinkToUse);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(heroLinkToUse));
                            mContext.startActivity(intent);
                        }
                    }
                }
            }));
        } else viewPager.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field, so the callback below uses the feed passed in at tap
     * time.
     */
    private void hitBookMarkAPI(HealthFeed mFeed) {
        // enable is the inverse of the current flag: a bookmarked story sends enable=false, an
        // unbookmarked one sends true.
        Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", mFeed.getCode());
        if (mFeed.isBookMarked())
            params.put("enable", "false");
        else
            params.put("enable", "true");
        params.put("storyType", mFeed.getType());
        // The event is posted before the request is enqueued, whatever its outcome.
        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());
        Call<SubmitIssueResponse> call = Valderix.getLoganConverterApiService().saveHealthfeed(params);
        call.enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(@NonNull Call<SubmitIssueResponse> call, @NonNull Response<SubmitIssueResponse> response) {
                // A non-2xx HTTP response, like onFailure, leaves the flip made at tap time in
                // place; only a body whose status code isn't 200 reverts it.
                if (!response.isSuccessful()) return;
                SubmitIssueResponse model = response.body();
                // The server's message is shown as a toast on every 2xx response, whether the
                // status reports success or not.
                RavenUtils.showToast(mContext, model.getStatus().getMessage());
                if (model.getStatus().getCode() != 200) {
                    // Runs after the tap has flipped the flag, so a bookmarked flag shows grey
                    // here, which restores the icon from before the tap; the flag is flipped back
                    // to match.
                    if (mFeed.isBookMarked()) imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                    else imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                    mFeed.setBookMarked(!mFeed.isBookMarked());

                }
            }

            @Override
            public void onFailure(@NonNull Call<SubmitIssueResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Joins speciality and posted time with " • " and skips any part that is empty or "null":
     * ("Cardiology", "2h") gives "Cardiology • 2h", and (null, "2h") gives "2h". When both are
     * missing the line becomes INVISIBLE, which overrides the VISIBLE set by loadDataIntoUI but
     * keeps the row's height.
     */
    public void setSpecialityAndTimeOfPost(String speciality, String postedOn) {
        StringBuilder specialityAndTimeOfPost = new StringBuilder();
        if (!TextUtils.isEmpty(speciality) && !speciality.equalsIgnoreCase("null"))
            specialityAndTimeOfPost.append(speciality);
        if (!TextUtils.isEmpty(postedOn) && !postedOn.equalsIgnoreCase("null")) {
            if (specialityAndTimeOfPost.toString().length() > 0)
                specialityAndTimeOfPost.append(" \u2022 ");
            specialityAndTimeOfPost.append(postedOn);
        }
        if (specialityAndTimeOfPost.toString().length() > 0) {
            txtVw_docEducation.setText(specialityAndTimeOfPost);
            txtVw_docEducation.setVisibility(View.VISIBLE);
        } else
            txtVw_docEducation.setVisibility(INVISIBLE);
    }

    /**
     * Shows a non-cancelable progress dialog and posts to actionUrl with source MA-HF and an
     * optional redirectUrl. When the HTTP call succeeds and the status code is "200", it opens the
     * redirectUrl from the response. The dialog is dismissed on every path: success, another code,
     * a parse error or a network failure.
     */
    private void hitDynamicAPI(final Context context, final String actionUrl, String redirectUrl) {
        RequestProgressDialog dialog = new RequestProgressDialog(context, "Please wait..", 10001);
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(redirectUrl)) params.put("redirectUrl", redirectUrl);
        params.put("source", "MA-HF");
        Call<String> call = Valderix.getApiService().postActionMessageInput(actionUrl, params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // optString turns a numeric 200 into "200", so a number and a string both
                        // match; a missing status object throws and is caught below.
                        if (jsonObject.getJSONObject("status").optString("code").equals("200")) {
                            // optString returns an empty string when the key is missing, and
                            // startDeepLinkIntent then does nothing.
                            String heroLinkToUse = jsonObject.optString("redirectUrl");
                            if (!TextUtils.isEmpty(heroLinkToUse) && heroLinkToUse.contains("/url/")) heroLinkToUse = DeepLinksUtil.mayBeAddAutoLoginUrl(context, heroLinkToUse);
                            startDeepLinkIntent(heroLinkToUse, context);
                        }
                    }
                    if (dialog.isShowing()) Utils.dismissDialog(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog.isShowing()) Utils.dismissDialog(dialog);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (dialog.isShowing()) Utils.dismissDialog(dialog);
            }
        });
    }

    /**
     * Ignores empty or "null" links; a failure to start the activity is caught and printed.
     */
    private void startDeepLinkIntent(String link, Context context) {
        try {
            if (!TextUtils.isEmpty(link) && !link.equalsIgnoreCase("null")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int is a View visibility constant (VISIBLE, INVISIBLE or GONE), applied to the CTA,
     * title and subtext together.
     */
    public void toggleTitleCtaLayout(int isVisible) {
        btn_cta.setVisibility(isVisible);
        txtVw_title.setVisibility(isVisible);
        txtVw_subText.setVisibility(isVisible);
    }

    /**
     * Carries taps from carousel pages back to the owning view: CTA button taps, and image taps
     * along with the item's deep link.
     */
    public interface SwanCarouselClickListener {
        void onSwanCarouselCtaButtonClick(CTA cta);

        void onSwanCarouselHolderClickListener(String link);
    }

    /**
     * Static, so it holds no reference to the view; it reaches the view only through the listener.
     */
    private static class CustomPagerAdapter extends PagerAdapter {

        private final boolean isSingleMedia;
        private final float pageWidth;
        Context mContext;
        LayoutInflater mLayoutInflater;
        List<MediaSRO> mBanners;
        SwanCarouselClickListener swanCarouselClickListener;
        CustomPagerAdapter(Context context, List<MediaSRO> banners, SwanCarouselClickListener swanCarouselClickListener) {
            mContext = context;
            try {
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.swanCarouselClickListener = swanCarouselClickListener;
            mBanners = banners;
            // With more than one item each page takes 85% of the pager width, so the next page
            // shows at the edge; a single item fills the whole width.
            if (mBanners.size() > 1) {
                pageWidth = 0.85f;
                isSingleMedia = false;
            } else {
                pageWidth = 1f;
                isSingleMedia = true;
            }
        }

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.row_swan_pager_carousel, container, false);
            // Image height is two thirds of the page width
            double height = mContext.getResources().getDisplayMetrics().widthPixels * pageWidth * 2.0 / 3.0;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) height);
            ImageView imageView = itemView.findViewById(R.id.imgVw_topic);
            imageView.setLayoutParams(layoutParams);
            ImageView imgVw_mediaPlay = itemView.findViewById(R.id.imgVw_mediaPlay);
            CustomFontTextView txtVw_title = itemView.findViewById(R.id.txtVw_title);
            CustomFontTextView txtVw_subText = itemView.findViewById(R.id.txtVw_subText);
            CustomFontTextView btn_cta = itemView.findViewById(R.id.btn_cta);
            // position and this item are captured by the click listeners, and position is reported
            // as the card position.
            final MediaSRO mediaSRO = mBanners.get(position);
            if (mediaSRO.getCtas() != null && mediaSRO.getCtas().size() > 0) {
                final CTA cta = mediaSRO.getCtas().get(0);
                btn_cta.setText(cta.getCtaText());
                btn_cta.setVisibility(View.VISIBLE);
                btn_cta.setOnClickListener(view -> swanCarouselClickListener.onSwanCarouselCtaButtonClick(cta));
            } else {
                btn_cta.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mediaSRO.getSt()) || mediaSRO.getSt().equalsIgnoreCase("null")) {
                txtVw_subText.setVisibility(View.GONE);
            } else {
                txtVw_subText.setVisibility(View.VISIBLE);
                txtVw_subText.setText(mediaSRO.getSt());
            }
            if (TextUtils.isEmpty(mediaSRO.getT()) || mediaSRO.getT().equalsIgnoreCase("null")) {
                txtVw_title.setVisibility(View.GONE);
            } else {
                txtVw_title.setVisibility(View.VISIBLE);
                txtVw_title.setText(mediaSRO.getT());
            }
            // The compare here is case-sensitive, unlike the type checks in loadDataIntoUI, and
            // the type must be non-null.
            if ((mBanners.get(position).getType()).equals("video")) {
                imageView.setVisibility(View.VISIBLE);
                imgVw_mediaPlay.setVisibility(View.VISIBLE);
                // Videos load only the rmp thumbnail, with no fallback to path, because path is
                // the video handed to openVideoFeedActivity.
                RavenUtils.loadHealthFeedImageWithTransformation(mContext, (mBanners.get(position).getRmp()), imageView, R.drawable.ic_loading_healthfeed);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports sLastFeed, the feed bound or tapped last across all views,
                        // together with this page's index.
                        GenericSingleFeedView.sendLocalyticsEvents(mContext, String.valueOf(position), mediaSRO.getType());
                        Utils.openVideoFeedActivity(mContext, mediaSRO.getPath(), null);
                    }
                });
            } else {
                imageView.setVisibility(View.VISIBLE);
                imgVw_mediaPlay.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mBanners.get(position).getRmp()) || mBanners.get(position).getRmp().equalsIgnoreCase("null"))
                    RavenUtils.loadImageThroughIon(mContext, (mBanners.get(position).getPath()), imageView);
                else
                    RavenUtils.loadImageThroughIon(mContext, (mBanners.get(position).getRmp()), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GenericSingleFeedView.sendLocalyticsEvents(mContext, String.valueOf(position), mediaSRO.getType());
                        swanCarouselClickListener.onSwanCarouselHolderClickListener(mediaSRO.getDl());
                    }
                });
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of row_swan_pager_carousel to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check is enough.
            return view == object;
        }
    }

}
