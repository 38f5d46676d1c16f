/*
 * Binds one health-feed story to a list row and wires its header actions (bookmark, report issue)
 * and footer actions (deep link, share, thank, consult). A bind call stores the story, row
 * position and context in fields, and the click listeners read those fields later. So a tap always
 * acts on the story most recently bound to this holder. Bookmark and thank taps update the icon
 * and the adapter's feed list before the server call, then revert them if the server rejects the
 * change. Share, thank and consult taps also count up tallies in the adapter's analytics map and
 * set its flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.HealthFeedFragment;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.HealthFeedAdapter;
import com.valderix.core.control.HealthStoriesViewPagerLayout;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.dialog.NegativeFeedbackDialog;
import com.valderix.core.dialog.ShareHealthFeedDialog;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericFeedHolder extends RecyclerView.ViewHolder {

    /**
     * Finds every child view once, so rebinding only changes content; the sub-text and topic image
     * views are not looked up here.
     */
    public GenericFeedHolder(View itemView, onItemClickListener clickListener, BookMarkItemClickListner bookMarkItemClickListner) {
        super(itemView);

        layout_feedPager = (HealthStoriesViewPagerLayout) itemView.findViewById(R.id.layout_feedPager);
        txtVw_feedType = (CustomFontTextView) itemView.findViewById(R.id.txtVw_feedType);
        lnrLyt_footerCTAs = (LinearLayout) itemView.findViewById(R.id.lnrLyt_footerCTAs);
        lnrLyt_thank = (LinearLayout) itemView.findViewById(R.id.lnrLyt_thank);
        lnrLyt_consult = (LinearLayout) itemView.findViewById(R.id.lnrLyt_consult);
        lnrLyt_share = (LinearLayout) itemView.findViewById(R.id.lnrLyt_share);
        imgVw_thank = (ImageView) itemView.findViewById(R.id.imgVw_thank);
        imgVw_bookmark = (ImageView) itemView.findViewById(R.id.imgVw_bookmark);
        imgVw_reportIssue = (ImageView) itemView.findViewById(R.id.imgVw_reportIssue);
        txtVw_thank = (CustomFontTextView) itemView.findViewById(R.id.txtVw_thank);
        vw_divider = itemView.findViewById(R.id.vw_divider);

        myClickListener = clickListener;
        this.bookMarkItemClickListner = bookMarkItemClickListner;


        // A tap on the row outside the action views goes to the list click listener with the
        // holder's current adapter position, read at tap time rather than bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onItemClick(getAdapterPosition(), v);
            }
        });
    }

    /**
     * Story shown by the most recent bind; every listener and API call reads it.
     */
    HealthFeed mFeed;
    CustomFontTextView txtVw_feedType;
    HealthStoriesViewPagerLayout layout_feedPager;
    LinearLayout lnrLyt_footerCTAs;
    LinearLayout lnrLyt_thank;
    LinearLayout lnrLyt_consult;
    LinearLayout lnrLyt_share;

    private onItemClickListener myClickListener;
    private BookMarkItemClickListner bookMarkItemClickListner;

    ImageView imgVw_thank;
    ImageView imgVw_bookmark;
    ImageView imgVw_reportIssue;
    CustomFontTextView txtVw_thank;
    CustomFontTextView txtVw_subText;
    ImageView imgVw_topic;
    View vw_divider;
    Context mContext;
    /**
     * Row index from the last bind, used to reach the same story inside the adapter's feed list.
     */
    int position;

    /**
     * Footer actions appear only when showMainHeaderFooterView is true; otherwise the footer and
     * divider are hidden and the pager gets true as its flag. Header actions are loaded in both
     * cases, after the footer branch.
     */
    public void loadDataIntoUI(int position, Context mContext, final HealthFeedAdapter feedAdapter, boolean showMainHeaderFooterView) {

        this.mContext = mContext;
        this.position = position;
        // The story is read from the adapter list by index, so the position must be valid for that
        // list.
        mFeed = feedAdapter.mFeedList.get(position);

        txtVw_feedType.setText(mFeed.getTag());

        if (showMainHeaderFooterView) {
            loadFooterCTAs(feedAdapter);
            layout_feedPager.loadDataIntoUI(mFeed, false, 0);
        } else {
            layout_feedPager.loadDataIntoUI(mFeed, true, 0);
            vw_divider.setVisibility(View.GONE);
            lnrLyt_footerCTAs.setVisibility(View.GONE);
        }
        loadHeaderCTAs(feedAdapter);
    }

    /**
     * Both header icons start hidden on every bind, so a recycled row never keeps icons from an
     * earlier story. A null or empty CTA list leaves them hidden. Type names are matched without
     * regard to case, and types other than BOOKMARK and REPORT_ISSUE are ignored.
     */
    private void loadHeaderCTAs(final HealthFeedAdapter mAdapter) {
        imgVw_reportIssue.setVisibility(View.INVISIBLE);
        imgVw_bookmark.setVisibility(View.INVISIBLE);
        // With no header CTAs, the report and bookmark icons stay hidden.
        if (mFeed.getHeaderCtas() != null) {
            if (mFeed.getHeaderCtas().size() > 0) {
                for (int i = 0; i < mFeed.getHeaderCtas().size(); i++) {
                    final CTA cta = mFeed.getHeaderCtas().get(i);
                    // The icon shows the current bookmark state before any tap.
                    if (cta.getType().equalsIgnoreCase("BOOKMARK")) {
                        imgVw_bookmark.setVisibility(View.VISIBLE);
                        if (mFeed.isBookMarked()) {
                            imgVw_bookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        } else {
                            imgVw_bookmark.setImageResource(R.drawable.ic_bookmark);
                        }
                        imgVw_bookmark.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no connection the tap does nothing at all, not even the
                                // animation.
                                boolean connected = RavenUtils.isConnected(mContext);
                                try {
                                    if (connected) {
                                        // The request goes out before the local state flips,
                                        // because it reads isBookMarked to choose the enable
                                        // value. For a bookmarked story it sends enable=false, and
                                        // the code below then clears the flag.
                                        hitBookMarkAPI(mFeed, imgVw_bookmark, position, mAdapter);
                                        if (mFeed.isBookMarked()) {
                                            if (mAdapter != null)
                                                mAdapter.bookmarkCount++;
                                            // When a bookmark listener is set, un-bookmarking
                                            // removes the row from the list instead of just
                                            // changing the icon.
                                            if (bookMarkItemClickListner != null) {
                                                removeBookMarkedItem(position, mAdapter);
                                            } else {
                                                imgVw_bookmark.setImageResource(R.drawable.ic_bookmark);
                                                mFeed.setBookMarked(false);
                                                mAdapter.mFeedList.get(position).setBookMarked(false);

                                            }
                                        } else {
                                            imgVw_bookmark.setImageResource(R.drawable.ic_bookmark_selected);
                                            mFeed.setBookMarked(true);
                                            mAdapter.mFeedList.get(position).setBookMarked(true);

                                        }
                                        // The zoom animation runs after every connected tap,
                                        // whichever way the state went; any exception in this
                                        // handler is swallowed.
                                        imgVw_bookmark.startAnimation(mAdapter.zoomAnimation);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        });
                    } else if (cta.getType().equalsIgnoreCase("REPORT_ISSUE")) {
                        imgVw_reportIssue.setVisibility(View.VISIBLE);
                        imgVw_reportIssue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the negative feedback dialog in basic mode for this
                                // story's code.
                                NegativeFeedbackDialog negativeFeedBackDialog = new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.BASIC, mFeed.getCode(), false);
                                negativeFeedBackDialog.show();
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * Removes the story at the given index and refreshes the whole list. When the last item goes,
     * it tells the bookmark listener with true. An exception here, such as a stale index, is
     * printed and the list is left as is.
     */
    public void removeBookMarkedItem(int position, HealthFeedAdapter mAdapter) {
        try {
            mAdapter.mFeedList.remove(position);
            mAdapter.notifyDataSetChanged();
            if (bookMarkItemClickListner != null && mAdapter.mFeedList.size() == 0) {
                bookMarkItemClickListner.onBookmarkTapped(true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every footer part is hidden first, then shown again only for the CTA types present, so a
     * recycled row starts clean. The divider, the container and the thank image become visible
     * once the list has at least one CTA.
     */
    private void loadFooterCTAs(final HealthFeedAdapter feedAdapter) {
        lnrLyt_footerCTAs.setVisibility(View.GONE);
        lnrLyt_consult.setVisibility(View.GONE);
        lnrLyt_share.setVisibility(View.GONE);
        lnrLyt_thank.setVisibility(View.GONE);
        vw_divider.setVisibility(View.GONE);
        if (mFeed.getFooterCtas() != null) {
            if (mFeed.getFooterCtas().size() > 0) {
                vw_divider.setVisibility(View.VISIBLE);
                imgVw_thank.setVisibility(View.VISIBLE);
                lnrLyt_footerCTAs.setVisibility(View.VISIBLE);
                for (int i = 0; i < mFeed.getFooterCtas().size(); i++) {
                    final CTA cta = mFeed.getFooterCtas().get(i);
                    // A DL action reuses the thank row. It shows the CTA's own text and hides the
                    // thank icon. If both DL and Thank appear, the one later in the list sets the
                    // row's text and click listener.
                    if(cta.getType().equalsIgnoreCase("DL")){
                        lnrLyt_thank.setVisibility(View.VISIBLE);
                        txtVw_thank.setText(cta.getCtaText());
                        imgVw_thank.setVisibility(View.INVISIBLE);
                        lnrLyt_thank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The deep link opens only when the CTA URL is non-empty. The
                                // extras tag the launch with the story type (for example "MA-HT")
                                // and the health-feed source.
                                if(!TextUtils.isEmpty(cta.getDUrl())){
                                    Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                                    deepLinkIntent.putExtra("qSource", "MA-" + mFeed.getType());
                                    deepLinkIntent.putExtra("extra_source_for_localytics", "Health Feed");
                                    deepLinkIntent.putExtra("extra_consultation_type", "PRM");
                                    deepLinkIntent.putExtra("extra_question_type", "Prime");

                                    mContext.startActivity(deepLinkIntent);
                                }
                            }
                        });
                    } else if (cta.getType().equalsIgnoreCase("Share")) {
                        lnrLyt_share.setVisibility(View.VISIBLE);
                        lnrLyt_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareFeed(feedAdapter);
                            }
                        });

                    } else if (cta.getType().equalsIgnoreCase("Thank")) {
                        lnrLyt_thank.setVisibility(View.VISIBLE);
                        if (mFeed.isThanked()) {
                            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
                            txtVw_thank.setText("Thanked");
                        } else {
                            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
                            txtVw_thank.setText("Thank");
                        }
                        lnrLyt_thank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                thankFeed(feedAdapter);
                            }
                        });
                    } else if (cta.getType().equalsIgnoreCase("Consult")) {
                        lnrLyt_consult.setVisibility(View.VISIBLE);
                        lnrLyt_consult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (feedAdapter != null) {
                                    // The adapter's analytics tally is kept as a string. A stored
                                    // "2" becomes "3", and a missing key starts from 0, so the
                                    // first tap stores "1".
                                    feedAdapter.consulTapped = "Yes";
                                }
                                // Opens the doctor consultation screen for the story's author,
                                // tagged with the story type as its source.
                                Utils.sendToDoctorConsultationActivity(mContext, mFeed.getPerson().getUserName(), "MA-" + mFeed.getType(), "Health Feed");
                                int consultCount = 0;
                                if (feedAdapter.localyticsMap.containsKey("ConsultCount")) {
                                    consultCount = Integer.parseInt(feedAdapter.localyticsMap.get("ConsultCount"));
                                }
                                feedAdapter.localyticsMap.put("ConsultCount", String.valueOf(consultCount + 1));
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * The thank runs only when the story is not yet thanked and the device is connected, so repeat
     * taps on a thanked story do nothing. The UI is set to "Thanked" first; startThankFlow then
     * updates the counts and sends the request; the rate-app prompt and the analytics event
     * follow.
     */
    private void thankFeed(HealthFeedAdapter feedAdapter) {
        if (!mFeed.isThanked() && RavenUtils.isConnected(mContext)) {
            RavenUtils.thankClicked(mContext);
            if (feedAdapter != null) {
                feedAdapter.thankCount++;
            }
            int thankCount = 0;
            if (feedAdapter.localyticsMap.containsKey("ThankCount")) {
                thankCount = Integer.parseInt(feedAdapter.localyticsMap.get("ThankCount"));
            }
            feedAdapter.localyticsMap.put("ThankCount", String.valueOf(thankCount + 1));
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            txtVw_thank.setText("Thanked");
            startThankFlow(lnrLyt_thank, position, mFeed, feedAdapter);
            RateAppUtil.showRateDialog(mContext, true, "HealthFeed");

            HashMap<String, String> localyticsInfo = new HashMap<String, String>();
            // HT stories are reported as Tips; every other type is reported as a Question.
            if (mFeed.getType().equalsIgnoreCase("HT")) {
                localyticsInfo.put("Entity Type", "Tip");
            } else {
                localyticsInfo.put("Entity Type", "Question");
            }
            localyticsInfo.put("Source", feedAdapter.mSourceForLocalytics);
            localyticsInfo.put("Mode", "Normal");
            AnalyticsManager.sendLocalyticsEvent("Thanked Story", localyticsInfo);
        }
    }

    /**
     * Share marks the adapter as shared and counts the tap. It then chooses an image URL from the
     * first media item and opens the share dialog with the story, an optional bitmap and that URL.
     * Any exception, such as a null media list, ends the method with no dialog.
     */
    private void shareFeed(HealthFeedAdapter feedAdapter) {
        try {
            if (feedAdapter != null) {
                feedAdapter.sharedFeed = "Yes";
            }
            RavenUtils.shareClicked(mContext);

            int shareCount = 0;
            if (feedAdapter.localyticsMap.containsKey("ShareCount")) {
                shareCount = Integer.parseInt(feedAdapter.localyticsMap.get("ShareCount"));
            }
            feedAdapter.localyticsMap.put("ShareCount", String.valueOf(shareCount + 1));
            String imageURL = "";
            if (mFeed.getMediaList().size() > 0) {
                // For an image, the rmp value is preferred and the path is the fallback; for a
                // video, only rmp is used. Empty strings and the literal text "null" are skipped,
                // so the URL can stay empty.
                if (mFeed.getMediaList().get(0).getType().equals("image")) {

                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        imageURL = mFeed.getMediaList().get(0).getRmp();
                    } else if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getPath()) && !mFeed.getMediaList().get(0).getPath().equalsIgnoreCase("null")) {
                        imageURL = mFeed.getMediaList().get(0).getPath();
                    }
                } else if (mFeed.getMediaList().get(0).getType().equals("video")) {
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        imageURL = mFeed.getMediaList().get(0).getRmp();
                    }
                }
            }
            Bitmap imageBitmap = null;
            try {

                // The share event is posted before the bitmap is read. If the topic image has no
                // bitmap drawable, the exception is swallowed and the dialog gets a null bitmap.
                EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());

                if (imgVw_topic != null) {
                    imageBitmap = ((BitmapDrawable) imgVw_topic.getDrawable()).getBitmap();
                }
            } catch (Exception ex) {
            }
            ShareHealthFeedDialog dialog = new ShareHealthFeedDialog(mContext, mFeed, imageBitmap, feedAdapter.mSourceForLocalytics, imageURL);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * tappedView is the thank row, so the icon is found inside it. The adapter's entry is marked
     * thanked and its count goes up by one, for example 4 to 5. The count is then copied to the
     * feed, the popularity text is refreshed and the API is called. A NullPointerException at any
     * step skips all the steps after it, including the request.
     */
    private void startThankFlow(View tappedView, int position, HealthFeed feed, HealthFeedAdapter mAdapter) {
        try {
            ImageView imgVw_thank = (ImageView) tappedView
                    .findViewById(R.id.imgVw_thank);
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            imgVw_thank.startAnimation(mAdapter.zoomAnimation);
            mAdapter.mFeedList.get(position).setThanked(true);
            mAdapter.mFeedList.get(position).setThanks(
                    mAdapter.mFeedList.get(position).getThanks() + 1);
            feed.setThanks(mAdapter.mFeedList.get(position).getThanks());
            setPopularityText(feed);
            hitThankAPI(feed, tappedView, position, mAdapter);
        } catch (NullPointerException npe) {
        }
    }

    private void hitThankAPI(final HealthFeed feed, final View tappedView,
                             final int position, final HealthFeedAdapter mAdapter) {
        String url = Valderix.BASE_URL
                + mContext.getResources().getString(
                R.string.HEALTH_FEED_THANK_API);
        Map<String, String> requestParams = new HashMap<String, String>();
        // The tSource parameter is added only for HT (MA-HFT) and QnA (MA-HFQ) stories; other
        // types are sent without it.
        requestParams.put("code", feed.getCode());
        requestParams.put("healthStorytype", feed.getType());
        if (feed.getType().equals("HT")) {
            requestParams.put("tSource", "MA-HFT");
        } else if (feed.getType().equals("QnA")) {
            requestParams.put("tSource", "MA-HFQ");
        }

        HealthFeedFragment.EventThankTapped eventBusObject = new HealthFeedFragment.EventThankTapped();
        // The thank event is posted as soon as the request is built, before any response arrives.
        EventBus.getDefault().post(eventBusObject);

        Call<String> call = Valderix.getApiService().hitThankApi(requestParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An unsuccessful HTTP status restores the icon, the label and the adapter entry's
                // thanked flag; the incremented thank count is left as it is. A transport failure
                // (onFailure) keeps the optimistic state.
                if (response.isSuccessful() == false) {
                    Log.d("HealthFeed", String.valueOf(response.body()));
                    // Revert the optimistic thank state
                    ImageView imgVw_thank = (ImageView) tappedView.findViewById(R.id.imgVw_thank);
                    imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
                    ((TextView) tappedView.findViewById(R.id.txtVw_thank))
                            .setText("Thank");
                    mAdapter.mFeedList.get(position).setThanked(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the count label with singular or plural wording: 1 gives "1 Thank", 3 gives "3
     * Thanks", and 0 hides the sub-text. Nothing happens when the holder has no sub-text view.
     */
    private void setPopularityText(HealthFeed feed) {
        String tipPopularityString = "";
        if (feed.getThanks() > 0) {
            if (tipPopularityString.length() > 0) {
                tipPopularityString = tipPopularityString + String.valueOf(feed.getThanks())
                        + (feed.getThanks() > 1 ? " Thanks" : " Thank");
            } else {
                tipPopularityString = String.valueOf(feed.getThanks())
                        + (feed.getThanks() > 1 ? " Thanks" : " Thank");
            }
        }

        if (txtVw_subText != null) {
            if (tipPopularityString.length() > 0) {
                txtVw_subText.setVisibility(View.VISIBLE);
                txtVw_subText.setText(tipPopularityString);
            } else {
                txtVw_subText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server to flip the bookmark. It sends enable=false when the story is bookmarked now
     * and true otherwise, together with the story code and type. The bookmark event is posted
     * before the request is queued.
     */
    private void hitBookMarkAPI(final HealthFeed feed, final ImageView imgVw_bookmark, final int position, final HealthFeedAdapter mAdapter) {
        String url = Valderix.BASE_URL
                + mContext.getResources().getString(
                R.string.HEALTH_FEED_BOOKMARK_API);
        Map<String, String> requestParams = new HashMap<>();

        requestParams.put("storyCode", feed.getCode());

        if (feed.isBookMarked()) {
            requestParams.put("enable", "false");
        } else {
            requestParams.put("enable", "true");
        }
        requestParams.put("storyType", feed.getType());


        EventBus.getDefault().post(new HealthFeedFragment.EventBookmarkTapped());
        Call<String> call = Valderix.getApiService().saveHealthfeed(requestParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only an HTTP-successful body is parsed; other statuses and transport failures
                // change nothing.
                if (response.isSuccessful()) {
                    ObjectMapper mapper = Valderix.getObjectMapper();
                    try {
                        JsonNode root = mapper.readTree(response.body());
                        // The status code node is compared in its JSON text form, so a numeric 200
                        // counts as success and any other value flips the icon and the feed flag
                        // back. The server's message is shown as a toast in either case.
                        if (!root.path("status").path("code").toString().equalsIgnoreCase("200")) {
                            if (feed.isBookMarked()) {
                                imgVw_bookmark.setImageResource(R.drawable.ic_bookmark);
                                feed.setBookMarked(false);
                            } else {
                                imgVw_bookmark.setImageResource(R.drawable.ic_bookmark_selected);
                                feed.setBookMarked(true);
                            }
                        }

                        Utils.showToast(mContext, root.path("status").path("message").asText());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


}
