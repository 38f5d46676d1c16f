package com.valderix.im4a.View.videocall;

/**
 * Empty marker interface with no members for video call views.
 */
public interface BaseView {
}
