/*
 * Loads a player's details for a screen and exposes theme and follow state to observers.
 * Subscribing to getPlayerInfo fetches the player, then fills playerTeamIds, may override the
 * shirt number and posts a team theme to teamTheme. Follow state lives in followed: isFollowed
 * loads it from PlayerFollowStorageImpl and togglePlayerFollow flips it, so isFollowed must run
 * first. Instances come only from Factory, since the constructor is private.
 */
package se.velrivik.livescore.activities.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo
import se.velrivik.livescore.service.PlayerService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper

class PlayerDetailsViewModel private constructor(private val playerId: Long,
                                                 private val contextualTeamId: Long?,
                                                 private val contextualShirtNumber: Long?,
                                                 private val playerService: PlayerService,
                                                 private val teamRepository: TeamRepository,
                                                 private val themeHelper: ThemeHelper,
                                                 analyticsEngine: AnalyticsEngine) : ViewModel() {
    /**
     * Stays null until isFollowed runs, and togglePlayerFollow does nothing while it is null.
     */
    private val followed: MutableLiveData<FollowedPlayer> = MutableLiveData()
    val teamTheme: MutableLiveData<ForzaTheme> = MutableLiveData()
    private val playerFollowStorage = PlayerFollowStorageImpl(analyticsEngine)
    /**
     * Empty until a getPlayerInfo subscription has run, and written from whichever thread runs
     * that callable.
     */
    var playerTeamIds: List<Long> = emptyList()

    /**
     * A null, zero or negative id, or a team the repository does not hold, falls back to the default theme.
     * It runs in getPlayerInfo's load, off the main thread, so the theme is posted.
     */
    private fun updateTeamTheme(currentTeamId: Long?) {
        if (currentTeamId != null && currentTeamId > 0) {
            val intTeamId = teamRepository.countTeamById(currentTeamId)
            if (intTeamId > 0) {
                teamTheme.postValue(themeHelper.getTheme(currentTeamId))
            } else {
                teamTheme.postValue(themeHelper.getDefaultTheme())
            }
        } else {
            teamTheme.postValue(themeHelper.getDefaultTheme())
        }
    }

    fun getPlayerInfo(): Observable<PlayerInfo> {
        // Nothing runs until subscription, and each subscription fetches again and posts the theme
        // again. If the service returns null, RxJava ends the stream with an error, after the
        // contextual team's theme or the default theme has been posted.
        return Observable.fromCallable {
            val info = playerService.getPlayerInfo(playerId)
            val playerBio = info?.playerBio
            val currentTeamId = playerBio?.team?.id
            // A contextual team takes precedence over the player's current team for theming
            val teamId = if (contextualTeamId != null && contextualTeamId > 0) contextualTeamId else currentTeamId
            val nationalTeamId = playerBio?.nationalTeamId
            // Nulls and non-positive ids are dropped, so current team 12 with national team 0
            // gives [12].
            playerTeamIds = listOfNotNull(currentTeamId, nationalTeamId).filter { it > 0 }
            // The override is written into the returned bio, so subscribers see the contextual
            // number. A zero or negative number keeps the service's value.
            if (contextualShirtNumber != null && contextualShirtNumber > 0 && playerBio != null) {
                playerBio.shirtNumber = contextualShirtNumber.toInt()
            }
            updateTeamTheme(teamId)
            info
        }
    }

    fun isFollowed(): LiveData<FollowedPlayer> {
        // Each call reads storage again and sets the value directly rather than posting it, so it
        // must be called on the main thread.
        followed.value = FollowedPlayer(playerFollowStorage.isFollowed(playerId))
        return followed
    }

    /**
     * Writes the flipped state to storage before publishing it. The second FollowedPlayer argument
     * is set to true, which isFollowed never passes. Returns null when no state has been loaded.
     */
    fun togglePlayerFollow() = followed.value?.let {
        val isFollowed = !it.followed
        if (isFollowed) playerFollowStorage.followPlayer(playerId)
        else if (!isFollowed) playerFollowStorage.unfollowPlayer(playerId)
        followed.value = FollowedPlayer(isFollowed, true)
    }

    companion object {
        class Factory(private val playerId: Long,
                      private val contextualTeamId: Long?,
                      private val contextualShirtNumber: Long?,
                      private val playerService: PlayerService,
                      private val teamService: TeamRepository,
                      private val themeHelper: ThemeHelper,
                      private val analyticsEngine: AnalyticsEngine) : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return PlayerDetailsViewModel(playerId, contextualTeamId, contextualShirtNumber,
                        playerService, teamService, themeHelper, analyticsEngine) as T
            }

        }

        /**
         * JvmStatic lets Java callers get the factory as a static method on the class.
         */
        @JvmStatic
        fun getFactory(playerId: Long, contextualTeamId: Long?, contextualShirtNumber: Long?,
                       playerService: PlayerService, teamService: TeamRepository, themeHelper: ThemeHelper,
                       analyticsEngine: AnalyticsEngine) = Factory(playerId, contextualTeamId, contextualShirtNumber,
                playerService, teamService, themeHelper, analyticsEngine)
    }
}
