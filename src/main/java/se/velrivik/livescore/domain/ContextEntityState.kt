/*
 * Lists four entity states, each carrying the string stored as its trackingValue.
 */
package se.velrivik.livescore.domain

enum class ContextEntityState(val trackingValue: String) {
    BEFORE("Before"),
    LIVE("Live"),
    AFTER("After"),
    NONE("None"),
}
