/*
 * Supplies match statistics to the UI. Each emission of the live-feed state observable starts a
 * new getMatchStats request, and its result goes to the stats subject on the main thread. Every
 * subscription is added to the inherited disposable. The nested Factory passes the three
 * dependencies in when ViewModelProvider asks for the model.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.activities.match.LiveFeedState
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.Stat
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

class StatsViewModel(private val liveFeedFacade: LiveFeedFacade,
                     liveFeedState: Observable<LiveFeedState>,
                     schedulers: SchedulersFactory)
    : RxViewModel() {

    private val statsSubject: PublishSubject<List<Stat>>

    /**
     * A PublishSubject keeps no value, so a subscriber only gets stats that arrive after it
     * subscribes.
     */
    val stats
        get() = statsSubject

    init {
        val subject = PublishSubject.create<List<Stat>>()

        updateStats()

        statsSubject = subject

        disposable += liveFeedState.observeOn(schedulers.mainThread())
            .subscribe({
            // Each state emission starts a new request and adds one more subscription to
            // disposable.
            updateStats()
        }, {
            Timber.d(it)
        })
    }

    fun updateStats() {
        disposable += liveFeedFacade.getMatchStats()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                statsSubject.onNext(it)
            }, {
                // Errors are only logged and never passed to the subject, so it stays open for
                // later updates.
                Timber.d(it)
            })
    }

    companion object {
        fun getFactory(liveFeedFacade: LiveFeedFacade,
                       liveFeedState: Observable<LiveFeedState>,
                       schedulers: SchedulersFactory) =
                Factory(liveFeedFacade, liveFeedState, schedulers)

        class Factory(private val liveFeedFacade: LiveFeedFacade,
                      private val liveFeedState: Observable<LiveFeedState>,
                      private val schedulers: SchedulersFactory)
            : ViewModelProvider.Factory {

            // The requested class is ignored, and a StatsViewModel is returned whatever type is
            // asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                    StatsViewModel(liveFeedFacade, liveFeedState, schedulers) as T
        }
    }
}
