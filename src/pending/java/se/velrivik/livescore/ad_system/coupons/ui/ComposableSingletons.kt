/*
 * Holds two composable lambdas, each built once through composableLambdaInstance and kept in a
 * nested object. Each lambda masks its flags and, when the result matches and the composer is
 * skipping, skips its group. Otherwise it runs its body between optional trace start and end
 * calls. The bottom-sheet lambda emits nothing, while the coupon lambda emits a single Text.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.platform.R

object ComposableSingletons {
    object Bottom_sheetKt {
        internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
            1965938042,
            false
        ) { it: Composer, num: Int ->
            if ((num and 0xB != 0x2 || !it.skipping)) {
                // Trace start and end are each guarded by isTraceInProgress, so trace events are
                // recorded only while tracing is active.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1965938042,
                        num,
                        -1,
                        "se.velrivik.livescore.ad_system.coupons.ui.ComposableSingletons\$Bottom_sheetKt.lambda-1.<anonymous> (bottom_sheet.kt:61)"
                    )
                }
                // Nothing runs between start and end, so this lambda composes no UI.
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        } as (Composer, Int) -> Unit

    }

    object CouponKt {
        /**
         * The RowScope argument goes unused; only the Composer and flags drive the body.
         */
        internal var lambda_1: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
            49970117,
            false
        ) { _: RowScope, it: Composer, num: Int ->
            if ((num and 0x51 != 0x10 || !it.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        49970117,
                        num,
                        -1,
                        "se.velrivik.livescore.ad_system.coupons.ui.ComposableSingletons\$CouponKt.lambda-1.<anonymous> (coupon.kt:432)"
                    )
                }
                // Button label; every other Text parameter keeps its default
                Text(
                    text = stringResource(R.string.B)
                )
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        } as (RowScope, Composer, Int) -> Unit

    }

}
