package com.valderix.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that turns chosen suggestions into tokens (chips) drawn from the views that
 * getViewForObject gives. Picking a suggestion, or pressing done after typing, adds a token;
 * backspace right after the last token removes it. The listener hears every token added (after
 * the adding call returns) or removed. An optional prefix stays in front of the tokens.
 */
public abstract class AutoCompleteTokenUtils extends MultiAutoCompleteTextView {

    public interface TokenListener {
        void onTokenAdded(Object token);

        void onTokenRemoved(Object token);
    }

    private final List<Object> objects = new ArrayList<>();
    private TokenListener tokenListener;
    private String prefix = "";
    private int tokensEnd;

    public AutoCompleteTokenUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new CommaTokenizer());
        setThreshold(1);
        setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            clearTypedText();
            if (item != null) {
                addObject(item);
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                String typed = getTypedText().trim();
                if (typed.length() > 0) {
                    clearTypedText();
                    addObject(defaultObject(typed));
                }
            }
            return false;
        });
    }

    /** The view drawn as the token for the object; null leaves the object without a chip. */
    protected abstract View getViewForObject(Object object);

    /** The object for text the user typed and confirmed without picking a suggestion. */
    protected abstract Object defaultObject(String completionText);

    public void setTokenListener(TokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        rebuild();
    }

    public void addObject(Object object) {
        if (object == null || objects.contains(object)) {
            return;
        }
        objects.add(object);
        rebuild();
        TokenListener listener = tokenListener;
        if (listener != null) {
            // heard once the caller that added the token has finished, as a token's span is reported after the edit
            post(() -> listener.onTokenAdded(object));
        }
    }

    public void removeObject(Object object) {
        if (objects.remove(object)) {
            rebuild();
            if (tokenListener != null) {
                tokenListener.onTokenRemoved(object);
            }
        }
    }

    @Override
    protected void replaceText(CharSequence text) {
        // A picked suggestion becomes a token through the item click listener, not as text.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && getSelectionStart() == tokensEnd
                && getSelectionEnd() == tokensEnd && !objects.isEmpty()) {
            removeObject(objects.get(objects.size() - 1));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String getTypedText() {
        Editable text = getText();
        return text.length() > tokensEnd ? text.subSequence(tokensEnd, text.length()).toString() : "";
    }

    private void clearTypedText() {
        Editable text = getText();
        if (text.length() > tokensEnd) {
            text.delete(tokensEnd, text.length());
        }
    }

    private void rebuild() {
        String typed = getTypedText();
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        for (Object object : objects) {
            View view = getViewForObject(object);
            int start = builder.length();
            builder.append(String.valueOf(object)).append(", ");
            if (view != null) {
                builder.setSpan(new ImageSpan(drawView(view)), start, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tokensEnd = builder.length();
        builder.append(typed);
        setText(builder);
        setSelection(builder.length());
    }

    private BitmapDrawable drawView(View view) {
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
