/*
 * Binds one HealthFeed into a feed row and wires up its header and footer actions. loadDataIntoUI
 * stores the feed in mFeed, which every later method and click handler reads. It then fills the
 * footer actions, the carousel or pager body and the header actions, and last hides the bookmark
 * in some cases. Bookmark and thank taps update the icon and the feed's flags at once, then send a
 * request whose reply can undo that change. Thank and share actions that carry a link post to it,
 * and a successful reply can open a returned deep link; taps also post events on the default
 * EventBus and send analytics.
 */
package com.valderix.core.ui.viewHolders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.control.HealthStoriesViewPagerLayout;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.ShareHealthFeedDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFeedPagerBinding;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericFeedHolder extends RecyclerView.ViewHolder {

    RowFeedPagerBinding binding;
    Context mContext;
    /**
     * The feed from the most recent loadDataIntoUI call. Click handlers read this field when
     * tapped, not the feed they were bound with, so a rebind changes what later taps act on.
     */
    private HealthFeed mFeed;
    /**
     * Source label passed into the analytics maps and the share dialog. It may be null; when it
     * equals "Tip Detail", ignoring case, it also hides the bookmark.
     */
    private String mSourceForLocalytics;
    private OnItemClickListener myClickListener;
    private BookMarkItemClickListener bookMarkItemClickListener;

    /**
     * The root click listener is set once here and calls getAdapterPosition at tap time, so it
     * reports the right position after the holder is recycled.
     */
    public GenericFeedHolder(Context context, RowFeedPagerBinding binding, OnItemClickListener itemClickListener, BookMarkItemClickListener bookMarkItemClickListener, String sourceForLocalytics) {
        super(binding.getRoot());
        this.binding = binding;
        this.mSourceForLocalytics = sourceForLocalytics;
        mContext = context;
        this.myClickListener = itemClickListener;
        this.bookMarkItemClickListener = bookMarkItemClickListener;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onItemClick(getAdapterPosition(), v);
            }
        });
    }

    /**
     * Step order matters here. loadHeaderCTAs resets the bookmark to INVISIBLE and may show it
     * again, so the BN and "Tip Detail" checks below must run after it, or their hiding would be
     * undone. The tag line is shown only for a non-empty tag.
     */
    public void loadDataIntoUI(HealthFeed feed) {
        mFeed = feed;
        if (!TextUtils.isEmpty(feed.getTag())) {
            binding.txtVwFeedType.setVisibility(View.VISIBLE);
            binding.txtVwFeedType.setText(mFeed.getTag());
        } else {
            binding.txtVwFeedType.setVisibility(View.GONE);
        }
        loadFooterCTAs();
        loadDataIntoPager();
        loadHeaderCTAs();
        if (feed.getType().equalsIgnoreCase("BN")) {
            itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            binding.imgVwBookmark.setVisibility(View.GONE);
        }
        if (mSourceForLocalytics != null && mSourceForLocalytics.equalsIgnoreCase("Tip Detail")) {
            binding.imgVwBookmark.setVisibility(View.GONE);
        }
    }

    /**
     * CAROUSEL feeds load into lvGeneric and hide the pager. Any other type gets a new
     * CustomPagerAdapter on each bind, with this feed as its parent and its title/CTA layout
     * visible. Exactly one of the two views is left visible.
     */
    private void loadDataIntoPager() {
        if (mFeed.getType().equalsIgnoreCase("CAROUSEL")) {
            binding.lvGeneric.setVisibility(View.VISIBLE);
            binding.vwPagerFeed.setVisibility(View.GONE);
            binding.lvGeneric.loadDataIntoUI(mFeed, false);
        } else {
            HealthStoriesViewPagerLayout.CustomPagerAdapter customPagerAdapter = new HealthStoriesViewPagerLayout.CustomPagerAdapter(mContext);
            customPagerAdapter.setParentFeed(mFeed);
            customPagerAdapter.setTitleCtaLayoutVisibility(View.VISIBLE);
            binding.vwPagerFeed.setAdapter(customPagerAdapter);
            binding.vwPagerFeed.setVisibility(View.VISIBLE);
            binding.lvGeneric.setVisibility(View.GONE);
        }
    }

    /**
     * Both header icons are reset first, because the holder may have shown them for an earlier
     * feed. The bookmark uses INVISIBLE rather than GONE, so it keeps its space. A null or empty
     * header list leaves them that way, and header types other than BOOKMARK and REPORT_ISSUE are
     * ignored.
     */
    private void loadHeaderCTAs() {
        binding.imgVwReportIssue.setVisibility(View.GONE);
        binding.imgVwBookmark.setVisibility(View.INVISIBLE);
        if (mFeed.getHeaderCtas() == null || mFeed.getHeaderCtas().size() <= 0) {
            return;
        }

        for (final CTA cta : mFeed.getHeaderCtas()) {
            if (cta.getType().equalsIgnoreCase("BOOKMARK")) {
                binding.imgVwBookmark.setVisibility(View.VISIBLE);
                // The icon shows the flag as it is at bind time: red when bookmarked, grey when
                // not.
                if (mFeed.isBookMarked()) {
                    binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                } else {
                    binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                }
                binding.imgVwBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offline taps do nothing. hitBookMarkAPI runs before the local flip
                        // because it reads isBookMarked() to choose the enable value; flipping
                        // first would send the current state back unchanged.
                        if (RavenUtils.isConnected(mContext)) {
                            try {
                                hitBookMarkAPI();
                                if (mFeed.isBookMarked()) {
                                    // When a bookmark is removed and a listener is set, the icon
                                    // and flag are left to the listener, which gets the tapped
                                    // position. Without a listener, the holder turns the icon grey
                                    // and clears the flag itself.
                                    if(bookMarkItemClickListener != null)
                                        bookMarkItemClickListener.onBookmarkTapped(getAdapterPosition());
                                    else {
                                        binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                                        mFeed.setBookMarked(false);
                                    }
                                } else {
                                    // Adding a bookmark is always applied locally: red icon, flag
                                    // set.
                                    binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                                    mFeed.setBookMarked(true);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            } else if (cta.getType().equalsIgnoreCase("REPORT_ISSUE")) {
                binding.imgVwReportIssue.setVisibility(View.VISIBLE);
                binding.imgVwReportIssue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the feedback dialog with the feed code and the BASIC mode.
                        new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.BASIC, mFeed.getCode(), false).show();
                    }
                });
            }
        }
    }

    /**
     * Every footer section and the divider are hidden first, so a recycled row drops actions the
     * new feed lacks. The divider shows only when there is at least one footer action. Entries are
     * read in list order, and because DL and Thank share lnrLytThank, the later of the two sets
     * the text and listener.
     */
    private void loadFooterCTAs() {
        binding.lnrLytConsult.setVisibility(View.GONE);
        binding.lnrLytShare.setVisibility(View.GONE);
        binding.lnrLytThank.setVisibility(View.GONE);
        binding.vwDivider.setVisibility(View.GONE);
        if (mFeed.getFooterCtas() != null && mFeed.getFooterCtas().size() > 0) {
            binding.vwDivider.setVisibility(View.VISIBLE);
            // imgVwThank is made visible here; a DL entry then sets it to INVISIBLE, leaving only
            // its text.
            binding.imgVwThank.setVisibility(View.VISIBLE);
            for (int index = 0; index < mFeed.getFooterCtas().size(); index++) {
                final CTA cta = mFeed.getFooterCtas().get(index);
                if (cta.getType().equalsIgnoreCase("DL")) {
                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    binding.txtVwThank.setText(cta.getCtaText());
                    binding.imgVwThank.setVisibility(View.INVISIBLE);
                    binding.lnrLytThank.setOnClickListener(view -> {
                        // Nothing happens for an empty dUrl. Otherwise the link opens with
                        // ACTION_VIEW; for a feed of type HT, qSource is "MA-HT".
                        if (!TextUtils.isEmpty(cta.getDUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                            intent.putExtra("qSource", "MA-" + mFeed.getType());
                            intent.putExtra("extra_source_for_localytics", "Health Feed");
                            intent.putExtra("extra_consultation_type", "PRM");
                            intent.putExtra("extra_question_type", "Prime");
                            mContext.startActivity(intent);
                        }
                    });
                } else if (cta.getType().equalsIgnoreCase("Share")) {
                    binding.lnrLytShare.setVisibility(View.VISIBLE);
                    // The CTA is kept in the view's tag and read back on click, so the handler
                    // uses whichever CTA was last bound to that view.
                    binding.lnrLytShare.setTag(cta);
                    binding.lnrLytShare.setOnClickListener(view -> shareFeed((CTA) view.getTag()));
                } else if (cta.getType().equalsIgnoreCase("Thank")) {
                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    binding.lnrLytThank.setTag(cta);
                    // The icon and text show the thanked state the feed had at bind time.
                    if (mFeed.isThanked()) {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
                        binding.txtVwThank.setText(mContext.getString(R.string.thanked));
                    } else {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                        binding.txtVwThank.setText(mContext.getString(R.string.thank));
                    }
                    binding.lnrLytThank.setOnClickListener(view -> thankFeed((CTA) view.getTag()));
                } else if (cta.getType().equalsIgnoreCase("Consult")) {
                    binding.lnrLytConsult.setVisibility(View.VISIBLE);
                    // Consult passes the feed person's user name, the source "MA-" plus the feed
                    // type, and "Health Feed".
                    binding.lnrLytConsult.setOnClickListener(view -> Utils.sendToDoctorConsultationActivity(mContext, mFeed.getPerson().getUserName(), "MA-" + mFeed.getType(), "Health Feed"));
                }
            }
        }
    }

    /**
     * Acts once per feed and only when connected; a feed already thanked ignores further taps. The
     * UI and flag change before any request is sent. A CTA with a dUrl goes to the dynamic API and
     * logs select_content. Otherwise the regular thank flow runs, which also raises the thank
     * count and calls the thank API. Its analytics event records HT feeds as Tip and any other
     * type as Question.
     */
    private void thankFeed(CTA cta) {
        if (!mFeed.isThanked() && RavenUtils.isConnected(mContext)) {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            binding.txtVwThank.setText(mContext.getString(R.string.thanked));
            mFeed.setThanked(true);
            if (cta != null && !TextUtils.isEmpty(cta.getDUrl())) {
                hitDynamicAPI(mContext, cta.getDUrl());
                Map<String, String> mapForLocalytics = new ArrayMap<>();
                mapForLocalytics.put("content_type", "Swan HF");
                mapForLocalytics.put("item_id", cta.getCtaText());
                mapForLocalytics.put("feed_title", mFeed.getTitle());
                mapForLocalytics.put("source", mSourceForLocalytics);
                AnalyticsManager.sendLocalyticsEvent(mContext, mapForLocalytics, "select_content");
            } else {
                RavenUtils.thankClicked(mContext);
                startThankFlow();
                RateAppUtil.showRateDialog(mContext, true, "HealthFeed");
                ArrayMap<String, String> thanksmap = new ArrayMap<>();
                if (mFeed.getType().equalsIgnoreCase("HT"))
                    thanksmap.put("Entity Type", "Tip");
                else
                    thanksmap.put("Entity Type", "Question");
                thanksmap.put("Source", mSourceForLocalytics);
                thanksmap.put("Mode", "Normal");
                AnalyticsManager.sendLocalyticsEvent(mContext, thanksmap, "Thanked Story");
            }
        }
    }

    /**
     * Posts to the given link with source MA-HF. On a 2xx reply the body is parsed as JSON, and
     * its dLink is opened only when status.code reads "200". A missing status object throws a
     * JSONException, which is caught and printed. Failures and other codes do nothing.
     */
    private void hitDynamicAPI(Context context, String Dlink) {
        Map<String, String> map = new ArrayMap<>();
        map.put("source", "MA-HF");
        Valderix.getApiService().postActionMessageInput(Dlink, map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject obj = new JSONObject(response.body());
                        JSONObject status = obj.getJSONObject("status");
                        String code = status.optString("code");
                        if (code.equals("200")) {
                            String deeplink = obj.optString("dLink");
                            startDeepLinkIntent(deeplink, context);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void startDeepLinkIntent(String Deeplink, Context context) {
        try {
            // An empty link, or the literal text "null", is ignored.
            if (!TextUtils.isEmpty(Deeplink) && !Deeplink.equalsIgnoreCase("null")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Deeplink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("extra_question_type", "Prime");
                // For a conversation link the current Activity is finished before the new one
                // starts. If the context is not an Activity, the cast throws, the exception is
                // caught, and the intent still starts.
                if (Deeplink.contains("/conversation/"))
                    try {
                        ((Activity) context).finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dynamic API is hit only when the CTA has a dUrl and the device is connected. The
     * analytics event, though, is sent for any CTA with a dUrl, online or not. The share dialog
     * opens even when the CTA is null.
     */
    private void shareFeed(CTA cta) {
        try {
            if (cta != null && !TextUtils.isEmpty(cta.getDUrl())) {
                if (RavenUtils.isConnected(mContext))
                    hitDynamicAPI(mContext, cta.getDUrl());
                Map<String, String> mapForLocalytics = new ArrayMap<>();
                mapForLocalytics.put("content_type", "Swan HF");
                mapForLocalytics.put("item_id", cta.getCtaText());
                mapForLocalytics.put("feed_title", mFeed.getTitle());
                AnalyticsManager.sendLocalyticsEvent(mContext, mapForLocalytics, "select_content");
            }
            RavenUtils.shareClicked(mContext);
            // The share image comes from the first media item only. An image prefers rmp over
            // path, a video uses rmp alone, and any other type or an empty list leaves the empty
            // string. Values that read "null" count as missing, so an image with rmp "null" and a
            // real path shares the path.
            String shareImageUrl = "";
            if (mFeed.getMediaList().size() > 0) {
                if (mFeed.getMediaList().get(0).getType().equals("image")) {
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        shareImageUrl = mFeed.getMediaList().get(0).getRmp();
                    } else if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getPath()) && !mFeed.getMediaList().get(0).getPath().equalsIgnoreCase("null")) {
                        shareImageUrl = mFeed.getMediaList().get(0).getPath();
                    }
                } else if (mFeed.getMediaList().get(0).getType().equals("video")) {
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        shareImageUrl = mFeed.getMediaList().get(0).getRmp();
                    }
                }
            }
            // The share event is posted before the dialog is shown.
            EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
            new ShareHealthFeedDialog(mContext, mFeed, null, mSourceForLocalytics,shareImageUrl).show();
        } catch (Exception e) {

        }
    }

    /**
     * Adds one thank: a count of 4 becomes 5 before the request is sent, and hitThankAPI takes it
     * back to 4 if the reply is not 2xx. A NullPointerException in these steps is caught, and the
     * request is then skipped.
     */
    private void startThankFlow() {
        try {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            mFeed.setThanked(true);
            mFeed.setThanks(mFeed.getThanks() + 1);
            hitThankAPI();
        } catch (NullPointerException error) {

        }
    }

    /**
     * tSource is added only when the type is exactly HT or QnA, with case counted. Any other type
     * sends just code and healthStorytype.
     */
    private void hitThankAPI() {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", mFeed.getCode());
        params.put("healthStorytype", mFeed.getType());
        if (mFeed.getType().equals("HT")) {
            params.put("tSource", "MA-HFT");
        } else if (mFeed.getType().equals("QnA")) {
            params.put("tSource", "MA-HFQ");
        }
        EventBus.getDefault().post(new HealthFeedFragment.EventThankTapped());
        // The thanked feed is captured so that a late reply rolls back that same feed even if the
        // holder has since been rebound. The views are reset only while the holder still shows it.
        final HealthFeed thankedFeed = mFeed;
        Valderix.getApiService().hitThankApi(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx reply rolls back the icon, the text, the thanked flag and the count
                // added in startThankFlow. Network failures keep the optimistic state.
                if (!response.isSuccessful()) {
                    if (mFeed == thankedFeed) {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                        binding.txtVwThank.setText(mContext.getString(R.string.thank));
                    }
                    thankedFeed.setThanked(false);
                    thankedFeed.setThanks(thankedFeed.getThanks() - 1);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * enable is the opposite of the current flag, so this must run before the caller flips it: a
     * feed that is not bookmarked sends enable=true.
     */
    private void hitBookMarkAPI() {
        final Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", mFeed.getCode());
        if (mFeed.isBookMarked()) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }
        params.put("storyType", mFeed.getType());
        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());
        Valderix.getLoganConverterApiService().saveHealthfeed(params).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    // On a 2xx reply whose status code is not 200, the icon is set opposite to
                    // mFeed's current flag and the flag is flipped to match. Network failures leave
                    // everything as is.
                    if (response.body().getStatus().getCode() != 200) {
                        // The click handler has already flipped the flag, so this undoes it. For
                        // example, tapping a feed that is not bookmarked sends enable=true and
                        // turns the icon red with the flag set; a reply with status 400 then turns
                        // it grey and clears the flag.
                        if (mFeed.isBookMarked()) {
                            binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                        } else {
                            binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                        }
                        mFeed.setBookMarked(!mFeed.isBookMarked());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

            }
        });
    }
}
