package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.multiball.api.isNoConnection

/**
 * No-connection errors get their own message. All other errors share one.
 */
internal fun errorMessageRes(e: Throwable): Int {
    return if (e.isNoConnection()) {
        R.string.i
    } else {
        R.string.t
    }
}
