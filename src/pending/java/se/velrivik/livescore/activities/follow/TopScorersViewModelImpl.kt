/*
 * Holds top scorer data for one tournament and pushes the results to listeners through the data
 * relay. updateSortOrder stores the new order and calls updateData, which fetches either the goal
 * list or the minutes-per-goal list. Each list comes from its own cached field when that field is
 * non-null, or else from the repository through a mapper. The matching success and failure
 * handlers receive this model and the order the fetch was started for.
 */
package se.velrivik.livescore.activities.follow

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.model.TopScorer
import se.velrivik.livescore.model.remote.old_entities.UniqueTournament

open class TopScorersViewModelImpl(private val repository: TopScorersRepository, val uniqueTournament: UniqueTournament) : RxViewModel(), TopScorersViewModel {

    private var topScorers: Collection<TopScorer>? = null
    private var effectiveScorers: Collection<TopScorer>? = null

    /**
     * A BehaviorRelay replays its latest state to each new subscriber.
     */
    override val data: BehaviorRelay<TopScorersState> = BehaviorRelay.create()

    private var sortOrder: SortOrderType = SortOrderType.GOALS

    fun updateData(sortOrder: SortOrderType) {
        // Each subscription is added to disposable so it is released together with the model.
        // Calling updateData directly leaves the sortOrder field unchanged.
        when (sortOrder) {
            SortOrderType.GOALS ->
                disposable += fetchTopScorers().subscribe(
                    TopScorersSuccess(this, sortOrder),
                    TopScorersFailure(this, sortOrder))

            SortOrderType.MINS_PER_GOAL -> {
                disposable += fetchEffectiveScorers().subscribe(
                    EffectiveScorersSuccess(this, sortOrder),
                    EffectiveScorersFailure(this, sortOrder))
            }
        }
    }

    private fun fetchTopScorers(): Observable<Collection<TopScorer>> {
        // A non-null cache is emitted at once, with no repository call.
        topScorers?.let { return Observable.just(it) }
        return repository.fetchTopScorers().map(TopScorersMapper(this))
    }

    private fun fetchEffectiveScorers(): Observable<Collection<TopScorer>> {
        effectiveScorers?.let { return Observable.just(it) }
        return repository.fetchEffectiveScorers().map(EffectiveScorersMapper(this))
    }

    override fun updateSortOrder(sortOrderType: SortOrderType) {
        setSortOrder(sortOrderType)
    }

    private fun setSortOrder(sortOrder: SortOrderType) {
        this.sortOrder = sortOrder
        updateData(this.sortOrder)
    }
}
