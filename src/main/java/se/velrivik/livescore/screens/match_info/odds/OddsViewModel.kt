/*
 * Turns the current match and the app theme into an odds URL and publishes the result as an
 * OddsState. The relay starts at Progress and replays its latest value to new subscribers. In
 * init, the shared state from the interactor is combined with the stream of app themes, and each
 * theme starts a URL lookup on the io scheduler. A non-empty URL becomes Content. An empty URL
 * becomes Error, and so does any upstream failure.
 */
package se.velrivik.livescore.screens.match_info.odds

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.features.model.ExtendedOddsService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor
import se.velrivik.livescore.theme.AppThemeServiceProxy

class OddsViewModel(
    private val extendedOddsService: ExtendedOddsService,
    private val schedulers: SchedulersFactory,
    private val appThemeServiceProxy: AppThemeServiceProxy,
    private val matchInfoSharedStateInteractor: MatchInfoSharedStateInteractor
) : RxViewModel() {

    /**
     * toSerialized keeps accept calls in order, because states arrive on background scheduler
     * threads.
     */
    val state: Relay<OddsState> = BehaviorRelay.createDefault<OddsState>(OddsState.Progress).toSerialized()

    init {
        subscribeForOddsUrl()
    }

    // Empty string when no odds tab is enabled
    private fun getMatchOddsTabUrl(
        matchId: Long,
        matchStatus: MatchStatus,
        appTheme: AppTheme
    ): Single<String> {
        // fromCallable defers the service calls until subscription, and subscribeOn runs them on
        // io.
        return Single.fromCallable {
            // Branches are checked in order, so the comparison tab wins when several are enabled.
            // For example, if both the comparison tab and the match odds tab are on, the
            // comparison URL is used. The match-tab and calendar branches make the same call. A
            // null result from the when becomes "".
            when {
                extendedOddsService.isMatchOddsComparisonTabEnabled() -> {
                    // The two flags are true only for BEFORE and LIVE respectively; any other
                    // status passes false for both.
                    extendedOddsService.getMatchOddsComparisonTabUrl(
                        appTheme.identifier,
                        matchId,
                        matchStatus.stateValue,
                        matchStatus == MatchStatus.BEFORE,
                        matchStatus == MatchStatus.LIVE
                    )
                }
                extendedOddsService.isMatchOddsTabEnabled() -> {
                    extendedOddsService.getMatchOddsTabUrl(
                        appTheme.identifier,
                        matchId,
                        matchStatus.stateValue,
                        matchStatus == MatchStatus.BEFORE,
                        matchStatus == MatchStatus.LIVE
                    )
                }
                extendedOddsService.isCalendarOddsTabEnabled() -> {
                    extendedOddsService.getMatchOddsTabUrl(
                        appTheme.identifier,
                        matchId,
                        matchStatus.stateValue,
                        matchStatus == MatchStatus.BEFORE,
                        matchStatus == MatchStatus.LIVE
                    )
                }
                else -> null
            } ?: ""
        }.subscribeOn(schedulers.io())
    }

    private fun subscribeForOddsUrl() {
        disposable += matchInfoSharedStateInteractor.observeCurrentSharedState()
            .observeOn(schedulers.commonPool())
            .flatMapObservable { (status, entity) ->
                appThemeServiceProxy.observeAppTheme()
                    .switchMapSingle { appTheme ->
                        getMatchOddsTabUrl(entity.id, status, appTheme).map { url ->
                            when {
                                url.isNotEmpty() -> OddsState.Content(url)
                                else -> {
                                    // An empty URL is reported as an Error that names the match
                                    // entity and status, not as an empty Content.
                                    OddsState.Error(
                                        RuntimeException(
                                            """There is no url for that match.
                                                |contextualEntity = $entity, 
                                                |matchStatus = $status""".trimMargin()
                                        )
                                    )
                                }
                            }
                        }
                    }
            }
            .onErrorReturn { OddsState.Error(it) }
            .subscribe(state)
    }

}
