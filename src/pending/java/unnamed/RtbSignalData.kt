/*
 * Bundles the context, configurations, network extras and optional ad size into one value.
 */
package unnamed

import android.content.Context
import android.os.Bundle

data class RtbSignalData(
    val context: Context,
    val configurations: List<*>,
    val networkExtras: Bundle,
    val adSize: AdSize?
)
