/*
 * Activity and Resources extensions: one caps the font scale at 1.2, the other reads an RTL flag
 * from a boolean resource.
 */
package se.velrivik.livescore.core

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import se.velrivik.livescore.R

fun Activity.forceMaxFontScale() {
    val configuration = Configuration(baseContext.resources.configuration)
    // A system scale of 1.5 becomes 1.2, while 0.9 passes unchanged.
    configuration.fontScale = configuration.fontScale.coerceAtMost(1.2f)
    applyOverrideConfiguration(configuration)
}

fun Resources.isRtl(): Boolean {
    return getBoolean(R.bool.is_rtl)
}
