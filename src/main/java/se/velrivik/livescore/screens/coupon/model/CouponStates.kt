/*
 * The coupon card's states, with java.util.Date for the end time. Only Content states carry
 * matches. gameState is worked out on each read from the end time, the current clock and those
 * matches, so the same object can answer differently later. Initial has everything but the
 * matches, and each Active or Idle leaf shares one shape and differs only by its type.
 */
package se.velrivik.livescore.screens.coupon.model

import java.util.Date
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.ads.CouponGameState

/**
 * States of the coupon card: Init asks for the ad, GamCouponReceived for the coupon behind it,
 * BackendCouponReceived for its matches; Content states carry the matches shown.
 */
sealed class CouponState {
    /**
     * Init, NoCoupon and Error are singletons with no data.
     */
    object Init : CouponState()
    object NoCoupon : CouponState()
    object Error : CouponState()

    /**
     * Holds only the ad: the coupon's id, end time and matches are not known yet.
     */
    data class GamCouponReceived(val couponAd: ForzaAd.CouponAd) : CouponState()

    sealed class BackendCouponReceived : CouponState() {
        abstract val couponId: Long
        abstract val couponAd: ForzaAd.CouponAd
        abstract val couponEndTime: Date
        /**
         * Maps each match id to its row on the coupon; the keys are the ids of the coupon's
         * matches.
         */
        abstract val matchIdsToIndices: Map<Long, Int>

        data class Initial(
            override val couponId: Long,
            override val couponAd: ForzaAd.CouponAd,
            override val couponEndTime: Date,
            override val matchIdsToIndices: Map<Long, Int>
        ) : BackendCouponReceived()

        sealed class Content : BackendCouponReceived() {
            abstract val matches: List<CouponMatch>

            /**
             * PRE until the coupon's end time; after it LIVE while one of its matches is under
             * way, else POST.
             */
            val gameState: CouponGameState
                get() = when {
                    // Compares against the clock at each read. With an end time one hour ahead
                    // this is PRE; once that hour passes, the same object answers LIVE or POST.
                    couponEndTime.after(Date()) -> CouponGameState.PRE
                    // Reached only after the end time. One ongoing match is enough for LIVE, and
                    // an empty match list gives POST.
                    matches.any { it.isMatchOngoing } -> CouponGameState.LIVE
                    else -> CouponGameState.POST
                }

            // MatchesUpdated and NeedToUpdateMatches have the same fields, so code must test the
            // class to tell them apart; their data-class equality also checks the class.
            sealed class Active : Content() {
                data class MatchesUpdated(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: Date,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Active()

                data class NeedToUpdateMatches(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: Date,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Active()
            }

            // Default and Fullscreen likewise differ only by their type.
            sealed class Idle : Content() {
                data class Default(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: Date,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Idle()

                data class Fullscreen(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: Date,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Idle()
            }
        }
    }
}
