/*
 * Binds one health-feed tip or Q&A item to a row layout and handles its actions. loadDataIntoUI
 * stores the feed and runs loadCommonUI, which fills the media thumbnail, thank count, doctor
 * details, footer CTAs and bookmark icon. Click listeners set there and in the constructor lead to
 * sharing, consulting, thanking, bookmarking, or opening the video or deep link. Thank and
 * bookmark update the UI and the feed's flags before their Retrofit calls return, and the
 * callbacks may roll the flags back. playVideo and stopVideo attach and detach a SimpleExoPlayer
 * shared with the caller, and playVideo first resolves a YouTube embed URL in the background.
 */
package com.valderix.core.ui.viewHolders;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.ShareHealthFeedDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFeedTipsQnaBinding;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row holder reused by the RecyclerView across many feeds, so every bind path resets the views it
 * may have changed for an earlier feed.
 */
public class TipAndQnAHolder extends RecyclerView.ViewHolder {


    /**
     * Generated view binding for the row; the constructor reads its root as the item view.
     */
    public RowFeedTipsQnaBinding binding;
    /**
     * Feed currently bound; network callbacks compare their captured feed against it to tell
     * whether the row has since been rebound.
     */
    private HealthFeed mFeed;
    private Context mContext;
    private View parent;
    private BookMarkItemClickListener bookMarkItemClickListener = null;
    private String mSourceForLocalytics;
    /**
     * Player owned by the caller and shared between holders; this holder only attaches it to its
     * own view while playing.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Set by playVideo and cleared by stopVideo, so repeated calls to either are no-ops until the
     * other runs.
     */
    private boolean isMediaPlaying = false;
    /**
     * Kept so stopVideo can remove exactly the listener this holder added to the shared player;
     * left attached, it would keep toggling this row's progress bar after another row takes over
     * the player.
     */
    private Player.EventListener playerListener;

    public TipAndQnAHolder(Context context, RowFeedTipsQnaBinding binding,
                           final OnItemClickListener
                                   onItemClickListener,
                           BookMarkItemClickListener bookMarkItemClickListener,
                           SimpleExoPlayer playerView,
                           DefaultTrackSelector trackSelector) {
        // The binding root becomes itemView, which the whole-row click below reports to the
        // adapter listener with the current adapter position.
        super(binding.getRoot());

        this.binding = binding;
        this.mContext = context;
        parent = binding.getRoot();
        this.bookMarkItemClickListener = bookMarkItemClickListener;
        itemView.setOnClickListener((view) -> {
            onItemClickListener.onItemClick(getAdapterPosition(), view);
        });

        // The three footer areas all route through onClick, which picks the action from the view
        // id.
        binding.lnrLytConsult.setOnClickListener((view) -> {
            onClick(view);
        });

        binding.lnrLytShare.setOnClickListener((view) -> {
            onClick(view);
        });

        binding.lnrLytThank.setOnClickListener((view) -> {
            onClick(view);
        });
        // Stores the holder on the root view so code that only has the view can get back to this
        // holder.
        parent.setTag(this);

        this.trackSelector = trackSelector;
        this.playerView = playerView;
        // The mute button toggles a stored preference rather than holder state, so the choice
        // carries over to other rows.
        binding.imgMute.setOnClickListener((v) -> {
            onMuteVideoButtonClick();
        });
    }

    /**
     * Entry point for each bind; mFeed must be set before loadCommonUI, which reads it throughout.
     */
    public void loadDataIntoUI(HealthFeed feed) {
        mFeed = feed;
        loadCommonUI();
    }

