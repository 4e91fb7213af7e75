/*
 * Builds an observable of the match holders carried by match click actions on the view model's
 * action stream. Actions of other types are filtered out, and the content argument is not read.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.ofType
import se.velrivik.livescore.utils.uikit.models.MatchHolder

internal class MatchClickHolders(private val viewModel: MatchListViewModelImpl) : (MatchListState.Content) -> ObservableSource<out MatchHolder> {
    override fun invoke(content: MatchListState.Content): ObservableSource<out MatchHolder> =
        viewModel.actions.ofType<MatchListAction.MatchClick>()
            .map(MatchListAction.MatchClick::item)
}
