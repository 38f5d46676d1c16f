/*
 * Connects a StoryFeedTypeAHolder to its layout. The constructor finds each required child of the
 * source view, casts it to the field's type and assigns it. It also attaches debounced click
 * listeners to the card root, the player view and the mute icon. Taps on the root or the player
 * call onViewClicked, and taps on the mute icon call onMuteVideoButtonClick. unbind reverses all
 * of this once, nulling every field and removing the three listeners.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class StoryFeedTypeAHolder_ViewBinding implements Unbinder {
    private StoryFeedTypeAHolder target;

    /**
     * These are the views that received click listeners. They are kept here so unbind can detach
     * the listeners after the holder's own fields have been nulled.
     */
    private View layoutRootClickTarget;
    private View exoPlayerClickTarget;
    private View imgMuteClickTarget;

    public StoryFeedTypeAHolder_ViewBinding(final StoryFeedTypeAHolder target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener. The view
        // is found as a plain View first, then cast for the field.
        View view;
        target.imgVwStory = Utils.findRequiredViewAsType(source, R.id.imgVw_story, "field 'imgVwStory'", ImageView.class);
        target.txtPreHeading = Utils.findRequiredViewAsType(source, R.id.txt_pre_heading, "field 'txtPreHeading'", CustomFontTextView.class);
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
        target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
        target.lnrLytHeading = Utils.findRequiredViewAsType(source, R.id.lnrLyt_heading, "field 'lnrLytHeading'", LinearLayout.class);
        target.txtSubHeading2 = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading_2, "field 'txtSubHeading2'", CustomFontTextView.class);
        // The description names both the field and the handler, so an error for a missing
        // layout_root reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
        // castView throws if the found view is not a CardView, rather than leaving a field of the
        // wrong type.
        target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", CardView.class);
        layoutRootClickTarget = view;
        // DebouncingOnClickListener ignores taps that arrive before the main thread re-enables
        // clicks after the previous one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The player view shares onViewClicked with the card root, so tapping the video or the
        // card around it runs the same handler.
        view = Utils.findRequiredView(source, R.id.exoplayer, "field 'exoPlayer' and method 'onViewClicked'");
        target.exoPlayer = Utils.castView(view, R.id.exoplayer, "field 'exoPlayer'", PlayerView.class);
        exoPlayerClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
        // Of the three clickable views, only the mute icon goes to a different handler.
        view = Utils.findRequiredView(source, R.id.img_mute, "field 'imgMute' and method 'onMuteVideoButtonClick'");
        target.imgMute = Utils.castView(view, R.id.img_mute, "field 'imgMute'", ImageView.class);
        imgMuteClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMuteVideoButtonClick();
            }
        });
        // viewDummy is stored as a plain View with no cast, so any view type at R.id.view_dummy is
        // accepted.
        target.viewDummy = Utils.findRequiredView(source, R.id.view_dummy, "field 'viewDummy'");
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the field resets below still reach
        // the holder.
        StoryFeedTypeAHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwStory = null;
        target.txtPreHeading = null;
        target.txtHeading = null;
        target.txtSubHeading = null;
        target.lnrLytHeading = null;
        target.txtSubHeading2 = null;
        target.layoutRoot = null;
        target.exoPlayer = null;
        target.progBar = null;
        target.imgMute = null;
        target.viewDummy = null;

        // Listeners are removed through the saved views because the holder's fields are already
        // null here. Each listener captures the holder, so a listener left attached would keep the
        // holder reachable from its view.
        layoutRootClickTarget.setOnClickListener(null);
        layoutRootClickTarget = null;
        exoPlayerClickTarget.setOnClickListener(null);
        exoPlayerClickTarget = null;
        imgMuteClickTarget.setOnClickListener(null);
        imgMuteClickTarget = null;
    }
}
