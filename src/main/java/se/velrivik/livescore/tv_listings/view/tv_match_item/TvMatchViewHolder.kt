/*
 * Binds one match row of the TV listings: a MatchItemImpl wraps the row view, a
 * MatchItemPresenterImpl drives it with colours read from resources, and TvMatchItemPresenterImpl
 * wraps that presenter and adds the image loader. Each bind call sends match status, goals, both
 * teams and the channel names through that single presenter.
 */
package se.velrivik.livescore.tv_listings.view.tv_match_item

import android.view.View
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.tv_listings.R
import se.velrivik.livescore.tv_listings.model.TvListing
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class TvMatchViewHolder(
    view: View,
    localizeDigits: Boolean,
    teamNameUModifier: String,
    private val imageLoader: ImageLoader,
    private val onClickCallback: (MatchHolder) -> Unit,
) :
    DelegateViewHolder(view) {

    private val matchItem = MatchItemImpl(view)
    /**
     * The presenter and its colours are set up once for each holder and reused on every later
     * bind.
     */
    private val presenter: TvMatchItemPresenter = TvMatchItemPresenterImpl(
        delegate = MatchItemPresenterImpl(
            matchItem = matchItem,
            defaultTextColor = itemView.context.getColor(R.color.c),
            fullTimeStatusBackgroundColor = itemView.context.getColor(R.color.b),
            fullTimeGoalBackgroundColor = itemView.context.getColor(R.color.a),
            localizeDigits = localizeDigits,
            teamNameUModifier = teamNameUModifier
        ),
        imageLoader = imageLoader,
    )

    fun bind(
        matchHolder: MatchHolder,
        appTheme: AppTheme,
        tvListings: List<TvListing>
    ) = with(presenter) {
        // Runs before the set-up calls because RecyclerView reuses holders for other rows.
        resetMatchItemUI()
        setMatchItemClicks(matchHolder, onClickCallback)
        with(itemView.context) {
            setUpMatchStatus(
                holder = matchHolder,
                context = this,
                themeResource = appTheme
            )
            setUpGoals(matchHolder, appTheme)
            setUpHomeTeam(matchHolder, imageLoader)
            setUpAwayTeam(matchHolder, imageLoader)
            // Only each listing's tvChannel is passed on, and an empty list gives no channels.
            setUpTvChannels(this, tvListings.map(TvListing::tvChannel))
        }
    }
}
