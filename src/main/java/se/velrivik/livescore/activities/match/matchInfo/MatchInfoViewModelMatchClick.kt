/*
 * Turns OpenMatch actions into the match to open, throttling repeated clicks; the content it is
 * given is not used.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.domain.MatchContract

internal class MatchInfoViewModelMatchClick(
    private val model: MatchInfoViewModel,
): (MatchInfoState.Content) -> ObservableSource<out MatchContract> {
    override fun invoke(content: MatchInfoState.Content) = model.actions
        .ofType(MatchInfoAction.OpenMatch::class.java)
        .throttleFirst(model.throttleIntervalMillis, TimeUnit.MILLISECONDS, model.schedulers.computation())
        .map(MatchInfoViewModelOpenMatch)
}
