/*
 * Three coupon game states, each with a text such as "Live".
 */
package se.velrivik.livescore.domain.ads

enum class CouponGameState(val text: String) {
    PRE("Pre"),
    LIVE("Live"),
    POST("Post")
}
