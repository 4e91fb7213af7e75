/*
 * Drives the lineup screen by turning each LineupState into presenter calls, a status flag on the
 * match info wire and a periodic refresh timer. States other than Init and ShowPlayer push the
 * current update interval into a relay. The relay restarts an interval timer only when that value
 * changes, and the timer emits IntervalRefresh actions. These are merged with the presenter's
 * player clicks into the single actions stream.
 */
package se.velrivik.livescore.screens.lineup

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatus
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class LineupViewImpl(
    private val matchInfoStatusWire: MatchInfoStatusWire,
    private val schedulers: SchedulersFactory,
    private val dataSettings: DataSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val lineupPresenter: LineupPresenter
) : LineupView {

    /**
     * Carries the refresh period in seconds; no refresh ticks until the first state that feeds it
     * arrives.
     */
    private val intervalRelay = PublishRelay.create<Long>()
    private var initTimeMillis: Long? = null

    /**
     * distinctUntilChanged stops a repeated interval from resetting the timer on every state, and
     * switchMap drops the old timer when the interval changes. For example, with 30, repeated
     * states leave one timer ticking at 0, 30, 60 s; switching to 10 starts a new timer that ticks
     * at once.
     */
    private val intervalRefreshes = intervalRelay
        .distinctUntilChanged()
        .switchMap { interval ->
            Observable
                .interval(0, interval, TimeUnit.SECONDS, schedulers.newThread())
                .map<LineupAction> { LineupAction.IntervalRefresh }
        }

    override val actions = Observable.merge(
        intervalRefreshes,
        lineupPresenter.playerClicks().map(LineupAction::ClickPlayer)
    )

    override fun consumeState(viewState: LineupState) {
        // Read on every state, so a changed setting takes effect at the next state.
        val updateInterval = dataSettings.updateInterval.toLong()
        when (viewState) {
            LineupState.Init -> {
                initTimeMillis = System.currentTimeMillis()
            }
            LineupState.NoData -> {
                intervalRelay.accept(updateInterval)
                // NoData reports false to the match info status, while every Content variant
                // reports true.
                matchInfoStatusWire.accept(MatchInfoStatus.Lineup(false))
                lineupPresenter.showNoData()
            }
            is LineupState.Content.NoLineup -> {
                intervalRelay.accept(updateInterval)
                matchInfoStatusWire.accept(MatchInfoStatus.Lineup(true))
                lineupPresenter.showNoLineup(viewState)
            }
            is LineupState.Content.NoFormation -> {
                intervalRelay.accept(updateInterval)
                matchInfoStatusWire.accept(MatchInfoStatus.Lineup(true))
                lineupPresenter.showLineupNoFormation(viewState)
            }
            is LineupState.Content.HomeTeamFormation -> {
                intervalRelay.accept(updateInterval)
                matchInfoStatusWire.accept(MatchInfoStatus.Lineup(true))
                lineupPresenter.showHomeTeamFormation(viewState)
            }
            is LineupState.Content.AwayTeamFormation -> {
                intervalRelay.accept(updateInterval)
                matchInfoStatusWire.accept(MatchInfoStatus.Lineup(true))
                lineupPresenter.showAwayTeamFormation(viewState)
            }
            is LineupState.Content.BothTeamFormation -> {
                intervalRelay.accept(updateInterval)
                matchInfoStatusWire.accept(MatchInfoStatus.Lineup(true))
                lineupPresenter.showBothTeamFormation(viewState)
            }
            is LineupState.ShowPlayer -> {
            }
        }.exhaustive
    }

    override fun consumeTheme(theme: AppTheme) = lineupPresenter.setTheme(theme)

    override val canBeAsync: Boolean
        get() = true
}
