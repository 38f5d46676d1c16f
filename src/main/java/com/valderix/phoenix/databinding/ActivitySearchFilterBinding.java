/*
 * Holds typed references to the views of the activity_search_filter layout, whose top view is a
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind, and bind can
 * also wrap a tree that already exists. bind looks up nine child views by id in a fixed order and
 * passes them to the private constructor. Once built, an instance does not change, and getRoot
 * returns the top view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivitySearchFilterBinding {
    /**
     * The top view passed to bind, cast to RelativeLayout. It is kept private and exposed only
     * through getRoot.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnApplyFilter;

    @NonNull
    public final LinearLayout lnrLytSubCategories;

    @NonNull
    public final RadioGroup rdGrpCategories;

    @NonNull
    public final ScrollView scrlVwCategories;

    @NonNull
    public final ScrollView scrlVwSubCategories;

    @NonNull
    public final Toolbar toolBarHeader;

    @NonNull
    public final CustomFontTextView txtVwClearFilter;

    @NonNull
    public final CustomFontTextView txtVwDismiss;

    @NonNull
    public final AppCompatRadioButton txtVwSortBy;

    /**
     * Private so that bind is the only way to get an instance, which means every field has passed
     * bind's null check before it is stored here.
     */
    private ActivitySearchFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnApplyFilter, @NonNull LinearLayout lnrLytSubCategories,
            @NonNull RadioGroup rdGrpCategories, @NonNull ScrollView scrlVwCategories,
            @NonNull ScrollView scrlVwSubCategories, @NonNull Toolbar toolBarHeader,
            @NonNull CustomFontTextView txtVwClearFilter, @NonNull CustomFontTextView txtVwDismiss,
            @NonNull AppCompatRadioButton txtVwSortBy) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.lnrLytSubCategories = lnrLytSubCategories;
        this.rdGrpCategories = rdGrpCategories;
        this.scrlVwCategories = scrlVwCategories;
        this.scrlVwSubCategories = scrlVwSubCategories;
        this.toolBarHeader = toolBarHeader;
        this.txtVwClearFilter = txtVwClearFilter;
        this.txtVwDismiss = txtVwDismiss;
        this.txtVwSortBy = txtVwSortBy;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a container.
        // Passing false for attachToParent keeps parent.addView from being called on that null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own
        // RelativeLayout, which bind expects, rather than the parent. parent only supplies layout
        // params for root.
        View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // The lookups run in a fixed order, so the exception reports the first absent view in that
        // order. For example, if btn_applyFilter is found but lnrLyt_subCategories is not, id
        // holds R.id.lnrLyt_subCategories when the block exits.
        missingId: {
            id = R.id.btn_applyFilter;
            Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilter == null) {
                break missingId;
            }

            id = R.id.lnrLyt_subCategories;
            LinearLayout lnrLytSubCategories = ViewBindings.findChildViewById(rootView, id);
            if (lnrLytSubCategories == null) {
                break missingId;
            }

            id = R.id.rdGrp_categories;
            RadioGroup rdGrpCategories = ViewBindings.findChildViewById(rootView, id);
            if (rdGrpCategories == null) {
                break missingId;
            }

            id = R.id.scrlVw_categories;
            ScrollView scrlVwCategories = ViewBindings.findChildViewById(rootView, id);
            if (scrlVwCategories == null) {
                break missingId;
            }

            id = R.id.scrlVw_subCategories;
            ScrollView scrlVwSubCategories = ViewBindings.findChildViewById(rootView, id);
            if (scrlVwSubCategories == null) {
                break missingId;
            }

            id = R.id.toolBar_header;
            Toolbar toolBarHeader = ViewBindings.findChildViewById(rootView, id);
            if (toolBarHeader == null) {
                break missingId;
            }

            id = R.id.txtVw_clearFilter;
            CustomFontTextView txtVwClearFilter = ViewBindings.findChildViewById(rootView, id);
            if (txtVwClearFilter == null) {
                break missingId;
            }

            id = R.id.txtVw_dismiss;
            CustomFontTextView txtVwDismiss = ViewBindings.findChildViewById(rootView, id);
            if (txtVwDismiss == null) {
                break missingId;
            }

            id = R.id.txtVw_sortBy;
            AppCompatRadioButton txtVwSortBy = ViewBindings.findChildViewById(rootView, id);
            if (txtVwSortBy == null) {
                break missingId;
            }

            // This is reached only when all nine lookups returned non-null. The cast still throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ActivitySearchFilterBinding((RelativeLayout) rootView, btnApplyFilter,
                    lnrLytSubCategories, rdGrpCategories, scrlVwCategories, scrlVwSubCategories,
                    toolBarHeader, txtVwClearFilter, txtVwDismiss, txtVwSortBy);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
