/*
 * Maps each UnderAgeOfConsent value to a fixed integer code: Unspecified 0, True 1, False 2.
 */
package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.billing.entities.UnderAgeOfConsent

fun UnderAgeOfConsent.toBillingClient(): Int = when (this) {
    UnderAgeOfConsent.Unspecified -> 0
    UnderAgeOfConsent.True -> 1
    UnderAgeOfConsent.False -> 2
}
