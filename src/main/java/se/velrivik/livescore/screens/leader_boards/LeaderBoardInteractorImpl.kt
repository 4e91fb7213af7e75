/*
 * Fetches a tournament leader board from MultiballService and converts the Either result into
 * domain players. A Left is logged and turned into an empty list, so subscribers cannot tell it
 * apart from an empty board. An exception raised by the Single itself still reaches the subscriber
 * as an error.
 */
package se.velrivik.livescore.screens.leader_boards

import arrow.core.Either

import io.reactivex.Single

import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.LeaderBoardsResponse
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.network.NetworkError

import logging.Logger

class LeaderBoardInteractorImpl(
        private val multiballService: MultiballService,
        private val schedulers: SchedulersFactory
) : LeaderBoardInteractor {
    override fun fetchLeaderBoard(tournamentId: Long, type: LeaderBoardType): Single<List<LeaderBoardPlayer>> {
        return multiballService.getLeaderBoardForTournament(
                tournamentId = tournamentId,
                type = type.apiRequestType
        ).subscribeOn(schedulers.io()).mapLeaderBoardResponseToDomain()
    }

    /**
     * Every response player is mapped with that same response's baseUrl and image templates.
     */
    private fun Single<Either<NetworkError, LeaderBoardsResponse>>.mapLeaderBoardResponseToDomain(): Single<List<LeaderBoardPlayer>> {
        return map { result ->
            when (result) {
                is Either.Right -> {
                    // Destructuring follows component order: players first, then URL templates.
                    val (leaderBoardPlayers, urlTemplates) = result.b
                    leaderBoardPlayers.map { player ->
                        player.toDomain(
                                urlTemplates.baseUrl,
                                urlTemplates.imageTemplates
                        )
                    }
                }
                is Either.Left -> {
                    Logger.log("fetchTopScorers ${result.a}.")
                    emptyList<LeaderBoardPlayer>()
                }
            }
        }
    }
}
