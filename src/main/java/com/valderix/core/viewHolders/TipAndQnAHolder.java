/*
 * Binds one health-feed entry of type "HT" or "QnA" into a reusable RecyclerView row and wires the
 * row's bookmark, thank, share, consult, deep-link and video taps. loadDataIntoUI is the entry
 * point. It reads the entry from the adapter's mFeedList and calls loadCommonUI, which fills in
 * the media, popularity count, thank state, footer actions and doctor details in that order. The
 * adapter's mFeedList, localyticsMap counters, zoomAnimation and flag fields are shared by every
 * row, and mContext is replaced on each bind. Thank and bookmark taps change the UI first, then
 * enqueue a Retrofit call whose callback restores the icon when the server rejects it.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.localytics.android.Localytics;
import com.valderix.core.HealthFeedFragment;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.HealthFeedAdapter;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.dialog.NegativeFeedbackDialog;
import com.valderix.core.dialog.ShareHealthFeedDialog;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every visibility, text and listener set here must be set again on each bind, because
 * RecyclerView reuses a holder for different rows.
 */
public class TipAndQnAHolder extends RecyclerView.ViewHolder implements OnClickListener {
    /**
     * Replaced on every loadDataIntoUI call, so the click handlers and network callbacks use the
     * context from the most recent bind.
     */
    Context mContext;
    FrameLayout frmLyt_topicImg;
    CustomFontTextView txtVw_feedType;
    CustomFontTextView nameOfDoctor;
    CustomFontTextView educationOfDoctor;
    CustomFontTextView tv_doctor_consultation_charge;
    CustomFontTextView txtVw_thank;
    CustomFontTextView doctor_image_alias_text;
    CustomFontTextView txtVw_body;
    CustomFontTextView txtVw_title;
    CustomFontTextView txtVw_thankCount;
    LinearLayout lnrLyt_doc;
    RoundedImage imageOfDoctor_select;
    ImageView imgVw_thank, imgVw_bookmark, imgVw_reportIssue;
    LinearLayout lnrLyt_share, lnrLyt_thank;
    RelativeLayout relLyt_txtPicInitials;
    ImageView imgVw_topic, imgVw_mediaPlay;
    CustomFontTextView txtVw_share;
    LinearLayout lnrLyt_footerCTAs;
    View view_div;
    /**
     * Receives the adapter position of a tap anywhere on the row.
     */
    private onItemClickListener myClickListener;
    /**
     * When non-null, un-bookmarking a row removes it from the list instead of only changing its
     * icon, and an emptied list is reported through it.
     */
    private BookMarkItemClickListner bookMarkItemClickListner;

    /**
     * Footer container for the "Consult" action; it stays hidden unless the feed has a Consult
     * CTA.
     */
    LinearLayout lnrLyt_consult;

