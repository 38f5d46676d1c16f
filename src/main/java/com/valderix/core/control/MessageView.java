/*
 * Shows a maroon strip with a white no-internet message and hides or shows it as connectivity
 * changes. An activity calls register, which sets the first visibility from the current network
 * state and starts receiving CONNECTIVITY_ACTION broadcasts. unRegister with the same activity
 * stops them. In between, the inner receiver toggles the view's visibility on each broadcast after
 * the first. isConnected is static and needs no instance.
 */
package com.valderix.core.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;

public class MessageView extends LinearLayout {

    TextView mTvMessage = null;
    ImageView mIvIcon = null;
    ConnectivityChangeReceiver mConnectivityReceiver = new ConnectivityChangeReceiver();
    /**
     * This is a fallback, replaced in init by the string resource before any text is shown.
     */
    String mConnectionMessage = "No Internet Connection";


    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("ResourceAsColor")
    void init(Context context) {

        mConnectionMessage = getResources().getString(R.string.async_task_no_internet);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.maroon));

        // Converts 5dp to pixels for the screen density and uses that value on all four sides.
        int padding = Utils.dipToPix(this.getResources(), 5);

        this.setPadding(padding, padding, padding, padding);

        mIvIcon = new ImageView(context);

        mTvMessage = new TextView(context);
        mTvMessage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The single-argument setTextSize takes the value in sp.
        mTvMessage.setTextSize(8);
        mTvMessage.setTextColor(Color.WHITE);

        mTvMessage.setText(mConnectionMessage);
        addView(mTvMessage);
    }


    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // disconnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return (activeNetwork != null && activeNetwork.isConnected());

    }

    public void register(Activity activity) {
        // The first visibility is set here because the receiver ignores the first broadcast it
        // gets.
        if (isConnected(activity)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }

        activity.registerReceiver(
                mConnectivityReceiver,
                new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * Must follow a register with the same activity, because Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public void unRegister(Activity activity) {
        if (mConnectivityReceiver != null) {
            activity.unregisterReceiver(mConnectivityReceiver);
        }
    }


    public class ConnectivityChangeReceiver extends BroadcastReceiver {

        /**
         * Cleared on the first broadcast and never set back to true.
         */
        boolean isFirstIntent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered on registration is skipped
            if (isFirstIntent) {
                isFirstIntent = false;
                return;
            }

            if (isConnected(context)) {
                MessageView.this.setVisibility(GONE);
            } else {
                MessageView.this.setVisibility(VISIBLE);
                // The message text is set again on every disconnect.
                mTvMessage.setText(mConnectionMessage);
            }
        }
    }
}
