/*
 * Refetches the media item list from the facade each time liveFeeds emits, and ignores the feed
 * contents. Results go out through a non-replaying subject, so only subscribers present at
 * emission receive them.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.Media
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.schedulers.SchedulersFactory

class MediaViewModel(private val liveFeedFacade: LiveFeedFacade,
                     liveFeeds: Observable<List<LiveFeed>>,
                     schedulers: SchedulersFactory) : RxViewModel() {

    /**
     * The also block starts the first fetch while this property is initialised, before init
     * subscribes to liveFeeds.
     */
    val mediaItems: PublishSubject<List<Media>> = PublishSubject.create<List<Media>>().also { updateMediaItems() }

    init {
        // After an error on liveFeeds, this subscription ends and feed changes stop triggering
        // refetches.
        disposable += liveFeeds
                .observeOn(schedulers.mainThread())
                .subscribe({ updateMediaItems() }, LiveFeedErrorLogger)
    }


    /**
     * Each call adds one more subscription to disposable. It delivers on
     * AndroidSchedulers.mainThread, not on the injected schedulers.
     */
    fun updateMediaItems() {
        disposable += liveFeedFacade
                .getMediaItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> mediaItems.onNext(list) }, MediaErrorLogger)
    }

    companion object {

        fun getFactory(liveFeedFacade: LiveFeedFacade,
                       liveFeeds: Observable<List<LiveFeed>>,
                       schedulers: SchedulersFactory
        ): Factory {
            return Factory(liveFeedFacade, liveFeeds, schedulers)
        }

        class Factory(private val liveFeedFacade: LiveFeedFacade,
                      private val liveFeeds: Observable<List<LiveFeed>>,
                      private val schedulers: SchedulersFactory
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return MediaViewModel(liveFeedFacade, liveFeeds, schedulers) as T
            }
        }
    }
}
