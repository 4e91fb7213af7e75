package se.velrivik.livescore.ad_system.model

/**
 * A placement's GAM ad unit as its callers ask for it,
 * `AdUnitId.getAdUnitFor(placement, debug).value` (screens/coupon/coupon_card CouponCardModule; the
 * pending follow DiModule and LegacyAdRequestFactoryImpl): the placement's debug or production unit.
 */
class AdUnitId(val value: String) {
    companion object {
        fun getAdUnitFor(placement: AdPlacement, debug: Boolean) = AdUnitId(placement.getAdUnitConfig(debug).gamId)
    }
}
