/*
 * Serializable placement settings: enabled by default, no ad unit, default targeting.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Placement(
    val enabled: Boolean = true,
    val adUnit: String? = null,
    val targeting: Targeting = Targeting(),
)
