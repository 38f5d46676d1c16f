package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.object.HealthFeed;

/**
 * Common base type for all home search result rows.
 */
public abstract class BaseHomeSearchHolder extends RecyclerView.ViewHolder {

    public BaseHomeSearchHolder(View itemView) {
        super(itemView);
    }

    /** Shows a home search row; rows that show nothing from their model keep this empty default. */
    public void loadDataIntoUi(BaseHomeSearchModel data) {
    }

    /** Shows a feed item in the row, for rows that the health feed reuses. */
    public void loadDataIntoUi(HealthFeed data) {
    }
}
