/*
 * Builds domain player availability from the API response. Suspensions need the base URL and
 * non-null image templates to convert, while absences convert without them.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.PlayerAvailability
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.response.PlayerAvailabilityResponse

fun PlayerAvailabilityResponse.toDomain(baseUrl: String, templates: ImageTemplates) = PlayerAvailability(
  suspensions = suspensions.toDomain(baseUrl, templates),
  absences = absences.toDomain()
)
