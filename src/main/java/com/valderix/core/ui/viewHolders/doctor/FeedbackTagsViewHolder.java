/*
 * Fills a FlowLayout with chip-style text views in one of two modes. In one, each chip shows a
 * feedback tag with its score. In the other, each chip shows a related keyword and reports the
 * keyword's URL through FeedbackTagsListener. Both modes clear the container first, and every chip
 * comes from createTextView.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.search.HCorpus;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutFeedbackTagsBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTagsViewHolder extends RecyclerView.ViewHolder {
    public LayoutFeedbackTagsBinding binding;
    private final Context mContext;
    private FeedbackTagsListener feedbackTagsListener;
    /**
     * Pixel sizes are worked out once here and reused for every chip.
     */
    private int thirtyTwoDp;
    private int twelveDp;

    public FeedbackTagsViewHolder(LayoutFeedbackTagsBinding binding, Context context, FeedbackTagsListener feedbackTagsListener) {
        super(binding.getRoot());

        this.mContext = context;
        this.feedbackTagsListener = feedbackTagsListener;
        this.binding = binding;

        twelveDp = RavenUtils.dipToPix(context.getResources(), 12f);
        thirtyTwoDp = (int) RavenUtils.convertDpToPixels(32, context);
    }

    public void loadFeedbackTags(FeedbackTagsSRO feedbackTagsSRO) {
        ArrayList<FeedBackTag> feedBackTags = feedbackTagsSRO.feedBacktags;
        // Clearing first keeps a rebound, recycled holder from stacking chips left over from its
        // previous item.
        binding.vwFeedBackTags.removeAllViews();

        for (int i = 0; i < feedBackTags.size(); i++) {
            FeedBackTag feedBackTag = feedBackTags.get(i);
            CustomFontTextView textView = createTextView();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            stringBuilder.append(feedBackTag.getTag());

            // EXCLUSIVE_EXCLUSIVE keeps the bold and dark spans from growing over text appended
            // later. They cover only the tag.
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.darkest_grey)), 0, stringBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Marks where the score suffix begins. For a tag of 8 characters, the tag is styled
            // over 0–8 and the suffix from 8 to the end.
            int start = stringBuilder.length();
            String feedBackTagScore = RavenUtils.formatInteger(feedBackTag.getScore());
            // The suffix is two spaces plus the formatted score in brackets, drawn normal weight
            // in a lighter grey than the tag.
            stringBuilder.append("  (" + feedBackTagScore + ")");

            stringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_grey)), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(stringBuilder);
            binding.vwFeedBackTags.addView(textView);
        }
    }

    public void loadRelatedTags(final List<HCorpus> relatedTags) {
        // Only this mode sets the title text. loadFeedbackTags leaves the title as it finds it.
        binding.txtVwTagTitle.setText(mContext.getString(R.string.related_keywords));
        binding.vwFeedBackTags.removeAllViews();
        for (final HCorpus hCorpus : relatedTags) {
            final CustomFontTextView textView = createTextView();
            textView.setText(hCorpus.displayName);
            // Each click passes the tapped keyword's pageUrlGeneral. A null listener turns the tap
            // into a no-op.
            textView.setOnClickListener(v -> {
                if (feedbackTagsListener != null) {
                    feedbackTagsListener.onTagTapped(hCorpus.pageUrlGeneral);
                }
            });
            binding.vwFeedBackTags.addView(textView);
        }
    }

    /**
     * Builds one chip 32dp high that wraps its width, with centred 14sp text, 12dp padding on each
     * side and a grey rounded background. The chip uses FlowLayout params because it is added to
     * the flow container.
     */
    private CustomFontTextView createTextView() {
        CustomFontTextView cftTxtVwName = new CustomFontTextView(mContext);
        cftTxtVwName.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, thirtyTwoDp));
        cftTxtVwName.setGravity(Gravity.CENTER);
        cftTxtVwName.setAllCaps(false);
        cftTxtVwName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cftTxtVwName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_grey_rounded_corner));
        cftTxtVwName.setPadding(twelveDp, 0, twelveDp, 0);
        return cftTxtVwName;
    }

    public interface FeedbackTagsListener {
        void onTagTapped(String tagUrl);
    }
}
