package se.velrivik.livescore.billing.entities

/** How a change from one subscription to another is charged. */
enum class UpgradeDowngradeSubscriptionMode {
    ImmediateWithTimeProration,
    ImmediateAndChargeProratedPrice,
    ImmediateWithoutProration,
    Deferred,
    Unknown
}
