/*
 * A data-free singleton used only as the argument to emitMatchesRequest.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.interactor

object CouponMatchesRequest
