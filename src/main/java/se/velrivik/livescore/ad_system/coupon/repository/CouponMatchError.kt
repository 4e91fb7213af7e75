/*
 * Failure cases for loading a coupon's matches; every case keeps its cause together with the match
 * ids that were requested.
 */
package se.velrivik.livescore.ad_system.coupon.repository

sealed class CouponMatchError {
    abstract val error: Throwable
    abstract val matchIds: List<Long>

    data class Network(
        override val error: Throwable,
        override val matchIds: List<Long>
    ) : CouponMatchError()

    data class Unknown(
        override val error: Throwable,
        override val matchIds: List<Long>
    ) : CouponMatchError()

}
