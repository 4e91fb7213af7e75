/*
 * Shows one match inside a targeted-odds ad: the holder builds a MatchItem over its view, wraps
 * the standard presenter in TargetedOddsMatchItemPresenterImpl, and bind runs a fixed sequence of
 * presenter calls.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.match

import android.view.View
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.match_item.MatchItem
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchHolder

internal class TargetedOddsMatchViewHolder(
    isAdsOn: Boolean,
    teamNameUModifier: String,
    view: View,
    private val imageLoader: ImageLoader,
    private val onClickCallback: (MatchHolder) -> Unit,
) : DelegateViewHolder(view) {

    val matchItem: MatchItem = MatchItemImpl(view)

    /**
     * Colours are read from the holder's context once, at construction, and passed with the
     * team-name modifier and ads flag to the standard presenter.
     */
    private val matchItemPresenter: MatchItemPresenter = TargetedOddsMatchItemPresenterImpl(
        MatchItemPresenterImpl(
            matchItem,
            itemView.context.getColor(R.color.e),
            itemView.context.getColor(R.color.c),
            itemView.context.getColor(R.color.b),
            teamNameUModifier,
            isAdsOn,
        )
    )

    fun bind(matchHolder: MatchHolder, appTheme: AppTheme) {
        with(matchItemPresenter) {
            // Reset runs first so the wrapper's hides apply before any setup; context menu,
            // notification indicator and app content are never set up here, so they stay as the
            // reset left them.
            resetMatchItemUI()
            setMatchItemClicks(matchHolder, onClickCallback)
            setUpMatchStatus(matchHolder, itemView.context, appTheme)
            setUpGoals(matchHolder, appTheme)
            setUpHomeTeam(matchHolder, imageLoader)
            setUpAwayTeam(matchHolder, imageLoader)
        }
    }
}
