/*
 * Binds the row_search_textview layout, a CardView root holding the ivMic text view and the
 * lnrLyt_search linear layout. inflate passes the inflated tree to bind, which casts the root and
 * then looks up the two children in order, throwing with the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchTextviewBinding {
    private final CardView rootView;

    public final CardView cardView;

    public final CustomFontTextView ivMic;

    public final LinearLayout lnrLytSearch;

    private RowSearchTextviewBinding(CardView rootView, CardView cardView, CustomFontTextView ivMic,
            LinearLayout lnrLytSearch) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivMic = ivMic;
        this.lnrLytSearch = lnrLytSearch;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static RowSearchTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_search_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowSearchTextviewBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // cardView is the root itself rather than a child, so it needs no lookup and cannot be
            // missing. The cast throws ClassCastException if the root is not a CardView.
            CardView cardView = (CardView) rootView;

            id = R.id.ivMic;
            CustomFontTextView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }

            id = R.id.lnrLyt_search;
            LinearLayout lnrLytSearch = ViewBindings.findChildViewById(rootView, id);
            if (lnrLytSearch == null) {
                break missingId;
            }

            return new RowSearchTextviewBinding((CardView) rootView, cardView, ivMic, lnrLytSearch);
        }
        // For example, if ivMic is found but lnrLyt_search is not, id still holds
        // R.id.lnrLyt_search and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
