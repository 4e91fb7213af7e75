/*
 * Builds the tab-driven ad refresh stream, switching each lifecycle event to a tab stream and
 * terminating the refresher when the stream is disposed or fails.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.ObservableSource
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher
import se.velrivik.livescore.screens.match_info.core.MatchInfoTab

internal class MatchInfoViewModelLifecycleStream(
    private val model: MatchInfoViewModel,
): (MatchInfoAdRefresher) -> ObservableSource<out MatchInfoTab> {
    /**
     * switchMap drops the previous inner stream on each new event, so a pause ends tab tracking
     * until the next resume.
     */
    override fun invoke(refresher: MatchInfoAdRefresher) = model.lifecycleStream
        .switchMap(MatchInfoViewModelLifecycleTabs(model, refresher))
        .doOnDispose { refresher.terminate() }
        .doOnError(MatchInfoViewModelTerminateOnError(refresher))
}
