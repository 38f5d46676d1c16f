/*
 * Inflates the home-screen stories layout into this LinearLayout and keeps a reference to the
 * inner LinearLayout found by id, so feed content can be added there.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valderix.phoenix.R;

public class HomeScreenFeedLayout extends LinearLayout {
    Context mContext;
    LinearLayout lnrLyt_homeScreenFeed;

    public HomeScreenFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_homecreen_stories, this, true);

        lnrLyt_homeScreenFeed = (LinearLayout) findViewById(R.id.lnrLyt_homeScreenFeed);
    }
}
