package se.velrivik.livescore.ad_system.model

/**
 * The ad server a request goes to; AdLoader bindings are tagged with it.
 */
enum class AdSystem {
    GOOGLE_AD_MANAGER,
    ADZERK
}
