/*
 * Separates the server calls for voting and winners from the record kept on the device of which
 * player was chosen in each match.
 */
package se.velrivik.livescore.screens.potm.view.repository

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.screens.potm.FetchWinnerIdResult
import se.velrivik.livescore.screens.potm.VoteResult
import se.velrivik.livescore.screens.potm.api.PlayerOfTheMatchVoteResponse

interface PlayerOfTheMatchRepository {
  fun castVote(
      userId: String,
      matchId: Long,
      playerId: Long
  ): Observable<PlayerOfTheMatchVoteResponse>

  fun getPlayerOfTheMatchResult(matchId: Long): Observable<FetchWinnerIdResult>

  fun getVote(matchId: Long): Observable<VoteResult>

  /**
   * In PlayerOfTheMatchRepositoryImpl, storing again for the same match replaces the earlier
   * player.
   */
  fun storeVote(matchId: Long, playerId: Long): Completable
}
