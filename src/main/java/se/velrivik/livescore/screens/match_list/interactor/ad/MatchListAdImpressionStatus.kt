package se.velrivik.livescore.screens.match_list.interactor.ad

/**
 * State of the match list ad impression tracking.
 */
internal enum class MatchListAdImpressionStatus {
    /** The impression was not yet tracked. */
    NEED_TO_TRACK,
    /** The impression was tracked. */
    TRACKED
}

/**
 * True only for TRACKED; NEED_TO_TRACK means the impression is still pending.
 */
internal fun MatchListAdImpressionStatus.isTracked() = this == MatchListAdImpressionStatus.TRACKED
