/*
 * Maps each MatchInfo.MatchInfoTab value one-to-one onto the MatchInfoTab of the same name in
 * match_info.core. The JvmName lets Java call it as MatchInfoFragmentUtil.convert.
 */
@file:JvmName("MatchInfoFragmentUtil")

package se.velrivik.livescore.activities

import se.velrivik.livescore.screens.match_info.core.MatchInfoTab

/**
 * This when is an expression with no else branch, so a new source tab fails to compile until it is
 * mapped here.
 */
fun MatchInfo.MatchInfoTab.convert(): MatchInfoTab = when (this) {
    MatchInfo.MatchInfoTab.STATISTICS -> MatchInfoTab.STATISTICS
    MatchInfo.MatchInfoTab.LIVE_TABLE -> MatchInfoTab.LIVE_TABLE
    MatchInfo.MatchInfoTab.EVENTS -> MatchInfoTab.EVENTS
    MatchInfo.MatchInfoTab.MEDIA -> MatchInfoTab.MEDIA
    MatchInfo.MatchInfoTab.LINEUP -> MatchInfoTab.LINEUP
    MatchInfo.MatchInfoTab.ODDS -> MatchInfoTab.ODDS
    MatchInfo.MatchInfoTab.PLAYOFF_TREE -> MatchInfoTab.PLAYOFF_TREE
}
