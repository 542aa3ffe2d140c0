// Stand-in for the maker's media picker library (com.stark.picselect, not served by any registry): one picture or video.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String uri;
    private final long duration;

    public SelectMediaEntity(String path, String uri, long duration) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Length of a video in milliseconds; 0 for a picture.
     */
    public long getDuration() {
        return duration;
    }
}
