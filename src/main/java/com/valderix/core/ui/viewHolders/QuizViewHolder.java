/*
 * Binds one health feed item into a RecyclerView row as a quiz-style card: title, body, tag,
 * support text, author block, a main button, the first media item, and header and footer actions.
 * loadDataIntoUI is the entry point. It stores the feed in mFeed, which the footer handlers and
 * the bookmark request read when a tap happens. A bookmark tap flips the local flag and icon at
 * once and sends a request; the request callback restores the earlier flag if the call fails or
 * the body reports a non-200 code. Other taps open deep links, dialogs, the share dialog or the
 * consultation screen through shared utilities.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.ShareHealthFeedDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFeedQuizViewBinding;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One holder is reused for many feeds as the list scrolls, so most views here are shown or hidden
 * explicitly on every bind instead of only being shown.
 */
public class QuizViewHolder extends RecyclerView.ViewHolder {

    RowFeedQuizViewBinding binding;
    private final Context mContext;
    private final BookMarkItemClickListener bookMarkItemClickListener;
    /**
     * Set by loadDataIntoUI. Footer handlers and hitBookMarkAPI read this field when a tap
     * happens, and the bookmark callback compares against it to tell whether the row has since
     * been rebound to another feed.
     */
    private HealthFeed mFeed;

