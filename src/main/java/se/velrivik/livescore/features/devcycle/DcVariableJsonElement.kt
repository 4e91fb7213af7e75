/*
 * Models a variable whose value stays an unparsed JSON tree of any shape.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Serial name "JSON" identifies this subclass, and the id is read from "_id".
 */
@Serializable
@SerialName("JSON")
internal data class DcVariableJsonElement(
    @SerialName("_id")
    override val id: String,
    override val key: String,
    override val value: JsonElement
) : DcVariable()
