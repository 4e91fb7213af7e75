/*
 * Serializable title and URL pair that also acts as a ProtoHolder.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val title: String,
    val url: String,
) : ProtoHolder {
    companion object
}
