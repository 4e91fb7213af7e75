/*
 * Builds the list of goal entries for a match, letting a screen add goals, compute the running
 * score and write the list back to storage. The live-feed list and lineup are loaded from storage
 * when the model is created, and the match arrives later through fetchMatch. All three are exposed
 * as LiveData. addGoal reads the match id from matchData, so goals added before the match is set
 * get id 0. calculateAndSaveScores saves through saveGoals.
 */
package se.velrivik.livescore.activities.match

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import se.velrivik.livescore.model.remote.GoalLiveFeed
import se.velrivik.livescore.model.remote.LiveFeed
import se.velrivik.livescore.model.remote.Match
import se.velrivik.livescore.model.remote.MatchLineup
import se.velrivik.livescore.model.remote.PeriodType
import se.velrivik.livescore.model.remote.Player
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.reporting.incrementAndReturn
import se.velrivik.livescore.service.MatchService
import se.velrivik.livescore.storage.MatchStorage

class AddGoalScorersViewModel(
        private val matchService: MatchService,
        private val matchStorage: MatchStorage
) : ViewModel() {

    companion object {

        fun getFactory(matchService: MatchService, matchStorage: MatchStorage) =
                Factory(matchService, matchStorage)

        class Factory(
                private val matchService: MatchService,
                private val matchStorage: MatchStorage
        ) : ViewModelProvider.Factory {
            // Ignores aClass and always builds an AddGoalScorersViewModel with this factory's
            // service and storage.
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                    AddGoalScorersViewModel(matchService, matchStorage) as T
        }
    }

    private val matchData = MutableLiveData<Match>()
    private val goals = MutableLiveData<MutableList<LiveFeed>>()
    private val lineup = MutableLiveData<MatchLineup>()

    init {
        // postValue is applied later on the main thread, so goals.value stays null until that
        // posted task runs.
        goals.postValue(matchStorage.getLiveFeed().orEmpty().toMutableList())
        lineup.postValue(matchStorage.getLineup())
    }

    /**
     * Data exposure
     */
    fun getMatchData() = matchData
    fun getGoals() = goals
    fun getLineup() = lineup

    /**
     * Match methods
     */
    fun fetchMatch(id: Long) {
        val match = matchService.getMatch(id)
        matchData.postValue(match)
    }

    fun addGoal(index: Int, team: Team?, homeTeam: Boolean, periodType: PeriodType, matchMinute: Int, scorer: Player, flag: GoalLiveFeed.Flag?) {
        val addedGoal = GoalLiveFeed()
        addedGoal.id = index
        addedGoal.status = true
        // Home goals are tagged 1 and away goals 2.
        addedGoal.team = if (homeTeam) 1 else 2
        addedGoal.teamId = team?.id
        addedGoal.period = periodType
        // The minute is split at the period's end: a second-half goal at 93 stores matchMinute 90
        // and addedTime 3, while one at 80 stores 80 and null.
        addedGoal.matchMinute = getRegularMatchMinute(matchMinute, periodType)
        addedGoal.addedTime = getAddedMatchMinute(matchMinute, periodType)

        addedGoal.playerId = scorer.id
        addedGoal.playerName = scorer.name
        // Falls back to 0 when no match has been fetched yet.
        addedGoal.matchId = getMatchData().value?.id ?: 0
        addedGoal.flag = flag
        // Mutates the list in place without posting, so goals observers are not notified, and the
        // add is skipped while goals.value is null.
        goals.value?.add(addedGoal)
    }

    private fun getRegularMatchMinute(matchMinute: Int, period: PeriodType): Int {
        // Any period other than the three named ones ends at minute 120.
        val periodLength = when (period) {
            PeriodType.FIRST_HALF -> 45
            PeriodType.SECOND_HALF -> 90
            PeriodType.FIRST_EXTRA -> 105
            else -> 120
        }
        return Math.min(periodLength, matchMinute)
    }

    private fun getAddedMatchMinute(matchMinute: Int, period: PeriodType): Int? {
        val periodLength = when (period) {
            PeriodType.FIRST_HALF -> 45
            PeriodType.SECOND_HALF -> 90
            PeriodType.FIRST_EXTRA -> 105
            else -> 120
        }
        // Example: FIRST_EXTRA at minute 107 gives 107 − 105 = 2, and minute 100 gives 0, which
        // becomes null.
        val addedMinute = Math.max(0, matchMinute - periodLength)
        return if (addedMinute > 0) addedMinute else null
    }

    fun saveGoals() {
        matchStorage.setLiveFeed(goals.value)
    }

    fun calculateAndSaveScores() {
        var score = Match.Score(0, 0)
        // Entries that are not GoalLiveFeed are skipped here but still saved.
        goals.value?.filterIsInstance(GoalLiveFeed::class.java)?.forEach {
            // Each goal stores the score returned by its own increment, so list order decides the
            // tally on each entry.
            score = score.incrementAndReturn(it.isHomeTeam)
            it.homeTeamScore = score.homeTeamGoals
            it.awayTeamScore = score.awayTeamGoals
        }
        saveGoals()
    }
}
