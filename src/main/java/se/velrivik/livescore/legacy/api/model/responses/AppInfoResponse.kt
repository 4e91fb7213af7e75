/*
 * Holds the app info payload that Gson fills from JSON, mapping snake_case keys onto version
 * thresholds, a review popup user fraction, feature names and a remote config.
 */
package se.velrivik.livescore.legacy.api.model.responses

import com.google.gson.annotations.SerializedName
import se.velrivik.livescore.legacy.api.model.entities.ConfigRemote

data class AppInfoResponse(
    @SerializedName("latest_version")
    val latestVersion: Int,

    @SerializedName("earliest_supported_version")
    val earliestSupportedVersion: Int,

    @SerializedName("reviewable_version")
    val reviewableVersion: Int,

    @SerializedName("review_popup_user_fraction")
    val reviewPopupUserFraction: Double,

    @SerializedName("features")
    val features: List<String>,

    @SerializedName("config")
    val config: ConfigRemote
)
