/*
 * Mute lengths, each with the string it reports as tracking value.
 */
package se.velrivik.livescore.domain.notifications

enum class MuteDuration(val trackingValue: String) {
    TWO_HOURS("2h"),
    FOUR_HOURS("4h"),

    UNTIL_EIGHT("Until8"),

    PERMANENT("Permanent"),

    NONE("None")
}
