/*
 * Renders a doctor's feedback tags as text chips inside a FlowLayout. Each call to
 * loadFeedbackTags clears the container and builds one CustomFontTextView per tag, styled in code
 * with a background drawable, font and text size. Each chip's text shows the tag name followed by
 * its score. The Context passed at construction is kept for converting dimensions and for
 * resolving drawables, colors and fonts.
 */
package com.valderix.core.viewHolders.doctor;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.R;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.FontCache;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.FlowLayout;

import java.util.ArrayList;

public class FeedbackTagsViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    @BindView(R.id.vwFeedBackTags) FlowLayout vwFeedBackTags;

    public static int getMainLayout(){
        return R.layout.feedback_tags_item_layout;
    }

    public FeedbackTagsViewHolder(final View itemView, final  Context context) {
        super(itemView);
        mContext = context;

        ButterKnife.bind(this, itemView);

    }

    public void loadFeedbackTags(final FeedbackTagsSRO feedbackTagsSRO) {
        final ArrayList<FeedBackTag> tags = feedbackTagsSRO.feedBacktags;
        // Chip height is 30 dp converted to pixels for this device; it is computed once per load
        // and shared by every chip.
        final int fortyDP = (int) RavenUtils.convertDpToPixels(30.0F, mContext);

        // Holders are reused across binds, so old chips are removed first; without this, tags from
        // an earlier bind would pile up. An empty tag list leaves the container empty.
        vwFeedBackTags.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final FeedBackTag feedBackTag = tags.get(i);

            final CustomFontTextView txtVw_feedbackTags = new CustomFontTextView(mContext);
            final FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, fortyDP);
            txtVw_feedbackTags.setLayoutParams(params);
            txtVw_feedbackTags.setGravity(Gravity.CENTER);
            txtVw_feedbackTags.setAllCaps(false);
            txtVw_feedbackTags.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            txtVw_feedbackTags.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.review_tags_bkg));
            txtVw_feedbackTags.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", mContext));
            // Horizontal padding is given in raw pixels, not dp, so its visual size changes with
            // screen density.
            txtVw_feedbackTags.setPadding(50, 0, 50, 0);

            // Tag name in bold, followed by its score in normal style
            final SpannableStringBuilder builder = new SpannableStringBuilder("");
            builder.append(feedBackTag.getTag());
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.tag_text_color)), 0, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Marks where the score part starts so its spans cover only the appended text; e.g.
            // tag "Friendly" with formatted score "12" gives "Friendly  (12)", bold in the tag
            // color over 0..8 and normal in the header color over 8..14.
            final int builderStartLength = builder.length();
            final String count = RavenUtils.formatInteger(feedBackTag.getScore());
            builder.append("  (" + count + ")");
            builder.setSpan(new StyleSpan(Typeface.NORMAL), builderStartLength, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.header_section)), builderStartLength, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtVw_feedbackTags.setText(builder);
            vwFeedBackTags.addView(txtVw_feedbackTags);
        }
    }
}
