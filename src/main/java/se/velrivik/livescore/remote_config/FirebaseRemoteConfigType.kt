package se.velrivik.livescore.remote_config

internal enum class FirebaseRemoteConfigType {
    BOOLEAN, STRING, LONG, DOUBLE
}
