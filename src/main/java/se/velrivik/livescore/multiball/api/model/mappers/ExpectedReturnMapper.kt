/*
 * Builds the domain expected return by converting its type and copying the display text and
 * estimated date.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.ExpectedReturn

fun ExpectedReturn.toDomain() = se.velrivik.livescore.domain.ExpectedReturn(type.toDomain(), displayText, estimatedDate)
