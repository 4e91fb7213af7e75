package se.velrivik.livescore.remote_config

/**
 * This enum is internal: RemoteConfigServiceImpl, in this module, types its config entries with it.
 */
internal enum class FirebaseRemoteConfigType {
    BOOLEAN, STRING, LONG, DOUBLE
}
