/*
 * A singleton request with no data, passed to emitMatchesRequest.
 */
package se.velrivik.livescore.ad_system.coupon.interactor

object CouponMatchesRequest
