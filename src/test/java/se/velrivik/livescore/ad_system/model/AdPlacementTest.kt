/*
 * Checks that the Matchlist placement picks its GAM ad unit by build type, and that a
 * tracking-only placement throws instead of giving an ad unit config.
 */
package se.velrivik.livescore.ad_system.model

import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.ad_system.model.errors.AdPlacementNotSupportedException

class AdPlacementTest {

    @Test
    fun debugBuildsAskTheDebugAdUnitAndReleaseBuildsTheProductionOne() {
        assertEquals("/NETWORK_CODE/Matchlist_debug", AdPlacement.Matchlist.getAdUnitConfig(isDebug = true).gamId)
        assertEquals("/NETWORK_CODE/Matchlist_production", AdPlacement.Matchlist.getAdUnitConfig(isDebug = false).gamId)
    }

    /**
     * The test passes only if exactly this exception type escapes the call.
     */
    @Test(expected = AdPlacementNotSupportedException::class)
    fun aTrackingOnlyPlacementHasNoAdUnit() {
        AdPlacement.NoPlacement.Promotion.getAdUnitConfig(isDebug = false)
    }
}
