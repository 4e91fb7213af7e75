/*
 * Clears the native odds ad by pushing AdResult.NoAd into the view model's native odds ad state.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.ad_system.model.AdResult

internal class NativeOddsAdNoAdReset(
    private val viewModel: MatchInfoViewModel
) {

    operator fun invoke(it: MatchInfoState.Content) {
        viewModel.nativeOddsAdState.accept(AdResult.NoAd)
    }
}
