/*
 * Coupon card data that Gson reads and writes under camelCase keys, exposed through
 * CouponInfoContract.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.domain.ads.CouponInfoContract

/**
 * The two kotlin.jvm.Transient properties become JVM transient fields, which Gson skips by
 * default, so parsed instances hold null there until set, for example with copy().
 */
data class CouponInfo(
    @SerializedName("adName") override val adName: String,
    @SerializedName("advertiserName") override val advertiserName: String,
    @SerializedName("tintColor") override val tintColor: String,
    @SerializedName("couponURL") override val couponUrl: String?,
    @SerializedName("referrer") override val referrer: String,
    @SerializedName("locale") override val locale: String,
    @Transient override val couponGameState: CouponGameState?,
    @Transient override val hoursAndMinutesLeft: Pair<Long, Long>?,
) : CouponInfoContract
