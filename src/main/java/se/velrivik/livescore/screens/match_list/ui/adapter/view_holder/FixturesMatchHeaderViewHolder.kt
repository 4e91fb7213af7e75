/*
 * Binds a fixtures header row showing the kickoff date, with the weekday and without the time. The
 * row also shows a label built from the tournament name and an optional competition subtext.
 * Tapping the label shows the same text as a toast.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.uikit.fixturesCompetitionSubText
import se.velrivik.livescore.utils.uikit.getDateString

class FixturesMatchHeaderViewHolder(
    view: View,
    private val timeProvider: TimeProvider,
) : DelegateViewHolder(view) {

    private val dateView: TextView = itemView.findViewById(R.id.date)
    private val labelView: TextView = itemView.findViewById(R.id.label)

    fun bind(item: MatchListItem.FixturesMatchHeader, appTheme: AppTheme) {
        val context = itemView.context
        val localDate = timeProvider.dateTime(item.match.kickoffAtInMs)
        dateView.text = localDate.getDateString(
            context,
            timeProvider,
            includeTime = false,
            includeWeekday = true
        )
        // A theme without a cell text color falls back to the default color resource.
        dateView.setTextColor(
            appTheme.cellTextColor ?: context.getColor(R.color.default_cell_text_color)
        )

        // For tournament headers the name is blanked, so the label is only the subtext or empty.
        val tournamentName = if (item.isTournament) "" else item.match.tournament.name
        val additionalInfo = item.match.fixturesCompetitionSubText(context)
        // For example, name "Cup" with subtext "Round 2" gives "Cup (Round 2)". With no subtext
        // the label is "Cup", and with an empty name it is just the subtext.
        val labelText = additionalInfo?.let {
            if (tournamentName.isNotEmpty()) {
                "$tournamentName ($additionalInfo)"
            } else {
                additionalInfo
            }
        } ?: tournamentName

        labelView.text = labelText
        labelView.setOnClickListener {
            Toasts.showToast(context, labelText)
        }
    }

}
