/*
 * Turns each lineup request into a screen state built from a fresh repository fetch. Callers push
 * requests through emitLineupRequest into a relay, and observeLineup maps each one to a new fetch.
 * fetchLineup keeps the absent and suspended lists from the request's prior Content state. It then
 * builds one of four Content variants, depending on which teams have a formation, or falls back to
 * the prior state or NoData. Each fetch subscribes on the io scheduler.
 */
package se.velrivik.livescore.screens.lineup.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.domain.Lineup
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.LineupRepository
import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.screens.lineup.entities.PitchLineup
import se.velrivik.livescore.screens.lineup.mappers.toLineupPlayer

internal class LineupInteractorImpl(
  private val schedulersFactory: SchedulersFactory,
  private val lineupRepository: LineupRepository
) : LineupInteractor {

  /**
   * A PublishRelay replays nothing and cannot terminate, so requests emitted before observeLineup
   * is subscribed are dropped.
   */
  private val lineupRequests: PublishRelay<LineupRequest> = PublishRelay.create()

  /**
   * switchMap disposes of the fetch still in flight when a new request arrives, so only the latest
   * request's result reaches subscribers. The destructuring takes the request's first component as
   * the prior state.
   */
  override fun observeLineup() = lineupRequests
    .switchMap { (state) ->
      fetchLineup(state)
    }

  /**
   * Only queues the request: nothing is fetched unless observeLineup has a subscriber.
   */
  override fun emitLineupRequest(lineupRequest: LineupRequest) = lineupRequests.accept(lineupRequest)

  private fun fetchLineup(state: LineupState): Observable<LineupState> {
    // The repository result supplies no absent or suspended players, so these lists are carried
    // over from the prior Content state. For any other state they start empty.
    val homeTeamAbsentPlayers = (state as? LineupState.Content)?.homeTeamAbsentPlayers ?: emptyList()
    val awayTeamAbsentPlayers = (state as? LineupState.Content)?.awayTeamAbsentPlayers ?: emptyList()

    val homeTeamSuspendedPlayers = (state as? LineupState.Content)?.homeTeamSuspendedPlayers ?: emptyList()
    val awayTeamSuspendedPlayers = (state as? LineupState.Content)?.awayTeamSuspendedPlayers ?: emptyList()

    return lineupRepository
      .getLineups()
      .map {
        // An error is logged and then handled like a result with no lineups: indicators are empty
        // and both lineups are null, so control reaches the final fallback.
        if (it is LineupResult.Error) Logger.d(it.cause)
        val lineupIndicators = (it as? LineupResult.Success)?.playerIndicators ?: emptyMap()
        val homeTeamLineup = (it as? LineupResult.Success)?.homeTeamLineup
        val awayTeamLineup = (it as? LineupResult.Success)?.awayTeamLineup

        // Branches are chosen by which formations are non-null. For example, a home formation with
        // a null away formation gives HomeTeamFormation.
        when {
          homeTeamLineup.hasFormation() && awayTeamLineup.hasFormation() -> {
            // The last argument marks the team: true for home, false for away.
            val homeFormationLineup = toPitchLineup(homeTeamLineup?.pitch, homeTeamLineup?.captainId, homeTeamLineup?.formation, lineupIndicators, true)
            val awayFormationLineup = toPitchLineup(awayTeamLineup?.pitch, awayTeamLineup?.captainId, awayTeamLineup?.formation, lineupIndicators, false)
            // Bench players are sorted by position before mapping. Across this file, the first
            // flag is true for bench lists and false for pitch lists, and the second flag is true
            // for the home team.
            val homeSubstitutePlayers = homeTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, true, homeTeamLineup?.captainId, lineupIndicators)
              ?: emptyList()
            val awaySubstitutePlayers = awayTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, false, awayTeamLineup?.captainId, lineupIndicators)
              ?: emptyList()
            LineupState.Content.BothTeamFormation(
              homeFormationLineup,
              awayFormationLineup,
              homeSubstitutePlayers,
              awaySubstitutePlayers,
              homeTeamAbsentPlayers,
              awayTeamAbsentPlayers,
              homeTeamSuspendedPlayers,
              awayTeamSuspendedPlayers
            )
          }
          homeTeamLineup.hasFormation() && !awayTeamLineup.hasFormation() -> {
            val homeFormationLineup = toPitchLineup(homeTeamLineup?.pitch, homeTeamLineup?.captainId, homeTeamLineup?.formation, lineupIndicators, true)
            val homeSubstitutePlayers = homeTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, true, homeTeamLineup?.captainId, lineupIndicators)
              ?: emptyList()
            // A team without a formation gets one flat list: its sorted pitch players followed by
            // its sorted bench.
            val awayPlayers = (awayTeamLineup?.pitch?.sortedBy { player -> player.position }?.toLineupPlayer(false, false, awayTeamLineup?.captainId, lineupIndicators)
              ?: emptyList()) +
              (awayTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, false, awayTeamLineup?.captainId, lineupIndicators)
                ?: emptyList())
            LineupState.Content.HomeTeamFormation(
              homeFormationLineup,
              homeSubstitutePlayers,
              awayPlayers,
              homeTeamAbsentPlayers,
              awayTeamAbsentPlayers,
              homeTeamSuspendedPlayers,
              awayTeamSuspendedPlayers
            )
          }
          !homeTeamLineup.hasFormation() && awayTeamLineup.hasFormation() -> {
            val awayFormationLineup = toPitchLineup(awayTeamLineup?.pitch, awayTeamLineup?.captainId, awayTeamLineup?.formation, lineupIndicators, false)
            val awaySubstitutePlayers = awayTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, false, awayTeamLineup?.captainId, lineupIndicators)
              ?: emptyList()
            val homePlayers = (homeTeamLineup?.pitch?.sortedBy { player -> player.position }?.toLineupPlayer(false, true, homeTeamLineup?.captainId, lineupIndicators)
              ?: emptyList()) +
              (homeTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, true, homeTeamLineup?.captainId, lineupIndicators)
                ?: emptyList())
            LineupState.Content.AwayTeamFormation(
              homePlayers,
              awayFormationLineup,
              awaySubstitutePlayers,
              homeTeamAbsentPlayers,
              awayTeamAbsentPlayers,
              homeTeamSuspendedPlayers,
              awayTeamSuspendedPlayers
            )
          }
          else -> {
            when {
              // Neither team has a formation here, so NoFormation is built only if at least one
              // pitch list has players. Otherwise the incoming state is returned when it was
              // Content or the fetch did not fail. NoData appears only for an error with a
              // non-Content prior state. For example, a prior non-Content state plus a Success
              // with empty pitches returns that prior state unchanged.
              homeTeamLineup?.pitch.isNullOrEmpty().not() || awayTeamLineup?.pitch.isNullOrEmpty().not() -> {
                val homePlayers = (homeTeamLineup?.pitch?.sortedBy { player -> player.position }?.toLineupPlayer(false, true, homeTeamLineup?.captainId, lineupIndicators)
                  ?: emptyList()) +
                  (homeTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, true, homeTeamLineup?.captainId, lineupIndicators)
                    ?: emptyList())
                val awayPlayers = (awayTeamLineup?.pitch?.sortedBy { player -> player.position }?.toLineupPlayer(false, false, awayTeamLineup?.captainId, lineupIndicators)
                  ?: emptyList()) +
                  (awayTeamLineup?.bench?.sortedBy { player -> player.position }?.toLineupPlayer(true, false, awayTeamLineup?.captainId, lineupIndicators)
                    ?: emptyList())
                LineupState.Content.NoFormation(
                  homePlayers,
                  awayPlayers,
                  homeTeamAbsentPlayers,
                  awayTeamAbsentPlayers,
                  homeTeamSuspendedPlayers,
                  awayTeamSuspendedPlayers
                )
              }
              else -> if (state is LineupState.Content || it !is LineupResult.Error) state else LineupState.NoData
            }
          }
        }
      }
      .subscribeOn(schedulersFactory.io())
  }

  /**
   * A formation counts as present whenever it is non-null, even if the list is empty, so a null
   * lineup never has one.
   */
  private fun Lineup?.hasFormation() = this?.formation != null

  /**
   * Unlike the bench lists, pitch players keep the order the repository gives them. A null
   * formation or pitch becomes an empty list.
   */
  private fun toPitchLineup(
    pitch: List<Player>?,
    captainId: Long?,
    formation: List<Int>?,
    indicators: Map<String, PlayerIndicators> = emptyMap(),
    homeTeam: Boolean
  ): PitchLineup = PitchLineup(
    formation = formation
      ?: emptyList(),
    players = pitch
      ?.map { player ->
        val isCaptain = if (captainId != null) player.id == captainId else false
        // A player is captain only when captainId is non-null and equals the player's id.
        // Indicators are looked up by the player's key, and a default PlayerIndicators is used
        // when none is found.
        LineupPlayer(player, false, homeTeam, isCaptain, emptyList(), emptyList(), indicators[player.toKey()] ?: PlayerIndicators())
      }
      ?: emptyList()
  )
}
