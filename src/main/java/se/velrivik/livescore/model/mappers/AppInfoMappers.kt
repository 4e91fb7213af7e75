/*
 * Maps the remote app-info response and its nested config into AppInfo domain objects; the
 * response mapper calls the config mapper to fill its config.
 */
package se.velrivik.livescore.model.mappers

import se.velrivik.livescore.legacy.api.model.entities.ConfigRemote
import se.velrivik.livescore.legacy.api.model.responses.AppInfoResponse
import se.velrivik.livescore.model.remote.old_entities.AppInfo

fun ConfigRemote.toDomain() = AppInfo.Config().apply {
    setNikeHypervenom(this@toDomain.nikeHypervenom)
    setHttpsRatio(this@toDomain.httpsRatio)
}

fun AppInfoResponse.toDomain() = AppInfo().apply {
    latestVersion = this@toDomain.latestVersion
    earliestSupportedVersion = this@toDomain.earliestSupportedVersion
    reviewableVersion = this@toDomain.reviewableVersion
    setReviewPopupUserFraction(this@toDomain.reviewPopupUserFraction)
    // Each feature is added through addFeature in response order; an empty list adds nothing.
    this@toDomain.features.forEach { addFeature(it) }
    setConfig(this@toDomain.config.toDomain())
}
