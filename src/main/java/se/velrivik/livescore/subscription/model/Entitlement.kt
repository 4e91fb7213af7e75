package se.velrivik.livescore.subscription.model

/**
 * The RevenueCat entitlements the app checks, by their identifier.
 */
enum class Entitlement(val id: String) {
    FORZA_LEGEND("forza_legend")
}
