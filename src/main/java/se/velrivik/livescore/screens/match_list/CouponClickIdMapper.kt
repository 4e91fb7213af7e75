/*
 * Maps a coupon click action to the coupon id it carries.
 */
package se.velrivik.livescore.screens.match_list

object CouponClickIdMapper : ((MatchListAction.CouponClick) -> String) {
    override fun invoke(click: MatchListAction.CouponClick) = click.couponId
}
