package se.velrivik.livescore.subscription.mappers

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period
import kotlin.time.Duration.Companion.days
import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.subscription.model.Entitlement
import se.velrivik.livescore.subscription.model.PurchasableItem
import se.velrivik.livescore.subscription.model.SubscriptionDetails
import se.velrivik.livescore.subscription.util.isForzaLegend

/**
 * The Forza Legend entitlement of this customer; inactive (no dates) when the entitlement is absent.
 */
fun CustomerInfo.toSubscriptionDetails(): SubscriptionDetails {
    val entitlement = entitlements[Entitlement.FORZA_LEGEND.id]
    return SubscriptionDetails(
        isActive = isForzaLegend(),
        expirationDate = entitlement?.expirationDate,
        willRenew = entitlement?.willRenew == true,
        billingIssue = entitlement?.billingIssueDetectedAt != null
    )
}

/**
 * The package's product as an offer; the free trial is the free phase of its free-trial option, if any.
 */
fun Package.toPurchasableItem(): PurchasableItem = PurchasableItem(
    subscriptionType = SubscriptionType.parse(product.id),
    price = product.price.formatted,
    freeTrialDuration = product.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod?.inDays()?.days
)

/**
 * The period's length in days (a month counted as 30 days, a year as 365); null for an unknown unit.
 */
private fun Period.inDays(): Long? = when (unit) {
    Period.Unit.DAY -> value.toLong()
    Period.Unit.WEEK -> value * 7L
    Period.Unit.MONTH -> value * 30L
    Period.Unit.YEAR -> value * 365L
    else -> null
}
