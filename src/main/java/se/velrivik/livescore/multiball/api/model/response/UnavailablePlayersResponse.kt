/*
 * Maps a response body with the keys suspensions, absences and url_templates onto three typed
 * properties through Jackson; as a data class it gets value equality, hashing and toString from
 * those three.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.Absences
import se.velrivik.livescore.multiball.api.model.entities.Suspensions
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class UnavailablePlayersResponse(
        @JsonProperty("suspensions") val suspensions: Suspensions,
        @JsonProperty("absences") val absences: Absences,
        @JsonProperty("url_templates") val urlTemplates: UrlTemplates
)
