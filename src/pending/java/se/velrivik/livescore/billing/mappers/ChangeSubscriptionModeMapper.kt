package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.billing.entities.UpgradeDowngradeSubscriptionMode

/**
 * @return Google Play Service's subscription change mode
 */
internal fun UpgradeDowngradeSubscriptionMode.toReplaceSkusProrationMode(): Int = when (this) {
    // Each mode needs its own branch because this when is used as a value. Unknown maps to the
    // library's unknown-policy constant, not to a default mode.
    UpgradeDowngradeSubscriptionMode.ImmediateWithTimeProration -> com.android.billingclient.api.BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
    UpgradeDowngradeSubscriptionMode.ImmediateAndChargeProratedPrice -> com.android.billingclient.api.BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
    UpgradeDowngradeSubscriptionMode.ImmediateWithoutProration -> com.android.billingclient.api.BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION
    UpgradeDowngradeSubscriptionMode.Deferred -> com.android.billingclient.api.BillingFlowParams.ProrationMode.DEFERRED
    UpgradeDowngradeSubscriptionMode.Unknown -> com.android.billingclient.api.BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY
}
