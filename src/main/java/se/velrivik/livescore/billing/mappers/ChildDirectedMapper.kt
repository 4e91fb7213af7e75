package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.billing.entities.ChildDirected

/**
 * @return Google Play Service's child directed code: 0 unspecified, 1 child directed, 2 not child directed
 */
internal fun ChildDirected.toBillingClient(): Int = when (this) {
    // Unspecified is 0, not the same as False, which maps to 2.
    ChildDirected.Unspecified -> 0
    ChildDirected.True -> 1
    ChildDirected.False -> 2
}
