/*
 * Backs PopupMenuCompat with the platform PopupMenu anchored on the given view. Inflating, showing
 * and reading the menu all pass straight to that single PopupMenu.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * PopupMenuCompat on the platform's PopupMenu.
 */
class HoneycombHelper extends PopupMenuCompat {

    private final PopupMenu popupMenu;

    HoneycombHelper(Context context, View anchor) {
        super(context);
        popupMenu = new PopupMenu(context, anchor);
    }

    @Override
    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        // A null listener clears the platform one. Otherwise the method reference forwards each
        // item click to the compat listener and returns its result.
        popupMenu.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    @Override
    public void inflate(int menuRes) {
        popupMenu.inflate(menuRes);
    }

    @Override
    public void show() {
        popupMenu.show();
    }

    @Override
    public Menu getMenu() {
        return popupMenu.getMenu();
    }
}
