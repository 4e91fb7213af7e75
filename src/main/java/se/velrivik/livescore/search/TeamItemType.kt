/*
 * Reports the Team class as the content type for every loaded team, whatever its value.
 */
package se.velrivik.livescore.search

import kotlin.reflect.KClass
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState

private object TeamItemType : (UiState.Loaded<TeamContract>) -> KClass<Team> {
    override fun invoke(it: UiState.Loaded<TeamContract>) = Team::class
}
