/*
 * Jackson reads and writes each constant as the lowercase string in its annotation.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum MediaBrowserType {

    @JsonProperty("in_app") IN_APP,

    @JsonProperty("fake") FAKE,

    @JsonProperty("system") SYSTEM
}
