/*
 * Holds the views of a list footer row that shows a text, a progress bar and two layouts. The
 * constructor looks each one up once by id, so binding code can reach them through the public
 * fields without searching again.
 */
package com.valderix.core.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public TextView textView1;
    public ProgressBar progressBar1;
    public LinearLayout lnrLyt_loading;
    public RelativeLayout lnrLyt_main;
    public LoadMoreViewHolder(View view) {
        super(view);
        textView1 = (TextView) view.findViewById(R.id.textView1);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        lnrLyt_loading = (LinearLayout) view.findViewById(R.id.lnrLyt_loading);
        lnrLyt_main = (RelativeLayout) view.findViewById(R.id.lnrLyt_main);

    }
}
