/*
 * Binds a tournament header row: its flag, title, a follow action, a gender label and a row click.
 * The action shows only when item.isFollowed is false, and the gender label shows only when it is
 * true and the tournament has a sex. So for a tournament with a sex exactly one of the two is
 * visible. Click callbacks capture the current item on each bind.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

class TournamentHeaderViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val followClickListener: (Tournament) -> Unit,
    private val onClickCallback: (TournamentHolder) -> Unit
) : DelegateViewHolder(view) {
    private val root: LinearLayout = view.findViewById(R.id.w)
    private val flag: ImageView = view.findViewById(R.id.k)
    private val name: TextView = view.findViewById(R.id.t)
    private val action: TextView = view.findViewById(R.id.a)
    private val gender: TextView = view.findViewById(R.id.l)

    fun bind(item: MatchListItem.TournamentHeader, appTheme: AppTheme) {
        // A null flagUrl starts no load, and the flag view is cleared.
        item.flagUrl?.let { flagUrl ->
            imageLoader.load(
                ImageRequest.Builder()
                    .from(flagUrl)
                    .into(flag)
                    .build()
            )
        } ?: flag.setImageDrawable(null)

        name.text = item.title
        name.setTextColor(appTheme.cellTextColor ?: itemView.context.getColor(R.color.e))
        action.visibleIf(!item.isFollowed)
        // The listener is set again on every bind, so the follow callback gets the tournament of
        // the item now shown.
        action.setOnClickListener { followClickListener(item.tournament) }

        // setText returns Unit, so the let block never yields null. The elvis branch runs only
        // when the tournament has no sex, and then the label is hidden.
        item.tournament.sex?.let {
            gender.visibleIf(item.isFollowed)
            gender.setText(
                when (it) {
                    Sex.MALE -> R.string.h
                    Sex.FEMALE -> R.string.p
                    Sex.MIXED -> R.string.i
                }
            )
        } ?: gender.visibleIf(false)

        root.setOnClickListener {
            // Rows from the followed-competitions section report the followed tracking value.
            // Every other section marker falls into the else branch and reports the
            // all-tournaments value.
            val tracingValue = when (item.sectionMarker) {
                SectionMarker.FOLLOWED_COMPETITIONS -> Value.CALENDAR_FOLLOWED_TOURNAMENTS.value
                else -> Value.CALENDAR_ALL_TOURNAMENTS.value
            }
            onClickCallback(TournamentHolder(item.tournament, tracingValue))
        }
    }
}
