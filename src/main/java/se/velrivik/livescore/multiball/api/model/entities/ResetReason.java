/*
 * Why a subscription reset happened, serialized as "requested", "install", "token_changed" or
 * "manual".
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum ResetReason {
    @JsonProperty("requested")
    REQUESTED,
    @JsonProperty("install")
    INSTALL,
    @JsonProperty("token_changed")
    TOKEN_CHANGED,
    @JsonProperty("manual")
    MANUAL
}
