package se.velrivik.livescore.legacy.api.model.responses

import com.google.gson.annotations.SerializedName as c_2
import se.velrivik.livescore.legacy.api.model.entities.ConfigRemote

/**
 * No property has a default, so every constructor argument must be supplied to build one.
 */
data class AppInfoResponse(
    @c_2("latest_version")
    val latestVersion: Int,

    @c_2("earliest_supported_version")
    val earliestSupportedVersion: Int,

    @c_2("reviewable_version")
    val reviewableVersion: Int,

    @c_2("review_popup_user_fraction")
    val reviewPopupUserFraction: Double,

    @c_2("features")
    val features: List<String>,

    @c_2("config")
    val config: ConfigRemote
)
