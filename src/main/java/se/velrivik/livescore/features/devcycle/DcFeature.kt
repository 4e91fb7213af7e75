/*
 * Serializable feature record; id and variation read underscore-prefixed JSON names, and the three
 * optional strings become null when absent.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DcFeature(
    @SerialName("_id") val id: String,
    val key: String,
    val type: DcFeatureType,
    @SerialName("_variation") val variation: String,
    val variationName: String? = null,
    val variationKey: String? = null,
    val evalReason: String? = null,
)
