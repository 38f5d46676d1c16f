/*
 * Shows a header row in a search list. The constructor finds its two views once, and
 * bindHolderWithData writes the item's name into the header text.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.object.UniversalSearch;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView txtVw_header;
    RelativeLayout relLyt_search;

    public SearchHeaderViewHolder(View view) {
        super(view);
        // The header is cast to CustomFontTextView but stored as a plain TextView, so only
        // TextView methods are reachable through the field.
        txtVw_header = (CustomFontTextView) view.findViewById(R.id.txtVw_header);
        relLyt_search = (RelativeLayout) view.findViewById(R.id.relLyt_search);
    }

    public void bindHolderWithData(int position, Context context, UniversalSearch universalSearch) {
        txtVw_header.setText(universalSearch.getName());
    }

}
