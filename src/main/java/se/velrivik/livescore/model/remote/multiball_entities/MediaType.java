package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Kinds of media item, each constant bound to its lowercase JSON string, from "unknown" through
 * "other".
 */
enum MediaType {
    @JsonProperty("unknown") UNKNOWN,
    @JsonProperty("video") VIDEO,
    @JsonProperty("article") ARTICLE,
    @JsonProperty("podcast") PODCAST,
    @JsonProperty("commentary") COMMENTARY,
    @JsonProperty("stream") STREAM,
    @JsonProperty("other") OTHER;
}
