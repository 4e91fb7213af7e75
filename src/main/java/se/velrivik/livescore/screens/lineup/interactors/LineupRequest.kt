/*
 * Wraps one LineupState so it can be passed around as a single request value.
 */
package se.velrivik.livescore.screens.lineup.interactors

import se.velrivik.livescore.screens.lineup.LineupState

data class LineupRequest(val viewState: LineupState)
