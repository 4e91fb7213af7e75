package se.velrivik.livescore.remote_config

/**
 * This enum is private, so only this file can refer to its constants.
 */
private enum class FirebaseRemoteConfigType {
    BOOLEAN, STRING, LONG, DOUBLE
}
