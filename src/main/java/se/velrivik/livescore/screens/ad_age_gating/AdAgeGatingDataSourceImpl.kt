/*
 * Decides whether the age dialog is needed and records the user's answer. State is computed on the
 * io scheduler at construction and again after each answer, then pushed into a replaying relay
 * whose observers see only changes.
 */
package se.velrivik.livescore.screens.ad_age_gating

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.AdAgeGatingFinishedEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.multiball.persistence.data_settings.AdAgeGatingSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

internal class AdAgeGatingDataSourceImpl(
    private val adAgeGatingSettings: AdAgeGatingSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val enabled: Boolean,
    private val schedulers: SchedulersFactory,
) : AdAgeGatingDataSource {

    /**
     * Serialized because pushes come from separate io tasks. The behavior relay replays the latest
     * state to late subscribers.
     */
    private val stateRelay = BehaviorRelay.create<AdAgeGatingState>().toSerialized()

    init {
        schedulers
            .io()
            .scheduleDirect { stateRelay.accept(getCachedState()) }
    }

    /**
     * When enabled is false, every action is dropped, so answers are neither stored nor tracked.
     */
    override val actions: Consumer<AdAgeGatingAction> =
        Consumer { action ->
            if (enabled) {
                when (action) {
                    is AdAgeGatingAction.Update -> setIsOldEnough(isOldEnough = action.isOldEnough)
                }.exhaustive
            }
        }

    private fun getCachedState(): AdAgeGatingState {
        return try {
            when {
                // Any exception from the settings is logged and tracked, and yields Error instead
                // of propagating.
                adAgeGatingSettings.isAdAgeGatingPopupEnabled && !adAgeGatingSettings.isOldEnough && adAgeGatingSettings.mayReviseIsOldEnough -> AdAgeGatingState.Required
                else -> AdAgeGatingState.NotRequired
            }
        } catch (e: Exception) {
            Timber.d(e)
            analyticsEngine.track(NonFatalError(e))

            AdAgeGatingState.Error
        }
    }

    private fun setIsOldEnough(isOldEnough: Boolean) {
        schedulers
            .io()
            .scheduleDirect {
                adAgeGatingSettings.setIsOldEnough(isOldEnough)

                analyticsEngine.track(
                    AdAgeGatingFinishedEvent(isOldEnough = isOldEnough),
                )

                // Recomputed after the write. Answering true clears the isOldEnough condition, and
                // answering false stamps a fresh time that makes mayReviseIsOldEnough false.
                // Either way the result is NotRequired unless reading fails.
                val state = getCachedState()

                stateRelay.accept(state)
            }
    }

    override fun observeAdAgeGatingState(): Observable<AdAgeGatingState> {
        return stateRelay.distinctUntilChanged()
    }

}
