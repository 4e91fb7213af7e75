/*
 * Loads discover stories off the main thread and hands them to the view. Each repository emission
 * becomes a success response, and an error becomes an error response, so the subscriber always
 * receives a response and the view is always updated. On error the view gets an empty list after
 * the failure is logged and reported as a non-fatal event.
 */
package se.velrivik.livescore.screens.discover.viewModel

import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign

import se.velrivik.livescore.Constants
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory
import se.velrivik.livescore.screens.discover.view.DiscoverView

class DiscoverViewModel(
        private val discoverView: DiscoverView,
        private val discoverRepository: DiscoverRepository,
        private val schedulers: SchedulersFactory,
        private val analyticsEngine: AnalyticsEngine
) : RxViewModel() {

    internal fun updateDiscoverContent() {
        // The subscription goes into the inherited disposable container. Because the mapping runs
        // before onErrorReturn, a failure inside the mapping is also turned into an Error, after
        // which the stream completes.
        disposable += discoverRepository.getStories()
                .map(StoriesToSuccess)
                .onErrorReturn(ErrorToResponse)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe {
                    // Fetching runs on the io scheduler, and this block runs on the main thread,
                    // where the view is updated.
                    when (it) {
                        is DiscoverResponse.Success -> discoverView.updateContent(it.result)
                        is DiscoverResponse.Error -> {
                            timber.log.Timber.e(it.error)
                            analyticsEngine.track(NonFatalError(it.error))
                            // The stack trace is also printed to the console, but only in debug
                            // builds.
                            if (Constants.DEBUG) {
                                it.error.printStackTrace()
                            }
                            // Passing an empty list clears any stories shown earlier instead of
                            // leaving stale content.
                            discoverView.updateContent(listOf())
                        }
                    }
                }
    }

    /**
     * The return type narrows to Success, which the Function contract allows because Success is a
     * DiscoverResponse.
     */
    private object StoriesToSuccess : Function<List<DiscoverStory>, DiscoverResponse> {
        override fun apply(it: List<DiscoverStory>): DiscoverResponse.Success {
            return DiscoverResponse.Success(it)
        }
    }

    /**
     * The stream supplies the Throwable, and the Error response carries it unchanged.
     */
    private object ErrorToResponse : Function<Throwable, DiscoverResponse> {
        override fun apply(error: Throwable): DiscoverResponse.Error {
            return DiscoverResponse.Error(error)
        }
    }
}
