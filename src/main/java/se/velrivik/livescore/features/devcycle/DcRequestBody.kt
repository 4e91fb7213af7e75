/*
 * Describes a user and app build as a single kotlinx.serialization payload, with several Kotlin
 * properties renamed to the JSON keys given by their SerialName annotations.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both dates are held as whole epoch seconds in a Long, while the version code is sent as a
 * string.
 */
@Serializable
internal data class DcRequestBody(
    @SerialName("user_id")
    val userId: String,
    @SerialName("appVersion")
    val appVersionName: String,
    @SerialName("appBuild")
    val appVersionCode: String,
    val customData: Map<String, String>,
    @SerialName("createdDate")
    val createdDateEpochSeconds: Long,
    @SerialName("lastSeenDate")
    val lastSeenDateEpochSeconds: Long,
    val platform: String,
    val platformVersion: String,
    val sdkType: String,
    val sdkVersion: String,
)
