/*
 * Polls match info while the screen stays resumed: it ticks on the request scheduler, triggers one
 * match info request per tick, and stops at the next lifecycle event that is not ON_RESUME.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

internal class UpdateIntervalStream(
    private val updateInterval: Int,
    private val requestThread: Scheduler,
    private val viewModel: MatchInfoViewModel
) {

    operator fun invoke(it: Lifecycle.Event): ObservableSource<out Long> =
        Observable.interval(0L, updateInterval.toLong(), TimeUnit.SECONDS, requestThread)
            .doOnNext(UpdateIntervalEmitter(viewModel)::invoke)
            .takeUntil(viewModel.lifecycleStream.filter(UpdateIntervalNonResumeFilter()::invoke))
}
