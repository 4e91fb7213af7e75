/*
 * The World Cup main screen, which hosts a WorldCupFragment as content and an AdFragment as header
 * in the main_fragment layout. Both child fragments are created once with this fragment and then
 * reused. They are installed only by setAdController.
 */
package se.velrivik.livescore.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.R
import se.velrivik.livescore.ads.AdFragment
import se.velrivik.livescore.ads.controllers.ForzaChallengeAdController

class WorldCupMainFragment : MainFragment() {
    private val worldCupFragment = WorldCupFragment()
    private val adFragment = AdFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    /**
     * Tracking goes to the World Cup content fragment, not to this container.
     */
    override fun getTrackedFragment(): TrackedFragment {
        return worldCupFragment
    }

    override fun updateActionBar() {
        super.updateActionBar()
        // The host activity must be an LsFragmentActivity, or this cast throws.
        val actionBar = (activity as LsFragmentActivity).supportActionBar
        actionBar?.setTitle(getTitleResId())
    }

    override fun getTitleResId(): Int = R.string.world_cup

    /**
     * The controller is handed to the ad fragment before it becomes the header, and then the
     * content fragment is installed.
     */
    fun setAdController(forzaChallengeAdController: ForzaChallengeAdController) {
        adFragment.setForzaChallengeAdController(forzaChallengeAdController)
        setHeaderFragment(adFragment)

        setContentFragment(worldCupFragment)
    }
}
