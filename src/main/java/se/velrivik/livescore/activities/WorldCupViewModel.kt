/*
 * Exposes World Cup data to the UI as four LiveData streams, each fed from a WorldCupRepository
 * source it starts observing at construction. Values are forwarded with postValue, so sources may
 * emit from any thread. Network fetches go through releaseResources, which runs on each recurring
 * event and when the model is cleared. refresh reloads fixtures from the database.
 */
package se.velrivik.livescore.activities

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.activities.home.RecurringEventViewModel
import se.velrivik.livescore.model.Subscription
import se.velrivik.livescore.model.TopScorer
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.model.remote.old_entities.TournamentTable
import se.velrivik.livescore.model.remote.UniqueTournament

class WorldCupViewModel(forzaApplication: ForzaApplication) : RecurringEventViewModel() {

    val topScorers = MutableLiveData<Collection<TopScorer>>()
    val matchHolders = MutableLiveData<Collection<MatchHolder>>()
    val subscriptions = MutableLiveData<Collection<Subscription<out IdObject>>>()
    val tournamentTables = MutableLiveData<Collection<TournamentTable>>()

    private val repository = WorldCupRepository(forzaApplication)

    /**
     * Suspends until the repository returns the competition, so it can only be called from a
     * coroutine.
     */
    suspend fun fetchUniqueTournament() = repository.getCompetition()

    init {
        repository.getTopScorers().observeForever {
            // Keeps at most the first seven scorers in source order, so a list of 20 is posted as
            // 7. A null emission is posted as null.
            topScorers.postValue(it?.take(7))
        }

        repository.getFixtures().observeForever {
            matchHolders.postValue(it)
        }

        repository.subscriptions.observeForever {
            subscriptions.postValue(it)
        }

        repository.getTables().observeForever {
            tournamentTables.postValue(it)
        }
    }

    /** The recurring fetch (RecurringEventViewModel's, while the page is resumed): the three requests releaseResources sends. */
    override fun recurringEvent() {
        releaseResources()
    }

    fun refresh() {
        repository.updateFixturesFromDB()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        // Cancels the repository's pending async tasks.
        repository.cancelAllAsyncTasks()
    }

    public override fun onCleared() {
        releaseResources()
    }

    fun releaseResources() {
        repository.fetchTopScorers()
        repository.fetchFixtures()
        repository.fetchSubscriptions()
    }
}
