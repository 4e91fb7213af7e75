/*
 * Models a variable whose value is kept as plain text.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "String" identifies this subclass, and the id is read from "_id".
 */
@Serializable
@SerialName("String")
internal data class DcVariableString(
    @SerialName("_id")
    override val id: String,
    override val key: String,
    override val value: String
) : DcVariable()
