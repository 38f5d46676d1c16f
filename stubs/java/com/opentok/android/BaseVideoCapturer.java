/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * BaseVideoCapturer: the publisher's camera capture, which can be paused, resumed and stopped.
 */
package com.opentok.android;

public class BaseVideoCapturer {

    private boolean capturing = true;
    private boolean paused;

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public int stopCapture() {
        capturing = false;
        return 0;
    }
}
