/*
 * Lists feature types, each serialized as its lowercase name; by default, any other string fails
 * to decode.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DcFeatureType {
    @SerialName("release")
    RELEASE,

    @SerialName("experiment")
    EXPERIMENT,

    @SerialName("permission")
    PERMISSION,

    @SerialName("ops")
    OPS
}
