/*
 * States of the ad refresh loop; STOPPED is reached from any state by a STOP event.
 */
package se.velrivik.livescore.screens.match_info.core

enum class RefreshState {
    INACTIVE,
    NEEDS_UPDATE,
    UPDATED,
    STOPPED,
}
