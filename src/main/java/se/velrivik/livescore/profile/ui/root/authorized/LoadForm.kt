/*
 * Fetches a team's recent matches, turns them into that team's form, and writes the result into a
 * produceState scope.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.runtime.ProduceStateScope

import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.matchForm
import se.velrivik.livescore.platform.components.team.recentMatches
import se.velrivik.livescore.platform.network.ForzaClient

internal suspend fun loadForm(client: ForzaClient, thisForm: TeamContract, state: ProduceStateScope<List<Form>>) {
    state.value = client.recentMatches(thisForm.id)
        .mapCatching { it.matchForm(thisForm.id) }
        .getOrElse {
            // A failed fetch or a throwing matchForm both end here, so the state is set to an
            // empty list.
            emptyList()
        }
}
