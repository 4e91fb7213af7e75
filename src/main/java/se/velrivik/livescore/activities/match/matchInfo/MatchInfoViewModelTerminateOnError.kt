/*
 * Error callback that terminates the refresher for any Throwable, the same step the dispose
 * handler takes.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher

internal class MatchInfoViewModelTerminateOnError(
    private val refresher: MatchInfoAdRefresher,
): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        refresher.terminate()
    }
}
