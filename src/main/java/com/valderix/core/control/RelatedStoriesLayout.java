/*
 * Shows a titled vertical list of related feed items inside an inflated layout, one row per item
 * with dividers between the rows. A host calls loadSimilarStories, which stores the list, the
 * story type and an optional click listener, sets the header text and rebuilds the rows through
 * addStoriesToLayout. Tapping a row records its index in tappedRowIndex. The item then goes to the
 * listener, or, when none was given, a tip or question detail screen opens, chosen by the item's
 * own type.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RelatedStoriesLayout extends LinearLayout {
    public static String RELATED_HEALTH_TIPS = "Related Tips", RELATED_QNAs =
            "Related QnAs";
    public LinearLayout lnrLyt_relatedStories;
    ArrayList<FeedMinSRO> mSimilarTips = new ArrayList<FeedMinSRO>();
    String mTitle, mStoryType;
    boolean mShowViewAllButton;
    RelatedStoryClickListner mStoryClickListner;
    public HashMap<String, String> localyticsMap = new HashMap<String, String>();
    /**
     * Stays -1 until a row is tapped, then holds that row's index in the current list; rebuilding
     * the rows does not reset it.
     */
    public int tappedRowIndex = -1;
    private final Context mContext;
    CustomFontTextView txtvw_header;

    /**
     * Inflates related_stories with attachToRoot true, so its views become children of this layout
     * and the header and row container can be looked up right away.
     */
    public RelatedStoriesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.related_stories, this,
                true);

        lnrLyt_relatedStories = (LinearLayout) findViewById(
                R.id.lnrLyt_relatedStories);
        txtvw_header=(CustomFontTextView) findViewById(R.id.txtvw_header);

    }

    /**
     * feedList and storyType must be non-null, because the row loop and the equals calls
     * dereference them. The header check is case-sensitive, so only exactly "HT" gets the tips
     * title, while the row image check below ignores case.
     */
    public void loadSimilarStories(
            final ArrayList<FeedMinSRO> feedList, String title,
            boolean showViewAll, String storyType, RelatedStoryClickListner
            storyClickListner) {
        mSimilarTips = feedList;
        mTitle = title;
        mStoryType = storyType;
        mShowViewAllButton = showViewAll;
        mStoryClickListner = storyClickListner;

        if(mStoryType.equals("HT")){
            txtvw_header.setText("Related Health Tips");
        }else{
            txtvw_header.setText("Recently Answered Questions");
        }

        addStoriesToLayout();
    }

    private void addStoriesToLayout() {

        // Clears rows from any previous call, so loading again replaces the list instead of
        // appending to it.
        lnrLyt_relatedStories.removeAllViews();

        for (int i = 0; i < mSimilarTips.size(); i++) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the attach flag has no effect and the row is added to
            // the container explicitly further down.
            View view = layoutInflater.inflate(R.layout.similar_stories_row, null, true);

            ImageView imgVw_story = (ImageView) view.findViewById(R.id.imgVw_story);
            CustomFontTextView txtVw_storyTitle = (CustomFontTextView) view.findViewById(R.id
                    .txtVw_storyTitle);

            final FeedMinSRO mFeed = mSimilarTips.get(i);
            // Falls back to the body when the title is empty or is the literal text "null" in any
            // letter case.
            if (!TextUtils.isEmpty(mFeed.getTitle())&&!mFeed.getTitle().equalsIgnoreCase("null"))
                txtVw_storyTitle.setText(mFeed.getTitle());
            else
                txtVw_storyTitle.setText(mFeed.getBody());

            // Images appear only for tip lists. Only the first media item is used: its rmp is
            // tried first, then its path, and each is skipped when empty or "null".
            // ic_affordability is the placeholder, and the image is hidden when neither value is
            // usable or the media list is null or empty.
            if (mStoryType.equalsIgnoreCase("HT")){
                imgVw_story.setVisibility(View.VISIBLE);
                if (mFeed.getMediaList() != null && mFeed.getMediaList().size() > 0) {
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadImageThroughPicasso(mContext, mFeed.getMediaList().get(0).getRmp(), imgVw_story,
                                R.drawable.ic_affordability);
                    else {
                        if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getPath()) && !mFeed.getMediaList().get(0).getPath().equalsIgnoreCase("null"))
                            RavenUtils.loadImageThroughPicasso(mContext, mFeed.getMediaList().get(0).getPath(), imgVw_story,
                                    R.drawable.ic_affordability);
                        else
                            imgVw_story.setVisibility(View.GONE);
                    }
                } else {
                    imgVw_story.setVisibility(View.GONE);
                }
            } else {
                imgVw_story.setVisibility(View.GONE);
            }
           // Copied to a final local so each anonymous listener keeps its own row index, since the
           // loop variable i cannot be captured.
           final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tappedRowIndex = position;
                    // A supplied listener takes over all taps. Only without one does the layout
                    // navigate itself, choosing the screen by mFeed.getType() rather than by the
                    // list's story type.
                    if (mStoryClickListner!=null)
                        mStoryClickListner.onRelatedStoryTapped(mFeed,position);
                    else {
                        if (mFeed.getType().equalsIgnoreCase("HT")) {
                            Intent intent = new Intent(mContext, NewTipDetailActivity.class);
                            Bundle bundle = new Bundle();
                            if (mFeed != null)
                                bundle.putSerializable("feed", mFeed);

                            // The tip screen gets the whole feed object plus its code and a fixed
                            // source tag; the question screen below gets only the code, a member
                            // user type and the same source tag.
                            bundle.putString("storyCode", mFeed.getCode());
                            bundle.putString("Source", "HF > TDP");
                            intent.putExtra("extra_source_for_localytics", "");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        } else {
                            Intent qnaIntent = new Intent(mContext, QuestionDetailActivity.class);
                            qnaIntent.putExtra("question_code", mFeed.getCode());
                            qnaIntent.putExtra("user_type", "member");
                            qnaIntent.putExtra("Source", "HF > TDP");
                            mContext.startActivity(qnaIntent);
                        }
                    }
                }
            });
            lnrLyt_relatedStories.addView(view);
            // Adds a 2-pixel full-width divider after every row but the last; for three items the
            // container ends with five children: row, divider, row, divider, row.
            if (i != mSimilarTips.size() - 1) {
                View v = new View(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                v.setLayoutParams(params);
                v.setBackgroundColor(getResources().getColor(R.color.home_page_todays_todo_line_color));
                v.setPadding(0, 20, 0, 20);
                lnrLyt_relatedStories.addView(v);
            }
        }
    }

    /**
     * Lets a host handle taps itself; it receives the tapped item and its index in the list passed
     * to loadSimilarStories.
     */
    public interface RelatedStoryClickListner {
        void onRelatedStoryTapped(FeedMinSRO feedSRO, int position);
    }
}
