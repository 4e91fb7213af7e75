/*
 * Adapter delegate for the targeted odds match row: it claims only Match items, inflates the
 * item_match layout into a TargetedOddsMatchViewHolder built from the constructor settings, and
 * binds each item's match holder with the current theme.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.targeted_odds

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.targeted_odds.view.match.TargetedOddsMatchViewHolder
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class TargetedOddsMatchDelegate(
    private val teamNameUModifier: String,
    private val inflater: LayoutInflater,
    private val onClickCallback: (MatchHolder) -> Unit,
    private var appTheme: AppTheme,
    private val imageLoader: ImageLoader,
    private val isHighlighted: Boolean
) : AdapterDelegate<MatchListItem>, Themeable {
    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert.TargetedOdds.Match
    override val viewType: Int = 15

    override val canBeAsync: Boolean = true

    /**
     * Only stores the theme, so rows already bound keep their old theme until they are bound
     * again, because appTheme is read in onBindViewHolder.
     */
    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val view = inflater.inflate(R.layout.item_match, parent, false)
        // isHighlighted, teamNameUModifier, imageLoader and onClickCallback are fixed per
        // delegate, so every holder it creates shares them.
        return TargetedOddsMatchViewHolder(isHighlighted, teamNameUModifier, view, imageLoader, onClickCallback)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as TargetedOddsMatchViewHolder).bind((item as MatchListItem.Advert.TargetedOdds.Match).matchHolder, appTheme)
    }
}
