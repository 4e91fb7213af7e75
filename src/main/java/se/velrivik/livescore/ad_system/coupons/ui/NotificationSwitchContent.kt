/*
 * Draws one coupon's notification switch, themed with the secondary colors and checked when its
 * notifications are enabled. A toggle writes a changed copy into state through SwitchToggleLambda.
 * The switch itself shows couponRecord, so it moves only when the caller supplies the new record.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import se.velrivik.livescore.ad_system.coupons.CouponRecord

internal class NotificationSwitchContent(
    private val couponRecord: CouponRecord,
    private val state: MutableState<CouponRecord>,
) {
    @Composable
    operator fun invoke() {
        Switch(
            checked = couponRecord.areNotificationsEnabled,
            onCheckedChange = SwitchToggleLambda(state, couponRecord),
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.onSecondary,
                checkedTrackColor = MaterialTheme.colorScheme.secondary,
            )
        )
    }
}
