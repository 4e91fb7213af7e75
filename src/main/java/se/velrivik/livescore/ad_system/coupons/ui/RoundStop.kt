/*
 * Groups a day, hour and minute count with a closed flag.
 */
package se.velrivik.livescore.ad_system.coupons.ui

data class RoundStop(val days: Long, val hours: Int, val minutes: Int, val isClosed: Boolean)
