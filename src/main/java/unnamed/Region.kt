/*
 * Serializable region image path templates, each default with an %{id} placeholder.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Region(
    val background: String = "/backgrounds/region/full/%{id}.png",
    val flagThumbnail: String = "/flags/region/thumbnail/%{id}.png",
)
