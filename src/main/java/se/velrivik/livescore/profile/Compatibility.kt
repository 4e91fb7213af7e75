/*
 * Turns off Android's automatic force-dark rendering for a view on API 29 and newer.
 */
package se.velrivik.livescore.profile

import android.os.Build
import android.view.View

internal fun disableForceDarkHack(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        view.isForceDarkAllowed = false
    }
}
