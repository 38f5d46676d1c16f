/*
 * Binds VideoPlayerActivity's player view and loading progress bar from the given root and clears
 * both in unbind, which throws if called a second time.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valderix.phoenix.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
    // Both views must exist in source with these types or construction throws, so once bound the
    // activity can use them without null checks.
    target.prgrs_loading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrs_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.prgrs_loading = null;
  }
}
