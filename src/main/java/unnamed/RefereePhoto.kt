/*
 * Holds serializable full-size and thumbnail photo path templates for a referee, both keyed by an
 * id placeholder.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class RefereePhoto(
    public val full: String = "/photos/referee/full/%{id}.jpg",
    public val thumbnail: String = "/photos/referee/thumbnail/%{id}.jpg",
)
