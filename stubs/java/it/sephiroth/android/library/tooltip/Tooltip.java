/*
 * Stand-in for it.sephiroth.android.library.tooltip.Tooltip (target-tooltip-library), which no registry
 * serves. A text bubble shown in a PopupWindow beside an anchor view after the show delay; it closes after
 * the close timeout, or on a touch inside or outside as its ClosePolicy says.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The builder's values feed one TooltipView whose PopupWindow holds a plain TextView. show() posts
 * the display after showDelay, and a touch closes the bubble only once activateDelay has passed
 * since it appeared. The arrow, overlay, style id and floating animation are stored but never
 * used.
 */
public final class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static final class ClosePolicy {
        boolean insideClose, insideConsume, outsideClose, outsideConsume;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            outsideConsume = consume;
            return this;
        }
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class Builder {
        final int id;
        View anchor;
        Gravity gravity = Gravity.BOTTOM;
        ClosePolicy closePolicy = new ClosePolicy();
        long closeDelay;
        long activateDelay;
        long showDelay;
        CharSequence text;
        int maxWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean arrow;
        boolean overlay;
        int styleId;
        AnimationBuilder floatingAnimation;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.closeDelay = milliseconds;
            return this;
        }

        public Builder activateDelay(long milliseconds) {
            this.activateDelay = milliseconds;
            return this;
        }

        public Builder showDelay(long milliseconds) {
            this.showDelay = milliseconds;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            this.floatingAnimation = animation;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private long shownAt;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            TextView textView = new TextView(context);
            textView.setText(builder.text);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.DKGRAY);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(builder.closePolicy.outsideClose);
            popup.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (builder.closePolicy.outsideClose && active()) hide();
                    return builder.closePolicy.outsideConsume;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (builder.closePolicy.insideClose && active()) hide();
                    return builder.closePolicy.insideConsume;
                }
                return false;
            });
        }

        private boolean active() {
            return System.currentTimeMillis() - shownAt >= builder.activateDelay;
        }

        public void show() {
            handler.postDelayed(() -> {
                View anchor = builder.anchor;
                // An anchor that is not attached to a window is skipped silently.
                if (anchor == null || anchor.getWindowToken() == null) return;
                shownAt = System.currentTimeMillis();
                // Only TOP is handled apart: LEFT, RIGHT and CENTER all drop below the anchor,
                // unlike the library, which places the bubble on the requested side.
                if (builder.gravity == Gravity.TOP) {
                    popup.showAsDropDown(anchor, 0, -2 * anchor.getHeight());
                } else {
                    popup.showAsDropDown(anchor);
                }
                if (builder.closeDelay > 0) handler.postDelayed(this::hide, builder.closeDelay);
            }, builder.showDelay);
        }

        private void hide() {
            handler.removeCallbacksAndMessages(null);
            if (popup.isShowing()) popup.dismiss();
        }
    }
}
