/*
 * States the head-to-head view can be in. Init and NoData carry nothing, while every Content
 * subtype exposes the loaded HeadToHead.
 */
package se.velrivik.livescore.activities.match.headToHead

import se.velrivik.livescore.core.State
import se.velrivik.livescore.domain.HeadToHead

sealed class HeadToHeadState : State {
    object Init : HeadToHeadState()
    object NoData : HeadToHeadState()
    sealed class Content : HeadToHeadState() {
        abstract val headToHead: HeadToHead

        data class HeadToHeadInfo(override val headToHead: HeadToHead) : Content()
    }
}
