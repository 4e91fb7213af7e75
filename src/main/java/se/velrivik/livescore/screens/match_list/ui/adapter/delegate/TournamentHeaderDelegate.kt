/*
 * Supplies the match list with tournament header rows. isFor accepts only TournamentHeader items.
 * onCreateViewHolder inflates a row and wires the image loader and both click callbacks into a
 * TournamentHeaderViewHolder. onBindViewHolder hands that holder the item plus the theme held in
 * appTheme, which consumeTheme replaces, so a theme change shows only on rows bound afterwards.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.TournamentHeaderViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

class TournamentHeaderDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    appTheme: AppTheme,
    private val followClickListener: (Tournament) -> Unit,
    private val onClickCallback: (TournamentHolder) -> Unit
) : AdapterDelegate<MatchListItem>, Themeable {

    /**
     * Public and mutable, so callers can set it directly as well as through consumeTheme; the
     * value read at bind time is whatever was assigned last.
     */
    var appTheme: AppTheme = appTheme

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val itemView = inflater.inflate(R.layout.m, parent, false)
        return TournamentHeaderViewHolder(itemView, imageLoader, followClickListener, onClickCallback)
    }

    override fun isFor(item: MatchListItem): Boolean {
        return item is MatchListItem.TournamentHeader
    }

    /**
     * Both casts throw ClassCastException unless the holder came from this delegate's
     * onCreateViewHolder and isFor matched the item.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as TournamentHeaderViewHolder).bind((item as MatchListItem.TournamentHeader), appTheme)
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType = 1
}
