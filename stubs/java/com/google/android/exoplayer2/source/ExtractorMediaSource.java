/*
 * Stand-in for ExoPlayer 2.9/2.10 (com.google.android.exoplayer2), whose API the app is written against and
 * which no registry serves (only 2.14.2 and 2.19.1, with another API). A plain player: it keeps the media
 * source, play/pause, position, volume and repeat mode and reports state changes to its listeners; no
 * media engine is rebuilt.
 * ExtractorMediaSource: a progressive media file at a uri, read through a DataSource.Factory.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}
