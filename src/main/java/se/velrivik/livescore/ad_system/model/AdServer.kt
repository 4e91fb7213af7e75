package se.velrivik.livescore.ad_system.model

/**
 * Value sent as the "ad_server" request/tracking property.
 */
enum class AdServer(val value: String) {
    GOOGLE_AD_MANAGER("google_ad_manager")
}
