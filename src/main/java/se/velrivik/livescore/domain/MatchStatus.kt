/*
 * Names the three match phases, each paired with two separate string labels.
 */
package se.velrivik.livescore.domain

enum class MatchStatus(val value: String, val stateValue: String) {
    BEFORE(value = "Before", stateValue = "prematch"),
    LIVE(value = "Live", stateValue = "live"),
    AFTER(value = "After", stateValue = "postmatch")
}
