/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * PublisherKit: this device's outgoing stream: its view, audio/video switches, style and capturer.
 */
package com.opentok.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    private final Context context;
    private final String name;
    private final Map<String, String> style = new HashMap<>();
    private final BaseVideoCapturer capturer = new BaseVideoCapturer();
    private View view;
    private PublisherListener listener;
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    Stream stream;

    PublisherKit(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    PublisherListener getPublisherListener() {
        return listener;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        if (view == null) view = new FrameLayout(context);
        return view;
    }

    public void setStyle(String key, String value) {
        style.put(key, value);
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }
}
