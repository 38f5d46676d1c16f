/*
 * Inflates a shared empty-list layout and fills its title and description text views with the
 * given strings.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valderix.phoenix.R;

public class UiUtils {
    public static View getListEmptyView(Context context, String title, String description) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent returns an unattached view, so the caller can add it to any
        // list or container.
        View emptyView = inflater.inflate(R.layout.empty_screen_message, null);
        ((TextView)emptyView.findViewById(R.id.tv_empty_title)).setText(title);
        ((TextView)emptyView.findViewById(R.id.tv_empty_desc)).setText(description);
        return emptyView;
    }
}
