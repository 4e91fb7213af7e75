/*
 * Turns the view model's OpenMap actions into stadium map bundles, letting through at most one per
 * throttle window.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.ObservableSource
import se.velrivik.livescore.activities.match.OpenStadiumOnMapBundle
import java.util.concurrent.TimeUnit

internal class OpenMapBundleStream(
    private val viewModel: MatchInfoViewModel
) {

    operator fun invoke(currentState: MatchInfoState.Content): ObservableSource<out OpenStadiumOnMapBundle> =
        viewModel.actions
            .ofType(MatchInfoAction.OpenMap::class.java)
            .throttleFirst(viewModel.throttleIntervalMillis, TimeUnit.MILLISECONDS, viewModel.schedulers.computation())
            .map(OpenMapBundleSelector()::invoke)
}
