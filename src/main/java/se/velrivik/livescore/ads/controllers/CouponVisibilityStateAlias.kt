/*
 * Lets controllers here name the coupon package's CouponVisibilityState type briefly.
 */
package se.velrivik.livescore.ads.controllers

typealias CouponVisibilityState = se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState
