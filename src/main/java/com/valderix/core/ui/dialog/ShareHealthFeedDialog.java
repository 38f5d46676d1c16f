/*
 * Presents a bottom-sheet grid of installed share targets for a health feed item and sends the
 * item to the one the user taps. onCreate binds the views, fills mResInfo from the package manager
 * and attaches AppListAdapter, which shows one cell per entry plus a trailing "see more" cell. The
 * grid and onItemClick both read mResInfo, so their positions line up. If the caller passes no
 * bitmap but does pass an image URL, the image loads in the background into mImageBitmap, and the
 * share intents attach it once it is ready. Each tap builds text for the feed type, launches the
 * share and logs two analytics events.
 */
package com.valderix.core.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.PermissionChecker;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Acts as the grid's item click listener itself; setUIElements registers it.
 */
public class ShareHealthFeedDialog extends Dialog implements AdapterView.OnItemClickListener {

    AppListAdapter mAdapter;
    /**
     * Filtered, label-sorted share targets. Index i is grid position i, and index size() is the
     * see-more cell.
     */
    List<ResolveInfo> mResInfo = new ArrayList<>();
    GridView grdVw_apps;
    Context mContext;
    HealthFeed mFeed;
    String mSource;
    /**
     * Image to attach to shares. It may be null, and the Picasso target may fill it in later.
     */
    Bitmap mImageBitmap;
    String mImageURL;
    /**
     * Kept in a field so the target stays strongly reachable while Picasso loads, since Picasso
     * holds targets only by weak reference.
     */
    Target mImageTarget;
    CustomFontTextView txtVw_title;
    ImageView imgVw_close;
    /**
     * Attributes for the "Shared Story" event. StoryType is set during setup; Source and Mode are
     * set on tap.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    public ShareHealthFeedDialog(Context context, HealthFeed feed, Bitmap imageBitmap, String source, String imageUrl) {
        super(context, R.style.full_screen_dialog);
        mFeed = feed;
        mContext = context;
        mImageBitmap = imageBitmap;
        mSource = source;
        mImageURL = imageUrl;
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_healthfeed);
        // Slides in and stays pinned to the bottom of the screen.
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setUIElements();
            // Order matters: views are bound before the adapter is attached, and mResInfo is
            // filled before the adapter first reports its count.
            fetchAllSharingApps();
            mAdapter = new AppListAdapter(mContext);
            grdVw_apps.setAdapter(mAdapter);

            // Fetches only when the caller gave no bitmap. A tap before the load finishes still
            // shares, just without the image.
            if (mImageBitmap == null && !TextUtils.isEmpty(mImageURL)) {
                mImageURL = RavenUtils.getCustomImageUrl(mImageURL, 0, 0);
                Picasso.with(mContext).load(mImageURL).into(mImageTarget = new Target() {

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (bitmap != null) {
                            mImageBitmap = bitmap;
                        }
                    }

                    // On failure mImageBitmap stays null and shares go out as text only.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }
                });
            }
        } catch (Exception e) {
            // Any setup error, including a null feed type in the string switch, is only logged and
            // the dialog stays open with whatever was built.
            e.printStackTrace();
        }
    }

    private void setUIElements() {
        grdVw_apps = (GridView) findViewById(R.id.grdVw_apps);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        imgVw_close = (ImageView) findViewById(R.id.imgVw_close);

        // Only HT and QnA set a title. Other types keep the layout's default title text and report
        // the feed tag as StoryType.
        switch (mFeed.getType()) {
            case "HT":
                txtVw_title.setText(getContext().getString(R.string.share_tip));
                localyticsMap.put("StoryType", "Health Tip");
                break;

            case "QnA":
                txtVw_title.setText(getContext().getString(R.string.share_qna));
                localyticsMap.put("StoryType", "Q&A");
                break;

            default:
                localyticsMap.put("StoryType", mFeed.getTag());
                break;
        }

        imgVw_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        grdVw_apps.setOnItemClickListener(this);
    }

    private void fetchAllSharingApps() {
        // Probes with an image share intent so only apps that accept images are listed; the empty
        // extras play no part in matching.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        List<ResolveInfo> allowedTargets = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            ActivityInfo activityInfo = info.activityInfo;
            String appName = String.valueOf(activityInfo.loadLabel(mContext.getPackageManager()));
            Log.d("appName", appName);
            // Keeps only activities whose label equals one of seven fixed names, ignoring case.
            if (!appName.equalsIgnoreCase("Whatsapp")
                    && !appName.equalsIgnoreCase("Facebook")
                    && !appName.equalsIgnoreCase("Twitter") && !appName.equalsIgnoreCase("Hangouts")
                    && !appName.equalsIgnoreCase("Gmail") && !appName.equalsIgnoreCase("Messaging")
                    && !appName.equalsIgnoreCase("Tweet"))
                continue;
            // Drops a matching activity whose class name contains DMActivity, while the same app's
            // other activities can still be kept.
            if (activityInfo.name.contains("DMActivity")) continue;

            allowedTargets.add(list.get(i));
        }

        mResInfo.addAll(allowedTargets);
        // Sorts by label with String.compareTo, which is case-sensitive, so labels starting in
        // uppercase come before lowercase ones. Labels are reloaded on every comparison.
        Collections.sort(mResInfo, (info1, info2) -> info1.activityInfo.loadLabel(mContext.getPackageManager()).toString()
                .compareTo(info2.activityInfo.loadLabel(mContext.getPackageManager()).toString()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Dismisses first; the rest uses the stored context, so the share still launches after
            // the dialog is gone.
            dismiss();
            localyticsMap.put("Source", mSource);
            // The last cell is the see-more entry added by AppListAdapter.getCount.
            if (position == mResInfo.size()) {
                localyticsMap.put("Mode", "More");
                // Only HT and QnA open the general share; for other types this branch launches
                // nothing but still logs the events below.
                if (mFeed.getType().equals("HT")) {
                    Utils.openShareIntent(mContext, getSocialShareText(mFeed), "", "Share Tip", mImageBitmap);
                } else if (mFeed.getType().equals("QnA")) {
                    Utils.openShareIntent(mContext, getSocialShareText(mFeed), "", "Share QnA", mImageBitmap);
                }
            } else {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                ResolveInfo info = mResInfo.get(position);
                String appName = String.valueOf(info.activityInfo.loadLabel(mContext.getPackageManager()));
                localyticsMap.put("Mode", appName);
                // Branches on the visible label. The two short-text labels get getTwitterShareText
                // with an image. The label in the next branch gets the same short text as plain
                // text. All others get the long social text, with an image when one can be stored.
                if (appName.equalsIgnoreCase("Twitter") || appName.equalsIgnoreCase("Tweet")) {
                    intent.putExtra(Intent.EXTRA_TEXT, getTwitterShareText(mFeed));
                    getShareableImageIntent(intent);
                } else if (appName.equalsIgnoreCase("FaceBook")) {
                    intent.putExtra(Intent.EXTRA_TEXT, getTwitterShareText(mFeed));
                    intent.setType("text/plain");
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, getSocialShareText(mFeed));
                    getShareableImageIntent(intent);
                }
                // Lets the receiving app read the MediaStore URI placed in EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ActivityInfo activityInfo = info.activityInfo;
                // Targets the exact activity the user picked, so no chooser appears.
                intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                mContext.startActivity(intent);
            }
            // Both events go out for every tap that gets this far, whichever branch ran. A thrown
            // exception skips them.
            Map<String, String> argsUtility = new ArrayMap<>();
            argsUtility.put("content_type", mFeed.getType());
            argsUtility.put("item_id", mFeed.getCode());
            AnalyticsManager.sendLocalyticsEvent(mContext, argsUtility, "share");
            AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Shared Story");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Body is cut to 80 characters for HT or 70 otherwise, with "..." appended, then followed by
     * the public URL and a fixed suffix. A 100-character QnA body becomes its first 70 characters
     * plus "...", which is 73 characters before the space and URL. A body of exactly 70 characters
     * is kept whole.
     */
    public String getTwitterShareText(HealthFeed feed) {
        String shareTemplate = "";

        switch (feed.getType()) {

            case "HT":
                String ttl = feed.getBody();
                if (feed.getBody().length() > 80) {
                    ttl = feed.getBody().substring(0, 80) + "...";
                }
                shareTemplate =
                        ttl + " " + feed.getPublicUrl() + " -via @valderix";
                break;

            case "QnA":

                String ttl1 = feed.getBody();
                if (feed.getBody().length() > 70) {
                    ttl1 = feed.getBody().substring(0, 70) + "...";
                }
                shareTemplate = ttl1 + " " + feed.getPublicUrl() + " -via @valderix";
                break;

            default:
                String ttl3 = feed.getBody();
                if (feed.getBody().length() > 70) {
                    ttl3 = feed.getBody().substring(0, 70) + "...";
                }
                shareTemplate = ttl3 + " " + feed.getPublicUrl() + " -via @valderix";
                break;
        }
        return shareTemplate;
    }

    /**
     * Changes and returns the given intent; callers ignore the return value. With a bitmap and
     * write permission, it saves the image to MediaStore and attaches the returned URI as an image
     * share. No bitmap, denied permission or a null path all fall back to text/plain.
     */
    private Intent getShareableImageIntent(Intent intent) {
        if (mImageBitmap == null) {
            intent.setType("text/plain");
        } else {
            if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                // Each call inserts a new image entry; nothing here removes it afterwards.
                String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                        mImageBitmap, "Image Description", null);
                if (path != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                    intent.setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
            } else {
                intent.setType("text/plain");
            }
        }
        return intent;
    }

    /**
     * Builds the long share text for each feed type, always ending with a closing string resource.
     */
    private String getSocialShareText(HealthFeed feed) {
        String shareTemplate = "";
        switch (feed.getType()) {

            case "HT":
                String urlString1 = "";
                if (feed.getPublicUrl() != null)
                    urlString1 = "\n\n" + feed.getPublicUrl();
                // The HT body is parsed as HTML and joined in as plain text, so markup tags drop
                // out. The URL block appears only when the URL is non-null.
                shareTemplate =
                        Html.fromHtml(feed.getBody()) + "\n\n"
                                + getContext().getString(R.string.posted_by) + " " + feed.getPerson().getNamePrefix()
                                + " "
                                + feed.getPerson().getFirstName() + urlString1 + "\n\n"
                                + getContext().getString(R.string.to_access_similar_inspiring);
                break;

            case "QnA":

                String urlString = "";
                if (feed.getPublicUrl() != null)
                    urlString = "\n\n" + feed.getPublicUrl();
                // QnA uses the title and body unparsed, framed as a question and an answer.
                shareTemplate =
                        "Q: " + feed.getTitle() + "\n\n" + "Ans: " + feed.getBody() + "\n\n"
                                + getContext().getString(R.string.posted_by) + " " + feed.getPerson().getNamePrefix()
                                + " "
                                + feed.getPerson().getFirstName() + urlString + "\n\n"
                                + getContext().getString(R.string.to_access_similar_inspiring);
                break;

            default:
                String prefix = "";
                shareTemplate = "";


                // Title and body are each skipped when empty or equal to the text "null", and
                // joined by a blank line when both are present. For example, title "Quiz" with an
                // empty body gives "Quiz", then the optional posted-by line, the URL and the
                // closing text.
                if (!TextUtils.isEmpty(feed.getTitle()) && !feed.getTitle().equalsIgnoreCase("null")
                        && feed.getTitle().length() > 0)
                    shareTemplate = shareTemplate + feed.getTitle();

                if (!TextUtils.isEmpty(feed.getBody()) && !feed.getBody().equalsIgnoreCase("null")
                        && feed.getBody().length() > 0) {
                    if (shareTemplate.length() > 0) {
                        shareTemplate = shareTemplate + "\n\n" + feed.getBody();
                    } else {
                        shareTemplate = feed.getBody();
                    }
                }

                String url = "";
                if (feed.getPublicUrl() != null)
                    url = "\n\n" + feed.getPublicUrl();

                // Person is optional here, and the name prefix is added only when it is non-null.
                if (feed.getPerson() != null) {
                    if (feed.getPerson().getNamePrefix() != null)
                        prefix = feed.getPerson().getNamePrefix() + " ";

                    shareTemplate =
                            shareTemplate + "\n\n" + getContext().getString(R.string.posted_by) + " "
                                    + prefix
                                    + feed.getPerson().getFirstName();
                }

                // The default type closes with a different string resource from the one HT and QnA
                // use.
                shareTemplate = shareTemplate + url + "\n\n"
                        + getContext().getString(R.string.to_access_similar_inspiring_quizes);
                break;
        }

        return shareTemplate;
    }

    /**
     * Renders mResInfo in grid order with one label and icon per target, plus a final see-more
     * cell.
     */
    private class AppListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public AppListAdapter(Context context) {
            mInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The extra slot is the see-more cell; with no matching apps, the grid shows only that
            // cell.
            return mResInfo.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; nothing in this dialog reads items back through
            // getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Suppresses the API-level lint warning for View.setBackground.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            // Reuses recycled rows by keeping their looked-up views in a ViewHolder tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.row_apps, null);
                holder.appName = (TextView) convertView.findViewById(R.id.txtVw_name);
                holder.appIcon = (ImageView) convertView.findViewById(R.id.imgVw_person);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                // Uses the same index rule as onItemClick: a position equal to the list size is
                // the see-more cell.
                if (position == mResInfo.size()) {
                    holder.appName.setText(getContext().getString(R.string.see_more));
                    holder.appIcon.setBackground(mContext.getResources().getDrawable(R.drawable.ic_feed_share_more));
                } else {
                    ResolveInfo info = mResInfo.get(position);
                    String appName = String.valueOf(info.activityInfo
                            .loadLabel(mContext.getPackageManager()));
                    holder.appName.setText(appName);
                    holder.appIcon.setBackground(info.activityInfo.loadIcon(mContext.getPackageManager()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        class ViewHolder {
            TextView appName;
            ImageView appIcon;
        }
    }
}
