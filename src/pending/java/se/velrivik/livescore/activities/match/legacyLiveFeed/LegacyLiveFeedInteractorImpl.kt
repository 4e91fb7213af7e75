/*
 * Turns repository results into screen states for a match. getLiveFeed maps a successful live feed
 * into match info and any error into NoData. getStadiumCoordinates takes that match info and, when
 * its stadium has an id, asks the repository for coordinates to build a richer state. It needs a
 * state from getLiveFeed, so callers run the two in that order.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.utils.rx.just

class LegacyLiveFeedInteractorImpl(
    private val legacyLiveFeedRepository: LegacyLiveFeedRepository
) : LegacyLiveFeedInteractor {
    override fun getLiveFeed(): Observable<LegacyLiveFeedState> =
        legacyLiveFeedRepository.getLiveFeed().map { result ->
            when (result) {
                is LegacyLiveFeedResult.Success -> with(result) {
                    // The referee list is reduced to names, and a null list becomes empty, so this
                    // state never holds null referees.
                    LegacyLiveFeedState.Content.MatchInfo(
                        managerHomeTeam = homeTeamManager,
                        managerAwayTeam = awayTeamManager,
                        stadium = stadium,
                        referees = referees
                            ?.map { it.name }
                            .orEmpty()
                    )
                }

                is LegacyLiveFeedResult.Error -> LegacyLiveFeedState.NoData
            }
        }

    override fun getStadiumCoordinates(currentState: LegacyLiveFeedState.Content.MatchInfo): Observable<LegacyLiveFeedState> {
        // A missing stadium or stadium id gives null here.
        val stadiumId = currentState.stadium?.id?.toInt()
        return if(stadiumId == null
            ) {
            // With no id, the repository is never called and the current state is emitted
            // unchanged.
            just(currentState)
        } else {
            // On a coordinates error the current match info is emitted as is, so a failure only
            // loses the map coordinates, not the screen.
            legacyLiveFeedRepository.getStadiumCoordinates(stadiumId)
                .map { result ->
                    when (result) {
                        is StadiumCoordinatesResult.Success -> LegacyLiveFeedState.Content.MatchInfoWithStadiumCoordinates(
                            coordinates = result.coordinates,
                            managerHomeTeam = currentState.managerHomeTeam,
                            managerAwayTeam = currentState.managerAwayTeam,
                            stadium = currentState.stadium,
                            referees = currentState.referees
                        )

                        is StadiumCoordinatesResult.Error -> currentState
                    }
                }
        }
    }
}
