/*
 * Passes lifecycle events through unchanged while starting and stopping the refresher on resume
 * and pause.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import io.reactivex.ObservableSource
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher

internal class MatchInfoViewModelOddsStream(
    private val model: MatchInfoViewModel,
): (MatchInfoAdRefresher) -> ObservableSource<out Lifecycle.Event> {
    override fun invoke(refresher: MatchInfoAdRefresher) = model.lifecycleStream
        .doOnNext(MatchInfoViewModelOddsEvents(refresher))
        .doOnDispose { refresher.terminate() }
        .doOnError(MatchInfoViewModelOddsTerminate(refresher))
}
