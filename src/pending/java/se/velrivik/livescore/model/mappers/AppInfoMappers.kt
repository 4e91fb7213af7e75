package se.velrivik.livescore.model.mappers

import se.velrivik.livescore.legacy.api.model.entities.ConfigRemote
import se.velrivik.livescore.legacy.api.model.responses.AppInfoResponse
import se.velrivik.livescore.model.remote.old_entities.AppInfo

fun ConfigRemote.toDomain() = AppInfo.Config().apply {
    nikeHypervenom = this@toDomain.nikeHypervenom
    httpsRatio = this@toDomain.httpsRatio
}

fun AppInfoResponse.toDomain() = AppInfo().apply {
    latestVersion = this@toDomain.latestVersion
    earliestSupportedVersion = this@toDomain.earliestSupportedVersion
    reviewableVersion = this@toDomain.reviewableVersion
    reviewPopupUserFraction = this@toDomain.reviewPopupUserFraction
    // Features are added one at a time.
    this@toDomain.features.forEach { addFeature(it) }
    config = this@toDomain.config.toDomain()
}
