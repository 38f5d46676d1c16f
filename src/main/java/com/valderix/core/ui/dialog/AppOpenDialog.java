/*
 * Shows a full-screen, bottom-anchored dialog of sponsored content: a header, title, body, a
 * banner or looping video, and up to two call-to-action buttons, all filled from a
 * SponsoredContent. Content can arrive at construction or later through getAppOpenInventoryData,
 * and until it exists only a progress bar shows. A button tap first fires a click pixel. It then
 * either opens the CTA link directly and closes, or posts to the CTA URL and opens the redirect
 * link the server returns; a call-type CTA also shows AppointmentCallDialog. The ExoPlayer
 * instance is built in the constructor and released in onStop.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.collection.ArrayMap;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.core.Valderix;
import com.valderix.core.domain.GetAppOpenInventoryData;
import com.valderix.core.object.CTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppOpenDialog extends Dialog implements GetAppOpenInventoryData {
    ScrollView scrlVwContent;
    CustomFontTextView txtVwTitle;
    ProgressBar progressBar;
    LinearLayout buttonLayout;
    CustomFontTextView txtVwDescription;
    Button btnFirst;
    Button btnSecond;
    ImageView imageVwClose;
    private PlayerView exoplayer;
    ImageView imageVwBanner;
    CustomFontTextView txtVwHeader;
    private SponsoredContent sponsoredContent;
    private DefaultTrackSelector trackSelector;
    /**
     * Holds the SimpleExoPlayer engine, while exoplayer holds the PlayerView that shows it;
     * releasePlayer sets it to null, and loadDataIntoUI checks for that before playing.
     */
    private SimpleExoPlayer playerView;
    private Context context;

    private boolean isMediaPlaying = false;

    /**
     * exitToTop only chooses between the two window animation styles; every other window setting
     * is the same either way.
     */
    public AppOpenDialog(Context context, SponsoredContent sponsoredContent, boolean exitToTop) {
        super(context);
        this.context = context;
        this.sponsoredContent = sponsoredContent;
        // The no-title feature must be requested before setContentView or Android throws. The
        // player is built after context is assigned, because initializePlayer reads that field.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initializePlayer();
        setContentView(R.layout.dialog_app_open_inventory);
        // Window size is set after setContentView so the layout fills the screen; with the
        // transparent background and bottom gravity below, only the layout's own drawn areas are
        // visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        if (exitToTop)
            getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpAndExitToTopAnimation;
        else
            getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpAndExitToBottomAnimation;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds one adaptive-track player for the dialog's lifetime; REPEAT_MODE_ONE makes a prepared
     * video loop until the player is released.
     */
    private void initializePlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    /**
     * A second call does nothing harmful because of the null check; nulling both fields is what
     * makes loadDataIntoUI skip video once the dialog has stopped.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtVwHeader = findViewById(R.id.txtVw_header);
        imageVwClose = findViewById(R.id.imageVw_close);
        imageVwBanner = findViewById(R.id.imageVw_banner);
        txtVwTitle = findViewById(R.id.txtVw_title);
        txtVwDescription = findViewById(R.id.txtVw_description);
        btnFirst = findViewById(R.id.btn_first);
        btnSecond = findViewById(R.id.btn_second);
        progressBar = findViewById(R.id.progressBar);
        scrlVwContent = findViewById(R.id.scrlVw_content);
        buttonLayout = findViewById(R.id.buttonLayout);


        // All three clickable views share onViewClicked, which tells them apart by view id.
        btnFirst.setOnClickListener(this::onViewClicked);
        imageVwClose.setOnClickListener(this::onViewClicked);
        btnSecond.setOnClickListener(this::onViewClicked);


        exoplayer = findViewById(R.id.exoplayer);

        // Runs only after every view is bound, since setUpView and loadDataIntoUI write to those
        // fields.
        setUpView();

    }

    /**
     * Switches between the loading state (only the progress bar) and the filled state; called from
     * onCreate and again whenever getAppOpenInventoryData delivers content.
     */
    private void setUpView() {
        if (sponsoredContent != null) {
            scrlVwContent.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loadDataIntoUI();
        } else {
            scrlVwContent.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    private void loadDataIntoUI() {

        // Only the first media item is used: its path feeds the banner and, for a video, the
        // player too. getMediaList must not be null here, since size() is called on it directly.
        if (sponsoredContent.getMediaList().size() > 0) {
            RavenUtils.loadImageThroughPicassoWithoutPlaceHolder(getContext(), sponsoredContent.getMediaList().get(0).getPath(), imageVwBanner);
            // The type match is case-sensitive, so only the exact text "video" starts playback.
            // A released player (dialog already stopped) means there is nothing to play into.
            if (playerView != null && sponsoredContent.getMediaList().get(0).getType().equals("video")) {

                // The player view is raised over the banner and given a fixed-width resize, so the
                // video fits the dialog width; play-when-ready starts playback as soon as prepare
                // has buffered enough.
                exoplayer.requestFocus();
                exoplayer.bringToFront();
                exoplayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                exoplayer.setPlayer(playerView);
                exoplayer.setVisibility(View.VISIBLE);
                playerView.setPlayWhenReady(true);
                exoplayer.hideController();

                // The HTTP data source sends a user agent built from the context and the given app
                // label.
                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(context, Util.getUserAgent(context, "HealthApp"),
                                new DefaultBandwidthMeter()
                        );

                // This is the MediaSource representing the media to be played.
                MediaSource videoSource = new ExtractorMediaSource.Factory( dataSourceFactory )
                        .createMediaSource( Uri.parse( sponsoredContent.getMediaList().get(0).getPath() ) );
                // Preparing starts loading, and with repeat mode one the clip then loops.
                playerView.prepare( videoSource );
            }
        }

        txtVwHeader.setText(sponsoredContent.getHeaderText());
        txtVwTitle.setText(sponsoredContent.getTitle());
        txtVwDescription.setText(sponsoredContent.getBody());


        // Both buttons start hidden, so a media item with no CTAs shows none. The first CTA fills
        // btnFirst and a second fills btnSecond; any further CTAs are ignored. Each button's tag
        // holds its CTA object, which onViewClicked casts back.
        btnFirst.setVisibility(View.GONE);
        btnSecond.setVisibility(View.GONE);
        if (sponsoredContent.getMediaList().size() > 0 && sponsoredContent.getMediaList().get(0).getCtas() != null && !sponsoredContent.getMediaList().get(0).getCtas().isEmpty()) {

            btnFirst.setText(sponsoredContent.getMediaList().get(0).getCtas().get(0).getCtaText());
            btnFirst.setTag(sponsoredContent.getMediaList().get(0).getCtas().get(0));
            btnFirst.setVisibility(View.VISIBLE);
            if (sponsoredContent.getMediaList().get(0).getCtas().size() > 1) {
                btnSecond.setText(sponsoredContent.getMediaList().get(0).getCtas().get(1).getCtaText());
                btnSecond.setTag(sponsoredContent.getMediaList().get(0).getCtas().get(1));
                btnSecond.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both CTA buttons take the same path and read the CTA from the tapped view's tag; the close
     * icon only dismisses.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_first) {
            takeCtaAction((CTA) view.getTag());
        } else if (id == R.id.btn_second) {
            takeCtaAction((CTA) view.getTag());
        } else if (id == R.id.imageVw_close) {
            dismiss();
        }
    }

    /**
     * The click pixel is sent first, for every CTA type, whenever the CLKD list is non-null and
     * non-empty.
     */
    private void takeCtaAction(CTA cta) {
        if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getCLKD() != null && !sponsoredContent.getExtPixels().getCLKD().isEmpty()) {
            Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", getContext());
        }
        // Type DL opens dUrl with a view intent and closes the dialog even when no app can handle
        // it. CALL and any other type post to dUrl instead and leave this dialog open; CALL also
        // stacks the call confirmation dialog on top. Type matching ignores case.
        if (cta.getType().equalsIgnoreCase("DL")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            dismiss();
        } else if ("CALL".equalsIgnoreCase(cta.getType())) {
            hitDynamicAPI(getContext(), cta.getDUrl(), cta.getRedirectUrl());
            new AppointmentCallDialog(getContext(), true).show();
        } else {
            hitDynamicAPI(getContext(), cta.getDUrl(), cta.getRedirectUrl());
        }
    }

    /**
     * Shows a non-cancelable wait dialog and posts the form map to url. The wait dialog is hidden
     * on every outcome: in the finally block after a response, or in onFailure.
     */
    private void hitDynamicAPI(Context context, String url, String redirectUrl) {
        final RequestProgressDialog requestProgressDialog = new RequestProgressDialog(context, context.getString(R.string.please_wait_lc), 10001);
        requestProgressDialog.setCancelable(false);
        requestProgressDialog.show();
        Map<String, String> map = new ArrayMap<>();
        // redirectUrl is sent only when non-empty, while source is always sent.
        if (!TextUtils.isEmpty(redirectUrl))
            map.put("redirectUrl", redirectUrl);
        map.put("source", "MA-HF");
        Valderix.getApiService()
                .postActionMessageInput(url, map)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            if (response.isSuccessful()) {
                                JSONObject jsonObject = new JSONObject(response.body());
                                JSONObject status = jsonObject.getJSONObject("status");
                                // Only a successful HTTP response whose JSON status.code is the
                                // string 200 opens a link; anything else, or a parse error, just
                                // closes the wait dialog.
                                if (status.optString("code").equals("200")) {
                                    String deepLink = jsonObject.optString("redirectUrl");

                                    if (!TextUtils.isEmpty(deepLink) && deepLink.contains("/url/")) {
                                        if (deepLink.contains(getTdpUrlString())) {
                                            deepLink = deepLink.split("/url/")[1];

                                        } else {
                                            deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(context, deepLink);
                                        }
                                    }
                                    startDeepLinkIntent(deepLink, context);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (requestProgressDialog.isShowing()) {
                                requestProgressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (requestProgressDialog.isShowing()) {
                            requestProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Skips an empty link and the literal text null; any failure to start the activity is caught
     * and logged, so the caller never sees it.
     */
    private void startDeepLinkIntent(String deepLink, Context context) {
        try {
            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delivers content that arrives after construction; onCreate must already have bound the
     * views, since setUpView writes to them.
     */
    @Override
    public void getAppOpenInventoryData(SponsoredContent sponsoredContent) {
        this.sponsoredContent = sponsoredContent;
        setUpView();
    }

    /**
     * Releasing here frees the player's resources when the dialog leaves the screen; the player is
     * not rebuilt, so any later loadDataIntoUI skips video.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    // Topic pages whose redirect is opened directly, without the auto-login wrapper
    private String getTdpUrlString() {
        return "www.healthapp.example/topic/";
    }

}
