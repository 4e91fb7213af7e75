/*
 * Groups suspensions, absences and URL templates into one data class whose equality and hashing
 * compare all three fields.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Absence
import se.velrivik.livescore.multiball.api.model.entities.Suspension
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class PlayerAvailabilityResponse(
    @JsonProperty("suspensions") val suspensions: List<Suspension>,
    @JsonProperty("absences") val absences: List<Absence>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates
)
