/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * Publisher: a PublisherKit on the device camera, which can be swapped front/back.
 */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    private int cameraIndex;

    private Publisher(Context context, String name) {
        super(context, name);
    }

    public void swapCamera() {
        cameraIndex = 1 - cameraIndex;
    }

    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name);
        }
    }
}
