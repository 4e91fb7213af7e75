package se.velrivik.livescore.screens.coupon.coupon_card.model

import org.threeten.bp.LocalDateTime
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.coupon.model.CouponMatch

/**
 * States of the coupon card: Init asks for the ad, GamCouponReceived for the coupon behind it,
 * BackendCouponReceived for its matches; Content states carry the matches shown, Active ones
 * keep them updated, Idle ones (paused, or opened full screen) do not.
 */
sealed class CouponState {
    object Init : CouponState()
    object NoCoupon : CouponState()
    object Error : CouponState()

    data class GamCouponReceived(val couponAd: ForzaAd.CouponAd) : CouponState()

    sealed class BackendCouponReceived : CouponState() {
        abstract val couponId: Long
        abstract val couponAd: ForzaAd.CouponAd
        abstract val couponEndTime: LocalDateTime
        abstract val matchIdsToIndices: Map<Long, Int>

        data class Initial(
            override val couponId: Long,
            override val couponAd: ForzaAd.CouponAd,
            override val couponEndTime: LocalDateTime,
            override val matchIdsToIndices: Map<Long, Int>
        ) : BackendCouponReceived()

        sealed class Content : BackendCouponReceived() {
            abstract val matches: List<CouponMatch>

            /**
             * The coupon's game state (coupon_card CouponRouterImpl hands it to the coupon screen): PRE until the
             * coupon's end time; after it LIVE while one of its matches is under way, else POST.
             */
            val gameState: CouponGameState
                get() = when {
                    couponEndTime.isAfter(LocalDateTime.now()) -> CouponGameState.PRE
                    matches.any { it.isMatchOngoing } -> CouponGameState.LIVE
                    else -> CouponGameState.POST
                }

            sealed class Active : Content() {
                data class MatchesUpdated(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: LocalDateTime,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Active()

                data class NeedToUpdateMatches(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: LocalDateTime,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Active()
            }

            sealed class Idle : Content() {
                data class Default(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: LocalDateTime,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Idle()

                data class Fullscreen(
                    override val couponId: Long,
                    override val couponAd: ForzaAd.CouponAd,
                    override val matches: List<CouponMatch>,
                    override val couponEndTime: LocalDateTime,
                    override val matchIdsToIndices: Map<Long, Int>
                ) : Idle()
            }
        }
    }
}
