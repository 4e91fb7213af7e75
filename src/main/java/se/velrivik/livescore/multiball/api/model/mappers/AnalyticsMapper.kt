/*
 * Wraps the API analytics follower count in the domain Analytics object.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Analytics

fun Analytics.toDomain() = se.velrivik.livescore.domain.Analytics(followerCount)
