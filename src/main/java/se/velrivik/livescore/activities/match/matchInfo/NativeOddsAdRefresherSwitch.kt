/*
 * Builds a native odds ad refresher through the view model when subscribed, then switches to the
 * lifecycle-event stream that MatchInfoViewModelOddsStream derives from that refresher.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class NativeOddsAdRefresherSwitch(
    private val viewModel: MatchInfoViewModel
) {

    operator fun invoke(currentState: MatchInfoState.Content): ObservableSource<out Lifecycle.Event> {
        return Observable
            .fromCallable {
                // Runs on each subscription, so every resubscribe gets a fresh refresher.
                viewModel.createNativeOddsAdRefresher()
            }
            .switchMap { MatchInfoViewModelOddsStream(viewModel).invoke(it) }
    }
}
