/*
 * Builds display rows of view statistics for a team or a tournament. Each row pairs the name and
 * image with a view count and that count's share of a maximum given by the caller.
 */
package se.velrivik.livescore.profile

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.iconUrl
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.profile.model.UserStatistics

data class Counter(
    val name: String,
    val views: Int,
    val fraction: Float,
    val image: String
) {
    companion object {
        operator fun invoke(
            team: Team,
            consumption: UserStatistics.Consumption,
            max: Int
        ): Counter {
            return Counter(
                name = team.name,
                views = consumption.viewCount,
                fraction = consumption.viewCount.toFloat() / max,
                image = team.imageUrl
            )
        }

        operator fun invoke(
            tournament: Tournament,
            consumption: UserStatistics.Consumption,
            max: Int
        ): Counter {
            return Counter(
                name = tournament.name,
                views = consumption.viewCount,
                fraction = consumption.viewCount.toFloat() / max,
                image = tournament.iconUrl
            )
        }
    }
}
