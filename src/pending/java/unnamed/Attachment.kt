/*
 * Serializable title and url pair that also implements ProtoHolder.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val title: String,
    val url: String
) : ProtoHolder
