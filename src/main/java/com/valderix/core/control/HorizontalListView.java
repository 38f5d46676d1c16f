/*
 * Shows every item of a ListAdapter side by side in a horizontally scrolling row. setAdapter moves
 * the data observer onto the new adapter and then builds the row. After that, the observer
 * rebuilds the row on each data change or invalidation. Each built child forwards its tap to the
 * item click listener.
 */
package com.valderix.core.control;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the adapter's views that scrolls sideways. It rebuilds the row whenever the adapter's
 * data changes and reports taps to the item click listener with the tapped position.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The single child that a HorizontalScrollView allows; every item view lives inside it.
     */
    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Both callbacks rebuild the whole row, so a change to one item still recreates every child
     * view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter first stops its later changes from rebuilding this
        // row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void populate() {
        // Old children are dropped before the null check, so setting a null adapter leaves an
        // empty row.
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter is never offered a view to reuse and
            // returns a new child for every position on each rebuild.
            final View child = adapter.getView(i, null, container);
            child.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener is read at tap time, so one set after populate still gets taps.
                    // The AdapterView argument is null because this view is not an AdapterView.
                    onItemClickListener.onItemClick(null, child, position, adapter.getItemId(position));
                }
            });
            container.addView(child);
        }
    }
}
