/*
 * Defines the betslip sheet contract and builds it as a fragment whose arguments bundle carries
 * the config and an optional kickoff time under fixed keys.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

const val CONFIG_BUNDLE_KEY = "config_bundle_key"
const val MATCH_KICK_OFF_TIME_BUNDLE_KEY = "match_kick_off_bundle_key"

interface TargetedOddsBottomSheet {

    fun show(fragmentManager: FragmentManager)

    companion object {
        fun newInstance(
            config: TargetedOddsBetslipConfig,
            matchKickoffAtInMs: Long?
        ): TargetedOddsBottomSheet = TargetedOddsBottomSheetFragment().apply {
            // A null kickoff time is still stored under its key.
            arguments = bundleOf(
                CONFIG_BUNDLE_KEY to config,
                MATCH_KICK_OFF_TIME_BUNDLE_KEY to matchKickoffAtInMs
            )
        }
    }
}