    /**
     * Hides every footer action, then shows only those named by the feed's footer CTAs; with a
     * null or empty CTA list all three stay hidden.
     */
    private void loadFooterViews() {
        binding.lnrLytConsult.setVisibility(View.GONE);
        binding.lnrLytShare.setVisibility(View.GONE);
        binding.lnrLytThank.setVisibility(View.GONE);
        binding.imgVwThank.setVisibility(View.VISIBLE);
        // Restores the default thank handler on every bind, because a "DL" CTA in an earlier feed
        // bound to this recycled row may have replaced it.
        binding.lnrLytThank.setOnClickListener((view) -> {
            onClick(view);
        });
        // CTA types are matched case-insensitively; entries later in the list overwrite the thank
        // slot's text set by earlier ones.
        if (mFeed.getFooterCtas() != null && mFeed.getFooterCtas().size() > 0) {
            for (int i = 0; i < mFeed.getFooterCtas().size(); i++) {
                final CTA cta = mFeed.getFooterCtas().get(i);
                if (cta != null) {
                    // A "DL" CTA reuses the thank slot as a link: its own text, the thank icon
                    // made INVISIBLE so the layout keeps its space, and a click that opens the
                    // CTA's URL.
                    if (cta.getType().equalsIgnoreCase("DL")) {
                        binding.lnrLytThank.setVisibility(View.VISIBLE);
                        binding.txtVwThank.setText(cta.getCtaText());
                        binding.imgVwThank.setVisibility(View.INVISIBLE);
                        binding.lnrLytThank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty URL makes the click do nothing.
                                if (!TextUtils.isEmpty(cta.getDUrl())) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                                    browserIntent.putExtra("qSource", "MA-" + mFeed.getType());
                                    browserIntent.putExtra("extra_source_for_localytics", "Health Feed");
                                    browserIntent.putExtra("extra_consultation_type", "PRM");
                                    browserIntent.putExtra("extra_question_type", "Prime");
                                    try {
                                        mContext.startActivity(browserIntent);
                                    } catch (ActivityNotFoundException exception) {
                                        Intent i = new Intent(mContext, BrowserWebViewActivity.class);
                                        i.putExtra("url", cta.getDUrl());
                                        mContext.startActivity(i);
                                    }

                                }

                            }
                        });
                    } else if (cta.getType().equalsIgnoreCase("Share")) {
                        binding.lnrLytShare.setVisibility(View.VISIBLE);
                    } else if (cta.getType().equalsIgnoreCase("Thank")) {
                        binding.lnrLytThank.setVisibility(View.VISIBLE);
                        // Same thanked/unthanked look as loadCommonUI, reapplied because the
                        // "Thank" CTA decides visibility here.
                        if (mFeed.isThanked()) {
                            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
                            binding.txtVwThank.setText(mContext.getString(R.string.thanked));
                        } else {
                            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                            binding.txtVwThank.setText(mContext.getString(R.string.thank));
                        }
                    } else if (cta.getType().equalsIgnoreCase("Consult")) {
                        binding.lnrLytConsult.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Sends consult analytics, then opens the consultation screen for the feed's doctor; it reads
     * the doctor's username, so the feed must have a person.
     */
    private void askQuestionToDoc() {

        String source;
        // Only the exact type "HT" gives source "MA-HFT"; every other type, including "QnA", gives
        // "MA-HFQ".
        if (mFeed.getType().equals("HT")) {
            source = "MA-HFT";
        } else {
            source = "MA-HFQ";
        }

        HashMap<String, String> appsFlyerEventData = new HashMap<>();
        if(mFeed != null && mFeed.getPerson()!=null){
            appsFlyerEventData.put("doctor_slug", this.mFeed.getPerson().getUserName());
        }

        if(this.mFeed!=null && this.mFeed.getPerson()!=null && StringUtils.isNotEmpty(mFeed.getPerson().getSpeciality())){
            // Event name is built from the speciality, e.g. "Cardiology" becomes
            // "cardiology_consult_online_initiated"; no event is sent when the speciality is
            // empty.
            AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, mFeed.getPerson().getSpeciality().toLowerCase(Locale.ROOT)+"_consult_online_initiated",new HashMap<>(appsFlyerEventData));
        }
        Log.d("RequestX","consult_online_initiated_master");
        // The master event is sent whether or not the speciality event was, with the doctor slug
        // when a person is present.
        AnalyticsManager.sendLocalyticsEvent(mContext,appsFlyerEventData,"consult_online_initiated_master");
        Utils.sendToDoctorConsultationActivity(mContext, mFeed.getPerson().getUserName(), source, "Health Feed");
    }

