/*
 * Binds a StoryFeedTypeBHolder's views from its layout and routes clicks to it. Each required
 * child of the source view is looked up, type-checked and assigned to the matching holder field.
 * Debounced listeners on the card root and the player forward to onViewClicked, and the one on the
 * mute icon forwards to onMuteVideoButtonClick. unbind runs at most once: it clears every field,
 * detaches the three listeners and forgets the holder.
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

public class StoryFeedTypeBHolder_ViewBinding implements Unbinder {
    private StoryFeedTypeBHolder target;

    /**
     * These views keep their listener references so unbind can detach the listeners without going
     * through holder fields it has already cleared.
     */
    private View layoutRootClickTarget;
    private View exoPlayerClickTarget;
    private View imgMuteClickTarget;

    public StoryFeedTypeBHolder_ViewBinding(final StoryFeedTypeBHolder target, View source) {
        this.target = target;

        // Holds each clickable view between lookup and cast, so the same instance gets the field
        // and the listener.
        View view;
        target.imgVwStory = Utils.findRequiredViewAsType(source, R.id.imgVw_story, "field 'imgVwStory'", ImageView.class);
        target.txtSubHeading2 = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading_2, "field 'txtSubHeading2'", CustomFontTextView.class);
        target.txtPreHeading = Utils.findRequiredViewAsType(source, R.id.txt_pre_heading, "field 'txtPreHeading'", CustomFontTextView.class);
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
        target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
        target.lnrLytHeading = Utils.findRequiredViewAsType(source, R.id.lnrLyt_heading, "field 'lnrLytHeading'", LinearLayout.class);
        // A missing layout_root throws with a message naming both the field and onViewClicked,
        // since both rely on this id.
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
        // Fails with an exception if the view at layout_root is not a CardView.
        target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", CardView.class);
        layoutRootClickTarget = view;
        // The debounced listener drops a tap that comes before clicks are re-enabled on the main
        // thread after the last one, so quick repeat taps do not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The player view is wired to the same onViewClicked as the card, so a tap on the video
        // behaves like a tap on the card.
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
        // The mute icon is the only one of the three clickable views with its own handler,
        // onMuteVideoButtonClick.
        view = Utils.findRequiredView(source, R.id.img_mute, "field 'imgMute' and method 'onMuteVideoButtonClick'");
        target.imgMute = Utils.castView(view, R.id.img_mute, "field 'imgMute'", ImageView.class);
        imgMuteClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMuteVideoButtonClick();
            }
        });
        // Found without a type argument, so viewDummy accepts whatever view sits at
        // R.id.view_dummy.
        target.viewDummy = Utils.findRequiredView(source, R.id.view_dummy, "field 'viewDummy'");
    }

    @Override
    public void unbind() {
        // Kept in a local because this.target is nulled next, and the holder is still needed to
        // clear its fields.
        StoryFeedTypeBHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the exception above.
        this.target = null;

        target.imgVwStory = null;
        target.txtSubHeading2 = null;
        target.txtPreHeading = null;
        target.txtHeading = null;
        target.txtSubHeading = null;
        target.lnrLytHeading = null;
        target.layoutRoot = null;
        target.exoPlayer = null;
        target.progBar = null;
        target.imgMute = null;
        target.viewDummy = null;

        // The listeners are detached through the stored views because the holder fields were just
        // nulled. Each listener captures the holder, so one left attached would keep the holder
        // alive through its view.
        layoutRootClickTarget.setOnClickListener(null);
        layoutRootClickTarget = null;
        exoPlayerClickTarget.setOnClickListener(null);
        exoPlayerClickTarget = null;
        imgMuteClickTarget.setOnClickListener(null);
        imgMuteClickTarget = null;
    }
}
