package com.valderix.core.ui.StaggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Feed list of the topic screens: items of differing heights, one under another, with footer views
 * and item clicks as a ListView has them.
 */
public class StaggeredGridView extends ListView {

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
