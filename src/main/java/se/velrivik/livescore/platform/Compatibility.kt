package se.velrivik.livescore.platform

import android.os.Build
import android.view.View

/**
 * Below API 29 this does nothing, so callers skip version checks.
 */
fun View.disableForceDarkHack() {
    // Keeps the system's force dark from recoloring this view (API 29+)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isForceDarkAllowed = false
    }
}
