/*
 * Shows MatchListItem.TournamentHeader entries as rows inflated from item_tournament_header. The
 * image loader, theme and follow callback given to the constructor are passed to every holder this
 * delegate creates, so follow clicks from all tournament headers reach the same
 * followClickListener with their Tournament.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.TournamentHeaderViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TournamentHeaderDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val appTheme: AppTheme,
    private val followClickListener: (tournament: Tournament) -> Unit
) : AdapterDelegate<MatchListItem> {

    /**
     * View type 1 is different from the 5 and 6 used by the other delegates shown.
     */
    override val viewType: Int
        get() = 1

    /**
     * The listener is handed over when the holder is created, not in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        TournamentHeaderViewHolder(
            view = inflater.inflate(R.layout.item_tournament_header, parent, false),
            imageLoader = imageLoader,
            appTheme = appTheme,
            followClickListener = followClickListener
        )

    override fun isFor(item: MatchListItem) = item is MatchListItem.TournamentHeader

    /**
     * The casts depend on isFor having matched a TournamentHeader for this holder type. A
     * mismatched pair throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as TournamentHeaderViewHolder).bind(item as MatchListItem.TournamentHeader)
    }
}
