/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * Stream: a published audio/video stream in a session.
 */
package com.opentok.android;

import java.util.UUID;

public class Stream {

    private final String streamId = UUID.randomUUID().toString();
    private final Connection connection;
    private final String name;

    Stream(Connection connection, String name) {
        this.connection = connection;
        this.name = name;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }

    public String getName() {
        return name;
    }
}
