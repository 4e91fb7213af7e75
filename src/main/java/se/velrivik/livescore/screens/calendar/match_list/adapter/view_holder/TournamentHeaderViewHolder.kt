/*
 * Binds a tournament header row: it loads an optional flag image, sets the name and its theme
 * colour, and shows a follow action only for tournaments that are not followed. Tapping the action
 * passes that row's tournament to a callback supplied by the caller.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.getColorCompat
import se.velrivik.livescore.utils.android.visibleIf

internal class TournamentHeaderViewHolder(
    view: View,

    private val imageLoader: ImageLoader,
    private val appTheme: AppTheme,
    private val followClickListener: (Tournament) -> Unit
) : DelegateViewHolder(view) {

    //views
    private val flagView = itemView.findViewById<ImageView>(R.id.flag)
    private val nameView = itemView.findViewById<TextView>(R.id.name)
    private val followView = itemView.findViewById<TextView>(R.id.action)

    fun bind(item: MatchListItem.TournamentHeader) {
        // The flag is cleared first because holders are recycled. Without this, a tournament with
        // no flagUrl would keep the flag of the tournament bound before it.
        flagView.setImageDrawable(null)
        item.flagUrl?.let { url ->
            imageLoader.load(
                ImageRequest.Builder()
                    .from(url)
                    .into(flagView)
                    .build()
            )

        }

        nameView.text = item.title
        // Same fallback as other rows: a null theme colour falls back to the main_text colour
        // resource.
        nameView.setTextColor(appTheme.cellTextColor ?: itemView.context.getColorCompat(se.velrivik.livescore.utils.uikit.R.color.main_text))
        // For example, isFollowed = true gives not() = false, so the action is hidden.
        followView.visibleIf(item.isFollowed.not())
        // The listener is replaced on every bind so that it captures this item's tournament rather
        // than one from an earlier bind.
        followView.setOnClickListener { followClickListener(item.tournament) }
    }
}
