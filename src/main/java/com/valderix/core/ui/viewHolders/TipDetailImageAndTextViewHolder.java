/*
 * Binds one tip detail section made of an optional image or video, a subtitle, body text and an
 * image number. loadDataIntoUi picks how to show the media by its type, then sets the subtitle and
 * passes the content to mayBeShowReadMoreContent. That method shows long HTML text cut short with
 * a tappable "continue reading" label, and a tap swaps in the full text. Nothing is updated when
 * the model carries no media object.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.tipDetail.TipDetailImageAndTextModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTipDetailImageAndTextBinding;

public class TipDetailImageAndTextViewHolder extends RecyclerView.ViewHolder {

    /**
     * Limit on the rendered text length, counted after HTML is converted and before the label is
     * added.
     */
    private final int TRIM_LENGTH = 300;
    RowTipDetailImageAndTextBinding binding;

    private Context context;

    public TipDetailImageAndTextViewHolder(RowTipDetailImageAndTextBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void loadDataIntoUi(TipDetailImageAndTextModel tipDetailImageAndTextModel) {

        final MediaSRO mediaSRO = tipDetailImageAndTextModel.mediaSRO;

        if (mediaSRO != null) {
            try {
                // The "image" check is case-sensitive and the "video" check is not. A null type
                // throws here and ends up in the catch, which hides the media.
                if (mediaSRO.getType().equals("image")) {
                    binding.imgVwTopic.setVisibility(View.VISIBLE);
                    binding.imgVwMediaPlay.setVisibility(View.GONE);
                    // Clears any video click listener left on this recycled holder from an earlier
                    // bind.
                    binding.imgVwTopic.setOnClickListener(null);
                    // The rmp URL is used unless it is empty or the literal text "null". Otherwise
                    // the path is used.
                    if (!TextUtils.isEmpty(mediaSRO.getRmp()) && !mediaSRO.getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughIon(context, mediaSRO.getRmp(), binding.imgVwTopic);
                    } else {
                        RavenUtils.loadImageThroughIon(context, mediaSRO.getPath(), binding.imgVwTopic);
                    }

                } else if (mediaSRO.getType().equalsIgnoreCase("video")) {
                    binding.imgVwTopic.setVisibility(View.VISIBLE);
                    binding.imgVwMediaPlay.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mediaSRO.getRmp()) && !mediaSRO.getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadHealthFeedImageWithTransformation(context, mediaSRO.getRmp(), binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    } else {
                        RavenUtils.loadHealthFeedImageWithTransformation(context, mediaSRO.getPath(), binding.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }

                    binding.imgVwTopic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The video player always gets the path, even when the thumbnail came
                            // from rmp.
                            Utils.openVideoFeedActivity(context, mediaSRO.getPath(), "");
                        }
                    });
                } else {
                    binding.imgVwTopic.setVisibility(View.GONE);
                    binding.imgVwMediaPlay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                binding.imgVwTopic.setVisibility(View.GONE);
                binding.imgVwMediaPlay.setVisibility(View.GONE);
                binding.imgVwTopic.setOnClickListener(null);
            }

            // The subtitle and content are still set when the media block threw, because the catch
            // only hides the media views.
            binding.txtVwTittle.setText(mediaSRO.getSubTitle());
            mayBeShowReadMoreContent(mediaSRO.getContent());
            // When imageNumber is empty the view is cleared.
            if (!TextUtils.isEmpty(tipDetailImageAndTextModel.imageNumber)) {
                binding.txtVwImageNumber.setText(tipDetailImageAndTextModel.imageNumber);
            } else {
                binding.txtVwImageNumber.setText("");
            }
        }
    }

    private void mayBeShowReadMoreContent(final String text) {
        CharSequence htmlTextWithoutLabel = Html.fromHtml(text);

        // For example, rendered text of 500 characters keeps characters 0 to 300 (301 in all) and
        // then gets the label. Text of 300 characters or fewer is shown in full with no link.
        if (htmlTextWithoutLabel.length() > TRIM_LENGTH) {

            String readMore = context.getString(R.string.continue_reading);
            SpannableString readMoreTextSpannable = new SpannableString(readMore);

            readMoreTextSpannable.setSpan(new ForegroundColorSpan(
                            context.getResources().getColor(R.color.light_grey)),
                    0, readMore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            readMoreTextSpannable.setSpan(new RelativeSizeSpan(0.9f), 0, readMore.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The end index TRIM_LENGTH + 1 is exclusive, so the kept prefix is 301 characters
            // long.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(htmlTextWithoutLabel, 0, TRIM_LENGTH + 1).append(readMoreTextSpannable);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping replaces the cut text with the full rendered HTML, which drops the
                    // label.
                    binding.txtVwContent.setText(Html.fromHtml(text));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // The label starts at index 301, right after the prefix. The clickable range ends at
            // the fixed index 320, so it covers at most the first 19 label characters.
            int startIndexOfClickable = TRIM_LENGTH + 1;
            int endIndexOfClick = 320;

            spannableStringBuilder.setSpan(clickableSpan, startIndexOfClickable, endIndexOfClick,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.txtVwContent.setText(spannableStringBuilder);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            binding.txtVwContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.txtVwContent.setText(Html.fromHtml(text));
        }
    }
}
