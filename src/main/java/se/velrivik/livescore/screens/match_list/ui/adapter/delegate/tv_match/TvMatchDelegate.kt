/*
 * Connects TV-listing match rows to a list adapter. It accepts only MatchListItem.TvMatch items
 * and inflates item_match into a TvMatchViewHolder that carries the fixed construction options and
 * the click callback. On bind it passes the holder the match, the current theme and the item's TV
 * listings. The theme is mutable state replaced through consumeTheme, so only holders bound after
 * a theme change receive the new theme.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.tv_match

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.tv_listings.view.tv_match_item.TvMatchViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class TvMatchDelegate(
    private val teamNameUModifier: String,
    private val inflater: LayoutInflater,
    private val onClickCallback: (MatchHolder) -> Unit,
    private var appTheme: AppTheme,
    private val isCompact: Boolean,
    private val imageLoader: ImageLoader
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return TvMatchViewHolder(
            inflater.inflate(R.layout.item_match, parent, false),
            isCompact,
            teamNameUModifier,
            imageLoader,
            onClickCallback
        )
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.TvMatch
    override val viewType: Int
        get() = 18
    override val canBeAsync: Boolean
        get() = true
    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        // The cast assumes only items accepted by isFor reach this method; any other item type
        // throws ClassCastException here.
        item as MatchListItem.TvMatch
        (holder as TvMatchViewHolder).bind(item.matchHolder, appTheme, item.tvListings)
    }
}
