/*
 * Binds the row_search_trending_normal layout, which has the same root type and the same five
 * child ids as the trending row, into final fields so callers can reach them without further
 * lookups. bind succeeds only after every child is found under the root; otherwise it throws with
 * the resource name of the first one missing.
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

public final class RowSearchTrendingNormalBinding {
    /**
     * Returned by getRoot. bind casts the passed view to RelativeLayout, so any other root type
     * fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final CardView card;

    public final CustomFontTextView heading;

    public final RecyclerView recyclerVwTrending;

    public final CustomFontTextView txtVwTittle;

    public final CustomFontTextView viewAll;

    private RowSearchTrendingNormalBinding(RelativeLayout rootView, CardView card,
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
     * Inflating with parent but without attaching keeps the parent's layout params on the root.
     * The addView below then attaches it when requested.
     */
    public static RowSearchTrendingNormalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_search_trending_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchTrendingNormalBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Order matters only for reporting. The first null result stops the search, and id
            // keeps that view's identifier for the message below.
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

            // Reached only when all five lookups returned non-null views. The root itself is
            // stored as rootView.
            return new RowSearchTrendingNormalBinding((RelativeLayout) rootView, card, heading,
                    recyclerVwTrending, txtVwTittle, viewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
