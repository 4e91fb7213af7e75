/*
 * Keeps the user's chosen outcomes, at most one per match, and turns them into a bet builder
 * state. All writes are queued on one single-thread scheduler, so they run in call order and each
 * starts from the set the previous write left. The state stream rebuilds whenever the filter flag,
 * the picks, the app theme or the calendar visibility changes, and it emits only states that
 * differ from the last one.
 */
package se.velrivik.livescore.ad_system.targeted_odds.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.Executors
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.remote_config.RemoteConfigService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy

class MatchesOddsStorage(
    schedulers: SchedulersFactory,
    private val remoteConfigService: RemoteConfigService,
    private val appThemeServiceProxy: AppThemeServiceProxy
) {
    /**
     * One thread means every scheduled write and every combine step runs one at a time.
     */
    private val scheduler = schedulers.from(Executors.newSingleThreadExecutor())
    private val oddsFilterEnabledSubject = BehaviorRelay.createDefault(false).toSerialized()
    private val chosenOddsSubject = BehaviorRelay.createDefault(emptySet<ChosenOutcome>())
    private val calendarResumedSubject = BehaviorRelay.createDefault(false)
    /**
     * This is never null, because the relay starts with an empty set.
     */
    val currentChosenOdds: Set<ChosenOutcome> get() = chosenOddsSubject.value!!

    fun addOds(chosenOutcome: ChosenOutcome) {
        scheduler.scheduleDirect {
            // Only one outcome per match: replace any earlier choice for the same match
            val newChosenOdds = currentChosenOdds.toMutableSet().apply {
                find { it.matchId == chosenOutcome.matchId }
                    ?.let { this.remove(it) }
                add(chosenOutcome)
            }
            chosenOddsSubject.accept(newChosenOdds)
        }
    }

    fun calendarScreen(calendarResumed: Boolean) {
        scheduler.scheduleDirect {
            calendarResumedSubject.accept(calendarResumed)
        }
    }

    fun clearOdds() {
        scheduler.scheduleDirect {
            chosenOddsSubject.accept(emptySet())
        }
    }

    fun observeChosenOdds(): Observable<Set<ChosenOutcome>> = chosenOddsSubject.hide()

    fun observerBetBuilderState() = Observable.combineLatest(
        oddsFilterEnabledSubject.observeOn(scheduler),
        chosenOddsSubject.observeOn(scheduler),
        appThemeServiceProxy.observeAppTheme().observeOn(scheduler),
        calendarResumedSubject.observeOn(scheduler),
        { isEnabled, chosenOdds, appTheme, isCalendarResumed ->
            var result = 1.0
            var counter = 0
            val matchIds = mutableListOf<Long>()
            val values = mutableListOf<String>()
            // For example, picks priced 2.0 and 1.5 give counter 2 and "3.00", while no picks give
            // counter 0 and "1.00".
            chosenOdds.forEach {
                ++counter
                result *= it.outcome.price.decimal
                matchIds.add(it.matchId)
                values.add(it.remoteValue)
            }
            val betBuilderUrl = remoteConfigService.getCalendarOddsFilterBetBuilderUrl(
                appTheme.identifier,
                matchIds,
                values
            )
            // The builder is shown only when the calendar is resumed, the link is non-empty, at
            // least one pick exists and the filter is enabled. Formatting follows the default
            // locale, so the decimal separator may be a comma.
            BetBuilderState(
                isCalendarResumed && betBuilderUrl != null && betBuilderUrl.isNotEmpty() && counter >= 1 && isEnabled,
                counter,
                String.format("%1.2f", result),
                betBuilderUrl
            )
        }
    ).distinctUntilChanged()

    fun oddsFilterEnabled(enabled: Boolean) {
        scheduler.scheduleDirect {
            oddsFilterEnabledSubject.accept(enabled)
        }
    }

    fun removeOdds(chosenOutcome: ChosenOutcome) {
        scheduler.scheduleDirect {
            // Removal matches on equality of the whole outcome, not on match id alone.
            chosenOddsSubject.accept(currentChosenOdds.minus(chosenOutcome))
        }
    }
}
