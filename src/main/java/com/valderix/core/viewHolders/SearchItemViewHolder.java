/*
 * Renders one search suggestion row and reports taps on the row, or on its delete icon, to a
 * listener by adapter position. bindHolderWithData stores the context, item, adapter and a
 * location flag, then loadDataIntoUI picks a layout. Location rows show only the name. Other rows
 * choose their type text, delete icon and icon image from the item's group type. Because holders
 * are reused, each branch sets the visibility of every view it uses instead of relying on earlier
 * state.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.adapter.SearchAdapter;
import com.valderix.core.object.UniversalSearch;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set on each bind; it selects the location or the speciality layout in loadDataIntoUI.
     */
    boolean isLocationSearch;

    /**
     * Context from the latest bind, which the image loaders use later.
     */
    Context mContext;
    UniversalSearch mSearch;
    SearchAdapter mSearchAdapter;

    public LinearLayout lnrLyt_type;
    CustomFontTextView txtVw_name, txtVw_type;
    ImageView imgVw_delete, imgVw_icon;
    RelativeLayout relLyt_search;
    View vw_divider;

    public SearchItemViewHolder(View view, final SearchAdapter.onSearchClickListener searchClickListener) {
        super(view);
        txtVw_name = (CustomFontTextView) view.findViewById(R.id.txtVw_name);
        txtVw_type = (CustomFontTextView) view.findViewById(R.id.tv_type);
        imgVw_delete = (ImageView) view.findViewById(R.id.imgVw_delete);
        imgVw_icon = (ImageView) view.findViewById(R.id.imgVw_icon);
        relLyt_search = (RelativeLayout) view.findViewById(R.id.relLyt_search);
        vw_divider = view.findViewById(R.id.vw_divider);
        lnrLyt_type = (LinearLayout) view.findViewById(R.id.lnrLyt_type);

        // The listener is captured at construction, so both click handlers report to it for the
        // holder's whole life. A null listener makes taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so it reflects any inserts or removals
                // since binding. It can be NO_POSITION (-1) while a layout is pending, and that
                // value is passed on unchanged.
                if( searchClickListener != null)
                    searchClickListener.onItemTapped(getAdapterPosition());
            }
        });

        imgVw_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( searchClickListener != null)
                    searchClickListener.onSearchDelete(getAdapterPosition());
            }
        });
    }

    public void bindHolderWithData(int position, Context context, UniversalSearch universalSearch, SearchAdapter searchAdapter, boolean isLocationSearch) {
        mContext = context;
        mSearch = universalSearch;
        mSearchAdapter = searchAdapter;
        this.isLocationSearch = isLocationSearch;

        loadDataIntoUI(position);
    }

    private void loadDataIntoUI(int position) {
        txtVw_name.setText(mSearch.getName());
        // Clears any icon left from an earlier item shown by this reused holder, before a branch
        // loads a new icon or hides the view.
        imgVw_icon.setImageDrawable(null);

        if (isLocationSearch) {
            setViewForLocationItemView(position);
        } else {
            setViewForSpecialityItemView();
        }
    }

    /**
     * Location rows show just the name; the type label, delete icon and icon image are all hidden.
     */
    private void setViewForLocationItemView(int position) {
        imgVw_icon.setVisibility(View.GONE);

        txtVw_name.setVisibility(View.VISIBLE);
        txtVw_name.setText(mSearch.getName());
        txtVw_type.setVisibility(View.GONE);
        imgVw_delete.setVisibility(View.GONE);
    }

    private void setViewForSpecialityItemView() {
        // Group type 0 shows the subtype in upper case when present, plus the delete icon and a
        // bundled icon. Type 1 shows an icon only when the item has one. Any other value shows the
        // subtype, or an empty label, with no delete icon or image. For example, type 2 with a
        // null subtype shows a visible empty type label.
        switch (mSearch.getGroupType()) {
            case 0:
                if (mSearch.getSubType() != null) {
                    txtVw_type.setText(mSearch.getSubType().toUpperCase());
                    txtVw_type.setVisibility(View.VISIBLE);
                } else {
                    txtVw_type.setVisibility(View.GONE);
                }
                imgVw_delete.setVisibility(View.VISIBLE);
                imgVw_icon.setVisibility(View.VISIBLE);
                // The same drawable id serves both as the load source and as the error fallback.
                Picasso.with(mContext).load(2130838112).error(mContext.getResources().getDrawable(2130838112)).into(imgVw_icon);
                break;
            case 1:
                txtVw_type.setVisibility(View.GONE);
                imgVw_delete.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mSearch.getIcon())) {
                    imgVw_icon.setVisibility(View.VISIBLE);
                    maybeLoadImageFromInternet(mSearch, imgVw_icon);
                } else {
                    imgVw_icon.setVisibility(View.GONE);
                }
                break;
            default:
                txtVw_type.setVisibility(View.VISIBLE);
                if (mSearch.getSubType() != null) {
                    txtVw_type.setText(mSearch.getSubType().toUpperCase());
                } else {
                    // Empty text resets a label that a reused holder may still carry from an
                    // earlier item.
                    txtVw_type.setText("");
                }
                imgVw_delete.setVisibility(View.GONE);
                imgVw_icon.setVisibility(View.GONE);
                break;
        }
    }

    // Uses a bundled icon when the icon's file name is known locally, otherwise loads it from its URL.
    private void maybeLoadImageFromInternet(UniversalSearch universalSearch, ImageView imgVw_icon) {
        // Takes the part after the last slash as the file name, so "a/b/heart.png" gives
        // "heart.png". A string with no slash is used whole, and split drops trailing empty parts,
        // so "a/b/" gives "b".
        String[] tempArray = universalSearch.getIcon().split("/");
        String fileName = tempArray[tempArray.length - 1];
        HashMap<String, Integer> issuespecialityIconMap = PhxConstants.buildSearchIconsMap();
        // A file name found in the map selects a bundled drawable resource, so known icons appear
        // without a network request.
        if (issuespecialityIconMap.containsKey(fileName)) {
            imgVw_icon.setImageDrawable(ContextCompat.getDrawable(mContext, issuespecialityIconMap.get(fileName)));
        } else {
            // Unknown file names fall back to loading the full icon string through the shared
            // loader, with a fixed resource id as its last argument.
            RavenUtils.loadImageThroughPicasso(mContext, universalSearch.getIcon(), imgVw_icon, 2131689684);
        }
    }

}
