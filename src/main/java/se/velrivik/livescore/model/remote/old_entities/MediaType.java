/*
 * Maps the media-kind strings sent by the server to constants, each paired with an Android string
 * resource for display. Jackson turns JSON strings into constants through fromServer, and toString
 * returns the server string.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonCreator;

import se.velrivik.livescore.R;

public enum MediaType {
    UNKNOWN("unknown", R.string.unknown),
    VIDEO("video", R.string.videos),
    ARTICLE("article", R.string.article),
    PODCAST("podcast", R.string.podcast),
    COMMENTARY("commentary", R.string.commentary),
    STREAM("stream", R.string.stream),
    OTHER("other", R.string.otherMedia);

    /**
     * Also returned by toString, so string concatenation and logging show the wire value.
     */
    private String serverString;
    private int displayStringResource;

    private MediaType(String serverString, int displayStringResource) {
        this.serverString = serverString;
        setDisplayStringResource(displayStringResource);
    }

    /**
     * Ignores case, so "VIDEO" and "video" both give VIDEO. Null or an unlisted value such as
     * "gallery" gives UNKNOWN.
     */
    @JsonCreator
    public static MediaType fromServer(String value) {
        for (MediaType mediaType : values()) {
            if (mediaType.getServerString().equalsIgnoreCase(value)) {
                return mediaType;
            }
        }
        return UNKNOWN;
    }

    public int getDisplayStringResource() {
        return displayStringResource;
    }

    public String getServerString() {
        return serverString;
    }

    /**
     * Enum constants are shared singletons, so these setters change the value for every user of
     * the constant in the process. setServerString also changes what fromServer matches.
     */
    public void setDisplayStringResource(int displayStringResource) {
        this.displayStringResource = displayStringResource;
    }

    public void setServerString(String serverString) {
        this.serverString = serverString;
    }

    @Override
    public String toString() {
        return serverString;
    }
}
