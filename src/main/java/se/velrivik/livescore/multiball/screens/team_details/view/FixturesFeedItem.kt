/*
 * Holds a team's tournament tables together with its nearest-matches bundle, which FixturesCard
 * splits into next and previous rows.
 */
package se.velrivik.livescore.multiball.screens.team_details.view

import se.velrivik.livescore.domain.NearestMatchBundle
import se.velrivik.livescore.model.TournamentTableItem

data class FixturesFeedItem(
        val tables: Collection<TournamentTableItem>,
        val nearestMatches: NearestMatchBundle,
)
