/*
 * Builds a titled single-choice AlertDialog once, in the constructor, for show() to display. A tap
 * dismisses the dialog, then reports the tapped position. While more items may exist, a scroll
 * listener added on show asks loadMoreCallbacks for more whenever the last row is visible at a
 * list size not yet requested.
 */
package com.valderix.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valderix.im4a.Utils.LoadMoreCallbacks;

import java.util.ArrayList;

/**
 * A titled single-choice list of names. A tap reports the position to the listener and closes the
 * dialog. Unless allLoaded, scrolling to the end of the list asks loadMoreCallbacks for more.
 */
public class GenericListDialog {

    public interface OnItemClickListener {
        void onGenericListItemClick(int position);
    }

    private final AlertDialog dialog;

    public GenericListDialog(Context context, ArrayList<String> items, OnItemClickListener listener, String title,
                             int selectedPosition, LoadMoreCallbacks loadMoreCallbacks, boolean allLoaded) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(adapter, selectedPosition, (dialogInterface, position) -> {
                    dialogInterface.dismiss();
                    if (listener != null) {
                        listener.onGenericListItemClick(position);
                    }
                })
                .create();
        if (!allLoaded && loadMoreCallbacks != null) {
            dialog.setOnShowListener(dialogInterface -> {
                ListView listView = dialog.getListView();
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    // Holds the list size at the last load request, or -1 before any request; it
                    // is needed because onScroll fires repeatedly while the end stays visible.
                    private int requestedAt = -1;

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // With 20 rows, first visible 15 and 5 visible, 20 >= 20 triggers one
                        // request, and later events at 20 rows are skipped. The size check stops
                        // an empty list, where 0 >= 0, from requesting.
                        if (totalItemCount > 0 && totalItemCount != requestedAt && firstVisibleItem + visibleItemCount >= totalItemCount) {
                            requestedAt = totalItemCount;
                            loadMoreCallbacks.onLoadMore();
                        }
                    }
                });
            });
        }
    }

    public void show() {
        dialog.show();
    }
}
