package se.velrivik.livescore.activities.pmp

import com.jakewharton.rxrelay2.BehaviorRelay

interface PostMatchPreviewViewModel {

    fun shouldShowPreview(pmpState: PmpState): Boolean

    /**
     * BehaviorRelay replays the latest state, so a view that subscribes again (after a stop or a
     * configuration change) gets the current state at once.
     */
    val state: BehaviorRelay<PmpState>
}
