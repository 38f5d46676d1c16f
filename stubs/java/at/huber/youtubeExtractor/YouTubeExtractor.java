/*
 * Stand-in for at.huber.youtubeExtractor.YouTubeExtractor (android-youtubeExtractor), which no registry
 * serves. The real one scrapes stream urls from YouTube's servers, which can't be had here. This one reads
 * the video id from the watch url and reports it with no streams (null files), on the main thread, as the
 * real one does when no stream can be extracted.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    protected final Context context;

    public YouTubeExtractor(Context context) {
        this.context = context;
    }

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        Uri uri = Uri.parse(youtubeLink);
        String id = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
        if (id == null) id = uri.getLastPathSegment();
        final VideoMeta meta = id == null ? null : new VideoMeta(id, null);
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, meta));
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
