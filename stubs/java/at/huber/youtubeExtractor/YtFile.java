/*
 * Stand-in for at.huber.youtubeExtractor.YtFile (android-youtubeExtractor), which no registry serves. One
 * stream of a video: its itag and url.
 */
package at.huber.youtubeExtractor;

public class YtFile {

    private final int itag;
    private final String url;

    public YtFile(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
