/*
 * Wraps a popup menu behind an abstract API. newInstance always returns a HoneycombHelper built
 * from the given context and anchor. Callers then set a click listener, inflate a menu resource
 * and show the menu through the abstract methods.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public abstract class PopupMenuCompat {

    public static PopupMenuCompat newInstance(Context context, View anchor) {
        return new HoneycombHelper(context, anchor);
    }

    private Context context;

    protected PopupMenuCompat(Context context) {
        this.context = context;
    }

    public abstract void setOnMenuItemClickListener(OnMenuItemClickListener listener);

    public abstract void inflate(int menuRes);

    public abstract void show();

    public abstract Menu getMenu();

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
