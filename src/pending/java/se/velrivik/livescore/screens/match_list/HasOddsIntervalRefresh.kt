/*
 * Starts a timer that ticks at once and then every 30 seconds. Each tick moves to the view model's
 * request scheduler and runs an interval refresh with the given odds flag.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal class HasOddsIntervalRefresh(private val viewModel: MatchListViewModelImpl) : (Boolean) -> ObservableSource<out Long> {
    override fun invoke(hasOdds: Boolean): ObservableSource<out Long> =
        Observable.interval(0, 30, TimeUnit.SECONDS)
            .observeOn(viewModel.requestsScheduler)
            .doOnNext(RefreshOnInterval(viewModel, hasOdds))
}
