package se.velrivik.livescore.activities.pmp

import com.jakewharton.rxrelay2.PublishRelay

interface PostMatchPreviewViewModel {

    fun shouldShowPreview(pmpState: PmpState): Boolean

    /**
     * PublishRelay only emits to current subscribers and never replays the last state.
     */
    val state: PublishRelay<PmpState>
}
