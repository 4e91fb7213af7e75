/*
 * Events that callers pass to acceptEvent to drive refresh state changes.
 */
package se.velrivik.livescore.screens.match_info.core

enum class MatchInfoAdRefreshBindEvent {
    BIND,
    UNBIND,
    REBIND,
    STOP,
}
