/*
 * Maps each media kind to its lowercase JSON name for Jackson. rawType keeps the same name, so
 * getRawType returns it without going through a serializer.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum MediaType {

    @JsonProperty("unknown") UNKNOWN("unknown"),

    @JsonProperty("video") VIDEO("video"),

    @JsonProperty("article") ARTICLE("article"),

    @JsonProperty("podcast") PODCAST("podcast"),

    @JsonProperty("commentary") COMMENTARY("commentary"),

    @JsonProperty("stream") STREAM("stream"),

    @JsonProperty("other") OTHER("other");

    private final String rawType;

    MediaType(String rawType) {
        this.rawType = rawType;
    }

    public String getRawType() {
        return rawType;
    }
}
