/*
 * Checks one entitlement on a RevenueCat customer; a missing entitlement yields false, not null.
 */
package se.velrivik.livescore.subscription.util

import com.revenuecat.purchases.CustomerInfo
import se.velrivik.livescore.subscription.model.Entitlement

fun CustomerInfo.isForzaLegend(): Boolean =
    entitlements[Entitlement.FORZA_LEGEND.id]?.isActive == true
