/*
 * Fetches a team's recent matches from the multiball service, maps them to domain matches and
 * splits them into a previous and an upcoming match. The split is made by comparing the latest
 * kickoff's local date with today.
 */
package se.velrivik.livescore.team_widget.loader

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.time.TimeProvider

class TeamWidgetRepositoryImpl(
    private val multiballApiService: MultiballService,
    private val timeProvider: TimeProvider
) : TeamWidgetRepository {

    override suspend fun getMatches(teamId: Long): TeamWidgetMatches {
        // Suspends until the Rx source emits, then takes that first response; errors from the
        // source propagate to the caller.
        val response: TeamMatchesResponse = multiballApiService
            .getRecentMatches(teamId)
            .asFlow()
            .first()

        val matches = response.matches

        // An empty match list leaves both previous and upcoming null.
        if (matches.isEmpty()) {
            return TeamWidgetMatches()
        } else {
            val baseUrl = response.urlTemplates.baseUrl
            val teamDetailUrlTemplate = response.urlTemplates.imageTemplates
            // Latest kickoff first
            val sortedMatches = matches
                .toDomain(baseUrl, teamDetailUrlTemplate)
                .sortedByDescending { it.kickoffAtInMs }

            val latestMatch = sortedMatches.first()

            // A latest kickoff dated before today means nothing is upcoming, while a kickoff today
            // counts as upcoming even if it has started. Example: latest yesterday gives previous
            // only; latest today gives upcoming as that match and previous as the next one back,
            // or null when only one match exists.
            return if (timeProvider.dateTime(latestMatch.kickoffAtInMs).toLocalDate().isBefore(timeProvider.nowDate())) {
                TeamWidgetMatches(previous = latestMatch)
            } else {
                TeamWidgetMatches(
                    previous = sortedMatches.getOrNull(1),
                    upcoming = latestMatch,
                )
            }
        }
    }
}
