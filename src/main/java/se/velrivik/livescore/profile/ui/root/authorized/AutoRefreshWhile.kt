/*
 * Builds a refresh predicate that ignores the state and returns the fixed flag.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.platform.UiState

fun autoRefreshWhile(
    autoRefresh: Boolean
): (UiState<List<Match>>) -> Boolean =
    { autoRefresh }
