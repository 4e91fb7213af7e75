package se.velrivik.livescore.ad_system.coupon.coupon_card

import com.google.gson.annotations.SerializedName as c_2
import kotlin.jvm.Transient
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.domain.ads.CouponInfoContract

/**
 * The last two fields are JVM-transient, so serializers honouring that flag skip them; both are
 * nullable to allow their absence.
 */
data class CouponInfo(
    @c_2("adName") override val adName: String,
    @c_2("advertiserName") override val advertiserName: String,
    @c_2("tintColor") override val tintColor: String,
    @c_2("couponURL") override val couponUrl: String?,
    @c_2("referrer") override val referrer: String,
    @c_2("locale") override val locale: String,
    @Transient override val couponGameState: CouponGameState?,
    @Transient override val hoursAndMinutesLeft: Pair<Long, Long>?,
) : CouponInfoContract
