/*
 * Binds the row_search_trending layout, a RelativeLayout root holding a card, a RecyclerView and
 * three CustomFontTextView views, into final fields. inflate creates the tree and delegates to
 * bind, which looks up each child under the root and constructs the binding only when all five are
 * present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchTrendingBinding {
    private final RelativeLayout rootView;

    public final CardView card;

    public final CustomFontTextView heading;

    public final RecyclerView recyclerVwTrending;

    public final CustomFontTextView txtVwTittle;

    public final CustomFontTextView viewAll;

    /**
     * Private, so instances come only from bind, which ensures every field is non-null.
     */
    private RowSearchTrendingBinding(RelativeLayout rootView, CardView card,
            CustomFontTextView heading, RecyclerView recyclerVwTrending,
            CustomFontTextView txtVwTittle, CustomFontTextView viewAll) {
        this.rootView = rootView;
        this.card = card;
        this.heading = heading;
        this.recyclerVwTrending = recyclerVwTrending;
        this.txtVwTittle = txtVwTittle;
        this.viewAll = viewAll;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root is not attached during inflation. With attachToParent true it is added to
     * parent afterwards, so parent must be non-null in that case.
     */
    public static RowSearchTrendingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_search_trending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchTrendingBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Lookups run in the order card, heading, recyclerVw_trending, txtVw_tittle, viewAll.
            // If both heading and viewAll are missing, only heading is named in the exception,
            // because the block is left at the first failure.
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.heading;
            CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.recyclerVw_trending;
            RecyclerView recyclerVwTrending = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVwTrending == null) {
                break missingId;
            }

            id = R.id.txtVw_tittle;
            CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
            if (txtVwTittle == null) {
                break missingId;
            }

            id = R.id.viewAll;
            CustomFontTextView viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll == null) {
                break missingId;
            }

            return new RowSearchTrendingBinding((RelativeLayout) rootView, card, heading,
                    recyclerVwTrending, txtVwTittle, viewAll);
        }
        // getResourceName turns the integer id back into its package:id/name string, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
