/*
 * Serializable data holder carrying an ordered list of selection strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CouponSelections(val selections: List<String>)
