/*
 * Builds RevenueCat CustomerInfo objects directly, holding any set of entitlements keyed by
 * identifier, and checks two extension functions on them: isForzaLegend and toSubscriptionDetails.
 * Entitlements differ only in identifier, active flag and billing issue date; every other
 * constructor argument is a fixed value. Both functions are expected to look at the "forza_legend"
 * entitlement alone.
 */
package se.velrivik.livescore.subscription

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.subscription.mappers.toSubscriptionDetails
import se.velrivik.livescore.subscription.util.isForzaLegend

/**
 * Only an active Forza Legend entitlement makes the user ad-free; anything else leaves the ads.
 */
@RunWith(RobolectricTestRunner::class)
class EntitlementTest {

    /**
     * 86,400,000 ms is 24 hours, so the expiry lies a day ahead; the last test expects it passed
     * through unchanged as expirationDate.
     */
    private val expires = Date(System.currentTimeMillis() + 86_400_000L)

    private fun entitlement(id: String, active: Boolean, billingIssue: Date? = null) = EntitlementInfo(
        id, active, true, PeriodType.NORMAL, Date(), Date(), expires, Store.PLAY_STORE,
        "forza_monthly", null, false, null, billingIssue, OwnershipType.PURCHASED, JSONObject(),
    )

    /**
     * associateBy keys entitlements by identifier, so two with the same id would leave only the
     * last one.
     */
    private fun customer(vararg entitlements: EntitlementInfo) = CustomerInfo(
        EntitlementInfos(entitlements.associateBy { it.identifier }),
        emptyMap(), emptyMap(), Date(), 3, Date(), "user", null, null, JSONObject("""{"subscriber":{}}"""),
    )

    @Test
    fun anUnpaidUserIsNotAForzaLegend() {
        // With no entitlements at all the details report inactive and carry no expiration date.
        val details = customer().toSubscriptionDetails()

        assertFalse(customer().isForzaLegend())
        assertFalse(details.isActive)
        assertNull(details.expirationDate)
    }

    @Test
    fun onlyAnActiveForzaLegendEntitlementCounts() {
        // Both conditions are needed: the right id while inactive fails, and an active entitlement
        // under another id fails.
        assertFalse(customer(entitlement("forza_legend", active = false)).isForzaLegend())
        assertFalse(customer(entitlement("other", active = true)).isForzaLegend())
        assertTrue(customer(entitlement("forza_legend", active = true)).isForzaLegend())
    }

    @Test
    fun anActiveEntitlementGivesItsExpiryAndBillingIssue() {
        // A non-null billing issue date is expected to show as billingIssue true alongside the
        // active flag and expiry.
        val details = customer(entitlement("forza_legend", active = true, billingIssue = Date())).toSubscriptionDetails()

        assertTrue(details.isActive)
        assertEquals(expires, details.expirationDate)
        assertTrue(details.billingIssue)
    }
}
