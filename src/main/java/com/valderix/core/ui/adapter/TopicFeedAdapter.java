/*
 * Binds each health feed entry to a reusable row view. Every row gets the shared doctor, thanks
 * and media parts, then a tip or question layout chosen by the entry's type. getView inflates a
 * row once, keeps its child views in a ViewHolder stored as the row's tag, and reuses that holder
 * when the row is recycled. Taps on parts of the row open a video, a detail screen, a
 * consultation, a share dialog or the doctor profile, and bump tap counters kept as strings in
 * localyticsMap. Thanking marks the item at once, then sends a request whose rejection undoes the
 * mark. Binding the second-to-last row asks the supplied callback for more entries, and
 * notifyDataSetChanged rearms that request.
 */
package com.valderix.core.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.dialog.ShareHealthFeedDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows read straight from feedList, the same list handed to the superclass, so changes the caller
 * makes to that list appear on the next bind or notifyDataSetChanged.
 */
public class TopicFeedAdapter extends ArrayAdapter<HealthFeed> {

    /**
     * getCount, getView and the thank flow all index this list directly, so it must not be null.
     */
    ArrayList<HealthFeed> feedList = null;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    private Context mContext;
    /**
     * Shared by all rows: it is cleared on each bind and on each share tap, then holds the preview
     * image captured for the share dialog.
     */
    Bitmap bitmap = null;
    HealthFeedFragment mHealthFeedFragment;
    /**
     * Each counter is stored as a decimal string, parsed and rewritten on every tap; the
     * constructor seeds all four keys.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    /**
     * One animation instance, loaded once and replayed on every thank tap.
     */
    AnimationSet zoomAnimation;
    /**
     * Starts at 1 to match the seeded PageCount entry and rises by one for each new load-more
     * trigger.
     */
    int pageCount = 1;
    /**
     * Set when the current list's load-more trigger has been counted; cleared only by
     * notifyDataSetChanged.
     */
    private boolean loadMoreRequested = false;

    public TopicFeedAdapter(Context context, ArrayList<HealthFeed> convertedObject, LoadMoreCallbacks loadMoreCallbacks, HealthFeedFragment healthFeedFragment){

        // getView inflates its own layout and never calls the superclass version, so this resource
        // id is not used to build rows.
        super(context, R.id.list_contacts, convertedObject);
        this.mContext = context;
        this.feedList = convertedObject;
        this.mLoadMoreCallbacks = loadMoreCallbacks;
        this.mHealthFeedFragment = healthFeedFragment;

        // loadAnimation returns a plain Animation; the cast succeeds only if the resource's root
        // element is a set, otherwise the constructor throws.
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.animation_zoom_in);

