package com.valderix.im4a.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's font: Roboto Medium for bold text, Roboto Regular otherwise, loaded
 * through FontCache. Without the font assets it keeps the system font.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface current = getTypeface();
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        Typeface customFont = FontCache.get((style & Typeface.BOLD) != 0
                ? "fonts/Roboto-Medium.ttf" : "fonts/Roboto-Regular.ttf", context);
        if (customFont != null) {
            setTypeface(customFont, style);
        }
    }
}
