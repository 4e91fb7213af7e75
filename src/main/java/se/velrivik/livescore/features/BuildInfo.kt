/*
 * Read-only build and device details; every implementation must supply each value.
 */
package se.velrivik.livescore.features

interface BuildInfo {
    val device: String
    val isDebug: Boolean
    val versionName: String
    val versionCode: Int
    val adsApiVersion: Int
}