        // Seeding the counters means the later Integer.parseInt calls always find a number.
        localyticsMap.put("ConsultCount","0");
        localyticsMap.put("ShareCount","0");
        localyticsMap.put("ThankCount","0");
        localyticsMap.put("PageCount","1");
    }

    @Override
    public int getCount() {
        return feedList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the flag before redrawing lets the next bind of the new second-to-last row
        // count as a new page.
        loadMoreRequested = false;
        super.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder;

        // The item is read before any view work, so position must fall within feedList.
        final HealthFeed feed = feedList.get(position);


        if(row == null) {
            ValderixLogger.d("convertView", "convertView is null: " + String.valueOf(position));
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_feed_tip_qna, parent, false);
            holder = new ViewHolder();

            holder.nameOfDoctor = (CustomFontTextView) row.findViewById(R.id.nameOfDoctor);
            holder.educationOfDoctor = (CustomFontTextView) row.findViewById(R.id.educationOfDoctor);
            holder.tv_doctor_consultation_charge = (CustomFontTextView) row.findViewById(R.id.tv_doctor_consultation_charge);

            holder.txtVw_thank = (CustomFontTextView)row.findViewById(R.id.txtVw_thank);

            holder.doctor_image_alias_text = (CustomFontTextView) row.findViewById(R.id.doctor_image_alias_text);
            holder.txtVw_body = (CustomFontTextView) row.findViewById(R.id.txtVw_body);
            holder.txtVw_title = (CustomFontTextView) row.findViewById(R.id.txtVw_title);
            holder.lnrLyt_doc = (LinearLayout) row.findViewById(R.id.lnrLyt_doc);

            holder.imageOfDoctor_select = (RoundedImage) row.findViewById(R.id.imageOfDoctor_select);

            holder.imgVw_thank = (ImageView)row.findViewById(R.id.imgVw_thank);

            holder.lnrLyt_share = (LinearLayout)row.findViewById(R.id.lnrLyt_share);
            holder.lnrLyt_thank = (LinearLayout)row.findViewById(R.id.lnrLyt_thank);

            holder.relLyt_txtPicInitials = (RelativeLayout) row.findViewById(R.id.layout_alias_drawable_relative);

            holder.imgVw_mediaPlay = (ImageView)row.findViewById(R.id.imgVw_mediaPlay);

            holder.lnrLyt_consult = (LinearLayout)row.findViewById(R.id.lnrLyt_consult);
            holder.lnrLyt_healthStoryBody = (LinearLayout)row.findViewById(R.id.lnrLyt_healthStoryBody);
            holder.imgVw_topic = (ImageView)row.findViewById(R.id.imgVw_topic);
            holder.relLyt_imagetopic = (RelativeLayout)row.findViewById(R.id.relLyt_imagetopic);


            // Keeping the holder as the tag lets recycled rows skip every findViewById lookup.
            row.setTag(holder);
        } else {
            holder = (ViewHolder)row.getTag();
        }

        try {
            // Clears the recycled picture and shows initials first, so a previous row's photo does
            // not stay visible; loadCommonUI later calls setImageOrInitials again with the real
            // picture URL.
            holder.imageOfDoctor_select.setImageBitmap(null);
            holder.imageOfDoctor_select.setVisibility(View.GONE);
            Utils.setImageOrInitials(mContext, holder.imageOfDoctor_select, null, holder.relLyt_txtPicInitials, holder.doctor_image_alias_text, feed.getPerson().getNameInitials());

            // Common parts are bound first. A type other than HT or QnA gets only these, and its
            // title and body views keep whatever the recycled row last showed.
            loadCommonUI(holder, feed, position);

            // Type matching is case-sensitive. A null type throws, and the catch below ends
            // binding at this step.
            if (feed.getType().equals("HT")){
                loadTipRow(holder, feed);

            } else if (feed.getType().equals("QnA")){
                loadQNARow(holder, feed);
            }

            // More data is requested when the second-to-last row is bound, so a list of 10
            // triggers at position 8. Lists of two or fewer items never trigger it. pageCount and
            // the PageCount entry move together, once per list: rebinding that row before new
            // data arrives asks again (the screen ignores it while a page is pending) but is not
            // counted again.
            if (feedList.size() > 2){
                if (position == feedList.size() - 2) {
                    if (!loadMoreRequested) {
                        loadMoreRequested = true;
                        pageCount++;
                        localyticsMap.put("PageCount", String.valueOf(pageCount));
                    }
                    mLoadMoreCallbacks.onLoadMore();
                }
            }

            // Applied last, so it is skipped whenever an earlier step threw.
            holder.lnrLyt_healthStoryBody.setBackground(mContext.getResources().getDrawable(R.drawable.white_top_cornered));


        }catch (Exception e){
            // Any exception during binding, such as a null person, type or body, stops binding at
            // that step; the row is still returned with whatever was set so far.
            e.printStackTrace();
        }

        return row;
    }

    /**
     * A tip has no separate title: its body goes into the title view in regular type, and the body
     * view is hidden.
     */
    private void loadTipRow(ViewHolder holder, HealthFeed feed) {

        holder.txtVw_body.setVisibility(View.GONE);
        holder.txtVw_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.txtVw_title.setTypeface(Typeface.DEFAULT);
        holder.txtVw_title.setVisibility(View.VISIBLE);
        holder.txtVw_title.setTextColor(mContext.getResources().getColor(R.color.dark_grey));

        setContinueReadingText(feed.getBody(), holder.txtVw_title);

        // The footer reads as the shared label followed by the posted-on value, joined by one
        // space.
        holder.tv_doctor_consultation_charge.setText(mContext.getString(R.string.shared) + " "+ feed.getPostedOn());

    }

    /**
     * Title and body styles are reset on every bind because a recycled row may last have shown a
     * tip, which hides the body and uses regular type for the title.
     */
    private void loadQNARow(ViewHolder holder, HealthFeed feed) {
        holder.txtVw_body.setVisibility(View.VISIBLE);

        holder.txtVw_title.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        holder.txtVw_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.txtVw_title.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txtVw_body.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        holder.txtVw_body.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        holder.txtVw_body.setTypeface(Typeface.DEFAULT);

        // The title view is hidden when the title is empty, null or the literal text "null".
        if(!TextUtils.isEmpty(feed.getTitle()) && !feed.getTitle().equals("null") && feed.getTitle().length() > 0) {
            holder.txtVw_title.setVisibility(View.VISIBLE);
            holder.txtVw_title.setText(feed.getTitle());
        } else {
            holder.txtVw_title.setVisibility(View.GONE);
        }
        setContinueReadingText(feed.getBody(), holder.txtVw_body);
    }

    /**
     * Fills the doctor header, thank state and media preview, and installs fresh click listeners.
     * The listeners capture this call's feed, holder and position, so a recycled row always acts
     * on the item it currently shows.
     */
    void loadCommonUI(final ViewHolder holder, final HealthFeed feed, final int position){
        holder.lnrLyt_doc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_consult_privately));

        // Share text pairs the doctor's prefix and first name with the body wrapped in double
        // quotes.
        String
                whatsappShareTips = String.format(
                mContext.getResources().getString(R.string.whatsapp_share_tip_text),
                feed.getPerson().getNamePrefix()+" "+feed.getPerson().getFirstName(), "\"" + feed.getBody() + "\"");

        String
                twitterShareTips = String.format(mContext.getResources()
                .getString(R.string.twitter_share_tip_text),
                feed.getPerson().getNamePrefix()+" "+feed.getPerson().getFirstName());

        holder.nameOfDoctor.setText(feed.getPerson().getNamePrefix()+" "+feed.getPerson().getFirstName());
        // Degrees are set first, but the speciality check below either overwrites them or hides
        // the view, so the degrees never stay on screen.
        holder.educationOfDoctor.setText(feed.getPerson().getDegrees());
        holder.nameOfDoctor.setText(feed.getPerson().getNamePrefix()+" "+feed.getPerson().getFirstName());

        if (!TextUtils.isEmpty(feed.getPerson().getSpeciality()) && !feed.getPerson().getSpeciality().equals("null")) {
            holder.educationOfDoctor.setText(feed.getPerson().getSpeciality());
            holder.educationOfDoctor.setVisibility(View.VISIBLE);
        } else {
            holder.educationOfDoctor.setVisibility(View.GONE);
        }

        setPopularityText(feed, holder);

        // Thank state is taken from the model on every bind so a recycled row does not carry over
        // another item's state.
        if(feed.isThanked()){
            holder.imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            holder.txtVw_thank.setText(mContext.getString(R.string.thanked));
        } else {
            holder.imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
            holder.txtVw_thank.setText(mContext.getString(R.string.thank));
        }

        /**
         * Media Code starts here
         */

        holder.imgVw_topic.setVisibility(View.GONE);
        // Media views start hidden and are shown only for a recognised first entry.
        holder.relLyt_imagetopic.setVisibility(View.GONE);
        bitmap = null;
        // getMediaList must not return null; an empty list simply keeps the media views hidden.
        if(feed.getMediaList().size() > 0){

            try{
                // Only the first media entry counts. "image" is matched case-sensitively and
                // "video" case-insensitively. Either one previews rmp when it is non-empty and not
                // the text "null", and falls back to path otherwise.
                if(feed.getMediaList().get(0).getType().equals("image")){
                    holder.imgVw_topic.setVisibility(View.VISIBLE);
                    holder.relLyt_imagetopic.setVisibility(View.VISIBLE);
                    holder.imgVw_mediaPlay.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getRmp(), holder.imgVw_topic, R.drawable.ic_loading_healthfeed);
                    }else {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getPath(), holder.imgVw_topic,R.drawable.ic_loading_healthfeed);
                    }

                } else if(feed.getMediaList().get(0).getType().equalsIgnoreCase("video")){
                    holder.imgVw_topic.setVisibility(View.VISIBLE);
                    holder.relLyt_imagetopic.setVisibility(View.VISIBLE);
                    holder.imgVw_mediaPlay.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getRmp(), holder.imgVw_topic, R.drawable.ic_loading_healthfeed);
                    }else {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getPath(), holder.imgVw_topic,R.drawable.ic_loading_healthfeed);
                    }

                } else{
                    // Any other media type hides the preview and the play badge.
                    holder.imgVw_topic.setVisibility(View.GONE);
                    holder.relLyt_imagetopic.setVisibility(View.GONE);
                    holder.imgVw_mediaPlay.setVisibility(View.GONE);
                }


                } catch (Exception e) {
            }
        } else {
            holder.imgVw_topic.setVisibility(View.GONE);
            holder.relLyt_imagetopic.setVisibility(View.GONE);
            holder.imgVw_mediaPlay.setVisibility(View.GONE);
        }
        /**
         * Media code ends here
         */

        holder.imgVw_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video opens the player with the entry's path. Any other media opens tip
                // details, by position, or question details, by code, when a fragment was given.
                // With an empty media list, get(0) throws and the swallowed exception makes the
                // tap do nothing.
                try {
                    if (feed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                        ArrayMap<String, String> map = new ArrayMap<String, String>();
                        map.put("Source","Health Feed");
                        // The video tap is logged with its source before the player opens.
                        AnalyticsManager.sendLocalyticsEvent(mContext, map, "HT Video Tapped");
                        String mediaUrl = feed.getMediaList().get(0).getPath();
                        Utils.openVideoFeedActivity(mContext, mediaUrl, feed.getTitle());
                    }else if (mHealthFeedFragment!=null){
                        if (feed.getType().equals("HT")){
                            mHealthFeedFragment.sendToTipDetails(feed, position);
                        }else{
                            mHealthFeedFragment.sentToQnADetailPage(feed.getCode());
                        }

                    }
                }catch (Exception ex){

                }

            }
        });

        holder.lnrLyt_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tips pass MA-HFT as the source; every other type passes MA-HFQ.
                String type = feed.getType().equals("HT") ? "MA-HFT" : "MA-HFQ";
                Utils.sendToDoctorConsultationActivity(mContext, feed.getPerson().getUserName(), type, "Topics");

                // The stored string is parsed, incremented and stored again, so "2" becomes "3".
                // The zero fallback only applies if the key was removed.
                int count = 0;
                if (localyticsMap.containsKey("ConsultCount"))
                    count = Integer.parseInt(localyticsMap.get("ConsultCount"));
                localyticsMap.put("ConsultCount", String.valueOf(++count));
            }
        });

        holder.lnrLyt_share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                try {
                    RavenUtils.shareClicked(mContext);

                    int count = 0;
                    if (localyticsMap.containsKey("ShareCount"))
                        count = Integer.parseInt(localyticsMap.get("ShareCount"));
                    localyticsMap.put("ShareCount", String.valueOf(++count));

                    // An empty string tells the dialog there is no media URL.
                    String mediaUrlForActivity = "";

                    if (feed.getMediaList().size() > 0) {
                        // For images, a usable path overrides a usable rmp because it is checked
                        // second. Videos only ever take rmp. Any other type leaves the string
                        // empty.
                        if (feed.getMediaList().get(0).getType().equals("image")){
                            if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                                mediaUrlForActivity = feed.getMediaList().get(0).getRmp();

                            if (!TextUtils.isEmpty(feed.getMediaList().get(0).getPath()) && !feed.getMediaList().get(0).getPath().equalsIgnoreCase("null"))
                                mediaUrlForActivity = feed.getMediaList().get(0).getPath();

                        } else if (feed.getMediaList().get(0).getType().equals("video")){
                            if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                                mediaUrlForActivity = feed.getMediaList().get(0).getRmp();
                        }
                    }

                    // The share image is whatever the preview view currently shows. A null
                    // drawable, or one that is not a BitmapDrawable, throws here, is swallowed,
                    // and null goes to the dialog.
                    bitmap = null;
                    try {
                        if (holder.imgVw_topic != null) {
                            BitmapDrawable drawable = (BitmapDrawable) holder.imgVw_topic.getDrawable();
                            bitmap = drawable.getBitmap();
                        }
                    } catch (Exception ex){}

                    // The dialog gets the item, the captured bitmap or null, the HF source tag and
                    // the chosen media URL.
                    final ShareHealthFeedDialog dialog = new ShareHealthFeedDialog(mContext, feed, bitmap, "HF", mediaUrlForActivity);
                    dialog.show();
                } catch (Exception ex){

                }
            }
        });

        holder.lnrLyt_thank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only unthanked items react, so a second tap sends nothing until a rejected
                // request clears the flag.
                if(feed.isThanked() == false) {
                    RavenUtils.thankClicked(mContext);
                    int count = 0;
                    if (localyticsMap.containsKey("ThankCount"))
                        count = Integer.parseInt(localyticsMap.get("ThankCount"));
                    localyticsMap.put("ThankCount", String.valueOf(++count));

                    // The row changes to the thanked state before the request is sent, so the user
                    // sees it straight away.
                    holder.imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
                    holder.txtVw_thank.setText(mContext.getString(R.string.thanked));

                    startThankFlow(v, position, feed, holder);

                    // Each successful thank tap offers the rating dialog, tagged with this
                    // screen's source.
                    RateAppUtil.showRateDialog(mContext, true,"TopicFeed");
                }
            }
        });

        holder.lnrLyt_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDocProfileScreen(feed);
            }
        });

        // Second pass with the real picture URL, replacing the initials-only state set at the
        // start of getView.
        Utils.setImageOrInitials(mContext, holder.imageOfDoctor_select,
                feed.getPerson().getPicUrl(), holder.relLyt_txtPicInitials,
                holder.doctor_image_alias_text,
                feed.getPerson().getNameInitials());
    }

    void setPopularityText(final HealthFeed feed, final ViewHolder holder){
        if (feed.getThanks() > 0) {
            String text = "(" + String.valueOf(feed.getThanks()) + (feed.getThanks() > 1 ? "s" : "") + ")";
        }
    }

    /**
     * v is the tapped thank container. findViewById searches v and its children for the icon, and
     * the shared zoom animation plays on it. position comes from the last bind, so feedList should
     * not be reordered between that bind and the tap.
     */
    private void startThankFlow(final View v, final int position, final HealthFeed feed, final ViewHolder holder){
        try {
            ImageView imgVwThank = ((ImageView)v.findViewById(R.id.imgVw_thank));
            imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            imgVwThank.startAnimation(zoomAnimation);
            // Marks the list entry as thanked so later binds show it thanked without any server
            // data.
            feedList.get(position).setThanked(true);

            // Raises the list entry's count by one, for example 4 to 5, and copies that value onto
            // the captured feed.
            feedList.get(position).setThanks(feedList.get(position).getThanks() + 1);
            feed.setThanks(feedList.get(position).getThanks());

            setPopularityText(feed, holder);

            // A NullPointerException anywhere above skips this request and leaves whatever local
            // changes were already made.
            hitThankAPI(feed, v, position, holder);
        }catch (NullPointerException ignore){}
    }

    /**
     * Sends the item's code and type, plus a tSource of MA-HFT for tips or MA-HFQ for questions;
     * other types get no tSource.
     */
    private void hitThankAPI(final HealthFeed feed, final View tappedView, final int position, ViewHolder holder){
        String API_CALL_TAG = Valderix.TAG;
        String API_CALL_URL = mContext.getResources().getString(
                R.string.api_thank_health_story);

        Map<String,String> parameterMap = new ArrayMap<>();
        parameterMap.put("code", feed.getCode());
        parameterMap.put("healthStorytype", feed.getType());

        if (feed.getType().equals("HT"))
            parameterMap.put("tSource", "MA-HFT");
        else if (feed.getType().equals("QnA"))
            parameterMap.put("tSource", "MA-HFQ");

        // enqueue runs the request in the background and delivers the callback later, so the row
        // may have been recycled by the time it arrives.
        Call<String> apiCall = Valderix.getApiService().hitThankApi(parameterMap);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TopicFeed", String.valueOf(response.body()));
                // A rejected request resets the tapped view, the thanked flag and the thanks
                // count, so the row can be thanked again.
                if (!response.isSuccessful()){
                    // revert the thanked state when the server rejects the request
                    ((ImageView)tappedView.findViewById(R.id.imgVw_thank)).setImageResource(R.drawable.ic_thanks_qna);
                    ((TextView)tappedView.findViewById(R.id.txtVw_thank)).setText(mContext.getString(R.string.thank));
                    // Undoes the local change: a count that became 5 goes back to 4, and the feed
                    // takes that value again.
                    feedList.get(position).setThanked(false);
                    feedList.get(position).setThanks(feedList.get(position).getThanks() - 1);
                    feed.setThanks(feedList.get(position).getThanks());
                }
            }

            // A network failure keeps the local thanked state and the raised count.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * A body longer than 120 characters keeps its first 120 and gets the continue-reading text
     * appended, coloured light grey from index 120 to the end. A 200-character body shows 120
     * characters plus the suffix; one of exactly 120 is shown whole. A null body throws.
     */
    private void setContinueReadingText(String body, TextView titleTextView){
        String contentText = "";

        if (body.length() > 120) {
            contentText = body.substring(0, 120) + mContext.getString(R.string.continue_reading);
            Spannable spannable = new SpannableString(contentText);
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 120, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTextView.setText(spannable);
        } else {
            titleTextView.setText(body);
        }
    }

    /**
     * Opens the doctor profile with the doctor's details as extras. qSource is added only for HT
     * or QnA items.
     */
    private void showDocProfileScreen(final HealthFeed feed) {
        Intent showDocProfileIntent = new Intent(mContext, DoctorProfileActivity.class);
        showDocProfileIntent.putExtra("extra_source_for_localytics","Topic Detail");
        showDocProfileIntent.putExtra("extra_mindoc_sro_obj", Utils.convertPeopleSROToMinProfile(feed.getPerson()));
        showDocProfileIntent.putExtra("userName", feed.getPerson().getUserName());
        showDocProfileIntent.putExtra("namePrefix", feed.getPerson().getNamePrefix());
        showDocProfileIntent.putExtra("doctorEducations", feed.getPerson().getDegrees());
        showDocProfileIntent.putExtra("doctorSpecialities", feed.getPerson().getSpeciality());
        showDocProfileIntent.putExtra("name",feed.getPerson().getFirstName());
        showDocProfileIntent.putExtra("nameForDisplay",feed.getPerson().getFirstName());
        showDocProfileIntent.putExtra("doctorId",feed.getPerson().getUid());
        showDocProfileIntent.putExtra("from","Search Results");

        if (feed.getType().equals("HT"))
            showDocProfileIntent.putExtra("qSource","MA-HFT");
        else if (feed.getType().equals("QnA"))
            showDocProfileIntent.putExtra("qSource","MA-HFQ");

        showDocProfileIntent.putExtra("doctorInitials",feed.getPerson().getNameInitials());
        showDocProfileIntent.putExtra("profilePicUrl",feed.getPerson().getPicUrl());
        mContext.startActivity(showDocProfileIntent);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are added or removed before it.
        return position;
    }

    /**
     * Holds the views that getView finds once per inflated row and reuses for every later bind of
     * that row.
     */
    class ViewHolder{
        CustomFontTextView nameOfDoctor, educationOfDoctor, tv_doctor_consultation_charge, txtVw_thank,
                doctor_image_alias_text, txtVw_body, txtVw_title;

        RoundedImage imageOfDoctor_select;
        LinearLayout lnrLyt_doc, lnrLyt_share, lnrLyt_consult, lnrLyt_thank, lnrLyt_healthStoryBody;
        ImageView imgVw_thank, imgVw_topic, imgVw_mediaPlay;
        RelativeLayout relLyt_txtPicInitials, relLyt_imagetopic;
    }
}
