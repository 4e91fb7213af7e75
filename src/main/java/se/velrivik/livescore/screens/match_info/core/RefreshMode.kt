/*
 * Chooses how the UPDATED state groups UNBIND and REBIND events within the user action time span.
 */
package se.velrivik.livescore.screens.match_info.core

enum class RefreshMode {
    DEBOUNCE,
    BUFFER
}
