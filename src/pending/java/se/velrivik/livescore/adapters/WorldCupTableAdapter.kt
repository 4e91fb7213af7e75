/*
 * Reuses TournamentTableAdapter with every constructor argument passed through unchanged, and
 * changes only how each row's view tag is filled after the base class has filled it.
 */
package se.velrivik.livescore.adapters

import android.content.Context
import android.view.View

import se.velrivik.livescore.R
import se.velrivik.livescore.model.TournamentTableEntryHolder
import se.velrivik.livescore.model.remote.Match
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.model.remote.Tournament

class WorldCupTableAdapter(ctx: Context,
                           secondLegEnabled: Boolean,
                           match: Match?,
                           teams: Collection<Team>,
                           tournament: Tournament,
                           tableons: Boolean,
                           isEvent: Int) : TournamentTableAdapter(ctx, secondLegEnabled, match, teams, tournament, tableons, isEvent) {

    override fun populateViewTag(tag: TournamentTableAdapter.ViewTag?, holder: TournamentTableEntryHolder) {
        // The base fill runs first, so the lines below override whatever it set on these same
        // views.
        super.populateViewTag(tag, holder)

        // When the tag or any of these child views is null, that line is simply skipped.
        tag?.secondaryText?.visibility = View.GONE
        tag?.headerText?.text = getAdapterContext().getString(R.string.table)
        tag?.extraView?.visibility = View.GONE
    }

}
