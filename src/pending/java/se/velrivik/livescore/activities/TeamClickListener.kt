/*
 * Opens the details screen for one team when its view is clicked, and tags the opening with the
 * name of the World Cup tracking value as its referral.
 */
package se.velrivik.livescore.activities

import android.view.View
import android.widget.LinearLayout

import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.model.remote.TournamentTableEntry
import se.velrivik.livescore.tracking.AmazonHelper

internal class TeamClickListener(private val team: Team,
                                 private val entry: TournamentTableEntry,
                                 private val position: Int,
                                 private val list: ArrayList<*>,
                                 private val fragment: WorldCupFragment,
                                 private val index: Int,
                                 private val layout: LinearLayout,
                                 private val rowIndex: Int,
                                 private val view: View,
                                 private val players: List<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        // The team is fixed when the listener is created. The clicked view argument is not read,
        // so the same team opens wherever this listener is attached.
        Util.openDetails(fragment.activity, team, AmazonHelper.Value.WORLD_CUP.getName())
    }
}
