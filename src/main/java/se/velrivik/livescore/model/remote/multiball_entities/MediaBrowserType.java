package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Browser kinds a media item names, read from lowercase JSON values through JsonProperty.
 */
enum MediaBrowserType {
    @JsonProperty("in_app") IN_APP,
    @JsonProperty("fake") FAKE,
    @JsonProperty("system") SYSTEM
}
