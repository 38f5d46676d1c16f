/*
 * Horizontal bar with one bold white TextView centred on a dark background, built entirely in code
 * with no XML layout. It registers on the default greenrobot EventBus when created and keeps that
 * registration in step with window attachment. Detaching unregisters it, and reattaching registers
 * it again. EventApiTimeOutRequested events reach it through onEvent. The message text starts as
 * "Already up to date".
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.im4a.CallBack.EventApiTimeOutRequested;
import com.valderix.im4a.R;

import de.greenrobot.event.EventBus;

public class ThrottledNetworkRequestView extends LinearLayout {

    private TextView mTvMessage;
    private Handler mHandlerInstance = new Handler();
    private EventBus mEventBus;
    private String requestTimeoutMessage;

    public ThrottledNetworkRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mEventBus = EventBus.getDefault();
        // Registers in the constructor, so the view can receive events before it is attached. The
        // checks in the attach and detach callbacks keep it from registering twice.
        mEventBus.register(this);

        requestTimeoutMessage = "Already up to date";

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);


        this.setBackgroundColor(context.getResources().getColor(R.color.transparent_dark));

        // Converts 6 dp to pixels for the current screen density, so the padding keeps its
        // physical size across screens.
        int padding = RavenUtils.dipToPix(this.getResources(), 6);
        this.setPadding(padding, padding, padding, padding);

        mTvMessage = new TextView(context);
        LayoutParams layoutParamsTvMessage = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mTvMessage.setLayoutParams(layoutParamsTvMessage);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setTypeface(Typeface.DEFAULT_BOLD);
        // Shows the message value as it is at construction. setRequestTimeoutMessage later changes
        // only the field, not the text already shown.
        mTvMessage.setText(requestTimeoutMessage);
        mTvMessage.setGravity(Gravity.CENTER_VERTICAL);

        this.addView(mTvMessage);

    }

    public void onEvent(EventApiTimeOutRequested eventApiTimeOutRequested) {
        throw null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, and the constructor has already
        // registered this view, so the check is needed on the first attach.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the bus from holding a reference to a view that is no
        // longer on screen.
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public String getRequestTimeoutMessage() {
        return requestTimeoutMessage;
    }

    public void setRequestTimeoutMessage(String requestTimeoutMessage) {
        this.requestTimeoutMessage = requestTimeoutMessage;
    }
}
