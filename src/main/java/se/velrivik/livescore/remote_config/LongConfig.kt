/*
 * Remote config keys for the Android app versions that force or suggest an update.
 */
package se.velrivik.livescore.remote_config

enum class LongConfig(val key: String) {
    FORCE_UPDATE_VERSION("androidForceUpdateVersion"),
    SUGGEST_UPDATE_VERSION("androidSuggestUpdateVersion")
}
