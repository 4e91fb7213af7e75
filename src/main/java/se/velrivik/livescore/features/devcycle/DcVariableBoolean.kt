/*
 * Boolean case of the sealed variable, selected by the serial name "Boolean", with its id read
 * from the "_id" key.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Boolean")
internal data class DcVariableBoolean(
    @SerialName("_id")
    override val id: String,
    override val key: String,
    override val value: Boolean,
) : DcVariable()