    /**
     * Collects an image URL and the shown thumbnail bitmap, then opens the share dialog; any
     * exception, such as a null media list, is printed and no dialog appears.
     */
    private void shareFeed() {
        try {
            EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
            RavenUtils.shareClicked(mContext);
            String imageUrl = "";

            // Only the first media item is used. For an image, a usable path overrides the rmp
            // value; for a video only rmp is used. Values equal to "null" in any case count as
            // missing, and with no usable value imageUrl stays "".
            if (mFeed.getMediaList().size() > 0) {
                if (mFeed.getMediaList().get(0).getType().equals("image")) {
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) &&
                            !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        imageUrl = mFeed.getMediaList().get(0).getRmp();

                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getPath()) &&
                            !mFeed.getMediaList().get(0).getPath().equalsIgnoreCase("null"))
                        imageUrl = mFeed.getMediaList().get(0).getPath();

                } else if (mFeed.getMediaList().get(0).getType().equals("video")) {
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) &&
                            !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        imageUrl = mFeed.getMediaList().get(0).getRmp();
                }
            }
            Bitmap bitmap = null;
            // The drawable is cast to BitmapDrawable; if that fails, for example while a
            // placeholder is shown, bitmap stays null and sharing goes on without it.
            try {
                ImageView imgVw = binding.imgVwTopic;
                if (imgVw != null) {
                    bitmap = ((BitmapDrawable) binding.imgVwTopic.getDrawable()).getBitmap();  //Cast your image view into a BitmapDrawable and get the bitmap
                }
            } catch (Exception ex) {
            }
            ShareHealthFeedDialog shareDoctorFeedDialog = new ShareHealthFeedDialog(mContext, mFeed, bitmap, mSourceForLocalytics, imageUrl);

            shareDoctorFeedDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Thanks the feed once: it returns without effect if already thanked or offline, otherwise
     * updates the UI at once and leaves the request to startThankFlow.
     */
    private void thankFeed() {

        if (mFeed.isThanked()) {
            return;
        }


        if (!RavenUtils.isConnected(mContext)) {
            return;
        }

        RavenUtils.thankClicked(mContext);
        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
        binding.txtVwThank.setText(mContext.getString(R.string.thanked));

        startThankFlow();

        // The rate-app dialog is requested right after the optimistic thank, before the server has
        // answered.
        RateAppUtil.showRateDialog(mContext, true, "HealthFeed");

        //Localytics : Thanked Story
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        // Type "HT" is reported as a Tip, any other type as a Question.
        if (mFeed.getType().equalsIgnoreCase("HT")) {
            map.put("Entity Type", "Tip");
        } else {
            map.put("Entity Type", "Question");
        }
        map.put("Source", "");
        map.put("Mode", "Normal");
        AnalyticsManager.sendLocalyticsEvent(mContext, map, "Thanked Story");
    }

    /**
     * Fills the doctor header and title/body text, and makes the doctor name open the profile
     * dialog.
     */
    private void loadDoctorDetail() {

        MinDoctorProfileSRO.setDoctorNameText(binding.txtVwDocName, mFeed.getPerson().getNamePrefix(), mFeed.getPerson().getFirstName());

        // Joins speciality and city with ", ", skipping empty values and the literal "null"; e.g.
        // speciality "Dermatology" with city "null" gives just "Dermatology", and both missing
        // gives "".
        StringBuilder educationText = new StringBuilder("");
        if (!TextUtils.isEmpty(mFeed.getPerson().getSpeciality()) && !mFeed.getPerson().getSpeciality().equals("null")) {
            educationText.append(mFeed.getPerson().getSpeciality());
        }
        if (!TextUtils.isEmpty(mFeed.getPerson().getCity()) && !mFeed.getPerson().getCity().equals("null")) {
            if (!TextUtils.isEmpty(educationText.toString())) {
                educationText.append(", ");
            }
            educationText.append(mFeed.getPerson().getCity());
        }
        MinDoctorProfileSRO.setDoctorSpecialityText(binding.txtVwDocEducation, educationText.toString());

        binding.txtVwDocName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same share-tapped event as shareFeed before showing the profile.
                EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
                Utils.showDocProfileScreenDialog(mFeed, mContext);
            }
        });

        Utils.setTitleAndBody(mContext, mFeed, binding.txtVwTitle, binding.txtVwBody, true);

        // The profile view shows initials on a colour from RavenUtils for the fixed key "I", then
        // loads the picture URL into it.
        binding.imageVwProfile.setInitialsAndBackGround(this.mFeed.getPerson().getNameInitials(),
                RavenUtils.getColorForName(mContext, "I"));
        binding.imageVwProfile.loadImageFromUrl(mFeed.getPerson().getPicUrl());
    }

    /**
     * The order matters. loadFooterViews runs after the thank block below, so the text a "DL" CTA
     * places in the thank slot is kept.
     */
    private void loadCommonUI() {

        loadTopicMedia();
        setFeedImageClickListener();
        setPopularityText();
        loadDoctorDetail();

        // Tag text shown as the feed-type label.
        binding.txtVwFeedType.setText(mFeed.getTag());


        // Thank state is drawn from the feed's flag before the footer is built.
        if (mFeed.isThanked()) {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            binding.txtVwThank.setText(mContext.getString(R.string.thanked));
        } else {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
            binding.txtVwThank.setText(mContext.getString(R.string.thank));
        }
        loadFooterViews();

        // Bookmark icon reflects the feed's flag on each bind so a recycled row never keeps the
        // previous feed's icon.
        if (mFeed.isBookMarked()) {
            binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
        } else {
            binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
        }

        // Report-issue icon is hidden, though its click listener is still set below.
        binding.imgVwReportIssue.setVisibility(View.INVISIBLE);
        binding.imgVwReportIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.BASIC, mFeed.getCode(), false);
                negativeFeedbackDialog.show();
            }
        });

        // The request is sent first, reading the pre-tap state, and only then is the local flag
        // flipped.
        binding.imgVwBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RavenUtils.isConnected(mContext))
                    return;

                try {
                    hitBookMarkAPI();
                    // With a bookmark listener, un-bookmarking is left to that listener by adapter
                    // position and the flag is not changed here; without one, the icon and flag
                    // are cleared locally.
                    if (mFeed.isBookMarked()) {
                        if (bookMarkItemClickListener != null) {
                            removeBookMarkedItem();
                        } else {
                            binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                            mFeed.setBookMarked(false);
                        }
                    } else {
                        binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                        mFeed.setBookMarked(true);
                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * A first media item of type "video" opens the video screen; anything else, including no
     * media, opens the feed's deep link.
     */
    private void setFeedImageClickListener() {
        binding.imgVwTopic.setOnClickListener((view) -> {
            if (mFeed.getMediaList() != null && mFeed.getMediaList().size() > 0 && mFeed.getMediaList().get(0).getType().equals("video")) {
                openVideo();
            } else {
                openFeedDeepLink();
            }
        });
    }

    /**
     * Opens the video screen with the first media item's path and the feed title; the caller must
     * have checked that a first media item exists.
     */
    public void openVideo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("Source", "Health mFeed");
        String videoURL = mFeed.getMediaList().get(0).getPath();
        Utils.openVideoFeedActivity(mContext, videoURL, mFeed.getTitle());
    }

    /**
     * Does nothing when the feed or its deep link is missing.
     */
    private void openFeedDeepLink() {
        if (mFeed != null && !TextUtils.isEmpty(mFeed.getDeepLink())) {
            ArrayMap<String, String> scrollEvent = new ArrayMap<>();
            scrollEvent.put("Source", "Health Feed");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mFeed.getDeepLink()));
            intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
            intent.putExtra("title", mFeed.getTitle());
            intent.putExtra("user_type", "member");
            intent.putExtra("feed", mFeed);
            // Extras depend on the type: "HT" gets a Source extra, "QnA" a Localytics source
            // extra, other types neither.
            if (mFeed.getType().equals("HT")) {
                intent.putExtra("Source", "HF > TDP");
            } else if (mFeed.getType().equals("QnA")) {
                intent.putExtra("extra_source_for_localytics", "Health Feed");
            }
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Intent i = new Intent(mContext, BrowserWebViewActivity.class);
                i.putExtra("url", mFeed.getDeepLink());
                mContext.startActivity(i);
            }

        }
    }

    /**
     * Shows a thumbnail only for a first media item of type "image" or "video", hiding the view in
     * every other case, including an empty list.
     */
    private void loadTopicMedia() {
        // Hidden first so a recycled row never shows the previous feed's picture while this one is
        // decided.
        binding.imgVwTopic.setVisibility(View.GONE);

        if (mFeed.getMediaList().size() > 0) {
            try {
                // For both types the rmp value is preferred and the path is the fallback when rmp
                // is empty or "null"; the loading drawable is shown until the image arrives.
                if (mFeed.getMediaList().get(0).getType().equals("image")) {
                    binding.imgVwTopic.setVisibility(View.VISIBLE);
                    binding.imgVwTopic.setContentDescription(mFeed.getTitle());
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) &&
                            !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughPicasso(mContext, mFeed.getMediaList().get(0).getRmp(),
                                binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    } else {
                        RavenUtils.loadImageThroughPicasso(mContext, mFeed.getMediaList().get(0).getPath(),
                                binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }
                } else if (mFeed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    binding.imgVwTopic.setVisibility(View.VISIBLE);
                    binding.imgVwTopic.setContentDescription(mFeed.getTitle());
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) &&
                            !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughPicasso(mContext, mFeed.getMediaList().get(0).getRmp(),
                                binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    } else {
                        RavenUtils.loadImageThroughPicasso(mContext, mFeed.getMediaList().get(0).getPath(),
                                binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }
                } else {
                    binding.imgVwTopic.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            binding.imgVwTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the bookmark listener to handle removal of the row at the current adapter position;
     * exceptions it throws are printed and swallowed.
     */
    private void removeBookMarkedItem() {
        try {
            if (bookMarkItemClickListener != null) {
                bookMarkItemClickListener.onBookmarkTapped(getAdapterPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the count label, e.g. 1 gives "1 " plus the thank string, 3 gives "3 " plus the
     * thanks string; zero or fewer hides the label.
     */
    private void setPopularityText() {
        String popularityText = "";

        if (mFeed.getThanks() > 0)
            popularityText = String.valueOf(mFeed.getThanks()) + (mFeed.getThanks() > 1 ? " " + mContext.getString(R.string.thanks) : " " + mContext.getString(R.string.thank));

        if (popularityText.length() > 0) {
            binding.txtVwThankCount.setVisibility(View.VISIBLE);
            binding.txtVwThankCount.setText(popularityText);
        } else
            binding.txtVwThankCount.setVisibility(View.GONE);
    }

    /**
     * Marks the feed thanked and refreshes the count label before the request, so the UI does not
     * wait for the network; a NullPointerException here is swallowed.
     */
    private void startThankFlow() {

        try {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            mFeed.setThanked(true);
            setPopularityText();
            hitThankAPI();
        } catch (NullPointerException e) {

        }
    }

    /**
     * Posts the thank for the current feed; only the failure path has any effect on the app.
     */
    private void hitThankAPI() {

        String tag_string_req = Valderix.TAG;
        String url = mContext.getResources().getString(R.string.api_thank_health_story);

        Map<String, String> params = new ArrayMap<String, String>();
        params.put("code", mFeed.getCode());
        params.put("healthStorytype", mFeed.getType());
        // tSource is set for "HT" and "QnA" only; other types send no tSource.
        if (mFeed.getType().equals("HT")) {
            params.put("tSource", "MA-HFT");
        } else if (mFeed.getType().equals("QnA")) {
            params.put("tSource", "MA-HFQ");
        }
        EventBus.getDefault().post(new HealthFeedFragment.EventThankTapped());
        // Captured so the callback acts on the feed that was thanked even if the row is rebound to
        // another feed before the reply.
        final HealthFeed feed = mFeed;
        Valderix.getApiService().hitThankApi(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    // A non-success HTTP response is handled like a network failure, with a null
                    // throwable.
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Resets the thank button only while this row still shows the same feed; the flag
                // on that feed is reset either way, so a later bind shows it unthanked.
                if (feed == mFeed) {
                    binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                    binding.txtVwThank.setText(mContext.getString(R.string.thank));
                }
                feed.setThanked(false);
            }
        });
    }

    /**
     * Sends the bookmark toggle with "enable" as the opposite of the current flag: a bookmarked
     * feed sends "false", an unbookmarked one "true". Must run before the caller flips the flag.
     */
    private void hitBookMarkAPI() {

        Map<String, String> params = new ArrayMap<String, String>();
        params.put("storyCode", mFeed.getCode());
        if (mFeed.isBookMarked()) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }

        params.put("storyType", mFeed.getType());
        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());
        Call<SubmitIssueResponse> healthfeedCall = Valderix.getLoganConverterApiService().saveHealthfeed(params);
        final HealthFeed feed = mFeed;
        // Pre-tap state, restored if the server rejects the change.
        final boolean wasBookMarked = feed.isBookMarked();

        healthfeedCall.enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                // The server message is toasted on any successful HTTP reply with a body; a status
                // code other than 200 inside it undoes the local change by setting the captured
                // feed's flag back.
                if (response.isSuccessful()) {
                    SubmitIssueResponse apiResponse = response.body();
                    if (apiResponse != null) {
                        RavenUtils.showToast(mContext, apiResponse.getStatus().getMessage());
                        if (apiResponse.getStatus().getCode() != 200) {
                            if (mFeed.isBookMarked()) {
                                binding.imgVwBookmark.setImageResource(R.drawable.ic_feed_bookmark);
                            } else {
                                binding.imgVwBookmark.setImageResource(R.drawable.ic_feed_bookmarked);
                            }
                            feed.setBookMarked(wasBookMarked);

                        }
                    }
                }
            }

            // Network failures are ignored, so the optimistic bookmark state stays.
            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Shared handler for the three footer areas; any other view id does nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lnrLyt_share:
                shareFeed();
                break;
            case R.id.lnrLyt_consult:
                askQuestionToDoc();
                break;
            case R.id.lnrLyt_thank:
                thankFeed();
        }

    }

    /**
     * Plays the first media item inline when it is a video; the playing flag is set before that
     * check, so for other feeds the call also marks the holder playing until stopVideo.
     */
    public void playVideo() {
        if (!isMediaPlaying) {
            isMediaPlaying = true;
            if (mFeed.getMediaList() != null && mFeed.getMediaList().size() > 0 && mFeed.getMediaList().get(0).getType().equals("video")) {
                binding.exoplayer.requestFocus();
                binding.exoplayer.bringToFront();
                binding.exoplayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                // Attaches the shared player to this row's view; the mute button and progress bar
                // are brought in front of the video.
                binding.exoplayer.setPlayer(playerView);
                binding.exoplayer.setVisibility(View.VISIBLE);
                binding.imgMute.setVisibility(View.VISIBLE);
                binding.imgMute.bringToFront();
                binding.progBar.bringToFront();
                // Volume and mute icon follow the stored preference: muted means volume 0,
                // otherwise full volume.
                if (AppPreferences.shouldMuteVideos(mContext)) {
                    binding.imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_mute));
                    playerView.setVolume(0.0f);
                } else {
                    playerView.setVolume(1.0f);
                    binding.imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_unmute));
                }
                // Playback starts only when the asynchronous extraction finishes and prepares the
                // player.
                extractYoutubeUrl(mFeed.getMediaList().get(0).getPath());
                binding.exoplayer.hideController();
                // Hides the controller whenever it becomes visible, so playback controls never
                // stay on screen.
                binding.exoplayer.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                    @Override
                    public void onVisibilityChange(int visibility) {
                        if (visibility == View.VISIBLE) {
                            binding.exoplayer.hideController();
                        }
                    }
                });
                // Shows the progress bar only while the player is buffering and hides it for every
                // other state.
                playerListener = new Player.DefaultEventListener(){
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        super.onPlayerStateChanged(playWhenReady, playbackState);
                        if (playbackState == Player.STATE_BUFFERING) {
                            binding.progBar.setVisibility(View.VISIBLE);
                        } else {
                            binding.progBar.setVisibility(View.GONE);
                        }
                    }
                };
                playerView.addListener(playerListener);
            }
        }
    }

    /**
     * Undoes playVideo: removes this holder's listener, pauses the shared player, detaches it from
     * the view and hides the video, mute button and progress bar.
     */
    public void stopVideo() {
        if (isMediaPlaying) {
            isMediaPlaying = false;
            if (playerListener != null) {
                playerView.removeListener(playerListener);
                playerListener = null;
            }
            playerView.setPlayWhenReady(false);
            playerView.getPlaybackState();
            binding.exoplayer.setPlayer(null);
            binding.progBar.setVisibility(View.GONE);
            binding.exoplayer.setVisibility(View.GONE);
            binding.imgMute.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the stored mute preference and applies the new state from the value read before the
     * flip: not muted before means mute now, with volume 0.
     */
    public void onMuteVideoButtonClick() {
        boolean shouldMute = AppPreferences.shouldMuteVideos(mContext);
        AppPreferences.setShouldMuteVideos(mContext, !shouldMute);
        if (!shouldMute) {

            binding.imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_mute));
            playerView.setVolume(0.0f);
        } else {
            binding.imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_unmute));
            playerView.setVolume(1.0f);
        }

    }

    /**
     * Resolves a YouTube page into a playable stream and starts the shared player on it.
     */
    private void extractYoutubeUrl(String youtubeUrl) {
        @SuppressLint("StaticFieldLeak") YouTubeExtractor mExtractor =
                new YouTubeExtractor(mContext) {
                    @Override
                    protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                        try {
                            String downloadUrl = null;
                            // itag 22 is the 720p MP4 stream; without it nothing plays, as when
                            // the extraction fails.
                            if (ytFiles != null && ytFiles.get(22) != null && !ytFiles.get(22).getUrl().isEmpty()) {
                                downloadUrl = ytFiles.get(22).getUrl();

                                // The data source uses a user agent built from the app context and
                                // the "Valderix" name.
                                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                                        Util.getUserAgent(mContext, "Valderix"), new DefaultBandwidthMeter());

                                ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).
                                        createMediaSource(Uri.parse(downloadUrl));

                                // Preparing with the new source replaces whatever this shared
                                // player held before, then playback starts at once.
                                playerView.prepare(videoSource);

                                playerView.setPlayWhenReady(true);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
        // Only URLs containing both "youtube" and "/embed/" are extracted, rewritten so
        // ".../embed/abc" becomes ".../watch?v=abc"; any other URL is never played.
        if (youtubeUrl.contains("youtube") && youtubeUrl.contains("/embed/")) {
            mExtractor.extract(youtubeUrl.replace("embed/", "watch?v="), true, true);
        }
    }
}
