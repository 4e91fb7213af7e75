/*
 * Detailed match states: disruptions such as postponed or abandoned, then phases of regular time,
 * extra time and penalties.
 */
package se.velrivik.livescore.domain

enum class StatusDetail {
    POSTPONED,
    CANCELLED,
    SUSPENDED,
    DELAYED,
    ABANDONED,
    INTERRUPTED,
    FIRST_HALF,
    HALFTIME_PAUSE,
    SECOND_HALF,
    AWAITING_EXTRA_TIME,
    EXTRA_TIME_FIRST_HALF,
    EXTRA_TIME_HALFTIME_PAUSE,
    EXTRA_TIME_SECOND_HALF,
    AWAITING_PENALTY_SHOOTOUT,
    EXTRA_TIME,
    PENALTY_SHOOTOUT
}
