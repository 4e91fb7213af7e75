/*
 * Enum that pairs each flag with its remote config key; it declares no constants.
 */
package se.velrivik.livescore.remote_config

enum class FeatureFlag(val key: String) {
}
