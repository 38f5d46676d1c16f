/*
 * Stand-in for at.huber.youtubeExtractor.VideoMeta (android-youtubeExtractor), which no registry serves.
 * What is known of a video: its id and title.
 */
package at.huber.youtubeExtractor;

public class VideoMeta {

    private final String videoId;
    private final String title;

    public VideoMeta(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
