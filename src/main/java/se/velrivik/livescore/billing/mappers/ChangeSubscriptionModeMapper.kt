package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.billing.entities.UpgradeDowngradeSubscriptionMode
// The served Play Billing (8.x) names the older ProrationMode constants as the subscription update's
// ReplacementMode (same meanings, "IMMEDIATE_" dropped; the unknown policy is UNKNOWN_REPLACEMENT_MODE)
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode

/**
 * @return Google Play Service's subscription change mode
 */
internal fun UpgradeDowngradeSubscriptionMode.toReplaceSkusProrationMode(): Int = when (this) {
    // Each mode needs its own branch because this when is used as a value. Unknown maps to the
    // library's unknown-policy constant, not to a default mode.
    UpgradeDowngradeSubscriptionMode.ImmediateWithTimeProration -> ReplacementMode.WITH_TIME_PRORATION
    UpgradeDowngradeSubscriptionMode.ImmediateAndChargeProratedPrice -> ReplacementMode.CHARGE_PRORATED_PRICE
    UpgradeDowngradeSubscriptionMode.ImmediateWithoutProration -> ReplacementMode.WITHOUT_PRORATION
    UpgradeDowngradeSubscriptionMode.Deferred -> ReplacementMode.DEFERRED
    UpgradeDowngradeSubscriptionMode.Unknown -> ReplacementMode.UNKNOWN_REPLACEMENT_MODE
}
