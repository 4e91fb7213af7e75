/*
 * Describes state for a team search screen: editable query text and sex filter, plus result and
 * popular-team lists wrapped in UiState.
 */
package se.velrivik.livescore.wc_onboarding

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState

interface TeamSearchState {

    val screenState: ScreenState

    var searchText: String

    var sex: Sex

    val result: List<UiState<TeamContract>>

    val popularTeams: List<UiState<TeamContract>>
}
