/*
 * Renders one reusable search row for four kinds of entry: keyword suggestions with the query
 * bolded, entities with an icon, localities, and recent searches with a history icon and a delete
 * button. The constructor looks up the four views once and sends row taps and delete taps to the
 * adapter's listener as adapter positions. Each bind method sets the visibility of the type label,
 * the icon and the delete button itself. This matters because a recycled holder would otherwise
 * keep those views from whatever kind of row it showed before.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.SearchEntity;
import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.object.search.HCorpus;
import com.valderix.core.object.search.LocalitySROs;
import com.valderix.core.ui.adapter.SearchAdapter;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.Locale;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {

    private CustomFontTextView txtVw_name;
    private CustomFontTextView txtVw_type;
    private ImageView imgVw_delete;
    private ImageView imgVw_icon;

    public SearchItemViewHolder(View itemView, final SearchAdapter.onSearchClickListener onSearchClickListener) {
        super(itemView);
        txtVw_name = (CustomFontTextView) itemView.findViewById(R.id.txtVw_name);
        txtVw_type = (CustomFontTextView) itemView.findViewById(R.id.txtVw_type);
        imgVw_delete = (ImageView) itemView.findViewById(R.id.imgVw_delete);
        imgVw_icon = (ImageView) itemView.findViewById(R.id.imgVw_icon);


        // The position is read when the tap happens, not when the row is bound, so it follows the
        // row after items move. It can be RecyclerView.NO_POSITION (-1) during a layout change,
        // and the listener receives that value unchanged.
        itemView.setOnClickListener(v -> {
            if (onSearchClickListener != null) {
                onSearchClickListener.onItemTapped(getAdapterPosition());
            }
        });


        // Only recent-search rows make the delete button visible, because every other bind method
        // hides it.
        imgVw_delete.setOnClickListener(v1 -> {
            if (onSearchClickListener != null) {
                onSearchClickListener.onSearchDelete(getAdapterPosition());
            }
        });
    }

    public void bindHolderWithData(HCorpus dataVal, String query) {

        // The match ignores case using the default locale, and only the first occurrence counts.
        // For example, keyWord "Dental Clinic" and query "clin" give startPos 7 and endPos 11, so
        // "Clin" is bolded.
        int startPos = dataVal.keyWord.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
        int endPos = startPos + query.length();

        // indexOf returns -1 when the query does not appear, and then the keyword is shown as
        // plain text.
        if (startPos != -1) {
            Spannable spanText = new SpannableString(dataVal.keyWord);
            spanText.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtVw_name.setText(spanText);
        } else {
            txtVw_name.setText(dataVal.keyWord);
        }

        if (!TextUtils.isEmpty(dataVal.type)) {
            txtVw_type.setVisibility(View.VISIBLE);
            txtVw_type.setText(dataVal.getFormattedType());
        } else {
            txtVw_type.setVisibility(View.GONE);
        }
        imgVw_delete.setVisibility(View.GONE);
        imgVw_icon.setVisibility(View.GONE);
    }

    /**
     * Entity rows show the name, plus an icon only when ic is non-empty, and never show the type
     * label or delete button.
     */
    public void bindHolderWithData(SearchEntity dataVal, Context context) {
        txtVw_name.setText(dataVal.name);
        txtVw_type.setVisibility(View.GONE);
        imgVw_delete.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(dataVal.ic)) {
            imgVw_icon.setVisibility(View.VISIBLE);
            maybeLoadImageFromInternet(context, dataVal.ic, imgVw_icon);
        } else {
            imgVw_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other binds, this also forces the name visible, so a locality row always shows
     * just its name.
     */
    public void setViewForLocationItemView(LocalitySROs localitySRO) {
        imgVw_icon.setVisibility(View.GONE);
        txtVw_name.setVisibility(View.VISIBLE);
        txtVw_name.setText(localitySRO.name);
        txtVw_type.setVisibility(View.GONE);
        imgVw_delete.setVisibility(View.GONE);
    }

    /**
     * Only the last path segment of the value is used as the lookup key, so a value ending in
     * "/a/b.png" is looked up as "b.png". Drawables bundled for known keys skip the network
     * entirely. The map is rebuilt on every call.
     */
    private void maybeLoadImageFromInternet(Context mContext, String url, ImageView imageView) {
        String[] urlSplitted = url.split("/");
        String urlLastPart = urlSplitted[urlSplitted.length - 1];
        SimpleArrayMap<String, Integer> searchIconsMap = PhxConstants.buildSearchIconsMap();
        if (searchIconsMap.containsKey(urlLastPart)) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, searchIconsMap.get(urlLastPart)));
        } else {
            // Keys not in the map are loaded from the full url through the shared Picasso helper,
            // with R.color.transparent passed as its resource argument.
            RavenUtils.loadImageThroughPicasso(mContext, url, imageView, R.color.transparent);
        }
    }

    /**
     * Recent searches are the only rows that show the delete button, and they always use the fixed
     * history icon instead of a loaded one.
     */
    public void loadDataForRecentSearch(Context context, BaseSearchModel recentSearchModel) {
        txtVw_name.setText(recentSearchModel.getName());
        if (!TextUtils.isEmpty(recentSearchModel.getSubType())) {
            txtVw_type.setVisibility(View.VISIBLE);
            txtVw_type.setText(recentSearchModel.getSubType());
        } else {
            txtVw_type.setVisibility(View.GONE);
        }
        imgVw_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recent_search_history));
        imgVw_icon.setVisibility(View.VISIBLE);
        imgVw_delete.setVisibility(View.VISIBLE);
    }
}
