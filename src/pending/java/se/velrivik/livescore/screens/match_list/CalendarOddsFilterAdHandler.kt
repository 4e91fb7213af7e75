/*
 * On each tick, requests a calendar odds filter ad from the view model using the fixed odds flag.
 */
package se.velrivik.livescore.screens.match_list

class CalendarOddsFilterAdHandler(
    private val viewModel: MatchListViewModelImpl,
    private val hasOdds: Boolean
) : ((Long) -> Unit) {

    override fun invoke(tick: Long) = viewModel.emitCalendarOddsFilterAdRequest(hasOdds)
}
