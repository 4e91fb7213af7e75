/*
 * Loads the match lineups once, when the view model is created, and publishes them as one flat
 * list of legacy players. The repository call runs on the io scheduler and its result is delivered
 * on the main thread. A success result is converted and posted to matchLineupLiveData. Any other
 * result, or an error, leaves the LiveData unchanged, and errors are only logged.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.legacy.api.model.entities.Player
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition
import se.velrivik.livescore.screens.lineup.LineupRepository
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import timber.log.Timber

class LineupViewModel(private val homeTeamId: Long,
                      private val awayTeamId: Long,
                      private val lineupRepository: LineupRepository) : RxViewModel() {

    init {
        initialFetch()
    }

    val matchLineupLiveData = MutableLiveData<List<Player>>()

    private fun initialFetch() {
        // The subscription is added to the disposable inherited from RxViewModel. Because
        // observeOn moves delivery to the main thread, processLineupResult runs there, which
        // setValue needs.
        disposable += lineupRepository.getLineups().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processLineupResult(it) }, { Timber.e(it) })
    }

    private fun processLineupResult(lineupsResult: LineupResult) {
        when(lineupsResult) {
            is LineupResult.Success -> {
                // The order is home pitch, home bench, away pitch, away bench. A missing lineup or
                // part gives null, and flatMap turns it into an empty list. For example, 11 home
                // pitch players, a null home bench, 11 away pitch players and 7 away bench players
                // give 29 players.
                val players = listOf( lineupsResult.homeTeamLineup?.pitch?.toLegacyPlayer(homeTeamId),
                        lineupsResult.homeTeamLineup?.bench?.toLegacyPlayer(homeTeamId),
                        lineupsResult.awayTeamLineup?.pitch?.toLegacyPlayer(awayTeamId),
                        lineupsResult.awayTeamLineup?.bench?.toLegacyPlayer(awayTeamId))
                        .flatMap { it ?: emptyList() }

                matchLineupLiveData.setValue(players)
            }

            else -> Unit
        }
    }

    /**
     * Each domain player is copied into a new legacy Player tagged with the given teamId. Both
     * ATTACKER and UNKNOWN become FORWARD, because the legacy enum is mapped without an unknown
     * value.
     */
    private fun List<se.velrivik.livescore.domain.Player>.toLegacyPlayer(teamId: Long): List<Player> = map { Player().apply {
        id = it.id
        name = it.displayName
        shirtNumber = it.shirtNumber
        this.teamId = teamId
        playerPosition = when(it.position) {
            Position.GOALKEEPER -> PlayerPosition.GOALKEEPER
            Position.DEFENDER -> PlayerPosition.DEFENDER
            Position.MIDFIELDER -> PlayerPosition.MIDFIELDER
            Position.ATTACKER -> PlayerPosition.FORWARD
            Position.UNKNOWN -> PlayerPosition.FORWARD
        }
    }}
}
