/*
 * Maps a match status detail to the string resource for its short status text, or to null when
 * that status has no short text.
 */
package se.velrivik.livescore.team_widget

import androidx.annotation.StringRes

import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.utils.uikit.R

@StringRes
fun StatusDetail.toShortTextResource(): Int? {
    return when (this) {
        StatusDetail.POSTPONED -> R.string.p2
        StatusDetail.CANCELLED -> R.string.m2
        StatusDetail.SUSPENDED -> R.string.Y3
        StatusDetail.ABANDONED -> R.string.l2
        StatusDetail.INTERRUPTED -> R.string.o2
        // Paired statuses share one resource, so a halftime pause in normal time and in extra time
        // show the same text.
        StatusDetail.HALFTIME_PAUSE, StatusDetail.EXTRA_TIME_HALFTIME_PAUSE -> R.string.w0
        StatusDetail.AWAITING_EXTRA_TIME, StatusDetail.EXTRA_TIME -> R.string.P
        StatusDetail.AWAITING_PENALTY_SHOOTOUT, StatusDetail.PENALTY_SHOOTOUT -> R.string.k3
        StatusDetail.FIRST_HALF,
        StatusDetail.SECOND_HALF,
        StatusDetail.EXTRA_TIME_FIRST_HALF,
        StatusDetail.EXTRA_TIME_SECOND_HALF,
        StatusDetail.DELAYED -> null
    }
}
