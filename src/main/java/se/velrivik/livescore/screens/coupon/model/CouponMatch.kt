package se.velrivik.livescore.screens.coupon.model

import se.velrivik.livescore.model.remote.old_entities.Match

/**
 * A match of a coupon; index is its row on the coupon (-1 when the coupon does not list it).
 */
class CouponMatch(val index: Int) : Match()
