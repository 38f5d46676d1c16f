package com.valderix.im4a.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out in rows that wrap, as com.nex3z.flowlayout.FlowLayout does.
 */
public class FlowLayout extends com.nex3z.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
