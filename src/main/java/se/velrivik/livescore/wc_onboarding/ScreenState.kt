/*
 * Enumerates four screen states, told apart only by their constant names.
 */
package se.velrivik.livescore.wc_onboarding

enum class ScreenState {
    PopularTeams, Results, NothingFound, InProgress
}
