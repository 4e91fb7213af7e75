/*
 * Failure cases for loading a coupon, each exposing a Throwable.
 */
package se.velrivik.livescore.ad_system.coupon.repository

sealed class CouponError {
    abstract val error: Throwable

    data class NoCoupon(
        val rowsCount: Int
    ) : CouponError() {
        /**
         * NoCoupon builds its Throwable from rowsCount, so callers pass only the count.
         */
        override val error: Throwable = Exception("No coupon error. RowsCount = $rowsCount.")
    }

    data class Network(
        override val error: Throwable
    ) : CouponError()

    data class Unknown(
        override val error: Throwable
    ) : CouponError()
}
