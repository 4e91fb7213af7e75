/*
 * Holds the chosen odds outcomes, at most one per match, and the odds-filter and calendar-screen
 * flags, each in its own BehaviorRelay. Every mutating method posts its change to one private
 * single-thread scheduler, so changes apply in call order. observerBetBuilderState combines the
 * three relays with the app theme into a BetBuilderState, and observeChosenOdds exposes the raw
 * selection.
 */
package se.velrivik.livescore.ad_system.matches_odds

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function4

import java.util.concurrent.Executors

import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.features.model.ExtendedOddsService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy

class MatchesOddsStorage(
    schedulers: SchedulersFactory,
    private val extendedOddsService: ExtendedOddsService,
    private val appThemeServiceProxy: AppThemeServiceProxy
) {

    /**
     * Because there is only one thread, the read-modify-write steps in addOds and removeOdds run
     * one at a time and cannot overwrite each other.
     */
    private val scheduler: Scheduler = schedulers.from(Executors.newSingleThreadExecutor())

    private val oddsFilterEnabled: Relay<Boolean> = BehaviorRelay.createDefault(false).toSerialized()
    private val chosenOdds: BehaviorRelay<Set<ChosenOutcome>> = BehaviorRelay.createDefault(emptySet())
    private val calendarScreenResumed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * This is never null, since the relay starts with an empty set. Read directly, it may not yet
     * show updates still queued on the scheduler.
     */
    val currentChosenOdds: Set<ChosenOutcome> get() = chosenOdds.value!!

    fun addOds(chosenOutcome: ChosenOutcome) {
        scheduler.scheduleDirect {
            val outcomesCopy = currentChosenOdds.toMutableSet()
            // Dropping any outcome for the same match first makes a new pick replace the old one,
            // so choosing away after home leaves only away.
            outcomesCopy.firstOrNull { it.matchId == chosenOutcome.matchId }?.run {
                outcomesCopy.remove(this)
            }
            outcomesCopy.add(chosenOutcome)
            chosenOdds.accept(outcomesCopy)
        }
    }

    fun calendarScreen(value: Boolean) {
        scheduler.scheduleDirect {
            calendarScreenResumed.accept(value)
        }
    }

    fun clearOdds() {
        scheduler.scheduleDirect {
            chosenOdds.accept(emptySet())
        }
    }

    fun observeChosenOdds(): Observable<Set<ChosenOutcome>> {
        return chosenOdds.hide()
    }

    fun observerBetBuilderState(): Observable<BetBuilderState> {
        val oddsFilterEnabledObservable = oddsFilterEnabled.observeOn(scheduler)
        // combineLatest emits only after all four sources have emitted. The relays start with
        // default values, so the theme stream decides when the first state arrives.
        return Observable.combineLatest(
                oddsFilterEnabledObservable,
                chosenOdds.observeOn(scheduler),
                appThemeServiceProxy.observeAppTheme().observeOn(scheduler),
                calendarScreenResumed.observeOn(scheduler),
                Function4 { oddsFilterEnabled, chosenOdds, theme, calendarScreenResumed ->
                    val eventIds = mutableListOf<Long>()
                    val marketValues = mutableListOf<String>()
                    var q = 1.0
                    var i = 0
                    // With an empty selection, q stays 1.0 and i stays 0, so isShown is false.
                    for (chosen in chosenOdds) {
                        i++
                        q *= chosen.outcome.price.decimal
                        eventIds.add(chosen.matchId)
                        marketValues.add(chosen.remoteValue)
                    }
                    val themeId = theme.identifier
                    val betBuilderUrl = extendedOddsService.getCalendarOddsFilterBetBuilderUrl(themeId, eventIds, marketValues)
                    val isShown = calendarScreenResumed &&
                            !betBuilderUrl.isNullOrEmpty() &&
                            i >= 1 &&
                            oddsFilterEnabled
                    // The product is shown with two decimals: prices 2.0 and 1.5 give q = 3.0,
                    // formatted as "3.00".
                    BetBuilderState(isShown, i, String.format("%1.2f", q), betBuilderUrl)
                })
                .distinctUntilChanged()
    }

    fun oddsFilterEnabled(enabled: Boolean) {
        scheduler.scheduleDirect {
            oddsFilterEnabled.accept(enabled)
        }
    }

    fun removeOdds(chosenOutcome: ChosenOutcome) {
        scheduler.scheduleDirect {
            // Removal needs an equal outcome. An outcome that differs from the stored pick for
            // that match leaves the set unchanged.
            val outcomesCopy = chosenOdds.value!!
            chosenOdds.accept(outcomesCopy - chosenOutcome)
        }
    }
}
