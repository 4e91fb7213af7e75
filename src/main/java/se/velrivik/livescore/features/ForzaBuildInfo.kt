/*
 * Reports fixed version, ads API and debug values; only the device name is read from the running
 * system.
 */
package se.velrivik.livescore.features

import android.os.Build

class ForzaBuildInfo : BuildInfo {
    override val versionCode: Int
        get() = 570
    override val versionName: String
        get() = "5.5.4"
    override val device: String
        get() = Build.DEVICE
    override val adsApiVersion: Int
        get() = 24
    override val isDebug: Boolean
        get() = false
}
