/*
 * Two markers for the start and the end of observation.
 */
package se.velrivik.livescore.core

internal enum class MetaLifecycleEvents {
    START_OBSERVING,
    FINISH_OBSERVING
}
