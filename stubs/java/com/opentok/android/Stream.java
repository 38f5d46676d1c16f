/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * Stream: a published audio/video stream in a session (compared by identity).
 */
package com.opentok.android;

public class Stream {

    Stream() {
    }
}
