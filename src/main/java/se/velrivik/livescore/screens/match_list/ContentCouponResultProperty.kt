/*
 * Reads the coupon result held by a match list content state.
 */
package se.velrivik.livescore.screens.match_list

object ContentCouponResultProperty {
    fun get(content: MatchListState.Content) = content.couponResult
}
