/*
 * Receives each head-to-head view state so the view can render it.
 */
package se.velrivik.livescore.activities.match.headToHead

interface HeadToHeadView {
    fun consumeState(state: HeadToHeadState)
}
