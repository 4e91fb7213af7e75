/*
 * Opens the details screen for one match when its view is clicked. It builds an extras bundle and
 * passes it through Util.openDetailsWithExtras, with the fragment's current activity as the
 * context.
 */
package se.velrivik.livescore.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.Match
import se.velrivik.livescore.tracking.AmazonHelper

internal class MatchClickListener(private val highlight: Boolean,
                                  private val label: String,
                                  private val holder: MatchHolder,
                                  private val position: Int,
                                  private val match: Match,
                                  private val fragment: WorldCupFragment,
                                  private val ref: Any?,
                                  private val layout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        val bundle = Bundle()
        // The referral extra is the name of the World Cup tracking value, the same one the team
        // listener sends.
        bundle.putString("intent_extra_referal", AmazonHelper.Value.WORLD_CUP.getName())
        // This is the row's position in the match list, fixed when the listener was built and not
        // taken from the clicked view.
        bundle.putInt("intent_extra_match_list_position", this.position)
        Util.openDetailsWithExtras(fragment.activity, match, bundle)
    }
}
