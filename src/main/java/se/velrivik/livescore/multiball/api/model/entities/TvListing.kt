/*
 * Pairs a channel, read from the JSON key channel, with a stream URL that may be null.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class TvListing(
        @JsonProperty("channel") val tvChannel: TvChannel,
        @JsonProperty("stream_url") val streamUrl: String?
)
