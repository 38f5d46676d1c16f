/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * Session: connect() connects this device alone (onConnected on the next main-loop turn, or onError for an
 * empty token); publish() creates the publisher's stream; disconnect() destroys it and reports onDisconnected.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the connection, publishers and subscribers as plain fields and lists, and answers only
 * through a main-looper Handler, so every listener call arrives on a later main-loop turn. No
 * server is contacted, onStreamReceived and onStreamDropped are never fired, and the
 * ConnectionListener is stored but never called.
 */
public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PublisherKit> publishers = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();
    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private Connection connection;
    private boolean paused;

    private Session(Context context, String apiKey, String sessionId) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    /**
     * Unlike the SDK, the token is only checked for emptiness, so any non-empty token, key and
     * session id connect.
     */
    public void connect(final String token) {
        handler.post(() -> {
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(sessionId)) {
                if (sessionListener != null) sessionListener.onError(this, new OpentokError("Invalid session credentials"));
                return;
            }
            connection = new Connection();
            if (sessionListener != null) sessionListener.onConnected(this);
        });
    }

    public void disconnect() {
        if (connection == null) return;
        for (PublisherKit publisher : new ArrayList<>(publishers)) unpublish(publisher);
        subscribers.clear();
        connection = null;
        handler.post(() -> {
            if (sessionListener != null) sessionListener.onDisconnected(this);
        });
    }

    public void publish(final PublisherKit publisher) {
        if (connection == null) {
            post(publisher, new OpentokError("Session is not connected"));
            return;
        }
        publishers.add(publisher);
        publisher.stream = new Stream();
        final Stream stream = publisher.stream;
        handler.post(() -> {
            if (publisher.getPublisherListener() != null) publisher.getPublisherListener().onStreamCreated(publisher, stream);
        });
    }

    public void unpublish(final PublisherKit publisher) {
        if (!publishers.remove(publisher)) return;
        final Stream stream = publisher.stream;
        publisher.stream = null;
        handler.post(() -> {
            if (publisher.getPublisherListener() != null) publisher.getPublisherListener().onStreamDestroyed(publisher, stream);
        });
    }

    /**
     * Only records the subscriber: no subscriber callback is ever fired and no video reaches its
     * view.
     */
    public void subscribe(SubscriberKit subscriber) {
        if (connection != null && !subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unsubscribe(SubscriberKit subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Only sets a flag that nothing here reads.
     */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    private void post(final PublisherKit publisher, final OpentokError error) {
        handler.post(() -> {
            if (publisher.getPublisherListener() != null) publisher.getPublisherListener().onError(publisher, error);
        });
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }
}
