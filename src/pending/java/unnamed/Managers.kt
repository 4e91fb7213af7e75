/*
 * Serializable holder of optional, mutable home and away Manager entries.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Managers(
    var home: Manager? = null,
    var away: Manager? = null,
)
