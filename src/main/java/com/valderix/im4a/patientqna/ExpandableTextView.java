/*
 * Shows a text longer than TRIM_LENGTH characters cut to its first 200, followed by a coloured
 * "... Read more", and switches between cut and full on each click. setText stores the full text
 * and resets to the cut form. getDisplayableText builds what is shown from originalText, expanded
 * and ellipsisColor. The click handler and setEllipsisColor redraw through super.setText, so
 * originalText keeps the full text.
 */
package com.valderix.im4a.patientqna;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows a long text cut short with a coloured "... Read more"; a tap shows all of
 * it, another tap cuts it short again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int TRIM_LENGTH = 200;
    private static final String ELLIPSIS = "... Read more";

    private CharSequence originalText;
    private boolean expanded;
    /**
     * Zero counts as unset, and the tail is then drawn gray.
     */
    private int ellipsisColor;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setEllipsisColor(int ellipsisColor) {
        this.ellipsisColor = ellipsisColor;
        // Redraws through super.setText, which leaves originalText and expanded as they are.
        super.setText(getDisplayableText(), BufferType.SPANNABLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        expanded = false;
        super.setText(getDisplayableText(), type);
    }

    private CharSequence getDisplayableText() {
        if (expanded || originalText == null || originalText.length() <= TRIM_LENGTH) {
            return originalText;
        }
        // For a 350-character text, characters 0 to 199 are copied, the 13-character tail starts
        // at 200, and the colour span covers 200 to 213.
        SpannableStringBuilder trimmed = new SpannableStringBuilder(originalText, 0, TRIM_LENGTH);
        int start = trimmed.length();
        trimmed.append(ELLIPSIS);
        trimmed.setSpan(new ForegroundColorSpan(ellipsisColor != 0 ? ellipsisColor : Color.GRAY), start, trimmed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return trimmed;
    }

    @Override
    public void onClick(View v) {
        // Texts of 200 characters or fewer have no cut form, so a tap on them changes nothing.
        if (originalText != null && originalText.length() > TRIM_LENGTH) {
            expanded = !expanded;
            // A call to this.setText here would store the cut text as originalText and reset
            // expanded.
            super.setText(getDisplayableText(), BufferType.SPANNABLE);
        }
    }
}
