/*
 * Builds an observable of the tournament holders carried by tournament click actions on the view
 * model's action stream. Actions of other types are dropped by the type filter, and the content
 * argument is never read.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.ofType
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

internal class TournamentClickHolders(private val viewModel: MatchListViewModelImpl) : (MatchListState.Content) -> ObservableSource<out TournamentHolder> {
    override fun invoke(content: MatchListState.Content): ObservableSource<out TournamentHolder> =
        viewModel.actions.ofType<MatchListAction.TournamentClick>()
            .map(MatchListAction.TournamentClick::item)
}
