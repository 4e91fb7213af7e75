/*
 * Supplies fixed build values; only device is read from Android's Build class when the object is
 * constructed.
 */
package se.velrivik.livescore.features

import android.os.Build

class BuildInfoImpl : BuildInfo {
    override val device: String = Build.DEVICE
    override val adsApiVersion: Int = 24
    override val versionCode: Int = 619
    override val versionName: String = "5.7.31"
    override val isDebug: Boolean = false
}
