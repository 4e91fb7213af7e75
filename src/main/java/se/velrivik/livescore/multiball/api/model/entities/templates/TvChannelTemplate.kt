/*
 * Holds a TV channel's logo thumbnail path template, read from JSON.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates

import com.fasterxml.jackson.annotation.JsonProperty

data class TvChannelTemplate(
        @JsonProperty("logo_thumbnail_path")
        val thumbNail: String?
)
