/*
 * Serializable holder for a background image path template with an id placeholder.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Stadium(
    val background: String = "/backgrounds/stadium/full/%{id}.jpg",
) {
    companion object
}
