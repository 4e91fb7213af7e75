/*
 * Maps raw billing-client response codes to BillingResponse values, so callers can branch on named
 * cases instead of integers.
 */
package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.billing.entities.BillingResponse

/**
 * @return [BillingResponse] from Google Play Services response code
 */
internal fun Int.toResponse(): BillingResponse = when (this) {
    0 -> BillingResponse.Ok
    1 -> BillingResponse.UserCanceled
    2 -> BillingResponse.ServiceUnavailable
    3 -> BillingResponse.BillingUnavailable
    4 -> BillingResponse.ItemUnavailable
    5 -> BillingResponse.DeveloperError
    // Code 6 and any code not listed here, such as 9 or -4, both yield Error.
    6 -> BillingResponse.Error
    7 -> BillingResponse.ItemAlreadyOwned
    8 -> BillingResponse.ItemNotOwned
    -1 -> BillingResponse.Disconnected
    -2 -> BillingResponse.FeatureNotSupported
    -3 -> BillingResponse.ServiceTimeout
    else -> BillingResponse.Error
}
