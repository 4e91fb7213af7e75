package se.velrivik.livescore.billing.entities

/**
 * The billing service's answer to a request (see billing/mappers/BillingResponseMapper.kt for the
 * Play Billing codes).
 */
enum class BillingResponse {
    Ok,
    UserCanceled,
    ServiceUnavailable,
    BillingUnavailable,
    ItemUnavailable,
    DeveloperError,
    Error,
    ItemAlreadyOwned,
    ItemNotOwned,
    Disconnected,
    FeatureNotSupported,
    ServiceTimeout
}