    /**
     * Looks up every child view once so later binds don't repeat findViewById, and stores both
     * listeners.
     */
    public TipAndQnAHolder(View header, onItemClickListener listener, BookMarkItemClickListner bookMarkItemClickListner) {
        super(header);

        frmLyt_topicImg = (FrameLayout) header.findViewById(R.id.frmLyt_topicImg);
        txtVw_feedType = (CustomFontTextView) header.findViewById(R.id.txtVw_feedType);
        nameOfDoctor = (CustomFontTextView) header.findViewById(R.id.nameOfDoctor);
        educationOfDoctor = (CustomFontTextView) header.findViewById(R.id.educationOfDoctor);
        tv_doctor_consultation_charge = (CustomFontTextView) header.findViewById(R.id.tv_doctor_consultation_charge);
        txtVw_thank = (CustomFontTextView) header.findViewById(R.id.txtVw_thank);
        doctor_image_alias_text = (CustomFontTextView) header.findViewById(R.id.doctor_image_alias_text);
        txtVw_body = (CustomFontTextView) header.findViewById(R.id.txtVw_body);
        txtVw_title = (CustomFontTextView) header.findViewById(R.id.txtVw_title);
        txtVw_thankCount = (CustomFontTextView) header.findViewById(R.id.txtVw_thankCount);
        lnrLyt_doc = (LinearLayout) header.findViewById(R.id.lnrLyt_doc);
        imageOfDoctor_select = (RoundedImage) header.findViewById(R.id.imageOfDoctor_select);
        imgVw_thank = (ImageView) header.findViewById(R.id.imgVw_thank);
        imgVw_bookmark = (ImageView) header.findViewById(R.id.imgVw_bookmark);
        imgVw_reportIssue = (ImageView) header.findViewById(R.id.imgVw_reportIssue);
        lnrLyt_share = (LinearLayout) header.findViewById(R.id.lnrLyt_share);
        lnrLyt_thank = (LinearLayout) header.findViewById(R.id.lnrLyt_thank);
        relLyt_txtPicInitials = (RelativeLayout) header.findViewById(R.id.layout_alias_drawable_relative);
        imgVw_topic = (ImageView) header.findViewById(R.id.imgVw_topic);
        imgVw_mediaPlay = (ImageView) header.findViewById(R.id.imgVw_mediaPlay);
        txtVw_body = (CustomFontTextView) header.findViewById(R.id.txtVw_body);
        txtVw_share = (CustomFontTextView) header.findViewById(R.id.txtVw_body);
        lnrLyt_footerCTAs = (LinearLayout) header.findViewById(R.id.lnrLyt_footerCTAs);

        view_div = header.findViewById(R.id.view_div);


        myClickListener = listener;
        this.bookMarkItemClickListner = bookMarkItemClickListner;

        lnrLyt_consult = (LinearLayout) header.findViewById(R.id.lnrLyt_consult);

        // getAdapterPosition() is read at tap time rather than captured here, so the position
        // stays right after the holder is rebound or rows shift.
        header.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                myClickListener.onItemClick(getAdapterPosition(), v);

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * position must be a valid index into mAdapter.mFeedList. The type-specific step runs after
     * loadCommonUI, so it can overwrite anything the common step set in txtVw_feedType.
     */
    public void loadDataIntoUI(int position, Context context, HealthFeedAdapter mAdapter) {

        // Stored before anything else because every helper and listener below reads mContext.
        mContext = context;
        // Clears the bitmap left from the row this holder showed before, so the old doctor's photo
        // never flashes on the new row.
        imageOfDoctor_select.setImageBitmap(null);
        imageOfDoctor_select.setVisibility(View.GONE);

        final HealthFeed feed = mAdapter.mFeedList.get(position);

        // A null picture URL shows only the initials. loadDoctorDetail later calls this again with
        // the real URL.
        Utils.setImageOrInitials(mContext, imageOfDoctor_select, null, relLyt_txtPicInitials, doctor_image_alias_text, feed.getPerson().getNameInitials());

        loadCommonUI(position, mAdapter);

        // Types other than "HT" and "QnA" skip this step, leaving the tag text untouched.
        if (feed.getType().equals("HT")) {
            loadTipRow(feed);
        } else if (feed.getType().equals("QnA")) {
            loadQNARow(feed);
        }

    }

    /**
     * Builds the footer from the feed's CTA list. Each recognised type is matched
     * case-insensitively and turns on one container; unknown types are ignored.
     */
    private void loadFooterViews(int position, HealthFeedAdapter feedAdapter) {
        final HealthFeed mFeed = feedAdapter.mFeedList.get(position);
        // All four containers start hidden so a reused holder never keeps buttons from its
        // previous row; an empty or null CTA list leaves them all hidden.
        lnrLyt_consult.setVisibility(View.GONE);
        lnrLyt_share.setVisibility(View.GONE);
        lnrLyt_thank.setVisibility(View.GONE);
        lnrLyt_footerCTAs.setVisibility(View.GONE);

        if (mFeed.getFooterCtas() != null && mFeed.getFooterCtas().size() > 0) {

            // Undoes the INVISIBLE state a "DL" CTA may have left on this reused holder.
            imgVw_thank.setVisibility(View.VISIBLE);

            lnrLyt_footerCTAs.setVisibility(View.VISIBLE);
            // When both a "DL" and a "Thank" CTA exist, both write into the same thank slot, so
            // the later one in the list decides its text and click listener.
            for (int i = 0; i < mFeed.getFooterCtas().size(); i++) {
                final CTA cta = mFeed.getFooterCtas().get(i);
                if (cta.getType().equalsIgnoreCase("DL")) {
                    lnrLyt_thank.setVisibility(View.VISIBLE);
                    txtVw_thank.setText(cta.getCtaText());
                    // INVISIBLE rather than GONE keeps the icon's space, so the CTA text stays
                    // where the thank label sits.
                    imgVw_thank.setVisibility(View.INVISIBLE);
                    lnrLyt_thank.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty deep-link URL makes the tap do nothing.
                            if (!TextUtils.isEmpty(cta.getDUrl())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                                // For example, a "QnA" feed sends qSource "MA-QnA".
                                intent.putExtra("qSource", "MA-" + mFeed.getType());
                                intent.putExtra("extra_source_for_localytics", "Health Feed");
                                intent.putExtra("extra_consultation_type", "PRM");
                                intent.putExtra("extra_question_type", "Prime");
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else if (cta.getType().equalsIgnoreCase("Share")) {
                    // Each tap opens the share dialog through shareFeed with the feed captured at
                    // bind time.
                    lnrLyt_share.setVisibility(View.VISIBLE);
                    lnrLyt_share.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareFeed(feedAdapter, mFeed);
                        }
                    });
                } else if (cta.getType().equalsIgnoreCase("Thank")) {
                    lnrLyt_thank.setVisibility(View.VISIBLE);
                    // Shows the selected icon and "Thanked" when the user has already thanked this
                    // entry.
                    if (mFeed.isThanked()) {
                        imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
                        txtVw_thank.setText("Thanked");
                    } else {
                        imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
                        txtVw_thank.setText("Thank");
                    }
                    lnrLyt_thank.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped container is passed along so startThankFlow and the API
                            // callback can find the icon and label inside it.
                            thankFeed(feedAdapter, mFeed, lnrLyt_thank, position);
                        }
                    });
                } else if (cta.getType().equalsIgnoreCase("Consult")) {
                    // A tap opens the consultation flow for the feed's author.
                    lnrLyt_consult.setVisibility(View.VISIBLE);
                    lnrLyt_consult.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            askQuestionToDoc(feedAdapter, mFeed);
                        }
                    });
                }

            }
        }

    }

    /**
     * Marks the adapter as having had a consult tap, opens the doctor consultation screen with a
     * source code chosen by feed type, and bumps the ConsultCount analytics counter.
     */
    private void askQuestionToDoc(HealthFeedAdapter mAdapter, HealthFeed feed) {
        if (mAdapter != null) {
            mAdapter.consulTapped = "Yes";
        }
        // "HT" gives "MA-HFT"; every other type, including "QnA", gives "MA-HFQ".
        String source = "";
        if (feed.getType().equals("HT")) {
            source = "MA-HFT";
        } else {
            source = "MA-HFQ";
        }
        Utils.sendToDoctorConsultationActivity(mContext, feed.getPerson().getUserName(), source, "Health Feed");
        int consultCount = 0;

        // localyticsMap keeps counters as strings, so the value is parsed, incremented and written
        // back: absent becomes "1", and "1" becomes "2".
        if (mAdapter.localyticsMap.containsKey("ConsultCount")) {
            consultCount = Integer.parseInt(mAdapter.localyticsMap.get("ConsultCount"));
        }

        consultCount++;
        mAdapter.localyticsMap.put("ConsultCount", String.valueOf(consultCount));
    }

    /**
     * Records the share in analytics, picks an image URL and the currently shown topic bitmap, and
     * opens ShareHealthFeedDialog with them. Any exception inside is caught and printed, so a
     * failed share never crashes the list.
     */
    private void shareFeed(HealthFeedAdapter mAdapter, HealthFeed feed) {
        try {
            if (mAdapter != null) {
                mAdapter.sharedFeed = "Yes";
            }
            // Other listeners on EventBus are told a share was tapped before the dialog opens.
            EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
            RavenUtils.shareClicked(mContext);

            int shareCount = 0;

            Bitmap bitmap = null;

            // Same string-counter scheme as ConsultCount: a stored "4" becomes "5".
            if (mAdapter.localyticsMap.containsKey("ShareCount")) {
                shareCount = Integer.parseInt(mAdapter.localyticsMap.get("ShareCount"));
            }

            shareCount++;
            mAdapter.localyticsMap.put("ShareCount", String.valueOf(shareCount));

            // Stays empty when the feed has no usable media, and the dialog receives "" in that
            // case.
            String imageURL = "";

            if (feed.getMediaList().size() > 0) {
                // For an image, rmp is taken first and then replaced by path when path is usable,
                // so path wins when both are set. A value equal to the text "null" counts as
                // missing.
                if (feed.getMediaList().get(0).getType().equals("image")) {
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        imageURL = feed.getMediaList().get(0).getRmp();
                    }
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getPath()) && !feed.getMediaList().get(0).getPath().equalsIgnoreCase("null")) {

                        imageURL = feed.getMediaList().get(0).getPath();
                    }
                } else if (feed.getMediaList().get(0).getType().equals("video")) {
                    // For a video only rmp is used, because path holds the video itself.
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        imageURL = feed.getMediaList().get(0).getRmp();
                    }
                }

            }

            // A null drawable or one that isn't a BitmapDrawable throws here; the exception is
            // swallowed and null is passed to the dialog instead.
            try {
                if (imgVw_topic != null) {
                    bitmap = ((BitmapDrawable) imgVw_topic.getDrawable()).getBitmap();
                }
            } catch (Exception ignored) {

            }


            ShareHealthFeedDialog dialog = new ShareHealthFeedDialog(mContext, feed, bitmap, mAdapter.mSourceForLocalytics, imageURL);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only for an entry not yet thanked and only while a connection exists; otherwise a tap
     * does nothing. It updates the counters and UI at once, then starts the network call through
     * startThankFlow.
     */
    private void thankFeed(HealthFeedAdapter mAdapter, HealthFeed feed, View tappedView, int position) {
        if (!feed.isThanked() && RavenUtils.isConnected(mContext)) {
            RavenUtils.thankClicked(mContext);
            if (mAdapter != null) {
                // A separate per-adapter tally, kept apart from the string counter in
                // localyticsMap below.
                mAdapter.thankCount++;
            }
            int thankCount = 0;

            if (mAdapter.localyticsMap.containsKey("ThankCount")) {
                thankCount = Integer.parseInt(mAdapter.localyticsMap.get("ThankCount"));
            }

            // For example, a stored "ThankCount" of "2" becomes "3".
            thankCount++;
            mAdapter.localyticsMap.put("ThankCount", String.valueOf(thankCount));

            // These are the holder's own views, while startThankFlow also updates the icon it
            // finds inside the tapped view.
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            txtVw_thank.setText("Thanked");
            // Marks the list entry as thanked, raises its count and sends the request, so the
            // rate-app prompt and analytics event below run only after the request is queued.
            startThankFlow(tappedView, position, feed, mAdapter);
            // ONLY FOR RATE APP POP UP
            RateAppUtil.showRateDialog(mContext, true, "HealthFeed");
            // Analytics labels "HT" as "Tip" and every other type as "Question".
            HashMap<String, String> map = new HashMap<String, String>();
            if (feed.getType().equalsIgnoreCase("HT")) {
                map.put("Entity Type", "Tip");
            } else {
                map.put("Entity Type", "Question");
            }
            map.put("Source", mAdapter.mSourceForLocalytics);
            map.put("Mode", "Normal");
            AnalyticsManager.sendLocalyticsEvent("Thanked Story", map);
        }
    }

    /**
     * Tips and Q&A rows currently differ only in that each shows the feed's tag as the type label.
     */
    private void loadTipRow(HealthFeed feed) {
        txtVw_feedType.setText(feed.getTag());
    }

    private void loadQNARow(HealthFeed feed) {
        txtVw_feedType.setText(feed.getTag());
    }

    /**
     * Fills the author block: name, a "speciality, city" line, picture or initials, title and
     * body, and the bookmark icon. It also makes the author block open the profile dialog.
     */
    private void loadDoctorDetail(final HealthFeed feed) {
        MinDoctorProfileSRO.setDoctorNameText(nameOfDoctor, feed.getPerson().getNamePrefix(), feed.getPerson().getFirstName());

        // Joins the parts, skipping empty values and the text "null". "Dermatologist" and "Pune"
        // give "Dermatologist, Pune"; a missing speciality gives just "Pune".
        StringBuilder stringBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(feed.getPerson().getSpeciality()) && !feed.getPerson().getSpeciality().equals("null")) {
            stringBuilder.append(feed.getPerson().getSpeciality());
        }
        if (!TextUtils.isEmpty(feed.getPerson().getCity()) && !feed.getPerson().getCity().equals("null")) {
            // The separator is added only when a speciality is already present, so the line never
            // starts with ", ".
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(", ");
            }

            stringBuilder.append(feed.getPerson().getCity());
        }

        MinDoctorProfileSRO.setDoctorSpecialityText(educationOfDoctor, stringBuilder.toString());


        lnrLyt_doc.setBackgroundResource(R.drawable.feed_profile_rectangular);
        // The share event is posted on EventBus before the profile dialog opens.
        lnrLyt_doc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View tappedView) {
                EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
                Utils.showDocProfileScreenDialog(feed, mContext, imageOfDoctor_select);
            }
        });
        // Replaces the initials-only state set in loadDataIntoUI with the author's picture when a
        // URL exists.
        Utils.setImageOrInitials(mContext, imageOfDoctor_select, feed.getPerson().getPicUrl(), relLyt_txtPicInitials, doctor_image_alias_text, feed.getPerson().getNameInitials());

        Utils.setTitleAndBody(mContext, feed, txtVw_title, txtVw_body, true);

        // The bookmark icon is shown on every row and drawn selected or unselected from the feed's
        // current flag.
        imgVw_bookmark.setVisibility(View.VISIBLE);
        if (feed.isBookMarked()) {
            imgVw_bookmark.setImageResource(R.drawable.ic_bookmarkfeed_selected);
        } else {
            imgVw_bookmark.setImageResource(R.drawable.ic_bookmark);
        }
    }

    /**
     * Runs the shared binding steps in a fixed order. Media and its click listener come first,
     * then the popularity count, the thank state, the footer CTAs, the report and bookmark
     * listeners, and the doctor details last.
     */
    void loadCommonUI(final int position, final HealthFeedAdapter mAdapter) {
        final HealthFeed feed = mAdapter.mFeedList.get(position);

        // Sets up the media area before the image click listener is attached.
        loadTopicMedia(feed);

        setFeedImageClickListener(feed);

        // Shows the thank count, or hides it when the count is zero.
        setPopularityText(feed);

        // This runs before loadFooterViews, so the text a "DL" CTA places in the thank slot is
        // what the row finally shows.
        if (feed.isThanked()) {
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            txtVw_thank.setText("Thanked");
        } else {
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
            txtVw_thank.setText("Thank");
        }

        // Must follow the thank block above, because the footer may overwrite the thank slot.
        loadFooterViews(position, mAdapter);

        // Kept INVISIBLE so it holds its layout space; its listener is still attached below.
        imgVw_reportIssue.setVisibility(View.INVISIBLE);

        // Opens the negative-feedback dialog for this feed's code.
        imgVw_reportIssue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NegativeFeedbackDialog negativeFeedBackDialog = new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.BASIC, feed.getCode(), false);
                negativeFeedBackDialog.show();
            }
        });


        // Bookmark taps work only while connected. Any exception during the toggle is swallowed,
        // so a failure leaves the row as it was at that point.
        imgVw_bookmark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View tappedView) {
                boolean connected = RavenUtils.isConnected(mContext);
                try {
                    if (connected) {
                        // Called before the flag flips, so the request's "enable" value comes from
                        // the state before the tap: a bookmarked feed sends "false".
                        hitBookMarkAPI(feed, tappedView, position, mAdapter);
                        if (feed.isBookMarked()) {
                            if (mAdapter != null) {
                                mAdapter.bookmarkCount++;
                            }
                            // In a bookmark list (listener present) the row is removed instead of
                            // only changing the icon.
                            if (bookMarkItemClickListner != null) {
                                removeBookMarkedItem(position, mAdapter);
                            } else {
                                // Sets both the bound feed and the list entry at position, so a
                                // later rebind shows the same state.
                                imgVw_bookmark.setImageResource(R.drawable.ic_bookmark);
                                feed.setBookMarked(false);
                                mAdapter.mFeedList.get(position).setBookMarked(false);
                            }

                        } else {
                            // Adding a bookmark sets both the bound feed and the list entry, as
                            // the removal branch does.
                            imgVw_bookmark.setImageResource(R.drawable.ic_bookmarkfeed_selected);
                            feed.setBookMarked(true);
                            mAdapter.mFeedList.get(position).setBookMarked(true);
                        }


                        // The shared zoom animation plays on the icon after either change.
                        imgVw_bookmark.startAnimation(mAdapter.zoomAnimation);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        loadDoctorDetail(feed);
    }

    /**
     * Tapping the topic image opens the video when the first media item is a video; otherwise it
     * opens the feed's deep link, including when there is no media at all.
     */
    private void setFeedImageClickListener(final HealthFeed feed) {
        imgVw_topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed.getMediaList() != null && feed.getMediaList().size() > 0) {
                    // Only the first media item decides the action; later items are never looked
                    // at.
                    if (feed.getMediaList().get(0).getType().equals("video")) {
                        // OPEN VIDEO,
                        openVideo(feed);
                    } else {
                        // OPEN DEEPLINK
                        openFeedDeepLink(feed);
                    }
                } else {
                    openFeedDeepLink(feed);
                }
            }
        });
    }

    /**
     * Logs a "HT Video Tapped" analytics event and opens the video screen with the first media
     * item's path and the feed title.
     */
    private void openVideo(HealthFeed feed) {
        HashMap<String, String> videoLocalyticsMap = new HashMap<String, String>();
        videoLocalyticsMap.put("Source", "Health Feed");
        Localytics.tagEvent("HT Video Tapped", videoLocalyticsMap);
        String mediaPath = feed.getMediaList().get(0).getPath();
        Utils.openVideoFeedActivity(mContext, mediaPath, feed.getTitle());
    }

    /**
     * Logs a "HT Image Tapped" analytics event and opens the feed's deep link with ACTION_VIEW.
     * The extras say whether the toolbar hides on touch, plus the title and the user type.
     */
    private void openFeedDeepLink(HealthFeed feed) {
        HashMap<String, String> videoLocalyticsMap = new HashMap<String, String>();
        videoLocalyticsMap.put("Source", "Health Feed");
        Localytics.tagEvent("HT Image Tapped", videoLocalyticsMap);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getDeepLink()));
        intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
        intent.putExtra("title", feed.getTitle());
        intent.putExtra("user_type", "member");
        // Tips pass "Source" and Q&A rows pass "extra_source_for_localytics"; other types get
        // neither extra.
        if (feed.getType().equals("HT")) {
            intent.putExtra("Source", "HF > TDP");
        } else if (feed.getType().equals("QnA")) {
            intent.putExtra("extra_source_for_localytics", "Health Feed");
        }
        mContext.startActivity(intent);
    }

    /**
     * Shows the first media item as the topic image, with a play overlay for videos. The image
     * loads from rmp when it is usable and from path otherwise, with a placeholder drawn while it
     * loads.
     */
    private void loadTopicMedia(HealthFeed mFeed) {
        // Hidden first so a reused holder doesn't keep the previous row's image when the type
        // below shows nothing.
        imgVw_topic.setVisibility(View.GONE);
        // With no media the image and play icon are hidden, but frmLyt_topicImg keeps whatever
        // visibility it had.
        if (mFeed.getMediaList().size() > 0) {
            try {
                if (mFeed.getMediaList().get(0).getType().equals("image")) {
                    imgVw_topic.setVisibility(View.VISIBLE);
                    frmLyt_topicImg.setVisibility(View.VISIBLE);
                    imgVw_mediaPlay.setVisibility(View.GONE);
                    // An empty rmp or the text "null" falls back to path.
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.tip_landscape_placeholder);
                    } else {
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.tip_landscape_placeholder);

                    }
                } else if (mFeed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    // The video branch matches the image branch except that the play icon is shown
                    // over the thumbnail.
                    imgVw_topic.setVisibility(View.VISIBLE);
                    imgVw_mediaPlay.setVisibility(View.VISIBLE);
                    frmLyt_topicImg.setVisibility(View.VISIBLE);
                    // rmp is the thumbnail source for a video, with path as the fallback.
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.tip_landscape_placeholder);
                    } else {
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.tip_landscape_placeholder);

                    }
                } else {
                    // A media type that is neither image nor video hides the whole frame.
                    frmLyt_topicImg.setVisibility(View.GONE);
                    imgVw_topic.setVisibility(View.GONE);
                    imgVw_mediaPlay.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            imgVw_topic.setVisibility(View.GONE);
            imgVw_mediaPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the entry at position from the adapter's list and redraws every row. When the
     * bookmark listener is set and the list becomes empty, onBookmarkTapped(true) is called.
     * Exceptions such as a stale index are caught and printed.
     */
    public void removeBookMarkedItem(int position, HealthFeedAdapter mAdapter) {
        try {
            mAdapter.mFeedList.remove(position);
            mAdapter.notifyDataSetChanged();
            // The listener is called only once the last entry is gone.
            if (bookMarkItemClickListner != null && mAdapter.mFeedList.size() == 0) {
                bookMarkItemClickListner.onBookmarkTapped(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the thank label with the singular "Thank" for one and "Thanks" for more: 1 gives "1
     * Thank", 3 gives "3 Thanks", and 0 hides the view.
     */
    private void setPopularityText(HealthFeed feed) {
        // It starts empty, so a positive count always takes the else branch below.
        String tipPopularityString = "";

        if (feed.getThanks() > 0) {
            if (tipPopularityString.length() > 0) {
                tipPopularityString = tipPopularityString + String.valueOf(feed.getThanks()) + (feed.getThanks() > 1 ? " Thanks" : " Thank");
            } else {
                tipPopularityString = String.valueOf(feed.getThanks()) + (feed.getThanks() > 1 ? " Thanks" : " Thank");
            }
        }


        if (tipPopularityString.length() > 0) {
            txtVw_thankCount.setVisibility(View.VISIBLE);
            txtVw_thankCount.setText(tipPopularityString);
        } else {
            txtVw_thankCount.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the entry at position as thanked, raises its count by one and shows the new count. The
     * request is sent last, after the UI is already updated. A NullPointerException, for example a
     * tapped view without the icon, is swallowed and skips every later step.
     */
    private void startThankFlow(View tappedView, int position, HealthFeed feed, HealthFeedAdapter mAdapter) {
        try {
            // The icon is looked up inside the tapped container instead of using the holder field.
            ImageView imgVw_thank = (ImageView) tappedView.findViewById(R.id.imgVw_thank);
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);

            imgVw_thank.startAnimation(mAdapter.zoomAnimation);

            // The list entry is updated first and its new count is copied into feed, so both show
            // the same number: 4 becomes 5 in each.
            mAdapter.mFeedList.get(position).setThanked(true);
            mAdapter.mFeedList.get(position).setThanks(mAdapter.mFeedList.get(position).getThanks() + 1);

            feed.setThanks(mAdapter.mFeedList.get(position).getThanks());

            // Refreshes the visible count right away, before the server answers.
            setPopularityText(feed);
            hitThankAPI(feed, tappedView, position, mAdapter);
        } catch (NullPointerException ex) {

        }
    }

    /**
     * Sends the thank request with the feed code, type and a source code, and posts the thank
     * event on EventBus. When the server answers with an error status, the callback restores the
     * icon, label and list entry's thanked flag.
     */
    private void hitThankAPI(final HealthFeed feed, final View tappedView, final int position, final HealthFeedAdapter mAdapter) {

        String s = Valderix.BASE_URL + mContext.getResources().getString(R.string.api_method_mahspy_thankapi);
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("code", feed.getCode());
        requestParams.put("healthStorytype", feed.getType());
        // "HT" sends tSource "MA-HFT" and "QnA" sends "MA-HFQ"; any other type sends no tSource.
        if (feed.getType().equals("HT")) {
            requestParams.put("tSource", "MA-HFT");
        } else if (feed.getType().equals("QnA")) {
            requestParams.put("tSource", "MA-HFQ");
        }
        // The event is posted when the request is queued, not when it succeeds.
        EventBus.getDefault().post(new HealthFeedFragment.EventThankTapped());

        Call<String> thankApi = Valderix.getApiService().hitThankApi(requestParams);

        thankApi
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only an HTTP error status rolls back the UI; a successful response needs
                        // no further action.
                        if (!response.isSuccessful()) {
                            // body() is null on an unsuccessful response; log the status code instead
                            Log.d("HealthFeed", String.valueOf(response.code()));
                            // The views are found again inside tappedView, because the callback
                            // can run after the holder has been rebound.
                            ImageView imgVw_thank = (ImageView) tappedView.findViewById(R.id.imgVw_thank);
                            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
                            TextView txtVw_thank = (TextView) tappedView.findViewById(R.id.txtVw_thank);
                            txtVw_thank.setText("Thank");
                            mAdapter.mFeedList.get(position).setThanked(false);
                        }
                    }

                    // A transport failure runs no code here.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends the bookmark change for the feed and posts the bookmark event. When the server's JSON
     * status code is not 200, the callback restores the icon in the tapped view. The server's
     * status message is always shown as a toast.
     */
    private void hitBookMarkAPI(final HealthFeed feed, final View tappedView, final int position, final HealthFeedAdapter mAdapter) {

        String s = Valderix.BASE_URL + mContext.getResources().getString(R.string.api_method_mahspy_bookmark);
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("storyCode", feed.getCode());
        // "enable" is the opposite of the current flag, because this runs before the click handler
        // flips it.
        if (feed.isBookMarked()) {
            requestParams.put("enable", "false");
        } else {
            requestParams.put("enable", "true");
        }
        requestParams.put("storyType", feed.getType());
        // Posted when the request is queued, not when it succeeds.
        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());

        Call<String> bookmarkApi = Valderix.getApiService().saveHealthfeed(requestParams);

        bookmarkApi
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An HTTP error status skips the JSON step, so no toast is shown.
                        if (response.isSuccessful()) {
                            ObjectMapper mapper = Valderix.getObjectMapper();
                            try {
                                // The body is read as a JSON tree whose status object holds a code
                                // and a message; a parse failure is caught and printed.
                                JsonNode root = mapper.readTree(response.body());
                                // path() returns a missing node instead of throwing, so a body
                                // without status.code also counts as not 200.
                                if (!root.path("status").path("code").toString().equalsIgnoreCase("200")) {
                                    ImageView imgVw_bookmark = (ImageView) tappedView.findViewById(R.id.imgVw_bookmark);
                                    // The flag has already been flipped by the click handler, so
                                    // the icon shown here is the one from before the tap.
                                    if (feed.isBookMarked()) {
                                        imgVw_bookmark.setImageResource(R.drawable.ic_bookmark);
                                        mAdapter.mFeedList.get(position).setBookMarked(true);
                                    } else {
                                        imgVw_bookmark.setImageResource(R.drawable.ic_bookmarkfeed_selected);
                                        mAdapter.mFeedList.get(position).setBookMarked(false);
                                    }
                                }
                                // Runs for success and failure alike, so the user always sees the
                                // server's message.
                                Utils.showToast(mContext, root.path("status").path("message").asText());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A transport failure runs no code here, so the icon and flag stay as the tap
                    // set them.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

}
