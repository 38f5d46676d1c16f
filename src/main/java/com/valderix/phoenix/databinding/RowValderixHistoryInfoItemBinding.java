/*
 * Gives typed access to a list-item layout whose LinearLayout root holds a border view, an icon
 * and four CustomFontTextViews. inflate builds the layout and passes the root to bind. bind
 * resolves border, date, heading, icon, price and subHeading in that order. It returns a binding
 * only when all six exist, otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowValderixHistoryInfoItemBinding {
    @NonNull
    public final View border;
    @NonNull
    public final CustomFontTextView date;
    @NonNull
    public final CustomFontTextView heading;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomFontTextView price;
    /**
     * The view given to bind, cast to LinearLayout and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomFontTextView subHeading;

    private RowValderixHistoryInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View border, @NonNull CustomFontTextView date, @NonNull CustomFontTextView heading, @NonNull ImageView icon, @NonNull CustomFontTextView price, @NonNull CustomFontTextView subHeading) {
        this.rootView = rootView;
        this.border = border;
        this.date = date;
        this.heading = heading;
        this.icon = icon;
        this.price = price;
        this.subHeading = subHeading;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowValderixHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // False defers attaching, and the parent only supplies layout params, so addView below
        // runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.row_valderix_history_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowValderixHistoryInfoItemBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. For example, with border, date and heading
        // present but icon missing, the loop of checks stops and id holds the icon id.
        int id = R.id.border;
        View border = ViewBindings.findChildViewById(rootView, R.id.border);
        if (border != null) {
            id = R.id.date;
            CustomFontTextView date = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.date);
            if (date != null) {
                id = R.id.heading;
                CustomFontTextView heading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.heading);
                if (heading != null) {
                    id = R.id.icon;
                    // Unlike the text views, this child is cast to ImageView; any other class
                    // under the icon id raises ClassCastException here.
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                    if (icon != null) {
                        id = R.id.price;
                        CustomFontTextView price = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.price);
                        if (price != null) {
                            id = R.id.subHeading;
                            CustomFontTextView subHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.subHeading);
                            if (subHeading != null) {
                                // Every child was found before this line, so the LinearLayout cast
                                // on the root is the last check, and a wrong root type fails only
                                // here.
                                return new RowValderixHistoryInfoItemBinding((LinearLayout) rootView, border, date, heading, icon, price, subHeading);
                            }
                        }
                    }
                }
            }
        }
        // Only the first gap is reported: if price and subHeading are both absent, the message
        // names price alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
