/*
 * Binds a list of HealthFeed items to reusable feed rows, caching each row's child views in a
 * ViewHolder stored as the view's tag. getView fills the parts every row shares (author, thanks
 * count, first media item, tap listeners) through loadCommonUI, then styles the title and body by
 * feed type, "HT" or "QnA". When the second-to-last row is bound, it asks the LoadMoreCallbacks
 * for another page. A thank tap updates the row and the list item at once, sends the thank
 * request, and undoes the change if the reply is not successful. Counts of consult, share and
 * thank taps and the page number are kept as strings in the public localyticsMap.
 */
package com.valderix.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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

import com.valderix.core.HealthFeedFragment;
import com.valderix.core.Valderix;
import com.valderix.core.activity.DoctorProfileActivity;
import com.valderix.core.dialog.ShareHealthFeedDialog;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicFeedAdapter extends ArrayAdapter<HealthFeed> {
    private Context mContext;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * getCount and getView read this list directly, so the list the caller passed in decides which
     * rows exist. The thank flow also writes the thanked flag and count back into its items by
     * position.
     */
    ArrayList<HealthFeed> feedList;
    AnimationSet zoomAnimation;
    HealthFeedFragment mHealthFeedFragment;
    /**
     * Every value is a decimal string. The click handlers parse it, add one and write it back, so
     * each entry must stay a parseable integer or Integer.parseInt throws inside the listener.
     * PageCount starts at "1" to match pageCount.
     */
    public HashMap<String,String>localyticsMap=new HashMap<>();

    public TopicFeedAdapter(Context context, ArrayList<HealthFeed> feedList, LoadMoreCallbacks loadFeedcCallbacks, HealthFeedFragment healthFeedFragment) {
        super(context, 2131755389, feedList);
        this.mContext = context;
        this.feedList = feedList;
        this.mLoadMoreCallbacks = loadFeedcCallbacks;
        this.mHealthFeedFragment = healthFeedFragment;
        // The animation resource must have a set at its root or this cast throws in the
        // constructor. This one AnimationSet instance is started on the thank icon of whichever
        // row is tapped.
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, 2130968588);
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
    public long getItemId(int arg0) {
        // The id is just the position, so ids shift when items are inserted or removed before a
        // row.
        return arg0;
    }

    /**
     * Holds the child views of one inflated row so findViewById runs only when the row is first
     * inflated. The same holder later serves whatever feed is bound to that view, so each bind
     * must set every field it relies on.
     */
    class ViewHolder {
        CustomFontTextView nameOfDoctor;
        CustomFontTextView educationOfDoctor;
        CustomFontTextView doctor_image_alias_text;
        CustomFontTextView txtVw_title;
        CustomFontTextView txtVw_body;
        RoundedImage imageOfDoctor_select;
        CustomFontTextView txtVw_thank;
        ImageView imgVw_thank,imgVw_topic,imgVw_mediaPlay;
        LinearLayout lnrLyt_share;
        LinearLayout lnrLyt_thank;
        CustomFontTextView txtVw_count;
        LinearLayout lnrLyt_doc;
        LinearLayout lnrLyt_healthStoryBody,lnrLyt_consult;
        RelativeLayout relLyt_txtPicInitials;
        CustomFontTextView tv_doctor_consultation_charge;
        RelativeLayout relLyt_imagetopic;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final HealthFeed feed = feedList.get(position);

        // A null convertView means a fresh row: inflate it, look up the children once and keep the
        // holder in the tag. Otherwise the tag is expected to be a ViewHolder created here.
        if (convertView == null) {
            ValderixLogger.d("convertView", "convertView is null: " + String.valueOf(position));
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(2130903397, parent, false);
            holder = new ViewHolder();
            holder.nameOfDoctor = (CustomFontTextView) convertView.findViewById(R.id.nameOfDoctor);
            holder.educationOfDoctor = (CustomFontTextView) convertView.findViewById(R.id.educationOfDoctor);
            holder.tv_doctor_consultation_charge = (CustomFontTextView) convertView.findViewById(R.id.tv_doctor_consultation_charge);
            holder.txtVw_thank = (CustomFontTextView) convertView.findViewById(R.id.txtVw_thank);
            holder.doctor_image_alias_text = (CustomFontTextView) convertView.findViewById(R.id.doctor_image_alias_text);
            holder.txtVw_body = (CustomFontTextView) convertView.findViewById(R.id.txtVw_body);
            holder.txtVw_title = (CustomFontTextView) convertView.findViewById(R.id.txtVw_title);
            holder.txtVw_count = (CustomFontTextView) convertView.findViewById(R.id.txtVw_count);
            holder.lnrLyt_doc = (LinearLayout) convertView.findViewById(R.id.lnrLyt_doc);
            holder.imageOfDoctor_select = (RoundedImage) convertView.findViewById(R.id.imageOfDoctor_select);
            holder.imgVw_thank = (ImageView) convertView.findViewById(R.id.imgVw_thank);
            holder.lnrLyt_share = (LinearLayout) convertView.findViewById(R.id.lnrLyt_share);
            holder.lnrLyt_thank = (LinearLayout) convertView.findViewById(R.id.lnrLyt_thank);
            holder.relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById(R.id.layout_alias_drawable_relative);
            holder.imgVw_topic = (ImageView) convertView.findViewById(R.id.imgVw_topic);
            holder.relLyt_imagetopic = (RelativeLayout) convertView.findViewById(R.id.relLyt_imagetopic);
            holder.imgVw_mediaPlay = (ImageView) convertView.findViewById(R.id.imgVw_mediaPlay);
            holder.lnrLyt_healthStoryBody = (LinearLayout) convertView.findViewById(R.id.lnrLyt_healthStoryBody);
            holder.lnrLyt_consult = (LinearLayout) convertView.findViewById(R.id.lnrLyt_consult);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Clears the recycled row's old author bitmap and shows initials (null picture URL)
            // first. loadCommonUI ends with a second setImageOrInitials call that passes the real
            // picture URL.
            holder.imageOfDoctor_select.setImageBitmap(null);
            holder.imageOfDoctor_select.setVisibility(View.GONE);
            Utils.setImageOrInitials(mContext,holder.imageOfDoctor_select,null,holder.relLyt_txtPicInitials,holder.doctor_image_alias_text,feed.getPerson().getNameInitials());
            //Common UI loaded
            loadCommonUI(holder,feed,position);

            //Would be different for each type
            if(feed.getType().equals("HT")){
                loadTipRow(holder,feed);
            }
            else if(feed.getType().equals("QnA")){
                loadQNARow(holder,feed);
            }
            // Paging is driven by binding, not by scroll position. With 10 items, binding position
            // 8 raises pageCount from 1 to 2, stores "2" and calls onLoadMore. Lists of two or
            // fewer items never request more.
            if (feedList.size() > 2) {
                if (position == feedList.size() - 2) {
                    pageCount++;
                    localyticsMap.put("PageCount",String.valueOf(pageCount));
                    mLoadMoreCallbacks.onLoadMore();
                }
            }
            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT < 16) {
                holder.lnrLyt_healthStoryBody.setBackgroundDrawable(mContext.getResources().getDrawable(2130838365));
            } else {
                holder.lnrLyt_healthStoryBody.setBackground(mContext.getResources().getDrawable(2130838365));
            }
        } catch (Exception ex) {
            // Any exception while binding, for example a null person or type, is printed and the
            // row is still returned, filled up to the failing step.
            ex.printStackTrace();
        }

        return convertView;
    }

    /**
     * Tip rows hide the body view and put the tip body, cut by setContinueReadingText, into the
     * title view with a regular typeface. The view whose id names the consultation charge shows
     * "Shared " plus the posting date.
     */
    private void loadTipRow(ViewHolder holder, HealthFeed feed) {

        holder.txtVw_body.setVisibility(View.GONE);
        holder.txtVw_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.txtVw_title.setTypeface(Typeface.DEFAULT);
        holder.txtVw_title.setVisibility(View.VISIBLE);
        holder.txtVw_title.setTextColor(mContext.getResources().getColor(2131689563));
        setContinueReadingText(feed.getBody(), holder.txtVw_title);
        holder.tv_doctor_consultation_charge.setText("Shared " + feed.getPostedOn());
    }

    /**
     * Q&A rows show the title in bold when it has text, with the cut body in regular type below.
     * Both views get the same colour and 14sp size each time, because recycled rows may carry tip
     * styling.
     */
    private void loadQNARow(ViewHolder holder, HealthFeed feed) {
        holder.txtVw_body.setVisibility(View.VISIBLE);
        holder.txtVw_title.setTextColor(mContext.getResources().getColor(2131689563));
        holder.txtVw_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.txtVw_title.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txtVw_body.setTextColor(mContext.getResources().getColor(2131689563));
        holder.txtVw_body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.txtVw_body.setTypeface(Typeface.DEFAULT);
        // A title counts as missing when it is null, empty or the literal string "null". In that
        // case the title view is hidden.
        if (TextUtils.isEmpty(feed.getTitle()) == false && feed.getTitle().equals("null") == false && feed.getTitle().length() > 0) {
            holder.txtVw_title.setVisibility(View.VISIBLE);
            holder.txtVw_title.setText(feed.getTitle());
        } else {
            holder.txtVw_title.setVisibility(View.GONE);
        }
        setContinueReadingText(feed.getBody(),holder.txtVw_body);
    }

    /**
     * A single field shared by all rows. loadCommonUI sets it to null on every bind, and a share
     * tap fills it from that row's topic image just before building the dialog.
     */
    Bitmap bitmap=null;
    /**
     * Starts at 1 to match the seeded PageCount. getView raises it by one each time the paging
     * trigger fires.
     */
    int pageCount=1;
    /**
     * Listeners set here capture this bind's holder, feed and position. setOnClickListener
     * replaces any earlier listener, so a recycled view's taps act on the feed bound most
     * recently.
     */
    void loadCommonUI(final ViewHolder holder, final HealthFeed feed, final int position){
        holder.lnrLyt_doc.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_consult_privately));
        String shareText = String.format(mContext.getResources().getString(2131296880), feed.getPerson().getNamePrefix() + " " + feed.getPerson().getFirstName(), "\"" + feed.getBody() + "\"");
        String shareSubject = String.format(mContext.getResources().getString(2131296857), feed.getPerson().getNamePrefix() + " " + feed.getPerson().getFirstName());
        holder.nameOfDoctor.setText(feed.getPerson().getNamePrefix() + " " + feed.getPerson().getFirstName());
        holder.educationOfDoctor.setText(feed.getPerson().getDegrees());
        holder.nameOfDoctor.setText(feed.getPerson().getNamePrefix() + " " + feed.getPerson().getFirstName());
        // After this check the education line shows the speciality, or is hidden when the
        // speciality is null, empty or "null". The degrees text set above is therefore not left
        // showing.
        if(TextUtils.isEmpty(feed.getPerson().getSpeciality()) == false && feed.getPerson().getSpeciality().equals("null") == false) {
            holder.educationOfDoctor.setVisibility(View.VISIBLE);
            holder.educationOfDoctor.setText(feed.getPerson().getSpeciality());
        }
        else
        {
            holder.educationOfDoctor.setVisibility(View.GONE);
        }
        setPopularityText(feed,holder);

        // The icon and label are set in both branches so a recycled row never keeps the previous
        // item's thank state.
        if (feed.isThanked()) {
            holder.imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            holder.txtVw_thank.setText("Thanked");
        } else {
            holder.imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
            holder.txtVw_thank.setText("Thank");
        }

        // Media views start hidden. Only the first entry of the media list can show them, and only
        // when its type is image or video.
        holder.imgVw_topic.setVisibility(View.GONE);
        holder.relLyt_imagetopic.setVisibility(View.GONE);
        bitmap=null;
        if(feed.getMediaList().size() >0 ){
            try{
                // "image" is matched case-sensitively here, while "video" below is matched
                // ignoring case.
                if(feed.getMediaList().get(0).getType().equals("image")){
                    holder.imgVw_topic.setVisibility(View.VISIBLE);
                    holder.relLyt_imagetopic.setVisibility(View.VISIBLE);
                    holder.imgVw_mediaPlay.setVisibility(View.GONE);
                    // getRmp is preferred when it is non-empty and not "null". Otherwise getPath
                    // is passed to the image loader, with the same fixed drawable resource id in
                    // every case.
                    if(TextUtils.isEmpty(feed.getMediaList().get(0).getRmp())== false && feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null") == false) {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getRmp(),holder.imgVw_topic, 2130837973);
                    }
                    else
                    {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getPath(),holder.imgVw_topic, 2130837973);
                    }
                }
                else if(feed.getMediaList().get(0).getType().equalsIgnoreCase("video")){
                    holder.imgVw_topic.setVisibility(View.VISIBLE);
                    holder.relLyt_imagetopic.setVisibility(View.VISIBLE);
                    holder.imgVw_mediaPlay.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(feed.getMediaList().get(0).getRmp())== false && feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null") == false) {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getRmp(),holder.imgVw_topic,2130837973);
                    }
                    else
                    {
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getPath(),holder.imgVw_topic,2130837973);
                    }
                }
                else{
                    holder.imgVw_topic.setVisibility(View.GONE);
                    holder.relLyt_imagetopic.setVisibility(View.GONE);
                    holder.imgVw_mediaPlay.setVisibility(View.GONE);
                }
            }
            catch(Exception ex){

            }
        }
        else{
            holder.imgVw_topic.setVisibility(View.GONE);
            holder.relLyt_imagetopic.setVisibility(View.GONE);
            holder.imgVw_mediaPlay.setVisibility(View.GONE);
        }
        // A tap on a first media item whose type is exactly "video" logs an analytics event and
        // opens the video activity with the item's path and the feed title. Any other tap goes to
        // tip details (for "HT", with position) or to the Q&A detail page by code. Exceptions,
        // such as get(0) on an empty media list, are swallowed, so the tap does nothing.
        holder.imgVw_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (feed.getMediaList().get(0).getType().equals("video")) {
                        HashMap<String,String> videoLocalyticsMap=new HashMap<>();
                        videoLocalyticsMap.put("Source","Health Feed");
                        AnalyticsManager.sendLocalyticsEvent("HT Video Tapped",videoLocalyticsMap);
                        String mediaPath = feed.getMediaList().get(0).getPath();
                        Utils.openVideoFeedActivity(mContext, mediaPath, feed.getTitle());
                    } else {
                        if (mHealthFeedFragment != null) {
                            if(feed.getType().equals("HT"))
                              mHealthFeedFragment.sendToTipDetails(feed,position);
                            else
                              mHealthFeedFragment.sentToQnADetailPage(feed.getCode());
                        }
                    }

                } catch (Exception ex) {
                }
            }
        });
        // The source code is "MA-HFT" for "HT" feeds and "MA-HFQ" for every other type. After
        // opening the consultation, ConsultCount goes up by one, for example "0" to "1".
        holder.lnrLyt_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String source="";
                if (feed.getType().equals("HT"))
                    source="MA-HFT";
                else
                    source="MA-HFQ";

                Utils.sendToDoctorConsultationActivity(mContext, feed.getPerson().getUserName(),source, "Topics");
                int consultCount=0;
                if(localyticsMap.containsKey("ConsultCount"))
                {
                    consultCount=Integer.parseInt(localyticsMap.get("ConsultCount"));
                }
                localyticsMap.put("ConsultCount",String.valueOf(consultCount+1));

            }
        });
        // Share picks an image URL from the first media item. For an image, a usable path
        // overrides a usable getRmp value because it is assigned second; with rmp "a" and path "b"
        // the URL is "b". For a video only getRmp is used. Otherwise the URL stays empty.
        holder.lnrLyt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RavenUtils.shareClicked(mContext);
                    int shareCount=0;
                    if(localyticsMap.containsKey("ShareCount"))
                    {
                        shareCount=Integer.parseInt(localyticsMap.get("ShareCount"));
                    }
                    localyticsMap.put("ShareCount",String.valueOf(shareCount+1));
                    String imageURl="";

                    if(feed.getMediaList().size() >0 ){

                            if(feed.getMediaList().get(0).getType().equals("image")){
                                if(TextUtils.isEmpty(feed.getMediaList().get(0).getRmp())== false && feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null") == false) {
                                   imageURl=feed.getMediaList().get(0).getRmp();
                                }
                                if(TextUtils.isEmpty(feed.getMediaList().get(0).getPath())== false && feed.getMediaList().get(0).getPath().equalsIgnoreCase("null") == false) {
                                    imageURl=feed.getMediaList().get(0).getPath();
                                }

                            }
                            else if(feed.getMediaList().get(0).getType().equals("video")){
                              if(TextUtils.isEmpty(feed.getMediaList().get(0).getRmp())== false && feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null") == false) {
                                    imageURl=feed.getMediaList().get(0).getRmp();
                                }
                            }

                    }
                    // Takes the bitmap shown in this row's topic image. If the drawable is null or
                    // not a BitmapDrawable, the exception is swallowed and the field keeps its
                    // previous value.
                    try {
                        if (holder.imgVw_topic != null) {
                            bitmap = ((BitmapDrawable) holder.imgVw_topic.getDrawable()).getBitmap();
                        }
                    }catch(Exception e){}
                    ShareHealthFeedDialog dialog = new ShareHealthFeedDialog(mContext,feed,bitmap ,"HF",imageURl);
                    dialog.show();
            } catch (Exception ex) {

            }
            }
        });
        // Acts only while the feed is not yet thanked. startThankFlow sets the flag, so later taps
        // do nothing unless a failed reply resets it. The label and icon change before the request
        // is sent.
        holder.lnrLyt_thank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!feed.isThanked()) {
                    RavenUtils.thankClicked(mContext);
                    int thankCount=0;
                    if(localyticsMap.containsKey("ThankCount"))
                    {
                        thankCount=Integer.parseInt(localyticsMap.get("ThankCount"));
                    }
                    localyticsMap.put("ThankCount",String.valueOf(thankCount+1));
                    holder.imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
                    holder.txtVw_thank.setText("Thanked");
                    startThankFlow(v, position, feed, holder);
                    RateAppUtil.showRateDialog(mContext, true, "TopicFeed");
                }
            }
        });
        holder.lnrLyt_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                showDocProfileScreen(feed);
            }
        });
        // The second call, now with the real picture URL. The earlier call in getView had shown
        // initials only.
        Utils.setImageOrInitials(mContext,holder.imageOfDoctor_select,feed.getPerson().getPicUrl(),holder.relLyt_txtPicInitials,holder.doctor_image_alias_text,feed.getPerson().getNameInitials());
    }
    /**
     * Builds the count label from the feed's thanks. Zero or fewer leaves it empty, 1 gives "1
     * Thank", and 5 gives "5 Thanks".
     */
    void setPopularityText(HealthFeed feed, ViewHolder holder){
        String tipPopularityString = "";
        if (feed.getThanks() > 0) {
            if (tipPopularityString.length() > 0) {
                tipPopularityString += String.valueOf(feed.getThanks()) + ((feed.getThanks() > 1) ? " Thanks" : " Thank");
            } else {
                tipPopularityString += String.valueOf(feed.getThanks()) + ((feed.getThanks() > 1) ? " Thanks" : " Thank");
            }
        }
        holder.txtVw_count.setText(tipPopularityString);
    }

    /**
     * v is the tapped thank layout, so the icon is found inside it and animated. The list item at
     * position is marked thanked and its count raised before the server answers; 4 thanks becomes
     * "5 Thanks". A NullPointerException anywhere skips the rest, including the request.
     */
    private void startThankFlow(final View v, int position, HealthFeed feed, ViewHolder holder) {
        try {

            ImageView imgVw_thank = (ImageView) v.findViewById(R.id.imgVw_thank);
            imgVw_thank.setImageResource(R.drawable.ic_thanks_qna_selected);
            imgVw_thank.startAnimation(zoomAnimation);

            //increment count manually
            feedList.get(position).setThanked(true);
            feedList.get(position).setThanks(feedList.get(position).getThanks() + 1);
            // Copies the new count to the captured feed so the label shows the list item's value
            // even when the two are different objects.
            feed.setThanks(feedList.get(position).getThanks());
            setPopularityText(feed, holder);
            //confirm with server from back
            hitThankAPI(feed, v, position, holder);

        }catch (NullPointerException ex){}

    }

    /**
     * Sends the feed code and type. tSource is "MA-HFT" for "HT" and "MA-HFQ" for "QnA", and is
     * left out for other types.
     */
    private void hitThankAPI(HealthFeed feed, final View v, final int position, final ViewHolder holder) {

        String url = Valderix.BASE_URL + mContext.getResources().getString(2131296401);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("code", feed.getCode());
        requestParams.put("healthStorytype", feed.getType());
        if(feed.getType().equals("HT")) {
            requestParams.put("tSource", "MA-HFT");
        }
        else if(feed.getType().equals("QnA")) {
            requestParams.put("tSource", "MA-HFQ");
        }


        Call<String> thankApi = Valderix.getApiService().hitThankApi(requestParams);

        // The request runs in the background. Retrofit on Android delivers these callbacks on the
        // main thread, so the view changes below run there.
        thankApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TopicFeed", String.valueOf(response.body()));

                // A non-2xx reply reverts the icon, the label, the thanked flag and the count set
                // before the request.
                if(response.isSuccessful()==false){
                    ImageView imgVw_thank = (ImageView) v.findViewById(R.id.imgVw_thank);
                    imgVw_thank.setImageResource(R.drawable.ic_thanks_qna);
                    TextView txtVw_thank = (TextView) v.findViewById(R.id.txtVw_thank);
                    txtVw_thank.setText("Thank");
                    // Undoes the earlier update on the list item at position, so 5 thanks goes
                    // back to 4 and the label reads "4 Thanks".
                    feedList.get(position).setThanked(false);
                    feedList.get(position).setThanks(feedList.get(position).getThanks() - 1);
                    setPopularityText(feedList.get(position), holder);
                }

            }

            // A network failure leaves the earlier thanked state and count in place.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Text longer than 120 characters is cut to its first 120 and given the suffix "...Continue
     * Reading". A span colours only the suffix light grey. A 150-character body becomes 139
     * characters, with the span covering 120 to 139. Text of exactly 120 characters is shown
     * unchanged.
     */
    private void setContinueReadingText(String text, TextView txvVw) {
        if(text.length()>120) {
            String formattedText = text.substring(0, 120) + "...Continue Reading";
            Spannable wordtoSpan = new SpannableString(formattedText);
            wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 120, formattedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txvVw.setText(wordtoSpan);
        }
        else
        {
            txvVw.setText(text);
        }
    }

    /**
     * Opens the doctor profile with the author's details as extras. qSource is set only for "HT"
     * and "QnA" feeds. The "from" value and the analytics source extra are fixed strings whatever
     * row was tapped.
     */
    private void showDocProfileScreen(HealthFeed feed) {

        Intent intent = new Intent(mContext, DoctorProfileActivity.class);
        intent.putExtra("extra_source_for_localytics", "Topic Detail");
        intent.putExtra("extra_mindoc_sro_obj", Utils.convertPeopleSROToMinProfile(feed.getPerson()));
        intent.putExtra("userName", feed.getPerson().getUserName());
        intent.putExtra("namePrefix", feed.getPerson().getNamePrefix());
        intent.putExtra("doctorEducations", feed.getPerson().getDegrees());
        intent.putExtra("doctorSpecialities", feed.getPerson().getSpeciality());
        intent.putExtra("name", feed.getPerson().getFirstName());
        intent.putExtra("nameForDisplay", feed.getPerson().getFirstName());
        intent.putExtra("doctorId", feed.getPerson().getUid());
        intent.putExtra("from", "Search Results");
        if(feed.getType().equals("HT"))
            intent.putExtra("qSource", "MA-HFT");
        else if(feed.getType().equals("QnA"))
            intent.putExtra("qSource", "MA-HFQ");

        intent.putExtra("doctorInitials", feed.getPerson().getNameInitials());
        intent.putExtra("profilePicUrl", feed.getPerson().getPicUrl());
        mContext.startActivity(intent);
    }

}
