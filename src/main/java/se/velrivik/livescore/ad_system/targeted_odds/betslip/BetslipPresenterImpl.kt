/*
 * Opens the betslip bottom sheet through the given fragment manager, passing the most recent
 * kickoff time it received.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

import androidx.fragment.app.FragmentManager

class BetslipPresenterImpl(
    private val fragmentManager: FragmentManager
) : BetslipPresenter {

    /**
     * Stays null until a kickoff time is handed in, so sheets opened before then get none.
     */
    private var matchKickoffAtInMs: Long? = null

    override fun showBetslip(
        config: TargetedOddsBetslipConfig
    ) = TargetedOddsBottomSheet
        .newInstance(config, matchKickoffAtInMs)
        .show(fragmentManager)

    override fun consumeMatchKickoffAtInMs(matchKickoffAtInMs: Long) {
        this.matchKickoffAtInMs = matchKickoffAtInMs

    }
}
