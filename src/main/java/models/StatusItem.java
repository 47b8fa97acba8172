package models;

/**
 * One row of a status list: the file path or content-uri string, and whether it is a video.
 */
public final class StatusItem {
    /**
     * PlayVideoActivity plays a path that starts with "content:" as a Uri.
     */
    public final String path;
    public final boolean isVideo;

    public StatusItem(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }
}
