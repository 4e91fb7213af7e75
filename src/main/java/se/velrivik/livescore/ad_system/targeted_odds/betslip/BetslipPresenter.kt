/*
 * Shows a targeted-odds betslip and accepts a match kickoff time for it.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

interface BetslipPresenter {

    fun showBetslip(config: TargetedOddsBetslipConfig)
    fun consumeMatchKickoffAtInMs(matchKickoffAtInMs: Long)

}
