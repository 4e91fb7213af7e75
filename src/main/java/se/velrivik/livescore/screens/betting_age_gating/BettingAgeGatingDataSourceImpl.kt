/*
 * Decides whether the betting age gate must be shown and republishes that decision. On
 * construction it reads the settings on an io thread and pushes the result into a replaying relay.
 * When enabled, each Update action stores the minimum age, tracks a finished event and then pushes
 * a fresh read. Observers get the latest state, then only changes.
 */
package se.velrivik.livescore.screens.betting_age_gating

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.BettingAgeGatingFinishedEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

import logging.Logger

class BettingAgeGatingDataSourceImpl(
    private val bettingSettings: BettingSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val enabled: Boolean,
    private val schedulers: SchedulersFactory,
) : BettingAgeGatingDataSource {

    /**
     * BehaviorRelay keeps the latest value, so a subscriber arriving after an emission receives
     * it at once. It is serialized because io threads call accept.
     */
    private val stateRelay = BehaviorRelay.create<BettingAgeGatingState>().toSerialized()

    init {
        // The first read runs off the constructing thread; until it finishes, subscribers receive
        // nothing.
        schedulers.io().scheduleDirect { stateRelay.accept(cachedState) }
    }

    override val actions: Consumer<BettingAgeGatingAction> =
        Consumer {
            // When disabled, actions are dropped and the state stays at the initial read.
            if (!enabled) return@Consumer
            when (it) {
                is BettingAgeGatingAction.Update -> schedulers.io().scheduleDirect {
                    bettingSettings.setUserMinimumAge(it.userMinimumAge, it.countryCode)
                    analyticsEngine.track(
                        BettingAgeGatingFinishedEvent(
                            it.userMinimumAge,
                            it.userMaximumAge,
                            it.userHasNeededMinimumAge
                        )
                    )
                    // Reads again after saving so the emitted state reflects the new minimum age.
                    stateRelay.accept(cachedState)
                }
            }.exhaustive
        }

    /**
     * Reads settings anew on every access; a thrown exception is logged, tracked and turned into
     * Error, so a failed read reaches observers as a value.
     */
    private val cachedState: BettingAgeGatingState
        get() = try {
            if (bettingSettings.mustShowAgeGatingPopup) BettingAgeGatingState.Required else BettingAgeGatingState.NotRequired
        } catch (e: Exception) {
            Logger.d(e)
            analyticsEngine.track(NonFatalError(e))
            BettingAgeGatingState.Error
        }

    /**
     * E.g. Required, Required, NotRequired reaches observers as Required, NotRequired.
     */
    override fun observeBettingAgeGatingState(): Observable<BettingAgeGatingState> =
        stateRelay.distinctUntilChanged()
}
