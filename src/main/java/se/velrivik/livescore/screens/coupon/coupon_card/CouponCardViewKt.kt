/*
 * Splits the time from now until a date into whole hours and leftover minutes.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import java.util.Date

private fun hoursAndMinsLeft(date: Date): Pair<Int, Int> {
    val diff = (date.time - Date().time) / 1000 / 60
    val hours = diff / 60
    val min = diff % 60
    return hours.toInt() to min.toInt()
}
