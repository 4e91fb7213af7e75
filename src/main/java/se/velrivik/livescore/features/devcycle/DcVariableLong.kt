/*
 * Models a variable whose numeric value is decoded as a whole Long.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "Number" identifies this subclass, and the id is read from "_id".
 */
@Serializable
@SerialName("Number")
internal data class DcVariableLong(
    @SerialName("_id")
    override val id: String,
    override val key: String,
    override val value: Long
) : DcVariable()
