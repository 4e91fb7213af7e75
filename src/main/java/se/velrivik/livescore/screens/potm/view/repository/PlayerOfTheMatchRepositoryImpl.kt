/*
 * Calls the vote service on the io scheduler and keeps past votes in SharedPreferences as one
 * Gson-encoded map from match ID to player ID. Each store reads the whole map, sets one entry and
 * writes it back, so a repeat vote for a match overwrites the old one.
 */
package se.velrivik.livescore.screens.potm.view.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Type
import java.util.HashMap
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.potm.FetchWinnerIdResult
import se.velrivik.livescore.screens.potm.VoteResult
import se.velrivik.livescore.screens.potm.api.PlayerOfTheMatchService
import se.velrivik.livescore.screens.potm.api.PlayerOfTheMatchVoteResponse
import se.velrivik.livescore.screens.potm.api.VoteRequestBody
import se.velrivik.livescore.settings.SettingsHelper
import timber.log.Timber

class PlayerOfTheMatchRepositoryImpl(
    private val schedulers: SchedulersFactory,
    private val gson: Gson,
    private val prefs: SharedPreferences,
    private val api: PlayerOfTheMatchService
) : PlayerOfTheMatchRepository {

  override fun castVote(
      userId: String,
      matchId: Long,
      playerId: Long
  ): Observable<PlayerOfTheMatchVoteResponse> =
      api.voteForPlayer(VoteRequestBody(userId = userId, matchId = matchId, playerId = playerId))
          .subscribeOn(schedulers.io())

  /**
   * A null playerId becomes NoWinner. Any failure becomes an Error item, so subscribers never
   * receive onError from this stream.
   */
  override fun getPlayerOfTheMatchResult(matchId: Long): Observable<FetchWinnerIdResult> =
      api.fetchPlayerOfTheMatchResult(matchId)
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.commonPool())
          .map { response ->
            if (response.playerId == null)
                FetchWinnerIdResult.NoWinner
            else
                FetchWinnerIdResult.Success(response.playerId!!)
          }
          .onErrorReturn { FetchWinnerIdResult.Error(it) }

  /**
   * The map is read when getVote is called, not on subscription. For example, with match 42 stored
   * as player 7, this gives Voted(7) for match 42 and NotVoted for every other match.
   */
  override fun getVote(matchId: Long): Observable<VoteResult> {
    val votes = getVoteHashMap()
    val matchIdPlayerVotedFor = votes[matchId]
    return if (matchIdPlayerVotedFor == null)
        Observable.just<VoteResult>(VoteResult.NotVoted)
    else
        Observable.just<VoteResult>(VoteResult.Voted(matchIdPlayerVotedFor))
  }

  /**
   * Runs the read-modify-write away from the caller's thread. Errors are logged and still passed
   * on to the subscriber.
   */
  override fun storeVote(matchId: Long, playerId: Long): Completable {
    return Completable.fromCallable { storeVoteInSharedPrefs(matchId, playerId) }
        .doOnError { Timber.e(it) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())
  }

  private fun storeVoteInSharedPrefs(matchId: Long, playerId: Long) {
    val votes = getVoteHashMap()
    votes[matchId] = playerId
    storeVoteHashMap(votes)
  }

  private fun getVoteHashMap(): HashMap<Long, Long> {
    val savedVotes = SettingsHelper.getPotmVote(prefs)
    return if (savedVotes != null) {
      // Stored text that Gson decodes to null, such as the JSON literal null, is treated like a
      // missing setting.
      gson.fromJson<HashMap<Long, Long>>(savedVotes, tokenType) ?: HashMap()
    } else HashMap()
  }

  private fun storeVoteHashMap(votes: HashMap<Long, Long>) {
    val jsonVotes = gson.toJson(votes)
    SettingsHelper.setPotmVote(prefs, jsonVotes)
  }

  companion object {
    /**
     * Keeps the generic HashMap<Long, Long> type, so Gson decodes both keys and values as Long.
     */
    val tokenType: Type = object : TypeToken<HashMap<Long, Long>>() {}.type
  }
}
