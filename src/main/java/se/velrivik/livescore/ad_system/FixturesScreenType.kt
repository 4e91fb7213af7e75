/*
 * Distinguishes fixtures screens shown for a team from those shown for a tournament.
 */
package se.velrivik.livescore.ad_system

enum class FixturesScreenType {
    TEAM,
    TOURNAMENT
}
