/*
 * Loads one player's details and one ad as soon as it is constructed, and pushes each result into
 * a relay that replays its latest value to the screen. Each details value becomes a state carrying
 * a theme picked from the player's teams. Any error in the details stream is logged, reported
 * according to its type, and turned into the error state. Both subscriptions go into the inherited
 * disposable, so they live exactly as long as that container.
 */
package se.velrivik.livescore.multiball.screens.player_details

import android.annotation.SuppressLint
import android.graphics.Color

import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.plusAssign

import java.io.IOException

import retrofit2.HttpException

import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper

import timber.log.Timber

@SuppressLint("CheckResult")
class PlayerInfoViewModelImpl(
    private val playerId: Long,
    private val contextualTeamId: Long,
    private val repository: PlayerInfoRepository,
    private val adInteractor: AdInteractor,
    private val themeHelper: ThemeHelper,
    private val analyticsEngine: AnalyticsEngine,
    private val isDebug: Boolean,
    private val contextualEntity: ContextualEntity
) : PlayerInfoViewModel() {

    /**
     * A BehaviorRelay replays its last value, so a screen that subscribes after loading finishes
     * still receives the result.
     */
    override val state: Relay<PlayerInfoState> = BehaviorRelay.create()

    override val adState: Relay<AdResult> = BehaviorRelay.create()

    /**
     * Property initializers run before this block, so both relays already exist when the
     * subscriptions start pushing into them.
     */
    init {
        subscribeForPlayerDetails()
        subscribeForAds()
    }

    private fun getThemeForPlayer(player: Player): ForzaTheme {
        // Teams are tried in order: the one whose id equals contextualTeamId, then the first
        // national team, then the first team; an empty list gives null, which leads to the default
        // theme.
        val team = player.teams.find { it.id == contextualTeamId }
            ?: player.teams.find { it.isNational }
            ?: player.teams.firstOrNull()

        // mainColor must hold exactly three entries, read as red, green and blue; for example
        // [200, 16, 46] becomes an opaque color, while a list of any other length gives null.
        val teamPrimaryColor = team?.mainColor?.let { mainColor ->
            if (mainColor.size == 3) {
                Color.rgb(
                    mainColor[0],
                    mainColor[1],
                    mainColor[2]
                )
            } else {
                null
            }
        }
        // A missing team or a malformed color falls back to the helper's default follow theme.
        return teamPrimaryColor?.let(themeHelper::getThemeForColor) ?: themeHelper.defaultFollowTheme
    }

    private fun subscribeForAds() {
        // The request carries the contextual entity and the player id, and every ad result is
        // forwarded into adState.
        disposable += adInteractor.getAd(AdRequestIntent.PlayerInfo(contextualEntity, playerId))
            .subscribe(adState)
    }

    private fun subscribeForPlayerDetails() {
        // The cast widens each PlayerInfo to the sealed type, so that onErrorReturn can supply the
        // Error object in the same stream.
        disposable += repository.getPlayerDetails(playerId)
            .map { playerDetails ->
                PlayerInfoState.PlayerInfo(
                    playerDetails = playerDetails,
                    theme = getThemeForPlayer(playerDetails.player)
                ) as PlayerInfoState
            }.onErrorReturn {
                // The relay is subscribed as a plain consumer, so an error must become a value
                // here to reach the screen; the stream then completes with Error as its last
                // state.
                trackError(it)
                PlayerInfoState.Error
            }.subscribe(state)
    }

    private fun trackError(e: Throwable) {
        Timber.d(e)
        // HTTP failures are reported as network errors, IO failures are only logged, and any other
        // error is rethrown in debug builds or reported as non-fatal otherwise.
        when (e) {
            is HttpException -> analyticsEngine.track(NetworkError(e))
            is IOException -> Unit
            else -> {
                if (isDebug) {
                    throw e
                } else {
                    analyticsEngine.track(NonFatalError(e))
                }
            }
        }
    }
}
