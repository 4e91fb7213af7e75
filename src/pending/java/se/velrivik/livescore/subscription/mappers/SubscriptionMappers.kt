package se.velrivik.livescore.subscription.mappers

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import kotlin.math.roundToLong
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
 * The package's product as an offer; the free trial is the default option's free phase, if any.
 */
fun Package.toPurchasableItem(): PurchasableItem = PurchasableItem(
    subscriptionType = SubscriptionType.parse(product.id),
    price = product.price.formatted,
    freeTrialDuration = product.defaultOption?.freePhase?.billingPeriod?.valueInDays?.roundToLong()?.days
)
