/*
 * Each tick of the update interval asks the interactor to emit a new match info request.
 */
package se.velrivik.livescore.activities.match.matchInfo

internal class UpdateIntervalEmitter(
    private val viewModel: MatchInfoViewModel
) {

    operator fun invoke(tick: Long?) {
        viewModel.matchInfoInteractor.emitMatchInfoRequest()
    }
}
