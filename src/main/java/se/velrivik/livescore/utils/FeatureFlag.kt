package se.velrivik.livescore.utils

/**
 * The remote feature switches the older screens read, each stored under its key
 * (storage.FirebaseRemoteConfigStorage).
 */
enum class FeatureFlag(val key: String) {
    PLAYER_SEARCH("player_search")
}
