/*
 * Serializable path templates for player and national photos, full-size and thumbnail, each
 * defaulting to a path with an %{id} placeholder.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PlayerPhoto(
    val full: String = "/photos/player/full/%{id}.jpg",
    val thumbnail: String = "/photos/player/thumbnail/%{id}.jpg",
    val nationalFull: String = "/photos/player/national/full/%{id}.jpg",
    val nationalThumbnail: String = "/photos/player/national/thumbnail/%{id}.jpg",
)