    /**
     * Sets a white background and sends a tap anywhere on the row to clickListener with the
     * holder's adapter position at tap time. bookMarkItemClickListener may be null, which changes
     * what an un-bookmark tap does.
     */
    public QuizViewHolder(final Context context, RowFeedQuizViewBinding binding, final OnItemClickListener clickListener, BookMarkItemClickListener bookMarkItemClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        mContext = context;
        this.bookMarkItemClickListener = bookMarkItemClickListener;
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        // Setup the click listener
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Triggers click upwards to the adapter on click
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        });

    }

    /**
     * Sets mFeed first, then rewires the header, main and footer actions from the new feed. It
     * must run on each bind before the tap handlers can act on this feed.
     */
    public void loadDataIntoUI(final HealthFeed feed) {

        mFeed = feed;
        Utils.setTitleAndBody(mContext, feed, binding.txtVwTitle, binding.txtVwBody, true);
        binding.txtVwFeedType.setText(feed.getTag());
        loadHeaderCTAs(feed);

        if (!TextUtils.isEmpty(feed.getSupportText()) && !feed.getSupportText().equalsIgnoreCase("null")) {
            binding.txtVwSubText.setVisibility(View.VISIBLE);
            // Support text counts as absent when it is empty or the literal "null" (any case). For
            // type HT the text becomes a thanks count: 1 gives "1 Thank", 3 gives "3 Thanks", and
            // 0 gives "0 Thank".
            if (!feed.getType().equalsIgnoreCase("HT") && !feed.getType().equalsIgnoreCase("HT")) {
                binding.txtVwSubText.setText(feed.getSupportText());
            } else {
                binding.txtVwSubText.setText(String.format("%s%s", String.valueOf(feed.getThanks()), feed.getThanks() > 1 ? " Thanks" : " Thank"));
            }
        } else {
            binding.txtVwSubText.setVisibility(View.GONE);
        }

        // The author block is shown only when the feed has a person. Tapping the name opens the
        // doctor profile dialog for this feed.
        if (feed.getPerson() != null) {
            binding.imageVwProfile.setVisibility(View.VISIBLE);
            binding.txtVwDocName.setVisibility(View.VISIBLE);
            binding.txtVwDocEducation.setVisibility(View.VISIBLE);
            MinDoctorProfileSRO.setDoctorNameText(binding.txtVwDocName, feed.getPerson().getNamePrefix(), feed.getPerson().getFirstName());
            setSpecialityAndTimeOfPost(feed.getPerson().getSpeciality(), feed.getPostedOn());

            binding.txtVwDocName.setOnClickListener(v -> Utils.showDocProfileScreenDialog(feed, mContext));

            // Initials are drawn on a background color picked from the fixed key "I", and then the
            // picture at the person's URL is loaded over them.
            binding.imageVwProfile.setInitialsAndBackGround(feed.getPerson().getNameInitials(), RavenUtils.getColorForName(mContext, "I"));
            binding.imageVwProfile.loadImageFromUrl(feed.getPerson().getPicUrl());

        } else {
            binding.imageVwProfile.setVisibility(View.GONE);
            binding.txtVwDocName.setVisibility(View.GONE);
            binding.txtVwDocEducation.setVisibility(View.GONE);
        }

        // Only the first CTA in the list drives the main button. Its handler acts only on type
        // "dl" (any case), and any exception while opening the link is printed and dropped.
        if (feed.getCtas() != null && feed.getCtas().size() > 0) {
            final CTA cta = feed.getCtas().get(0);
            binding.btnCta.setText(cta.getCtaText());
            binding.btnCta.setOnClickListener(v -> {
                try {
                    if (cta.getType().equalsIgnoreCase("dl")) {

                        // For quiz feeds (type QZ) the fragment is told over EventBus before the
                        // link opens.
                        if (!TextUtils.isEmpty(feed.getType()) && feed.getType().equalsIgnoreCase("QZ"))
                            EventBus.getDefault().post(new HealthFeedFragment.EventQuizTapped());

                        String str_uri = cta.getDUrl();
                        // A URL containing "/url/" goes through DeepLinksUtil.mayBeAddAutoLoginUrl
                        // first; any other URL is opened as given.
                        if (cta.getDUrl().contains("/url/")) {

                            str_uri = DeepLinksUtil.mayBeAddAutoLoginUrl(mContext, cta.getDUrl());
                        }
                        Intent intent_call = new Intent(Intent.ACTION_VIEW, Uri.parse(str_uri));
                        mContext.startActivity(intent_call);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            binding.btnCta.setVisibility(View.VISIBLE);
        } else {
            binding.btnCta.setVisibility(View.GONE);
        }

        // Hidden first, so the topic image stays hidden if reading the media list throws partway.
        binding.imgVwTopic.setVisibility(View.GONE);
        if (feed.getMediaList().size() > 0) {
            try {
                // Only the first media item is shown. "image" must match exactly, while "video"
                // matches in any case. Images load without a placeholder. Videos load with a
                // transformation, the health feed loading drawable and a visible play overlay. In
                // both cases rmp is preferred over path unless rmp is empty or "null".
                if (feed.getMediaList().get(0).getType().equals("image")) {
                    binding.imgVwTopic.setVisibility(View.VISIBLE);
                    binding.imgVwMediaPlay.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughPicassoWithoutPlaceHolder(mContext, feed.getMediaList().get(0).getRmp(), binding.imgVwTopic);
                    } else {
                        RavenUtils.loadImageThroughPicassoWithoutPlaceHolder(mContext, feed.getMediaList().get(0).getPath(), binding.imgVwTopic);
                    }
                } else if (feed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    binding.imgVwTopic.setVisibility(View.VISIBLE);
                    binding.imgVwMediaPlay.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, feed.getMediaList().get(0).getRmp(), binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    } else {
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, feed.getMediaList().get(0).getPath(), binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }
                } else {
                    binding.imgVwTopic.setVisibility(View.GONE);
                    binding.imgVwMediaPlay.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            binding.imgVwTopic.setVisibility(View.GONE);
            binding.imgVwMediaPlay.setVisibility(View.GONE);
        }

        // The footer runs last. It reads the mFeed field, which was set at the top of this method.
        loadFooterViews();
    }

    /**
     * Both header icons start INVISIBLE, so they keep their layout space. A header CTA of type
     * BOOKMARK or REPORT_ISSUE (any case) shows and wires its icon; other types are ignored. The
     * parameter shadows the field, so these handlers capture the feed passed at bind time.
     */
    private void loadHeaderCTAs(HealthFeed mFeed) {
        binding.imgVwReportIssue.setVisibility(View.INVISIBLE);
        binding.imgVwBookmark.setVisibility(View.INVISIBLE);
        if (mFeed.getHeaderCtas() != null && mFeed.getHeaderCtas().size() > 0) {
            for (int i = 0; i < mFeed.getHeaderCtas().size(); i++) {
                final CTA cta = mFeed.getHeaderCtas().get(i);
                if (cta.getType().equalsIgnoreCase("BOOKMARK")) {
                    binding.imgVwBookmark.setVisibility(View.VISIBLE);
                    // A red icon means bookmarked; grey means not bookmarked.
                    if (mFeed.isBookMarked()) {
                        binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                    } else {
                        binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                    }
                    binding.imgVwBookmark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With no connection the tap does nothing: no request is sent and the
                            // flag does not change.
                            if (RavenUtils.isConnected(mContext)) {
                                try {
                                    // The request is built before the flag flips, so it reads the
                                    // old state and asks for the opposite. The icon and flag then
                                    // update at once, without waiting for the reply.
                                    hitBookMarkAPI();
                                    if (mFeed.isBookMarked()) {
                                        // Remove from the list when a listener is set, else update the data only
                                        if (bookMarkItemClickListener != null) {
                                            // With a listener set, the adapter is told to remove
                                            // the row, and the flag and icon are not changed here.
                                            removeBookMarkedItem();
                                        } else {
                                            binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_grey);
                                            mFeed.setBookMarked(false);
                                        }

                                    } else {
                                        binding.imgVwBookmark.setImageResource(R.drawable.ic_bookmark_red);
                                        mFeed.setBookMarked(true);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    });
                } else if (cta.getType().equalsIgnoreCase("REPORT_ISSUE")) {
                    binding.imgVwReportIssue.setVisibility(View.VISIBLE);
                    binding.imgVwReportIssue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the negative feedback dialog in BASIC mode for this feed's
                            // code.
                            NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.BASIC, mFeed.getCode(), false);
                            negativeFeedbackDialog.show();
                        }
                    });
                }
            }

        }

    }

    /**
     * Reports the holder's current adapter position to the listener. Any exception the listener
     * throws is printed and swallowed.
     */
    private void removeBookMarkedItem() {
        try {
            if (bookMarkItemClickListener != null) {
                bookMarkItemClickListener.onBookmarkTapped(this.getAdapterPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends storyCode, storyType and an enable value that is the inverse of the current bookmark
     * state; for example, a bookmarked feed sends enable=false. It must run before the caller
     * flips the flag, because it builds the request from the pre-tap state and also records that
     * state.
     */
    private void hitBookMarkAPI() {
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("storyCode", mFeed.getCode());
        if (mFeed.isBookMarked()) {
            requestMap.put("enable", "false");
        } else {
            requestMap.put("enable", "true");
        }
        requestMap.put("storyType", mFeed.getType());
        // EventBookmarkTapped is posted before the request is enqueued, whatever the request's
        // outcome.
        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());
        // The feed and its pre-tap state are captured so that the callback restores the right item
        // even if the holder is rebound before the reply arrives.
        final HealthFeed feed = mFeed;
        final boolean wasBookMarked = feed.isBookMarked();
        Valderix.getLoganConverterApiService().saveHealthfeed(requestMap).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                // A non-2xx HTTP reply does nothing here; only the body's status code can trigger
                // the rollback. The toast shows the body's message.
                if (response.isSuccessful()) {
                    SubmitIssueResponse submitIssueResponse = response.body();
                    RavenUtils.showToast(mContext, submitIssueResponse.getStatus().getMessage());
                    // The body carries its own status code apart from the HTTP result. On a
                    // non-200 code, as on a failure, the flag goes back to its state before the
                    // tap, and so does the icon while this row still shows that feed.
                    if (submitIssueResponse.getStatus().getCode() != 200) {
                        onFailure(call, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                // Reference equality with mFeed keeps the icon from being repainted on a row that
                // now shows another feed. The flag comparison skips the icon when there is nothing
                // to undo.
                if (feed == mFeed && feed.isBookMarked() != wasBookMarked)
                    binding.imgVwBookmark.setImageResource(wasBookMarked ? R.drawable.ic_bookmark_red : R.drawable.ic_bookmark_grey);
                feed.setBookMarked(wasBookMarked);
            }
        });

    }

    /**
     * Joins speciality and post time with " • ", skipping any part that is empty or "null". For
     * example, "Cardiology" and "2h" give "Cardiology • 2h", "2h" alone gives "2h", and if neither
     * is usable the view is hidden.
     */
    private void setSpecialityAndTimeOfPost(String speciality, String timeOfPost) {
        StringBuilder specialityText = new StringBuilder();
        if (!TextUtils.isEmpty(speciality) && !speciality.equalsIgnoreCase("null")) {
            specialityText.append(speciality);
        }
        if (!TextUtils.isEmpty(timeOfPost) && !timeOfPost.equalsIgnoreCase("null")) {
            if (specialityText.toString().length() > 0)
                specialityText.append(" • ");
            specialityText.append(timeOfPost);
        }

        if (specialityText.toString().length() > 0) {
            binding.txtVwDocEducation.setText(specialityText);
            binding.txtVwDocEducation.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwDocEducation.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the three footer blocks, then shows those named by footer CTAs, matched in any case.
     * CALL_TO_DISCUSS, DL and Thank all use the same thank block, so when several appear, the last
     * one in the list sets its text and click handler.
     */
    private void loadFooterViews() {

        binding.lnrLytConsult.setVisibility(View.GONE);
        binding.lnrLytShare.setVisibility(View.GONE);
        binding.lnrLytThank.setVisibility(View.GONE);


        if (mFeed.getFooterCtas() != null && mFeed.getFooterCtas().size() > 0) {
            // The thank icon is made visible up front. CALL_TO_DISCUSS and DL set it to INVISIBLE
            // again, because they reuse the block for a text-only action.
            binding.imgVwThank.setVisibility(View.VISIBLE);
            for (int i = 0; i < mFeed.getFooterCtas().size(); i++) {
                final CTA cta = mFeed.getFooterCtas().get(i);
                if (cta.getType().equalsIgnoreCase("CALL_TO_DISCUSS")) {
                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    binding.txtVwThank.setText(cta.getCtaText());
                    binding.imgVwThank.setVisibility(View.INVISIBLE);


                    binding.lnrLytThank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds an enquiry keyed by the author's user name and hands it to
                            // the call confirmation flow.
                            DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(mFeed.getPerson().getUserName()), mContext);
                        }
                    });
                } else if (cta.getType().equalsIgnoreCase("DL")) {

                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    binding.txtVwThank.setText(cta.getCtaText());
                    binding.imgVwThank.setVisibility(View.INVISIBLE);


                    binding.lnrLytThank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty URL makes the tap do nothing. Otherwise the view intent
                            // carries source, analytics and consultation-type extras, with qSource
                            // built as "MA-" plus the feed type, for example "MA-QZ".
                            if (!TextUtils.isEmpty(cta.getDUrl())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                                intent.putExtra("qSource", "MA-" + mFeed.getType());
                                intent.putExtra("extra_source_for_localytics", "Health Feed");
                                intent.putExtra("extra_consultation_type", "PRM");
                                intent.putExtra("extra_question_type", "Prime");
                                mContext.startActivity(intent);
                            }
                        }
                    });

                } else if (cta.getType().equalsIgnoreCase("Share")) {
                    binding.lnrLytShare.setVisibility(View.VISIBLE);
                    binding.lnrLytShare.setOnClickListener(v -> shareFeed(mFeed));

                } else if (cta.getType().equalsIgnoreCase("Thank")) {
                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    // Thank only shows the stored state: the selected icon with the thanked text,
                    // or the plain icon with the thank text.
                    if (mFeed.isThanked()) {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
                        binding.txtVwThank.setText(mContext.getString(R.string.thanked));
                    } else {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                        binding.txtVwThank.setText(mContext.getString(R.string.thank));
                    }
                    binding.lnrLytThank.setOnClickListener(v -> {
                    });
                } else if (cta.getType().equalsIgnoreCase("Consult")) {
                    binding.lnrLytConsult.setVisibility(View.VISIBLE);
                    binding.lnrLytConsult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            askQuestionToDoc(mFeed);
                        }
                    });
                }
            }

        }

    }

    /**
     * Picks the analytics source MA-HFT for type HT (exact match) and MA-HFQ otherwise, and sends
     * the tracking events. It opens the consultation screen only if the feed has a person with a
     * user name.
     */
    private void askQuestionToDoc(HealthFeed feed) {
        String analyticEvent = feed.getType().equals("HT") ? "MA-HFT" : "MA-HFQ";
        Map<String, String> values = new HashMap<>();
        if (feed.getPerson() != null && feed.getPerson().getUserName() != null) {
            values.put("doctor_slug", feed.getPerson().getUserName());
            // The AppsFlyer event name is the lowercased speciality plus a suffix; for example,
            // "Dermatology" gives "dermatology_consult_online_initiated". A copy of the map is
            // passed.
            if (StringUtils.isNotEmpty(feed.getPerson().getSpeciality())) {
                AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, feed.getPerson().getSpeciality().toLowerCase(Locale.ROOT) + "_consult_online_initiated", new HashMap<>(values));
            }
        }
        Log.d("RequestX", "consult_online_initiated_master");
        // The master event is sent on every call, with an empty map when there is no user name.
        AnalyticsManager.sendLocalyticsEvent(mContext, values, "consult_online_initiated_master");

        if (feed.getPerson() != null && feed.getPerson().getUserName() != null) {
            Utils.sendToDoctorConsultationActivity(mContext, feed.getPerson().getUserName(), analyticEvent, "Health Feed");
        }
    }


    /**
     * Collects a media URL and the bitmap shown in the topic image, then opens the share dialog.
     * Any exception stops the share after being printed.
     */
    private void shareFeed(final HealthFeed feed) {

        try {

            RavenUtils.shareClicked(mContext);

            String mediaUrl = "";

            // For an image, path overrides rmp when both are usable, so rmp is used only when path
            // is empty or "null". For a video only rmp is read. In every other case the URL stays
            // empty.
            if (feed.getMediaList().size() > 0) {

                if (feed.getMediaList().get(0).getType().equals("image")) {

                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        mediaUrl = feed.getMediaList().get(0).getRmp();

                    }

                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getPath()) && !feed.getMediaList().get(0).getPath().equalsIgnoreCase("null")) {
                        mediaUrl = feed.getMediaList().get(0).getPath();

                    }

                } else if (feed.getMediaList().get(0).getType().equals("video")) {

                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        mediaUrl = feed.getMediaList().get(0).getRmp();
                    }

                }

            }

            Bitmap bm = null;

            try {
                ImageView imgVwTopic = binding.imgVwTopic;
                if (imgVwTopic != null) {
                    // If the drawable is not a BitmapDrawable, or none is set, the exception is
                    // caught and bm stays null, so the dialog gets no bitmap.
                    BitmapDrawable drawable = (BitmapDrawable) imgVwTopic.getDrawable();
                    bm = drawable.getBitmap();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShareHealthFeedDialog shareHealthFeedDialog = new ShareHealthFeedDialog(mContext, feed, bm, "HealthFeed", mediaUrl);
            shareHealthFeedDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills an enquiry with fixed action, reference type, analytics and source codes, plus the
     * given reference code and the localized call prompt.
     */
    private ValderixEnquiry buildLybEnquiry(String refCode) {
        ValderixEnquiry valderixEnquiry = new ValderixEnquiry();
        valderixEnquiry.actionType = "ACN";
        valderixEnquiry.refCode = refCode;
        valderixEnquiry.refCodeType = "SRP";
        valderixEnquiry.alertMessage = mContext.getString(R.string.would_you_like_to_call);
        valderixEnquiry.analyticsEventName = "TDP";
        valderixEnquiry.eSource = "MA-TDP";
        return valderixEnquiry;
    }


}
