/*
 * Holds typed, non-null references to the views of the activity_new_video_call layout, so callers
 * avoid repeated findViewById calls. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each required child by id, stops at the first one it cannot find and
 * throws a NullPointerException naming that id's resource name. The root must be a FrameLayout; it
 * is exposed through getRoot and again as superemeLayout. Every field is final, so a built binding
 * never changes.
 */
package com.valderix.im4a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.R;

public final class ActivityNewVideoCallBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same object as
   * superemeLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibAudioState;

  @NonNull
  public final ImageButton ibConnectionState;

  @NonNull
  public final ImageButton ibVideoState;

  @NonNull
  public final ImageView ivClientNoStream;

  @NonNull
  public final ImageView ivSubscriber;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutUserDetails;

  @NonNull
  public final LinearLayout linearContentNoStream;

  @NonNull
  public final LinearLayout linearControllerOptions;

  @NonNull
  public final ProgressBar progressConnectingToSession;

  @NonNull
  public final RelativeLayout publisherVideoViewContainer;

  @NonNull
  public final RelativeLayout relativeSubscriberView;

  @NonNull
  public final FrameLayout superemeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentNoStream;

  @NonNull
  public final TextView tvSubscriberDetails;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityNewVideoCallBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibAudioState,
      @NonNull ImageButton ibConnectionState, @NonNull ImageButton ibVideoState,
      @NonNull ImageView ivClientNoStream, @NonNull ImageView ivSubscriber,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutUserDetails,
      @NonNull LinearLayout linearContentNoStream, @NonNull LinearLayout linearControllerOptions,
      @NonNull ProgressBar progressConnectingToSession,
      @NonNull RelativeLayout publisherVideoViewContainer,
      @NonNull RelativeLayout relativeSubscriberView, @NonNull FrameLayout superemeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvContentNoStream,
      @NonNull TextView tvSubscriberDetails) {
    this.rootView = rootView;
    this.ibAudioState = ibAudioState;
    this.ibConnectionState = ibConnectionState;
    this.ibVideoState = ibVideoState;
    this.ivClientNoStream = ivClientNoStream;
    this.ivSubscriber = ivSubscriber;
    this.layoutRoot = layoutRoot;
    this.layoutUserDetails = layoutUserDetails;
    this.linearContentNoStream = linearContentNoStream;
    this.linearControllerOptions = linearControllerOptions;
    this.progressConnectingToSession = progressConnectingToSession;
    this.publisherVideoViewContainer = publisherVideoViewContainer;
    this.relativeSubscriberView = relativeSubscriberView;
    this.superemeLayout = superemeLayout;
    this.toolbar = toolbar;
    this.tvContentNoStream = tvContentNoStream;
    this.tvSubscriberDetails = tvSubscriberDetails;
  }

  /**
   * Returns the view that bind received as its argument, cast to FrameLayout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent,
    // while the adding is left to the next line.
    View root = inflater.inflate(R.layout.activity_new_video_call, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoCallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error reports the
      // first one in this sequence.
      id = R.id.ib_audio_state;
      ImageButton ibAudioState = ViewBindings.findChildViewById(rootView, id);
      if (ibAudioState == null) {
        break missingId;
      }

      id = R.id.ib_connection_state;
      ImageButton ibConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (ibConnectionState == null) {
        break missingId;
      }

      id = R.id.ib_video_state;
      ImageButton ibVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoState == null) {
        break missingId;
      }

      id = R.id.iv_client_no_stream;
      ImageView ivClientNoStream = ViewBindings.findChildViewById(rootView, id);
      if (ivClientNoStream == null) {
        break missingId;
      }

      id = R.id.iv_subscriber;
      ImageView ivSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriber == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_user_details;
      LinearLayout layoutUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserDetails == null) {
        break missingId;
      }

      id = R.id.linear_content_no_stream;
      LinearLayout linearContentNoStream = ViewBindings.findChildViewById(rootView, id);
      if (linearContentNoStream == null) {
        break missingId;
      }

      id = R.id.linear_controller_options;
      LinearLayout linearControllerOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearControllerOptions == null) {
        break missingId;
      }

      id = R.id.progress_connecting_to_session;
      ProgressBar progressConnectingToSession = ViewBindings.findChildViewById(rootView, id);
      if (progressConnectingToSession == null) {
        break missingId;
      }

      id = R.id.publisher_video_view_container;
      RelativeLayout publisherVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (publisherVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.relative_subscriber_view;
      RelativeLayout relativeSubscriberView = ViewBindings.findChildViewById(rootView, id);
      if (relativeSubscriberView == null) {
        break missingId;
      }

      // This is the root itself, not a child, so no lookup is done and id keeps its last value.
      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout superemeLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_no_stream;
      TextView tvContentNoStream = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNoStream == null) {
        break missingId;
      }

      id = R.id.tv_subscriber_details;
      TextView tvSubscriberDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberDetails == null) {
        break missingId;
      }

      return new ActivityNewVideoCallBinding((FrameLayout) rootView, ibAudioState, ibConnectionState,
          ibVideoState, ivClientNoStream, ivSubscriber, layoutRoot, layoutUserDetails,
          linearContentNoStream, linearControllerOptions, progressConnectingToSession,
          publisherVideoViewContainer, relativeSubscriberView, superemeLayout, toolbar,
          tvContentNoStream, tvSubscriberDetails);
    }
    // getResourceName turns the int id into its full "package:id/name" form for the message, e.g.
    // one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
